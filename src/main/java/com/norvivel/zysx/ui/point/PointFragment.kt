/*
 * Runs the earning-tasks screen, where four task rows (ad video, short video, article, novel) are
 * filled from remaining-task data that PointViewModel publishes through LiveData. queryData asks
 * the view model for data on lazy load and on pull-to-refresh. The observer stops the refresh
 * spinner, caches the wrapper in bean and redraws each row through setUpItem. Each row button
 * opens a task record once nothing remains and otherwise starts its task. The ad task loads a
 * rewarded video, reports its start and end times with a signature, re-queries on success, and
 * then locks its button for five seconds while isBtnCounting stops setUpItem from redrawing it.
 */
package com.norvivel.zysx.ui.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.RemainTaskBean
import com.norvivel.zysx.bean.RemainTaskWrapperBean
import com.norvivel.zysx.databinding.FragmentPointBinding
import com.norvivel.zysx.dialog.showLoadingDialog
import com.norvivel.zysx.manager.PopupHelper
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.app.utils.SignUtils
import com.norvivel.app.utils.StatusBarUtils
import com.norvivel.zysx.viewmodel.PointViewModel
import com.norvivel.zysx.widget.RefreshLayout
import com.norvivel.zysx.widget.TaskItemView
import com.mob.adsdk.AdManager
import com.point.jkyd.R
import app.route.RouteNavigator
import util.ColorUtils
import util.ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 赚钱
 */
@BindEventBus
class PointFragment : BaseFragment() {
    private val pointViewModel: PointViewModel by viewModels()

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPointBinding

    /**
     * Holds the reward report request; rewardVideo cancels the previous one so only the latest
     * report runs.
     */
    private var job: Job? = null
    /**
     * Holds the ad button countdown; it is replaced on each restart and cancelled by setUpItem
     * once the daily limit is reached.
     */
    private var countDownJob: Job? = null
    /**
     * Stays null until the first LiveData emission, so the start handlers return without doing
     * anything before data arrives.
     */
    var bean: RemainTaskWrapperBean? = null
    var dialog: DialogFragment? = null
    /**
     * Unix time in whole seconds, taken just before the ad loads; rewardVideo measures the viewing
     * duration from it.
     */
    var startTime = 0L//观看视频开始时间
    /**
     * Set only inside the countdown loop; while it is true, setUpItem leaves the ad button alone.
     */
    var isBtnCounting = false//按钮正在倒计时

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        // Only event code 4 is handled here, and it only sets the base class flag.
        if (eventBean.code == 4) {
            isRefreshWhenResume = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RefreshLayout {
        binding = FragmentPointBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the observer both touch binding, so they must run after the view has been
        // inflated.
        initView()
        initListener()
        observeLiveData()
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // The first load happens through the base class's lazyLoad hook, not in onViewCreated.
        queryData()//请求数据
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setDarkStatusBar(requireActivity())
    }

    private fun initView() {
        binding.layoutRefresh.setEnableLoadMore(false)
    }

    private fun initListener() {
        binding.layoutRefresh.setOnRefreshListener {
            // The refresh spinner stops only when the observer receives the next emission and
            // calls finishRefresh.
            lifecycleScope.launch { queryData() }
        }

        binding.ivIntro.setOnClickListener {
            RouteNavigator.openWeb("https://docs.example/g-coin-intro.html")
        }

        binding.ivMenu.setOnClickListener {
            PopupHelper.showPointPopup(requireActivity(), it)
        }

        binding.layoutAd.btn.setOnClickListener {
            startAd()
        }

        binding.layoutVideo.btn.setOnClickListener {
            startVideo()
        }

        binding.layoutArticle.btn.setOnClickListener {
            startArticle()
        }

        binding.layoutNovel.btn.setOnClickListener {
            startNovel()
        }

        binding.btnGame.setOnClickListener {
            RouteNavigator.openGame()
        }
    }

    private fun observeLiveData() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        pointViewModel.remainTaskLiveData.observe(viewLifecycleOwner) {
            binding.layoutRefresh.finishRefresh()
            this.bean = it

            // A null sub-item leaves its row unchanged, because setUpItem returns early on null.
            binding.layoutAd.setUpItem(R.string.ad_browse_stub, bean?.ad_video)
            binding.layoutVideo.setUpItem(R.string.video_count_stub, bean?.short_video)
            binding.layoutArticle.setUpItem(R.string.article_reading_stub, bean?.article)
            binding.layoutNovel.setUpItem(R.string.novel_reading_stub, bean?.story)
        }
    }

    private fun queryData() {
        pointViewModel.getRemainTask()
    }

