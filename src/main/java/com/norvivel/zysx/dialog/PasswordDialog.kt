/*
 * Asks for a password in a centered dialog and passes it to a callback only when it has exactly
 * six characters. newInstance stores the callback in listener and adds the fragment. onViewCreated
 * wires the two buttons, and onStart sizes the window and lets back press, but not outside
 * touches, cancel it.
 */
package com.norvivel.zysx.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.databinding.DialogPasswordBinding
import com.point.jkyd.R
import util.DimenUtils
import util.ToastUtils

class PasswordDialog : DialogFragment() {
    /**
     * Set only by newInstance. A fragment rebuilt by the fragment manager has it null, and
     * confirming there only dismisses.
     */
    var listener: ((String) -> Unit)? = null
    lateinit var binding: DialogPasswordBinding


    private fun initListener() {
        binding.tvSure.setOnClickListener {
            val pwd = binding.etPassword.text.toString()

            // Any other length, for example 5 or 7 characters, makes the confirm tap do nothing:
            // no message appears and the dialog stays open.
            if (pwd.length != 6) {
                return@setOnClickListener
            }
            listener?.invoke(pwd)
            dismissAllowingStateLoss()
        }

        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {


            val window = dialog.window

            if (window != null) {
                val params = window.attributes
                params.gravity = Gravity.CENTER
                // Width tracks the screen. If DimenUtils.dp(86) gives 258, a 1080-pixel-wide
                // display yields 822 pixels.
                params.width = resources.displayMetrics.widthPixels - DimenUtils.dp(86)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {

        // binding is assigned here, before onViewCreated calls initListener, which reads it.
        binding = DialogPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }


    companion object {
        fun newInstance(
            activity: FragmentActivity,
            block: (String) -> Unit
        ): DialogFragment {
            val dialog = PasswordDialog()
            dialog.listener = block
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, PasswordDialog::class.java.simpleName).commitAllowingStateLoss()
            return dialog
        }
    }
}
