/*
 * The "mine" tab screen shows either a login prompt or the signed-in user's avatar, nickname and
 * activity value, above three four-column grids of shortcuts. A tap on a grid item is routed by
 * its position to a navigation target, an SDK screen or a web page. Pull-to-refresh, lazyLoad and
 * event code 1 all go through loadData, which asks UserViewModel and TaskViewModel for fresh data.
 * The LiveData observers then redraw the header, bind the push id and set the task-center badge.
 * The views must be built before listeners and observers are attached, because both write to the
 * adapters and the binding.
 */
package com.norvivel.zysx.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.MineItemBean
import com.norvivel.zysx.databinding.FragmentMineBinding
import com.norvivel.zysx.manager.PermissionManager
import com.norvivel.zysx.manager.TodayTaskHolder
import com.norvivel.zysx.sdk.push.PushSdk
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.qrcode.CustomCaptureActivity
import com.norvivel.app.utils.SpProperty
import com.norvivel.app.utils.StatusBarUtils
import com.norvivel.zysx.viewmodel.CooperationLinkViewModel
import com.norvivel.zysx.viewmodel.TaskViewModel
import com.norvivel.zysx.viewmodel.UserViewModel
import com.norvivel.zysx.widget.RefreshLayout
import com.point.jkyd.R
import session.UserSession
import app.route.RouteNavigator
import kt.sdk.KtSdk
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.norvivel.app.utils.ToastUtils
import coil.load

@BindEventBus
class MineFragment : BaseFragment() {

    lateinit var binding: FragmentMineBinding

    /**
     * Index of the task-center entry, the fourth item in initServiceRecyclerView; it must stay in
     * step with that list and with click branch 3.
     */
    private val taskCenterPosition = 3

    private val taskViewModel: TaskViewModel by viewModels()

    val cooperationLinkViewModel: CooperationLinkViewModel by viewModels()

    private val serviceAdapter: MineAdapter by lazy { MineAdapter() }

    private val cooperationAdapter: MineAdapter by lazy { MineAdapter() }

    /**
     * A preference-backed flag that decides whether the cashback grid gets a fourth "shopping
     * rights" cell; event code 11 overwrites it.
     */
    var show_shop_digital by SpProperty("show_shop_digital", false)

    private val myCashbackAdapter: MineAdapter by lazy { MineAdapter() }

    private val userViewModel: UserViewModel by viewModels()

    /**
     * Holds the pending cooperation-link lookup so that a new tap cancels the previous one before
     * starting its own.
     */
    var job: Job? = null

