/*
 * Launches the main activity under Robolectric against a local backend with a fixed GPS fix, then
 * opens the report tab. It waits until the river list and the map have loaded, then prints the
 * tab, the rivers, the map centre, the zoom and the marker count. It asserts nothing; the printed
 * output shows what the report screen would display.
 */
package com.zalridex.inspection;

import static com.zalridex.inspection.TestSupport.waitFor;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.baidu.mapapi.map.MapStatus;
import com.zalridex.inspection.views.activity.MainActivity;
import com.zalridex.inspection.views.fragments.PhotoFrags;
import com.zalridex.shangapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

/**
 * Starts the app in its host, Robolectric, and prints the report screen. Not a test (kept out of
 * `mvn test`); run: mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // The server address property is set first, before the server starts and before the
        // activity is built.
        System.setProperty("inspection.server", "http://127.0.0.1:18090");
        TestSupport.startServer(Files.createTempDirectory("inspection-server").toFile());
        TestSupport.setLastKnownLocation(31.2304, 121.4737);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioButton tab = activity.findViewById(R.id.rd4);
        tab.performClick();
        // Runs the fragment switch at once, so the spinner exists before it is looked up.
        activity.getFragmentManager().executePendingTransactions();
        Spinner rivers = activity.findViewById(R.id.spinner);
        // Loading happens in the background, so the main looper is run until rivers have arrived
        // and the map has a status.
        waitFor(() -> rivers.getCount() > 0 && PhotoFrags.mBaiduMap.getMapStatus() != null);

        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("tab: " + tab.getText() + (tab.isChecked() ? " (checked)" : ""));
        for (int i = 0; i < rivers.getCount(); i++) {
            System.out.println("river: " + rivers.getItemAtPosition(i));
        }
        MapStatus map = PhotoFrags.mBaiduMap.getMapStatus();
        System.out.println("map centre: " + map.target.latitude + ", " + map.target.longitude + " zoom " + map.zoom
                + ", markers " + PhotoFrags.mBaiduMap.getOverlays().size());
    }
}
