/*
 * Shows a goods ranking for one organization over a date range. The org id, start date and end
 * date travel in the launch intent into GoodsRankingPresenter. The presenter loads the data, owns
 * the list source and calls back through the GoodsRankingView methods to drive the preloading
 * view, the list and toasts. Pull refresh, pull load and auto load are all off, so loads start
 * from onInit or from the preloading view's refresh button.
 */
package com.valvalin.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.adapter.ADA_GoodRankingList;
import com.valvalin.partner.controls.HEAD_GoodRankingList;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.goods_ranking.GoodsRankingPresenter;
import com.valvalin.partner.presenter.goods_ranking.GoodsRankingView;
import com.valvalin.partner.xlistview.XListView;

public class ACT_GoodsRankingList extends AppCompatActivity implements GoodsRankingView
{
  /**
   * Constant names are the intent extra keys shared by newActivityIntentWithDate and onCreate.
   */
  private enum IntentExtraKeyEnum
  {
    StartDate,
    EndDate,
    OrgId;
  }

  @BindView(R.id.titleBar)
  TitleBar titleBar;

  @BindView(R.id.listView)
  XListView listView;

  @BindView(R.id.preloadingView)
  PreloadingView preloadingView;

  @BindView(R.id.empty_view)
  ImageView emptyView;

  private HEAD_GoodRankingList headerView;

  private ADA_GoodRankingList adapter;

  private GoodsRankingPresenter presenter;

  /**
   * Throws if any of the three values is null or "", for example endDate "" throws before any
   * Intent is built.
   */
  public static Intent newActivityIntentWithDate(Context context, String orgId, String startDate, String endDate) throws SimpleIllegalArgumentException
  {
    if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) || TextUtils.isEmpty(orgId))
    {
      throw new SimpleIllegalArgumentException("入参 startDate | endDate 为空 | orgId 为空.");
    }
    Intent intent = new Intent(context, ACT_GoodsRankingList.class);
    intent.putExtra(IntentExtraKeyEnum.StartDate.name(), startDate);
    intent.putExtra(IntentExtraKeyEnum.EndDate.name(), endDate);
    intent.putExtra(IntentExtraKeyEnum.OrgId.name(), orgId);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_goods_ranking);
    ButterKnife.bind(this);

    String startDate = getIntent().getStringExtra(IntentExtraKeyEnum.StartDate.name());
    String endDate = getIntent().getStringExtra(IntentExtraKeyEnum.EndDate.name());
    String orgId = getIntent().getStringExtra(IntentExtraKeyEnum.OrgId.name());
    // The presenter is built before the adapter, because the adapter is given
    // presenter.getListDataSource(). The presenter then asks for redraws through
    // notifyDataSetChangedForListView.
    presenter = new GoodsRankingPresenter(this, this, orgId, startDate, endDate);

    titleBar.setOnLeftButtonClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        finish();
      }
    });

    listView.setHeaderAndFooterBGColor(R.color.main_background_color);
    listView.setPullLoadEnable(false);
    listView.setPullRefreshEnable(false);
    listView.setAutoLoadMore(false);
    listView.setEmptyView(emptyView);

    headerView = new HEAD_GoodRankingList(this);
    // The header is added before setAdapter; older Android versions of ListView reject
    // addHeaderView once an adapter is set.
    listView.addHeaderView(headerView);
    adapter = new ADA_GoodRankingList(this, presenter.getListDataSource());
    listView.setAdapter(adapter);

    preloadingView.setRefreshButtonOnClickListener(presenter.getPreloadingViewRefreshButtonOnClickListener());

    // onInit runs last, so all views and listeners exist when the first load reports back.
    presenter.onInit();
  }

  /**
   * Cancels requests before finishing; onDestroy cancels again for exits that skip finish.
   */
  @Override
  public void finish()
  {
    presenter.cancelAllNetRequest();
    super.finish();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    presenter.cancelAllNetRequest();
  }

  @Override
  public void toast(String message)
  {
    SimpleToast.showShortToast(message);
  }

  @Override
  public boolean isPreloadingViewLoading()
  {
    return preloadingView.isLoading();
  }

  @Override
  public void preloadingViewShowLoading()
  {
    preloadingView.showLoading();
  }

  @Override
  public void preloadingViewHide()
  {
    preloadingView.hide();
  }

  @Override
  public void preloadingViewShowError(String error)
  {
    preloadingView.showError(error);
  }

  @Override
  public void preloadingViewShowDataIsDeleted()
  {

  }

  /**
   * Stops both the refresh and the load-more indicators, though pulling is switched off in
   * onCreate.
   */
  @Override
  public void stopListViewRefreshAndLoadMore()
  {
    listView.stopRefresh();
    listView.stopLoadMore();
  }

  @Override
  public void notifyDataSetChangedForListView()
  {
    adapter.notifyDataSetChanged();
  }

  /**
   * Hands the presenter's paging state to the list so it can show its last-page or no-data footer.
   */
  @Override
  public void setListViewToLastPageAndNoData(boolean isLastPage, boolean isNoData)
  {
    listView.setLastPageAndNoData(isLastPage, isNoData);
  }
}
