/*
 * Shows the invite screen. initView draws a QR code of the session's invitation link and fills the
 * invite code and nickname labels. initListener lets the user save the share layout as an image or
 * copy the invite code. All values are read from UserSession only in onCreate.
 */
package com.norvivel.zysx.ui.share

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.app.utils.BitmapUtils
import com.norvivel.app.utils.ClipboardUtils
import com.norvivel.app.utils.ImageUtils
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityShareBinding
import com.point.jkyd.R
import session.UserSession
import util.DimenUtils
import util.ToastUtils
import kotlinx.coroutines.launch

@Route(path = "/app/share")
class ShareActivity : BaseActivity() {

    lateinit var binding: ActivityShareBinding

    private fun initListener() {
        binding.btnSavePoster.setOnClickListener {
            lifecycleScope.launch {
                // The bitmap is drawn from layoutShare only when save invokes the provider, inside
                // a coroutine tied to this activity's lifecycle.
                ImageUtils.save(this@ShareActivity, bitmapProvider = {
                    BitmapUtils.viewToBitmap(binding.layoutShare)
                })
            }
        }

        binding.btnCopyInviteCode.setOnClickListener {
            // A missing user, profile or code copies an empty string, and the success toast still
            // appears.
            val code = UserSession.getUserInfo().user?.profile?.invitation_code ?: ""
            ClipboardUtils.copyToClipboard(code)
            ToastUtils.show(R.string.copy_success)
        }
    }

    private fun initView() {
        val link = UserSession.getUserInfo().invitation_link
        // The QR bitmap is built from invitation_link and is DimenUtils.dp(60) both wide and high.
        val bitmapCode = BitmapUtils.createQrCodeBitmap(link, DimenUtils.dp(60), DimenUtils.dp(60))
        binding.ivCode.setImageBitmap(bitmapCode)

        val profile = UserSession.getUserInfo().user?.profile
        val inviteCode = profile?.invitation_code ?: ""
        val nickName = profile?.nickname ?: ""

        // With no profile or code, the format argument is an empty string.
        binding.tvInviteCode.text = getString(R.string.invite_code_stub, inviteCode)
        binding.tvShareInviteCode.text = inviteCode
        binding.tvShareNickname.text = nickName
    }

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_share)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initListener()
    }
}
