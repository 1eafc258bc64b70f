/*
 * Hosts a news portal as a child fragment and adds a countdown overlay that turns reading an
 * article into a point reward. For a logged-in user on a URL not yet rewarded, the overlay's
 * countdown callback checks the remaining article tasks and starts a countdown, recording
 * startTime. When the overlay then requests the reward, the start and end timestamps are submitted
 * with a signature, and the returned dataId is stored. A later event 7 claims the reward with that
 * dataId and reports the result to the saved handler. The handler, startTime, dataId and
 * rewardedUrls are shared across these callbacks, so the steps must happen in this order.
 */
package com.norvivel.zysx.ui.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ads.core.AdManager
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.databinding.FragmentNovelBinding
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.app.utils.SignUtils
import com.norvivel.app.utils.StatusBarUtils
import com.norvivel.zysx.viewmodel.PointViewModel
import com.norvivel.zysx.widget.NewsCountdownView
import com.mob.newssdk.NewsPortalFragment
import com.point.jkyd.R
import util.DimenUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import session.UserSession

// 新闻
@BindEventBus
class NewsFragment : BaseFragment() {


    /**
     * Lazy, so one portal instance is created on first use in lazyLoad and reused after that.
     */
    private val mFragment: NewsPortalFragment by lazy {
        NewsPortalFragment.newInstance()
    }

    lateinit var binding: FragmentNovelBinding
    private val pointViewModel: PointViewModel by viewModels()


    override fun lazyLoad() {
        super.lazyLoad()
        // The check keeps a second portal from being added when lazyLoad runs again or when the
        // child was restored from saved state. Committing now makes the child visible to
        // findFragmentById at once.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.container, mFragment)
                .commitNowAllowingStateLoss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout = FragmentNovelBinding.inflate(inflater, container, false).apply {
        // Assigned before root is returned, because binding is lateinit and reading it earlier
        // would throw.
        binding = this
    }.root

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setDarkStatusBar(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configNewsCountDown()
    }

    /**
     * Saved in onRewardRequested and cleared in onAdFailed. The event-7 claim uses it to report
     * its result.
     */
    var handler: AdManager.RewardCallback? = null
    var startTime = 0L
    /**
     * Each URL is added only after a finished article is accepted, so it earns a reward at most
     * once per fragment instance.
     */
    var rewardedUrls = HashSet<String>()
    /**
     * Empty means no finished article is waiting to be claimed. Event 7 ignores a null or empty
     * value.
     */
    var dataId: String? = ""

    /**
     * Each job is cancelled before it is relaunched, so only the latest request at each stage
     * runs.
     */
    var queryJob: Job? = null
    var finishJob: Job? = null
    var rewardJob: Job? = null

    companion object{
        const val REWARD_DATA = 1
    }

    private fun configNewsCountDown() {
        //配置新闻承接页的倒计时按钮，用于上报并获取奖励
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.BOTTOM
        ).apply {
            // Places the overlay 8dp in from the end and bottom edges.
            setMargins(0, 0, DimenUtils.dpToPx(8), DimenUtils.dpToPx(8))
        }


        AdManager.getInstance().configureView(
            NewsCountdownView::class.java,
            params,
            object : AdManager.AdEventHandler {
                override fun onAdFailed(adType: String?, url: String?, statusCode: Int) {
                    // Later claims still run but have no handler to report to.
                    handler = null
                }

                override fun onRewardCountdown(
                    callback: AdManager.CountdownCallback?, adType: String?,
                    url: String?, currentSeconds: Int
                ) {
                        // Both seconds 2 and 1 can pass this check. On the second tick, the
                        // earlier queryJob is cancelled so that only one task query runs.
                        if (callback != null && url != null && UserSession.isLoggedIn() &&
                        !rewardedUrls.contains(url) //防止重复请求
                        && (1 == currentSeconds || 2 == currentSeconds)
                        ) {

                        queryJob?.cancel()
                        queryJob = lifecycleScope.launch {
                            // A null result, a missing article or zero remaining tasks means no
                            // countdown starts.
                            pointViewModel.suspendGetRemainTask()?.article?.apply {
                                    if (remaining_count > 0) {
                                        //请求开始倒计时
                                        startTime = System.currentTimeMillis() / 1000
                                        dataId = ""
                                        callback.startCountdown(10, 3, 1)
                                    }
                            }
                        }





                    }
                }

                override fun onRewardRequested(
                    handler: AdManager.RewardCallback?, adType: String?,
                    url: String?, duration: Int, eventData: Any?
                ) {
                    if (handler != null && url != null) {
                        this@NewsFragment.handler = handler
                        finishJob?.cancel()
                        finishJob = lifecycleScope.launch {
                            val endTimestamp = System.currentTimeMillis() / 1000
                            // The signature covers the elapsed seconds. For example, a start of
                            // 1000 and an end of 1012 signs 12.
                            val sign = SignUtils.signWithTimestamp(endTimestamp - startTime)
                            dataId = pointViewModel.finishArticle(startTime, endTimestamp, sign)
                            // Only failure is reported here. A success waits for event 7 to report
                            // its result.
                            if (dataId.isNullOrEmpty()) {
                                handler.setRewardResult(false, 1)
                            }else{
                                // A failed URL is not recorded, so it can be tried again.
                                rewardedUrls.add(url)
                                EventBusUtils.post(
                                    EventBean(
                                        6
                                    )
                                )
                                EventBusUtils.post(EventBean(4))
                            }
                        }

                    }
                }

                override fun onAdLoaded(adType: String?, url: String?, statusCode: Int) {
                }

                override fun onCountdownStart(
                    callback: AdManager.CountdownCallback?, adType: String?,
                    url: String?, duration: Int
                ) {
                }
            })
    }

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        when (eventBean.code) {
            7 -> {
                // Copied to a local so the claim uses the value at event time, even if a new
                // countdown resets dataId.
                val data = dataId
                if (data.isNullOrEmpty()) {
                    return
                }
                rewardJob?.cancel()
                rewardJob = lifecycleScope.launch {
                    val success = pointViewModel.getArticleReward(data)
                    if (success){
                        EventBusUtils.post(EventBean(4))
                    }
                    // Reported whether or not the claim succeeded. Nothing is reported if the
                    // handler was cleared.
                    handler?.setRewardResult(
                        success,
                        REWARD_DATA
                    )

                }

            }
        }
    }

}
