/*
 * Checks that the "/app/deviceAuth" route opens DeviceAuthActivity with its title, and that the
 * binding's remaining-count view is the same view found by id in the layout.
 */
package com.norvivel.zysx.ui.setting

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.norvivel.zysx.core.routerOn
import com.norvivel.zysx.ui.login.Account.app
import com.norvivel.zysx.ui.login.Account.openNext
import com.point.jkyd.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceAuthTest {

    @Test
    fun deviceAuthorisationOpensByItsRoute() {
        // Routing is set up on the app before any navigation, since the route lookup depends on
        // it.
        routerOn(app)
        ARouter.getInstance().build("/app/deviceAuth").navigation()
        val screen = openNext(DeviceAuthActivity::class.java)
        assertEquals(screen.getString(R.string.title_device_auth), screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(screen.binding.tvRemainNum, screen.findViewById(R.id.tv_remain_num))
    }
}
