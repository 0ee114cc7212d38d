// Stand-in for the Baidu trace SDK's OnEntityListener (the SDK is not served by any registry).
package com.baidu.trace;

public abstract class OnEntityListener {
    public abstract void onRequestFailedCallback(String message);

    public void onReceiveLocation(TraceLocation location) {
    }
}
