/*
 * Hosts SystemNoticeFragment in a plain container activity, reached by the /app/systemNotice route
 * and titled from a string resource.
 */
package com.norvivel.zysx.ui.notice

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.point.jkyd.R

@Route(path = "/app/systemNotice")
class SystemNoticeActivity : BaseActivity() {

    override fun initTitle(): TitleBean {
        return TitleBean(title = R.string.title_system_notice)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second list on top.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, SystemNoticeFragment())
                .commitNowAllowingStateLoss()
        }
    }

}
