/*
 * Hosts up to three tab fragments in one container, keyed by the tags rd2, rd3 and rd4, and
 * switches between them by hiding the others and showing the chosen one. Taps on the three radio
 * buttons all reach onClick, which creates a tab's fragment on first use and reuses it afterwards.
 * An incoming intent whose "key" extra is "100", as sent by the upload result screen, selects the
 * rd2 tab. The back key goes first to the fragment on screen; if that fragment declines, two
 * presses less than a second apart close the activity.
 */
package com.zalridex.inspection.views.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;
import com.zalridex.inspection.common.Constants;
import com.zalridex.inspection.views.activity.base.BaseActivity;
import com.zalridex.inspection.views.fragments.BaseFragment;
import com.zalridex.inspection.views.fragments.MainFrags;
import com.zalridex.inspection.views.fragments.PhotoFrags;
import com.zalridex.shangapp.R;

public class MainActivity extends BaseActivity {
    BaseActivity mActivity;
    Context mContext;
    Fragment mFragNews, mFragRivers, mFragPhotos;
    @InjectView(R.id.rd2)
    RadioButton rd2;
    @InjectView(R.id.rd3)
    RadioButton rd3;
    @InjectView(R.id.rd4)
    RadioButton rd4;
    @InjectView(R.id.frag_root)
    FrameLayout fragRoot;
    /**
     * Time in milliseconds of the last back press that no fragment consumed; 0 until the first
     * such press.
     */
    long systemBack = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        mActivity = this;
        setContentView(R.layout.activity_main);

        // Must follow setContentView, because the views are looked up in the content just set, and
        // a missing one makes injection fail.
        ButterKnife.inject(this);

        // The rd3 fragment is added here at start, so a later rd3 tap takes the reuse branch. When
        // the activity is recreated, the restored tab fragments are found again by their tags.
        if (savedInstanceState != null) {
            mFragNews = getFragmentManager().findFragmentByTag("rd2");
            mFragRivers = getFragmentManager().findFragmentByTag("rd3");
            mFragPhotos = getFragmentManager().findFragmentByTag("rd4");
        } else {
            mFragRivers = new MainFrags();
            Bundle mBundle = new Bundle();
            mBundle.putString("URL", Constants.HOME_URL);
            mFragRivers.setArguments(mBundle);
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.frag_root, mFragRivers, "rd3")
                    .commit();
        }

        UpdateHelper.getInstance().init(getApplicationContext(), Color.parseColor("#0A93DB"));
        UpdateHelper.getInstance().autoUpdate(getPackageName(), false, 3600000);//开启自动更新
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String key = intent.getStringExtra("key");
        // performClick runs the same listener as a tap, so onClick creates or shows the rd2
        // fragment.
        if ("100".equals(key)) {
            rd2.performClick();
        }
    }

    @OnClick({R.id.rd3, R.id.rd2, R.id.rd4})
    public void onClick(View view) {
        // Each transaction is committed exactly once: in the add branch when a fragment is first
        // created, or in the hide/show block when an existing one is reused. An id outside the
        // three cases leaves it uncommitted.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment mFragment = null;
        switch (view.getId()) {
            case R.id.rd2:
                if (null == mFragNews) {
                    mFragNews = new MainFrags();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("URL", Constants.NEWS_URL);
                    mFragNews.setArguments(mBundle);
                    ft.add(R.id.frag_root, mFragNews, "rd2").commit();
                } else {
                    mFragment = mFragNews;
                }
                break;
            case R.id.rd3:
                if (null == mFragRivers) {
                    mFragRivers = new MainFrags();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("URL", Constants.HOME_URL);
                    mFragRivers.setArguments(mBundle);
                    ft.add(R.id.frag_root, mFragRivers, "rd3").commit();
                } else {
                    mFragment = mFragRivers;
                }
                break;
            case R.id.rd4:
                if (null == mFragPhotos) {
                    mFragPhotos = new PhotoFrags();
                    Bundle mBundle = new Bundle();
                    mFragPhotos.setArguments(mBundle);
                    ft.add(R.id.frag_root, mFragPhotos, "rd4").commit();
                } else {
                    mFragment = mFragPhotos;
                }
                break;
        }
        // Example: after start, rd2 is tapped, then rd3. The rd2 fragment is new and is only
        // added. The rd3 tap reuses the fragment added in onCreate, so rd2's fragment is hidden
        // and rd3's is shown, while mFragPhotos, still null, is skipped.
        if (null != mFragment) {
            if (null != mFragPhotos && mFragPhotos != mFragment)
                ft.hide(mFragPhotos);
            if (null != mFragRivers && mFragRivers != mFragment)
                ft.hide(mFragRivers);
            if (null != mFragNews && mFragNews != mFragment)
                ft.hide(mFragNews);
            ft.show(mFragment);
            ft.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean back;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The last added fragment lies on top, unless a tab switch hid it: then the one tab
            // fragment left shown is on screen.
            Fragment top = getFragmentManager().findFragmentById(R.id.frag_root);
            for (Fragment f : new Fragment[]{mFragNews, mFragRivers, mFragPhotos})
                if (top != null && top.isHidden() && f != null && !f.isHidden())
                    top = f;
            // The cast assumes every fragment in the container extends BaseFragment; back()
            // returning true means the fragment consumed the press.
            BaseFragment mFrag = (BaseFragment) top;
            if (mFrag == null || !mFrag.back())
                activityBack();
            // The back key is always reported as handled, so the system's default back action
            // never runs; leaving is up to activityBack.
            back = true;
        } else {
            back = super.onKeyDown(keyCode, event);
        }
        return back;
    }

    private void activityBack() {
        // Example: a first press at time t stores t and shows a toast. A second press at t+600
        // gives 600 < 1000 and finishes. A press at t+1500 instead shows the toast again and
        // starts a new window.
        if (Math.abs(System.currentTimeMillis() - systemBack) < 1000) {
            finish();
        } else {
            showBaseToast("再按一次返回键退出。");
            systemBack = System.currentTimeMillis();
        }
    }
}
