/*
 * Full-screen picture viewer built in code, without a layout.
 */
package com.zalridex.inspection.views.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the picture whose file URI comes in the "position" extra.
 */
public class PicActivity extends Activity {
    ImageView pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pic = new ImageView(this);
        pic.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(getIntent().getStringExtra("position")).getPath()));
        setContentView(pic);
    }
}
