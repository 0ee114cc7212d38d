// Stand-in for the 360 app-store update SDK's DebugUtils (the SDK is not served by any registry): plain checks and logging.
package com.qihoo.appstore.common.utils;

import android.util.Log;

public class DebugUtils {
    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void verify(boolean condition) {
        if (!condition) {
            Log.e("LXL", "verify failed");
        }
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
