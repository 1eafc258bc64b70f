/*
 * Runs a frame clock on the main thread: each handler message adds the wall time since the last
 * frame to progress, clamps it to duration, schedules the next frame unless paused or done, and
 * then reports fraction and elapsed milliseconds to the listener. Set duration before start; pause
 * and resume keep progress, while cancel ends it for good.
 */
package com.norvivel.zysx.ui.video

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class ProgressAnimator(private val updateListener: ProgressAnimator.(Float, Long) -> Unit) {

    companion object {
        /**
         * Integer division gives 16 ms between frames.
         */
        private const val FRAME_DELTA = 1000 / 60 // 60FPS
        private const val MSG_WHAT = 1;
    }


    private var progress = 0L // 当前已经进行到的进度

    private val handler: Handler

    private var paused = false

    private var lastFrameTime = 0L
    private var destroyed = false
    private var duration = 0L;
    init {
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val currentFrameTime = System.currentTimeMillis()
                val deltaTime = currentFrameTime - lastFrameTime // 经过的时间
                progress += deltaTime

                // Clamping makes the last callback report exactly duration (fraction 1.0), and no
                // further frame is scheduled after it.
                if (progress > duration) {
                    progress = duration
                }

                if (!isPaused() && progress < duration) {
                    sendEmptyMessageDelayed(MSG_WHAT, FRAME_DELTA.toLong())
                    lastFrameTime = System.currentTimeMillis()
                }

                val fraction = fractionOf(progress) // 百分比

                updateListener(this@ProgressAnimator, fraction, progress)
            }
        }
    }

    fun isRunning(): Boolean {
        return handler.hasMessages(MSG_WHAT)
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun getDuration(): Long {
        return duration
    }


    fun start() {
        if (destroyed) return
        // A zero duration is refused, which keeps fractionOf from dividing by zero.
        if (duration <= 0) return

        progress = 0L
        paused = false

        if (!handler.hasMessages(MSG_WHAT)) {
            handler.sendEmptyMessage(MSG_WHAT)
            lastFrameTime = System.currentTimeMillis()
        }
    }

    fun isPaused(): Boolean {
        return paused
    }

    fun cancel() {
        // Once this is set, start and resume return early, so the instance cannot run again.
        destroyed = true
        paused = true
        handler.removeMessages(MSG_WHAT)
    }

    fun pause() {
        paused = true
        handler.removeMessages(MSG_WHAT)
    }

    fun resume() {
        if (destroyed) return
        paused = false

        if (!handler.hasMessages(MSG_WHAT)) {
            handler.sendEmptyMessage(MSG_WHAT)
            // The timestamp is taken here so time spent paused is not added to progress on the
            // first resumed frame.
            lastFrameTime = System.currentTimeMillis()
        }
    }

    /**
     * For example, duration 2000 and progress 500 give 0.25.
     */
    fun fractionOf(progress: Long) = progress * 1.0f / duration
}
