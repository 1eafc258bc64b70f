/*
 * Shows a swipeable full-screen gallery of image URLs from the intent, with a page counter, a
 * close button and a save button. The list and start index are filled in before onCreate builds
 * the view. initView clamps the index, wires a ViewPager2 to PicturePreviewAdapter and keeps the
 * counter in step with the selected page. save loads the current page's image in the lifecycle
 * scope and passes its bitmap to ImageUtils, showing a failure toast when no bitmap comes back.
 */
package com.norvivel.zysx.ui.preview

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityPicturePreviewBinding
import com.norvivel.app.utils.BitmapUtils
import com.norvivel.app.utils.ImageUtils
import com.norvivel.app.utils.StatusBarUtils
import com.point.jkyd.R
import com.norvivel.app.utils.ToastUtils
import kotlinx.coroutines.launch

@Route(path = "/app/picturePreview")
class PicturePreviewActivity : BaseActivity() {

    lateinit var binding: ActivityPicturePreviewBinding

    @JvmField
    @Autowired
    var index: Int = 0

    @JvmField
    @Autowired
    var list: ArrayList<String>? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned before initView and initListener, because both read its views.
        binding = ActivityPicturePreviewBinding.inflate(layoutInflater, decorView, false)

        setContentView(binding.root)

        initView()
        initListener()

        StatusBarUtils.setStatusBarColor2(this, Color.TRANSPARENT)
        StatusBarUtils.setLightStatusBar(this)
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvSavePic.setOnClickListener {
            save()
        }
    }

    private fun initView() {
        // With no list the activity finishes, but the early return skips only initView, so
        // initListener still runs afterwards.
        val list = list ?: run {
            finish()
            return
        }

        // An out-of-range start index falls back to the first page; for example, index 5 with 3
        // images becomes 0.
        if (index < 0) {
            index = 0
        } else if (index >= list.size) {
            index = 0
        }

        // ViewPager2 rejects limits below 1 other than its default constant, so an empty list
        // still gets a limit of 1.
        binding.viewPager2.offscreenPageLimit = list.size.coerceAtLeast(1)
        binding.tvIndex.text = getString(R.string.backslash, index + 1, list.size)
        binding.viewPager2.adapter = PicturePreviewAdapter(this.list?.toMutableList())
        binding.viewPager2.setCurrentItem(index, false)


        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                binding.tvIndex.text = getString(R.string.backslash, position + 1, list.size)
            }
        })

        val tvIndexLp = (binding.tvIndex.layoutParams as ViewGroup.MarginLayoutParams)
        // The status bar height is added to the layout's own margin, which moves the counter and
        // close button below the status bar.
        tvIndexLp.topMargin += StatusBarUtils.getStatusBarHeight()
        binding.tvIndex.layoutParams = tvIndexLp

        val ivCloseLp = (binding.ivClose.layoutParams as ViewGroup.MarginLayoutParams)
        ivCloseLp.topMargin += StatusBarUtils.getStatusBarHeight()
        binding.ivClose.layoutParams = ivCloseLp
    }

    private fun save() {
        val list = list
        if (list.isNullOrEmpty()) return
        val url = list[binding.viewPager2.currentItem]
        lifecycleScope.launch {
            (BitmapUtils.loadBitmapDrawable(this@PicturePreviewActivity, url) as BitmapDrawable?)?.bitmap?.let {
                ImageUtils.save(this@PicturePreviewActivity) { it }
            } ?: let {
                ToastUtils.showToast(R.string.save_fail)
            }
        }
    }
}
