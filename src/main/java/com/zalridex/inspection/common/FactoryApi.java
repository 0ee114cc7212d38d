/*
 * Holds one private callback that logs the success content or failure message at error level under
 * a fixed tag; it starts no requests.
 */
package com.zalridex.inspection.common;

import android.util.Log;

import com.zalridex.inspection.net.RequestCallback;

public class FactoryApi{

    private static final RequestCallback testCallback = new RequestCallback(){

        @Override
        public void onSuccess(String content) {
            Log.e("LXL","onSuccess:"+content);
        }

        @Override
        public void onFail(String msg) {
            Log.e("LXL","onFail:"+msg);
        }
    };


}
