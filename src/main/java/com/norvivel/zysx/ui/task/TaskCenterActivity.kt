/*
 * Runs a daily task screen. It loads today's task and the claim records in parallel and draws a
 * progress ring, status texts and one action button from them. The user earns progress by watching
 * a reward video. A tap runs doTask, which calls applyTask and sometimes needs a web check that
 * answers with event code 10. Then loadRewardVideo shows the video and rewardVideo calls
 * finishTask, and each step sets one of three loading flags through setLoading. setState is the
 * only painter of the button, and it caches the last today/records pair so later repaints need no
 * new request.
 */
package com.norvivel.zysx.ui.task

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.TaskReceiveFeedsBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.bean.TodayTaskBean
import com.norvivel.zysx.bean.VerifyBean
import com.norvivel.zysx.databinding.ActivityTaskCenterBinding
import com.norvivel.zysx.manager.PermissionManager
import com.norvivel.zysx.manager.SpannableTextFactory
import com.norvivel.zysx.permission.checkPermissions
import com.norvivel.zysx.sdk.LocationSdk
import com.norvivel.app.utils.AppInfo
import com.norvivel.app.utils.TimeUtils
import com.norvivel.zysx.viewmodel.TaskViewModel
import com.mob.adsdk.AdManager
import com.point.jkyd.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ToastUtils
import util.ViewClickBinder
import util.hasRecords
import util.keep3
import util.toTimeBean
import util.twoDigits

@BindEventBus
@Route(path = "/app/taskCenter")
class TaskCenterActivity : BaseActivity() {

    lateinit var binding: ActivityTaskCenterBinding

    /**
     * Set only by setState, so it stays null until a load in which both results came back
     * non-null; setLoading and buttonCountDown repaint only once both fields are set.
     */
    private var records: List<TaskReceiveFeedsBean>? = null
    private var todayTaskBean: TodayTaskBean? = null
    /**
     * The three loading flags are read only by setState, where verifying wins over ad loading, ad
     * loading over the countdown, and the countdown over task loading.
     */
    private var adLoading = false
    private var taskLoading = false
    private var verifyLoading = false

    internal val taskViewModel: TaskViewModel by viewModels()

    private val fragment by lazy { TaskChannelsFragment() }
    /**
     * Lazy, so it is computed once when resetTaskCountDown first reads it during initView, and a
     * refresh never restarts it.
     */
    private val remainTime by lazy { TimeUtils.secondsUntilTomorrow() }
    /**
     * Stays empty until the location callback delivers a fix; recordWifiInfo skips the upload
     * while either coordinate is empty.
     */
    private var longitude = ""
    private var latitude = ""
    /**
     * Posted after each load whose records result is non-null, even when the today-task result
     * failed.
     */
    val recordsLiveData = MutableLiveData<List<TaskReceiveFeedsBean>>()

    private var isTodayTaskFinished = false
    private var hasPackets = false
    private var isBtnCounting = false
    /**
     * Each job field holds at most one coroutine of its kind; starting a new one cancels the
     * previous one first.
     */
    private var countDownJob: Job? = null
    private var requestJob: Job? = null
    private var job: Job? = null
    private var rewardVideoJob: Job? = null
    /**
     * Token from applyTask or postApplyTask, passed to the ad load and to finishTask and cleared
     * right after finishTask; an empty value means no video is loaded.
     */
    private var extra = ""
    private var startTime = 0L
    /**
     * A null location leaves the previous coordinates in place.
     */
    private val locationSdk = LocationSdk(this) {
        it?.let {
            longitude = it.longitude.toString()
            latitude = it.latitude.toString()
        }
    }

