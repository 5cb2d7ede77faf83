/*
 * Holds the logged-in user's session as an enum singleton: the latest login response, the default
 * and current store, and a request handle cancelled on logout. init restores the response from the
 * disk cache; it either rebuilds the stores from it or, with no saved login, clears network and
 * WebView cookies. Updates and logout run under a lock on the enum constant, and each persists the
 * response as JSON. Most getters return null or false when no response is held, and otherwise read
 * fields of that response.
 */
package com.valvalin.partner.corelib.project_module;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.INetRequestHandle;
import com.valvalin.partner.core_module.simple_network_engine.net_layer.NetRequestHandleNilObject;
import com.valvalin.partner.core_module.utils.ApplicationSingleton;
import com.valvalin.partner.core_module.utils.DebugLog;
import com.valvalin.partner.core_module.utils.OtherTools;
import com.valvalin.partner.corelib.domainbean_model.AccountInfo.AccountInfoNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import com.valvalin.partner.corelib.domainbean_model.Login.LoginNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.OrgList.Store;
import com.valvalin.partner.corelib.domainbean_model.UserCenter.UserCenterNetRespondBean;
import com.valvalin.partner.corelib.domainbean_model.UserTiedCardVerify.TiedCardVerifyNetRespondBean;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;
import com.valvalin.partner.corelib.global_data_cache.GlobalDataCacheForDiskTools;
import com.valvalin.partner.corelib.simple_network_engine.AppNetworkEngineSingleton;
import com.valvalin.partner.corelib.toolutils.ToolsForThisProject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 登录管理的单例对象
 */
public enum LoginManageSingleton {
    getInstance;

