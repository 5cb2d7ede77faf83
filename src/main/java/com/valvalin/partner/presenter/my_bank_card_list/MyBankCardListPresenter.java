/*
 * Loads the current store's bank card list and forwards card unbinding to an
 * UnbindPayCardPresenter that shares the same view. Init, refresh and the preloading retry button
 * all go through requestMyBankCardList, which does nothing while a previous list request is
 * pending. A successful response is cached for getCacheListNetRespondBean and drawn as the trade
 * card and the normal pay card list; a failure goes to the preloading view or a toast.
 */
package com.valvalin.partner.presenter.my_bank_card_list;

import android.content.Context;

import com.valvalin.partner.core_module.simple_network_engine.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.BankCard;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.MyBankCardListNetRequestBean;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.MyBankCardListNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;
import com.valvalin.partner.presenter.unbind_pay_card.UnbindPayCardPresenter;

public class MyBankCardListPresenter extends XXBasePresenter<MyBankCardListView> {

	private INetRequestHandle netRequestHandleForMyBankCardList = new NetRequestHandleNilObject();
	/**
	 * Null until the first successful load; replaced whole on each later success and left
	 * unchanged on failure.
	 */
	private MyBankCardListNetRespondBean cacheListNetRespondBean;
	private UnbindPayCardPresenter presenter;

	public MyBankCardListPresenter(Context context, MyBankCardListView baseActivity) {
		super(context, baseActivity);
		// The inner presenter gets the same view, which works because MyBankCardListView extends
		// UnbindPayCardView; its requests are cancelled together with the list request.
		presenter = new UnbindPayCardPresenter(context, baseActivity);
	}

	public MyBankCardListNetRespondBean getCacheListNetRespondBean() {
		return this.cacheListNetRespondBean;
	}

	@Override
	public void onInit() {
		requestMyBankCardList();
	}

	@Override
	public void cancelAllNetRequest() {
		this.netRequestHandleForMyBankCardList.cancel();
		presenter.cancelAllNetRequest();
	}

	@Override
	protected void onPreloadingViewRefreshButtonClick() {
		requestMyBankCardList();
	}

	public void requestUnbindPayCard(BankCard bankCard) {
		// Always passes UnBind, so this entry point can only unbind.
		presenter.reqeustUnbind(GlobalConstant.PayCardBindTypeEnum.UnBind, bankCard);
	}

	@Override
	public void onRefresh() {
		requestMyBankCardList();
	}

	/* 请求银行卡列表*/
	private void requestMyBankCardList() {
		/* 很重要,判断请求是否为空闲*/
		if (!this.netRequestHandleForMyBankCardList.isIdle()) {
			// A refresh while the list is still loading is ignored rather than queued.
			return;
		}

		/* 构造请求体*/
		final MyBankCardListNetRequestBean bean = new MyBankCardListNetRequestBean(LoginManageSingleton.getInstance.getCurrentStore().getOrgId());

		/* 发起请求*/
		this.netRequestHandleForMyBankCardList = AppNetworkEngineSingleton.getInstance.requestDomainBean(bean, new IRespondBeanAsyncResponseListener<MyBankCardListNetRespondBean>() {
			@Override
			public void onSuccess(MyBankCardListNetRespondBean respondBean) {
				cacheListNetRespondBean = respondBean;
				MyBankCardListPresenter.this.view.displayTradeCard(respondBean);
				MyBankCardListPresenter.this.view.displayNormalPayCardList(respondBean);
				// The preloading cover is hidden only after both parts are drawn.
				MyBankCardListPresenter.this.view.preloadingViewHide();
			}

			@Override
			public void onFailure(ErrorBean errorBean) {
				// Still loading means no list has been shown yet, so the error replaces the
				// loading cover, whose retry button calls requestMyBankCardList again; otherwise
				// the old list stays and a toast reports the error.
				if (MyBankCardListPresenter.this.view.isPreloadingViewLoading()) {
					MyBankCardListPresenter.this.view.preloadingViewShowError(errorBean.getMsg());
				} else {
					MyBankCardListPresenter.this.view.toast(errorBean.getMsg());
				}
			}
		});
	}
}
