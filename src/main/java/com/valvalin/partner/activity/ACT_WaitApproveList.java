/*
 * Lists orders awaiting approval, lets the user check several, keeps running sums of goods total,
 * tax and freight for the checked ones, and sends an agree or reject request for the selection.
 * The activity is a passive view: WaitApproveListPresenter drives loading, refresh and paging
 * through the WaitApproveListView callbacks implemented here. The presenter also holds the list
 * data, the current request direction and the remaining total. The adapter keeps its own rows,
 * which are refilled from the presenter's data on each notify, and it reports check changes back
 * so the totals stay in step. Closing the screen cancels network work and, when rows remain,
 * returns the remaining count to the caller.
 */
package com.valvalin.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_WaitApproveList;
import com.valvalin.partner.core_module.simple_network_engine.domain_layer.model.ListRequestDirectionEnum;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.ApproveList.OrderInApproveList;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.wait_approve_list.WaitApproveListPresenter;
import com.valvalin.partner.presenter.wait_approve_list.WaitApproveListView;
import com.valvalin.partner.xrecyclerview.XRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 待审批列表界面
 */
public class ACT_WaitApproveList extends AppCompatActivity implements WaitApproveListView {

    /**
     * Tag for the debug log lines that print the computed totals.
     */
    private final String TAG = getClass().getSimpleName();

    /* 控件 */
    @BindView(R.id.titleBar)
    TitleBar titleBar; // 标题栏
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView; // 待审批列表
    @BindView(R.id.empty_view)
    ImageView emptyView;

    @BindView(R.id.tax_total_textView)
    TextView taxTotalTextView;
    @BindView(R.id.express_total_textView)
    TextView expressTotalTextView;
    @BindView(R.id.total_textView)
    TextView totalTextView; // 订单总价
    @BindView(R.id.money_label)
    TextView moneyLabel; // ￥

    @BindView(R.id.disagree_button)
    TextView disagreeButton; // 拒绝按钮
    @BindView(R.id.agree_button)
    TextView agreeButton; // 同意按钮
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout; // 底部布局

    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;
    /* adapter */
    private ADA_WaitApproveList adapter; // 待审批列表适配器
    /* Presenter */
    private WaitApproveListPresenter presenter;
    /* 选中的订单 */
    private Set<OrderInApproveList> checkOrderList;

