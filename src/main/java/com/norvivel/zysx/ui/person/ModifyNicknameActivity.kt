package com.norvivel.zysx.ui.person

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityModifyNicknameBinding
import com.norvivel.zysx.viewmodel.UserViewModel
import com.point.jkyd.R
import session.UserSession
import util.bindClick
import util.showToast

@Route(path = "/app/modifyNickname")
class ModifyNicknameActivity : BaseActivity() {
    lateinit var binding: ActivityModifyNicknameBinding
    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_modify_nickname)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyNicknameBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)

        initView()
        initListener()
        observeLiveDate()
    }

    private val userViewModel by viewModels<UserViewModel>()


    private fun initListener() {
        binding.btnSave.bindClick {
            updateNickname()
        }
    }

    private fun initView() {
        // The field is empty when there is no user or profile.
        val nickname = UserSession.userState().user?.profile?.nickname ?: ""
        binding.etNickname.setText(nickname)
    }

    private fun observeLiveDate() {
        userViewModel.updateNicknameLiveData.observe(this) {
            // Loading is cleared for every result, success or not, so the button works again after
            // a failure. Only success closes the screen.
            binding.btnSave.setLoading(false)
            when (it) {
                is ApiResult.Success -> {
                    finish()
                }

                else -> {
                }
            }
        }
    }

    private fun updateNickname() {
        // Trimming makes a whitespace-only nickname count as empty, so it gets the toast and no
        // request.
        val nickname = binding.etNickname.text.toString().trim()
        if (nickname.isEmpty()) {
            showToast(R.string.please_input_nickname)
            return
        }
        // This stays on until updateNicknameLiveData emits.
        binding.btnSave.setLoading(true)
        userViewModel.updateNickname(nickname)
    }
}
