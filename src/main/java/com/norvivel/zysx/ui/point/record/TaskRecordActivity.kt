/*
 * Shows the task-record screen for the routed type string. The type picks the screen title and is
 * passed into a TaskRecordFeedsFragment placed in the container layout.
 */
package com.norvivel.zysx.ui.point.record

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.point.jkyd.R

import kotlin.jvm.JvmField

@Route(path = "/app/taskRecord")
class TaskRecordActivity : BaseActivity() {

    @JvmField
    @Autowired
    var type: String = ""

    private fun initView() {
        // Types "1", "3", "4" and "5" each set a title. Any other value, including the empty
        // default, leaves the title unset.
        when (type) {
            "1" -> setTitle(R.string.ad_browse)
            "3" -> setTitle(R.string.video_count)
            "4" -> setTitle(R.string.article_reading)
            "5" -> setTitle(R.string.novel_reading)
        }
    }

    override fun initTitle(): TitleBean = TitleBean(backgroundColor = android.graphics.Color.TRANSPARENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        initView()
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, TaskRecordFeedsFragment.newInstance(type))
                .commitNowAllowingStateLoss()
        }
    }
}