    /**
     * 返回带"新Activity"的Intent
     *
     */
    public static Intent newActivityIntent(Context context) {
        return new Intent(context, ACT_WaitApproveList.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        /* 基础设置 */
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_approve);
        // Binding must follow setContentView so the annotated fields are found in the inflated
        // layout. The presenter created next must exist before any listener below is set, because
        // the pull listeners, the audit buttons and the retry button all call it.
        ButterKnife.bind(this);

        /* 一些实例化工作 */
        presenter = new WaitApproveListPresenter(this, this);

        /* titleBar 左按钮点击监听器 */
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // 直接关闭当前界面
            }
        });

        /* xRecyclerView 设置 */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setEmptyView(emptyView);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setFootViewText("正在加载...", "已经是最后一条数据了.");
        xRecyclerView.setFootViewBackGroundColor(R.color.main_background_color); // 设置加载更多footer背景色
        // Pull-down and scroll-to-end gestures go straight to the presenter. Its
        // getCurrentDirection later tells notifyDataSetChangedForListView whether to clear the
        // rows first.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.onRefresh(); // 刷新列表
            }

            @Override
            public void onLoadMore() {
                presenter.onLoadMore(); // 加载更多
            }
        });

        // The adapter passes back the full set of checked orders on every check change, so the
        // totals are recomputed from scratch rather than adjusted.
        adapter = new ADA_WaitApproveList(this, new ArrayList(), new ADA_WaitApproveList.OnOrderCheckListener() {
            @Override
            public void OnOrderCheck(Set<OrderInApproveList> checkedOrderList) {
                /* 刷新金额总计和总价 */
                refreshAmountAndTotalPrice(checkedOrderList);
            }
        });
        xRecyclerView.setAdapter(adapter);

        /* 回调定义 */

        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast and sends no request.
                checkOrderList = adapter.getCheckedOrderCodeList();
                if (checkOrderList.isEmpty()) {
                    toast("请选择要驳回的订单");
                } else
                    presenter.requestAuditOrders(checkOrderList, GlobalConstant.AuditOrderTypeEnum.Disagree);
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as reject, but with the Agree audit type.
                checkOrderList = adapter.getCheckedOrderCodeList();
                if (checkOrderList.isEmpty()) {
                    toast("请选择要同意申请的订单");
                } else
                    presenter.requestAuditOrders(checkOrderList, GlobalConstant.AuditOrderTypeEnum.Agree);
            }
        });

        // The retry button's listener also comes from the presenter. onInit is called right after,
        // so loading starts only once every view and listener is wired.
        preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

        /* 开始初始化流程 */
        presenter.onInit();
    }

    // *** 执行动作 *******************************************************************************

    /**
     * 刷新金额和总价
     *
     * @param checkedOrderList 当前选中的订单
     */
    private void refreshAmountAndTotalPrice(Set<OrderInApproveList> checkedOrderList) {
        // The sums are rebuilt from every checked order on each call. Starting from 0.00 keeps at
        // least two decimals: one order with goods 5, tax 0.5 and freight 12 shows 5.00, 0.50 and
        // 12.00. A null or empty set instead writes a bare 0 to all three fields.
        if (checkedOrderList != null && !checkedOrderList.isEmpty()) {
            BigDecimal totalPrice = new BigDecimal("0.00");
            BigDecimal tax = new BigDecimal("0.00");
            BigDecimal express = new BigDecimal("0.00");
            for (OrderInApproveList order : checkedOrderList) {
                // BigDecimal keeps the money sums exact instead of accumulating binary
                // floating-point rounding.
                totalPrice = totalPrice.add(new BigDecimal(order.getGoodsTotalAmount()));
                tax = tax.add(new BigDecimal(order.getTaxAmount()));
                express = express.add(new BigDecimal(order.getFreight()));
            }
            DebugLog.e(TAG, "total=" + totalPrice);
            DebugLog.e(TAG, "tax=" + tax);
            DebugLog.e(TAG, "express=" + express);
            totalTextView.setText(totalPrice.toString());
            taxTotalTextView.setText(tax.toString());
            expressTotalTextView.setText(express.toString());
        } else {
            expressTotalTextView.setText("0");
            taxTotalTextView.setText("0");
            totalTextView.setText("0");
        }
    }

    // *** 一些基础函数 ***************************************************************************

    @Override
    public void finish() {
        // Only a non-empty list sets RESULT_OK with messageNum taken from presenter.getTotal().
        // Otherwise no result is set and the caller receives the default RESULT_CANCELED.
        if (!presenter.getListDataSource().isEmpty()) { // 列表数据源不为空时返回剩余数量
            Intent intent = new Intent();
            intent.putExtra("messageNum", presenter.getTotal());
            setResult(RESULT_OK, intent);
        }

        presenter.cancelAllNetRequest(); // 取消所有网络访问

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled here as well as in finish(), because the activity can be destroyed without
        // finish() being called.
        presenter.cancelAllNetRequest(); // 取消所有网络访问

        SimpleProgressDialogTools.destroy(this);
    }

    @Override
    public void toast(String content) {
        SimpleToast.showShortToast(content);
    }

    @Override
    public boolean isPreloadingViewLoading() {
        return preloadingView.isLoading();
    }

    @Override
    public void preloadingViewShowLoading() {
        preloadingView.showLoading();
    }

    @Override
    public void preloadingViewHide() {
        preloadingView.hide();
    }

    @Override
    public void preloadingViewShowDataIsDeleted() {

    }

    @Override
    public void preloadingViewShowError(String errorMessage) {
        preloadingView.showError(errorMessage);
    }

    @Override
    public void stopListViewRefreshAndLoadMore() {
        // Both indicators are stopped, since this callback does not say which kind of request
        // ended.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void notifyDataSetChangedForListView() {

        // On a refresh the old rows are dropped and the totals reset, because any checked rows
        // disappear with them. On load-more the existing rows are kept and the new ones are
        // appended after them.
        if (presenter.getCurrentDirection() == ListRequestDirectionEnum.Refresh) {
            adapter.getDataSource().clear(); // 刷新时清空列表
            refreshAmountAndTotalPrice(null);
        }

        /* 添加数据源 */
        List newAdd = new ArrayList<>();
        // Every order currently in the presenter's list data source is wrapped in an ItemModel
        // built with false and appended to the adapter's rows.
        for (OrderInApproveList order : presenter.getListDataSource()) {
            newAdd.add(new ADA_WaitApproveList.ItemModel(order, false));
        }
        adapter.getDataSource().addAll(newAdd);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListViewToLastPageAndNoData(boolean reachedLastPage, boolean noData) {
        // Both audit buttons are disabled while there is nothing to approve. With no data,
        // setNoMore always gets false whatever reachedLastPage says; otherwise it follows
        // reachedLastPage.
        disagreeButton.setEnabled(!noData);
        agreeButton.setEnabled(!noData);

        if (noData)
            xRecyclerView.setNoMore(false);
        else
            xRecyclerView.setNoMore(reachedLastPage);
    }

    @Override
    public void showProgressDialog() {
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        SimpleProgressDialogTools.dismiss(this);
    }

    @Override
    public void onAuditOrderSuccess() {
        // After a successful audit the list jumps to the top and reloads. The totals are zeroed at
        // once rather than waiting for the reload to clear the checked rows.
        if (xRecyclerView != null) {
            xRecyclerView.smoothScrollToPosition(0); // 滑动回到顶部
            xRecyclerView.refresh();
        }
        refreshAmountAndTotalPrice(null);
    }
}
