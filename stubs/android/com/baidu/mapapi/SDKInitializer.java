// Stand-in for the Baidu map SDK's SDKInitializer (the SDK is not served by any registry): the key check needs Baidu's licence server, so it always refuses.
package com.baidu.mapapi;

import android.content.Context;
import android.content.Intent;

public class SDKInitializer {
    public static final int KEY_CHECK_REFUSED = -1;

    public static void initialize(Context context) {
        Intent intent = new Intent("permission check error");
        intent.putExtra("error_code", KEY_CHECK_REFUSED);
        context.sendBroadcast(intent);
    }
}
