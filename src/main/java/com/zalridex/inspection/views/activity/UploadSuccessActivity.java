/*
 * Shows the result of a submitted report: its id, river, the sender's phone number, content, any
 * images in a horizontal list and an optional voice recording. Everything is filled once in
 * initValues from the intent extras "tel" and "key", the latter a ReportResponse. VoiceUtil
 * reports the clip length and start and stop events back through callbacks, which update the
 * length label and run or reset the icon's frame animation. The back button reopens MainActivity
 * with key "100", which makes it select its rd2 tab, and closes this screen.
 */
package com.zalridex.inspection.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalridex.inspection.adapters.NetRecyclerAdapter;
import com.zalridex.inspection.beans.beans2.ReportResponse;
import com.zalridex.inspection.common.Constants;
import com.zalridex.inspection.utils.NetStateUtils;
import com.zalridex.inspection.utils.VoiceUtil;
import com.zalridex.shangapp.R;

public class UploadSuccessActivity extends Activity {

    VoiceUtil voiceUtil;
    @InjectView(R.id.tv_label)
    TextView tvLabel;
    @InjectView(R.id.input_title)
    RelativeLayout inputTitle;
    @InjectView(R.id.v1)
    View v1;
    @InjectView(R.id.tv_no)
    TextView tvNo;
    @InjectView(R.id.tv_river)
    TextView tvRiver;
    @InjectView(R.id.tv_tel)
    TextView tvTel;
    @InjectView(R.id.tv_thanks)
    TextView tvThanks;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tv_content)
    TextView tv_content;
    String phone = "";
    @InjectView(R.id.list)
    RecyclerView list;
    NetRecyclerAdapter myAdapter;
    @InjectView(R.id.iv_voice)
    ImageView ivVoice;
    @InjectView(R.id.tv_voice_length)
    TextView tvVoiceLength;
    @InjectView(R.id.rl_voice)
    RelativeLayout rlVoice;
    /**
     * Frame animation of the voice icon; startCallback reads it again because stopCallback
     * replaces the icon's image.
     */
    AnimationDrawable animationDrawable;
    ReportResponse mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_success);
        ButterKnife.inject(this);
        initValues();
    }

    private void initValues() {
        phone = getIntent().getStringExtra("tel");
        mBean = (ReportResponse) getIntent().getSerializableExtra("key");
        // Concatenating with "" turns a null value into the text "null" instead of failing.
        tvNo.setText(mBean.getId() + "");
        tvRiver.setText(mBean.getRiverName() + "");
        tvTel.setText(phone + "");
        tv_content.setText("反馈内容：" + mBean.getContent());
        String msg = "我们将尽快安排处理。如有必要我们会联系您监督处理，在此期间，您可以在“河道河长--" + mBean.getRiverName() + "--综合治理”栏目下输入上报编号或您的联系电话查看此上报问题的处理进度。";
        tvThanks.setText(msg);
        // A null or empty image list hides the list; otherwise the images are shown in one
        // horizontally scrolling row.
        if (mBean.getImages() == null
                || mBean.getImages().size() <= 0) {
            list.setVisibility(View.GONE);
        } else {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            list.setItemAnimator(new DefaultItemAnimator());
            myAdapter = new NetRecyclerAdapter(this, mBean.getImages());
            list.setAdapter(myAdapter);
            list.setVisibility(View.VISIBLE);
        }
        animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
        voiceUtil = new VoiceUtil(this);
        voiceUtil.setPreCallback(new VoiceUtil.VoicePrepareCallback() {
            @Override
            public void onPrepareCallback(int length) {
                if (tvVoiceLength != null) {
                    // Integer division truncates: a length of 4500 shows as 4''.
                    tvVoiceLength.setText(length / 1000 + "''");
                }
            }
        });
        voiceUtil.setCallback(new VoiceUtil.VoiceCallback() {
            @Override
            public void startCallback() {
                // stopCallback swaps in play_fram with setImageResource, so the earlier
                // AnimationDrawable is no longer the one on screen and must be fetched again.
                animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                animationDrawable.start();
            }

            @Override
            public void stopCallback() {
                animationDrawable.stop();
                ivVoice.setImageResource(R.drawable.play_fram);
            }
        });
        // Only the first audio is used, with its path appended to FILE_SHOW_URL. Any exception
        // here is printed and swallowed; if it is thrown before setVisibility, the voice row keeps
        // the visibility from its layout.
        try {
            if (mBean.getAudios() != null) {
                String url = Constants.FILE_SHOW_URL + mBean.getAudios().get(0).getFilePath();
                voiceUtil.setDataSource(url);
                rlVoice.setVisibility(View.VISIBLE);
            } else {
                rlVoice.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_voice, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_voice:
                try {
                    // Without a connection, a toast is shown and nothing plays.
                    if (!NetStateUtils.isHttpConnected(this)) {
                        Toast.makeText(this, "请连接网络后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(mBean.getAudios().get(0).getFilePath())) {
                        Toast.makeText(this, "语音加载中", Toast.LENGTH_SHORT).show();
                    }
                    voiceUtil.playUrl(mBean.getAudios().get(0).getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.btn_back:
                // MainActivity's onNewIntent selects its rd2 tab when it receives this "100" key;
                // finish removes this screen.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("key", "100");
                startActivity(intent);
                finish();
                break;
        }
    }
}
