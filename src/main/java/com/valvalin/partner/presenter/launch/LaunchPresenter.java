/*
 * Drives app startup from the launch screen. The constructor sets up the application singleton,
 * toast and app config, and onInit(appName, mainUrl) stores its arguments and checks storage read
 * and write permissions. If they are already granted, or the API level predates runtime
 * permissions, init runs at once. Otherwise they are requested, and onRequestPermissionsResult
 * runs init only when every result is granted, or else shows the no-permissions notice. init
 * brings up caches, logging, networking, login state and the version checker, logs the saved
 * login, and after a delay sends the user to the main or login screen.
 */
package com.valvalin.partner.presenter.launch;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valvalin.partner.core_module.app_version.AppNewVersionTestSingleton;
import com.valvalin.partner.core_module.utils.AppConfig;
import com.valvalin.partner.core_module.utils.ApplicationSingleton;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.PrintDeviceInfoTools;
import com.valvalin.partner.core_module.utils.SimpleRequestCodeMaker;
import com.valvalin.partner.core_module.utils.SimpleToast;
import com.valvalin.partner.corelib.app_config.MyAppConfigManage;
import com.valvalin.partner.corelib.engine_helper.project.CacheManageSingletonForPartner;
import com.valvalin.partner.corelib.global_data_cache.GlobalDataCacheForDiskTools;
import com.valvalin.partner.corelib.global_data_cache.GlobalDataCacheForMemorySingleton;
import com.valvalin.partner.corelib.global_data_cache.LocalCacheDataPathConstantTools;
import com.valvalin.partner.corelib.project_module.LoginManageSingleton;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.presenter.XXBasePresenter;

import java.util.HashSet;
import java.util.Set;

public class LaunchPresenter extends XXBasePresenter<LaunchView> {

    private final String TAG = getClass().getSimpleName();

    /**
     * Bound to the main looper, so the delayed routing step runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Checked in onRequestPermissionsResult so that results from other permission requests on the
     * same activity are ignored.
     */
    private final int RequestCodeForPermissions = SimpleRequestCodeMaker.requestCodeMaker(this, 1);

    private String appName;
    private String mainUrl;

    public LaunchPresenter(Activity activity, LaunchView view,
                           boolean isTest, boolean isDebug, AppConfig.TestLineType testLineType) {
        super(activity, view);
        // These run before onInit because initApp later reads the config's version name and log
        // flag.
        ApplicationSingleton.getInstance.init(activity.getApplication());
        SimpleToast.init(activity.getApplication(), true);
        MyAppConfigManage.getInstance.init(activity.getApplication(), isTest, isDebug, testLineType);
    }

    /**
     * The constructor passes an Activity as the context, which this cast relies on.
     */
    private Activity getActivity() {
        return (Activity) super.context;
    }

    @Override
    protected void onPreloadingViewRefreshButtonClick() {

    }

    /**
     * Left empty; launch work needs appName and mainUrl, so callers use the two-argument overload
     * instead.
     */
    @Override
    public void onInit() {
    }

    /**
     * Both values must be stored before init runs, since initApp uses appName for the cache paths
     * and disk cache, and mainUrl for the network engine.
     */
    public void onInit(String appName, String mainUrl) {
        this.appName = appName;
        this.mainUrl = mainUrl;

        // When permissions are still missing, init is deferred to onRequestPermissionsResult.
        if (checkPermissions()) {
            init();
        }
    }

    @Override
    public void cancelAllNetRequest() {
    }

    private Set<String> myAppPermissions() {
        Set<String> permissions = new HashSet<>();
        // 读写SD卡权限
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions;
    }

    private boolean checkPermissions() {
        // Runtime permission checks exist only from API 23; older versions grant them at install,
        // so the method returns true directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Set<String> permissions = new HashSet<>();
            permissions.addAll(myAppPermissions());

            Set<String> deniedPermissions = new HashSet<>();

            for (String permission : permissions) {
                boolean granted = getActivity().checkSelfPermission(permission) ==
                        PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    deniedPermissions.add(permission);
                }
            }

