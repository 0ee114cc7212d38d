/*
 * Robolectric tests of the request layer. They cover a mock endpoint answering from its class, the
 * connection request answering from the file cache while the entry lasts, and main-thread delivery
 * and the DELETE method of the HTTP request. They also check failure reporting when no server
 * runs. Callbacks record "ok " or "fail " plus the content in a list, and waitFor runs the main
 * looper until enough answers arrive.
 */
package com.zalridex.inspection.net;

import static com.zalridex.inspection.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.zalridex.inspection.TestSupport;
import com.zalridex.inspection.beans.test.Aqi;
import com.zalridex.inspection.cache.CacheManager;
import com.zalridex.inspection.common.Constants;
import com.zalridex.inspection.views.activity.base.BaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    /**
     * A copy-on-write list, because callbacks may add from worker threads while the test thread
     * reads.
     */
    List<String> answers = new CopyOnWriteArrayList<>();
    RequestCallback callback = new RequestCallback() {
        @Override
        public void onSuccess(String content) {
            answers.add("ok " + content);
        }

        @Override
        public void onFail(String msg) {
            answers.add("fail " + msg);
        }
    };

    @Test
    public void mockNodeIsAnsweredWithoutTheNetwork() throws Exception {
        RemoteService.getInstance().invoke(activity, "aqi", null, callback, null);
        waitFor(() -> !answers.isEmpty());
        // substring(3) strips the "ok " prefix before the mock JSON is parsed.
        assertEquals("42", JSON.parseObject(answers.get(0).substring(3), Aqi.class).getAQI());
    }

    @Test
    public void connHttpRequestAnswersFromTheCacheWhileItLasts() throws Exception {
        URLData rivers = UrlConfigManager.getInstance(activity).findURLData("river");
        assertEquals(Constants.SERVER + "/api/rivers", rivers.getUrl());
        BackendServer server = TestSupport.startServer(folder.getRoot());
        // This first run, with the server up, gives the answer the later runs must match.
        new ConnHttpRequest(rivers, null, callback).run();
        assertTrue(new String(ConnHttpRequest.sendPostRequestByForm(Constants.SERVER + "/api/readily-jobs", "{}")).startsWith("{\"id\":1"));
        server.stop();

        // With the server stopped, this run can only be served from the cache, giving the same
        // answer as before.
        new ConnHttpRequest(rivers, null, callback).run();
        waitFor(() -> answers.size() == 2);
        assertTrue(answers.get(0), answers.get(0).contains("\"name\": \"黄浦江\""));
        assertEquals(answers.get(0), answers.get(1));

        // After at least 5 ms the entry is no longer younger than a 5 ms lifetime, so a direct
        // read with that lifetime finds nothing. The cache key is the URL followed by "?".
        Thread.sleep(5);
        assertNull(CacheManager.getInstance().getFileCache(rivers.getUrl() + "?", 5));
        // With the configured lifetime the entry is still fresh and answers ok. At 0 it is stale,
        // and with no server the request fails.
        new ConnHttpRequest(rivers, null, callback).run();
        rivers.setExpiress(0);
        new ConnHttpRequest(rivers, null, callback).run();
        waitFor(() -> answers.size() == 4);
        assertTrue(answers.get(2).startsWith("ok "));
        assertTrue(answers.get(3).startsWith("fail "));
    }

    @Test
    public void httpRequestAnswersOnTheMainThreadAndSendsDelete() throws Exception {
        BackendServer server = TestSupport.startServer(folder.getRoot());
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        try {
            RemoteService.getInstance().invoke(activity, "river", null, new RequestCallback() {
                public void onSuccess(String content) {
                    onMain.add(Looper.myLooper() == Looper.getMainLooper());
                }

                public void onFail(String msg) {
                }
            }, null);
            waitFor(() -> !onMain.isEmpty());
            assertTrue(onMain.get(0));

            URLData delete = new URLData();
            delete.setNetType("delete");
            delete.setUrl(Constants.SERVER + "/api/rivers");
            new HttpRequest(delete, null, callback, null).run();
            waitFor(() -> !answers.isEmpty());
            // The server answers this DELETE with 404, and that status code reaches onFail.
            assertEquals("fail 网络异常 statusCode = 404", answers.get(0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void httpRequestFailureReachesOnFail() throws Exception {
        // No server is started here, so the request fails and onFail gets the network error text.
        URLData rivers = UrlConfigManager.getInstance(activity).findURLData("river");
        new HttpRequest(rivers, null, callback, null).run();
        waitFor(() -> !answers.isEmpty());
        assertTrue(answers.get(0), answers.get(0).startsWith("fail 网络异常"));
    }
}
