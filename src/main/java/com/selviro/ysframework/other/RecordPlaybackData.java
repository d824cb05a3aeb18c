/*
 * Static LiveData shared across the process for record playback; clear sets all three to null so
 * the next playback starts without old values.
 */
package com.selviro.ysframework.other;

import androidx.lifecycle.MutableLiveData;

/**
 * 训练记录回放的播放进度、状态和速度
 */
public final class RecordPlaybackData {

    public static final MutableLiveData<Integer> playProgress = new MutableLiveData<>();
    public static final MutableLiveData<Integer> playStatus = new MutableLiveData<>();
    public static final MutableLiveData<Integer> playSpeed = new MutableLiveData<>();

    public static void clear() {
        playProgress.setValue(null);
        playStatus.setValue(null);
        playSpeed.setValue(null);
    }
}
