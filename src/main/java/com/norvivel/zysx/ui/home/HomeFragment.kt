/*
 * Supplies a news tab and a shop tab to the channel pager base and hooks an ad SDK countdown into
 * an article-reading reward. The steps run in order: onRewardCountdown checks the remaining
 * article tasks and records startTime, onRewardRequested finishes the article and stores dataId
 * and the SDK handler, and an event with code 7 then claims the reward and reports it to that
 * handler. The fields startTime, dataId, handler and rewardedUrls carry state between these steps,
 * and each step cancels its previous job so only one of each runs.
 */
package com.norvivel.zysx.ui.home

import ads.core.AdManager
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.base.feeds.ChannelsFragment
import com.norvivel.zysx.bean.ChannelBean
import com.norvivel.zysx.bean.EventBean
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.app.utils.SignUtils
import com.norvivel.app.utils.StatusBarUtils
import com.norvivel.zysx.viewmodel.PointViewModel
import com.norvivel.zysx.widget.NewsCountdownView
import com.mob.newssdk.NewsPortalFragment
import com.point.jkyd.R
import com.shop.kt.KtFragment
import util.DimenUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import session.UserSession

@BindEventBus
class HomeFragment : ChannelsFragment() {

    companion object {
        /**
         * Passed as the second argument of setRewardResult when the claim finishes; the failure
         * path in onRewardRequested passes the same value 1 directly.
         */
        const val REWARD_DATA = 1
    }


    var finishJob: Job? = null

    var queryJob: Job? = null

    var handler: AdManager.RewardCallback? = null

    var startTime: Long = 0

    /**
     * Urls that already earned a reward; onRewardCountdown skips them so one article is not
     * rewarded twice.
     */
    var rewardedUrls: HashSet<String> = HashSet()

    /**
     * Id returned by finishArticle; it is cleared when a new countdown starts and must be
     * non-empty before a reward can be claimed.
     */
    var dataId: String? = ""

    var rewardJob: Job? = null

    private val pointViewModel: PointViewModel by viewModels()

    override fun getChannels(): List<ChannelBean> {

        val newsFragment = NewsPortalFragment.newInstance()
            .let {
                return@let ChannelBean(R.string.news, it)
            }

        val shopFragment = KtFragment()
            .let {
                return@let ChannelBean(R.string.kt_shop, it)
            }

        // The list order fixes the tab indexes, 0 for news and 1 for shop, which switchNewsTab and
        // switchShopTab rely on.
        return listOf(newsFragment, shopFragment)
    }

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        if (eventBean.code == 7) {
            // No article has been finished, or finishArticle returned nothing, so there is nothing
            // to claim.
            if (dataId.isNullOrEmpty()) return
            rewardJob?.cancel()

            rewardJob = lifecycleScope.launch {
                val isRewarded = pointViewModel.getArticleReward(dataId!!)
                if (isRewarded) {
                    EventBusUtils.post(EventBean(4))
                }
                // Reports the result to the handler kept by onRewardRequested; if onAdFailed
                // cleared it, nothing is reported.
                handler?.setRewardResult(isRewarded, REWARD_DATA)
            }
        }
    }

    private fun configNewsCountDown() {
        val newsCountdownParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END
        )
        newsCountdownParams.setMargins(
            0, 0, DimenUtils.dp(8), DimenUtils.dp(8)
        )

        AdManager.getInstance().configureView(
            NewsCountdownView::class.java,
            newsCountdownParams,
            object : AdManager.AdEventHandler {
                override fun onCountdownStart(
                    adCountdown: AdManager.CountdownCallback?,
                    unitId: String?,
                    newsUrl: String?,
                    type: Int
                ) {
                }

                override fun onAdLoaded(unitId: String?, newsUrl: String?, type: Int) {

                }

                override fun onAdFailed(
                    unitId: String?,
                    newsUrl: String?,
                    type: Int,
                ) {
                    // Drops the stored callback so a later claim does not report to it.
                    handler = null
                }

                override fun onRewardCountdown(
                    countdown: AdManager.CountdownCallback?,
                    unitId: String?,
                    newsUrl: String?,
                    type: Int
                ) {
                    if (countdown == null) return
                    if (newsUrl == null) return
                    if (!UserSession.isLogin() == true) return
                    if (rewardedUrls.contains(newsUrl)) return
                    // Only countdown types 1 and 2 take part in the article reward
                    if (1 == type || 2 == type) {
                        // Cancels any earlier remaining-task query so only the latest request can
                        // start a countdown.
                        queryJob?.cancel()
                        queryJob = lifecycleScope.launch {
                            val remainTaskBean =
                                pointViewModel.suspendGetRemainTask()
                            val articleRemainBean = remainTaskBean?.article

                            // The countdown starts only while article tasks remain; with zero
                            // remaining or a null response it never starts.
                            if (articleRemainBean != null && articleRemainBean.remaining_count > 0) {
                                startTime = (System.currentTimeMillis() / 1000)
                                dataId = ""
                                countdown.startCountdown(10, 3, 1)
                            }
                        }
                    }
                }

                override fun onRewardRequested(
                    handler: AdManager.RewardCallback?,
                    unitId: String?,
                    newsUrl: String?,
                    type: Int,
                    extra: Any?
                ) {
                    if (handler == null) return
                    if (newsUrl == null) return
                    // Kept for the later code-7 claim in handleEvent, which reports the final
                    // result through it.
                    this@HomeFragment.handler = handler
                    finishJob?.cancel()
                    finishJob = lifecycleScope.launch {
                        val endTime = (System.currentTimeMillis() / 1000)
                        // Elapsed whole seconds are signed; for example startTime 1000 and endTime
                        // 1012 sign the value 12.
                        val timeToken =
                            SignUtils.signWithTimestamp(endTime - startTime)

                        dataId =
                            pointViewModel.finishArticle(startTime, endTime, timeToken)
                        // An empty id means the article was not accepted, so the failure is
                        // reported at once; otherwise the url is marked rewarded and the result is
                        // reported later from handleEvent.
                        if (dataId.isNullOrEmpty()) handler.setRewardResult(false, 1)
                        else {
                            rewardedUrls.add(newsUrl)
                            EventBusUtils.post(EventBean(6))
                            EventBusUtils.post(EventBean(4))
                        }
                    }
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScrollableMode()
        setTabLayoutWrapContentAndCenter()
        setTabPaddingHorizontal(DimenUtils.dp(30))
        configNewsCountDown()

        view.also {
            it.setPadding(
                0,
                StatusBarUtils.getStatusBarHeight(),
                0,
                0
            )
            it.setBackgroundColor(Color.WHITE)
        }
        // Swipes no longer move between tabs, so the page changes only through tab selection such
        // as selectTabByIndex.
        viewPager2.isUserInputEnabled = false
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setDarkStatusBar(requireActivity())
    }

    fun switchNewsTab() {
        selectTabByIndex(0)
    }

    fun switchShopTab() {
        selectTabByIndex(1)
    }
}
