/*
 * Shows the real-name form, and on a button tap it checks that both fields are filled and runs the
 * view model's auth call in lifecycleScope. On success it marks UserSession as authenticated and
 * closes the page. The binding must be set before initListener runs, since both the listener and
 * auth read it.
 */
package com.norvivel.zysx.ui.auth

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityAuthBinding
import com.norvivel.zysx.viewmodel.AuthViewModel
import com.point.jkyd.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import user.UserSession
import util.ToastUtils

// 身份认证页面，负责采集真实姓名和证件号并完成实名校验。
@Route(path = "/app/auth")
class AuthActivity : BaseActivity() {

    override fun initTitle(): TitleBean = TitleBean(R.string.title_auth)

    // 绑定认证页主内容，并初始化认证按钮点击事件。
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // decorView is passed so layout params resolve, but attachToRoot is false;
        // setContentView adds the view.
        binding = ActivityAuthBinding.inflate(
            layoutInflater,
            decorView,
            false
        )
        setContentView(binding.root)
        // This must come after binding is assigned; calling it earlier would throw, because the
        // lateinit property would still be unset.
        initListener()
    }

    // 校验输入内容，执行实名认证并在成功后关闭当前页面。
    private fun auth() {
        // Trimming makes whitespace-only input count as empty, so it is rejected with a toast.
        val fullName = binding.etFullName.text.toString().trim()
        if (fullName.isEmpty()) {
            ToastUtils.show(R.string.please_input_full_name)
            return
        }
        val idNumber = binding.etIdNumber.text.toString().trim()
        if (idNumber.isEmpty()) {
            ToastUtils.show(R.string.please_input_id_number)
            return
        }
        // The loading state is shown before the request starts and cleared once auth returns,
        // whether or not it succeeded.
        binding.btnAuth.isLoading = true
        // Tapping again cancels any request still running, so only the newest one can reach the
        // success branch.
        job?.cancel()
        job = lifecycleScope.launch {
            val success = authViewModel.auth(
                fullName,
                idNumber
            )
            binding.btnAuth.isLoading = false
            // On failure the page stays open and the button becomes usable again, with no toast
            // shown here.
            if (success) {
                UserSession.setAuthenticated(true)
                ToastUtils.show(R.string.auth_success)
                finish()
            }
        }
    }

    // 注册认证按钮点击回调。
    private fun initListener() {
        binding.btnAuth.setOnClickListener {
            auth()
        }
    }

    lateinit var binding: ActivityAuthBinding
    private val authViewModel: AuthViewModel by viewModels()
    /**
     * Holds the current request so that a later tap can cancel it.
     */
    var job: Job? = null
    var longitude: String = ""
    var latitude: String = ""
}
