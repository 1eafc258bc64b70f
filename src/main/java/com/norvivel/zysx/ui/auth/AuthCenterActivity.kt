/*
 * Runs a two-step verification screen: a primary step that sets the user's level to 2, and a face
 * step that needs the primary step plus a fee. Button states come from UserSession on resume, and
 * the primary button also refreshes when the level LiveData emits. The face flow runs in a
 * lifecycle coroutine in this order: check the level, check the pay count, suspend on a fee
 * dialog, run the pay request, refresh user info on success, then open the auth route.
 */
package com.norvivel.zysx.ui.auth

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityAuthCenterBinding
import com.norvivel.zysx.dialog.showTipDialog
import com.norvivel.zysx.viewmodel.AuthViewModel
import com.norvivel.zysx.viewmodel.UserViewModel
import com.point.jkyd.R
import app.route.RouteNavigator
import session.UserSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import util.ViewClickBinder
import util.showToast
import kotlin.coroutines.resume

@Route(path = "/app/authCenter")
class AuthCenterActivity : BaseActivity() {

    lateinit var binding: ActivityAuthCenterBinding

    private val authViewModel by viewModels<AuthViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Holds the running face-auth coroutine, so a new tap cancels the previous one and only one
     * fee flow is active at a time.
     */
    var job: Job? = null

    override fun initTitle(): TitleBean = TitleBean(R.string.title_auth_center)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated against decorView without attaching; setContentView then attaches the root.
        binding = ActivityAuthCenterBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initListener()
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so the face button reflects UserSession after returning from
        // the auth route.
        setBtnState()
    }

    private fun initListener() {
        ViewClickBinder.bindClick(binding.tvAuthPrimary) { primaryAuth() }
        ViewClickBinder.bindClick(binding.tvAuthFace) {
            advancedAuth { RouteNavigator.openAuth() }
        }
    }

    /**
     * The block runs only when the primary level check and the payment step both pass.
     */
    private fun advancedAuth(block: () -> Unit) {
        if (!hasPrimaryAuth()) return
        job?.cancel()
        job = lifecycleScope.launch {
            if (pay1Gs()) {
                block()
            }
        }
    }

    /**
     * A level above 1 counts as primary done; otherwise a toast is shown and let turns the result
     * into false.
     */
    private fun hasPrimaryAuth() = if (UserSession.getAuthLevel() > 1) true
    else R.string.please_primary_auth_first.showToast().let { false }

    // Asks for the fee only while nothing has been paid yet
    private suspend fun pay1Gs(): Boolean =
        if (UserSession.getPayCount() > 0) true
        else if (suspendShowDialog()) {
            // The session learns of the payment from the user info (getPayCount).
            authViewModel.suspendPay1Gs().also { if (it) userViewModel.getUserInfo() }
        } else false

    /**
     * The coroutine resumes with true from the dialog's confirm listener.
     */
    private suspend fun suspendShowDialog() = suspendCancellableCoroutine<Boolean> { continuation ->
        showTipDialog {
            titleRes = R.string.auth_fee
            contentRes = R.string.auth_pay_desc
            confirmListener = {
                continuation.resume(true)
            }
        }
    }

    private fun primaryAuth() {
        // 直接将level传2
        userViewModel.updateVLevel(2)
    }

    private fun observeLiveData() {
        // The emitted value is ignored; the level is read again from UserSession, and only the
        // primary button is updated.
        userViewModel.vLevelLiveData.observe(this) {
            binding.tvAuthPrimary.setBtnState(UserSession.getAuthLevel() > 1)
        }
    }

    private fun setBtnState() {
        binding.tvAuthPrimary.setBtnState(UserSession.getAuthLevel() > 1)
        binding.tvAuthFace.setBtnState(UserSession.isFaceAuthed())
    }

    private fun TextView.setBtnState(isAuthed: Boolean) {
        // Both branches set the enabled state, text and background, so a button that changes state
        // never keeps stale styling.
        isVisible = true
        if (isAuthed) {
            isEnabled = false
            text = getString(R.string.has_authed)
            setBackgroundResource(R.drawable.shape_c4_25)
        } else {
            isEnabled = true
            text = getString(R.string.auth_right_now)
            setBackgroundResource(R.drawable.shape_ed6d30_25)
        }
    }
}
