/*
 * Asks for an SMS verification code sent to the masked session phone, and reports the outcome
 * once, when the dialog goes away. The send button calls sendSms on a fragment-scoped
 * UserViewModel, and a Success on smsLiveData locks that button as already sent. Text in the code
 * field toggles the confirm button, and confirming clears isCanceled before dismissing. onDismiss
 * then hands listener a SmsBean built from the trimmed code and that flag, so every way of
 * closing, including the back key, reaches the caller.
 */
package com.norvivel.zysx.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.SmsBean
import com.norvivel.zysx.databinding.DialogSmsBinding
import com.norvivel.zysx.viewmodel.UserViewModel
import com.point.jkyd.R
import areacode.AreaCodeStore
import session.UserSession
import util.clicks
import util.dp
import util.maskPhone

class SmsDialog : DialogFragment() {

    companion object {

        fun show(activity: FragmentActivity, listener: (SmsBean) -> Unit): DialogFragment {
            return SmsDialog().apply {
                this.listener = listener
            }.also {
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(it, SmsDialog::class.java.simpleName)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Scoped to this fragment, so each dialog instance keeps its own request state.
     */
    private val userViewModel by viewModels<UserViewModel>()
    lateinit var binding: DialogSmsBinding
    var listener: ((SmsBean) -> Unit)? = null
    /**
     * Stays true unless confirm is pressed; onDismiss reads it to tell a confirmed code from a
     * plain dismissal.
     */
    var isCanceled = true

    private fun initView() {
        binding.tvSendCodeDesc.text = getString(R.string.send_sms_to_stub, maskPhone(UserSession.phone))
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // True when the field is empty, which disables confirm with the shape_c4_4
                // background; typing "1" makes it false and enables the button with
                // shape_blue_btn.
                val enabled = s?.isEmpty() == true
                binding.btnSure.setBackgroundResource(if (enabled) R.drawable.shape_c4_4 else R.drawable.shape_blue_btn)
                binding.btnSure.isEnabled = !enabled
            }
        })
    }

    private fun initListener() {
        binding.btnSendSms.clicks {
            // Sends to the session phone together with the stored area code.
            userViewModel.sendSms(5, UserSession.phone, AreaCodeStore.areaCode())
        }
        binding.btnSure.clicks { clickSure() }
    }

    private fun observeLiveData() {
        userViewModel.smsLiveData.observe(this) {
            // Only a Success locks the send button; any other result leaves it enabled so the user
            // can request again.
            if (it is ApiResult.Success) {
                binding.btnSendSms.isEnabled = false
                binding.btnSendSms.text = getString(R.string.has_send)
                binding.btnSendSms.setBackgroundResource(R.drawable.shape_c4_4)
            }
        }
    }

    private fun clickSure() {
        // Must be set before dismissing, because onDismiss reads it during the dismissal.
        isCanceled = false
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The code is reported whatever its content; after a back-key close, isCanceled is still
        // true in the SmsBean.
        val code = binding.etCode.text.toString().trim()
        listener?.invoke(SmsBean(code, isCanceled))
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.also { window ->
                window.attributes = window.attributes.apply {
                    gravity = Gravity.CENTER
                    width = 260.dp
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            // The back key can close the dialog and still passes through onDismiss; outside
            // touches are ignored.
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        observeLiveData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // Runs before onViewCreated, so binding is set before initView and the listeners use it.
        binding = DialogSmsBinding.inflate(inflater, container, false)
        return binding.root
    }
}
