// Stand-in for the JPush SDK's JPushInterface (the SDK is not served by any registry; no push server here): keeps the debug flag and logs.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("LXL", "JPush init (no push server)");
        }
    }
}
