/*
 * Displays a system notice's content in a centered 320.dp-wide dialog with a single acknowledge
 * button. show() puts the SystemNoticeDetailBean into arguments as a Parcelable, and the lazy bean
 * reads it back once the view is being filled. onViewCreated sets the text and makes the button
 * dismiss the dialog.
 */
package com.norvivel.zysx.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.bean.SystemNoticeDetailBean
import com.norvivel.zysx.databinding.DialogSystemNoticeBinding
import com.point.jkyd.R
import util.dp
import util.html

class SystemNoticeDialog : DialogFragment() {

    companion object {

        /**
         * Adds the dialog with commitAllowingStateLoss under the class simple name and returns it
         * to the caller.
         */
        fun show(activity: FragmentActivity, bean: SystemNoticeDetailBean): DialogFragment {
            return SystemNoticeDialog().apply {
                arguments = bundleOf("bean" to bean)
            }.also {
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(it, SystemNoticeDialog::class.java.simpleName)
                    .commitAllowingStateLoss()
            }
        }
    }

    lateinit var binding: DialogSystemNoticeBinding

    /**
     * Null when arguments or the "bean" entry are missing; the text view then just gets null
     * instead of failing.
     */
    private val bean by lazy {
        arguments?.getParcelable<SystemNoticeDetailBean>("bean")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.also { window ->
                window.attributes = window.attributes.apply {
                    gravity = Gravity.CENTER
                    width = 320.dp
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            it.setCancelable(true)
            // The back key closes the dialog; touches outside it do not.
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content passes through util's html extension before display; the null-safe calls cover a
        // missing bean or content.
        binding.tvContent.text = bean?.content?.html
        binding.btnKnow.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // The layout root has to be a LinearLayout to match the declared return type.
        binding = DialogSystemNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