    private fun startAd() {
        // With nothing remaining, each start handler opens the task record with its own key: "1",
        // "3", "4" or "5".
        val bean = bean?.ad_video ?: return
        if (bean.remaining_count == 0) {
            RouteNavigator.openTaskRecord("1")
            return
        }

        // Dismisses any earlier loading dialog first, so only one dialog is ever tracked in this
        // field.
        dialog?.dismissAllowingStateLoss()
        dialog = showLoadingDialog(requireActivity())

        startTime = System.currentTimeMillis() / 1000
        AdManager.getInstance().loadRewardVideoWithTag(
            requireActivity(),
            "rv2",
            false,
            "",
            object : AdManager.RewardListener {
                // Only a non-empty pid closes the loading dialog and starts the button countdown.
                override fun onAdClose(pid: String?) {
                    if (!pid.isNullOrEmpty()) {
                        dialog?.dismissAllowingStateLoss()
                        buttonCountDown()
                    }
                }

                override fun onReward(pid: String?) {
                    if (!pid.isNullOrEmpty()) {
                        rewardVideo()
                    }
                }

                override fun onError(pid: String?, code: Int, msg: String?) {
                    // Joins the message and the code, e.g. msg "timeout" with code 500 shows
                    // "timeout【500】".
                    val error = "$msg【$code】"
                    ToastUtils.showToast(error)

                    dialog?.dismissAllowingStateLoss()
                    buttonCountDown()
                }

                override fun onAdClick(pid: String?) {

                }

                override fun onAdShow(pid: String?) {

                }

                override fun onAdLoad(pid: String?) {

                }

                override fun onVideoCached(pid: String?) {

                }

                override fun onVideoComplete(pid: String?) {

                }
            })
    }

    private fun rewardVideo() {
        job?.cancel()

        // E.g. startTime 1000 and nowTime 1030 give duration 30, which is signed and sent along
        // with both timestamps.
        job = lifecycleScope.launch {
            val nowTime = System.currentTimeMillis() / 1000
            val duration = nowTime - this@PointFragment.startTime
            val sign = SignUtils.signWithTimestamp(duration)
            // Data is reloaded only when the view model reports a successful finish.
            if (pointViewModel.finishRewardVideo(this@PointFragment.startTime, nowTime, sign)) {
                queryData()
            }
        }
    }

    private fun startVideo() {
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        val bean = bean?.short_video ?: return
        if (bean.remaining_count == 0) {
            RouteNavigator.openTaskRecord("3")
            return
        }

        (requireActivity() as MainActivity).switchVideoTab()
    }

    private fun startArticle() {
        val bean = bean?.article ?: return
        if (bean.remaining_count == 0) {
            RouteNavigator.openTaskRecord("4")
            return
        }

        (requireActivity() as MainActivity).switchNewsTab()
    }

    private fun startNovel() {
        val bean = bean?.story ?: return
        if (bean.remaining_count == 0) {
            RouteNavigator.openTaskRecord("5")
            return
        }

        RouteNavigator.openNovel()
    }

    /**
     * Fills a task row's title, description and button state from its progress.
     */
    private fun TaskItemView.setUpItem(
        @StringRes title: Int,
        bean: RemainTaskBean?,
        check: Boolean = true
    ) {
        // A null bean leaves the title, description and button exactly as they were.
        bean ?: return

        // The title string is formatted with finished and limit counts, e.g. 3 and 10.
        tvTitle.text = getString(
            title,
            bean.finished_count,
            bean.daily_limit_count
        )
        tvDesc.text = getString(
            R.string.add_gcoin_per_time,
            bean.contribute_value
        )

        // For the ad row, reaching the daily limit stops any countdown and clears the flag so the
        // final state is drawn. Otherwise the row's button is skipped while a countdown runs.
        if (this == binding.layoutAd) {//单独处理回退直接设置可点击的情况
            if (bean.finished_count == bean.daily_limit_count) {//如果已经结束，直接终端，不能重新开放
                countDownJob?.cancel()
                isBtnCounting = false
            }

            if (isBtnCounting) return
        }

        // Every call in this class passes the default check of true, so the "not yet open" branch
        // is not reached here.
        btn.isEnabled = check
        if (!check) {
            btn.text = getString(R.string.not_yet_open)
            btn.setBackgroundResource(R.drawable.shape_c4_25)
            btn.setTextColor(ColorUtils.getColor(this@PointFragment, R.color.white))
        } else {
            // With nothing remaining the button offers the reward; otherwise it invites the user
            // to start browsing.
            if (bean.remaining_count == 0) {
                btn.text = getString(R.string.get_reward)
                btn.setBackgroundResource(R.drawable.shape_2781fe_16)
                btn.setTextColor(ColorUtils.getColor(this@PointFragment, R.color.white))
            } else {
                btn.text = getString(R.string.start_browser)
                btn.setBackgroundResource(R.drawable.shape_242781fe_16)
                btn.setTextColor(ColorUtils.getColor(this@PointFragment, R.color.ff3470f1))
            }
        }
    }

    private fun buttonCountDown() {
        val bean = this@PointFragment.bean?.ad_video
        // No countdown runs once the daily limit is reached; a null ad bean still counts down.
        if (bean != null && bean.finished_count == bean.daily_limit_count) {//如果已经结束，直接终端，不能重新开放
            return
        }

        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            var count = 5
            // The check uses count before the decrement and the label shows count + 1, so the
            // button reads 5, 4, 3, 2, 1 for one second each, and the loop exits when the check
            // sees 0.
            while (count-- >= 1) {
                isBtnCounting = true
                binding.layoutAd.btn.isEnabled = false
                binding.layoutAd.btn.setBackgroundResource(R.drawable.shape_e0_25)
                binding.layoutAd.btn.text =
                    getString(R.string.second_stub, count + 1)
                delay(1000)
            }
            // The flag must be cleared before setUpItem, otherwise the early return would leave
            // the button disabled.
            isBtnCounting = false
            binding.layoutAd.setUpItem(R.string.ad_browse_stub, this@PointFragment.bean?.ad_video)
        }
    }
}
