package com.norvivel.zysx.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvivel.zysx.databinding.ViewCountdownVideoBinding
import com.point.jkyd.R

/**
 * The red pack of the video tab: its ring fills with [progress] up to [max]; when full the pack
 * shakes until the reward is shown.
 */
class VideoCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = ViewCountdownVideoBinding.inflate(LayoutInflater.from(context), this)
    private var shakeAnimator: ObjectAnimator? = null

    var max: Int = 100
        set(value) {
            field = value
            binding.progress.max = value.toFloat()
        }

    var progress: Int = 0
        set(value) {
            field = value
            binding.progress.setProgress((value % (max + 1)).toFloat())
        }

    init {
        binding.progress.max = max.toFloat()
    }

    fun startRedPackShake() {
        shakeAnimator?.cancel()
        shakeAnimator = ObjectAnimator.ofFloat(binding.ivRedPack, "rotation", -20f, 20f).apply {
            duration = 150
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    // The endless shake is paused while detached, so it does not hold the view, and goes on when
    // the view is attached again.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shakeAnimator?.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shakeAnimator?.pause()
    }

    /** Stops the shake; on success shows the reward for a second. */
    fun showReward(success: Boolean, data: Any) {
        shakeAnimator?.cancel()
        shakeAnimator = null
        binding.ivRedPack.rotation = 0f
        if (!success) return
        binding.tvReward.text = context.getString(R.string.add_stub, data.toString())
        binding.tvReward.visibility = View.VISIBLE
        binding.tvReward.postDelayed({ binding.tvReward.visibility = View.GONE }, 1000)
    }
}
