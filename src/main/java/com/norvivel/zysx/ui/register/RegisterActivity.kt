/*
 * Drives a registration screen. On creation it inflates the layout, requests an image captcha,
 * wires the click handlers and observes three LiveData streams from UserViewModel. A captcha
 * result either fills the verification view or shows its error state, and on success the returned
 * bean is stored; both sendSms and register refuse to proceed while that bean is null. A
 * successful SMS send starts a 60-second countdown, and the countDowning flag blocks further sends
 * until it ends. The register action validates the fields in a fixed order and shows a loading
 * state, which the register result clears.
 */
package com.norvivel.zysx.ui.register

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.CaptchaBean
import com.norvivel.zysx.databinding.ActivityRegisterBinding
import com.norvivel.zysx.manager.SpannableTextFactory
import com.norvivel.zysx.viewmodel.UserViewModel
import com.point.jkyd.R
import app.route.RouteNavigator
import areacode.AreaCodeStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ColorUtils
import com.norvivel.app.utils.ToastUtils
import util.onClick

@Route(path = "/app/register")
class RegisterActivity : BaseActivity() {
    lateinit var binding: ActivityRegisterBinding

    private val userViewModel: UserViewModel by viewModels()

    /**
     * Holds the job from the last captcha request so that a repeated tap cancels it before a new
     * one starts.
     */
    private var captchaJob: Job? = null

    private var captchaBean: CaptchaBean? = null

    private var countJob: Job? = null

    /**
     * Set while the countdown loop runs; sendSms returns early whenever it is true.
     */
    private var countDowning: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated against decorView without attaching, then set as the content view on the next
        // line.
        binding = ActivityRegisterBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initData()
        initListener()
        // Observers are registered after the first captcha request has started; LiveData still
        // delivers its latest value once the activity becomes active.
        observeLiveData()
    }

    private fun countDown() {
        // Cancels any running countdown so that two loops never write the button text at the same
        // time.
        countJob?.cancel()
        countJob = lifecycleScope.launch {
            (60 downTo 1).forEach { time ->
                binding.btnSendSms.text = getString(R.string.second_stub, time)
                countDowning = true
                delay(1000)
            }
            countDowning = false
            binding.btnSendSms.text = getString(R.string.send_sms)
        }
    }

    /**
     * 获取图形验证码
     */
    private fun getCaptcha() {
        captchaJob?.cancel()
        captchaJob = userViewModel.getCaptcha()
        // The loading state stays until the captcha observer calls setImage or showError.
        binding.viewVerificationCode.setLoading(true)
    }

    private fun initData() {
        getCaptcha()
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener { finish() }
        binding.ivIntro.setOnClickListener { RouteNavigator.openWeb("https://docs.example/auth-question.html") }
        binding.viewVerificationCode.setOnClickListener { getCaptcha() }
        binding.btnSendSms.onClick { sendSms() }
        binding.btnRegister.setOnClickListener { register() }
        binding.layoutLogin.setOnClickListener { RouteNavigator.openLogin(); finish() }
    }

    private fun initView() {
        binding.tvAgreement.text = SpannableTextFactory.buildAgreementText()
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = ColorUtils.getColor(this, R.color.transparent)
        // The label always shows 86, while sendSms takes the area code from AreaCodeStore.
        binding.tvAreaCode.text = getString(R.string.add_stub, "86")
    }

    private fun observeLiveData() {
        with(userViewModel) {
            captchaLiveData.observe(this@RegisterActivity) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        val bean = result.data
                        val base64 = bean?.base64_image
                        // A missing or empty image counts as an error, and any previously stored
                        // captchaBean is left unchanged.
                        if (base64.isNullOrEmpty()) {
                            binding.viewVerificationCode.showError()
                        } else {
                            // strip the data URI prefix, keeping only the base64 payload
                            val str = base64.replace("data:image/png;base64,", "")
                            binding.viewVerificationCode.setImage(str)
                            // Stored only after the image is shown; its id goes with the SMS
                            // request.
                            captchaBean = bean
                        }
                    }

                    is ApiResult.Error -> {
                        binding.viewVerificationCode.showError()
                    }
                }
            }

            smsLiveData.observe(this@RegisterActivity) { result ->
                when (result) {
                    is ApiResult.Success -> {
                        countDown()
                    }
                    else -> {}
                }
            }

            registerLiveData.observe(this@RegisterActivity) { result ->
                binding.btnRegister.isLoading = false
                when (result) {
                    is ApiResult.Success -> {
                        // Only success toasts and closes the screen; any other result leaves the
                        // form as filled in.
                        ToastUtils.show(R.string.register_success)
                        finish()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 立即注册
     */
    private fun register() {
        // Fields are checked top to bottom, and the first failing one shows its toast and stops
        // the request.
        val phone = binding.etPhoneNum.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.show(R.string.please_input_phone_num)
            return
        }
        val imageCode = binding.etVerificationCode.text.toString().trim()
        if (imageCode.isEmpty() || captchaBean == null) {
            ToastUtils.show(R.string.please_input_image_code)
            return
        }
        val smsCode = binding.etSmsCode.text.toString().trim()
        if (smsCode.isEmpty()) {
            ToastUtils.show(R.string.please_input_sms_code)
            return
        }
        val password = binding.etPassword.text.toString().trim()
        if (password.isEmpty()) {
            ToastUtils.show(R.string.please_input_login_password)
            return
        }
        // Measured after trimming, so a 7-character password, even with surrounding spaces, is
        // rejected.
        if (password.length < 8) {
            ToastUtils.show(R.string.login_password_length_must_greater_than_8)
            return
        }
        val dealPassword = binding.etDealPassword.text.toString().trim()
        if (dealPassword.isEmpty()) {
            ToastUtils.show(R.string.please_input_deal_password)
            return
        }
        // Must be exactly 6 characters; 5 or 7 are both rejected.
        if (dealPassword.length != 6) {
            ToastUtils.show(R.string.deal_password_length_must_be_6)
            return
        }
        // Not trimmed, so a code made only of spaces passes this check.
        val inviteCode = binding.etInviteCode.text.toString()
        if (inviteCode.isEmpty()) {
            ToastUtils.show(R.string.please_input_invite_code)
            return
        }

        binding.btnRegister.isLoading = true
        userViewModel.register(
            phone,
            inviteCode,
            smsCode,
            password,
            dealPassword
        )
    }

    /**
     * 发送短信验证码
     */
    private fun sendSms() {
        // Taps during the countdown are ignored without any message.
        if (countDowning) return
        val phone = binding.etPhoneNum.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.show(R.string.please_input_phone_num)
            return
        }
        val imageCode = binding.etVerificationCode.text.toString().trim()
        if (imageCode.isEmpty() || captchaBean == null) {
            ToastUtils.show(R.string.please_input_image_code)
            return
        }
        val captchaId = captchaBean?.id ?: ""
        // The countdown starts only when smsLiveData reports success, not when this request is
        // made.
        userViewModel.sendSms(
            1,
            phone,
            AreaCodeStore.areaCode(),
            captchaId,
            imageCode
        )
    }

}
