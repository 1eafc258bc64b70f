/*
 * Lets the user pick Chinese or English, or skip the choice, and then hands control to
 * WelcomeActivity. Picking a language calls LocaleManager.applyLanguage before the welcome screen
 * starts. Every forward path finishes this activity, so Back never returns here.
 */
package com.norvivel.zysx.ui.language

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityLanguageSelectBinding
import com.norvivel.zysx.manager.LocaleManager
import com.norvivel.zysx.ui.welcome.WelcomeActivity
import java.util.Locale

/**
 * 说明：语言切换页面
 */
class LanguageSelectActivity : BaseActivity() {

    lateinit var binding: ActivityLanguageSelectBinding

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            this.finish()
        }

        // The locale is applied before the intent is built, so WelcomeActivity starts under the
        // chosen language. The finish() call afterwards drops this page from the back stack.
        binding.layoutChinese.setOnClickListener {
            LocaleManager.applyLanguage(this, Locale.CHINESE, false)
            startActivity(Intent(this, WelcomeActivity::class.java))
            this.finish()
        }

        binding.layoutEnglish.setOnClickListener {
            LocaleManager.applyLanguage(this, Locale.ENGLISH, false)
            startActivity(Intent(this, WelcomeActivity::class.java))
            this.finish()
        }

        // Keeps whatever language is already active and only moves on.
        binding.btnNext.setOnClickListener {
            startActivity(Intent(this, WelcomeActivity::class.java))
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLanguageSelectBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)

        //状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The assignment replaces all UI flags with the light status bar flag alone, which
            // gives dark status icons. That flag needs API 23, hence the check.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }

        initListener()

    }

}
