/*
 * Logs the action of each broadcast it receives under the tag LXL and does nothing else.
 */
package com.zalridex.inspection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * @类作用： 开关机广播事件处理器
 */
public class ShutdownReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.e("LXL", "开关机广播:"+intent.getAction());
    }
}
