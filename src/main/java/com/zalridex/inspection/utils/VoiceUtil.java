/*
 * Records audio with MediaRecorder and plays audio through one MediaPlayer, reporting player
 * events through two callback interfaces. To play, call setDataSource, wait for onPrepared to pass
 * the duration to the prepare callback, then call playUrl. Completion calls stopCallback and plays
 * an end sound. To record, call startRecordAudio, which returns the output path, and then
 * stopRecordAudio, which plays a record-end sound. Both sounds come from the SoundPoolUtil made in
 * the constructor.
 */
package com.zalridex.inspection.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;

public class VoiceUtil implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Created once in the constructor and reused; setDataSource resets it for each new source.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set by startRecordAudio and used by stopRecordAudio, so stopping must follow a start.
     */
    private MediaRecorder recorder;
    VoiceCallback callback;
    VoicePrepareCallback mPreCallback;
    Handler mHandler = new Handler(Looper.getMainLooper());
    SoundPoolUtil mSoundPoolUtil;
    private Context mCxt;

    /**
     * 设置音频播放路径
     *
     * @param url
     */
    public void setDataSource(final String url) {
        // Runs on a new thread; prepareAsync finishes later through onPrepared, and any exception
        // is only printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepareAsync();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    public VoiceUtil(Context cxt) {
        super();
        try {
            mCxt = cxt;
            // This object is the player's buffering, prepared and completion listener.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnBufferingUpdateListener(this);// 网络流媒体的缓冲监听
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);

            mSoundPoolUtil = new SoundPoolUtil(mCxt);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LXL", "设置播放器出错:" + e);
        }
    }

    public void setCallback(VoiceCallback cb) {
        callback = cb;
    }

    public void setPreCallback(VoicePrepareCallback cb) {
        mPreCallback = cb;
    }

    /**
     * Builds <external storage>/<package>/voices/<current millis>.aac and creates the folder if
     * needed. Two calls in the same millisecond give the same path.
     */
    public static String getVoiceTempFile(Context cxt) {
        // sd卡根目录
        String audioPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator
                + cxt.getPackageName()
                + File.separator
                + "voices" + File.separator;

        String name = System.currentTimeMillis() + ".aac";
        try {
            File file = new File(audioPath);
            // 如果文件不存在
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return audioPath + name;
    }


    /**
     * 开始录音
     */
    public String startRecordAudio(Context cxt) {
        String path = getVoiceTempFile(cxt);

        recorder = new MediaRecorder();
        // MediaRecorder requires this order: audio source, then output format, then encoder and
        // output file, all before prepare().
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);// 设置录制文件的输出格式
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);// 设置音频编码器
        recorder.setOutputFile(path);// 设置生成的录制文件的路径
        try {
            Log.e("LXL", "--------------111");
            recorder.prepare();// 准备
            Log.e("LXL", "--------------222");
            recorder.start();// 开始录制
            Log.e("LXL", "--------------333");
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the recorder is released and null is returned, so callers must check the
            // path.
            recorder.release();
            path = null;
            Log.e("LXL", "录音出错:" + e);
        }
        return path;
    }

    public void stopRecordAudio() {
        try {
            recorder.stop();// 停止录制
            recorder.release();// 释放资源
            // The record-end sound plays only after a stop and release that both succeed.
            playRecordEnd();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            Log.e("LXL", "播放语音出错:" + e);
        }
    }

    /**
     * Starts the player already prepared by setDataSource; it should be called only after
     * onPrepared.
     */
    public void playUrl(String url) {
        mediaPlayer.start();
        if (callback != null) {
            callback.startCallback();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Log.e("LXL", "onBufferingUpdate,percent= " + percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // With no callback set, the end sound is not played either.
        if (callback != null) {
            callback.stopCallback();
            playVoiceEnd();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mPreCallback != null) {
            // Passes the prepared media's duration in milliseconds.
            mPreCallback.onPrepareCallback(mp.getDuration());
        }
    }

    public interface VoiceCallback {
        public void startCallback();

        public void stopCallback();
    }

    public interface VoicePrepareCallback {
        public void onPrepareCallback(int pre);
    }

    private void playVoiceEnd() {
        mSoundPoolUtil.playVoiceEnd();
    }

    private void playRecordEnd() {
        mSoundPoolUtil.playRecordEnd();
    }

}
