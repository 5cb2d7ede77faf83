/*
 * Holds the relative endpoint paths this app's requests use, as String constants with no leading
 * slash and a v1/ or v2/ version prefix. The class is final with a private constructor, so it
 * serves only as a namespace for these constants. Each is a static final String literal that the
 * compiler inlines into callers, so changing a value requires recompiling the code that uses it.
 */
package com.valvalin.partner.corelib.domainbean_model;

/**
 * 针对性配置本项目的Url路径常量.
 */
public final class UrlConstantForThisProject {

    //*********************************************   ApiUrlConstant  *********************************************//

    //登录
    public static final String SpecialPath_Login = "v1/boss/user/login";

    //获取用户信息接口.
    public static final String SpecialPath_UserInfo = "v1/boss/user/userInfo";
    //获取店铺信息接口.
    public static final String SpecialPath_StoreInfo = "v1/boss/index/findOrgInfo";
    //获取店铺排行榜
    public static final String SpecialPath_StoreRanking = "v1/boss/index/orgRank";
    //获取导购排行榜
    public static final String SpecialPath_SellerRanking = "v1/boss/index/findSalesShopAssistants";
    //获取商品排行榜
    public static final String SpecialPath_GoodRanking = "v1/boss/index/goodsRank";
    //调用首页接口数据
    public static final String SpecialPath_HomepageChain = "v1/boss/index/indexData";
    //检查APP最新版本
    public static final String SpecialPath_AppLatestVersionInfo = "v1/boss/checkAppVersion";
    //获取组织架构列表数据
    public static final String SpecialPath_OrgList = "v1/boss/index/findOrgList";
    //上传用户头像
    public static final String SpecialPath_UploadHead = "v1/org/user/updateUploadHead";
    //上传用户图片
    public static final String SpecialPath_UploadUserImg = "v1/public/upload/uploadFile";
    //获取支持银行接口
    public static final String SpecialPath_AllSupportPayBankList = "v2/boss/getSupportBanks";

    public static final String SpecialPath_BindAndUnbindPayCard = "v2/boss/quickPayment";

    public static final String SpecialPath_GetUserPayCard = "v2/boss/cash/findCashAmount";
    //添加发送验证码
    public static final String SpecialPath_AddPayCardVertify = "v2/boss/quickPaymentSMS";
    //银行卡核对
    public static final String SpecialPath_AddPayCard = "v2/boss/checkBankCard";
    //采购单审核
    public static final String SpecialPath_AuditOrder = "v1/boss/workBench/auditGoodsPurchase";
    //判断账户是否完整
    public static final String SpecialPath_IsBindingVerify="v2/boss/account/isBindingVerify";
    //银行卡列表
    public static final String SpecialPath_MyBankCardList="v2/boss/bankCardList";

    public static final String SpecialPath_GetBanks="v2/boss/getBanks";

    public static final String SpecialPath_BindingBankCard="v2/boss/account/bindingBankCard";

    public static final String SpecialPath_GetPaymentBanks="v2/boss/getPaymentBanks";
    //支付接口
    public static final String SpecialPath_Pay="v2/boss/payorder/purchasingOrderPayment";
    //充值
    public static final String SpecialPath_Recharge="v2/boss/rechange/ApplyRechange";
    //支付码验证
    public static final String SpecialPath_RechargeCodeVertify="v2/boss/rechange/validate";
    //汇款充值
    public static final String SpecialPath_RemitRechange="v2/boos/rechange/remitRechange";
    //提现
    public static final String SpecialPath_Withdraw="v2/boss/withdrawal/cashWithdrawal";
    //获取银行绑卡列表
    public static final String SpecialPath_PaymentList="v2/boss/rechange/findBindCardList";
    //交易列表
    public static final String SpecialPath_TradeList="v2/boss/paybill/findByList";
    //交易详情
    public static final String SpecialPath_TradDetail="v2/boss/paybill/findByInfo";

    /**
     * AccountInfo, ActivateBankCard, IsBindingVerify, BindingBankCard and PublicBankCardUnverified
     * all sit under v2/boss/account/.
     */
    public static final String SpecialPath_AccountInfo="v2/boss/account/getAccountInfo";

    public static final String SpecialPath_ActivateBankCard="v2/boss/account/activateBankCard";

    public static final String SpecialPath_AssetTransfer="v2/boss/capitalTransfer";

    public static final String SpecialPath_AssetTransferList="v2/boss/orgCapitalList";

    public static final String SpecialPath_UpdateBindBankCard="v2/boss/updateBindBankCard";

    public static final String SpecialPath_UpdateValidate="v2/boss/updateValidate";

    public static final String SpecialPath_PublicBankCardUnverified="v2/boss/account/modificationPublicBankCardUnverified";

    /**
     * Sits under v1/boss/workBench/ with AuditOrder, unlike the v2 payment paths around it.
     */
    public static final String SpecialPath_WorkstationApprove="v1/boss/workBench/getBossGoodsPurchase";

    public static final String SpecialPath_ReturnOrder="v2/boss/payorder/refund";//提交退货

    /**
     * ReturnOrder and OrderReturnList share the v2/boss/payorder/ prefix with Pay.
     */
    public static final String SpecialPath_OrderReturnList="v2/boss/payorder/getRefundDetailedList";//可退货列表

    /*************************
     * 构造方法(私有)
     ************************/

    private UrlConstantForThisProject() {

    }

}
