/*
 * Shows a bank card row with a masked number and an optional delete icon that asks the given
 * presenter to unbind that card. The presenter and the show-delete flag are fixed at construction.
 * Each bind call recolors the row, rewrites its text and replaces the click listener with one for
 * the new card.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.BaseControl;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.BankCard;
import com.valvalin.partner.presenter.my_bank_card_list.MyBankCardListPresenter;

public class CELL_PayCardDelete extends BaseControl<BankCard> {
    @BindView(R.id.bank_name_textView)
    TextView bankNameTextView;
    @BindView(R.id.bank_num_textView)
    TextView bankNumTextView;
    @BindView(R.id.bank_layout)
    RelativeLayout bankLayout;
    @BindView(R.id.delete_button)
    ImageView deleteButton;

    private MyBankCardListPresenter presenter;
    /**
     * Set once in the constructor and applied on every bind, never updated afterwards.
     */
    private boolean isShowDelete;


    public CELL_PayCardDelete(Context context,MyBankCardListPresenter presenter,boolean isShowDelete) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_my_card_delete, this);
        ButterKnife.bind(this);
        this.presenter = presenter;
        this.isShowDelete=isShowDelete;
    }

    @Override
    public void bind(final BankCard model) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);//形状设置成为矩形
        // The eight values give the x and y radii for top-left, top-right, bottom-right and
        // bottom-left in turn, so only the two right-hand corners are rounded by 6 pixels.
        drawable.setCornerRadii(new float[]{0, 0, 6, 6, 6, 6,0,0});
        // An empty bank color falls back to the plain card row's red. Otherwise it must be a
        // parseable color string.
        drawable.setColor(Color.parseColor((TextUtils.isEmpty(model.getBankColor())) ? "#EE2C2C" : model.getBankColor()));//填充色
        bankLayout.setBackgroundDrawable(drawable);
        StringBuilder stringBuilder = new StringBuilder("**** **** **** ");
        // Uses the same masking as the plain card row: the last four characters of the account
        // number follow three masked groups, so the number needs at least four characters.
        stringBuilder.append(model.getAccNo().subSequence(model.getAccNo().length() - 4, model.getAccNo().length()));
        bankNameTextView.setText(model.getBankName());
        bankNumTextView.setText(stringBuilder.toString());

        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not delete
        // is shown.
        deleteButton.setVisibility((isShowDelete?View.VISIBLE:View.INVISIBLE));
        // Disabling the hidden icon keeps taps on its empty space from reaching the listener
        // below.
        deleteButton.setEnabled((isShowDelete?true:false));

        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model captured here is the card from this bind call, so a reused row deletes
                // the card it currently shows.
                presenter.requestUnbindPayCard(model);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
