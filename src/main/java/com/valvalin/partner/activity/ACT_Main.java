/*
 * Hosts the main tabbed screen after login. onCreate builds tabs from one of three private enums
 * chosen by the logged-in user type. It also registers a local receiver that finishes the screen
 * on logout and a context receiver for token invalidation, then requests the latest app version to
 * decide on an update prompt. The enums differ only in the homepage fragment, so each user type
 * gets a homepage, workstation and user-centre tab in that order. Both receivers are unregistered
 * in onDestroy, and a new intent delivered to a running instance replaces this screen with the
 * login screen.
 */
package com.valvalin.partner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.valvalin.partner.R;
import com.valvalin.partner.controls.DIALOG_ForceUpdate;
import com.valvalin.partner.controls.DIALOG_UpdateNotice;
import com.valvalin.partner.core_module.app_version.AppLatestVersionInfo.AppLatestVersionInfoNetRespondBean;
import com.valvalin.partner.core_module.app_version.AppNewVersionTestSingleton;
import com.valvalin.partner.core_module.simple_network_engine.error_bean.ErrorBean;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.project_module.FirstMarkManage;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;
import com.valvalin.partner.custom_view.MyFragmentTabHost;
import com.valvalin.partner.fragment.FRA_HomepageChain;
import com.valvalin.partner.fragment.FRA_HomepageMarket;
import com.valvalin.partner.fragment.FRA_HomepageSingle;
import com.valvalin.partner.fragment.FRA_UserCenter;
import com.valvalin.partner.fragment.FRA_WorkStation;
import com.valvalin.partner.tools.ChangeIconManage;

public class ACT_Main extends FragmentActivity {

