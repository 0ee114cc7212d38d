// Stand-in for the Baidu trace SDK's LBSTraceClient (the SDK is not served by any registry): answers from the device's last known location.
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LBSTraceClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
    };

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationMode mode = LocationMode.High_Accuracy;

    public LBSTraceClient(Context context) {
        this.context = context;
    }

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    /**
     * This stub ignores serviceId, and the mode from setLocationMode has no effect. The Baidu
     * trace SDK uses the service id to query its trace service.
     */
    public void queryRealtimeLoc(long serviceId, final OnEntityListener listener) {
        // Answers later, so the caller can finish setting up before the result arrives.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Location location = lastKnownLocation();
                if (location != null) {
                    listener.onReceiveLocation(new TraceLocation(location.getLatitude(), location.getLongitude()));
                } else {
                    listener.onRequestFailedCallback("no location");
                }
            }
        });
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException e) {
                Log.e("LXL", "no location permission for " + provider);
            } catch (IllegalArgumentException e) {
                Log.e("LXL", "no provider " + provider);
            }
        }
        return null;
    }
}
