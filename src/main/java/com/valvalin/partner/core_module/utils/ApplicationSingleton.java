/*
 * Enum single-element holder for the Application, set by init and read by code that has no Context
 * of its own.
 */
package com.valvalin.partner.core_module.utils;

import android.app.Application;

/**
 * 保存 Application, 给没有 Context 的代码使用.
 */
public enum ApplicationSingleton {
    getInstance;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        // Returns null until init has been called.
        return application;
    }
}
