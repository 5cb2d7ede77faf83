/*
 * A list row for one approved order. It shows the order number, a paid or unpaid label, and one
 * nested good row per item showing ordered quantities. It also shows freight, tax, the goods total
 * and a pay button. bind rebuilds everything from the given order each time, so a recycled row can
 * be rebound to another order. The pay button is visible only when the payment status is not Paid,
 * and a click hands the order to the presenter passed in at construction.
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
import com.valvalin.partner.presenter.approve_result_list.ApproveResultListPresenter;

public class CELL_ApprovedResultListOrder extends BaseControl<OrderInApproveList> {

    @BindView(R.id.order_num_textView)
    TextView orderNumTextView;
    @BindView(R.id.state_textView)
    TextView stateTextView;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tax_label)
    TextView taxLabel;
    @BindView(R.id.tax_textView)
    TextView taxTextView;
    @BindView(R.id.express_label)
    TextView expressLabel;
    @BindView(R.id.express_textView)
    TextView expressTextView;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.total_label)
    TextView totalLabel;
    @BindView(R.id.money_label)
    TextView moneyLabel;
    @BindView(R.id.total_textView)
    TextView totalTextView;
    @BindView(R.id.pay_button)
    TextView payButton;

    /**
     * Receives pay requests for whichever order was last bound to this row.
     */
    private ApproveResultListPresenter presenter;

    public CELL_ApprovedResultListOrder(Context context, ApproveResultListPresenter presenter) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_approved_result_list, this, true);
        ButterKnife.bind(this);

        this.presenter = presenter;
    }

    @Override
    public void bind(final OrderInApproveList data) {
        orderNumTextView.setText("订单号：" + data.getPurchaseCode());
        // Any status other than Paid shows the unpaid label, the same test that decides the pay
        // button's visibility below.
        stateTextView.setText(data.getPayStatus() == GlobalConstant.OrderPaymentStatusEnum.Paid ? "已付款" : "未付款");

        // Item rows from the previous bind are removed first. Without this, rebinding would append
        // this order's goods under an earlier order's goods.
        container.removeAllViews();
        for(int i=0;i<data.getGoodsList().size();i++) {
            GoodInOder model = data.getGoodsList().get(i);
            // The Normal type makes each child row show the ordered quantity rather than the
            // refund quantity.
            CELL_ApproveListGood good = new CELL_ApproveListGood(getContext(), GlobalConstant.WorkstationGoodCellTypeEnum.Normal);
            good.bind(model);
            container.addView(good);
        }

        expressTextView.setText(data.getFreight());
        taxTextView.setText(data.getTaxAmount());
        totalTextView.setText(data.getGoodsTotalAmount());
        // GONE removes the button from layout for Paid orders. Every other status leaves it
        // visible.
        payButton.setVisibility(data.getPayStatus() == GlobalConstant.OrderPaymentStatusEnum.Paid ? View.GONE : View.VISIBLE);
        // A fresh listener is set on every bind and captures this order, so a click always pays
        // for the order currently shown.
        payButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestPay(data);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
