package com.zalridex.inspection;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.zalridex.inspection.common.Constants;

import org.robolectric.RuntimeEnvironment;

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

    /** Gives the device a last known GPS fix, as the trace stand-in reads it. */
    public static void setLastKnownLocation(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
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
