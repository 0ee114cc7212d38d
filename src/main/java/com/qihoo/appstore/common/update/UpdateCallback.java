/*
 * Two hooks an UpdateRequest carries: a query returning an int, and a finish report.
 */
package com.qihoo.appstore.common.update;

public interface UpdateCallback {
    int onQuery(UpdateRequest request, Boolean[] results);

    void onFinish(boolean success, int code, UpdateRequest request, Object data);
}
