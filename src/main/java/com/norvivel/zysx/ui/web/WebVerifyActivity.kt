/*
 * Shows a web page in a centred window of 300 by 300 dp. The url field is filled by ARouter's
 * autowiring, and when it is empty the activity closes at once. The page is hosted in a
 * WebFragment with its title hidden, and the same fragment is reused after recreation. Back
 * presses step through the page history before closing the screen.
 */
package com.norvivel.zysx.ui.web

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityWebVerifyBinding
import com.point.jkyd.R
import util.DimenUtils

@Route(path = "/app/webVerify")
class WebVerifyActivity : BaseActivity() {

    lateinit var binding: ActivityWebVerifyBinding

    @JvmField
    @Autowired
    var url = ""
    lateinit var webFragment: WebFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        initWindow()
        // After recreation the fragment manager has already restored the fragment, so adding
        // another would stack a second web view.
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? WebFragment
        if (restored != null) webFragment = restored else addWebFragment()
    }

    override fun onBackPressed() {
        if (webFragment.canGoBack()) {
            webFragment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun addWebFragment() {
        // The true argument hides the fragment's title bar.
        webFragment = WebFragment.newInstance(url, true)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, webFragment)
            .commitNowAllowingStateLoss()
    }

    private fun initWindow() {
        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = DimenUtils.dpToPx(300)
            layoutParams.height = DimenUtils.dpToPx(300)
            window.attributes = layoutParams
        }
        // Touches outside the window do not close the activity.
        setFinishOnTouchOutside(false)
    }

}
