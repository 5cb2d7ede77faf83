/*
 * Pairs each numeric status code the server returns with a readable message, so response handling
 * can compare a code against named constants instead of bare numbers. 200 marks success and 501 an
 * invalid token, while the 3000xx range covers business failures. NONE is what the lookup falls
 * back to, and isDataHasbeenDeleted groups the deletion codes.
 */
package com.valvalin.partner.corelib.simple_network_engine;

/**
 * 错误Code枚举类
 */
public enum AppErrorCodeEnum {

    NONE(-2014, "无效错误码"),
    Server_Custom_Error(-1, "和服务器约定好的错误码, 联网成功, 但是服务器那边发生了错误, 服务器要告知客户端错误的详细信息"),
    Server_Custom_Error_Success(200, "请求成功."),
    Server_Custom_Error_Failed(0, "操作失败."),
    Server_Custom_Error_Exception(300001, "处理异常."),
    Server_Custom_Error_NoResult(300002, "无结果返回."),
    Server_Custom_Error_VerifCodeInvalid(300003, "验证码错误."),
    Server_Custom_Error_PhoneIsRegistered(300004, "手机号码已经被注册."),
    Server_Custom_Error_PhoneIsNotRegister(300005, "手机号码尚未注册."),
    Server_Custom_Error_NickNameNotLawful(300006, "昵称不合法."),
    Server_Custom_Error_PasswordWrong(300007, "密码错误."),
    Server_Custom_Error_DataHasbeenDeleted(300008, "数据已被删除."),
    Server_Custom_Error_TopicNotExist(300009, "话题不存在."),
    Server_Custom_Error_UserPermissionsDisabled(300010, "用户权限被禁用."),
    Server_Custom_Error_TokenInvalid(501, "token无效, 请重新登录."),
    Server_Custom_Error_ParticipateWelfareActivityFail(300012, "参与福利活动失败."),
    Server_Custom_Error_NotEnoughMoney(300013, "海浪币不足."),
    Server_Custom_Error_WelfarePropNotEnough(300014, "要兑换的福利道具数量不足."),
    Server_Custom_Error_PostsHasBeenDelete(300016, "帖子已被删除."),
    Server_Custom_Error_CommentHasBeenDelete(300017, "评论已被删除."),
    Server_Custom_Error_WelfareGoodsQuantityInsufficient(300018, "福利份数不足."),
    Server_Custom_Error_WelfareactivityEnds(300019, "福利活动已结束."),
    Server_Custom_Error_ResourceLibraryImageCategoryIdInvalid(300020, "资源库首页,某个图片类别ID无效(可能已被删除)."),
    Server_Custom_Error_BannedAccount(300023, "账号被封禁.");

    private final int code;
    private final String message;

    public int getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }

    AppErrorCodeEnum(int code, String message)
    {
        this.code = code;
        this.message = message;
    }

    /**
     * Scans values() and returns the first constant whose code equals the argument's code. Every
     * code listed here is distinct, so that constant is the argument itself. A null argument
     * throws NullPointerException at getCode.
     */
    public static AppErrorCodeEnum valueOfErrorCodeEnum(AppErrorCodeEnum errorCodeEnum)
    {
        for(AppErrorCodeEnum temp : AppErrorCodeEnum.values()) { //遍历枚举类的所有实例
            if(temp.getCode() == errorCodeEnum.getCode()) {
                return temp;
            }
        }
        return AppErrorCodeEnum.NONE;
    }

    /**
     * True only for 300008, 300016 and 300017, the three deleted-data codes. For example, 300016
     * returns true and 300009 (topic missing) returns false.
     */
    public static boolean isDataHasbeenDeleted(int code)
    {
        return code == Server_Custom_Error_DataHasbeenDeleted.getCode() || code == Server_Custom_Error_PostsHasBeenDelete.getCode() || code == Server_Custom_Error_CommentHasBeenDelete.getCode();
    }
}
