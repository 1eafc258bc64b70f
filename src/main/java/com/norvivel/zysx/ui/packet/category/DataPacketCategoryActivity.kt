/*
 * Data packet category screen. It inflates its binding and sets it as content, then wires an intro
 * icon to open a rules web page through RouteNavigator. It also places a
 * DataPacketCategoryFeedsFragment in the container. initTitle gives the base class a title string
 * and a right-hand layout.
 */
package com.norvivel.zysx.ui.packet.category

import android.os.Bundle
import android.view.View
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityDataPacketCategoryBinding
import com.norvivel.zysx.ui.packet.category.feeds.DataPacketCategoryFeedsFragment
import com.point.jkyd.R

@Route(path = "/app/dataPacketCategory")
class DataPacketCategoryActivity : BaseActivity() {

    lateinit var binding: ActivityDataPacketCategoryBinding

    private fun initView() {
        // Looked up through the activity's view tree rather than through the binding.
        findViewById<View>(R.id.iv_intro).setOnClickListener {
            RouteNavigator.openWeb("https://doc.vendor.example/share-purchase-award-rule.html")
        }
        // The null check keeps a fragment restored after recreation from being duplicated;
        // commitNow attaches it before onCreate returns.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, DataPacketCategoryFeedsFragment())
                .commitNowAllowingStateLoss()
        }
    }

    override fun initTitle() = TitleBean(R.string.title_data_packet, R.layout.layout_right_data_packet)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated against decorView without attaching it, so the root gets parent layout params;
        // setContentView then attaches it.
        binding = ActivityDataPacketCategoryBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        // This must follow setContentView, because the view lookup and the container both need the
        // inflated layout.
        initView()
    }

}
