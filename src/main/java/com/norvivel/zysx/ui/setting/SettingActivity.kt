/*
 * Builds the settings screen. onCreate inflates the binding, sets the version label, wires the row
 * click handlers and subscribes to the view model's update result, while onResume shows or hides
 * rows by login state. Tapping the version row asks the view model for the latest version. The
 * observer then either shows a toast that the app is current, or resolves the download URL on an
 * IO coroutine and shows the update dialog on the main thread.
 */
package com.norvivel.zysx.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.app.utils.AppInfo
import com.norvivel.app.utils.UrlRedirectResolver
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivitySettingBinding
import com.norvivel.zysx.dialog.LanguageDialog
import com.norvivel.zysx.dialog.UpdateDialog
import com.norvivel.zysx.viewmodel.AppViewModel
import com.point.jkyd.R
import session.UserSession
import app.route.RouteNavigator
import util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/app/setting")
class SettingActivity : BaseActivity() {

    lateinit var binding: ActivitySettingBinding
    private val appViewModel: AppViewModel by viewModels()

    private fun initListener() {
        binding.layoutAppVersion.setOnClickListener {
            update()
        }

        binding.tvNotice.setOnClickListener {
            RouteNavigator.openNoticeSetting()
        }

        binding.tvClearCache.setOnClickListener {
            ToastUtils.show(R.string.has_cleared)
        }

        binding.tvLanguage.setOnClickListener {
            LanguageDialog.newInstance(this@SettingActivity)
        }

        binding.tvAboutUs.setOnClickListener {
            RouteNavigator.openAboutUs()
        }

        binding.tvLogout.setOnClickListener {
            logout()
        }

    }

    private fun initView() {
        binding.tvAppVersion.text = AppInfo.getVersionName()
    }

    private fun logout() {
        UserSession.clear()
        finish()
    }

    /**
     * Registered once in onCreate, so each later result posted after getAppVersion reaches this
     * observer while the activity is started. A null version is ignored and no toast is shown.
     */
    private fun observeLiveData() {
        appViewModel.updateLiveDate.observe(this) { version ->
            if (version == null) return@observe
            if (AppInfo.isUpdateAvailable(version)) {
                // Prepare the download URL off the main thread, then show the dialog on the main thread
                lifecycleScope.launch(Dispatchers.IO) {
                    // The resolved URL overwrites android_url on the same version object before
                    // the dialog receives it.
                    version.android_url =
                        UrlRedirectResolver.resolveRedirect(version.android_url)
                    // If resolving yields an empty URL, nothing is shown: neither the dialog nor
                    // the latest-version toast.
                    if (version.android_url.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            UpdateDialog.showUpdate(this@SettingActivity, version)
                        }
                    }
                }
            } else {
                ToastUtils.show(R.string.is_latest_version)
            }
        }
    }

    private fun update() {
        appViewModel.getAppVersion()
    }

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_setting)
    }

    /**
     * binding must be assigned before initView and initListener run, because reading the lateinit
     * property earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initListener()
        observeLiveData()
    }

    /**
     * This is checked again on every resume, so the notice and logout rows follow a login or
     * logout done on another screen before returning here.
     */
    override fun onResume() {
        super.onResume()
        if (UserSession.isLogin()) {
            binding.tvNotice.visibility = View.VISIBLE
            binding.tvLogout.visibility = View.VISIBLE
        } else {
            binding.tvNotice.visibility = View.GONE
            binding.tvLogout.visibility = View.GONE
        }
    }

}
