/*
 * Shows a countdown ad whose progress bar follows the progress callbacks from BaseAdView. An
 * event-bus message with code 6 starts an endlessly repeating shake of the red-pack icon and arms
 * the click handler, which from then on posts an event with code 7. A successful reward result
 * cancels the shake and plays a text pop and a whole-view fade together, then removes the view and
 * resets its look. A failed result removes the view at once. The shake animator is shared by the
 * start, cancel, pause and resume paths, and event-bus registration follows attach and detach.
 */
package com.norvivel.zysx.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import ads.core.BaseAdView
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.databinding.ViewCountdownNewsBinding
import com.point.jkyd.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.bindClick

@BindEventBus
class NewsCountdownView(context: Context) : BaseAdView(context) {

    val binding: ViewCountdownNewsBinding
    /**
     * Stays null until the first code-6 event, and afterwards holds the running shake so a
     * restart, a reward result or attach/detach can cancel, pause or resume it.
     */
    private var shakeAnimator: Animator? = null
    /**
     * Set only by the code-6 event and never cleared, so once armed the click keeps posting.
     */
    private var countdownFinished: Boolean = false

    init {
        FrameLayout.inflate(context, R.layout.view_countdown_news, this)
        binding = ViewCountdownNewsBinding.bind(this)

        bindClick {
            // Clicks before the code-6 event are ignored.
            if (countdownFinished) {
                EventBusUtils.post(EventBean(7))
            }
        }
    }

    override fun onRewardResult(isSuccess: Boolean, data: Any) {
        // Cancelling fires the shake's end listener, which resets rotation and scale before the
        // reward set's start listener shrinks the icon to 0.9 again.
        shakeAnimator?.cancel()
        if (isSuccess) {
            // The reward value is turned into a string and passed into the add_stub format.
            binding.tvReward.text = context.getString(R.string.add_stub, data.toString())
            val animatorSet = AnimatorSet()
            // The text animation runs 1000 ms, and the fade starts at 800 ms and lasts 200 ms, so
            // both end together at 1000 ms.
            animatorSet.playTogether(
                createRewardAnimator(),
                createFadeAnimator()
            )
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.tvReward.visibility = View.VISIBLE
                    binding.ivRedPack.scaleX = 0.9f
                    binding.ivRedPack.scaleY = 0.9f
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                // Restores alpha, text visibility and the icon transform after removal, so a
                // reused instance starts from its default look.
                override fun onAnimationEnd(animation: Animator) {
                    removeFromParent()
                    alpha = 1f
                    binding.tvReward.visibility = View.GONE
                    binding.ivRedPack.rotation = 0f
                    binding.ivRedPack.scaleX = 1f
                    binding.ivRedPack.scaleY = 1f
                }

            })
            animatorSet.start()
        } else {
            removeFromParent()
        }
    }

    override fun onProgressUpdate(progress: Float, countdown: Int) {
        binding.progress.setProgress(progress)
    }

    override fun onDataReady(data: Any) {
        binding.progress.setProgress(0f)
    }

    private fun createFadeAnimator(): Animator {
        // Animates this whole view, not only the reward text.
        val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        animator.interpolator = DecelerateInterpolator()
        animator.startDelay = 800
        animator.duration = 200
        return animator
    }

    private fun createRewardAnimator(): Animator {
        // Lifts the text by 5 pixels while it fades in from 0.1 alpha.
        val translateYProperty = PropertyValuesHolder.ofFloat("translationY", 0f, -5f)
        val alphaProperty = PropertyValuesHolder.ofFloat("alpha", 0.1f, 1f)
        // Goes through TextView.setTextSize(float), which takes sp, so the text grows from 10 sp
        // to 30 sp.
        val textSizeProperty = PropertyValuesHolder.ofFloat("textSize", 10f, 30f)

        val animator =
            ObjectAnimator.ofPropertyValuesHolder(
                binding.tvReward,
                translateYProperty,
                alphaProperty,
                textSizeProperty
            )

        animator.interpolator = DecelerateInterpolator()
        animator.duration = 1000
        return animator
    }

    private fun startShakeAnimation() {
        shakeAnimator?.cancel()
        // Each 150 ms sweep goes from -20 to 20 degrees, and REVERSE mode sweeps back, so one full
        // wobble takes 300 ms.
        val animator = ObjectAnimator.ofFloat(binding.ivRedPack, "rotation", -20f, 20f)
        shakeAnimator = animator
        animator.duration = 150
        // With an infinite repeat the shake never ends by itself. It stops only through cancel(),
        // either here on a restart or in onRewardResult, and is paused while detached.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.addListener(object : Animator.AnimatorListener {
            // The icon stays scaled to 0.9 while it shakes, and the end listener restores 1.0 and
            // zero rotation.
            override fun onAnimationStart(animation: Animator?) {
                binding.ivRedPack.scaleX = 0.9f
                binding.ivRedPack.scaleY = 0.9f
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                binding.ivRedPack.scaleX = 1f
                binding.ivRedPack.scaleY = 1f
                binding.ivRedPack.rotation = 0f
            }

        })
        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Continues a shake paused on detach, and does nothing when no shake was started.
        shakeAnimator?.resume()
        EventBusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shakeAnimator?.pause()
        EventBusUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: EventBean) {
        // Other codes are ignored, and a repeated code 6 restarts the shake from the beginning.
        when (messageEvent.code) {
            6 -> {
                startShakeAnimation()
                countdownFinished = true
            }
        }
    }

}
