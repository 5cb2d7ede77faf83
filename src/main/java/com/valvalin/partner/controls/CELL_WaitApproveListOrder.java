/*
 * Shows one order awaiting approval as a list cell, with the order number, freight, tax, total,
 * one child cell per good, and a checkbox whose state lives in the item model. bind() copies the
 * order into the views and rebuilds the goods cells on every call. Ticking the checkbox writes the
 * flag to the model, reports the adapter's checked order codes, then posts a refresh of the whole
 * list.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_WaitApproveList;
import com.valvalin.partner.core_module.view.BaseControl;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.GoodInOder;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;

public class CELL_WaitApproveListOrder extends BaseControl<ADA_WaitApproveList.ItemModel>{

    @BindView(R.id.order_num_textView)
    TextView orderNumTextView;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tax_textView)
    TextView taxTextView;
    @BindView(R.id.express_textView)
    TextView expressTextView;
    @BindView(R.id.total_textView)
    TextView totalTextView;

    public CELL_WaitApproveListOrder(Context context, ADA_WaitApproveList adapter, ADA_WaitApproveList.OnOrderCheckListener listener){
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes the layout this cell's children, which
        // ButterKnife.bind(this) then searches. Binding before inflation would find no views and
        // throw.
        layoutInflater.inflate(R.layout.cell_wait_approve_list, this, true);
        ButterKnife.bind(this);
        // Kept so the checkbox callback can ask the adapter for the checked codes and refresh it.
        // The listener may be null.
        this.adapter = adapter;
        this.onOrderCheckListener = listener;
    }

    private ADA_WaitApproveList adapter;
    private ADA_WaitApproveList.OnOrderCheckListener onOrderCheckListener;

    @Override
    public void bind(final ADA_WaitApproveList.ItemModel model) {

        /** 订单业务实例 */
        final OrderInApproveList order = model.getOrder();

        /** 订单号 */
        orderNumTextView.setText("订单号："+order.getPurchaseCode());

        // Each bind replaces the previous listener, so a reused cell always writes to the model it
        // currently shows.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // 更改模型中选中或非选中状态
                model.setChecked(isChecked);
                // 通改变订单中的选中状态
                if (onOrderCheckListener != null) {
                    onOrderCheckListener.OnOrderCheck(adapter.getCheckedOrderCodeList());
                }
                // new Handler() uses the calling thread's looper, so the refresh runs after this
                // callback returns rather than while the checkbox is still dispatching.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新订单列表
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // The listener is already attached here. If the reused checkbox holds the other state,
        // this call fires onCheckedChanged, which writes the same value back, notifies the
        // listener and posts another refresh.
        checkbox.setChecked(model.isChecked());

        /** 运费 */
        expressTextView.setText(order.getFreight());

        /** 税费 */
        taxTextView.setText(order.getTaxAmount());

        /** 总额 */
        totalTextView.setText(order.getGoodsTotalAmount());

        /** 商品卡片 */
        container.removeAllViews();
        for (int i = 0; i < order.getGoodsList().size(); i++) {
            GoodInOder oder = (GoodInOder) order.getGoodsList().get(i);
            CELL_ApproveListGood cell = new CELL_ApproveListGood(getContext(), GlobalConstant.WorkstationGoodCellTypeEnum.Normal);
            cell.bind(oder);
            container.addView(cell);
        }
    }

    @Override
    public void unbind() {

    }


}
