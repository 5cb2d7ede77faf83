/*
 * Builds the user-center header. It inflates its layout into itself, binds its views, and wires
 * the settings, about, service and bank-card rows. The asset buttons start disabled and get click
 * listeners only when displayUserInfo receives a non-null account model, which also fills in the
 * avatar, store name, phone number and balances. Every asset action and the card row first drop
 * rapid repeat clicks and then consult the tied-card info held by LoginManageSingleton through
 * checkIsOpenAccount. The card, recharge and withdraw actions also call checkIsBindTradeCard, and
 * when it fails they pass that info to the presenter's checkBindingType instead of opening a
 * screen.
 */
package com.valvalin.partner.controls;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvalin.partner.R;
import com.valvalin.partner.activity.ACT_About;
import com.valvalin.partner.activity.ACT_AssetTransferList;
import com.valvalin.partner.activity.ACT_MyBankCards;
import com.valvalin.partner.activity.ACT_Recharge;
import com.valvalin.partner.activity.ACT_Service;
import com.valvalin.partner.activity.ACT_Setting;
import com.valvalin.partner.activity.ACT_ShopAsset;
import com.valvalin.partner.activity.ACT_TradeList;
import com.valvalin.partner.activity.ACT_Withdraw;
import com.valvalin.partner.core_module.utils.FastDoubleClickTestTools;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.domainbean_model.UserCenter.UserCenterNetRespondBean;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.custom_view.CircleImageView;
import com.valvalin.partner.presenter.query_account_info.QueryAccountInfoPresenter;

