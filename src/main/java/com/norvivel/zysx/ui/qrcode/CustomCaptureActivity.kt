/*
 * Wraps the zxing CaptureActivity with its own layout, a back button and a gallery button that
 * decodes a QR code from a chosen picture. selectPicture runs in the lifecycle scope: it picks one
 * image and decodes it on the IO dispatcher. It then either shows the decoded text in a toast or
 * returns it to the caller as the SCAN_RESULT extra with RESULT_OK.
 */
package com.norvivel.zysx.ui.qrcode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.norvivel.app.utils.SelectPictureUtils
import com.norvivel.app.utils.StatusBarUtils
import com.king.zxing.CaptureActivity
import com.point.jkyd.R
import com.norvivel.app.utils.ToastUtils
import util.ViewClickBinder
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomCaptureActivity : CaptureActivity() {

    var job: Job? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initListener()
    }

    private fun initListener() {
        ViewClickBinder.setOnClick(findViewById<View>(R.id.iv_gallery)) {
            selectPicture()
        }
        ViewClickBinder.setOnClick(findViewById<View>(com.iBookStar.R.id.iv_back)) {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_custom_capture
    }

    override fun getFlashlightId(): Int {
        return 0
    }

    override fun getViewfinderViewId(): Int {
        return 0
    }

    private fun initView() {
        val layoutTitle = findViewById<View>(R.id.layout_title)
        val layoutTitleLp = (layoutTitle.layoutParams as ViewGroup.MarginLayoutParams)
        // This assigns rather than adds, so the title bar's top margin equals the status bar
        // height whatever the layout set.
        layoutTitleLp.topMargin = StatusBarUtils.getStatusBarHeight();
        layoutTitle.layoutParams = layoutTitleLp
    }

    private fun selectPicture() {
        // Cancelling the previous job stops repeated taps from running two pick-and-decode flows
        // at once.
        job?.cancel()
        job = lifecycleScope.launch {
            val result = SelectPictureUtils.selectPicture(this@CustomCaptureActivity, 1, false)
            // A null or empty selection ends the flow silently and leaves the scanner open.
            result?.let {
                if (it.isEmpty()) {
                    return@launch
                }
                // Decoding reads and scans the image file, so it runs off the main thread.
                val bd = withContext(Dispatchers.IO) {
                    return@withContext CodeUtils.parseQRCode(it[0].absolutePath)
                }
                if (bd.isNullOrEmpty()) {
                    ToastUtils.showToast(R.string.unrecognized_qrcode)
                    return@launch
                }
                // Only "qqbl:" results or 33-character codes starting with "b" are returned to the caller
                if (!bd.startsWith("qqbl:") && !bd.startsWith("b")) {
                    ToastUtils.show(bd)
                    return@launch
                } else if (bd.startsWith("b") && bd.length != 33) {
                    ToastUtils.show(bd)
                    return@launch
                }
                val resultIntent = Intent()
                resultIntent.putExtra("SCAN_RESULT", bd)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }
}
