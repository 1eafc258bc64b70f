/*
 * Screen for changing either the login password or the trade password, chosen by the routed
 * isLoginPassword flag, which also sets the title, hint, SMS type, length rule and view-model
 * call. A send tap passes a non-empty phone to userViewModel.sendSms, and only a success result on
 * smsLiveData starts the countdown that blocks resending. A submit sets the button to loading, and
 * the matching LiveData observer clears it. The binding must be assigned in onCreate before the
 * init steps run, because each of them reads it.
 */
package com.norvivel.zysx.ui.password

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityModifyPasswordBinding
import com.norvivel.zysx.viewmodel.UserViewModel
import com.point.jkyd.R
import g1.UserSession
import areacode.AreaCodeStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.route.RouteNavigator
import com.norvivel.app.utils.ToastUtils
import util.bindClick
import kotlin.jvm.JvmField

@Route(path = "/app/modifyPassword")
class ModifyPasswordActivity : BaseActivity() {

    companion object {
        /**
         * countDown counts from this value down to 1, so the label shows 60, 59 … 1 one second
         * apart and then the send text again, about a minute in all.
         */
        const val MAX_DURATION = 60
    }

    lateinit var binding: ActivityModifyPasswordBinding

    /**
     * Stays false, giving the trade-password form, unless the route supplies true.
     */
    @Autowired
    @JvmField
    var isLoginPassword: Boolean = false

    /**
     * Set while the countdown loop runs; sendSms returns early while it is true.
     */
    private var countDowning = false
    /**
     * Keeps the running countdown so that a new countDown call can cancel it, and two loops never
     * write to the same label.
     */
    private var countJob: Job? = null
    private val userViewModel by viewModels<UserViewModel>()

    // 验证码倒计时
    private fun countDown() {
        // Cancelling first means a repeated success result restarts the count at MAX_DURATION
        // instead of interleaving two counts.
        countJob?.cancel()
        // lifecycleScope cancels the loop when the activity is destroyed, so it stops touching
        // binding then.
        countJob = lifecycleScope.launch {
            for (i in MAX_DURATION downTo 1) {
                binding.tvSendCode.text = getString(R.string.second_stub, i)
                countDowning = true
                delay(1000)
            }
            // Runs only when the loop finishes without being cancelled.
            countDowning = false
            binding.tvSendCode.text = getString(R.string.send_verification_code)
        }
    }

    private fun initListener() {
        binding.tvSendCode.bindClick {
            sendSms()
        }
        // Both paths check the same fields but use different length rules for the new password.
        binding.btnModify.setOnClickListener {
            if (isLoginPassword) {
                modifyLoginPassword()
            } else {
                modifyTradePassword()
            }
        }
    }

    private fun initView() {
        val phone = UserSession.getPhone()
        binding.etPhoneNum.setText(phone)
        if (isLoginPassword) {
            binding.etPassword.setHint(R.string.new_login_password)
        } else {
            binding.etPassword.setHint(R.string.new_deal_password)
        }
    }

    // 修改登录密码
    private fun modifyLoginPassword() {
        val phone = binding.etPhoneNum.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.showToast(R.string.please_input_phone_num)
            return
        }

        val code = binding.etCode.text.toString().trim()
        if (code.isEmpty()) {
            ToastUtils.showToast(R.string.please_input_code)
            return
        }

        val password = binding.etPassword.text.toString().trim()
        if (password.isEmpty()) {
            ToastUtils.showToast(R.string.please_input_login_password)
            return
        }
        // Checked after trimming: "abc12345" (8 characters) passes, while "abc1234" (7) is
        // refused.
        if (password.length < 8) {
            ToastUtils.showToast(R.string.login_password_length_must_greater_than_8)
            return
        }

        // Loading stays on until modifyLoginPasswordLiveData emits.
        binding.btnModify.isLoading = true
        // Only the code and the password are passed; the phone is used just for the empty check.
        userViewModel.modifyLoginPassword(code, password)
    }

    // 修改交易密码
    private fun modifyTradePassword() {
        val phone = binding.etPhoneNum.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.showToast(R.string.please_input_phone_num)
            return
        }

        val code = binding.etCode.text.toString().trim()
        if (code.isEmpty()) {
            ToastUtils.showToast(R.string.please_input_code)
            return
        }

        val password = binding.etPassword.text.toString().trim()
        if (password.isEmpty()) {
            ToastUtils.showToast(R.string.please_input_deal_password)
            return
        }
        // An exact length after trimming: 5 and 7 characters are both refused.
        if (password.length != 6) {
            ToastUtils.showToast(R.string.deal_password_length_must_be_6)
            return
        }

        binding.btnModify.isLoading = true
        userViewModel.modifyTradePassword(code, password)
    }

    private fun observeLiveDate() {
        // A failed send starts no countdown, so the label stays tappable for another try.
        userViewModel.smsLiveData.observe(this) { apiResult ->
            if (apiResult is ApiResult.Success) {
                countDown()
            }
        }

        // Loading is cleared for every result; on success the user goes to main and the session is
        // logged out.
        userViewModel.modifyLoginPasswordLiveData.observe(this) { apiResult ->
            binding.btnModify.isLoading = false
            if (apiResult is ApiResult.Success) {
                ToastUtils.showToast(R.string.reset_success)
                RouteNavigator.openMain()
                UserSession.logout()
            }
        }

        // Success only closes the screen and leaves the session as it is.
        userViewModel.modifyTradePasswordLiveData.observe(this) { apiResult ->
            binding.btnModify.isLoading = false
            if (apiResult is ApiResult.Success) {
                ToastUtils.showToast(R.string.reset_success)
                finish()
            }
        }
    }

    // 发送验证码
    private fun sendSms() {
        // Taps during the countdown are ignored without any message.
        if (countDowning) {
            return
        }
        val phone = binding.etPhoneNum.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.showToast(R.string.please_input_phone_num)
            return
        }

        // 短信类型：4 修改登录密码，5 修改交易密码
        val msgType = if (isLoginPassword) 4 else 5
        userViewModel.sendSms(msgType, phone, AreaCodeStore.areaCode())
    }

    /**
     * Uses the same flag as the form, so the title always matches the password being changed.
     */
    override fun initTitle(): TitleBean {
        if (isLoginPassword) {
            return TitleBean(R.string.title_modify_login_password)
        } else {
            return TitleBean(R.string.title_modify_deal_password)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated against decorView without attaching; setContentView then makes it the screen's
        // content.
        binding = ActivityModifyPasswordBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initListener()
        observeLiveDate()
    }
}
