/*
 * Screen at route /app/flow that shows one coin's transaction records. Its bean is expected to be
 * injected by the router, and initView then picks the title from that bean's coin_id. The list
 * itself lives in FlowFragment, which reads bean back from this activity to find which coin to
 * load.
 */
package com.norvivel.zysx.ui.coin.flow

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.bean.TitleBean
import com.point.jkyd.R
import session.UserSession
import kotlin.jvm.JvmField

@Route(path = "/app/flow")
class FlowActivity : BaseActivity() {

    @JvmField
    @Autowired
    var bean: PointBean? = null

    override fun initTitle(): TitleBean {
        return TitleBean()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // initView reads bean here, so bean must already be set before this call or no title is
        // chosen.
        initView()
        // On recreation the fragment manager restores the existing FlowFragment, so adding again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, FlowFragment())
                .commitNowAllowingStateLoss()
        }
    }

    private fun initView() {
        bean?.apply {
            // A null bean, or a coin_id outside 1, 2, 3, 4 and 6, calls no setTitle, so the screen
            // keeps the empty TitleBean from initTitle.
            when (this.coin_id) {
                1 -> {
                    // Only private == 1 picks the htt title; a null user or any other value falls
                    // through to ht.
                    if (UserSession.getLoginInfo().user?.private == 1) {
                        setTitle(R.string.title_flow_htt)
                    } else {
                        setTitle(R.string.title_flow_ht)
                    }
                }
                6 -> {
                    setTitle(R.string.title_flow_gss)
                }
                2 -> {
                    setTitle(R.string.title_flow_gs)
                }
                3 -> {
                    setTitle(R.string.title_flow_gds)
                }
                4 -> {
                    setTitle(R.string.title_flow_gy)
                }
            }
        }
    }
}
