package com.valvalin.partner.core_module.utils;

/**
 * 生成 startActivityForResult / requestPermissions 用的 requestCode.
 */
public final class SimpleRequestCodeMaker {

    private SimpleRequestCodeMaker() {
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 高8位取自调用者类名, 低8位是 index, 所以不同类的同一个 index 一般不会冲突.
     * 结果在16位以内 (FragmentActivity 只接受低16位的 requestCode).
     */
    public static int requestCodeMaker(Object owner, int index) {
        int classPart = owner.getClass().getName().hashCode() & 0xFF;
        return (classPart << 8) | (index & 0xFF);
    }
}
