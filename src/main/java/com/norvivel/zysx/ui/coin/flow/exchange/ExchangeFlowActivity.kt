/*
 * Screen at route /app/exchangeFlow with a fixed title that lists coin exchange records. Its
 * coinId is expected to be injected from the "coinId" extra. The hosted ExchangeFlowFragment reads
 * that coinId back from this activity.
 */
package com.norvivel.zysx.ui.coin.flow.exchange

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.point.jkyd.R
import kotlin.jvm.JvmField

@Route(path = "/app/exchangeFlow")
class ExchangeFlowActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "coinId")
    var coinId: Int = 0

    override fun initTitle(): TitleBean {
        return TitleBean(
            R.string.title_reciprocal_record
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the one already there.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, ExchangeFlowFragment())
                .commitNowAllowingStateLoss()
        }
    }

}
