/*
 * Tests the report tab of MainActivity against a BackendServer that keeps its data in a temporary
 * folder, with the device's last known location set to 31.23, 121.47. Setup opens the tab through
 * rd4 and waits for the river list from the server. Each test then drives the fragment's fields
 * directly: the map and coordinates, a photo taken through the camera intent, voice recording by
 * touch, and report submission. The submit tests follow a report through the upload, the stored
 * JSON, the success screen and its back button, and check that the form is cleared after success
 * and after failure.
 */
package com.zalridex.inspection.views.fragments;

import static com.zalridex.inspection.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.zalridex.inspection.TestSupport;
import com.zalridex.inspection.views.activity.MainActivity;
import com.zalridex.inspection.views.activity.PicActivity;
import com.zalridex.inspection.views.activity.UploadSuccessActivity;
import com.zalridex.shangapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoFragsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    BackendServer server;
    /**
     * Kept in a field so a test can recreate the activity while an upload is still running.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    PhotoFrags frag;

    @Before
    public void openReportTab() throws Exception {
        // The server writes under this folder, so tests can read reports back from server/reports.
        server = TestSupport.startServer(folder.newFolder("server"));
        // Set before the activity is built, so the location is already there when the tab asks for
        // one.
        TestSupport.setLastKnownLocation(31.23, 121.47);

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.rd4).performClick();
        activity.getFragmentManager().executePendingTransactions();
        // The shown tab's fragment lives in frag_root, so after the rd4 click the fragment found
        // there is the photo fragment.
        frag = (PhotoFrags) activity.getFragmentManager().findFragmentById(R.id.frag_root);
        // The river list arrives off the test thread, so setup polls until the spinner holds four
        // entries before any test reads it.
        waitFor(() -> frag.spinner.getCount() == 4);
    }

    @After
    public void stopServer() {
        // A test that stops the server itself also sets this field to null, so it isn't stopped a
        // second time here.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Writes a black PNG of the given size, giving the tests real image files with known
     * dimensions to decode, shrink and upload.
     */
    static File png(File file, int width, int height) throws Exception {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void riverListAndLocationReachTheScreen() {
        assertEquals("黄浦江", frag.spinner.getItemAtPosition(0).toString());
        assertTrue(!frag.mProgressDialog.isShowing());

        // mBaiduMap is static and is read through the class. The map keeps the last status set and
        // every marker added, so one overlay means one marker was placed for the location.
        MapStatus status = PhotoFrags.mBaiduMap.getMapStatus();
        assertEquals(31.23, status.target.latitude, 1e-9);
        assertEquals(121.47, status.target.longitude, 1e-9);
        assertEquals(1, PhotoFrags.mBaiduMap.getOverlays().size());
        // The coordinates are kept as strings, and that is the form they take in the stored
        // report, where latitude is "31.23".
        assertEquals("31.23", frag.mLat);
        assertEquals("121.47", frag.mLon);
    }

    @Test
    public void photoIsShrunkShownAndOpensPicActivity() throws Exception {
        // the device's media scanner, which the framework asks about the camera's file Uri; it
        // answers with the file's Uri, so the camera gets the file as it is
        ContentProvider scanner = new ContentProvider() {
            public boolean onCreate() { return true; }
            public Bundle call(String method, String arg, Bundle extras) {
                Bundle out = new Bundle();
                out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
                return out;
            }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // attachInfo gives the provider its authority and runs onCreate. Registering it with the
        // shadow resolver sends the MediaStore calls made during the click to it.
        scanner.attachInfo(activity, info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, scanner);
        // The capture intent is only recorded by the shadow, not run, so the test writes the photo
        // the camera would have written.
        frag.ivTackPic.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(output.getPath()), 1200, 1600);
        // The request is 600 by 800 from a 1200 by 1600 image, half of each side, and the result
        // must be exactly 600 by 800.
        Bitmap shrunk = frag.compressBySize(output.getPath(), 600, 800);
        assertEquals(600, shrunk.getWidth());
        assertEquals(800, shrunk.getHeight());

        // The result data is null, so the fragment has to take the photo from the file it chose
        // itself, which is the output path.
        frag.onActivityResult(PhotoFrags.TAKE_PICTURE, Activity.RESULT_OK, null);
        assertEquals(output.getPath(), frag.mPics.get(0));
        frag.list.measure(0, 0);
        // The list isn't in a laid-out window, so it is measured and laid out by hand, 720 by 200,
        // to make it create its child views.
        frag.list.layout(0, 0, 720, 200);
        ImageView thumb = (ImageView) frag.list.getChildAt(0);
        assertNotNull(thumb.getDrawable());

        thumb.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicActivity.class.getName(), open.getComponent().getClassName());
        // The extra named position holds the photo's Uri string, not an index.
        assertEquals(output.toString(), open.getStringExtra("position"));
        // PicActivity is built from the very intent that was started, so it loads the same file
        // into the first child of its content view.
        View shown = Robolectric.buildActivity(PicActivity.class, open).setup().get().findViewById(android.R.id.content);
        assertNotNull(((ImageView) ((android.view.ViewGroup) shown).getChildAt(0)).getDrawable());

        frag.mPictureFile = folder.newFile("cancelled.png");
        // A cancelled capture, even with a new pending file set, must leave exactly one photo in
        // the list.
        frag.onActivityResult(PhotoFrags.TAKE_PICTURE, Activity.RESULT_CANCELED, null);
        assertEquals(1, frag.mPics.size());
    }

    @Test
    public void holdingVoiceRecordsAndReleaseShowsThePlayControl() throws Exception {
        // The obtain arguments are down time, event time, action, x, y and meta state. A press
        // starts recording and shows the recording panel.
        frag.ivVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, frag.llRecord.getVisibility());
        // Writes three bytes so a non-empty file exists at voicePath when the finger lifts.
        Files.write(new File(frag.voicePath).toPath(), new byte[] {1, 2, 3});

        frag.ivVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, frag.llRecord.getVisibility());
        assertEquals(View.VISIBLE, frag.playVoice.getVisibility());
        assertEquals(View.VISIBLE, frag.tv_voice_length.getVisibility());
    }

    @Test
    public void submitUploadsPhotosThenReportAndShowsTheServersAnswer() throws Exception {
        // Two 60 by 80 PNGs go straight into mPics, which skips the camera.
        frag.mPics.add(png(folder.newFile("a.png"), 60, 80).getPath());
        frag.mPics.add(png(folder.newFile("b.png"), 60, 80).getPath());
        // Position 1 shows as 苏州河 on the success screen and is stored as riverId "2", so the
        // spinner position and the river id differ by one.
        frag.spinner.setSelection(1);
        frag.edInput.setText("河面有漂浮物");
        frag.edit.setText("13800000000");
        frag.tvSure.performClick();
        // The upload runs off the test thread, so the test waits until the success screen has been
        // started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        // This is the first report in a fresh folder, and the server numbers reports as the count
        // of files in reports plus one, so it is 1.json.
        String stored = new String(Files.readAllBytes(new File(folder.getRoot(), "server/reports/1.json").toPath()), "UTF-8");
        // The stored JSON is passed as the message, so a failure prints what was actually saved.
        assertTrue(stored, stored.contains("\"latitude\":\"31.23\"") && stored.contains("\"riverId\":\"2\""));
        assertTrue(frag.mPics.isEmpty());

        UploadSuccessActivity success = Robolectric.buildActivity(UploadSuccessActivity.class, shown).setup().get();
        // tv_no shows the id 1 that the server gave this report.
        assertEquals("1", ((TextView) success.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("苏州河", ((TextView) success.findViewById(R.id.tv_river)).getText().toString());
        assertEquals("13800000000", ((TextView) success.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals("反馈内容：河面有漂浮物", ((TextView) success.findViewById(R.id.tv_content)).getText().toString());
        android.support.v7.widget.RecyclerView images = success.findViewById(R.id.list);
        assertEquals(2, images.getAdapter().getItemCount());
        images.measure(0, 0);
        images.layout(0, 0, 720, 200);
        // Both uploaded photos are listed, and the second image loads later, so the test polls for
        // its drawable.
        waitFor(() -> ((ImageView) images.getChildAt(1)).getDrawable() != null);

        success.findViewById(R.id.btn_back).performClick();
        Intent back = shadowOf(success).getNextStartedActivity();
        assertTrue(success.isFinishing());
        // newIntent hands the back intent to a running MainActivity, which must check rd2 and load
        // the news page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().newIntent(back).get();
        assertTrue(((RadioButton) main.findViewById(R.id.rd2)).isChecked());
        main.getFragmentManager().executePendingTransactions();
        WebView news = (WebView) main.getFragmentManager().findFragmentById(R.id.frag_root).getView();
        assertEquals("http://203.0.113.10/#!/news", shadowOf(news).getLastLoadedUrl());
    }

    @Test
    public void reportGoesUpWhenTheScreenIsRecreatedMeanwhile() throws Exception {
        frag.mPics.add(png(folder.newFile("a.png"), 60, 80).getPath());
        frag.edInput.setText("河面有漂浮物");
        frag.tvSure.performClick();
        // The activity is rebuilt while the upload started by the click is still running. The test
        // waits on the toast, since the old activity is gone.
        controller.recreate();
        waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        String stored = new String(Files.readAllBytes(new File(folder.getRoot(), "server/reports/1.json").toPath()), "UTF-8");
        assertTrue(stored, stored.contains("河面有漂浮物"));
    }

    @Test
    public void failedUploadToastsAndClearsTheForm() throws Exception {
        // With the server stopped the upload fails. Setting the field to null keeps stopServer
        // from stopping it again.
        server.stop();
        server = null;
        frag.mPics.add(png(folder.newFile("a.png"), 60, 80).getPath());
        frag.tvSure.performClick();
        waitFor(() -> "上报失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed upload clears the photo list and its adapter, as a success does.
        assertTrue(frag.mPics.isEmpty());
        assertEquals(0, frag.myAdapter.getItemCount());
    }
}