    // 扫码
    private val qrCodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled or failed scan never reaches here, because only RESULT_OK is handled.
            val intent = result.data
            // Null when the scanner returned no data or no text under this key; the value is
            // passed on unchanged.
            val scanResult = intent?.getStringExtra("SCAN_RESULT")
            QrCodeHandler.handleQrResult(scanResult)
        }
    }

    /**
     * Avoids a redundant request: it returns early when the SDK has no registration id yet, or
     * when the session already holds the same id.
     */
    private fun bindPushId() {
        val pushId = PushSdk.getRegistrationId()
        if (pushId.isNullOrEmpty() || pushId == UserSession.getBoundPushId()) {
            return
        }
        userViewModel.bindPushId(pushId)
    }

    private fun initCooperationRecyclerView() {
        val data = mutableListOf(
            MineItemBean(R.mipmap.ic_mine_game, R.string.mine_game),
            MineItemBean(R.mipmap.ic_mine_novel, R.string.mine_novel),
            MineItemBean(R.mipmap.ic_mine_shop, R.string.mine_shop),
            MineItemBean(R.mipmap.ic_mine_travel, R.string.mine_travel),
            MineItemBean(R.mipmap.ic_mine_journey, R.string.mine_journey),
            MineItemBean(R.mipmap.ic_mine_chat, R.string.mine_chat),
            MineItemBean(R.mipmap.ic_mine_video, R.string.mine_video),
            MineItemBean(R.mipmap.ic_mine_life, R.string.mine_life),
            MineItemBean(R.mipmap.ic_mine_welfare, R.string.mine_welfare),
            MineItemBean(R.mipmap.ic_mine_digital_economy, R.string.mine_digital_economy),
            MineItemBean(R.mipmap.ic_mine_token, R.string.mine_token),
            MineItemBean(R.mipmap.ic_mine_healthy, R.string.mine_healthy),
        )
        // The list order defines the click positions: 0 to 2 have fixed routes, and 3 to 11 go
        // through the cooperation-link lookup.
        cooperationAdapter.setNewInstance(data)
        binding.recyclerViewCooperation.adapter = cooperationAdapter
        binding.recyclerViewCooperation.layoutManager = GridLayoutManager(requireContext(), 4)
    }

    private fun initListener() {
        binding.layoutRefresh.setOnRefreshListener { loadData() }
        binding.layoutLogin.setOnClickListener { RouteNavigator.openLogin() }
        binding.ivHeader.setOnClickListener { RouteNavigator.openPersonCenter() }
        binding.tvNickname.setOnClickListener { RouteNavigator.openModifyNickname() }
        binding.layoutActivity.setOnClickListener {
            RouteNavigator.openWeb("https://doc.app.example/active-intro.html")
        }
        binding.ivScan.setOnClickListener {
            // Scanning needs a logged-in session; guests are sent to the login screen instead.
            if (UserSession.isLoggedIn()) {
                startScanQrCode()
            } else {
                RouteNavigator.openLogin()
            }
        }
        binding.ivShare.setOnClickListener { RouteNavigator.openShare() }
        binding.ivCollection.setOnClickListener { RouteNavigator.openCollection() }
        binding.ivSetting.setOnClickListener { RouteNavigator.openSetting() }

        // 服务
        serviceAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // Positions follow the item order in initServiceRecyclerView, so reordering that
                // list silently remaps these actions.
                0 -> startStore() // 我的门店
                1 -> RouteNavigator.openSecurityCenter() // 安全中心
                2 -> RouteNavigator.openAuthCenter() // 认证中心
                3 -> RouteNavigator.openTaskCenter() // 任务中心
                4 -> RouteNavigator.openSystemNotice() // 系统通知
                5 -> {
                    // 意见反馈
                    val url = "https://qiyukf.com/client?k=YOUR_QIYU_APP_KEY&wp=1"
                    RouteNavigator.openWeb(url)
                }

                6 -> RouteNavigator.openPersonCenter() // 个人中心
                // 我的数据包
                7 -> RouteNavigator.openMyDataPacket()
            }
        }

        // 我的返利
        myCashbackAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // 我的收益
                0 -> KtSdk.getInstance().startProfitActivity(activity)
                // 我的订单
                1 -> KtSdk.getInstance().startOrderActivity(activity)
                // 我的钱包
                2 -> KtSdk.getInstance().startWalletActivity(activity)
                // 购物权益
                3 -> RouteNavigator.openShopDigitalFlow()
            }
        }

        // 合作入驻
        cooperationAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // 游戏
                0 -> RouteNavigator.openGame()
                // 小说
                1 -> RouteNavigator.openNovel()
                // 购物
                2 -> (requireActivity() as MainActivity).switchShopTab()
                // 其他
                else -> {
                    // Only the latest tap's lookup survives; rapid taps on different cells do not
                    // open several pages.
                    job?.cancel()
                    job = lifecycleScope.launch {
                        // The state id is the position plus one, so the travel cell at position 3
                        // queries id 4, and the last cell, at position 11, queries 12.
                        val res = cooperationLinkViewModel.getState(position + 1)
                        if (res) {
                            // The same position-plus-one number is substituted into the host
                            // pattern, so the opened page matches the state that was checked.
                            val url = String
                                .format("https://m%s.app.example/", position + 1)
                            RouteNavigator.openWeb(url)
                        } else {
                            ToastUtils.showResId(R.string.not_yet_open)
                        }
                    }
                }
            }
        }
    }

    private fun initMyCashbackRecyclerView() {
        // When the flag is false the grid has only three cells, so click branch 3 in the cashback
        // listener cannot fire.
        val data = if (show_shop_digital) {
            mutableListOf(
                MineItemBean(R.mipmap.ic_proceeds, R.string.my_proceeds), // 我的收益
                MineItemBean(R.mipmap.ic_order, R.string.my_order), // 我的订单
                MineItemBean(R.mipmap.ic_wallet, R.string.my_wallet), // 我的钱包
                MineItemBean(R.mipmap.ic_shop_right, R.string.shop_right) // 购物权益
            )
        } else {
            mutableListOf(
                MineItemBean(R.mipmap.ic_proceeds, R.string.my_proceeds), // 我的收益
                MineItemBean(R.mipmap.ic_order, R.string.my_order), // 我的订单
                MineItemBean(R.mipmap.ic_wallet, R.string.my_wallet) // 我的钱包
            )
        }
        myCashbackAdapter.setNewInstance(data)
        binding.recyclerViewMyCashback.adapter = myCashbackAdapter
        // Each grid uses four columns, so the eight service cells fill two rows and the twelve
        // cooperation cells fill three.
        binding.recyclerViewMyCashback.layoutManager = GridLayoutManager(requireContext(), 4)
    }

    private fun initServiceRecyclerView() {
        val data = mutableListOf(
            MineItemBean(R.mipmap.ic_store, R.string.my_store), // 我的门店
            MineItemBean(R.mipmap.ic_security, R.string.security_center), // 安全中心
            MineItemBean(R.mipmap.ic_auth, R.string.auth_center), // 认证中心
            MineItemBean(R.mipmap.ic_task, R.string.task_center), // 任务中心
            MineItemBean(R.mipmap.ic_system_notice, R.string.system_notice), // 系统通知
            MineItemBean(R.mipmap.ic_feedback, R.string.to_feedback), // 意见反馈
            MineItemBean(R.mipmap.ic_personal_center, R.string.personal_center), // 个人中心
            MineItemBean(R.mipmap.ic_data_packet, R.string.my_data_packet), // 我的数据包
        )
        serviceAdapter.setNewInstance(data)
        binding.recyclerView.adapter = serviceAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
    }

    private fun initView() {
        // Only pull-to-refresh is used on this screen.
        binding.layoutRefresh.setEnableLoadMore(false)
        initServiceRecyclerView()
        initMyCashbackRecyclerView()
        initCooperationRecyclerView()
        // Sets the header for the current session now; onResume applies it again every time the
        // tab comes back.
        setUserView()

        // 版本标签为空时隐藏
        if ("".isEmpty()) {
            binding.tvVersionTag.visibility = View.GONE
        } else {
            binding.tvVersionTag.visibility = View.VISIBLE
            binding.tvVersionTag.text = ""
        }
    }

    private fun loadData() {
        // Guests trigger no requests; setUserView disables refresh for them, so no spinner is left
        // waiting for finishRefresh.
        if (UserSession.isLoggedIn()) {
            userViewModel.getUserInfo()
            taskViewModel.getTodayTask()
        }
    }

    /**
     * The BaseFragment hook for the first load when the tab becomes visible.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setDarkStatusBar(requireActivity())

        // Picks up a login or logout that happened on another screen, for example when returning
        // from the login page.
        setUserView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RefreshLayout {
        // Passing false for attachToParent leaves attaching the root view to the fragment manager.
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters must hold their lists before initListener and the observers run, because
        // setTaskCenterRedPoint indexes into serviceAdapter.data.
        initView()
        initListener()
        observeLiveData()
    }

    private fun observeLiveData() {
        userViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // Runs before the null check so that the spinner stops even when the fetch produced no
            // user info.
            binding.layoutRefresh.finishRefresh()

            if (it == null) return@observe
            setUserView()
            // Done after each successful user-info update, so the push id is bound only once a
            // session has been confirmed.
            bindPushId()
        }

        TodayTaskHolder.todayTaskLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The badge is only updated while the task is unfinished; once finish is not 0, the
            // last count stays shown.
            if (it.finish == 0) {
                setTaskCenterRedPoint(it.packets)
            }
        }
    }

    @Suppress("INVISIBLE_SETTER")
    private fun refreshMyCashbackRecyclerView() {
        val data = if (show_shop_digital) {
            mutableListOf(
                MineItemBean(R.mipmap.ic_proceeds, R.string.my_proceeds), // 我的收益
                MineItemBean(R.mipmap.ic_order, R.string.my_order), // 我的订单
                MineItemBean(R.mipmap.ic_wallet, R.string.my_wallet), // 我的钱包
                MineItemBean(R.mipmap.ic_shop_right, R.string.shop_right) // 购物权益
            )
        } else {
            mutableListOf(
                MineItemBean(R.mipmap.ic_proceeds, R.string.my_proceeds), // 我的收益
                MineItemBean(R.mipmap.ic_order, R.string.my_order), // 我的订单
                MineItemBean(R.mipmap.ic_wallet, R.string.my_wallet) // 我的钱包
            )
        }
        // Replaces the whole list and redraws every cell, because the cell count can change from
        // three to four or back.
        myCashbackAdapter.data = data
        myCashbackAdapter.notifyDataSetChanged()
    }

    /**
     * 设置任务中心红点
     */
    private fun setTaskCenterRedPoint(count: Int) {
        // Changes the model item in place and redraws only that cell; the service list must have
        // at least four items.
        serviceAdapter.data[taskCenterPosition].count = count
        serviceAdapter.notifyItemChanged(taskCenterPosition)
    }

    private fun setUserView() {
        // 已登录
        if (UserSession.isLoggedIn()) {
            binding.layoutRefresh.setEnableRefresh(true)
            binding.layoutUserInfo.visibility = View.VISIBLE
            binding.layoutLogin.visibility = View.GONE

            // With a null profile the header keeps whatever it showed before, and only the
            // visibility changes.
            val profile = UserSession.getUserInfo().user?.profile
            if (profile != null) {
                binding.ivHeader.load(profile.avatar)
                binding.tvNickname.text = profile.nickname
                binding.tvActivity.text = profile.active_num
            }
        } else { // 未登录
            binding.layoutRefresh.setEnableRefresh(false)
            binding.layoutUserInfo.visibility = View.GONE
            binding.layoutLogin.visibility = View.VISIBLE

            // Clears the task-center badge on logout, so a stale count is not shown to a guest.
            setTaskCenterRedPoint(0)
        }
    }

    private fun startScanQrCode() {
        // The callback given to PermissionManager launches the scanner through qrCodeLauncher, so
        // the result comes back to the handler declared above.
        lifecycleScope.launch {
            val activity = requireActivity()

            // 未开启相机权限时弹出提示
            PermissionManager.requestCameraPermission(activity) {
                val intent = Intent(context, CustomCaptureActivity::class.java)
                qrCodeLauncher.launch(intent)
            }
        }
    }

    private fun startStore() {
        // The store needs a logged-in user first, and then the location-permission step before
        // RouteNavigator opens it.
        if (!UserSession.isLoggedIn()) {
            RouteNavigator.openLogin()
        } else {
            lifecycleScope.launch {
                val activity = requireActivity()

                // 判断定位权限是否开启，未开启时弹出提示
                PermissionManager.requestLocationPermission(activity) {
                    RouteNavigator.openStore()
                }
            }
        }
    }

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)

        // Code 3 refreshes only today's task, code 1 does a full reload, and code 11 carries a
        // Boolean payload; the cast throws if data holds anything else.
        if (eventBean.code == 3) {
            taskViewModel.getTodayTask()
        } else if (eventBean.code == 1) {
            loadData()
        } else if (eventBean.code == 11) {
            show_shop_digital = eventBean.data as Boolean
            refreshMyCashbackRecyclerView()
        }
    }
}
