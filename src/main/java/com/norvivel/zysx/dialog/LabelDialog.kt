/*
 * Shows a centered dialog with a label field, a live length counter and confirm/cancel buttons,
 * and hands a non-empty label to a caller callback. newInstance creates the fragment, stores the
 * callback in listener and adds it to the activity. After that, onCreate sets the style,
 * onCreateView assigns binding, onViewCreated fills the counter and wires the listeners, and
 * onStart sizes the window. binding has to be assigned before initListener or sure read it.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.databinding.DialogLabelBinding
import com.point.jkyd.R
import util.DimenUtils
import util.ToastUtils

class LabelDialog : DialogFragment() {


    /**
     * Set only by newInstance on the instance it creates. A copy rebuilt by the fragment manager
     * has it null, so confirming there just dismisses.
     */
    var listener: ((String) -> Unit)? = null


    lateinit var binding: DialogLabelBinding

    private fun initListener() {
        binding.btnSure.setOnClickListener {
            sure()
        }

        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }


        binding.etLabel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputed after every edit, so typing "abc" passes 3 and MAX_LENGTH (5) to the
                // counter string.
                val textLength = s.toString().length

                binding.tvNumber.text = getString(R.string.slash, textLength, MAX_LENGTH)
            }


        })


    }

    private fun sure() {
        val label = binding.etLabel.text.toString()
        // Empty input keeps the dialog open and shows a toast. Whitespace-only text counts as
        // non-empty and is passed on.
        if (label.isEmpty()) {
            ToastUtils.showToast(R.string.please_input_label)
            return
        }

        listener?.invoke(label)
        dismissAllowingStateLoss()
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
                params.width = DimenUtils.dp(238)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {

        binding = DialogLabelBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the counter at 0, because afterTextChanged only runs once the text is edited.
        binding.tvNumber.text = getString(R.string.slash, 0, MAX_LENGTH)
        initListener()
    }


    companion object {

        fun newInstance(
            activity: FragmentActivity, listener: (String) -> Unit
        ): DialogFragment {
            val dialog = LabelDialog()
            dialog.listener = listener
            // The tag is the class simple name, and commitAllowingStateLoss lets the add go
            // through even after the activity has saved its state.
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, LabelDialog::class.java.simpleName)
                .commitAllowingStateLoss()
            return dialog
        }

        private const val MAX_LENGTH = 5

    }

}
