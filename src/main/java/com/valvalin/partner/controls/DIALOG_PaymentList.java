/*
 * Presents a full-screen popup that lists a RechargePresenter's payment methods and lets the user
 * pick one. The adapter reads the presenter's data source, while a tap reads the matching entry
 * from the presenter's cached response, so both must describe the same list. Picking a usable
 * entry stores it with setCurrentPayment and closes the popup. An entry flagged as off shows a
 * toast and keeps the popup open.
 */
package com.valvalin.partner.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_PaymentList;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.PaymentList.Payment;
import com.valvalin.partner.corelib.domainbean_model.PaymentList.PaymentListNetRespondBean;
import com.valvalin.partner.presenter.recharge.RechargePresenter;
import com.valvalin.partner.xlistview.XListView;

public class DIALOG_PaymentList extends PopupWindow{

    private LinearLayout rootLayout;
    private LinearLayout popLayout;
    private XListView listView;
    private ImageView dismissButton;

    private FOOT_PaymentList footerView;
    private ADA_PaymentList adapter;

    public DIALOG_PaymentList(Context context, final RechargePresenter presenter){
        super(context);

        rootLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.popupwindow_recharge_payment_list, null);

        popLayout = (LinearLayout)rootLayout.findViewById(R.id.pop_layout);

        listView = (XListView)rootLayout.findViewById(R.id.listView);

        dismissButton = (ImageView)rootLayout.findViewById(R.id.dismiss_button);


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

        // Tapping the area around the panel closes the popup. popLayout's empty listener below
        // makes the panel consume its own taps, so those never reach rootLayout.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DIALOG_PaymentList.this.dismiss();
            }
        });
        popLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The footer receives this popup. It is added before setAdapter, which older ListView
        // versions require for footer views.
        footerView = new FOOT_PaymentList(context,this);

        listView.addFooterView(footerView);
        adapter = new ADA_PaymentList(context, presenter.getListDataSource());

        listView.setAdapter(adapter);
        // Pull-to-refresh, pull-to-load and auto-load are all off, so the list never starts a
        // refresh or paging on its own.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAutoLoadMore(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PaymentListNetRespondBean bean = (PaymentListNetRespondBean)presenter.getListCache();
                // 列表带有头部视图，位置需减一
                Payment payment = (Payment) bean.getList().get(i-1);
                // Only an isOff value of exactly "1" blocks the choice. Null or any other value
                // lets it through, because equals is called on the literal.
                if("1".equals(payment.getIsOff())){
                    SimpleToast.showShortToast("该银行卡目前无法使用");
                    return;
                }
                presenter.setCurrentPayment(payment);

                DIALOG_PaymentList.this.dismiss();
            }
        });
    }

    public void show(){
        showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


}
