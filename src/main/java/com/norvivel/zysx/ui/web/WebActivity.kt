/*
 * Routed screen that hosts one WebFragment for the url filled in through ARouter's @Autowired. The
 * screen is fixed to portrait, and it finishes at once when the url is empty. Back presses walk
 * the fragment's web history before closing the activity.
 */
package com.norvivel.zysx.ui.web

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityWebBinding
import com.point.jkyd.R
import kotlin.jvm.JvmField

@Route(path = "/app/web")
class WebActivity : BaseActivity() {
    @Autowired
    @JvmField
    var url: String = ""

    lateinit var webFragment: WebFragment

    lateinit var binding: ActivityWebBinding

    private fun addWebFragment() {
        webFragment = WebFragment.newInstance(url = url)
        // commitNow attaches the fragment synchronously, so it is in the container before onCreate
        // returns.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, webFragment)
            .commitNowAllowingStateLoss()
    }

    override fun onBackPressed() {
        if (webFragment.canGoBack()) {
            webFragment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }

        // After the activity is recreated, the FragmentManager has already restored the fragment
        // into the container. Reusing it avoids stacking a second WebFragment on top.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? WebFragment
        if (restored != null) webFragment = restored else addWebFragment()
    }
}
