package com.norvivel.zysx.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.annotation.BindEventBus
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.databinding.ActivityMainBinding
import com.norvivel.zysx.databinding.LayoutBottomTabBinding
import com.norvivel.zysx.dialog.SystemNoticeDialog
import com.norvivel.zysx.dialog.UpdateDialog
import com.norvivel.zysx.manager.PermissionManager
import com.norvivel.zysx.permission.checkPermissions
import com.norvivel.zysx.sdk.LocationSdk
import com.norvivel.zysx.ui.home.KtHomeFragment
import com.norvivel.zysx.ui.home.NewsFragment
import com.norvivel.zysx.ui.mine.MineFragment
import com.norvivel.zysx.ui.point.PointFragment
import com.norvivel.zysx.ui.video.VideoFragment
import com.norvivel.app.utils.AppInfo
import com.norvivel.app.utils.DensityUtils
import com.norvivel.app.utils.LocationHolder
import com.norvivel.app.utils.SpProperty
import com.norvivel.app.utils.StatusBarUtils
import com.norvivel.app.utils.UrlRedirectResolver
import com.norvivel.zysx.viewmodel.AppViewModel
import com.norvivel.zysx.viewmodel.UserViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.point.jkyd.R
import util.DimenUtils
import util.DrawableUtils
import com.norvivel.app.utils.ToastUtils
import util.ViewClickBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.UserSession

@BindEventBus
@Route(path = "/app/main")
class MainActivity : BaseActivity() {
    private var lastBackPressedTime: Long = 0
    private val appViewModel: AppViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private var latestSystemNoticeId: String by SpProperty("latest_system_notice_id", "")

    private val loginIndexList = intArrayOf(2, 3)

    private val fragments = arrayListOf<Fragment>()
    private val homeFragment by lazy { KtHomeFragment() }

    private val newsFragment by lazy {
        NewsFragment()
    }

