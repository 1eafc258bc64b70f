/*
 * Shows the user's data packets on a titled screen. On first creation it places a
 * MyDataPacketFeedsFragment into R.id.container, and the tv_to_exchange view opens the data packet
 * category route.
 */
package com.norvivel.zysx.ui.packet.my

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import app.route.RouteNavigator
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.point.jkyd.R

@Route(path = "/app/myDataPacket")
class MyDataPacketActivity : BaseActivity() {
    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_my_data_packet, R.layout.layout_right_my_data_packet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // Add the fragment only on a fresh start, because after recreation the fragment manager
        // restores the old one and a second add would stack a duplicate list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, MyDataPacketFeedsFragment())
                .commitNowAllowingStateLoss()
        }

        findViewById<View>(R.id.tv_to_exchange).setOnClickListener {
            RouteNavigator.openDataPacketCategory()
        }
    }
}
