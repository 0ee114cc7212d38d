// Stand-in for the Baidu map SDK's BaiduMap (the SDK is not served by any registry): keeps the map status and overlays.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private MapStatus status;
    private final List<MarkerOptions> overlays = new ArrayList<MarkerOptions>();

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    public List<MarkerOptions> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }
}
