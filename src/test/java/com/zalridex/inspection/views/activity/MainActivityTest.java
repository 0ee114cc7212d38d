/*
 * Drives MainActivity under Robolectric by clicking the tab radio buttons rd2 to rd4 and the back
 * key. The tests check three things: each tab's fragment is built once and then hidden or shown,
 * the back key first steps back in the shown WebView's history, then shows a toast, then finishes,
 * and recreating the activity leaves one fragment per tab. Every click is followed by
 * executePendingTransactions, because fragment transactions only run later on the main looper.
 */
package com.zalridex.inspection.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.zalridex.inspection.views.fragments.PhotoFrags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own activity, already
     * taken through create, start and resume by setup().
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void tabsAreCreatedOnceThenHiddenAndShown() {
        activity.rd4.performClick();
        // Without this the queued transaction hasn't run yet, and isAdded and isHidden would still
        // show the state from before the click.
        activity.getFragmentManager().executePendingTransactions();
        PhotoFrags photos = (PhotoFrags) activity.mFragPhotos;
        assertTrue(photos.isAdded());

        activity.rd3.performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(photos.isHidden());
        assertFalse(activity.mFragRivers.isHidden());

        activity.rd4.performClick();
        activity.getFragmentManager().executePendingTransactions();
        // assertSame shows the photo fragment was reused when its tab came back, not built again.
        assertSame(photos, activity.mFragPhotos);
        assertFalse(photos.isHidden());
        assertTrue(activity.mFragRivers.isHidden());

        activity.rd2.performClick();
        activity.getFragmentManager().executePendingTransactions();
        // The news tab's view is a WebView, and its shadow records the last URL loaded into it.
        assertEquals("http://203.0.113.10/#!/news", shadowOf((WebView) activity.mFragNews.getView()).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInThePageThenToastsThenFinishes() {
        activity.rd4.performClick();
        activity.rd3.performClick();
        // The transactions from both clicks run here in order, so the rivers tab ends up shown.
        activity.getFragmentManager().executePendingTransactions();
        WebView home = (WebView) activity.mFragRivers.getView();
        // Two history entries leave one entry to go back to, so the first back press calls goBack
        // instead of showing the toast.
        shadowOf(home).pushEntryToHistory("http://203.0.113.10/#!/home");
        shadowOf(home).pushEntryToHistory("http://203.0.113.10/#!/home/rivers");

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(home).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // After one goBack nothing is left behind the current entry, so this press falls through
        // to the toast.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出。", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationKeepsOneFragmentPerTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().rd4.performClick();
        // recreate() destroys the activity and rebuilds it from saved state, with the fragment
        // manager restoring the fragments that were added.
        MainActivity recreated = controller.recreate().get();
        recreated.getFragmentManager().executePendingTransactions();
        // Only rd4 was clicked, yet rivers is added too, because rivers is added at start-up. Two
        // children means neither restored fragment was added a second time.
        assertEquals(2, recreated.fragRoot.getChildCount());
        assertTrue(recreated.mFragPhotos.isAdded());
        assertTrue(recreated.mFragRivers.isAdded());
    }
}
