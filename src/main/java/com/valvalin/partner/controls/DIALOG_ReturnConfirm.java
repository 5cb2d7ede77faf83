/*
 * Asks the user to confirm a refund for an order and sends it through PaidListPresenter. Each
 * refund part is the order's amount minus the amount already confirmed. Total, freight and tax
 * come straight from the order, and the goods part is what remains of the total after freight and
 * tax. The four values are shown with a coloured label and a currency sign and passed unchanged to
 * requestReturn on confirm. Closing the popup in any way also cancels the presenter's network
 * requests.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvalin.partner.R;
import com.valvalin.partner.core_module.utils.SpannableStringHelperBuilder;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;
import com.valvalin.partner.presenter.paid_list.PaidListPresenter;

import java.math.BigDecimal;

public class DIALOG_ReturnConfirm extends PopupWindow{



    private TextView returnTotalTextView;
    private TextView returnGoodTextView;
    private TextView returnExpressTextView;
    private TextView returnTaxTextView;
    private TextView confirmButton;

    private LinearLayout rootLayout;
    private LinearLayout popLayout;



    /**
     * Kept so dismiss() can cancel the presenter's requests.
     */
    private PaidListPresenter presenter;
    public DIALOG_ReturnConfirm(Context context, final OrderInApproveList order, final PaidListPresenter presenter){
        super(context);

        rootLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.popupwindow_return_apply, null);

        popLayout = (LinearLayout)rootLayout.findViewById(R.id.pop_layout);

        returnTotalTextView = (TextView)rootLayout.findViewById(R.id.return_total_textView);
        returnGoodTextView = (TextView)rootLayout.findViewById(R.id.return_good_textView);
        returnExpressTextView = (TextView)rootLayout.findViewById(R.id.return_express_textView);
        returnTaxTextView = (TextView)rootLayout.findViewById(R.id.return_tax_textView);
        confirmButton = (TextView)rootLayout.findViewById(R.id.confirm_button);



        this.presenter = presenter;

        // 设置弹出窗体的布局
        setContentView(rootLayout);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DIALOG_ReturnConfirm.this.dismiss();
            }
        });

        // The amounts arrive as strings, and new BigDecimal throws NumberFormatException if any is
        // not a plain number. The subtraction is exact: for example, "100.00" minus "60.00" gives
        // 40.00, keeping two decimals.
        final BigDecimal totalRes = new BigDecimal(order.getGoodsTotalAmount()).subtract(new BigDecimal(order.getConfirmGoodsTotalAmount()));//金额-审核通过
        returnTotalTextView.setText(new SpannableStringHelperBuilder()
                .append(context.getResources().getColor(R.color.color_date_pick_start_text), "退款金额：")
                .append("￥", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new Object[]{new AbsoluteSizeSpan(9,true)})
                .append(totalRes.toString())
                .build());


        final BigDecimal expressRes =  new BigDecimal(order.getFreight()).subtract(new BigDecimal(order.getConfirmFreight()));
        returnExpressTextView.setText(new SpannableStringHelperBuilder()
                .append(context.getResources().getColor(R.color.color_date_pick_start_text), "运费：")
                .append("￥", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new Object[]{new AbsoluteSizeSpan(9, true)})
                .append(expressRes.toString())
                .build());

        final BigDecimal taxRes =  new BigDecimal(order.getTaxAmount()).subtract(new BigDecimal(order.getConfirmTaxAmount()));
        returnTaxTextView.setText(new SpannableStringHelperBuilder()
                .append(context.getResources().getColor(R.color.color_date_pick_start_text), "税费：")
                .append("￥", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new Object[]{new AbsoluteSizeSpan(9, true)})
                .append(taxRes.toString())
                .build());

        // Continuing the example, freight 10.00 − 4.00 = 6.00 and tax 5.00 − 2.00 = 3.00 give a
        // goods refund of 40.00 − 6.00 − 3.00 = 31.00.
        final BigDecimal goodRes =  totalRes.subtract(expressRes).subtract(taxRes);
        returnGoodTextView.setText(new SpannableStringHelperBuilder()
                .append(context.getResources().getColor(R.color.color_date_pick_start_text), "商品退款：")
                .append("￥", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new Object[]{new AbsoluteSizeSpan(9, true)})
                .append(goodRes.toString())
                .build());

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() calls presenter.cancelAllNetRequest(). Closing first makes that
                // cancellation run before the return request is issued rather than after it.
                DIALOG_ReturnConfirm.this.dismiss();
                // These strings are the same ones displayed above, so the figures the user
                // confirms are exactly the figures sent.
                presenter.requestReturn(
                        order,
                        totalRes.toString(),
                        goodRes.toString(),
                        expressRes.toString(),
                        taxRes.toString()
                );
            }
        });


    }

    public void show(){
        showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every close, whether from the confirm button or a tap on the surrounding area.
        presenter.cancelAllNetRequest();
    }
}