            // For example, with read granted but write denied, only write is requested and the
            // method returns false, so init waits for the result.
            if (deniedPermissions.size() > 0) {
                String[] permissionArr = new String[deniedPermissions.size()];
                int i = 0;
                for (String s : deniedPermissions) {
                    permissionArr[i++] = s;
                }

                getActivity().requestPermissions(permissionArr, RequestCodeForPermissions);
            } else {
                return true;
            }

            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == RequestCodeForPermissions) {

            boolean allGranted = grantResults.length > 0;
            // An empty grantResults means the request was cancelled, so init does not run.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }

            // A single denial is enough to block startup and show the no-permissions notice.
            if (allGranted) {
                init();
            } else {
                view.showNoPermissions();
            }
        }
    }

    /**
     * Cache, network and login setup run first, then the login state is logged, and routing waits
     * 1500 ms on the main thread.
     */
    private void init() {
        initApp(getActivity().getApplication());
        printLog();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                launchActivityLogic();
            }
        }, 1500);
    }

    private void printLog() {
        if (LoginManageSingleton.getInstance.getLatestLoginNetRespondBean() == null) {
            DebugLog.e(TAG, "LoginManageSingleton.getInstance.getLatestLoginNetRespondBean() == null");
        } else {
            DebugLog.e(TAG, "LoginManageSingleton.getInstance.getLatestLoginNetRespondBean() : " +
                    LoginManageSingleton.getInstance.getLatestLoginNetRespondBean());
            DebugLog.e(TAG, "LoginManageSingleton.getInstance.getDefaultStoreId() : " +
                    LoginManageSingleton.getInstance.getDefaultStoreId());
            DebugLog.e(TAG, "LoginManageSingleton.getInstance.getDefaultStoreName() : " +
                    LoginManageSingleton.getInstance.getDefaultStoreName());
            if (LoginManageSingleton.getInstance.getCurrentStore() == null) {
                DebugLog.e(TAG, "LoginManageSingleton.getInstance.getCurrentStore() == null");
            } else {
                DebugLog.e(TAG, "LoginManageSingleton.getInstance.getCurrentStore() : " +
                        LoginManageSingleton.getInstance.getCurrentStore());
            }
        }
    }

    /**
     * Order matters here: cache paths are set before the directories are created, the partner
     * cache manager is initialized before the network engine receives it, and the network engine
     * is ready before the version checker takes getNetworkEngine.
     */
    private void initApp(Application application) {
        LocalCacheDataPathConstantTools.init(appName);
        LocalCacheDataPathConstantTools.createLocalCacheDirectories();

        GlobalDataCacheForDiskTools.init(application, appName,
                MyAppConfigManage.getInstance.getAppConfig().getAppVersionName());
        GlobalDataCacheForMemorySingleton.getInstance.init();
        CacheManageSingletonForPartner.getInstance.init();

        PrintDeviceInfoTools.printDeviceInfo(application, MyAppConfigManage.getInstance.getAppConfig());
        // Logging is switched on or off from the config's flag; printLog in init runs after this.
        DebugLog.init(MyAppConfigManage.getInstance.getAppConfig().isLogIsOpen());

        AppNetworkEngineSingleton.getInstance.init(application.getApplicationContext(), mainUrl,
                CacheManageSingletonForPartner.getInstance);

        LoginManageSingleton.getInstance.init(application);
        AppNewVersionTestSingleton.getInstance.init(application, MyAppConfigManage.getInstance.getAppConfig(),
                AppNetworkEngineSingleton.getInstance.getNetworkEngine(),"v1/boss/checkAppVersion");

        Log.e(TAG, "App Config : " + MyAppConfigManage.getInstance.getAppConfig().toString());
    }

    private void launchActivityLogic() {
        // Skipping the login screen needs both a stored login user and auto-login; a user with
        // auto-login off still goes to login.
        if (LoginManageSingleton.getInstance.isHasLoginUser() && LoginManageSingleton.getInstance.isAutoLogin()) {
            view.gotoMainActivity();
        } else {
            view.gotoLoginActivity();
        }
    }

}
