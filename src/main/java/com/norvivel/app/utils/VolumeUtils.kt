/*
 * Reads and sets stream volume through AudioManager, using the music stream by default. The
 * service is fetched again on each call.
 */
package com.norvivel.app.utils

import android.content.Context
import android.media.AudioManager
import com.norvivel.zysx.App

/**
 * 音量控制工具类
 */
object VolumeUtils {

    /**
     * 获取最大音量
     */
    fun getMaxVolume(streamType: Int = AudioManager.STREAM_MUSIC): Int {
        val audioManager = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamMaxVolume(streamType)
    }

    /**
     * 获取当前音量
     */
    fun getCurrentVolume(streamType: Int = AudioManager.STREAM_MUSIC): Int {
        val audioManager = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamVolume(streamType)
    }

    /**
     * 设置音量
     */
    fun setVolume(volume: Int, streamType: Int = AudioManager.STREAM_MUSIC, flags: Int = AudioManager.FLAG_SHOW_UI) {
        // Any exception from the audio service is swallowed, so a failed change is silent. The
        // default flag shows the system volume UI.
        try {
            val audioManager = App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.setStreamVolume(streamType, volume, flags)
        } catch (_: Exception) {}
    }
}
