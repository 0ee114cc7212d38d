/*
 * Preloads two short raw sounds into a SoundPool that plays at most two at once, and replays them
 * by the fixed ids 1 and 2. On Lollipop and later the pool is built with attributes on the music
 * stream. Older devices use the legacy constructor on the system stream.
 */
package com.zalridex.inspection.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.zalridex.shangapp.R;

import java.util.HashMap;

public class SoundPoolUtil {
    private SoundPool mSoundPool;
    private HashMap<Integer, Integer> soundID = new HashMap<Integer, Integer>();
    private Context mCxt;

    public SoundPoolUtil(Context cxt) {
        mCxt = cxt;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //同时最多播放的声音数
            builder.setMaxStreams(2);
            //传入音频的属性
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            mSoundPool = builder.build();
        }else{
            // Legacy constructor: two streams, the system stream type, and a sample-rate quality
            // argument.
            mSoundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        }
        soundID.put(1, mSoundPool.load(mCxt, R.raw.player_end, 1));//播放结束声音
        soundID.put(2, mSoundPool.load(mCxt, R.raw.recoder_end, 2));//录音声音
    }

    public void playVoiceEnd() {
        // Plays at full volume on both channels, with priority 0, no loop and normal rate.
        mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
    }

    public void playRecordEnd() {
        mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
    }
}
