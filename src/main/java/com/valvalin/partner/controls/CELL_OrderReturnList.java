/*
 * A list row for one return order. It shows the order number, a refunded or not-refunded label,
 * and one nested good row per item showing refund quantities. It also shows freight, tax and the
 * refund total. Unlike the approved-order row, it has no button, and it collapses its item area
 * when the order has no real goods.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.text.TextUtils;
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

public class CELL_OrderReturnList extends BaseControl<OrderInApproveList> {

    @BindView(R.id.order_num_textView)
    TextView orderNumTextView;
    @BindView(R.id.state_textView)
    TextView stateTextView;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tax_textView)
    TextView taxTextView;
    @BindView(R.id.express_textView)
    TextView expressTextView;
    @BindView(R.id.total_textView)
    TextView totalTextView;

    public CELL_OrderReturnList(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_order_return_list, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(OrderInApproveList data) {
        orderNumTextView.setText("订单号：" + data.getPurchaseCode());
        // Only Returnd counts as refunded. Every other refund status shows the not-refunded label.
        stateTextView.setText(data.getRefundStatus() == GlobalConstant.OrderReturnStatusEnum.Returnd ? "已退款" : "未退款");

        // Earlier item rows are cleared so a rebound row lists only this order's goods.
        container.removeAllViews();

        boolean empty = data.getGoodsList().isEmpty();
        // A list with exactly one good whose price and count are both null or empty counts as
        // empty. For example, one item with price "" and a null count gives true, while two such
        // items give false.
        boolean anotherEmpty = data.getGoodsList().size() == 1 && TextUtils.isEmpty(data.getGoodsList().get(0).getGoodsPrice()) && TextUtils.isEmpty(data.getGoodsList().get(0).getGoodsNum());
        // GONE collapses the item area so an order without real goods takes no space.
        container.setVisibility(empty || anotherEmpty? View.GONE : View.VISIBLE);
        // Child rows are still built when the container is hidden. They stay invisible inside it.
        for(int i=0;i<data.getGoodsList().size();i++) {
            GoodInOder model = data.getGoodsList().get(i);
            // The Return type makes each child row show the refund count instead of the ordered
            // count.
            CELL_ApproveListGood good = new CELL_ApproveListGood(getContext(), GlobalConstant.WorkstationGoodCellTypeEnum.Return);
            good.bind(model);
            container.addView(good);
        }

        expressTextView.setText(data.getFreight());
        taxTextView.setText(data.getTaxAmount());
        // Shows the refund total, not the goods total used by the approved-order row.
        totalTextView.setText(data.getRefundGoodsTotalAmount());
    }

    @Override
    public void unbind() {

    }
}
