/*
 * Binds MainActivity's three tab radio buttons and its fragment container from a view source, and
 * routes a click on any of the three buttons to the activity's single onClick; reset drops the
 * four references again.
 */
package com.zalridex.inspection.views.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.zalridex.shangapp.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so inject stops
    // before any later field is set.
    view = finder.findRequiredView(source, R.id.rd2, "field 'rd2' and method 'onClick'");
    target.rd2 = (RadioButton) view;
    // All three listeners forward to the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rd3, "field 'rd3' and method 'onClick'");
    target.rd3 = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rd4, "field 'rd4' and method 'onClick'");
    target.rd4 = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frag_root, "field 'fragRoot'");
    target.fragRoot = (FrameLayout) view;
  }

  public static void reset(MainActivity target) {
    target.rd2 = null;
    target.rd3 = null;
    target.rd4 = null;
    target.fragRoot = null;
  }
}
