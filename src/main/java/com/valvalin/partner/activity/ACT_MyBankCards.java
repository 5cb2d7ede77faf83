/*
 * Shows the user's trade card and pay card list, and lets the user switch the pay cards between a
 * normal view and a delete view. MyBankCardListPresenter loads the data and calls back through the
 * MyBankCardListView methods here: the preloading and progress methods, displayTradeCard, the two
 * pay card display methods and onUnbindResult. The presenter's cached list response is the state
 * everything shares: the edit button, the trade card button and the delete cells all read it, and
 * a successful unbind removes the card from it before redrawing. A local RefreshMyBankCard
 * broadcast makes the presenter refresh. The receiver is registered at the end of onCreate and
 * removed in onDestroy.
 */
package com.valvalin.partner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalin.partner.R;
import com.valvalin.partner.controls.CELL_PayCard;
import com.valvalin.partner.controls.CELL_PayCardDelete;
import com.valvalin.partner.controls.DIALOG_BindingBankHint;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.SimpleIllegalArgumentException;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.BindAndUnbindPayCard.BindAndUnbindPayCardNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.BankCard;
import com.valvalin.partner.corelib.domainbean_model.MyBankCardList.MyBankCardListNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.custom_view.PreloadingView;
import com.valvalin.partner.custom_view.SimpleProgressDialogTools;
import com.valvalin.partner.custom_view.TitleBar;
import com.valvalin.partner.presenter.my_bank_card_list.MyBankCardListPresenter;
import com.valvalin.partner.presenter.my_bank_card_list.MyBankCardListView;

