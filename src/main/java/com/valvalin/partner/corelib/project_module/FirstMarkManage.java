/*
 * Enum singleton that keeps the first-start flag in memory. It reads the flag from the disk cache
 * when the constant is initialised and writes each change back to the disk cache.
 */
package com.valvalin.partner.corelib.project_module;

import com.valvalin.partner.corelib.global_data_cache.GlobalDataCacheForDiskTools;

public enum FirstMarkManage {
    getInstance;
    private boolean isFirstStartApp;

    FirstMarkManage(){
        isFirstStartApp = GlobalDataCacheForDiskTools.isFirstStartApp();
    }

    public boolean isFirstStartApp() {
        return isFirstStartApp;
    }

    public void setFirstStartApp(boolean isFirstStartApp) {
        this.isFirstStartApp = isFirstStartApp;
        //应该落地到磁盘
        GlobalDataCacheForDiskTools.setFirstStartApp(isFirstStartApp);
    }
}
