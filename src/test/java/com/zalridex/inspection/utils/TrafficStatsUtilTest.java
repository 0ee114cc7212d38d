/*
 * Checks traffic totals in megabytes. A custom shadow reports 3 MB sent and 2 MB received for this
 * app's uid and 0 for any other uid, and the mobile totals come from the stock shadow's setters.
 */
package com.zalridex.inspection.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.TrafficStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * The Config annotation registers the shadow, so TrafficStats calls in these tests go through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficStatsUtilTest.UidTraffic.class)
public class TrafficStatsUtilTest {
    static final int MB = 1024 * 1024;

    /** Counts 3 MB sent and 2 MB received for this app's uid only. */
    @Implements(TrafficStats.class)
    public static class UidTraffic extends ShadowTrafficStats {
        @Implementation
        protected static long getUidTxBytes(int uid) {
            return uid == RuntimeEnvironment.getApplication().getApplicationInfo().uid ? 3L * MB : 0;
        }

        @Implementation
        protected static long getUidRxBytes(int uid) {
            return uid == RuntimeEnvironment.getApplication().getApplicationInfo().uid ? 2L * MB : 0;
        }
    }

    @Test
    public void countsThisAppsAndAllMobileTraffic() {
        Context context = RuntimeEnvironment.getApplication();
        // 3 MB sent plus 2 MB received gives 5, so the app total is counted in whole megabytes.
        assertEquals(5, TrafficStatsUtil.getThisAppTraffic(context));

        ShadowTrafficStats.setMobileTxBytes(MB);
        ShadowTrafficStats.setMobileRxBytes(MB / 2);
        // 1 MB sent plus 0.5 MB received gives 1.5 as a float.
        assertEquals(1.5f, TrafficStatsUtil.getAllAppTraffic(context), 1e-6);
    }
}