public class ACT_MyBankCards extends AppCompatActivity implements MyBankCardListView
{
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.trade_card_label)
    TextView tradeCardLabel;
    @BindView(R.id.trade_card_change_button)
    TextView tradeCardChangeButton;
    @BindView(R.id.trade_card_container)
    LinearLayout tradeCardContainer;
    @BindView(R.id.pay_card_label)
    TextView payCardLabel;
    @BindView(R.id.pay_card_edit_button)
    TextView payCardEditButton;
    @BindView(R.id.pay_card_list_container)
    LinearLayout payCardListContainer;
    @BindView(R.id.pay_card_delete_container)
    LinearLayout payCardDeleteContainer;
    @BindView(R.id.pay_card_layout)
    RelativeLayout payCardLayout;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.add_card_layout)
    RelativeLayout addCardLayout;
    @BindView(R.id.preloadingView)
    PreloadingView preloadingView;

    /**
     * Created in onCreate; its getCacheListNetRespondBean result is read by the click handlers and
     * display methods, so those must not run before the presenter has a response cached.
     */
    private MyBankCardListPresenter presenter;
    /**
     * True while the normal pay card list is shown and false while the delete list is shown. The
     * edit button flips it, and showing the normal list sets it back to true.
     */
    private boolean isPayCardListNormal = true;
    /**
     * Holds the local receiver while it is registered and is null otherwise; registerReceiver and
     * unregisterReceiver use that null check so registration happens at most once.
     */
    private BroadcastReceiver broadcastReceiver;


    /**
     * Builds a plain intent with no extras, since this screen loads its data through the
     * presenter.
     */
    public static Intent newActivityIntent(Context context)
    {
        return new Intent(context, ACT_MyBankCards.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bankcards_list);
        // Must follow setContentView because the bindings look the ids up in that layout; every
        // @BindView field stays null until this runs.
        ButterKnife.bind(this);
        presenter = new MyBankCardListPresenter(this, this);

        titleBar.setOnLeftButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        payCardEditButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A second tap inside the tool's double-click window is dropped, so one quick
                // double tap cannot flip the mode twice.
                if (FastDoubleClickTestTools.isFastDoubleClick())
                {
                    return;
                }
                // Both branches redraw from the presenter's cached response and start no new
                // request, so the switch is instant but shows the data as of the last load.
                if (isPayCardListNormal)
                {
                    isPayCardListNormal = false;
                    ACT_MyBankCards.this.displayDeletePayCardList(presenter.getCacheListNetRespondBean());
                } else
                {
                    isPayCardListNormal = true;
                    ACT_MyBankCards.this.displayNormalPayCardList(presenter.getCacheListNetRespondBean());
                }
            }
        });

        addCardLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (FastDoubleClickTestTools.isFastDoubleClick())
                {
                    return;
                }
                ACT_MyBankCards.this.startActivity(ACT_AddPayCard.newActivityIntent(ACT_MyBankCards.this));
            }
        });

        // Called only after the views are bound and the listeners are set, so any view callback it
        // triggers finds them ready.
        presenter.onInit();
        // Registered after onInit, so a refresh broadcast cannot reach the presenter before its
        // first load has started.
        registerReceiver();
    }

    @Override
    public void finish()
    {
        // Requests are cancelled before the activity closes; onDestroy cancels them again, which
        // also covers a close that does not go through finish.
        presenter.cancelAllNetRequest();
        super.finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        presenter.cancelAllNetRequest();
        // Releases the progress dialog that showProgressDialog attached to this activity, so it
        // does not outlive the window.
        SimpleProgressDialogTools.destroy(this);
        unregisterReceiver();
    }

    @Override
    public void toast(String content)
    {
        SimpleToast.showShortToast(content);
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
    public void preloadingViewShowError(String errorHint)
    {
        preloadingView.showError(errorHint);
    }

    /**
     * Left empty: this screen shows nothing for a deleted-data state.
     */
    @Override
    public void preloadingViewShowDataIsDeleted()
    {

    }

    @Override
    public void showProgressDialog()
    {
        SimpleProgressDialogTools.show(this);
    }

    @Override
    public void dismissProgressDialog()
    {
        SimpleProgressDialogTools.dismiss(this);
    }

    @Override
    public void displayTradeCard(final MyBankCardListNetRespondBean netRespondBean)
    {
        // With no trade card in the response the method returns early, so the container, the
        // button label and the old click listener all stay as they were.
        if (netRespondBean.getTradeCard() == null)
        {
            return;
        }
        tradeCardContainer.removeAllViews();
        // True only when the account info's Kd is "1" and the cached response's UpdateOrValidate
        // is "0". For example, Kd "1" with UpdateOrValidate "1" gives false and the "变更" label.
        // This reads the presenter's cache, not the parameter.
        boolean isReHandle = "1".equals(LoginManageSingleton.getInstance.getAccountInfo().getKd()) && "0".equals(presenter.getCacheListNetRespondBean().getUpdateOrValidate());
        tradeCardChangeButton.setText(isReHandle ? "验证" : "变更");
        // The listener is replaced on each call, and it captures this response for the
        // isUpdateBankCard check and its message.
        tradeCardChangeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (FastDoubleClickTestTools.isFastDoubleClick())
                {
                    return;
                }
                // 是否允许更换银行卡
                if ("false".equals(netRespondBean.getIsUpdateBankCard()))
                {
                    ACT_MyBankCards.this.toast(netRespondBean.getMessage());
                    return;
                }

                // 已绑卡次数是否超限
                if ("0".equals(presenter.getCacheListNetRespondBean().getStatus()))
                {
                    if ("1".equals(LoginManageSingleton.getInstance.getAccountInfo().getKd()))
                    {
                        showUpdateDialog("金额验证次数超限，今日无法进行变更");
                    } else
                    {
                        showUpdateDialog("变更错误次数超限，今日无法进行变更");
                    }
                    return;
                }

                // 是否为重新处理
                if ("1".equals(LoginManageSingleton.getInstance.getAccountInfo().getKd()) &&
                        "0".equals(presenter.getCacheListNetRespondBean().getUpdateOrValidate()))
                {
                    // If the intent factory rejects its arguments, the exception is only printed
                    // and the tap has no visible effect.
                    try
                    {
                        ACT_MyBankCards.this.startActivity(
                                ACT_UpdateValidate.newActivityIntentWithDate(ACT_MyBankCards.this,
                                        presenter.getCacheListNetRespondBean().getNoAuthCard(),
                                        presenter.getCacheListNetRespondBean().getTimeOut()));
                    } catch (SimpleIllegalArgumentException e)
                    {
                        e.printStackTrace();
                    }
                } else
                {
                    // This branch passes the cached trade card to ACT_UpdateBindBankCard; a
                    // rejected argument is only printed, as in the branch above.
                    try
                    {
                        ACT_MyBankCards.this.startActivity(
                                ACT_UpdateBindBankCard.newActivityIntentWithUpdateBankCardDataNetRespondBean(
                                        ACT_MyBankCards.this, presenter.getCacheListNetRespondBean().getTradeCard()));
                    } catch (SimpleIllegalArgumentException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The trade card is drawn as a single CELL_PayCard in a container that was just cleared,
        // so repeated calls never stack cards.
        CELL_PayCard cellPayCard = new CELL_PayCard(this);
        cellPayCard.bind(netRespondBean.getTradeCard());
        tradeCardContainer.addView(cellPayCard);
    }

    @Override
    public void displayNormalPayCardList(MyBankCardListNetRespondBean netRespondBean)
    {
        // Set here as well as in the edit handler so that redraws started by the presenter or by
        // onUnbindResult bring the toggle back to normal mode.
        isPayCardListNormal = true;
        payCardDeleteContainer.setVisibility(View.GONE);
        payCardListContainer.setVisibility(View.VISIBLE);
        // With no pay cards the edit button is hidden, so delete mode cannot be entered on an
        // empty list.
        payCardEditButton.setVisibility(netRespondBean.getPayCardList().isEmpty() ? View.GONE : View.VISIBLE);

        // 重处理模式
        if ("1".equals(LoginManageSingleton.getInstance.getAccountInfo().getKd()) &&
                "0".equals(presenter.getCacheListNetRespondBean().getUpdateOrValidate()))
        {
            tradeCardChangeButton.setText("验证");
        }

        // The list is rebuilt from scratch, with one new cell per card in the response's order.
        payCardListContainer.removeAllViews();
        for (BankCard bankCard : netRespondBean.getPayCardList())
        {
            CELL_PayCard cellPayCard = new CELL_PayCard(this);
            cellPayCard.bind(bankCard);
            payCardListContainer.addView(cellPayCard);
        }
    }

    @Override
    public void displayDeletePayCardList(MyBankCardListNetRespondBean netRespondBean)
    {
        // The mode flag is not touched here; the edit button handler sets it to false before
        // calling this method.
        payCardDeleteContainer.setVisibility(View.VISIBLE);
        payCardListContainer.setVisibility(View.GONE);
        payCardEditButton.setVisibility(netRespondBean.getPayCardList().isEmpty() ? View.GONE : View.VISIBLE);

        payCardDeleteContainer.removeAllViews();
        boolean enableDeleteTradeCard;
        for (BankCard bankCard : netRespondBean.getPayCardList())
        {
            // Deletion is turned off for a card only when the tied-card verify info's Kd is "0"
            // and the card equals the cached trade card under BankCard.equals. For example, with
            // Kd "1" every card gets true.
            if ("0".equals(LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getKd()) &&
                    bankCard.equals(presenter.getCacheListNetRespondBean().getTradeCard()))
            {
                enableDeleteTradeCard = false;
            } else
            {
                enableDeleteTradeCard = true;
            }
            // Each delete cell receives the presenter along with the flag, so it works with the
            // presenter directly.
            CELL_PayCardDelete cellPayCardDelete = new CELL_PayCardDelete(
                    this, presenter, enableDeleteTradeCard);

            cellPayCardDelete.bind(bankCard);
            payCardDeleteContainer.addView(cellPayCardDelete);
        }
    }

    @Override
    public void onUnbindResult(BindAndUnbindPayCardNetRespondBean netRespondBean, BankCard bankCard)
    {
        // On QpyState "3" the card is removed from the presenter's cached list, which changes the
        // shared cache, and the normal list is redrawn, which also leaves delete mode. "1" and "2"
        // only show a toast, and any other value does nothing. The removal depends on BankCard
        // equality.
        if ("3".equals(netRespondBean.getQpyState()))
        {
            presenter.getCacheListNetRespondBean().getPayCardList().remove(bankCard);
            displayNormalPayCardList(presenter.getCacheListNetRespondBean());
        } else if ("1".equals(netRespondBean.getQpyState()))
        {
            toast("解绑处理中");
        } else if ("2".equals(netRespondBean.getQpyState()))
        {
            toast("解绑失败：" + netRespondBean.getQpyOpion() + "，请重试");
        }
    }

    //  注册广播
    private void registerReceiver()
    {
        // The null check makes a repeated call a no-op instead of a second registration.
        if (broadcastReceiver == null)
        {
            broadcastReceiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent intent)
                {
                    // Intents with no action are ignored before the action is compared, so the
                    // equals call never runs on null.
                    if (intent == null || TextUtils.isEmpty(intent.getAction()))
                        return;
                    if (intent.getAction().equals(GlobalConstant.LocalBroadcastAction.RefreshMyBankCard.name()))
                    {
                        presenter.onRefresh();
                    }
                }
            };
            IntentFilter localIntentFilter = new IntentFilter();
            localIntentFilter.addAction(GlobalConstant.LocalBroadcastAction.RefreshMyBankCard.name());
            // LocalBroadcastManager delivers only within this app's process, so only in-app
            // senders can trigger the refresh.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                    broadcastReceiver, localIntentFilter);

        }
    }

    // 取消注册广播
    private void unregisterReceiver()
    {
        if (broadcastReceiver != null)
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            // Reset to null so a later registerReceiver call would register again.
            broadcastReceiver = null;
        }
    }

    /**
     * A new dialog is built for each message and nothing keeps a reference to it.
     */
    private void showUpdateDialog(String content)
    {
        DIALOG_BindingBankHint dialog = new DIALOG_BindingBankHint(this, content);
        dialog.show();
    }
}
