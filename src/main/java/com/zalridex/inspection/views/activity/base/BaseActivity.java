/*
 * Base activity that gives subclasses one lazily made RequestManager bound to this activity, plus
 * a short toast helper.
 */
package com.zalridex.inspection.views.activity.base;

import android.app.Activity;
import android.widget.Toast;

import com.zalridex.inspection.net.RequestManager;

public class BaseActivity extends Activity {
    private RequestManager mRequestManager;

    public RequestManager getRequestManager() {
        // Created on the first call and reused on every later call.
        if (mRequestManager == null) {
            mRequestManager = new RequestManager(this);
        }
        return mRequestManager;
    }

    public void showBaseToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
