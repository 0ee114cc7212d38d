/*
 * Logs broadcasts about a key check and the network. Every received action is logged first, then
 * three known action strings each get their own message, and the error code is read from the
 * "error_code" extra (0 if absent).
 */
package com.zalridex.inspection.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BaiduSdkRecceiver extends BroadcastReceiver {
    private final String LTAG = "com.lxl";

    @Override
    public void onReceive(Context context, Intent intent){
        String action = intent.getAction();
        Log.d(LTAG,"action: "+action);
        // Actions other than these three strings get only the log line above.
        if(action.equals("permission check error")){

            Log.d(LTAG,"key 验证出错! 错误码 :" + intent.getIntExtra("error_code", 0)
                    +" ; 请在 AndroidManifest.xml 文件中检查 key 设置");
        }else if (action.equals("permission check ok")) {
            Log.d(LTAG,"key 验证成功! 功能可以正常使用");
        }else if (action.equals("network error")) {
            Log.d(LTAG,"网络出错");
        }
    }
}