    /**
     * Log tag used when serialising the login response fails.
     */
    private final String TAG = getClass().getSimpleName();
    private LoginNetRespondBean latestLoginNetRespondBean;//最近一次成功的登录网络请求(的响应)
    /**
     * Starts as NetRequestHandleNilObject, so logout can call cancel() without a null check;
     * within this class it is only assigned in the constructor.
     */
    private INetRequestHandle netRequestHandleForRefreshLatestUserInfo;
    private Store currentStore; //当前门店
    /**
     * getDefaultStore() does not read this field; it returns the first entry of the org list
     * instead.
     */
    private Store defaultStore; //默认门店（登录时的门店）
    LoginManageSingleton() {
        netRequestHandleForRefreshLatestUserInfo = new NetRequestHandleNilObject();
    }
    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // Locks on the enum constant, the same lock held by updateLoginUserInfo, updateUserInfo
        // and logout, so restoring does not interleave with them.
        synchronized (getInstance) {
            latestLoginNetRespondBean = GlobalDataCacheForDiskTools.getLatestLoginNetRespondBean();
            if (latestLoginNetRespondBean == null) {
                //说明第一次登录,但没有执行登录操作(退出的账号也相当于没有登录账号), 此时需要清除一些历史残留
                OtherTools.removeWebViewCookies(context);
                AppNetworkEngineSingleton.getInstance.clearCookie();
            } else {
                // The store is rebuilt from the saved response's org id, name and code, and the
                // current store starts equal to it, because the current store itself is never
                // written to disk.
                defaultStore=new Store(latestLoginNetRespondBean.getOrgId(),latestLoginNetRespondBean.getOrgName(),latestLoginNetRespondBean.getOrgCode());
                currentStore=defaultStore;
            }
        }
    }

    /**
     * 得到最近一次成功的登录对象
     *
     * @return 最近一次成功的登录对象
     */
    //get/set方法
    public LoginNetRespondBean getLatestLoginNetRespondBean() {
        return latestLoginNetRespondBean;
    }

    /**
     * Replaces the in-memory response and persists it in one step; passing null writes an empty
     * string to the disk cache.
     */
    private void setLatestLoginNetRespondBean(LoginNetRespondBean latestLoginNetRespondBean) {
        this.latestLoginNetRespondBean = latestLoginNetRespondBean;

        String jsonBean = "";
        if (latestLoginNetRespondBean != null) {
            // A new Gson carrying DomainBeanGsonTypeAdapterFactory is built on every call.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory());
            Gson gson = gsonBuilder.create();

            // A serialisation failure is only logged, and jsonBean then stays the empty string
            // that is written below.
            try {
                jsonBean = gson.toJson(latestLoginNetRespondBean);
            } catch (Exception e) {
                DebugLog.e(TAG, e.getLocalizedMessage());
            }
        }

        GlobalDataCacheForDiskTools.setLatestLoginNetRespondBean(jsonBean);
    }

    /**
     * 是否有登录对象
     *
     * @return true:有登录对象, false:无登录对象
     */
    public boolean isHasLoginUser() {
        // Login presence is judged only by whether a response is held in memory.
        return getLatestLoginNetRespondBean() != null;
    }

    /**
     * 更新登录的用户信息
     *
     * @param respondBean 支持null
     */
    public void updateLoginUserInfo(LoginNetRespondBean respondBean) {
        // A null bean is ignored here, not treated as a logout; logout() is the path that clears
        // the session.
        if (respondBean == null) {
            return;
        }

        synchronized (getInstance) {
            // Both store fields reset to the org of the new response, which discards any store
            // chosen through setCurrentStore.
            defaultStore=new Store(respondBean.getOrgId(),respondBean.getOrgName(),respondBean.getOrgCode());
            currentStore=defaultStore;
            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.UserInfoUpdate);
            this.setLatestLoginNetRespondBean(respondBean);
        }
    }

    /**
     * 更新登录用户基本信息
     * */
    public void  updateUserInfo(LoginNetRespondBean bean){
        // Unlike updateLoginUserInfo, this leaves defaultStore and currentStore unchanged and only
        // broadcasts and persists the new response.
        if (bean == null) {
            return;
        }
        synchronized (getInstance) {
            ToolsForThisProject.sendLocalBroadcast(GlobalConstant.LocalBroadcastAction.UserInfoUpdate);
            this.setLatestLoginNetRespondBean(bean);
        }

    }
    /**
     * 登出
     */
    public void logout() {
        synchronized (getInstance) {
            // Cancels the pending user-info refresh before cookies and the saved login are
            // cleared.
            netRequestHandleForRefreshLatestUserInfo.cancel();

            AppNetworkEngineSingleton.getInstance.clearCookie();
            OtherTools.removeWebViewCookies(ApplicationSingleton.getInstance.getApplication());
            // Memory is set to null and disk receives an empty string, while defaultStore and
            // currentStore keep their last values.
            this.setLatestLoginNetRespondBean(null);
        }
    }

    /**
     * 得到token(String)
     *
     * @return token
     */
    public String getToken() {
        // Unlike most getters here, a missing login yields an empty string instead of null.
        if (!this.isHasLoginUser()) {
            return "";
        }

        return getLatestLoginNetRespondBean().getToken();
    }

    /**
     * Changes only the in-memory response; the disk copy follows the next time the response passes
     * through setLatestLoginNetRespondBean.
     */
    public void setUserOrgList(List<Store> orgList){
        if (!this.isHasLoginUser()) {return;}
        getLatestLoginNetRespondBean().setOrgList(orgList);
    }
    /**
     * 得到用户所属门店列表(List<Store>)
     *
     * @return 门店列表
     */
    public List<Store> getUserOrgList() {
        if (!isHasLoginUser()) {return null;}
        return getLatestLoginNetRespondBean().getOrgList();
    }

    /**
     * 得到用户所属门店名字列表(List<String>)
     *
     * @return 门店名字列表
     */
    public List<String> getUserOrgListName() {
        if (!isHasLoginUser()) {return null;}
        List<String> orgListName = new ArrayList<>();
        // Names keep the order of the org list, and an empty org list gives an empty result rather
        // than null.
        if(!getUserOrgList().isEmpty()){
            for(Store store:getUserOrgList()){
                orgListName.add(store.getOrgName());
            }
        }
        return orgListName;
    }

    /**
     * 得到用户默认所属门店(Store)
     * @return 默认门店
     */
    public Store getDefaultStore() {
        if (!isHasLoginUser()) {return null;}
        // Returns the first store of the org list, so orgs [A, B] give A, whatever the response's
        // own org id is.
        return getUserOrgList().get(0);
    }
    /**
     * 得到用户默认所属门店ID(String)
     * @return 默认所属门店ID
     */
    public String getDefaultStoreId() {
        if (!isHasLoginUser()) {return null;}

        // Reads the org id field of the response, not the org list used by getDefaultStore().
        return getLatestLoginNetRespondBean().getOrgId();
    }

    /**
     * 得到用户默认所属门店名字(String)
     * 谨慎使用,建议调用getCurrentStore()
     * @return 默认所属门店名字
     */
    public String getDefaultStoreName() {
        if (!isHasLoginUser()) {return null;}
        return latestLoginNetRespondBean.getOrgName();
    }

    /**
     * 是否为自动登录(boolean)
     *
     * @return 是否为自动登录
     */
    public boolean isAutoLogin() {
        if (!isHasLoginUser()) {return false;}

        return getLatestLoginNetRespondBean().isAutoLogin();
    }

    /**
     * 得到用户类型(UserTypeEnum)
     *
     * @return  用户类型
     */
    public GlobalConstant.UserTypeEnum getUserType() {
        if (!isHasLoginUser()) {return null;}
        // The checks run in order, so any marketer count above 0 wins even when stores exist, e.g.
        // marketerNum 2 with storeNum 5 gives Marketer. Otherwise storeNum 1 gives BossSingle,
        // above 1 gives BossChain, and 0 or below gives null.
        if(getLatestLoginNetRespondBean().getMarketerNum()>0){//营销人员
            return  GlobalConstant.UserTypeEnum.Marketer;
        }else if(getLatestLoginNetRespondBean().getStoreNum()==1){//单店老板
            return  GlobalConstant.UserTypeEnum.BossSingle;
        }else if(getLatestLoginNetRespondBean().getStoreNum()>1){//多间老板
            return GlobalConstant.UserTypeEnum.BossChain;
        }else{
            return null;
        }
    }

    /**
     *得到用户手机号
     * */
    public String getPhoneNumber(){
        if (!isHasLoginUser()) {return null;}
        return getLatestLoginNetRespondBean().getPhone();
    }
    /**
     * 得到用户头像Url
     * return  用户头像URl
     * */
    public String getUserIconUrl(){
        if (!isHasLoginUser()) {return null;}
        return getLatestLoginNetRespondBean().getHeadUrl();
    }

    /**
     * 获取当前门店
     * */
    public Store getCurrentStore() {
        // Not persisted and not cleared by logout; it is set by init, by updateLoginUserInfo and
        // by setCurrentStore.
        return currentStore;
    }

    /**
     * 设置当前门店
     * */
    public void setCurrentStore(Store currentStore) {
        // Only this field changes, while defaultStore and the saved response keep their values;
        // the next updateLoginUserInfo resets it.
        this.currentStore = currentStore;
    }


    /**
     * 得到账户资料
     *
     * @return 用户账户资料类
     * */
    public AccountInfoNetRespondBean getAccountInfo(){
        if (!isHasLoginUser()) {return null;}
        return getLatestLoginNetRespondBean().getAccountInfo();
    }

    /**
     * 设置账户资料
     * */
    public void setAccountInfo(AccountInfoNetRespondBean accountInfoNetRespondBean){
        // As with setUserOrgList, only the in-memory response changes until it is next persisted.
        if (!isHasLoginUser()) {return;}
        getLatestLoginNetRespondBean().setAccountInfo(accountInfoNetRespondBean);
    }


    /**
     * 得到验证认证信息
     * */
    public TiedCardVerifyNetRespondBean getTiedCardVerifyInfo(){
        if (!isHasLoginUser()) {return null;}
        return getLatestLoginNetRespondBean().getTiedCardVerify();
    }

    /**
     * 设置银行卡绑定认证信息
     */
    public void setTiedCardVerifyInfo(TiedCardVerifyNetRespondBean tiedCardVerifyInfo){
        if (!isHasLoginUser()) {return;}
        getLatestLoginNetRespondBean().setTiedCardVerify(tiedCardVerifyInfo);
    }


    /**
     * 设置首页当前时间戳
     */
    public void setHomepageTimeStamp(){
        if (!isHasLoginUser()) {return;}
        // Stores only the calendar day, formatted in the device's default time zone, which is the
        // granularity isSameDate compares.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        getLatestLoginNetRespondBean().setTimeStamp(simpleDateFormat.format(new Date()));
    }


    /**
     * 获得首页时间戳
     */
    public String getHomepageTimeStamp(){
        if (!isHasLoginUser()) {return null;}
        return  getLatestLoginNetRespondBean().getTimeStamp();
    }


    /**
     * 判断与上次时间戳是否在同一天
     */
    public  boolean isSameDate(){
        if (!isHasLoginUser()) {return false;}

        if (TextUtils.isEmpty(this.getHomepageTimeStamp())) {//为空的话说明本地没有缓存过的首页数据
            return  false;
        }
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        String currentData=simpleDateFormat.format(new Date());

        // Both sides are yyyy-MM-dd strings, so any earlier time on the same local day matches,
        // while a stamp from the previous day does not, even one minute before midnight.
        return currentData.equals(this.getHomepageTimeStamp());

    }

    /**
     * 设置UserCenterNetRespondBean
     * */
    public void setUserCenterNetRespondBean(UserCenterNetRespondBean bean){
        // Kept inside the in-memory login response, so it is lost when updateLoginUserInfo or
        // updateUserInfo replaces that response or logout clears it.
        if (!isHasLoginUser()) {return;}
        this.getLatestLoginNetRespondBean().setUserCenterNetRespondBean(bean);
    }

    /**
     * 得到UserCenterNetRespondBean
     * */
    public UserCenterNetRespondBean getUserCenterNetRespondBean(){
        if (!isHasLoginUser()) {return null;}
        return this.getLatestLoginNetRespondBean().getUserCenterNetRespondBean();
    }
}