    /**
     * Evaluated once per instance, so the anonymous receivers and callbacks below log under this
     * activity's class name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Same double-press rule as the login screen: a press more than 2000 ms after the last toast
     * shows the toast again, and a press within that window quits.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;
    private MyFragmentTabHost mTabHost;
    private long currentBackPressedTime = 0;
    /**
     * Null whenever it is not registered; the register and unregister methods test this.
     */
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs only when an intent is routed to this existing instance, which depends
        // on the launch mode. In that case the user is sent to ACT_Login and this screen finishes,
        // whatever the intent carries.
        startActivity(new Intent(ACT_Main.this,ACT_Login.class));
        finish();
    }

    /**
     * 获取用于启动本 Activity 的 Intent
     *
     * @param context 上下文
     * @return 用于启动本 Activity 的 Intent
     */
    public static Intent newActivityIntent(Context context) {
        // A plain explicit intent with no extras or flags, used by the login screen and by the
        // token receiver below.
        return new Intent(context, ACT_Main.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Tabs and receivers are set up before the version request starts.
        initTabHost();
        registerReceiver();
        registerReceiverForToken();
        // A forced update is shown on every start that finds a new version. An optional one is
        // shown only while the first-start mark is set, and the mark is cleared right after, so
        // later starts stay silent until something sets it again.
        AppNewVersionTestSingleton.getInstance.requestAppLatestVersionInfo(new AppNewVersionTestSingleton.IRequestNewAppVersionListener() {
            @Override
            public void onSuccess(boolean isHasNewVersion, AppLatestVersionInfoNetRespondBean netRespondBean) {
                DebugLog.e(TAG, "isHasNewVersion=" + isHasNewVersion + ", netRespondBean=" + netRespondBean.toString());
                if (isHasNewVersion){
                    // isForce is compared with the string "1", so any other value, null included,
                    // counts as an optional update.
                    if ("1".equals(netRespondBean.getIsForce())){//强制更新
                        ACT_Main.this.showForceUpdateDialog();
                    }else if (FirstMarkManage.getInstance.isFirstStartApp()){//一般的提醒更新提示框
                        ACT_Main.this.showUpdateDialog();
                        FirstMarkManage.getInstance.setFirstStartApp(false);
                    }
                }
            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                // Failure is only logged; the user sees no dialog or toast.
                DebugLog.e(TAG, "update onFailure...");
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * 显示强制更新提示框
     */
    private void showForceUpdateDialog(){
        DIALOG_ForceUpdate dialogForceUpdate = new DIALOG_ForceUpdate();
        dialogForceUpdate.show(getSupportFragmentManager(), "newAppVersionAlert");
        // The listener is attached after show; clicking upgrade calls
        // ToolsForThisProject.gotoMarket with this activity.
        dialogForceUpdate.setOnUpgradeButtonClickListener(new DIALOG_ForceUpdate.OnUpgradeButtonClickListener() {
            @Override
            public void onUpgradeButtonClick() {
                ToolsForThisProject.gotoMarket(ACT_Main.this);
            }
        });
    }

    /**
     * 显示更新提示框
     */
    private void showUpdateDialog(){
        DIALOG_UpdateNotice dialogUpdateNotice = new DIALOG_UpdateNotice(ACT_Main.this);
        // Here the confirm listener is set before show, and its click also goes to gotoMarket.
        dialogUpdateNotice.setOnConfirmClickListener(new DIALOG_UpdateNotice.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                ToolsForThisProject.gotoMarket(ACT_Main.this);
            }
        });
        dialogUpdateNotice.show();
    }

    /**
     * 初始化自定义 Fragment TabHost
     */
    private void initTabHost() {
        mTabHost = (MyFragmentTabHost) findViewById(R.id.tabhost);
        mTabHost.setup(ACT_Main.this, getSupportFragmentManager(), R.id.tabcontainer);
        // setup links the host to this activity's fragment manager and to the container id where
        // tab fragments are placed, and it comes before any addTab below.
        mTabHost.getTabWidget().setDividerDrawable(android.R.color.white);
        // The user type picks the enum. Tabs are added in that enum's declaration order with the
        // constant name as the tab tag, so all three sets use the tags Headlines, Fans and
        // UserCenter.
        switch (LoginManageSingleton.getInstance.getUserType()) {
            case BossChain: {
                for (ChainTabSpecConfigEnum ctsce : ChainTabSpecConfigEnum.values()) {
                    TabHost.TabSpec tabSpec = mTabHost.newTabSpec(ctsce.name()).setIndicator(newChainIconTabSpecIndicator(ctsce));
                    mTabHost.addTab(tabSpec, ctsce.getTabFragmentClass(), ctsce.getTabFragmentArgs());
                }
            }
            break;
            case BossSingle:
                for (SingleTabSpecConfigEnum stsce : SingleTabSpecConfigEnum.values()) {
                    TabHost.TabSpec tabSpec = mTabHost.newTabSpec(stsce.name()).setIndicator(newSingleIconTabSpecIndicator(stsce));
                    mTabHost.addTab(tabSpec, stsce.getTabFragmentClass(), stsce.getTabFragmentArgs());
                }
                break;
            case Marketer:
                for (MarketTabSpecConfigEnum mtsce : MarketTabSpecConfigEnum.values()) {
                    TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mtsce.name()).setIndicator(newMarketIconTabSpecIndicator(mtsce));
                    mTabHost.addTab(tabSpec, mtsce.getTabFragmentClass(), mtsce.getTabFragmentArgs());
                }
                break;
            // Any other user type leaves the host with no tabs at all.
            default:
                break;
        }
    }

    /**
     * 根据门店用户资料设置初始化生成自定义的 Tab (连锁门店)
     *
     * @param ctsce Tab 配置枚举
     * @return 生成的自定义的 Tab
     */
    private View newChainIconTabSpecIndicator(ChainTabSpecConfigEnum ctsce) {
        // Inflated without a parent, because setIndicator hands the view to the tab widget.
        View tabSpecIndicator = LayoutInflater.from(this).inflate(R.layout.view_mainactivity_tabspec_indicator, null);
        // The enum constant is stored as the view tag, so code that holds the indicator can
        // recover its tab configuration.
        tabSpecIndicator.setTag(ctsce);
        ImageView icon = (ImageView) tabSpecIndicator.findViewById(R.id.icon);
        icon.setImageResource(ctsce.getTabIconResID());
        TextView label = (TextView) tabSpecIndicator.findViewById(R.id.label);
        label.setText(ctsce.getTabNameResId());
        return tabSpecIndicator;
    }

    /**
     * 根据门店用户资料设置初始化生成自定义的 Tab (正常门店)
     *
     * @param stsce Tab 配置枚举
     * @return 生成的自定义的 Tab
     */
    private View newSingleIconTabSpecIndicator(SingleTabSpecConfigEnum stsce) {
        // Same layout and steps as the chain builder, fed from the single-store enum.
        View tabSpecIndicator = LayoutInflater.from(this).inflate(R.layout.view_mainactivity_tabspec_indicator, null);
        tabSpecIndicator.setTag(stsce);
        ImageView icon = (ImageView) tabSpecIndicator.findViewById(R.id.icon);
        icon.setImageResource(stsce.getTabIconResID());
        TextView label = (TextView) tabSpecIndicator.findViewById(R.id.label);
        label.setText(stsce.getTabNameResId());
        return tabSpecIndicator;
    }

    /**
     * 根据用户资料设置初始化生成自定义的 Tab (市场人员)
     *
     * @param mtsce Tab 配置枚举
     * @return 生成的自定义的 Tab
     */
    private View newMarketIconTabSpecIndicator(MarketTabSpecConfigEnum mtsce) {
        // Same layout and steps again, fed from the marketer enum.
        View tabSpecIndicator = LayoutInflater.from(this).inflate(R.layout.view_mainactivity_tabspec_indicator, null);
        tabSpecIndicator.setTag(mtsce);
        ImageView icon = (ImageView) tabSpecIndicator.findViewById(R.id.icon);
        icon.setImageResource(mtsce.getTabIconResID());
        TextView label = (TextView) tabSpecIndicator.findViewById(R.id.label);
        label.setText(mtsce.getTabNameResId());
        return tabSpecIndicator;
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {//判断当前点击的事件与上一次点击返回键的时间是否超过两秒
            currentBackPressedTime = System.currentTimeMillis();
            SimpleToast.showShortToast("再按一次返回键退出程序");
        } else {//两秒内按下返回键，退出
            exitApp();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the default handling, every result reaching this activity is forwarded to the
        // ChangeIconManage singleton with its request code unchanged.
        ChangeIconManage.getInstance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both receivers, matching the two registrations made in onCreate.
        unregisterReceiver();
        unregisterReceiverForToken();
    }

    private void exitApp() {
        ToolsForThisProject.quitApp(this);
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        // The null check keeps a second call from registering another receiver.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts without an action are ignored before any comparison.
                    if (null == intent || TextUtils.isEmpty(intent.getAction())) return;
                    String action = intent.getAction();
                    DebugLog.e(TAG, "onReceive --> action = " + action);
                    // Matched by the enum constant's name, the same string added to the filter
                    // below.
                    if (action.equals(GlobalConstant.LocalBroadcastAction.UserLogout.name())) {
                        finish();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(GlobalConstant.LocalBroadcastAction.UserLogout.name());
            // Registered with LocalBroadcastManager, so only broadcasts sent through that manager
            // within this app reach it.
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * 取消广播
     */
    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            // Reset to null so that a later registerReceiver() call can create and register a
            // fresh receiver.
            broadcastReceiver = null;
        }
    }

    /**
     * Registered on the activity context instead of the local manager, so it hears "TokenInvalid"
     * broadcasts sent through the context.
     */
    private BroadcastReceiver globalBroadcastReceiver;

    /**
     * 注册全局广播接收器(用于接收token失效的相关消息)
     */
    private void registerReceiverForToken() {
        if (globalBroadcastReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("TokenInvalid");
            globalBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // On a match the user sees a toast and ACT_Main is started again; when that
                    // intent reaches this instance, onNewIntent above turns it into a move to the
                    // login screen.
                    if ("TokenInvalid".equals(intent.getAction())) {// token 过期
                        DebugLog.e(TAG, "token过期，请重新登录......");
                        SimpleToast.showShortToast("该账号已在其他设备登录");
                        startActivity(ACT_Main.newActivityIntent(ACT_Main.this));
                    }
                }
            };
            // This is the Context overload taking a receiver and filter, not this class's
            // no-argument registerReceiver that sets up the local receiver.
            registerReceiver(globalBroadcastReceiver, intentFilter);
        }
    }

    /**
     * 取消注册全局广播接收器(用于接收token失效的相关消息)
     */
    private void unregisterReceiverForToken() {
        if (globalBroadcastReceiver != null) {
            // Context's unregisterReceiver, distinct from this class's no-argument method that
            // removes the local receiver.
            unregisterReceiver(globalBroadcastReceiver);
            globalBroadcastReceiver = null;
        }
    }

    /**
     * MainActivity 自定义的 TabSpec 选项卡配置枚举（正常门店）
     */
    private enum SingleTabSpecConfigEnum {
        /**
         * Single-store tabs, with FRA_HomepageSingle as the homepage; every constant passes null
         * as its fragment argument Bundle.
         */
        Headlines(
                0,
                R.string.homepage,
                R.drawable.selector_mainactivity_tabspec_indicator_homepage,
                FRA_HomepageSingle.class,
                null),
        /**
         * Fans uses the workstation name and icon and opens FRA_WorkStation.
         */
        Fans(
                1,
                R.string.workstation,
                R.drawable.selector_mainactivity_tabspec_indicator_workstation,
                FRA_WorkStation.class,
                null),
        UserCenter(
                2,
                R.string.usercenter,
                R.drawable.selector_mainactivity_tabspec_indicator_usercenter,
                FRA_UserCenter.class,
                null);

        /**
         * Kept per constant, while initTabHost takes tab order from declaration order, which
         * matches these indexes 0 to 2.
         */
        private int tabIndex;/* 选项卡索引 */
        private int tabNameResId;/* 选项卡名称资源 ID */
        private int tabIconResID;/* 选项卡图标资源 ID */
        private Class<?> tabFragmentClass;/* 选项卡用于显示的 Fragment 类 */
        private Bundle tabFragmentArgs;/* 选项卡用于显示的 Fragment 的参数 Bundle */

        /**
         * 创建 TabSpecConfig 实例
         *
         * @param tabIndex          选项卡索引
         * @param tabNameResId      选项卡名称资源 ID
         * @param tabIconResID      选项卡图标资源 ID
         * @param tabFragmentClass  选项卡用于显示的 Fragment 类
         * @param tabFragmentArgs   选项卡用于显示的 Fragment 参数 Bundle
         */
        SingleTabSpecConfigEnum(int tabIndex, int tabNameResId, int tabIconResID, Class<?> tabFragmentClass, Bundle tabFragmentArgs) {
            this.tabIndex = tabIndex;
            this.tabNameResId = tabNameResId;
            this.tabIconResID = tabIconResID;
            this.tabFragmentClass = tabFragmentClass;
            this.tabFragmentArgs = tabFragmentArgs;
        }

        /**
         * 获取选项卡索引
         *
         * @return 选项卡索引
         */
        public int getTabIndex() {
            return tabIndex;
        }

        /**
         * 获取选项卡名称资源 ID
         *
         * @return 选项卡名称资源 ID
         */
        public int getTabNameResId() {
            return tabNameResId;
        }

        /**
         * 获取选项卡用于显示的 Fragment 类
         *
         * @return 选项卡用于显示的 Fragment 类
         */
        public Class<?> getTabFragmentClass() {
            return tabFragmentClass;
        }

        /**
         * 获取选项卡图标资源 ID
         *
         * @return 选项卡图标资源 ID
         */
        public int getTabIconResID() {
            return tabIconResID;
        }

        /**
         * 获取选项卡用于显示的 Fragment 的参数 Bundle
         *
         * @return 选项卡用于显示的 Fragment 的参数 Bundle
         */
        public Bundle getTabFragmentArgs() {
            return tabFragmentArgs;
        }
    }

    /**
     * MainActivity 自定义的 TabSpec 选项卡配置枚举（连锁门店）
     */
    private enum ChainTabSpecConfigEnum {
        /**
         * Chain-store tabs: identical to the single-store set except that the homepage opens
         * FRA_HomepageChain.
         */
        Headlines(
                0,
                R.string.homepage,
                R.drawable.selector_mainactivity_tabspec_indicator_homepage,
                FRA_HomepageChain.class,
                null),
        Fans(
                1,
                R.string.workstation,
                R.drawable.selector_mainactivity_tabspec_indicator_workstation,
                FRA_WorkStation.class,
                null),
        UserCenter(
                2,
                R.string.usercenter,
                R.drawable.selector_mainactivity_tabspec_indicator_usercenter,
                FRA_UserCenter.class,
                null);

        /**
         * Same fields as the single-store enum; indexes again run from 0 to 2 in declaration
         * order.
         */
        private int tabIndex;/* 选项卡索引 */
        private int tabNameResId;/* 选项卡名称资源 ID */
        private int tabIconResID;/* 选项卡图标资源 ID */
        private Class<?> tabFragmentClass;/* 选项卡用于显示的 Fragment 类 */
        private Bundle tabFragmentArgs;/* 选项卡用于显示的 Fragment 的参数 Bundle */

        /**
         * 创建 TabSpecConfig 实例
         *
         * @param tabIndex          选项卡索引
         * @param tabNameResId      选项卡名称资源 ID
         * @param tabIconResID      选项卡图标资源 ID
         * @param tabFragmentClass  选项卡用于显示的 Fragment 类
         * @param tabFragmentArgs   选项卡用于显示的 Fragment 参数 Bundle
         */
        ChainTabSpecConfigEnum(int tabIndex, int tabNameResId, int tabIconResID, Class<?> tabFragmentClass, Bundle tabFragmentArgs) {
            this.tabIndex = tabIndex;
            this.tabNameResId = tabNameResId;
            this.tabIconResID = tabIconResID;
            this.tabFragmentClass = tabFragmentClass;
            this.tabFragmentArgs = tabFragmentArgs;
        }

        /**
         * 获取选项卡索引
         *
         * @return 选项卡索引
         */
        public int getTabIndex() {
            return tabIndex;
        }

        /**
         * 获取选项卡名称资源 ID
         *
         * @return 选项卡名称资源 ID
         */
        public int getTabNameResId() {
            return tabNameResId;
        }

        /**
         * 获取选项卡用于显示的 Fragment 类
         *
         * @return 选项卡用于显示的 Fragment 类
         */
        public Class<?> getTabFragmentClass() {
            return tabFragmentClass;
        }

        /**
         * 获取选项卡图标资源 ID
         *
         * @return 选项卡图标资源 ID
         */
        public int getTabIconResID() {
            return tabIconResID;
        }

        /**
         * 获取选项卡用于显示的 Fragment 的参数 Bundle
         *
         * @return 选项卡用于显示的 Fragment 的参数 Bundle
         */
        public Bundle getTabFragmentArgs() {
            return tabFragmentArgs;
        }
    }

    /**
     * MainActivity 自定义的 TabSpec 选项卡配置枚举（市场人员）
     */
    private enum MarketTabSpecConfigEnum {
        /**
         * Marketer tabs: the homepage opens FRA_HomepageMarket, and the other two tabs match the
         * store sets.
         */
        Headlines(
                0,
                R.string.homepage,
                R.drawable.selector_mainactivity_tabspec_indicator_homepage,
                FRA_HomepageMarket.class,
                null),
        Fans(
                1,
                R.string.workstation,
                R.drawable.selector_mainactivity_tabspec_indicator_workstation,
                FRA_WorkStation.class,
                null),
        UserCenter(
                2,
                R.string.usercenter,
                R.drawable.selector_mainactivity_tabspec_indicator_usercenter,
                FRA_UserCenter.class,
                null);

        /**
         * The fields mirror the other two enums, so all three indicator builders read them through
         * the same getters.
         */
        private int tabIndex;/* 选项卡索引 */
        private int tabNameResId;/* 选项卡名称资源 ID */
        private int tabIconResID;/* 选项卡图标资源 ID */
        private Class<?> tabFragmentClass;/* 选项卡用于显示的 Fragment 类 */
        private Bundle tabFragmentArgs;/* 选项卡用于显示的 Fragment 的参数 Bundle */

        /**
         * 创建 TabSpecConfig 实例
         *
         * @param tabIndex          选项卡索引
         * @param tabNameResId      选项卡名称资源 ID
         * @param tabIconResID      选项卡图标资源 ID
         * @param tabFragmentClass  选项卡用于显示的 Fragment 类
         * @param tabFragmentArgs   选项卡用于显示的 Fragment 参数 Bundle
         */
        MarketTabSpecConfigEnum(int tabIndex, int tabNameResId, int tabIconResID, Class<?> tabFragmentClass, Bundle tabFragmentArgs) {
            this.tabIndex = tabIndex;
            this.tabNameResId = tabNameResId;
            this.tabIconResID = tabIconResID;
            this.tabFragmentClass = tabFragmentClass;
            this.tabFragmentArgs = tabFragmentArgs;
        }

        /**
         * 获取选项卡索引
         *
         * @return 选项卡索引
         */
        public int getTabIndex() {
            return tabIndex;
        }

        /**
         * 获取选项卡名称资源 ID
         *
         * @return 选项卡名称资源 ID
         */
        public int getTabNameResId() {
            return tabNameResId;
        }

        /**
         * 获取选项卡用于显示的 Fragment 类
         *
         * @return 选项卡用于显示的 Fragment 类
         */
        public Class<?> getTabFragmentClass() {
            return tabFragmentClass;
        }

        /**
         * 获取选项卡图标资源 ID
         *
         * @return 选项卡图标资源 ID
         */
        public int getTabIconResID() {
            return tabIconResID;
        }

        /**
         * 获取选项卡用于显示的 Fragment 的参数 Bundle
         *
         * @return 选项卡用于显示的 Fragment 的参数 Bundle
         */
        public Bundle getTabFragmentArgs() {
            // Returns the null Bundle that each constant was built with.
            return tabFragmentArgs;
        }
    }
}