public class HEAD_UserCenter extends RelativeLayout {
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.store_name_textView)
    TextView storeNameTextView;
    @BindView(R.id.user_phone_number)
    TextView userPhoneNumber;
    @BindView(R.id.asset_imageView)
    ImageView assetImageView;
    @BindView(R.id.total_asset_textView)
    TextView totalAssetTextView;
    @BindView(R.id.withdraw_amount_textView)
    TextView withdrawAmountTextView;
    @BindView(R.id.freeze_textView)
    TextView freezeTextView;
    @BindView(R.id.recharge_button)
    TextView rechargeButton;
    @BindView(R.id.withdraw_button)
    TextView withdrawButton;
    @BindView(R.id.trade_button)
    TextView tradeButton;
    @BindView(R.id.transfer_button)
    TextView transferButton;
    @BindView(R.id.asset_button)
    TextView assetButton;
    @BindView(R.id.card_layout)
    RelativeLayout cardLayout;
    @BindView(R.id.about_layout)
    RelativeLayout aboutLayout;
    @BindView(R.id.service_layout)
    RelativeLayout serviceLayout;
    @BindView(R.id.setting_layout)
    RelativeLayout settingLayout;

    /**
     * Only read inside click listeners, so it is set by the time a click arrives, even though the
     * constructor assigns it after the listeners are attached.
     */
    private QueryAccountInfoPresenter presenter;

    public HEAD_UserCenter(Activity activity, QueryAccountInfoPresenter presenter) {
        super(activity);
        // Inflating with this as the root attaches the layout's views as children, so the bind on
        // the next line can find them by id.
        LayoutInflater.from(activity).inflate(R.layout.headerview_usercenter, this);
        ButterKnife.bind(this);
        // Has to follow bind, because it dereferences the bound view fields.
        initViewsAndListener(activity);
        this.presenter = presenter;
    }

    private void initViewsAndListener(final Activity activity){
        // Recharge, withdraw, transfer and asset stay disabled until displayUserInfo gets a model.
        // The trade button is left enabled but has no listener until then.
        setAssetButtonsEnabled(false);

        this.userIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.settingLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that the shared double-click check reports as a rapid repeat is ignored,
                // here and in every listener below.
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                getContext().startActivity(new Intent(getContext(), ACT_Setting.class));
            }
        });
        this.aboutLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                getContext().startActivity(new Intent(getContext(), ACT_About.class));
            }
        });
        this.serviceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                getContext().startActivity(new Intent(getContext(), ACT_Service.class));
            }
        });
        this.cardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                // The card row applies the same two gates as recharge and withdraw. When
                // checkIsOpenAccount returns true, a toast is shown and the click stops. An
                // unbound trade card sends the current tied-card info to the presenter. Only when
                // both gates pass does the ACT_MyBankCards screen open.
                if (checkIsOpenAccount()) {
                    SimpleToast.showToast("您还未开通资金账户，暂时无法使用此功能", 2000);
                    return;
                }
                if (checkIsBindTradeCard() == false) {
                    presenter.checkBindingType(LoginManageSingleton.getInstance.getTiedCardVerifyInfo());
                    return;
                }
                getContext().startActivity(ACT_MyBankCards.newActivityIntent(getContext()));
            }
        });

    }

    /**
     * Toggles four of the five asset buttons; tradeButton is not among them.
     */
    private void setAssetButtonsEnabled(boolean isEnabled) {
        this.rechargeButton.setEnabled(isEnabled);
        this.withdrawButton.setEnabled(isEnabled);
        this.transferButton.setEnabled(isEnabled);
        this.assetButton.setEnabled(isEnabled);
    }

    /**
     * A null model shows the store name, phone number, zero balances and the default icon. It then
     * returns before the buttons are enabled or the listeners are set, so the buttons keep
     * whatever state and listeners an earlier call left.
     */
    public void displayUserInfo(UserCenterNetRespondBean model) {
        if (model == null) {
            this.storeNameTextView.setText(LoginManageSingleton.getInstance.getCurrentStore().getOrgName());
            this.userPhoneNumber.setText(LoginManageSingleton.getInstance.getPhoneNumber());
            this.totalAssetTextView.setText("0");
            this.withdrawAmountTextView.setText("0");
            this.freezeTextView.setText("0");
            this.userIcon.setBackgroundResource(R.mipmap.default_user_icon);
            return;
        }
        setAssetButtonsEnabled(true);
        // A pay state of exactly "1" is displayed like the null case, but unlike null it still
        // enables the buttons and attaches the listeners below.
        if ("1".equals(model.getPayState())) {
            this.storeNameTextView.setText(LoginManageSingleton.getInstance.getCurrentStore().getOrgName());
            this.userPhoneNumber.setText(LoginManageSingleton.getInstance.getPhoneNumber());
            this.totalAssetTextView.setText("0");
            this.withdrawAmountTextView.setText("0");
            this.freezeTextView.setText("0");
            this.userIcon.setBackgroundResource(R.mipmap.default_user_icon);
        }else {
            // Loads the avatar URL into the circular image, cropped to fill and without animation,
            // with the default icon shown while loading.
            Glide.with(getContext())
                    .load(model.getHeadUrl())
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.default_user_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this.userIcon);
            this.storeNameTextView.setText(LoginManageSingleton.getInstance.getCurrentStore().getOrgName());
            this.userPhoneNumber.setText(LoginManageSingleton.getInstance.getPhoneNumber());
            // The balance strings from the model are shown as given, with no formatting.
            this.totalAssetTextView.setText(model.getTotalAssets());
            this.withdrawAmountTextView.setText(model.getAvailableAmount());
            this.freezeTextView.setText(model.getFreezeAmount());
        }

        // Listeners are attached on every non-null call. setOnClickListener replaces the previous
        // listener, and each new one keeps the model it was created with.
        this.rechargeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                if (checkIsOpenAccount()) {
                    SimpleToast.showToast("您还未开通资金账户，暂时无法使用此功能", 2000);
                    return;
                }
                if (checkIsBindTradeCard() == false) {
                    presenter.checkBindingType(LoginManageSingleton.getInstance.getTiedCardVerifyInfo());
                    return;
                }
                getContext().startActivity(ACT_Recharge.newActivityIntent(getContext()));
            }
        });
        this.withdrawButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                if (checkIsOpenAccount()) {
                    SimpleToast.showToast("您还未开通资金账户，暂时无法使用此功能", 2000);
                    return;
                }
                if (checkIsBindTradeCard() == false) {
                    presenter.checkBindingType(LoginManageSingleton.getInstance.getTiedCardVerifyInfo());
                    return;
                }
                // Blocks withdrawal when the available amount parses to zero or less. For example,
                // "0.00" gives 0.0 and shows the toast, while "12.5" passes. An empty or null
                // amount skips this check and goes straight to the withdraw screen.
                if (!TextUtils.isEmpty(model.getAvailableAmount())){
                    if (Float.parseFloat(model.getAvailableAmount()) <= 0) {
                        SimpleToast.showToast("您的可提现金额为0，无法提取", 2000);
                        return;
                    }
                }
                getContext().startActivity(ACT_Withdraw.newActivityIntent(getContext()));
            }
        });
        this.tradeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                // Trade, transfer and asset only need checkIsOpenAccount to return false; they do
                // not check for a bound trade card.
                if (checkIsOpenAccount()) {
                    SimpleToast.showToast("您还未开通资金账户，暂时无法使用此功能", 2000);
                    return;
                }
                getContext().startActivity(ACT_TradeList.newActivityIntent(HEAD_UserCenter.this.getContext()));
            }
        });
        this.transferButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                if (checkIsOpenAccount()) {
                    SimpleToast.showToast("您还未开通资金账户，暂时无法使用此功能", 2000);
                    return;
                }
                getContext().startActivity(ACT_AssetTransferList.newActivityIntent(HEAD_UserCenter.this.getContext()));
            }
        });
        this.assetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastDoubleClickTestTools.isFastDoubleClick()) {
                    return;
                }
                if (checkIsOpenAccount()) {
                    SimpleToast.showToast("您还未开通资金账户，暂时无法使用此功能", 2000);
                    return;
                }
                getContext().startActivity(ACT_ShopAsset.newActivityIntent(HEAD_UserCenter.this.getContext()));
            }
        });
    }

    /**
     * 判断是否开通资金账户
     */
    private boolean checkIsOpenAccount() {
        // Returns false only when the tied-card status is exactly "0". Any other status, including
        // null, gives true, and callers treat true as the case that blocks the action.
        if ("0".equals(LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getStatus()))
            return false;
        return true;
    }

    /**
     * 判断是否绑定交易卡
     */
    private boolean checkIsBindTradeCard() {
        // When kd is "0", the result is simply whether state is "1". Otherwise a state of "0"
        // gives false, and any other state needs isVerification to be "1". Example: kd "1", state
        // "1", isVerification "0" returns false, while kd "0", state "1" returns true whatever
        // isVerification holds.
        if ("0".equals(LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getKd())) {
            if ("1".equals(LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getState())) {
                return true;
            }
            return false;
        }
        if ("0".equals(LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getState()))
            return false;
        if ("1".equals(LoginManageSingleton.getInstance.getTiedCardVerifyInfo().getIsVerification()))
            return true;
        return false;
    }
}
