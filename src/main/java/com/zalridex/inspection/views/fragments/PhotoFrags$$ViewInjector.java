/*
 * Binds the views of an inflated layout to the fields of a PhotoFrags instance and wires its click
 * handling. inject looks up nineteen ids in source through the finder, casts each result to the
 * field's type and stores it. It also gives four of those views a listener that forwards the click
 * to the single PhotoFrags.onClick method, which then switches on the view id. reset sets all
 * nineteen fields back to null, undoing what inject stored.
 */
package com.zalridex.inspection.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.zalridex.shangapp.R;

// Generated code from Butter Knife. Do not modify!
public class PhotoFrags$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it, and one local view is reused for
   * every lookup. findRequiredView fails if the id is absent from source, and the description
   * string names the field (and handler) in that failure. A layout missing any of these ids
   * therefore stops injection at that lookup, with the earlier fields already set.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalridex.inspection.views.fragments.PhotoFrags target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = (TextView) view;
    // The same listener shape repeats for tv_close, play_voice and iv_tack_pic. Each passes the
    // clicked view through, so target.onClick can tell the sources apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.input_title, "field 'inputTitle'");
    target.inputTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    // No cast here, or for v1 and v2, because the matching fields are declared as View.
    target.tv1 = view;
    view = finder.findRequiredView(source, R.id.play_voice, "field 'playVoice' and method 'onClick'");
    target.playVoice = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tv_voice_length'");
    target.tv_voice_length = (TextView) view;
    view = finder.findRequiredView(source, R.id.ed_input, "field 'edInput'");
    target.edInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.lst_pic, "field 'lstPic'");
    target.lstPic = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
    target.ivVoice = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_tack_pic, "field 'ivTackPic' and method 'onClick'");
    target.ivTackPic = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
    target.llRecord = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.input_group, "field 'inputGroup'");
    target.inputGroup = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    // Each cast, including this one, throws ClassCastException if the layout declares a different
    // view type under that id.
    target.mapView = (MapView) view;
  }

  /**
   * Clears only the fields; the click listeners set by inject stay on the views themselves. Any
   * PhotoFrags code run after this sees null in every one of these fields until inject runs again.
   */
  public static void reset(com.zalridex.inspection.views.fragments.PhotoFrags target) {
    target.tvLabel = null;
    target.tvSure = null;
    target.tvClose = null;
    target.inputTitle = null;
    target.tv1 = null;
    target.playVoice = null;
    target.tv_voice_length = null;
    target.edInput = null;
    target.v1 = null;
    target.v2 = null;
    target.list = null;
    target.lstPic = null;
    target.ivVoice = null;
    target.ivTackPic = null;
    target.llRecord = null;
    target.inputGroup = null;
    target.spinner = null;
    target.edit = null;
    target.mapView = null;
  }
}
