/*
 * Shows the digital shop earnings list (数字商城收益) as a full-screen page opened through the ARouter
 * path /app/shopDigitalFlow. onCreate sets the shop-style title and then places
 * ShopDigitalFlowFragment into R.id.container. The fragment reads the routed PointBean back
 * through this activity to pick its coin id.
 */
package com.norvivel.zysx.ui.coin.flow.ketui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.bean.TitleBean
import com.point.jkyd.R

/**
 * 数字商城收益
 */
@Route(path = "/app/shopDigitalFlow")
class ShopDigitalFlowActivity : BaseActivity() {

    /**
     * Marked for ARouter injection from the route extras, and stays null when nothing is injected;
     * ShopDigitalFlowFragment reads coin_id from it.
     */
    @JvmField
    @Autowired
    var bean: PointBean? = null

    private fun initView() {
        val title = getString(R.string.shop_right)
        setTitle(title)
    }

    override fun initTitle() = TitleBean(usShopTitle = true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        initView()
        // Only adds the fragment on a fresh start, because after recreation the fragment manager
        // restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, ShopDigitalFlowFragment())
                .commitNowAllowingStateLoss()
        }
    }
}
