// Stand-in for AutoLayout's AutoUtils (the library is not served by any registry): a small scaler of fixed layout sizes.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {
    public static final int DESIGN_WIDTH = 720;

    public static void autoSize(View view) {
        // This stub uses a fixed 720-pixel design width. AutoLayout reads its design size from
        // manifest meta-data.
        float scale = view.getResources().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
        scale(view, scale);
    }

    private static void scale(View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = Math.round(params.width * scale);
            }
            if (params.height > 0) {
                params.height = Math.round(params.height * scale);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), scale);
            }
        }
    }
}
