/*
 * Shows one system notice. onCreate inflates the binding, asks AppViewModel for the notice with
 * the injected id, and then observes its LiveData. The observer fills the title bar, heading,
 * publish time and HTML-formatted body.
 */
package com.norvivel.zysx.ui.notice.detail

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivitySystemNoticeBinding
import com.norvivel.zysx.viewmodel.AppViewModel
import com.point.jkyd.R
import kotlin.jvm.JvmField
import util.HtmlTextFormatter

@Route(path = "/app/systemNoticeDetail")
class SystemNoticeDetailActivity : BaseActivity() {
    /**
     * JvmField exposes a plain field that the injector assigns directly. It must be set before
     * onCreate calls initData.
     */
    @JvmField
    @Autowired
    var id: String = ""

    lateinit var binding: ActivitySystemNoticeBinding
    private val appViewModel: AppViewModel by viewModels()

    /**
     * Starts with title resource 0; the observer later sets the title to the notice's
     * type_display.
     */
    override fun initTitle() = TitleBean(title = 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySystemNoticeBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initData()
        // Observing after the request still shows a result that arrived first, because LiveData
        // hands its latest value to a newly active observer.
        observeLiveData()
    }

    private fun initData() {
        appViewModel.getSystemNoticeDetail(id)
    }

    private fun observeLiveData() {
        appViewModel.systemNoticeDetailLiveData.observe(this) {
            // A null value leaves every view unchanged.
            if (it != null) {
                setTitle(it.type_display)
                binding.tvTitle.text = it.title
                binding.tvTime.text = getString(R.string.publish_at_stub, it.created_at)
                binding.tvContent.text = HtmlTextFormatter.format(it.content)
            }
        }
    }
}
