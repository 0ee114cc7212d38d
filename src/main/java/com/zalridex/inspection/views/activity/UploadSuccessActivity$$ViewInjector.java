/*
 * Binds UploadSuccessActivity's thirteen view fields from a view source, casting each to its field
 * type, and sends clicks on the back button and the voice icon to the activity's single onClick;
 * reset sets every one of those fields back to null.
 */
package com.zalridex.inspection.views.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalridex.shangapp.R;

public class UploadSuccessActivity$$ViewInjector {
  /**
   * Lookups run in a fixed order, and each required one fails with its description when the id is
   * missing, so a failure leaves earlier fields set and later ones null.
   */
  public static void inject(ButterKnife.Finder finder, final UploadSuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.input_title, "field 'inputTitle'");
    target.inputTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    // v1 is kept as a plain View, so any view type under that id is accepted without a cast.
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_river, "field 'tvRiver'");
    target.tvRiver = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_thanks, "field 'tvThanks'");
    target.tvThanks = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = (Button) view;
    // Only btnBack and ivVoice get listeners; both forward to onClick, which tells them apart by
    // view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onClick'");
    target.ivVoice = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'rlVoice'");
    target.rlVoice = (RelativeLayout) view;
  }

  /**
   * Clears the references only; the listeners set by inject stay on the views.
   */
  public static void reset(UploadSuccessActivity target) {
    target.tvLabel = null;
    target.inputTitle = null;
    target.v1 = null;
    target.tvNo = null;
    target.tvRiver = null;
    target.tvTel = null;
    target.tvThanks = null;
    target.btnBack = null;
    target.tv_content = null;
    target.list = null;
    target.ivVoice = null;
    target.tvVoiceLength = null;
    target.rlVoice = null;
  }
}
