/*
 * Hosts an ad fragment and runs a countdown bar that fills while its videos play; once the bar is
 * full, the fragment reports the watch time and lets the user claim a reward. The ad listener
 * keeps each ad's remaining watch time in videoTimeMap and starts, pauses or resumes
 * rewardAnimator. The animator callback advances the bar and, when it fills, switches
 * videoRewardState and asks pointViewModel for a data id. Tapping the bar claims the reward with
 * that id, and onReward resets the state and restarts counting. The remaining short-video task
 * count decides whether the bar is shown.
 */
package com.norvivel.zysx.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.databinding.FragmentVideoBinding
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.app.utils.SignUtils
import com.norvivel.app.utils.StatusBarUtils
import com.norvivel.zysx.viewmodel.PointViewModel
import com.mob.adsdk.AdManager
import com.point.jkyd.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.UserSession
import util.ViewClickBinder

class VideoFragment : BaseFragment() {
    companion object {

        /**
         * Remaining watch time in ms given to an ad id the first time it is shown.
         */
        const val DURATION_VIDEO = 15000L

        const val STATE_INIT = 0

        const val STATE_TO_REWARD = 1

        /**
         * Animated time that equals one full bar: if the bar's max were 100, a value of 15000
         * would add 33 to lastProgress.
         */
        const val PROGRESS_MAX = 45000L
    }

    lateinit var binding: FragmentVideoBinding

    private val pointViewModel: PointViewModel by viewModels()

    /**
     * Epoch seconds, set once on the first onResume and sent with the finish time to
     * finishShotVideo.
     */
    var startTime = 0L

    /**
     * Id returned by finishShotVideo; getReward cannot claim without it.
     */
    private var dataId: String ? = null


    //当前正在观看的视频广告id
    var currentId = ""


    //视频剩余时长倒计时
    val videoTimeMap = mutableMapOf<String, Long>()

    //当前倒计时进度
    private var lastProgress = 0

    //当前视频剩余的时长
    var currentVideoCountdownTime = 0L

    var rewardJob: Job?=null
    var fullCountJob: Job?=null

    /**
     * STATE_INIT while the bar is counting, STATE_TO_REWARD from the moment it fills until
     * onReward runs.
     */
    var videoRewardState = 0



    /**
     * The callback's value is subtracted from the current ad's remaining time, so it is treated as
     * time elapsed in the current run.
     */
    private val rewardAnimator = ProgressAnimator { fraction, value ->
        val progress: Int =
            (value * 1f / PROGRESS_MAX * binding.countdown.max).toInt() + lastProgress
        // The reward path runs only on the tick that crosses max while still in STATE_INIT; every
        // other tick just sets the progress.
        if (binding.countdown.progress < binding.countdown.max
            && progress >= binding.countdown.max && videoRewardState == STATE_INIT
        ) {
            pause()
            binding.countdown.startRedPackShake()
            videoRewardState = STATE_TO_REWARD
            lastProgress = 0

            fullCountJob?.cancel()
            fullCountJob = lifecycleScope.launch {
                val endTime = System.currentTimeMillis() / 1000
                // The signature covers the elapsed seconds between startTime and now.
                val str = SignUtils.signWithTimestamp(endTime - startTime)
                dataId = pointViewModel.finishShotVideo(startTime, endTime,str)
                // With no id there is nothing to claim, so the bar resets as a failed reward.
                if(dataId.isNullOrEmpty()){
                    onReward(false)
                }else{
                    EventBusUtils.post(EventBean(4))
                }

            }
        } else {
            binding.countdown.progress = progress
        }
        // Store what is left for this ad, clamped at zero, so a later show continues from that
        // point.
        val currentTime: Long = currentVideoCountdownTime - value
        videoTimeMap[currentId] = if (currentTime <= 0L) 0L else currentTime
    }


    private val drawVideoListener: AdManager.FragmentAdListener =
        object : AdManager.FragmentAdListener {
            override fun onVideoShow(adId: String?, adType: Int) {
                if (adId.isNullOrEmpty()) {
                    return
                }
                if (!videoTimeMap.containsKey(adId)) {
                    videoTimeMap[adId] = DURATION_VIDEO
                }
                // A new ad carries over the unfinished part of the bar, wrapped by max; while a
                // reward is pending it starts from zero.
                lastProgress = if (videoRewardState == STATE_INIT) {
                    binding.countdown.progress % binding.countdown.max
                } else {
                    0
                }
                // The key is inserted just above when absent, so the lookup returns a value.
                currentVideoCountdownTime = videoTimeMap[adId]!!
                currentId = adId
                rewardAnimator.pause()
            }

