// Stand-in for the 360 app-store update SDK's ContextUtils (the SDK is not served by any registry): keeps one context.
package com.qihoo.appstore.common.utils;

import android.content.Context;

public class ContextUtils {
    private static Context context;

    public static void setContext(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }
}
