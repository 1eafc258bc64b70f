/*
 * Lets the user switch the app language through LocaleManager, choosing English, Simplified
 * Chinese or a follow-system option, and closes after any pick. onViewCreated first marks the
 * current language via initView, then wires the three rows in initListener. onStart centers the
 * window at DimenUtils.dp(248) wide with wrapped height and allows dismissal by back press or
 * outside touch. newInstance adds the fragment under its class simple name with
 * commitAllowingStateLoss.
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
import com.norvivel.zysx.databinding.DialogLanguageBinding
import com.norvivel.zysx.manager.LocaleManager
import com.point.jkyd.R
import util.DimenUtils
import java.util.Locale

class LanguageDialog : DialogFragment() {
    lateinit var binding: DialogLanguageBinding


    private fun initListener(){

        binding.tvEnglish.setOnClickListener {
            LocaleManager.applyLanguage(requireContext(),Locale.ENGLISH)
            dismissAllowingStateLoss()
        }

        binding.tvFollowSystem.setOnClickListener {
            // Follow-system passes LocaleManager.currentLocale rather than a fixed Locale, so the
            // result depends on what LocaleManager holds at click time.
            LocaleManager.applyLanguage(requireContext(),LocaleManager.currentLocale)
            dismissAllowingStateLoss()
        }


        binding.tvSimpleChinese.setOnClickListener {
            LocaleManager.applyLanguage(requireContext(),Locale.CHINESE)
            dismissAllowingStateLoss()
        }

    }


    private fun initView(){
        // This code makes only one marker visible: the Chinese one when isChineseLanguage() is
        // true, and otherwise the English one for any other language. The follow-system row gets
        // none.
        if (LocaleManager.isChineseLanguage()){
            binding.ivChinese.visibility = View.VISIBLE
        }else{
            binding.ivEnglish.visibility = View.VISIBLE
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
                params.width = DimenUtils.dp(248)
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

        binding = DialogLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs once, before the listeners are attached, so the marker reflects the
        // language at open time and is not refreshed before dismissal.
        initView()
        initListener()


    }


    companion object {
        fun newInstance(activity: FragmentActivity): DialogFragment {
            val dialog = LanguageDialog()
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, LanguageDialog::class.java.simpleName)
                .commitAllowingStateLoss()
            return dialog
        }
    }

}
