/*
 * Robolectric start-up checks: the application class, a round trip through shared preferences, and
 * the home URL loaded into the home fragment's WebView. They also check for a logged update query
 * and for broadcast receivers reacting to start-up and shutdown.
 */
package com.zalridex.inspection;

import static com.zalridex.inspection.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.zalridex.inspection.common.SpHelper;
import com.zalridex.inspection.views.activity.MainActivity;
import com.zalridex.inspection.views.fragments.MainFrags;
import com.zalridex.shangapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startShowsHomePageAndChecksForUpdates() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // putString reports success, and the value reads straight back.
        assertTrue(SpHelper.putString(SpHelper.SP_KEY.TOKEN, "t1"));
        assertEquals("t1", SpHelper.getString(SpHelper.SP_KEY.TOKEN, null));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFrags home = (MainFrags) activity.getFragmentManager().findFragmentById(R.id.frag_root);
        // The home fragment's view is its WebView, so the shadow reports the last URL it loaded.
        assertEquals("http://203.0.113.10/#!/home", shadowOf((WebView) home.getView()).getLastLoadedUrl());

        String queried = activity.getPackageName() + ": onQueryUpdateInfoSucess";
        // The update query finishes in the background, so the log is polled until the line
        // carrying this package name appears.
        waitFor(() -> ShadowLog.getLogsForTag("UpdateEngine").stream().anyMatch(l -> queried.equals(l.msg)));
    }

    @Test
    public void broadcastsReachTheirReceivers() {
        // Draining the main looper lets pending start-up work log the expected key-check error
        // with code -1.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("com.lxl").stream().anyMatch(l -> l.msg.startsWith("key 验证出错! 错误码 :-1")));

        // A shutdown broadcast must reach its registered receiver, which logs the action it got.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("LXL").stream().anyMatch(l -> l.msg.equals("开关机广播:" + Intent.ACTION_SHUTDOWN)));
    }
}
