/*
 * A row for one paid order that shows each amount beside its confirmed counterpart: tax, freight
 * and goods total. It also holds one nested row per good with ordered and confirmed counts. The
 * return button's label follows the payment status. The button is enabled only for Paid orders
 * whose goods total is at least the confirmed total. Clicking opens a return-confirm dialog built
 * from the construction context, the bound order and the presenter.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.view.BaseControl;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.GoodInOder;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.presenter.paid_list.PaidListPresenter;

public class CELL_PaidList extends BaseControl<OrderInApproveList> {

    @BindView(R.id.order_num_textView)
    TextView orderNumTextView;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tax_textView)
    TextView taxTextView;
    @BindView(R.id.tax_confirm_textView)
    TextView taxConfirmTextView;
    @BindView(R.id.express_textView)
    TextView expressTextView;
    @BindView(R.id.express_confirm_textView)
    TextView expressConfirmTextView;
    @BindView(R.id.total_textView)
    TextView totalTextView;
    @BindView(R.id.total_confirm_textView)
    TextView totalConfirmTextView;
    @BindView(R.id.return_button)
    TextView returnButton;

    /**
     * Kept for building the dialog, while inflation and child rows use getContext().
     */
    private Context context;
    /**
     * Passed on to each dialog this row opens.
     */
    private PaidListPresenter presenter;

    public CELL_PaidList(Context context, PaidListPresenter presenter) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_paid_list, this, true);
        ButterKnife.bind(this);

        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void bind(final OrderInApproveList data) {

        orderNumTextView.setText("订单号：" + data.getPurchaseCode());

        taxTextView.setText(data.getTaxAmount());
        taxConfirmTextView.setText(data.getConfirmTaxAmount());
        expressTextView.setText(data.getFreight());
        expressConfirmTextView.setText(data.getConfirmFreight());
        totalTextView.setText(data.getGoodsTotalAmount());
        totalConfirmTextView.setText(data.getConfirmGoodsTotalAmount());

        // Earlier good rows are cleared so rebinding shows only this order's goods.
        container.removeAllViews();
        for(int i=0;i<data.getGoodsList().size();i++) {
            GoodInOder model = data.getGoodsList().get(i);
            // These child rows show both ordered and confirmed counts for each good.
            CELL_PaidListGood good = new CELL_PaidListGood(getContext());
            good.bind(model);
            container.addView(good);
        }

        // Both totals are parsed as floats, so a null or non-numeric total throws here. For
        // example, "100.00" against "80.00" with Paid gives true. Returned or AppliedReturn gives
        // false whatever the amounts.
        boolean isEnable = Float.parseFloat(data.getGoodsTotalAmount()) >= Float.parseFloat(data.getConfirmGoodsTotalAmount()) && data.getPayStatus() == GlobalConstant.OrderPaymentStatusEnum.Paid;
        returnButton.setEnabled(isEnable);
        String buttonText = "";
        // Paid, Returned and AppliedReturn each get their own label. Any other status leaves the
        // button text empty.
        switch (data.getPayStatus()) {
            case Paid:
              buttonText = "退款申请";
              break;
            case Returned:
              buttonText = "已退款";
              break;
            case AppliedReturn:
              buttonText = "已申请退款";
              break;
            default:
              break;
        }
        returnButton.setText(buttonText);
        // The listener captures this order. A disabled view delivers no clicks, so the dialog
        // opens only when isEnable held at bind time.
        returnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showReturnConfirmDialog(data);
            }
        });
    }

    private void showReturnConfirmDialog(OrderInApproveList data) {
        // A new dialog is built on every click from the stored context, this order and the row's
        // presenter.
        DIALOG_ReturnConfirm dialog = new DIALOG_ReturnConfirm(context, data, presenter);
        dialog.show();
    }

    @Override
    public void unbind() {

    }
}
