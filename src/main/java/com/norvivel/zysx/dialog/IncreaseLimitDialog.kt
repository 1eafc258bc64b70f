package com.norvivel.zysx.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.databinding.DialogIncreaseLimitBinding
import com.norvivel.app.utils.NumberParser
import com.norvivel.zysx.viewmodel.TransferViewModel
import com.point.jkyd.R
import util.DimenUtils
import util.ToastUtils
import util.onClick

class IncreaseLimitDialog : DialogFragment() {
    lateinit var binding: DialogIncreaseLimitBinding
    private val transferViewModel by viewModels<TransferViewModel>()

    /**
     * There is no callback here; success is shown only as a toast. It is added through
     * commitAllowingStateLoss, so it may be dropped if state was already saved.
     */
    companion object {
        fun show(
            activity: FragmentActivity,
        ): DialogFragment {
            val dialog = IncreaseLimitDialog()
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, dialog::class.java.simpleName).commitAllowingStateLoss()
            return dialog
        }
    }

    private fun initListener() {
        binding.btnSure.onClick {
            sure()
        }
    }

    private fun observeLiveData() {
        transferViewModel.increaseLimitLiveData.observe(this) { apiResult ->
            binding.btnSure.setLoading(false)
            // Loading clears on every result, so a failure keeps the dialog open with the entered
            // value.
            when (apiResult) {
                is ApiResult.Success -> {
                    ToastUtils.show(R.string.commit_success)
                    dismissAllowingStateLoss()
                }

                else -> {}
            }
        }
    }

    private fun sure() {
        val num = NumberParser.parseIntOr(binding.etNum.text.toString().trim())
        // Only a positive amount is sent; zero or a negative number shows a prompt instead.
        if (num <= 0) {
            ToastUtils.show(R.string.please_input_increase_limit)
            return
        }
        // Reset in the observer once increaseLimitLiveData emits.
        binding.btnSure.setLoading(true)
        transferViewModel.increaseLimit(num)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                attributes = attributes.apply {
                    gravity = Gravity.CENTER
                    width = DimenUtils.dp2px(320)
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            this.setCancelable(true)
            // Back closes it, but an outside tap does not, so a stray touch keeps the typed
            // amount.
            this.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        observeLiveData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): LinearLayout {
        binding = DialogIncreaseLimitBinding.inflate(inflater, container, false)
        return binding.root
    }
}
