/*
 * Shows a centered dialog for editing a short remark, seeded from the "remark" argument, with a
 * live character counter. The companion show() creates the fragment, stores the starting text in
 * arguments and the callback in listener, then adds it. onCreateView inflates the binding before
 * onViewCreated fills the field and wires the buttons. Confirming passes the trimmed text to
 * listener and dismisses, while cancelling dismisses without calling it.
 */
package com.norvivel.zysx.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.databinding.DialogRemarkBinding
import com.point.jkyd.R
import util.dp

class RemarkDialog : DialogFragment() {

    companion object {
        /**
         * Upper figure shown in the counter next to the current length.
         */
        private const val MAX_LENGTH = 15

        /**
         * Returns the added dialog so the caller can dismiss it later; commitAllowingStateLoss
         * lets the add go through even after the activity has saved its state.
         */
        fun show(activity: FragmentActivity, remark: String, block: (String) -> Unit): DialogFragment {
            return RemarkDialog().apply {
                arguments = bundleOf("remark" to remark)
                // The callback is held only on this instance, not in arguments.
                listener = block
            }.also {
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(it, RemarkDialog::class.java.simpleName)
                    .commitAllowingStateLoss()
            }
        }
    }

    lateinit var binding: DialogRemarkBinding
    var listener: ((String) -> Unit)? = null

    /**
     * Read once on first use; falls back to empty text when no argument was set, so the counter
     * then starts at 0.
     */
    private val remark by lazy { arguments?.getString("remark") ?: "" }

    private fun initView() {
        // Counter is formatted from the length and MAX_LENGTH, so a 4-character remark gives the
        // pair 4 and 15.
        binding.tvNumber.text = getString(R.string.slash, remark.length, MAX_LENGTH)
        binding.etRemark.setText(remark)
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Recounts the whole text after every edit, so pasting or deleting several characters
            // at once still gives the right count.
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                binding.tvNumber.text = getString(R.string.slash, length, MAX_LENGTH)
            }
        })
    }

    private fun initListener() {
        binding.btnSure.setOnClickListener {
            // Trimmed, so "  note " reaches the listener as "note"; the null-safe invoke still
            // lets the dialog close when no listener is set.
            val remark = binding.etRemark.text.toString().trim()
            listener?.invoke(remark)
            dismissAllowingStateLoss()
        }
        binding.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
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
                    width = 238.dp
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            it.setCancelable(true)
            // The back key closes the dialog, but touches outside it do not.
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = DialogRemarkBinding.inflate(inflater, container, false)
        return binding.root
    }

}