            override fun onVideoStart(adId: String?, adType: Int) {
                // Start events for any ad other than the one last shown are ignored.
                if (adId.isNullOrEmpty() || adId != currentId) {
                    return
                }
                if (videoRewardState == STATE_INIT) {
                    startVideoCountdown()
                }
            }

            override fun onVideoComplete(adId: String?, adType: Int) {
                if (adId.isNullOrEmpty() || !videoTimeMap.containsKey(adId)) {
                    return
                }
                rewardAnimator.pause()
                // With zero left, startVideoCountdown skips this ad on later shows.
                videoTimeMap[adId] = 0L
            }

            override fun onVideoPause(adId: String?, adType: Int) {
                rewardAnimator.pause()
            }

            override fun onVideoResume(adId: String?, adType: Int) {
                if (!UserSession.isLogin()) {
                    return
                }
                if (videoRewardState == STATE_INIT) {
                    // A paused run continues from where it stopped; otherwise a new run starts
                    // from the stored remaining time.
                    if (rewardAnimator.isPaused()) {
                        rewardAnimator.resume()
                    } else {
                        startVideoCountdown()
                    }
                }
            }

            override fun onVideoError(adId: String?, adType: Int, code: Int) {
            }

            override fun onError(adId: String?, adType: Int, msg: String?) {
            }
        }

    private fun addDrawVideoFragment() {
        val fragment = AdManager.getInstance()
            .createAdFragment(requireActivity(), "df1", drawVideoListener)
        childFragmentManager.beginTransaction().add(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Hides the bar and stops counting when no short-video tasks remain; a null bean or
     * short_video leaves the bar unchanged.
     */
    private fun checkCountdownView() {
        lifecycleScope.launch {
            val bean = pointViewModel.suspendGetRemainTask()
            bean?.short_video?.let {
                if (it.remaining_count == 0) {
                    rewardAnimator.cancel()
                    binding.countdown.visibility = View.GONE
                } else {
                    binding.countdown.visibility = View.VISIBLE
                    if (!rewardAnimator.isRunning()) {
                        startVideoCountdown()
                    }
                }
            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addDrawVideoFragment()
        initListener()
    }

    /**
     * The task check runs here rather than in onViewCreated.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        checkCountdownView()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(requireActivity())
        // Only the first resume sets the start time, so later resumes keep the original session
        // start.
        if(startTime==0L){
            startTime = System.currentTimeMillis() / 1000
        }
    }

    private fun initListener() {
        ViewClickBinder.bindClick(binding.countdown) {
            getReward()
        }
    }

    private fun getReward() {
        // A claim needs a logged-in user, a shown ad and a full bar.
        if(!UserSession.checkLogin() || currentId.isEmpty() || videoRewardState != STATE_TO_REWARD){
            return
        }
        if(dataId.isNullOrEmpty()){
            onReward(false)
            return
        }

        rewardJob?.cancel()
        rewardJob = lifecycleScope.launch {
            // After a successful claim the task count is fetched again; when none remain, the bar
            // is hidden after a one-second delay.
            if (pointViewModel.getShortVideoReward(dataId!!)) {
                val bean = pointViewModel.suspendGetRemainTask()
                onReward(true)
                if (bean != null) {
                    if (bean.short_video?.remaining_count == 0) {
                        rewardAnimator.cancel()
                        delay(1000)
                        binding.countdown.visibility = View.GONE
                    } else {
                        binding.countdown.visibility = View.VISIBLE
                    }
                }else{
                    binding.countdown.visibility = View.VISIBLE
                }
            }else{
                onReward(false)
            }
        }
    }
    /**
     * Resets to counting from an empty bar, shows the result and restarts the countdown for the
     * current ad.
     */
    private fun onReward(success:Boolean){
        videoRewardState =  STATE_INIT
        binding.countdown.progress = 0
        binding.countdown.showReward(success,1)
        startVideoCountdown()
    }

    /**
     * Runs only when the bar is visible and the current ad has time left; the animator's duration
     * is set to that remaining time, and it is not started for a logged-out user.
     */
    private fun startVideoCountdown() {
        if (binding.countdown.visibility != View.VISIBLE) {
            return
        }
        if (!videoTimeMap.containsKey(currentId)) {
            return
        }
        val duration = videoTimeMap[currentId]
        if (duration == null || duration <= 0L) {
            return
        }
        currentVideoCountdownTime = duration
        rewardAnimator.setDuration(duration)
        if (UserSession.isLogin()) {
            rewardAnimator.start()
        }
    }


}
