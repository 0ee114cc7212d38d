package com.zalridex.inspection;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalridex.inspection.common.Constants;

import java.io.File;
import java.net.URI;
import java.util.concurrent.Callable;

import server.BackendServer;

/** Starts the backend stand-in where Constants.SERVER points, and waits for background work. */
public class TestSupport {
    public static BackendServer startServer(File dataDir) throws Exception {
        BackendServer server = new BackendServer(URI.create(Constants.SERVER).getPort(), new File("stubs/server/rivers.json"), dataDir);
        server.start();
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
