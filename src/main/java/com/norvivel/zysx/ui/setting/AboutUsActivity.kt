/*
 * Shows a screen of four text rows, each opening its own fixed web page through
 * RouteNavigator.openWeb. In onCreate the view binding is inflated against decorView without being
 * attached, then set as the content view. The click listeners are wired only after that, because
 * they attach to the binding's views.
 */
package com.norvivel.zysx.ui.setting

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityAboutUsBinding
import com.point.jkyd.R
import app.route.RouteNavigator

/**
 * 关于我们
 */
@Route(path = "/app/aboutUs")
class AboutUsActivity : BaseActivity() {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAboutUsBinding

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_about_us)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initListener()
    }

    private fun initListener() {
        // Each listener passes only a fixed address, so changing a destination page means editing
        // that row's string here.
        binding.tvFunctionIntro.setOnClickListener {
            RouteNavigator.openWeb("https://doc.app.example/function-intro.html")
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            RouteNavigator.openWeb("https://doc.app.example/privacy-policy.html")
        }

        binding.tvServiceAgreement.setOnClickListener {
            RouteNavigator.openWeb("https://doc.app.example/service-agreement.html")
        }

        binding.tvRelevantLicenses.setOnClickListener {
            RouteNavigator.openWeb("https://doc.app.example/license.html")
        }
    }
}
