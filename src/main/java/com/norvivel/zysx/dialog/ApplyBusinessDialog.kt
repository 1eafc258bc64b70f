/*
 * Collects a shop name, an address and a wxNum in a centred dialog and sends them to
 * UserViewModel.applyBusiness once all three are non-blank. Pressing the confirm button runs
 * sure(), which checks the fields, sets the button to loading and starts the request. The observer
 * registered in onViewCreated clears loading on every result. Only ApiResult.Success runs the
 * caller's listener and closes the dialog, so any other result leaves the form open for another
 * try. The binding is inflated in onCreateView, which runs before onViewCreated wires the click
 * handler and the observer.
 */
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
import com.norvivel.zysx.databinding.DialogApplyBusinessBinding
import com.norvivel.zysx.viewmodel.UserViewModel
import com.point.jkyd.R
import util.DimenUtils
import util.ToastUtils
import util.onClick

class ApplyBusinessDialog : DialogFragment() {
    lateinit var binding: DialogApplyBusinessBinding
    /**
     * Set by show() and run on each successful result, just before the dialog closes.
     */
    var listener: (() -> Unit)? = null
    private val userViewModel by viewModels<UserViewModel>()

    companion object {
        // Adds the dialog in a fragment transaction tagged with the class's simple name.
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        fun show(
            activity: FragmentActivity, listener: () -> Unit
        ): DialogFragment {
            val dialog = ApplyBusinessDialog()
            dialog.listener = listener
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
        // Using the fragment itself as the lifecycle owner ties this subscription to the dialog's
        // lifecycle.
        userViewModel.applyBusinessLiveData.observe(this) { apiResult ->
            binding.btnSure.isLoading = false
            when (apiResult) {
                is ApiResult.Success -> {
                    listener?.invoke()
                    dismissAllowingStateLoss()
                }

                else -> {}
            }
        }
    }

    /**
     * Trimming first means input made only of spaces counts as empty. The checks stop at the first
     * empty field, so a blank address shows only the address prompt even when wxNum is blank too.
     */
    private fun sure() {
        val shopName = binding.etShopName.text.toString().trim()
        val address = binding.etAddress.text.toString().trim()
        val wxNum = binding.etWxNum.text.toString().trim()
        if (shopName.isEmpty()) {
            ToastUtils.show(R.string.please_input_shop_name)
            return
        }
        if (address.isEmpty()) {
            ToastUtils.show(R.string.please_input_shop_address)
            return
        }
        if (wxNum.isEmpty()) {
            ToastUtils.show(R.string.please_input_wx_number)
            return
        }
        // Loading is turned on before the request starts, and the observer turns it off when a
        // result arrives.
        binding.btnSure.isLoading = true
        userViewModel.applyBusiness(shopName, address, wxNum)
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
            // Back closes the dialog, but a tap outside it is ignored.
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
        binding = DialogApplyBusinessBinding.inflate(inflater, container, false)
        return binding.root
    }
}
