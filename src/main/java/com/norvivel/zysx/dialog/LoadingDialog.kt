/*
 * Shows a small fixed-size loading dialog whose cancel behavior comes from a Builder. Builder.show
 * creates the fragment, attaches itself as builder and adds the fragment to the activity. onStart
 * then sizes the window to DimenUtils.dp(70) on both sides and applies the builder's two flags.
 */
package com.norvivel.zysx.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.databinding.DialogLoadingBinding
import com.point.jkyd.R
import util.DimenUtils

class LoadingDialog : DialogFragment() {


    lateinit var builder: Builder


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)



        // A fragment recreated by the fragment manager comes from the no-argument constructor and
        // has no builder. It therefore closes itself here, and onStart returns early.
        if (!this::builder.isInitialized) {
            /**
             * 安全退出
             */
            dismissAllowingStateLoss()
        }


    }


    override fun onStart() {
        super.onStart()
        if (!this::builder.isInitialized) return
        val dialog = dialog
        if (dialog != null) {


            val window = dialog.window

            if (window != null) {
                val params = window.attributes
                params.width = DimenUtils.dp(70)
                params.height = DimenUtils.dp(70)
                window.attributes = params
            }
            dialog.setCancelable(builder.cancelable)
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside)


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {

        // The single-argument inflate attaches to no parent, so the root gets no layout params
        // from a container.
        val binding = DialogLoadingBinding.inflate(inflater)



        return binding.root
    }


    class Builder(val activity: FragmentActivity) {
        var cancelable: Boolean = true
        /**
         * With these defaults, back press cancels the dialog but outside touches are ignored.
         */
        var canceledOnTouchOutside: Boolean = false


        fun show(): LoadingDialog {
            val dialog = LoadingDialog()
            dialog.builder = this
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, LoadingDialog::class.java.simpleName).commitAllowingStateLoss()

            return dialog
        }

    }
}
