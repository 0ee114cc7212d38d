/*
 * Fragment screen for filing a report: it loads a list of rivers into a spinner and centres a map
 * on a real-time location. It lets the user take photos and hold a button to record one voice
 * clip, then uploads the files and posts the report. onCreateView inflates and injects the views
 * before initValues, initViews and loadData run, since all three touch them. Photo paths, the
 * voice path and the upload result lists are instance state shared by the UI thread and the upload
 * thread, while the map, the location marker and its icon are static and shared by every instance.
 * A single progress dialog is reused for every step, and either outcome of the report clears the
 * collected files.
 */
package com.zalridex.inspection.views.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.LocationMode;
import com.baidu.trace.OnEntityListener;
import com.baidu.trace.TraceLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalridex.inspection.adapters.RecyclerAdapter;
import com.zalridex.inspection.beans.beans2.ReportResponse;
import com.zalridex.inspection.beans.beans2.RiverBean;
import com.zalridex.inspection.beans.beans2.UploadBean;
import com.zalridex.inspection.common.Constants;
import com.zalridex.inspection.net.RemoteService;
import com.zalridex.inspection.net.RequestCallback;
import com.zalridex.inspection.net.RequestParameter;
import com.zalridex.inspection.utils.UploadUtil;
import com.zalridex.inspection.utils.VoiceUtil;
import com.zalridex.inspection.views.activity.UploadSuccessActivity;
import com.zalridex.inspection.views.activity.base.BaseActivity;
import com.zalridex.shangapp.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoFrags extends BaseFragment {

    @InjectView(R.id.tv_label)
    TextView tvLabel;
    @InjectView(R.id.tv_sure)
    TextView tvSure;
    @InjectView(R.id.tv_close)
    TextView tvClose;
    @InjectView(R.id.input_title)
    RelativeLayout inputTitle;
    @InjectView(R.id.tv1)
    View tv1;
    @InjectView(R.id.play_voice)
    ImageView playVoice;
    @InjectView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @InjectView(R.id.ed_input)
    EditText edInput;
    @InjectView(R.id.v1)
    View v1;
    @InjectView(R.id.v2)
    View v2;
    @InjectView(R.id.list)
    RecyclerView list;
    @InjectView(R.id.lst_pic)
    RelativeLayout lstPic;
    @InjectView(R.id.iv_voice)
    ImageView ivVoice;
    @InjectView(R.id.iv_tack_pic)
    ImageView ivTackPic;
    @InjectView(R.id.ll_record)
    LinearLayout llRecord;
    @InjectView(R.id.input_group)
    RelativeLayout inputGroup;
    @InjectView(R.id.spinner)
    Spinner spinner;
    @InjectView(R.id.edit)
    EditText edit;
    @InjectView(R.id.map_view)
    MapView mapView;

    /**
     * This is the same list the spinner adapter wraps, so it is refilled in place rather than
     * replaced; uploadFiles indexes it by the spinner's selected position.
     */
    List<RiverBean> mRivers = new ArrayList<>();
    /**
     * Request code passed to startActivityForResult in takePhoto and matched in onActivityResult.
     */
    public static final int TAKE_PICTURE = 20160801;
    ArrayAdapter<RiverBean> mSpAdapter;
    /**
     * Static, so every instance shares the map of whichever view last ran loadData; seekToLocation
     * and onDestroyView both use it.
     */
    public static BaiduMap mBaiduMap = null;
    private static MarkerOptions locationMarker = null;
    private static BitmapDescriptor bmLocation;
    Activity mActivity;
    /**
     * Set only by seekToLocation, as decimal strings; they stay null until a location arrives.
     */
    String mLat;
    String mLon;
    VoiceUtil mVoiceUtil;
    File mPictureFile;
    AnimationDrawable animationDrawable;
    RecyclerAdapter myAdapter;
    ProgressDialog mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the request callbacks and the upload thread use it to post work
        // back to the UI thread.
        mActivity = getActivity();
        // Inflated with no parent; AutoUtils then scales the tree. ButterKnife.inject must run
        // before the init methods, since they all read the injected fields.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.photo_frag, null);
        AutoUtils.autoSize(view);
        ButterKnife.inject(this, view);
        initValues();
        initViews();
        // loadData assigns mBaiduMap, which the location callback set up in initValues relies on.
        loadData();
        return view;
    }

    private void loadData() {
        // Takes the map from the freshly injected MapView, then requests the river list with no
        // parameters; the dialog shown first is dismissed by either callback on the UI thread.
        mBaiduMap = mapView.getMap();
        mapView.showZoomControls(false);

        RequestCallback endCallBack = new RequestCallback() {
            @Override
            public void onSuccess(final String content) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        if (!TextUtils.isEmpty(content)) {
                            // The body is parsed as a JSON array of RiverBean; an empty body
                            // leaves the current list and spinner unchanged.
                            List<RiverBean> rs = new Gson().fromJson(content,
                                    new TypeToken<ArrayList<RiverBean>>() {
                                    }.getType());
                            // Cleared and refilled rather than reassigned, so the adapter, which
                            // holds this same list, sees the new items after notifyDataSetChanged.
                            mRivers.clear();
                            mRivers.addAll(rs);
                            mSpAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                    }
                });
            }
        };

        showProgressDialog("正在加载河道信息。");
        RemoteService.getInstance().invoke((BaseActivity) getActivity(), "river", null, endCallBack, null);


    }

    private void initValues() {
        // Guarded so one VoiceUtil and its callbacks survive view recreation on the same fragment
        // instance. The callbacks read playVoice and tv_voice_length through the fields, so they
        // reach whatever views were injected most recently.
        if (mVoiceUtil == null) {
            mVoiceUtil = new VoiceUtil(mActivity);
            mVoiceUtil.setPreCallback(new VoiceUtil.VoicePrepareCallback() {
                @Override
                public void onPrepareCallback(int length) {
                    // Rounds up to the next whole multiple of 1000 before dividing: length 1500
                    // gives 2499 / 1000 = 2, 1000 gives 1999 / 1000 = 1, and 0 gives 0, followed
                    // by two single quotes.
                    tv_voice_length.setText((length + 999) / 1000 + "''");
                }
            });
            mVoiceUtil.setCallback(new VoiceUtil.VoiceCallback() {
                @Override
                public void startCallback() {
                    try {
                        // 启动动画
                        animationDrawable = (AnimationDrawable) playVoice.getDrawable();
                        animationDrawable.start();

                    } catch (Exception e) {
                        // Reached if playVoice's drawable is not an AnimationDrawable; the error
                        // is printed and not rethrown.
                        e.printStackTrace();
                    }
                }

                @Override
                public void stopCallback() {
                    try {
                        // If stop arrives before any start, animationDrawable is still null and
                        // the exception is caught below. The image is then reset to play_fram, so
                        // the next startCallback reads that drawable.
                        animationDrawable.stop();
                        playVoice.setImageResource(R.drawable.play_fram);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Replaces the shared static client on every call, so each new view creates its own
        // client; High_Accuracy mode is set before the query.
        Constants.client = new LBSTraceClient(mActivity);
        Constants.client.setLocationMode(LocationMode.High_Accuracy);

        // Asks once for the current location of the entity with this id. Failures are ignored, so
        // the map is not moved and mLat and mLon stay null.
        Constants.client.queryRealtimeLoc(121166L, new OnEntityListener() {
            @Override
            public void onRequestFailedCallback(String s) {
            }

            @Override
            public void onReceiveLocation(TraceLocation location) {
                super.onReceiveLocation(location);
                seekToLocation(location);
            }

        });
    }

    /**
     * Converts the fix to strings by concatenation (for example, latitude 30.5 becomes "30.5"),
     * centres the map on it at zoom level 16, then builds and adds a marker there.
     */
    private void seekToLocation(TraceLocation location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        mLat = "" + latitude;
        mLon = "" + longitude;
        LatLng ll = new LatLng(latitude, longitude);
        MapStatus mMapStatus = new MapStatus.Builder().target(ll).zoom(16).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        initLocationMarker(ll);
        // Each received location adds another overlay; earlier markers are removed only by
        // mBaiduMap.clear in onDestroyView.
        addMarker();

    }

    private void initLocationMarker(LatLng ll) {
        // The icon is decoded once and shared through the static field by every marker and
        // instance.
        if (bmLocation == null) {
            bmLocation = BitmapDescriptorFactory.fromResource(R.mipmap.location);
        }
        // Replaces the static marker options each time, so addMarker draws the latest position.
        locationMarker = new MarkerOptions()
                .position(ll)
                .icon(bmLocation)
                .zIndex(9).draggable(true);
    }

    /**
     * Does nothing until initLocationMarker has run at least once.
     */
    public void addMarker() {
        if (locationMarker != null) {
            mBaiduMap.addOverlay(locationMarker);
        }
    }

    private void initViews() {
        // The adapter renders each RiverBean through its toString, which is also the name sent as
        // riverName in uploadFiles.
        mSpAdapter = new ArrayAdapter<RiverBean>(getActivity(), R.layout.simple_spinner_item, mRivers);
        mSpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(mSpAdapter);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The staggered manager set here is the one that stays: one row, scrolling horizontally.
        list.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.HORIZONTAL));
        list.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps mPics directly, so adding or clearing paths there, followed by
        // notifyDataSetChanged, updates the strip.
        myAdapter = new RecyclerAdapter(getActivity(), mPics);
        list.setAdapter(myAdapter);

        // Press-and-hold recording: DOWN starts a recording and keeps its path, while UP or CANCEL
        // stops it and shows the play controls only if the path is non-empty and the file exists.
        // Returning true for every event keeps the rest of the gesture coming to this listener.
        // Each new press replaces voicePath, so only the latest clip is kept.
        ivVoice.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("LXL", "onTouch:" + event.getAction());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showMessage("按住录音");
                    llRecord.setVisibility(View.VISIBLE);
                    voicePath = mVoiceUtil.startRecordAudio(mActivity);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // voicePath is null when recording could not start.
                    File file = voicePath == null ? null : new File(voicePath);
                    llRecord.setVisibility(View.GONE);
                    mVoiceUtil.stopRecordAudio();
                    if (!TextUtils.isEmpty(voicePath) && file.exists()) {
                        mVoiceUtil.setDataSource(voicePath);
                        tv_voice_length.setVisibility(View.VISIBLE);
                        playVoice.setVisibility(View.VISIBLE);
                    } else {
                        tv_voice_length.setVisibility(View.GONE);
                        playVoice.setVisibility(View.GONE);
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset every injected view field is null, so anything that touches views after this
        // point sees null; the upload thread and the callbacks do not rely on them.
        ButterKnife.reset(this);
        // Removes all overlays from the static map, including every location marker added by
        // seekToLocation.
        mBaiduMap.clear();
    }

    @Override
    public boolean back() {
        return false;
    }

    @OnClick({R.id.tv_sure, R.id.tv_close, R.id.iv_tack_pic, R.id.play_voice})
    public void onClick(View view) {
        // tv_sure starts the upload, play_voice plays the current recording and iv_tack_pic opens
        // the camera; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_sure:
                uploadFiles();
                break;
            case R.id.play_voice:
                mVoiceUtil.playUrl(voicePath);
                break;
            case R.id.iv_tack_pic:
                takePhoto();
                break;
        }
    }

    /**
     * Resets everything gathered for one report, clearing both the local paths and the results
     * collected by addImgPath and addVoicePath, so the next report starts empty.
     */
    private void cleanCache() {
        mPics.clear();
        voicePath = null;
        mUploadImgPath.clear();
        mUploadVoicePath.clear();

        // Runs before the null check because myAdapter is not an injected field and is not cleared
        // by reset.
        myAdapter.notifyDataSetChanged();

        // The view is gone when a report's answer comes after it was destroyed.
        if (playVoice == null)
            return;
        tv_voice_length.setVisibility(View.GONE);
        playVoice.setVisibility(View.GONE);
    }

    List<UploadBean.ImagesBean> mUploadImgPath = new ArrayList<>();

    /**
     * Appends in call order and ignores null. UploadUtil.uploadFile is given this fragment, so
     * these public methods and uploadError are reachable from it.
     */
    public void addImgPath(UploadBean.ImagesBean bean) {
        if (bean != null)
            mUploadImgPath.add(bean);
    }

    List<UploadBean.AudiosBean> mUploadVoicePath = new ArrayList<>();

    public void addVoicePath(UploadBean.AudiosBean bean) {
        if (bean != null)
            mUploadVoicePath.add(bean);
    }

    /**
     * Path of the latest recording; null until a recording starts, and again after cleanCache.
     */
    String voicePath = null;
    List<String> mPics = new ArrayList<>();

    /**
     * On a new thread, uploads each photo in order, then the voice file if its path is set and the
     * file exists. It then builds the report from the form and posts it to "readily-jobs", with
     * the bean's JSON under the parameter "key". The callback handles both outcomes on the UI
     * thread.
     */
    private void uploadFiles() {
        final UploadBean bean = new UploadBean();
        // Held here, as ButterKnife.reset clears the fields when the view is destroyed (e.g. on
        // rotation) while the upload thread still runs.
        final EditText input = edInput, phone = edit;
        final Spinner river = spinner;
        final RequestCallback endCallBack = new RequestCallback() {
            @Override
            public void onSuccess(final String content) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        cleanCache();
                        Log.e("ins3", "End Record onSuccess:" + content);
                        if (!TextUtils.isEmpty(content)) {
                            // Gson returns null for a body holding the JSON literal null; that
                            // case falls through to the failure toast below, the same as an empty
                            // body.
                            ReportResponse res = new Gson().fromJson(content, ReportResponse.class);
                            if (res != null) {
                                Toast.makeText(mActivity, "上报成功", Toast.LENGTH_SHORT).show();
                                Intent it = new Intent(mActivity, UploadSuccessActivity.class);
                                // The phone number comes from the bean filled on the upload thread
                                // before the request was sent.
                                it.putExtra("tel", bean.getBackPhone());
                                it.putExtra("key", res);
                                mActivity.startActivity(it);
                                return;
                            }
                        }
                        Toast.makeText(mActivity, "上报失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        // Failure clears the gathered files too, so another attempt needs new
                        // photos and a new recording.
                        cleanCache();
                        Toast.makeText(mActivity, "上报失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };

        new Thread() {
            @Override
            public void run() {
                // Each photo updates the shared dialog with its 1-based index before its upload
                // call; the second of three shows index 2.
                if (mPics != null && mPics.size() > 0) {
                    for (int i = 0; i < mPics.size(); i++) {
                        showProgressDialog("正在上传第" + (i + 1) + "张照片...");
                        UploadUtil.uploadFile(PhotoFrags.this, new File(mPics.get(i)), true);
                    }
                }

                if (!TextUtils.isEmpty(voicePath)) {
                    File voiceFile = new File(voicePath);
                    if (voiceFile.exists()) {
                        showProgressDialog("正在上传语音...");
                        UploadUtil.uploadFile(PhotoFrags.this, voiceFile, false);
                    }
                }

                // The bean is filled only after every upload call has returned, so anything added
                // through addImgPath or addVoicePath by then goes into the report.
                bean.setContent(input.getText().toString());
                bean.setImages(mUploadImgPath);
                bean.setAudios(mUploadVoicePath);
                // Both river fields fall back to an empty string when nothing is selected, as when
                // the river list never loaded; otherwise the id comes from mRivers at the selected
                // position.
                bean.setRiverName(river.getSelectedItem() != null ? river.getSelectedItem().toString() : "");
                bean.setRiverId(river.getSelectedItem() != null ? ("" + mRivers.get(river.getSelectedItemPosition()).getId()) : "");
                bean.setBackPhone(phone.getText().toString());
                bean.setLatitude(mLat);
                bean.setLongitude(mLon);

                List<RequestParameter> params = new ArrayList<RequestParameter>();
                RequestParameter p1 = new RequestParameter("key", bean.getGson());
                params.add(p1);
                RemoteService.getInstance().invoke((BaseActivity) mActivity, "readily-jobs", params, endCallBack, null);
            }
        }.start();

    }

    /**
     * Callable from the upload thread because the work is posted to the UI thread. One dialog is
     * created lazily and afterwards only has its message changed, so successive steps reuse it. It
     * cannot be cancelled by touch or back, so in this class only dismissProgressDialog closes it.
     * An empty or null message falls back to a default text.
     */
    public void showProgressDialog(final String finalmsg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String msg = finalmsg;
                if (TextUtils.isEmpty(msg)) {
                    msg = "正在上报信息...";
                }

                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(mActivity);
                    mProgressDialog.setMessage(msg);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    mProgressDialog.setCancelable(false);
                } else {
                    mProgressDialog.setMessage(msg);
                }

                // Exceptions from show are printed and not rethrown.
                try {
                    mProgressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Creates an empty file at the external storage root, under the package name, a pics folder
     * and the current millis with .png, making the folders first. Its file URI goes in
     * EXTRA_OUTPUT so the camera writes the full image there. mPictureFile is replaced on each
     * call, so onActivityResult handles only the latest capture. An IOException is printed and the
     * camera is not opened.
     */
    private void takePhoto() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//action is capture
            mPictureFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getActivity().getPackageName() + File.separator + "pics" + File.separator + System.currentTimeMillis() + ".png");
            File dir = mPictureFile.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!mPictureFile.exists()) {
                mPictureFile.createNewFile();
            }
            mPictureUri = Uri.fromFile(mPictureFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPictureUri);
            startActivityForResult(intent, TAKE_PICTURE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Uri mPictureUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE) {
            // The capture is shrunk to roughly 600x800 and rewritten over the same path before the
            // path is added to the list; a cancelled capture leaves only the empty file made for it.
            if (resultCode == Activity.RESULT_OK && mPictureFile != null && mPictureFile.exists()) {
                String filePath = mPictureFile.getAbsolutePath();
                Bitmap bitmap = compressBySize(filePath, 600, 800);
                saveFile(bitmap, filePath);
                // The stored path is the same file, now holding the shrunk image.
                mPics.add(mPictureFile.getAbsolutePath());
                myAdapter.notifyDataSetChanged();
            } else {
                Log.e("PIC", "-1-1-11-1-");
            }
        }
    }

    /**
     * Reads only the dimensions first, then decodes with one sample size taken from the larger of
     * the two ceiling ratios. A 3000x4000 image gives ratios 5 and 5, so inSampleSize is 5. A
     * 2000x1000 image gives ceil(3.33) = 4 and ceil(1.25) = 2, so 4. An image within 600x800 gives
     * 1 and 1 and is decoded at full size.
     */
    public Bitmap compressBySize(String pathName, int targetWidth,
                                 int targetHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        float imgWidth = opts.outWidth;
        float imgHeight = opts.outHeight;
        int widthRatio = (int) Math.ceil(imgWidth / targetWidth);
        int heightRatio = (int) Math.ceil(imgHeight / targetHeight);
        opts.inSampleSize = 1;
        if (widthRatio > 1 || heightRatio > 1) {
            if (widthRatio > heightRatio)
                opts.inSampleSize = widthRatio;
            else
                opts.inSampleSize = heightRatio;
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, opts);
    }
    /**
     * Deletes any file at the path, then writes the bitmap there as JPEG at quality 100, whatever
     * the name's extension.
     */
    public void saveFile(Bitmap bm, String fileName) {
        try {
            File dirFile = new File(fileName);
            if(dirFile.exists()){
                dirFile.delete();
            }
            File myCaptureFile = new File(fileName);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the dialog; it does not stop the upload thread, which shows the dialog again at
     * its next step.
     */
    public void uploadError() {
        dismissProgressDialog();
    }

    /**
     * Checks isShowing, so repeated calls do nothing extra; the dialog object is kept for reuse by
     * showProgressDialog.
     */
    public void dismissProgressDialog() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
