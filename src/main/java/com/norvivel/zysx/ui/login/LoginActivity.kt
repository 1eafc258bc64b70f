/*
 * Phone and password login screen. onCreate binds the layout, wires the click handlers, starts
 * observing the login result and sets navigationEnabled on RouteNavigator. login checks that both
 * fields are filled, puts the button into its loading state and hands the credentials to
 * UserViewModel. The observer clears the loading state on every result and closes the screen only
 * on success.
 */
package com.norvivel.zysx.ui.login

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.databinding.ActivityLoginBinding
import com.norvivel.zysx.dialog.AreaCodeDialog
import com.norvivel.zysx.manager.SpannableTextFactory
import com.norvivel.zysx.viewmodel.UserViewModel
import com.point.jkyd.R
import app.route.RouteNavigator
import areacode.AreaCodeStore
import util.getColor
import util.showToast

@Route(path = "/app/login")
class LoginActivity : BaseActivity() {

    private val userViewModel: UserViewModel by viewModels()

    lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated against decorView without attaching it, so that setContentView attaches the
        // root itself.
        binding = ActivityLoginBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)

        initView()
        initListener()
        observeLiveData()
        RouteNavigator.navigationEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so any label set by the area code dialog is replaced by the stored
        // value the next time the screen comes back.
        binding.tvAreaCode.text = getString(R.string.add_stub, AreaCodeStore.areaCode().toString())
    }

    private fun initView() {
        binding.tvAgreement.text = SpannableTextFactory.buildAgreementText()
        // Without LinkMovementMethod, the clickable spans in the agreement text would not react to
        // taps; the transparent highlight hides the tap background.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = getColor(this, R.color.transparent)
        binding.tvForgetPassword.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }

        binding.ivIntro.setOnClickListener {
            RouteNavigator.openWeb("https://help.example/auth-question.html")
        }

        binding.tvForgetPassword.setOnClickListener {
            RouteNavigator.openForgetPassword()
        }

        binding.layoutRegister.setOnClickListener {
            RouteNavigator.openRegister()
        }

        binding.btnLogin.setOnClickListener {
            login()
        }

        binding.layoutAreaCode.setOnClickListener {
            // The callback changes only the label and writes nothing to AreaCodeStore here.
            AreaCodeDialog.show(this) { code ->
                binding.tvAreaCode.text = getString(R.string.add_stub, code.toString())
            }
        }
    }

    private fun login() {
        // Trimming turns whitespace-only input into empty input, and the trimmed value is what
        // gets sent.
        val phoneNum = binding.etPhoneNum.text.toString().trim()
        if (phoneNum.isEmpty()) {
            showToast(R.string.please_input_phone_num)
            return
        }

        val password = binding.etPassword.text.toString().trim()
        if (password.isEmpty()) {
            showToast(R.string.please_input_login_password)
            return
        }

        // Only the observer resets this, so the button stays loading until loginLiveData emits.
        binding.btnLogin.isLoading = true

        userViewModel.login(phoneNum, password)
    }

    private fun observeLiveData() {
        userViewModel.loginLiveData.observe(this) {
            // Reset for any result, so a failure re-enables the button while only
            // ApiResult.Success closes the screen.
            binding.btnLogin.isLoading = false
            if (it is ApiResult.Success) {
                finish()
            }
        }
    }
}
