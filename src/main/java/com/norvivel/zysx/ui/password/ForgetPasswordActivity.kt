package com.norvivel.zysx.ui.password

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.CaptchaBean
import com.norvivel.zysx.databinding.ActivityForgetPasswordBinding
import com.norvivel.zysx.dialog.AreaCodeDialog
import com.norvivel.zysx.viewmodel.UserViewModel
import com.point.jkyd.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import areacode.AreaCodeStore
import com.norvivel.app.utils.ToastUtils
import util.ViewClickBinder

@Route(path = "/app/forgetPassword")
class ForgetPasswordActivity : BaseActivity() {
    private val userViewModel by viewModels<UserViewModel>()
    lateinit var binding: ActivityForgetPasswordBinding
    private var captchaBean: CaptchaBean? = null
    private var countDowning = false
    private var countJob: Job? = null
    private var captchaJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initListener()
        initData()
        // Observers attach after the first captcha request starts. LiveData gives a new observer
        // its latest value, so a fast reply is not lost.
        observeLiveData()
    }

    private fun initView() {}

    private fun initData() {
        getCaptcha()
    }

    private fun getCaptcha() {
        // Cancels the previous captcha request so an older reply cannot replace the image after a
        // refresh.
        captchaJob?.cancel()
        captchaJob = userViewModel.getCaptcha()
        binding.viewVerificationCode.setLoading(true)
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener { finish() }
        binding.viewVerificationCode.setOnClickListener { getCaptcha() }
        ViewClickBinder.bind(binding.btnSendSms) { sendSms() }
        binding.btnResetPassword.setOnClickListener { resetPassword() }
        binding.layoutAreaCode.setOnClickListener {
            AreaCodeDialog.show(this) {
                binding.tvAreaCode.text = getString(R.string.add_stub, it.toString())
            }
        }
    }

    private fun observeLiveData() {
        userViewModel.captchaLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val imageBase64 = (it.data)?.base64_image
                    if (imageBase64.isNullOrEmpty()) {
                        binding.viewVerificationCode.showError()
                    } else {
                        // Strip the data URI prefix, leaving only the base64 payload
                        val imageBase64Filter = imageBase64.replace("data:image/png;base64,", "")
                        binding.viewVerificationCode.setImage(imageBase64Filter)
                        // The captcha is kept only when an image is present. Both submit paths
                        // refuse to proceed while it is null.
                        captchaBean = it.data
                    }
                }
                is ApiResult.Error -> {
                    binding.viewVerificationCode.showError()
                }
                else -> {}
            }
        }
        userViewModel.smsLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    countDown()
                }
                else -> {}
            }
        }
        userViewModel.forgetPasswordLiveData.observe(this) {
            // Loading is cleared on every result, so the button becomes usable again after a
            // failure.
            binding.btnResetPassword.setLoading(false)
            when (it) {
                is ApiResult.Success -> {
                    ToastUtils.show(R.string.reset_success)
                    finish()
                }
                else -> {}
            }
        }

    }

    private fun resetPassword() {
        val phone = binding.etPhoneNum.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.show(R.string.please_input_phone_num)
            return
        }
        val imageCode = binding.etVerificationCode.text.toString().trim()
        val captchaBean = this.captchaBean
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
            ToastUtils.show(R.string.please_input_password)
            return
        }
        binding.btnResetPassword.setLoading(true)
        userViewModel.forgetPassword(
            phone,
            password,
            smsCode
        )
    }

    private fun sendSms() {
        // This only blocks while a countdown is running. A failed send never starts one, so the
        // user can retry at once.
        if (countDowning) {
            return
        }
        val phone = binding.etPhoneNum.text.toString().trim()
        if (phone.isEmpty()) {
            ToastUtils.show(R.string.please_input_phone_num)
            return
        }
        val imageCode = binding.etVerificationCode.text.toString().trim()
        val captchaBean = this.captchaBean
        if (imageCode.isEmpty() || captchaBean == null) {
            ToastUtils.show(R.string.please_input_image_code)
            return
        }
        userViewModel.sendSms(3, phone, AreaCodeStore.areaCode(), captchaBean.id ?: "", imageCode)

    }

    // 60-second countdown on the send button; blocks resending until it ends
    private fun countDown() {
        // Cancelling the running countdown first means a second success restarts the timer at 60
        // instead of two loops writing to the button together.
        countJob?.cancel()
        countJob = lifecycleScope.launch {
            // Counts 60, 59 … 1 with a 1000 ms delay each, so resending stays blocked for about 60
            // seconds.
            for (i in 60 downTo 1) {
                binding.btnSendSms.text = getString(R.string.second_stub, i)
                // The flag is set inside the loop, so it turns true at the first tick and stays
                // true until the loop ends.
                countDowning = true
                delay(1000)
            }
            countDowning = false
            binding.btnSendSms.text = getString(R.string.send_sms)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored area code on each resume, so the label follows changes made while
        // the screen was hidden.
        binding.tvAreaCode.text =
            getString(R.string.add_stub, AreaCodeStore.areaCode().toString())
    }

}
