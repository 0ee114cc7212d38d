/*
 * Receives broadcasts and only reads the intent's action; nothing else is done with it.
 */
package com.zalridex.inspection.receivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PowerReceiver extends BroadcastReceiver {
    @SuppressLint("Wakelock")
    @Override
    public void onReceive(Context context, Intent intent) {

        intent.getAction();
    }

}
