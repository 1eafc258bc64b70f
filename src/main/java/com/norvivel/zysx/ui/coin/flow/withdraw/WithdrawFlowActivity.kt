/*
 * Opens the transfer record list through the ARouter path /app/withdrawFlow and adds
 * WithdrawFlowFragment to the container on a fresh start.
 */
package com.norvivel.zysx.ui.coin.flow.withdraw

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.point.jkyd.R

@Route(path = "/app/withdrawFlow")
class WithdrawFlowActivity : BaseActivity() {

    /**
     * Marked for ARouter injection and defaults to empty; WithdrawFlowModel uses it to choose
     * which record list to request.
     */
    @JvmField
    @Autowired
    var type: String = ""

    override fun initTitle() = TitleBean(title = R.string.title_reciprocal_record)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, WithdrawFlowFragment())
                .commitNowAllowingStateLoss()
        }
    }
}
