/*
 * Shows a static screen registered under an ARouter path. It gives its title resource through
 * initTitle, and onCreate sets an inflated view binding as the content view. No listeners, view
 * model or data are wired.
 */
package com.norvivel.zysx.ui.setting

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityDeviceAuthBinding
import com.point.jkyd.R

/**
 * 设备授权
 */
@Route(path = "/app/deviceAuth")
class DeviceAuthActivity : BaseActivity() {

    lateinit var binding: ActivityDeviceAuthBinding

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_device_auth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated with decorView as the parent but attachToParent false, and only
        // setContentView adds it to the window.
        binding = ActivityDeviceAuthBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
    }
}
