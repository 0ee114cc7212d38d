/*
 * Robolectric tests of the update engine singleton. They cover version comparison against the
 * installed package, dropping a cancelled request's queued query, and notifications for finished
 * downloads. Each test first points the shared context holder at the test application and
 * initialises the engine, because the engine is one instance shared across tests.
 */
package com.qihoo.appstore.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.qihoo.appstore.common.download.model.DownloadTask;
import com.qihoo.appstore.common.product.ApkUpdateInfo;
import com.qihoo.appstore.common.utils.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class UpdateEngineTest {
    Context context = RuntimeEnvironment.getApplication();
    UpdateEngine engine = UpdateEngine.getInstance();

    @Before
    public void init() {
        ContextUtils.setContext(context);
        engine.init(context);
    }

    @Test
    public void checkUpdateSaysWhetherTheInfoIsNewer() {
        ApkUpdateInfo info = new ApkUpdateInfo();
        info.packageName = context.getPackageName();
        // The installed version code must be 1: 2 > 1 is an update, while 1 > 1 is not.
        info.versionCode = 2;
        assertTrue(engine.checkUpdate(info));
        info.versionCode = 1;
        assertFalse(engine.checkUpdate(info));
        // An uninstalled package is never newer, whatever its version code.
        info.packageName = "not.installed";
        info.versionCode = 99;
        assertFalse(engine.checkUpdate(info));
    }

    @Test
    public void cancelledRequestsQueuedQueryIsSkipped() throws Exception {
        final List<String> queried = new ArrayList<>();
        UpdateCallback callback = new UpdateCallback() {
            @Override
            public int onQuery(UpdateRequest request, Boolean[] results) {
                queried.add(request.name + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : ""));
                return 2;
            }

            @Override
            public void onFinish(boolean success, int code, UpdateRequest request, Object data) {
            }
        };
        int kept = engine.addRequest("kept", callback);
        int cancelled = engine.addRequest("cancelled", callback);
        engine.startRequest(context, kept);
        engine.startRequest(context, cancelled);
        // Both requests are started before one is cancelled, so the cancellation has to remove
        // work that is already queued.
        engine.cancelRequest(cancelled);

        CountDownLatch workerDone = new CountDownLatch(1);
        // This task is posted after the starts, so it runs only once the earlier worker tasks have
        // finished; awaiting it drains the worker queue.
        engine.workerHandler.post(workerDone::countDown);
        workerDone.await();
        // Worker tasks post their queries to the main thread, and idling the main looper runs
        // those posts so the callback records them.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the kept request was queried, and it was queried on the main thread.
        assertEquals(List.of("kept on main"), queried);
    }

    @Test
    public void finishedDownloadOfType1PostsANotification() {
        DownloadTask task = new DownloadTask();
        task.status = 200;
        task.finished = true;
        task.packageName = context.getPackageName();
        // A finished download of type 2 must post no notification; only type 1 does.
        task.type = 2;
        engine.onDownloadChange(task, true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());

        task.type = 1;
        engine.onDownloadChange(task, true);
        assertEquals(1, shadowOf(manager).size());
    }
}
