/*
 * Plays raw sound resources through one shared SoundPool. loadData must run first to map raw ids
 * to pool sound ids; play, stop and pause then act through that map and the id of the most
 * recently started stream.
 */
package com.selviro.ysframework.utils

import android.content.Context
import android.media.SoundPool
import androidx.annotation.RawRes
import com.i56s.ktlib.utils.LogUtils

object SoundUtils {
    private val mSoundPool: SoundPool by lazy {
        SoundPool.Builder().setMaxStreams(1).build()
    }
    private val mMap: MutableMap<Int, Int> = mutableMapOf()

    var isPlaySound = true

    fun loadData(context: Context) {
        val map = mutableMapOf<Int, Int>()
        listOf(0).forEach {
            map[it] = mSoundPool.load(context, it, 1)
        }
        mMap.putAll(map)
    }

    private var playingId: Int = -1

    fun play(@RawRes rawId: Int, isLoop: Boolean = false) {
        if (!isPlaySound) return
        mMap[rawId]?.let {
            // A loop count of -1 repeats the sound until it is stopped; the returned stream id is
            // kept so that stop and pause can target it.
            playingId = mSoundPool.play(it, 1f, 1f, 0, if (isLoop) -1 else 0, 1f)
        }
    }

    fun stop(@RawRes rawId: Int) {
        mMap[rawId]?.apply {
            if (playingId != -1) mSoundPool.stop(playingId)
        } ?: LogUtils.e("音频播放", "音频ID：$rawId 未加载")
        playingId = -1
    }

    fun pause() {
        try {
            if (playingId != -1) mSoundPool.pause(playingId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun release() {
        mSoundPool.release()
    }
}
