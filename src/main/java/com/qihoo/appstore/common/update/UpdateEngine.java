/*
 * Runs app update queries on a background looper and reports results through callbacks kept on
 * each request. Callers take the single shared instance, call init once to start the worker
 * thread, register a request with addRequest to get its id, then pass that id to startRequest,
 * which posts a QueryTask to the worker handler. Cancelling clears the request's callback, so
 * isRequestValid rejects it when queued work comes back for it. Download changes also arrive here
 * and are forwarded to DownloadNotifier for finished tasks.
 */
package com.qihoo.appstore.common.update;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.qihoo.appstore.common.DownloadNotifier;
import com.qihoo.appstore.common.download.DownloadListener;
import com.qihoo.appstore.common.download.model.DownloadTask;
import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.utils.ContextUtils;
import com.qihoo.appstore.common.utils.DebugUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdateEngine implements DownloadListener {
    /**
     * Ids start at 0 and grow by one per addRequest, so the first request gets 0 and the second
     * gets 1.
     */
    private int nextRequestId;
    private static UpdateEngine instance = new UpdateEngine();
    private String tag = "UpdateEngine";
    HandlerThread workerThread;
    Handler workerHandler;
    UpdateChecker updateChecker = new UpdateChecker();
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered requests in insertion order, searched by id in cancelRequest and startRequest.
     */
    private List requests = new ArrayList();
    public static UpdateEngine getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.workerThread = new HandlerThread("query-update-info");
        this.workerThread.start();

        // workerHandler must exist before startRequest, since postRequest posts to it.
        this.workerHandler = new Handler(workerThread.getLooper());
    }

    public int addRequest(String name, UpdateCallback callback) {
        DebugUtils.assertTrue(workerThread != null, "please call UpdateEngine.init()");

        UpdateRequest request = new UpdateRequest();
        request.name = name;
        request.requestId = nextRequestId++;
        request.callback = callback;

        // Adding only registers the request; nothing runs until startRequest is called with the
        // returned id.
        requests.add(request);

        return request.requestId;
    }

    public void cancelRequest(int requestId) {
        UpdateRequest request = null;
        if (requests != null && requests.size() > 0) {
            Iterator iterator = requests.iterator();
            while(iterator.hasNext()) {
                UpdateRequest r = (UpdateRequest)iterator.next();
                if (r != null && r.requestId == requestId) {
                    request = r;
                    break;
                }
            }
        }

        if (request != null) {
            // Clearing the callback makes isRequestValid false, so a task already posted for this
            // request does nothing.
            request.callback = null;
            requests.remove(request);
        }
    }

    public void startRequest(Context context, int requestId) {
        if (requests != null && requests.size() > 0) {
            Iterator iterator = requests.iterator();
            while(iterator.hasNext()) {
                UpdateRequest r = (UpdateRequest)iterator.next();
                if (r != null && r.requestId == requestId) {
                    // Only the first request with a matching id is posted; an unknown id is
                    // ignored.
                    postRequest(r);
                    break;
                }
            }
        }

    }

    private void postRequest(UpdateRequest request) {
        DebugUtils.verify(request != null);

        if (request != null) {
            // The one-element array is shared with the QueryTask, so work on the worker thread can
            // set a flag that handleQueryResult later reads. Seeding it with false keeps the
            // unboxing of results[0] from meeting null.
            final Boolean[] results = new Boolean[1];
            results[0] = false;
            workerHandler.post(new QueryTask(this, request, results));
        }
    }

    void handleQueryResult(UpdateRequest request, Boolean[] results) {
        DebugUtils.log(tag, request.name + ": onQueryUpdateInfoSucess");
        // An onQuery return of 2 finishes the request only when results[0] is true; any other
        // return value checks the first entry of updateInfos instead.
        if (2 == request.callback.onQuery(request, results)) {
            if (results[0]) {
                request.callback.onFinish(false, 2, request, null);
            }
        } else {
            updateChecker.check((ApkUpdateInfo)request.updateInfos.get(0));
        }
	}

    final boolean isRequestValid(UpdateRequest request) {
        return request != null && request.callback != null;
    }

    @Override
    public void onDownloadCreate(DownloadTask task) {
    }

    @Override
    public void onDownloadChange(DownloadTask task, boolean status) {
        DebugUtils.log(tag, "onDownloadChange "+task.status+" "+task.savePath+" "+task.progress+" "+task.packageName);
        // Only tasks whose status is 200, whose finished flag is set and whose type is 1 reach the
        // notifier.
        if(task != null && task.status == 200  && task.finished && 1 == task.type) {
            DownloadNotifier.getInstance().notifyDownloadChange(ContextUtils.getContext(), task);
        }
    }

    public boolean checkUpdate(ApkUpdateInfo info) {
        return updateChecker.check(info);
    }
}
