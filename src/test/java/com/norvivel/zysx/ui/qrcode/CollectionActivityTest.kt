package com.norvivel.zysx.ui.qrcode

import android.app.Activity
import com.norvivel.app.utils.PacketHelper
import com.norvivel.zysx.dialog.ApplyBusinessDialog
import com.norvivel.zysx.ui.mine.WalletTestSupport.login
import com.norvivel.zysx.ui.mine.WalletTestSupport.openMine
import com.norvivel.zysx.ui.mine.WalletTestSupport.started
import com.norvivel.zysx.ui.mine.WalletTestSupport.stop
import com.norvivel.zysx.ui.mine.WalletTestSupport.toast
import com.norvivel.zysx.ui.mine.WalletTestSupport.waitFor
import com.norvivel.zysx.ui.mine.WalletTestSupport
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectionActivityTest {
    private val server = WalletTestSupport.server()
    private val mobile = "13800000002"

    @After
    fun stop() = stop(server)

    /** Mine -> the collection icon, once the code's config has come. */
    private fun collection(): CollectionActivity {
        login(server, mobile)
        val mine = openMine()
        val collection = started(CollectionActivity::class.java) { mine.binding.ivCollection.performClick() }
        waitFor { collection.binding.ivQrcode.drawable != null }
        return collection
    }

    @Test
    fun myCodeShowsTheRemainingLimit() {
        server.addUser(mobile, "pass1234")
        server.credit(mobile, 1, 50.0)
        val collection = collection()

        assertEquals(collection.getString(R.string.remain_limit_stub, "50.0"), collection.binding.tvRemainLimit.text.toString())
    }

    @Test
    fun setAmountAndCoinComeBackAndRedrawTheCode() {
        server.addUser(mobile, "pass1234")
        val collection = collection()
        collection.binding.tvSetNum.performClick()
        val request = shadowOf(collection).nextStartedActivityForResult
        val setNum = Robolectric.buildActivity(SetNumActivity::class.java, request.intent).setup().get()
        waitFor { setNum.canCollectGss != null }

        setNum.binding.etNum.setText("20")
        setNum.binding.tvTypeGss.performClick()
        setNum.binding.btnNextStep.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(setNum).resultCode)
        shadowOf(collection).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(setNum).resultIntent)
        waitFor { collection.binding.tvNum.text.contains("20.0") }
        assertTrue(collection.binding.tvTitle.text.contains(PacketHelper.getPacketTitle(6)))
    }

    @Test
    fun applyForAMerchantCode() {
        server.addUser(mobile, "pass1234")
        val collection = collection()
        collection.binding.layoutBusiness.performClick()
        waitFor { collection.supportFragmentManager.findFragmentByTag("ApplyBusinessDialog") != null }
        val dialog = collection.supportFragmentManager.findFragmentByTag("ApplyBusinessDialog") as ApplyBusinessDialog
        dialog.binding.etShopName.setText("Tea house")
        dialog.binding.etAddress.setText("1 Main St")
        dialog.binding.etWxNum.setText("tea1")
        dialog.binding.btnSure.performClick()

        waitFor { collection.binding.tvBusinessCode.text == collection.getString(R.string.applying_business_code) }
        assertEquals(9, server.user(mobile)!!.business)
        assertEquals(collection.getString(R.string.commit_success), toast())
    }

    @Test
    fun anApprovedMerchantSwitchesToItsCode() {
        server.addUser(mobile, "pass1234").apply { business = 1; shopName = "Tea house"; merchantLimit = 1000.0 }
        val collection = collection()
        collection.binding.layoutBusiness.performClick()

        waitFor { collection.binding.tvTitle.text == "Tea house" }
        assertNotNull(collection.binding.ivBusinessQrcode.drawable)
        assertEquals(collection.getString(R.string.business_receive_limit, "1000.00"), collection.binding.tvBusinessRemainLimit.text.toString())
    }
}
