package com.valvalin.partner.corelib.clear_cache;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClearCacheManageSingletonTest {

    @Test
    public void cacheMeasuredThenCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(context.getCacheDir(), "image_manager_disk_cache");
        folder.mkdirs();
        FileOutputStream outputStream = new FileOutputStream(new File(folder, "1.0"));
        outputStream.write(new byte[3 * 1024 + 512]);
        outputStream.close();

        assertEquals("3.5K", ClearCacheManageSingleton.getInstance.getTotalCacheSize(context));

        ClearCacheManageSingleton.getInstance.clearAllCache(context);

        assertEquals("0.0K", ClearCacheManageSingleton.getInstance.getTotalCacheSize(context));
        assertTrue(context.getCacheDir().isDirectory());
    }
}
