/*
 * A centered prompt dialog whose texts, confirm listener and cancel rules all live in a Builder.
 * Builder.show creates the fragment, attaches itself and adds the fragment in a transaction.
 * onViewCreated then fills the views and wires the buttons from the builder, and onStart sizes the
 * window and applies the cancel flags. The builder is a plain field, so a fragment recreated by
 * the system has none, and every lifecycle step checks for it first.
 */
package com.norvivel.zysx.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.databinding.DialogTipBinding
import com.point.jkyd.R
import util.DimenUtils
import util.isActivityValid

/**
 * 提示弹窗
 */
class TipDialog() : DialogFragment() {
    lateinit var binding: DialogTipBinding
    /**
     * Set only by Builder.show; reading it before then throws, hence the isInitialized checks.
     */
    lateinit var builder: Builder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        //无builder实例不应保留
        if (!::builder.isInitialized) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Guards a recreated instance that onCreate has already asked to dismiss.
        if (!::builder.isInitialized) return
        dialog?.let { dialog ->
            dialog.window?.apply {
                val params = attributes
                params.gravity = Gravity.CENTER
                params.width = DimenUtils.dp2px(238)
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = params
            }
            //是否可以取消【点击外部、物理返回键、返回键】
            dialog.setCancelable(builder.cancelable)
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::builder.isInitialized) return
        initView()
        initListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): LinearLayout {
        binding = DialogTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initListener() {
        binding.apply {
            tvSure.setOnClickListener {
                //确认弹窗
                builder.confirmListener?.invoke(this@TipDialog)
                // The listener gets this dialog and runs before the dismiss call.
                dismissAllowingStateLoss()
            }
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initView() {
        // For title and content, a non-zero resource id wins over the text field; with both left
        // at their defaults, the view shows an empty string.
        binding.apply {
            //标题
            if (builder.titleRes != 0) {
                tvTitle.setText(builder.titleRes)
            } else {
                tvTitle.text = builder.titleText
            }
            //内容
            if (builder.contentRes != 0) {
                tvContent.setText(builder.contentRes)
            } else {
                tvContent.text = builder.contentText
            }
            //确认文字
            tvSure.setText(builder.sureTextRes)
        }
    }

    /**
     * 使用建造者设计模式
     */
    class Builder(val fragmentActivity: FragmentActivity) {
        var titleText: CharSequence = ""

        @StringRes
        var titleRes: Int = 0
        var contentText: CharSequence = ""

        @StringRes
        var contentRes: Int = 0

        @StringRes
        var sureTextRes: Int = R.string.sure
        /**
         * Only the confirm button calls this; the cancel button and the back key close the dialog
         * without it.
         */
        var confirmListener: ((TipDialog) -> Unit)? = null

        /**
         * 是否可以物理键取消
         */
        var cancelable: Boolean = true

        /**
         * 是否可以点击遮罩外部关闭
         */
        var canceledOnTouchOutside: Boolean = false
        /**
         * The fragment is returned even when isActivityValid is false, but then it is never added.
         * commitAllowingStateLoss lets the transaction run after state has been saved.
         */
        fun show(): DialogFragment {
            val tipDialog = TipDialog().apply {
                builder = this@Builder
            }
            if (fragmentActivity.isActivityValid()) {
                fragmentActivity.supportFragmentManager.beginTransaction()
                    .add(tipDialog, TipDialog::class.java.simpleName).commitAllowingStateLoss()
            }
            return tipDialog
        }

    }
}
