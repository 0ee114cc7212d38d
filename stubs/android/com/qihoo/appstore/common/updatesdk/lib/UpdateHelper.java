// Stand-in for the 360 app-store update SDK's UpdateHelper (the SDK is not served by any registry): the store can't be reached, so it reports nothing newer.
package com.qihoo.appstore.common.updatesdk.lib;

import android.content.Context;

import com.qihoo.appstore.common.update.UpdateCallback;
import com.qihoo.appstore.common.update.UpdateEngine;
import com.qihoo.appstore.common.update.UpdateRequest;
import com.qihoo.appstore.common.utils.ContextUtils;
import com.qihoo.appstore.common.utils.DebugUtils;

public class UpdateHelper {
    private static final UpdateHelper instance = new UpdateHelper();
    private int colour;

    private final UpdateCallback callback = new UpdateCallback() {
        @Override
        public int onQuery(UpdateRequest request, Boolean[] results) {
            // Nothing newer: return 2 and leave results[0] false.
            return 2;
        }

        @Override
        public void onFinish(boolean success, int code, UpdateRequest request, Object data) {
            DebugUtils.log("LXL", "update finished: " + success + " " + code);
        }
    };

    public static UpdateHelper getInstance() {
        return instance;
    }

    public void init(Context context, int colour) {
        this.colour = colour;
        ContextUtils.setContext(context);
        UpdateEngine.getInstance().init(context);
    }

    public void autoUpdate(String packageName, boolean silent, long interval) {
        int id = UpdateEngine.getInstance().addRequest(packageName, callback);
        UpdateEngine.getInstance().startRequest(ContextUtils.getContext(), id);
    }
}
