/*
 * Checks user input against precompiled anchored patterns for mobile number, six-digit code,
 * nickname and password. Every public check goes through one helper that rejects null.
 */
package com.valvalin.partner.core_module.utils;

import java.util.regex.Pattern;

/**
 * 输入校验 (正则)
 */
public final class SimpleRegexTools {

    // 手机号: 1开头, 第二位3-9, 共11位数字
    private static final Pattern MOBILE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");
    // 短信验证码: 6位数字
    private static final Pattern VERIFICATION_CODE = Pattern.compile("^\\d{6}$");
    // 账号(昵称): 1-20位 中文/字母/数字/下划线 (与输入框的20位上限一致)
    private static final Pattern NICKNAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,20}$");
    // 密码: 6-20位 ("请输入6-20位密码"), 不含换行
    private static final Pattern PASSWORD = Pattern.compile("^.{6,20}$");

    private SimpleRegexTools() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    public static boolean isMobileNumber(String string) {
        return matches(MOBILE_NUMBER, string);
    }

    public static boolean isVerificationCode(String string) {
        return matches(VERIFICATION_CODE, string);
    }

    /**
     * The Chinese range covers only the basic CJK block, so spaces and other scripts fail, e.g.
     * "ab_1" passes and "a b" fails.
     */
    public static boolean isNickname(String string) {
        return matches(NICKNAME, string);
    }

    public static boolean isPassword(String string) {
        return matches(PASSWORD, string);
    }

    private static boolean matches(Pattern pattern, String string) {
        // matches() requires the whole string to fit the pattern. A null input returns false
        // instead of throwing, so an unset field can be passed in.
        return string != null && pattern.matcher(string).matches();
    }
}