    lateinit var binding: ActivityMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        StatusBarUtils.resetStatusBarColor(this)
        StatusBarUtils.setDarkStatusBar(this)
        // This must run before initView, which reads fragments.size for the adapter and the page
        // limit.
        initFragments()
        initView()
        initData()
        observeLiveData()
        startLocation()
    }

    private fun initFragments() {
        // This order must match the index-based icon and text lists and the tab indices used
        // elsewhere.
        fragments.add(homeFragment)
        fragments.add(newsFragment)
        fragments.add(VideoFragment())
        fragments.add(PointFragment())
        fragments.add(MineFragment())
    }

    private fun initView() {
        ViewClickBinder.bind(binding.root)
        binding.viewPager2.run {
            adapter = object :FragmentStateAdapter(this@MainActivity){
                override fun getItemCount() = fragments.size

                override fun createFragment(position: Int) = fragments[position]

            }
            // Swiping is off, so pages change only through the tabs or the switch methods.
            isUserInputEnabled = false
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            // This equals the page count, so every page is kept alive once created.
            offscreenPageLimit = fragments.size
        }
        // 绑定底部tab
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true,false) { tab, position ->
            val tabView = newTabView(position)
            checkLogin(tabView, position)
            tab.customView = tabView

        }.apply { attach() }
        configMiddleTab()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun checkLogin(tabView: View, position: Int) {
        // Positions 2 and 3 need a login. On ACTION_DOWN the listener returns true, consuming the
        // touch so the tab is not selected, unless UserSession.checkLogin() returns true. Other
        // actions return false and pass through.
        if (loginIndexList.contains(position)) {
            tabView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // 处理登录逻辑
                    !UserSession.checkLogin()
                } else {
                    false
                }
            }
        }
    }

    private fun configMiddleTab() {
        // Tab 2 gets a fixed 71x67 dp size with weight 0, so it does not take an equal share of
        // the row. Bottom gravity keeps it aligned with the bottom of the bar.
        binding.tabLayout.getTabAt(2)?.apply {
            (view as LinearLayout).run {
                val params = layoutParams as LinearLayout.LayoutParams
                params.width = DimenUtils.dp(71)
                params.height = DimenUtils.dp(67)
                params.weight = 0F
                params.gravity = Gravity.BOTTOM
                layoutParams = params
            }
        }
    }

    private fun initData() {
        appViewModel.getAppVersion()
        loadAddressJson()
        showSystemNotice()
    }

    private fun loadAddressJson() {
        if (!UserSession.hasLogin()) return
        val areaCode = UserSession.loginInfo().user?.profile?.area_code

        // The address data is fetched only for a logged-in user whose profile has no area code.
        if (!areaCode.isNullOrEmpty()) return

        lifecycleScope.launch { userViewModel.getAddressJson() }
    }


    private fun newTabView(index: Int): View {
        // Index 2 gets a plain image instead of the icon and text layout, so the 0 entries at
        // index 2 in the icon and text lists are never read.
        if (index == 2) {
            return ImageView(this).apply {
                maxHeight = DensityUtils.dp2px(this@MainActivity, 68f)
                maxWidth = DensityUtils.dp2px(this@MainActivity, 68f)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(R.mipmap.ic_watch_video)
            }
        }

        return LayoutBottomTabBinding.inflate(layoutInflater, decorView, false).apply {
            val stateDrawable =
                DrawableUtils.stateListDrawable(this@MainActivity, selectIcon[index], unSelectIcon[index])
            icon.setImageDrawable(stateDrawable)
            text.setText(tabTexts[index])
        }.root
    }

    fun switchNewsTab() {
        binding.viewPager2.setCurrentItem(1, false)
    }

    fun switchShopTab() {
        binding.viewPager2.setCurrentItem(0, false)
    }
    fun switchVideoTab() {
        // With five fragments this is 5 / 2 = 2, the middle video tab. Adding or removing a
        // fragment shifts this index.
        binding.viewPager2.setCurrentItem(fragments.size/2, false)

    }


    private fun observeLiveData() {
        appViewModel.run {
            updateLiveDate.observe(this@MainActivity) {
                if (it == null) return@observe
                if (AppInfo.isUpdateAvailable(it)) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The redirect is resolved off the main thread, and the dialog is shown
                        // only if the resolved URL is non-empty.
                        val url = UrlRedirectResolver.resolveRedirect(it.android_url)
                        it.android_url = url
                        if (it.android_url.isNotEmpty()) {
                            withContext(Dispatchers.Main) { // 确保弹窗在主线程显示
                                UpdateDialog.showUpdateDialog(this@MainActivity, it)
                            }
                        }
                    }

                }
            }
        }

    }

    private fun showSystemNotice() {
        if (!UserSession.hasLogin()) {
            return
        }
        lifecycleScope.launch {
            val noticeList = appViewModel.suspendGetSystemNoticeList()
            if (noticeList.isNullOrEmpty()) {
                return@launch
            }
            // Only the newest notice, at index 0, is checked. Its id is saved only after the
            // dialog is shown, so a failed detail fetch is retried on the next launch.
            if (latestSystemNoticeId != noticeList[0].id) {
                val noticeId = noticeList[0].id
                val bean = appViewModel.suspendGetSystemNoticeDetail(noticeId)
                if (bean != null) {
                    SystemNoticeDialog.showSystemNoticeDialog(this@MainActivity, bean)
                    latestSystemNoticeId = noticeList[0].id
                }
            }
        }
    }

    private val locationSdk =
        LocationSdk(this) {
            if (it != null) {
                LocationHolder.setLocation(it)
            }
        }

    private fun startLocation() {
        lifecycleScope.launch {
            checkPermissions(
                this@MainActivity,
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
            // Location starts only if the location permissions were granted after the request.
            if (PermissionManager.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                locationSdk.startLocation()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // Does not call super, so no state is saved
    }

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        // Code 1 re-runs the address load, which still returns early unless the earlier checks
        // pass.
        if (eventBean.code == 1) {
            loadAddressJson()
        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // lastBackPressedTime starts at 0, so the first press always shows the toast. A second
        // press within 2000 ms exits.
        if (currentTime - lastBackPressedTime > MAX_PRESS_BACK_INTERVAL) {
            ToastUtils.show(R.string.press_again_exit)
            lastBackPressedTime = currentTime
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val MAX_PRESS_BACK_INTERVAL = 2000
        private val selectIcon = listOf(R.mipmap.ic_home_selected, R.mipmap.ic_mall_selected, 0, R.mipmap.ic_point_selected, R.mipmap.ic_mine_selected)
        private val unSelectIcon = listOf(R.mipmap.ic_home_unselected, R.mipmap.ic_mall_unselected, 0, R.mipmap.ic_point_unselected, R.mipmap.ic_mine_unselected)
        private val tabTexts = listOf(R.string.tab_name_home, R.string.news, 0, R.string.tab_name_point, R.string.tab_name_mine)
    }
}
