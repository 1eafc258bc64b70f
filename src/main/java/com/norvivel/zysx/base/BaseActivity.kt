/*
 * Base activity that subclasses extend: it wraps its context through LocaleManager, injects
 * ARouter extras, joins the EventBus and the ActivityTracker, and paints the status bar in
 * onCreate. When a subclass returns a TitleBean from initTitle, content passed to either
 * setContentView overload goes under a generated title bar inside a vertical LinearLayout. When
 * initTitle returns null, the content is set unchanged. EventBean posts arrive on the main thread
 * and go to handleEvent, which subclasses override instead of declaring their own subscriber.
 */
package com.norvivel.zysx.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.LayoutShopDigitalTitleBinding
import com.norvivel.zysx.databinding.LayoutTitleBinding
import com.norvivel.zysx.manager.LocaleManager
import com.point.jkyd.R
import tracker.ActivityTracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.ColorUtils
import util.ViewClickBinder

open class BaseActivity : AppCompatActivity() {

    /**
     * The context is wrapped before super, so the activity's resources and every view inflated
     * later use what LocaleManager.wrapContext returns.
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase))
    }

    /**
     * Only the DOWN event of a gesture, and only while some view holds focus, is shown to
     * ViewClickBinder first. The event still always reaches super, so the helper runs alongside
     * normal dispatch rather than replacing it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && currentFocus != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (v != null) {
                    ViewClickBinder.handleFocusedTouch(v, ev)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Cast to ViewGroup so it can serve as the inflation parent below, which lets root layout
     * attributes resolve without attaching anything to the window.
     */
    val decorView: ViewGroup
        get() = window.decorView as ViewGroup

    /**
     * Each call resets the Resources configuration to Configuration defaults, so values such as
     * fontScale return to 1.0 and text ignores the system font-size setting.
     */
    override fun getResources(): Resources? {
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The route's extras reach the screen's @Autowired fields through its generated injector.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroy. A subclass overriding onCreate must call super, or
        // it gets no injected fields and no EventBean delivery.
        EventBusUtils.register(this)
        ActivityTracker.getInstance().addActivity(this)
        initStatusBar()
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    /**
     * MAIN thread mode lets handleEvent touch views even when the event was posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBean) {
        handleEvent(event)
    }

    /**
     * Inflated with attachToRoot false and then routed through the View overload, so a layout id
     * also gets the title bar.
     */
    override fun setContentView(layoutResId: Int) {
        val decorView = this.decorView
        val childView = layoutInflater.inflate(layoutResId, decorView, false)
        setContentView(childView)
    }

    /**
     * initTitle is asked on every call, so it must not depend on views that this call creates.
     */
    override fun setContentView(view: android.view.View) {
        val titleBean = initTitle()
        if (titleBean == null) {
            super.setContentView(view)
            return
        }
        val decorView = this.decorView
        val titleView: View
        // Both branches build the same bar from different layouts, and the back button in each
        // simply finishes the activity. A zero title resource leaves the layout's default text.
        if (titleBean.usShopTitle) {
            val binding = LayoutShopDigitalTitleBinding.inflate(layoutInflater, decorView, false)
            titleView = binding.root
            binding.root.setBackgroundColor(titleBean.backgroundColor)
            binding.ivBack.setOnClickListener { finish() }

            if (titleBean.title != 0) {
                binding.tvTitle.text = getString(titleBean.title)
            }
            if (!("" ?: "").isNotEmpty()) {
                binding.tvVersionTag.visibility = View.GONE
            }else {
                binding.tvVersionTag.visibility = View.VISIBLE
                binding.tvVersionTag.text = ""
            }
            // The right-hand view fills the bar's height and sticks to the end edge.
            if (titleBean.rightLayoutRes  != 0) {
                val rightView = layoutInflater.inflate(titleBean.rightLayoutRes, decorView, false)
                val layoutParams =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                    }

                binding.root.addView(rightView, layoutParams)
            }

            // The left-hand view is placed just after iv_back, so that id must exist in whichever
            // title layout was inflated.
            if (titleBean.leftLayoutRes != 0) {
                val leftView = layoutInflater.inflate(titleBean.leftLayoutRes, decorView, false)
                val layoutParams =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        addRule(RelativeLayout.END_OF, R.id.iv_back)
                    }

                binding.root.addView(leftView, layoutParams)
            }
        }else {
            val binding = LayoutTitleBinding.inflate(layoutInflater, decorView, false)
            titleView = binding.root
            binding.root.setBackgroundColor(titleBean.backgroundColor)
            binding.ivBack.setOnClickListener { finish() }
            if (titleBean.title != 0) {
                binding.tvTitle.text = getString(titleBean.title)
            }
            if (!("" ?: "").isNotEmpty()) {
                binding.tvVersionTag.visibility = View.GONE
            } else {
                binding.tvVersionTag.visibility = View.VISIBLE
                binding.tvVersionTag.text = ""
            }

            if (titleBean.rightLayoutRes != 0) {
                val rightView = layoutInflater.inflate(titleBean.rightLayoutRes, decorView, false)
                val layoutParams =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                    }

                binding.root.addView(rightView, layoutParams)
            }

            if (titleBean.leftLayoutRes != 0) {
                val leftView = layoutInflater.inflate(titleBean.leftLayoutRes, decorView, false)
                val layoutParams =
                    RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        addRule(RelativeLayout.END_OF, R.id.iv_back)
                    }

                binding.root.addView(leftView, layoutParams)
            }
        }
        // Title first, content second, so the content sits directly under the bar.
        val rootLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(view)
        }
        super.setContentView(rootLayout)
    }

    override fun setTitle(@StringRes titleId: Int) {
        val title = getString(titleId)
        setTitle(title)
    }

    /**
     * This only changes tv_title when a title bar exists; findViewById returns null otherwise and
     * nothing happens. super is not called, so the window title is left as it was.
     */
    override fun setTitle(title: CharSequence) {
        findViewById<TextView>(R.id.tv_title)?.text = title
    }

    /**
     * Returning null means no title bar. Override this to supply a TitleBean.
     */
    open fun initTitle(): TitleBean? {
        return null
    }

    open fun handleEvent(event: EventBean) {
        // nothing.
    }

    private fun initStatusBar() {
        val decorView = window.decorView as ViewGroup
        // LIGHT_STATUS_BAR (dark icons) exists only from API 23. Older devices get the _85 colour
        // instead of a white bar, since light icons would not show on white.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = ColorUtils.getColor(this@BaseActivity, R.color._85)
        }else {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = ColorUtils.getColor(this@BaseActivity, R.color.white)
        }
    }


}
