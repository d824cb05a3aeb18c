/*
 * Wraps a single-stream SoundPool in a singleton that preloads a fixed list of raw sound resources
 * and plays them by resource id. init must be called once to load the sounds. play maps a resource
 * id to a sound id by its position in the list and keeps the returned stream id, so stop and pause
 * act only on the most recent playback.
 */
package com.selviro.ysframework.other;

import android.media.SoundPool;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.selviro.ysframework.R;

import java.util.ArrayList;
import java.util.List;

public class SoundUtils {
    private static SoundUtils instance;
    private SoundPool mSoundPool;

    private int mSoundId, mPlayId;
    private int mRawId;
    private List<Integer> mRawIdList = new ArrayList<>();


    public static SoundUtils getInstance() {
        if (instance == null) {
            instance = new SoundUtils();
        }
        return instance;
    }

    private SoundUtils() {
        // With one stream allowed, SoundPool stops the current sound when another must play.
        mSoundPool = new SoundPool.Builder().setMaxStreams(1).build();
        mRawIdList.add(R.raw.ble_connect_success);
        mRawIdList.add(R.raw.ble_disconnect);
        mRawIdList.add(R.raw.drill_start);
        mRawIdList.add(R.raw.drill_end);
        mRawIdList.add(R.raw.cure_start);
        mRawIdList.add(R.raw.cure_end);
        mRawIdList.add(R.raw.leak);
        mRawIdList.add(R.raw.electrode_drop);
        mRawIdList.add(R.raw.countdown);
        mRawIdList.add(R.raw.frag);
        mRawIdList.add(R.raw.relax);
        mRawIdList.add(R.raw.quick_shirk);
        mRawIdList.add(R.raw.evaluate_start);
        mRawIdList.add(R.raw.evaluate_end);
        mRawIdList.add(R.raw.cough);
        mRawIdList.add(R.raw.rest);
        mRawIdList.add(R.raw.training_bg_p);
        mRawIdList.add(R.raw.quick_shirk_relax);
        mRawIdList.add(R.raw.stress_error);
        mRawIdList.add(R.raw.drill_agaiin);
        mRawIdList.add(R.raw.drill_pause);
    }

    public void init() {
        //音频加载到内存
        for (Integer item : mRawIdList) {
            // The ids returned by load are not kept. getRawId relies on them being 1, 2, 3 and so
            // on, in this list order.
            mSoundPool.load(Utils.getApp(), item, 1);
        }
    }

    public void play(int mRawId) {
        play(mRawId, false);
    }

    public void play(int mRawId, boolean isLoop) {
        this.mRawId = mRawId;
        mSoundId = getRawId(mRawId);
        // A loop value of -1 repeats forever and 0 plays once; setLoop applies the same setting
        // again to the returned stream.
        mPlayId = mSoundPool.play(getRawId(mRawId), 1, 1, 0, isLoop ? -1 : 0, 1);
        mSoundPool.setLoop(mPlayId, isLoop ? -1 : 0);
    }

    public void stop() {
        try {
            if (mSoundPool != null) {
                mSoundPool.stop(mPlayId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        try {
            if (mSoundPool != null) {
                mSoundPool.pause(mPlayId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getRawId(int rawId) {
        // The list position plus one gives the sound id, so ble_connect_success gives 1 and
        // drill_start gives 3. An id not in the list gives -1 + 1 = 0, which is not a loaded
        // sound.
        int index = mRawIdList.indexOf(rawId) + 1;
        LogUtils.d("Sound getRawId", rawId, index);
        return index;
    }

    /**
     * Returns the resource id given to the last play call, not the SoundPool sound id.
     */
    public int getLastRawId() {
        return mRawId;
    }
}
