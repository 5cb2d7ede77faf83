/*
 * Holds app-wide text constants and chooses the API and web base addresses from the app config. In
 * test mode the Local test line type picks one host and any other test type picks a second;
 * outside test mode the production host is used. The page URLs are static final fields, so they
 * are built once when the class is first loaded. A config change after that does not alter them.
 */
package com.valvalin.partner.tools;

import com.valvalin.partner.core_module.utils.AppConfig;
import com.valvalin.partner.corelib.app_config.MyAppConfigManage;

public class AppLayerConstant {

    public static final String APP_NAME = "Partner";

    /**
     * Throwing here also stops instances made through reflection, which can reach a private
     * constructor.
     */
    private AppLayerConstant() {
        //定义这个类的目的是阻止外部new对象, 这个类只定义static变量或者函数.
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 首页地址后缀
     */
    public static final String Homepage_Suffix = "#/lineArea";


    /**
     * Evaluated during class loading, so the app config must already be available the first time
     * this class is touched. The base address has no trailing slash, which gives a result such as
     * "<web base>/#/pieClick".
     */
    public static final String StoreRankingURL = getWebMainUrl() +"/#/pieClick";
    public static final String SellerRankingURL = getWebMainUrl() +"/#/basicColumn";
    public static final String AboutURL = getWebMainUrl() +"/#/aboutUs";
    /**
     * 获取app必须连接的内网到服务器的地址.
     */
    public static final String getAppMainUrl() {
        // The same three-way choice is repeated in getWebMainUrl, so a new test line type has to
        // be added to both methods.
        if (MyAppConfigManage.getInstance.getAppConfig().isTestLine()) {
            //是测试环境下.
            if (MyAppConfigManage.getInstance.getAppConfig().getTestLineType() == AppConfig.TestLineType.Local) {
                return "http://test.sample-shop.example:8022/api";
            } else {
                return "http://re.sample-shop.example/boss/api";
            }
        } else {
            return "http://service.sample-shop.example/boss/api";
        }
    }

    /**
     * 获取app对应的pc网站地址.
     */
    public static final String getWebMainUrl() {
        if (MyAppConfigManage.getInstance.getAppConfig().isTestLine()) {
            //是测试环境下.
            if (MyAppConfigManage.getInstance.getAppConfig().getTestLineType() == AppConfig.TestLineType.Local) {
                return "http://test.sample-shop.example:100";
            } else {
                return "http://pre.sample-shop.example:100";
            }
        } else {
            return "http://boss.sample-shop.example";
        }
    }
}
