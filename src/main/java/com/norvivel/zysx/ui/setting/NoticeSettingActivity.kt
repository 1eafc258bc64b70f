/*
 * Shows a notification toggle icon and rows that open the system notification settings or a voice
 * setting screen. Tapping the toggle sends the inverted UserSession.noticeAllowed to
 * AppViewModel.setAllowNotice. Each new allowNoticeLiveData emission then flips that flag and
 * redraws the icon through setNoticeState. onResume re-checks PushSdk.isNotificationEnabled every
 * time the screen returns to the front. While system notifications are off, it shows the service
 * notice views and forces the off icon.
 */
package com.norvivel.zysx.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityNoticeSettingBinding
import com.norvivel.zysx.sdk.push.PushSdk
import com.norvivel.zysx.viewmodel.AppViewModel
import com.point.jkyd.R
import g1.UserSession
import util.bindClick as setOnClickListenerWithLimiter
import app.route.RouteNavigator

/**
 * 通知设置
 */
@Route(path = "/app/noticeSetting")
class NoticeSettingActivity : BaseActivity() {

    lateinit var binding: ActivityNoticeSettingBinding

    /**
     * Obtained through viewModels(), so the view model can outlive a configuration change. Its
     * LiveData may therefore already hold a value when observeLiveData runs.
     */
    private val appViewModel: AppViewModel by viewModels()

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_notice_setting)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeSettingBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        setNoticeState()
        initListener()
        observeLiveData()
    }

    private fun initListener() {
        binding.ivNoticeState.setOnClickListenerWithLimiter {
            // Taps do nothing while system notifications are disabled, so the flag cannot change
            // while onResume shows the off icon.
            if (PushSdk.isNotificationEnabled()) {
                appViewModel.setAllowNotice(!UserSession.noticeAllowed)
            }
        }

        // These three rows open the same settings page. Coming back from it triggers onResume,
        // which re-reads the system state.
        binding.tvNotice.setOnClickListener {
            PushSdk.openNotificationSettings()
        }

        binding.tvVoice.setOnClickListener {
            PushSdk.openNotificationSettings()
        }

        binding.tvVibrate.setOnClickListener {
            PushSdk.openNotificationSettings()

        }

        binding.tvTransferReminder.setOnClickListener {
            RouteNavigator.openVoiceSetting()
        }
    }

    private fun observeLiveData() {
        // This is read before observe because LiveData delivers an already held value to a new
        // observer at once. Without the skip, that replay would flip the flag a second time.
        var skipRedelivery = appViewModel.allowNoticeLiveData.value != null
        appViewModel.allowNoticeLiveData.observe(this) {
            if (skipRedelivery) {
                // A value held before this screen observed was already applied; only refresh.
                skipRedelivery = false
                setNoticeState()
                return@observe
            }
            // The flag is flipped instead of read from the emitted value, so each new emission
            // inverts it exactly once, matching the !noticeAllowed sent in the click handler.
            UserSession.noticeAllowed = !UserSession.noticeAllowed
            setNoticeState()
        }
    }

    override fun onResume() {
        super.onResume()
        if (PushSdk.isNotificationEnabled()) {
            // With system notifications on, the service notice views are hidden and the icon
            // follows the stored flag again.
            binding.layoutServiceNotice.visibility = View.GONE
            binding.tvTitleServiceNotice.visibility = View.GONE
            setNoticeState()
        } else {
            binding.layoutServiceNotice.visibility = View.VISIBLE
            binding.tvTitleServiceNotice.visibility = View.VISIBLE
            // Only the icon is forced off; UserSession.noticeAllowed is left as it was. For
            // example, with the flag true and system notifications off, the off icon shows, and
            // the on icon returns after they are re-enabled.
            binding.ivNoticeState.setImageResource(R.mipmap.ic_notice_off)
        }
    }

    /**
     * This is the one place the icon is derived from UserSession.noticeAllowed. onCreate, the
     * observer and onResume all call it.
     */
    private fun setNoticeState() {
        binding.ivNoticeState.setImageResource(
            if (UserSession.noticeAllowed) R.mipmap.ic_notice_on else R.mipmap.ic_notice_off
        )
    }
}