    companion object {
        const val AD_LOADING = 0
        const val REQUEST_FINISH_TASK_LOADING = 1
        const val REQUEST_VERIFY_LOADING = 2
        const val REWARD_VIDEO_INTERVAL = 5
        /**
         * Ad error codes in this list open the local reward video page instead of showing a toast
         * and starting the countdown.
         */
        val ERROR_CODES = listOf(
            -10013, -30001, -30000, -10006,
            40003, 6000,
            200000, 5004,
        )
    }

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_task_center)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without attaching, so setContentView is what places the root in the window.
        binding = ActivityTaskCenterBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        getTodayTaskAndTaskRecords()
        initListener()
        startLocation()
    }

    /**
     * Disables the button for up to five one-second ticks, showing 5, 4, 3, 2, 1. After about five
     * seconds it repaints from the cached pair. The loop ends early if the task finishes or the
     * packets run out meanwhile.
     */
    private fun buttonCountDown() {
        if (isTodayTaskFinished || !hasPackets) {
            isBtnCounting = false
            countDownJob?.cancel()
            return
        }
        // The earlier countdown is cancelled so that two loops never write the button text at the
        // same time.
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            var count = 5
            while (!isTodayTaskFinished && hasPackets && count >= 1) {
                isBtnCounting = true
                binding.btnDoTask.isEnabled = false
                binding.btnDoTask.text = getString(R.string.second_stub, count)
                delay(1000)
                count--
            }
            // setState leaves the button alone while isBtnCounting is true, so the flag must be
            // cleared before the repaint or the button would stay disabled and still show 1.
            isBtnCounting = false
            todayTaskBean?.let { today ->
                records?.let { record ->
                    setState(today, record)
                }
            }
        }
    }

    private fun doTask() {
        if (isTodayTaskFinished) {
            return
        }
        // With no packets the button reads as an exchange action, and a tap opens the data packet
        // category instead of starting a task.
        if (!hasPackets) {
            RouteNavigator.openDataPacketCategory()
            return
        }
        recordWifiInfo()
        startTime = System.currentTimeMillis()
        // Shares rewardVideoJob with the code-10 handler, so a new tap cancels a pending
        // verification flow and the reverse is also true.
        rewardVideoJob?.cancel()
        rewardVideoJob = lifecycleScope.launch {
            setLoading(REQUEST_VERIFY_LOADING, true)
            when (val result = taskViewModel.applyTask()) {
                is ApiResult.Error -> {
                    // Code 491 leaves the verifying state on. It is cleared by the code-10 event
                    // handler after postApplyTask returns; any other code clears it here.
                    if (result.exception.code == 491) {
                        // 跳转验证界面
                        RouteNavigator.openWebVerify("https://wap.taskapp.example/verify")
                        return@launch
                    }
                    setLoading(REQUEST_VERIFY_LOADING, false)
                    extra = ""
                }

                is ApiResult.Success<String> -> {
                    setLoading(REQUEST_VERIFY_LOADING, false)
                    extra = result.data ?: ""
                }

                else -> {
                    setLoading(REQUEST_VERIFY_LOADING, false)
                    extra = ""
                }
            }
            // An empty token ends the flow here without any ad being loaded.
            if (extra.isEmpty()) {
                return@launch
            }
            loadRewardVideo()
        }
    }

    /**
     * Both requests run at once and both are awaited. The screen is repainted only when both
     * succeed. finishRefresh runs after both awaits, whichever way they ended.
     */
    private fun getTodayTaskAndTaskRecords() {
        requestJob?.cancel()
        requestJob = lifecycleScope.launch {
            val todayTaskResult = async {
                taskViewModel.suspendGetTodayTask()
            }
            val recordsResult = async {
                taskViewModel.suspendGetReceiveList()
            }
            val today = todayTaskResult.await()
            val record = recordsResult.await()
            // If either request returns null, the screen keeps its previous state.
            if (today != null && record != null) {
                setState(today, record)
            }
            if (record != null) {
                recordsLiveData.value = record
            }
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            getTodayTaskAndTaskRecords()
        }
        ViewClickBinder.bindClick(binding.btnDoTask) {
            doTask()
        }
    }

    private fun loadRewardVideo() {
        setLoading(AD_LOADING, true)
        AdManager.getInstance().loadRewardVideoWithTag(
            this@TaskCenterActivity,
            "rv1",
            false,
            extra,
            object : AdManager.RewardListener {
                override fun onAdClick(adID: String?) {
                }

                // Closing the ad starts the countdown, so the button cannot be tapped again
                // straight away.
                override fun onAdClose(adID: String?) {
                    buttonCountDown()
                }

                // onReward and onVideoComplete can both report a reward for the same ad. This flag
                // makes sure rewardVideo runs at most once for each loaded ad, and a null or empty
                // scene is ignored.
                var rewarded = false
                override fun onReward(scene: String?) {
                    if (rewarded || scene.isNullOrEmpty()) {
                        return
                    }
                    rewarded = true
                    rewardVideo(scene)
                }

                override fun onAdLoad(adID: String?) {
                }

                override fun onVideoCached(adID: String?) {
                }

                override fun onVideoComplete(scene: String?) {
                    if (rewarded || scene.isNullOrEmpty()) {
                        return
                    }
                    rewarded = true
                    rewardVideo(scene)
                }

                // The ad-loading state ends when the ad is shown, not when it loads.
                override fun onAdShow(adID: String?) {
                    setLoading(AD_LOADING, false)
                }

                override fun onError(adID: String?, code: Int, msg: String?) {
                    setLoading(AD_LOADING, false)
                    if (ERROR_CODES.contains(code)) {
                        RouteNavigator.openLocalRewardVideo()
                    } else {
                        ToastUtils.show("$msg【$code】")
                        buttonCountDown()
                    }
                }
            }
        )
    }

    /**
     * Uploads the location and Wi-Fi name only when all three values are non-empty.
     */
    private fun recordWifiInfo() {
        val wifi = AppInfo.getWifiSsid()
        if (longitude.isNotEmpty() && latitude.isNotEmpty() && wifi.isNotEmpty()) {
            taskViewModel.recordWifiInfo(longitude, latitude, wifi)
        }
    }

    /**
     * Counts down from the seconds left until tomorrow, once per second. The loop ends after it
     * has shown 1, so the label keeps that last value.
     */
    private fun resetTaskCountDown() {
        lifecycleScope.launch {
            var count = remainTime
            while (count >= 1) {
                val (h, mm, ss) = count.toTimeBean()
                binding.tvRemainTime.text = getString(
                    R.string.reset_task_after,
                    h.twoDigits(),
                    mm.twoDigits(),
                    ss.twoDigits()
                )
                delay(1000L)
                count--
            }
        }
    }

    /**
     * Reports a watched video with the token and scene. A finished task reloads both lists.
     * Otherwise only today's task is fetched again and combined with the cached records.
     */
    private fun rewardVideo(scene: String) {
        job?.cancel()
        job = lifecycleScope.launch {
            setLoading(REQUEST_FINISH_TASK_LOADING, true)
            val result = taskViewModel.finishTask(extra, scene)
            // Cleared at once so the same token is never sent to finishTask twice.
            extra = ""
            // A failed report only clears the waiting state; the screen keeps its old numbers.
            if (result == null) {
                setLoading(REQUEST_FINISH_TASK_LOADING, false)
                return@launch
            }
            if (result.finish == 1) {
                // 任务达标
                ToastUtils.show(R.string.today_task_finish)
                getTodayTaskAndTaskRecords()
                // Runs right after the reload is launched, so the button repaints from the cached
                // pair until the new data arrives.
                setLoading(REQUEST_FINISH_TASK_LOADING, false)
            } else {
                val task = taskViewModel.suspendGetTodayTask()
                setLoading(REQUEST_FINISH_TASK_LOADING, false)
                records?.let { record ->
                    task?.let {
                        setState(task, record)
                    }
                }
            }
        }
    }

    /**
     * Each call sets one flag and repaints at once.
     */
    private fun setLoading(type: Int, loading: Boolean) {
        when (type) {
            AD_LOADING -> {
                adLoading = loading
            }

            REQUEST_FINISH_TASK_LOADING -> {
                taskLoading = loading
            }

            REQUEST_VERIFY_LOADING -> {
                verifyLoading = loading
            }
        }
        // Before the first full load the flags still change, but nothing is drawn.
        if (todayTaskBean != null && records != null) {
            setState(todayTaskBean!!, records!!)
        }
    }

    private fun setState(today: TodayTaskBean, record: List<TaskReceiveFeedsBean>) {
        todayTaskBean = today
        records = record
        val hasRecords = record.hasRecords()
        // The ring shows the share of the task done as a percent: current 3 of total 5 gives 3.0 /
        // 5 × 100 = 60.
        binding.donutProgress.setProgress(today.current * 1.0f / today.total * 100)
        if (today.packets > 0) {
            hasPackets = true
            binding.tvReward.visibility = View.VISIBLE
            binding.tvReward.text = SpannableTextFactory.buildRewardText(
                today.total, today.amount.keep3()
            )
            // 有领取包
            if (verifyLoading) {
                binding.btnDoTask.isEnabled = false
                binding.btnDoTask.text = getString(R.string.verifying)
            } else if (adLoading) {
                binding.btnDoTask.isEnabled = false
                binding.btnDoTask.text = getString(com.meishu.sdk.R.string.loading)
            } else if (!isBtnCounting) {
                if (taskLoading) {
                    binding.btnDoTask.isEnabled = false
                    binding.btnDoTask.text = getString(R.string.please_wait)
                } else {
                    binding.btnDoTask.isEnabled = true
                    binding.btnDoTask.text = getString(R.string.to_finish)
                }
            }
            binding.tvTaskState.text = getString(R.string.status_unfinish)
            binding.tvTaskProgress.text =
                getString(R.string.slash, today.current, today.total)
        } else {
            // No packets remain, so any countdown is stopped and the button is set for good here.
            binding.tvReward.visibility = View.INVISIBLE
            hasPackets = false
            isBtnCounting = false
            countDownJob?.cancel()
            // Records without packets mean today's task is done, and isTodayTaskFinished then
            // blocks doTask and buttonCountDown. With no records, the button leads to the exchange
            // page.
            if (hasRecords) {
                // 已完成任务
                isTodayTaskFinished = true
                binding.btnDoTask.isEnabled = false
                binding.btnDoTask.text = getString(R.string.has_done)
                binding.tvTaskState.text = getString(R.string.has_done)
                binding.tvTaskProgress.text =
                    getString(R.string.slash, 0, 0)
            } else {
                // 无任务
                binding.btnDoTask.isEnabled = true
                binding.btnDoTask.text = getString(R.string.to_exchange)
                binding.tvTaskState.text = getString(R.string.no_tasks)
                binding.tvTaskProgress.text =
                    getString(R.string.slash, 0, 0)
            }
        }
    }

    fun initView() {
        binding.refreshLayout.setEnableLoadMore(false)
        // The ring gets today's task as a percent (setState).
        binding.donutProgress.max = 100f
        resetTaskCountDown()
        // The fragment is added only when the container is empty, so a recreated activity with a
        // restored fragment does not get a second copy.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commitNowAllowingStateLoss()
        }
    }

    private fun startLocation() {
        lifecycleScope.launch {
            // The location permissions are checked only after this call returns, and location
            // starts only if at least one of them was granted.
            checkPermissions(
                this@TaskCenterActivity,
                arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
            if (PermissionManager.hasPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                locationSdk.startLocation()
            }
        }
    }

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        // Code 8 with a true payload reports a reward with the scene "local". Code 3 reloads both
        // lists. Code 10 finishes the web check.
        if (eventBean.code == 8) {
            val data = eventBean.data
            if (data is Boolean && data) {
                rewardVideo("local")
            }
        } else if (eventBean.code == 3) {
            getTodayTaskAndTaskRecords()
        } else if (eventBean.code == 10) {
            // A payload that is not a VerifyBean is ignored, and the verifying state stays on.
            val verifyResult = (eventBean.data as? VerifyBean) ?: return
            rewardVideoJob?.cancel()
            rewardVideoJob = lifecycleScope.launch {
                // Exchanges the check's ticket and randstr for the token, then clears the
                // verifying state that doTask left on. The video is loaded only when the token is
                // non-empty.
                extra = taskViewModel.postApplyTask(
                    verifyResult.ticket,
                    verifyResult.randstr
                )
                setLoading(REQUEST_VERIFY_LOADING, false)
                if (extra.isEmpty()) {
                    return@launch
                }
                loadRewardVideo()
            }
        }
    }
}
