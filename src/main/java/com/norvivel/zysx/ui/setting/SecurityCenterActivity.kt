/*
 * Shows a screen whose two rows both open the password change screen through
 * RouteNavigator.openModifyPassword. The login password row passes true and the deal password row
 * passes false. onCreate sets the inflated binding as content before initListener, because the
 * listeners attach to its views.
 */
package com.norvivel.zysx.ui.setting

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivitySecurityCenterBinding
import com.point.jkyd.R
import app.route.RouteNavigator

/**
 * 安全中心
 */
@Route(path = "/app/securityCenter")
class SecurityCenterActivity : BaseActivity() {

    lateinit var binding: ActivitySecurityCenterBinding

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_security_center)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecurityCenterBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initListener()
    }

    private fun initListener() {
        binding.tvModifyLoginPassword.setOnClickListener {
            // The Boolean argument is the only thing that differs between the two rows' calls.
            RouteNavigator.openModifyPassword(true)
        }

        binding.tvModifyDealPassword.setOnClickListener {
            RouteNavigator.openModifyPassword(false)
        }
    }
}
