/*
 * Shows whether four reminder conditions hold (voice reminders, system notices, push notifications
 * and a non-zero volume) and offers one button that either tries to enable them or turns the two
 * server-side switches off. checkState repaints each row and counts failing conditions in fixSize
 * on every resume and after each server call returns. The button reads that count to choose
 * quickOpen or quickClose. Server toggles run in lifecycleScope through AppViewModel and write the
 * returned state into UserSession.
 */
package com.norvivel.zysx.ui.voice

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityVoiceSettingBinding
import com.norvivel.zysx.sdk.push.PushSdk
import com.norvivel.app.utils.StatusBarUtils
import com.norvivel.app.utils.VolumeUtils
import com.norvivel.zysx.viewmodel.AppViewModel
import com.point.jkyd.R
import util.ColorUtils
import util.bindClick
import kotlinx.coroutines.launch
import session.UserSession

@Route(path = "/app/voiceSetting")
class VoiceSettingActivity : BaseActivity() {

    lateinit var binding: ActivityVoiceSettingBinding

    private val appViewModel: AppViewModel by viewModels()

    /**
     * Number of failing conditions from the last checkState; a positive value makes the button act
     * as one-key open, and zero makes it act as one-key close.
     */
    var fixSize = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceSettingBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)

        StatusBarUtils.resetStatusBarColor(this)
        StatusBarUtils.setLightStatusBar(this)
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSwitch.bindClick {
            // The decision uses the count from the last check, so the button's label and action
            // stay in step.
            if (fixSize > 0) {
                quickOpen()
            } else {
                quickClose()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecking here picks up changes made in system notification or volume settings while
        // this screen was in the background.
        checkState()
    }

    private fun checkState() {
        // Reset first so each check counts from zero rather than adding to the previous total.
        fixSize = 0

        if (UserSession.isVoiceRemindOpen()) {
            binding.tvStateVoiceRemind.text = getString(R.string.has_open)
            binding.tvStateVoiceRemind.setTextColor(ColorUtils.getColor(this, R.color._8db68c))
            binding.ivStateVoiceRemind.setImageResource(R.mipmap.ic_voice_checked)
        } else {
            binding.tvStateVoiceRemind.text = getString(R.string.not_open)
            binding.tvStateVoiceRemind.setTextColor(ColorUtils.getColor(this, R.color.f44236))
            binding.ivStateVoiceRemind.setImageResource(R.mipmap.ic_voice_unchecked)
            fixSize++
        }

        if (UserSession.isSystemNoticeOpen()) {
            binding.tvStateSystemNotice.text = getString(R.string.has_open)
            binding.tvStateSystemNotice.setTextColor(ColorUtils.getColor(this, R.color._8db68c))
            binding.ivStateSystemNotice.setImageResource(R.mipmap.ic_voice_checked)
        } else {
            binding.tvStateSystemNotice.text = getString(R.string.not_open)
            binding.tvStateSystemNotice.setTextColor(ColorUtils.getColor(this, R.color.f44236))
            binding.ivStateSystemNotice.setImageResource(R.mipmap.ic_voice_unchecked)
            fixSize++
        }

        if (PushSdk.isNotificationEnabled()) {
            binding.tvStateNotice.text = getString(R.string.has_open)
            binding.tvStateNotice.setTextColor(ColorUtils.getColor(this, R.color._8db68c))
            binding.ivStateNotice.setImageResource(R.mipmap.ic_voice_checked)
        } else {
            binding.tvStateNotice.text = getString(R.string.not_open)
            binding.tvStateNotice.setTextColor(ColorUtils.getColor(this, R.color.f44236))
            binding.ivStateNotice.setImageResource(R.mipmap.ic_voice_unchecked)
            fixSize++
        }

        // Zero volume is the only muted case; any positive level counts as on.
        if (VolumeUtils.getCurrentVolume() == 0) {
            binding.tvStateMute.text = getString(R.string.not_open)
            binding.tvStateMute.setTextColor(ColorUtils.getColor(this, R.color.f44236))
            binding.ivStateMute.setImageResource(R.mipmap.ic_voice_unchecked)
            fixSize++
        } else {
            binding.tvStateMute.text = getString(R.string.has_open)
            binding.tvStateMute.setTextColor(ColorUtils.getColor(this, R.color._8db68c))
            binding.ivStateMute.setImageResource(R.mipmap.ic_voice_checked)
        }

        // For example, notifications off and volume zero give fixSize 2, which is passed into the
        // error string.
        if (fixSize > 0) {
            binding.tvSwitch.text = getString(R.string.one_key_open)
            binding.tvCheckResult.text = getString(R.string.voice_error_to_fix, fixSize)
            binding.ivResult.setImageResource(R.mipmap.ic_voice_error)
        } else {
            binding.tvSwitch.text = getString(R.string.one_key_close)
            binding.tvCheckResult.text = getString(R.string.has_open)
            binding.ivResult.setImageResource(R.mipmap.ic_voice_success)
        }
    }

    /**
     * 一键关闭
     */
    private fun quickClose() {
        // Only the two server switches are turned off; system notification permission and volume
        // are left as they are.
        setAllowNotice(false)

        setAllowVoiceNotice(false)
    }

    /**
     * 一键打开
     */
    private fun quickOpen() {
        // 开启推送
        if (!PushSdk.isNotificationEnabled()) {
            // This opens settings for the user to change rather than enabling anything directly;
            // the row refreshes on return through onResume.
            PushSdk.openNotificationSettings()
        }

        // 开启音量
        if (VolumeUtils.getCurrentVolume() == 0) {
            // Half the maximum, e.g. 7 of 15, since integer division rounds down.
            VolumeUtils.setVolume(VolumeUtils.getMaxVolume() / 2)
        }

        setAllowNotice(true)

        setAllowVoiceNotice(true)
    }

    private fun setAllowNotice(allow: Boolean) {
        lifecycleScope.launch {
            // A null result leaves UserSession unchanged, but checkState still runs to repaint the
            // rows.
            val isOpened = appViewModel.suspendSetAllowNotice(allow)
            if (isOpened != null) UserSession.setNoticeAllowed(isOpened)
            checkState()
        }
    }

    private fun setAllowVoiceNotice(allow: Boolean) {
        lifecycleScope.launch {
            // Runs in its own coroutine, so the two toggles can finish in either order; each
            // completion repaints the whole screen.
            val isOpened = appViewModel.suspendSetAllowVoiceNotice(allow)
            if (isOpened != null) UserSession.setVoiceNoticeAllowed(isOpened)
            checkState()
        }
    }
}
