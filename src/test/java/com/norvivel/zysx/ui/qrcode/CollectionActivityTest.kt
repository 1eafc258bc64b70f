/*
 * Exercises the collection screen reached from the Mine tab against the wallet test server. It
 * covers the personal code and its limit, setting an amount, coin and remark through
 * SetNumActivity, applying for and using a merchant code, saving that code to the gallery, raising
 * the merchant limit, and the bill tabs. Each test seeds the server's user and balances before
 * calling collection(), which logs in and waits for the drawn code. Screens started for a result
 * are not launched by Robolectric. So each test builds them from the recorded intent and hands
 * their result back with receiveResult.
 */
package com.norvivel.zysx.ui.qrcode

import android.app.Activity
import android.provider.MediaStore
import com.norvivel.app.utils.PacketHelper
import com.norvivel.zysx.dialog.ApplyBusinessDialog
import com.norvivel.zysx.dialog.IncreaseLimitDialog
import com.norvivel.zysx.dialog.RemarkDialog
import com.norvivel.zysx.ui.bill.BillActivity
import com.norvivel.zysx.ui.bill.BillChannelsFragment
import com.norvivel.zysx.ui.bill.feeds.BillFeedsFragment
import com.norvivel.zysx.ui.mine.WalletTestSupport.payCode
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
    /**
     * Each test instance gets its own server, which stop() shuts down after every test.
     */
    private val server = WalletTestSupport.server()
    private val mobile = "13800000002"

    @After
    fun stop() = stop(server)

    /** Mine -> the collection icon, once the code's config has come. */
    private fun collection(): CollectionActivity {
        // The login comes after each test's addUser and credit calls, so the screens read the
        // seeded account.
        login(server, mobile)
        val mine = openMine()
        val collection = started(CollectionActivity::class.java) { mine.binding.ivCollection.performClick() }
        // The drawn QR image is the sign that the code's config has arrived, and clicks before
        // that could act on an empty screen.
        waitFor { collection.binding.ivQrcode.drawable != null }
        return collection
    }

    @Test
    fun myHsCodeShowsTheRemainingLimitOfHs() {
        server.addUser(mobile, "pass1234")
        // Coin 1 gets 50.0 and coin 2 gets 70.0, so the assertions below can tell which balance
        // the screen picked.
        server.credit(mobile, 1, 50.0)
        server.credit(mobile, 2, 70.0)
        val collection = collection()

        assertTrue(collection.binding.tvTitle.text.contains(PacketHelper.getPacketTitle(2)))
        // The remaining limit equals coin 2's 70.0, not coin 1's 50.0, matching the packet-2 title
        // above.
        assertEquals(collection.getString(R.string.remain_limit_stub, "70.0"), collection.binding.tvRemainLimit.text.toString())
    }

    @Test
    fun setAmountAndCoinComeBackAndRedrawTheCode() {
        server.addUser(mobile, "pass1234")
        val collection = collection()
        collection.binding.tvSetNum.performClick()
        // The recorded request holds the intent that SetNumActivity is built from by hand on the
        // next line.
        val request = shadowOf(collection).nextStartedActivityForResult
        val setNum = Robolectric.buildActivity(SetNumActivity::class.java, request.intent).setup().get()
        // The screen's coin choices load asynchronously, and a non-null canCollectGss marks them
        // as loaded.
        waitFor { setNum.canCollectGss != null }

        setNum.binding.etNum.setText("20")
        setNum.binding.tvTypeGss.performClick()
        setNum.binding.btnNextStep.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(setNum).resultCode)
        // The result goes back against the original request intent, so it lands in the collection
        // screen's onActivityResult as if SetNumActivity had really returned.
        shadowOf(collection).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(setNum).resultIntent)
        waitFor { collection.binding.tvNum.text.contains("20.0") }
        // Choosing the Gss coin in SetNumActivity switches the code's title to packet 6.
        assertTrue(collection.binding.tvTitle.text.contains(PacketHelper.getPacketTitle(6)))
    }

    @Test
    fun aRemarkFromItsDialogComesBackWithTheAmount() {
        server.addUser(mobile, "pass1234")
        val collection = collection()
        collection.binding.tvSetNum.performClick()
        val setNum = Robolectric.buildActivity(SetNumActivity::class.java, shadowOf(collection).nextStartedActivityForResult.intent).setup().get()
        setNum.binding.layoutMarket.performClick()
        waitFor { setNum.supportFragmentManager.fragments.any { it is RemarkDialog } }
        val dialog = setNum.supportFragmentManager.fragments.filterIsInstance<RemarkDialog>().first()

        dialog.binding.etRemark.setText("  Tea money ")
        dialog.binding.btnSure.performClick()
        assertEquals("Tea money", setNum.binding.tvRemark.text.toString())
        setNum.binding.etNum.setText("5")
        setNum.binding.btnNextStep.performClick()
        // The remark travels back to the collection screen as the "remark" extra of the result
        // intent.
        assertEquals("Tea money", shadowOf(setNum).resultIntent.getStringExtra("remark"))
    }

    @Test
    fun applyForAMerchantCode() {
        server.addUser(mobile, "pass1234")
        val collection = collection()
        collection.binding.layoutBusiness.performClick()
        // The dialog is looked up by its fragment tag once the click has shown it.
        waitFor { collection.supportFragmentManager.findFragmentByTag("ApplyBusinessDialog") != null }
        val dialog = collection.supportFragmentManager.findFragmentByTag("ApplyBusinessDialog") as ApplyBusinessDialog
        dialog.binding.etShopName.setText("Tea house")
        dialog.binding.etAddress.setText("1 Main St")
        dialog.binding.etWxNum.setText("tea1")
        dialog.binding.btnSure.performClick()

        // After the application is submitted, the merchant row switches to the applying text.
        waitFor { collection.binding.tvBusinessCode.text == collection.getString(R.string.applying_business_code) }
        assertEquals(9, server.user(mobile)!!.business)
        assertEquals(collection.getString(R.string.commit_success), toast())
    }

    @Test
    fun anApprovedMerchantSwitchesToItsCode() {
        // A merchant flag of 1, a shop name and a limit together make the user an approved
        // merchant.
        server.addUser(mobile, "pass1234").apply { business = 1; shopName = "Tea house"; merchantLimit = 1000.0 }
        val collection = collection()
        collection.binding.layoutBusiness.performClick()

        waitFor { collection.binding.tvTitle.text == "Tea house" }
        assertNotNull(collection.binding.ivBusinessQrcode.drawable)
        // The limit is shown with two decimals, so 1000.0 appears as "1000.00".
        assertEquals(collection.getString(R.string.business_receive_limit, "1000.00"), collection.binding.tvBusinessRemainLimit.text.toString())
    }

    @Test
    fun theMerchantCodeIsSavedToTheGallery() {
        server.addUser(mobile, "pass1234").apply { business = 1; shopName = "Tea house"; merchantLimit = 1000.0 }
        val collection = collection()
        collection.binding.layoutBusiness.performClick()
        waitFor { collection.binding.tvTitle.text == "Tea house" }

        collection.binding.tvSaveBusinessQrcode.performClick()
        waitFor { toast() == collection.getString(R.string.save_success) }
        // Robolectric records every insert made through the content resolver, and the last one is
        // the saved picture.
        val saved = shadowOf(collection.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        // The stored width equals the laid-out merchant code view's width, so the picture is a
        // capture of that view.
        assertEquals(collection.binding.layoutBusinessQrcode.width, saved.contentValues.getAsInteger(MediaStore.Images.Media.WIDTH))
    }

    @Test
    fun raiseTheMerchantLimit() {
        server.addUser(mobile, "pass1234").apply { business = 1; shopName = "Tea house"; merchantLimit = 1000.0 }
        // A worked example: coin 6 starts at 300.0 and the dialog raises the limit by 200. The
        // limit goes from 1000.0 to 1200.0, and coin 6 drops to 100.0, so the raise is paid one
        // for one from coin 6.
        server.credit(mobile, 6, 300.0)
        val collection = collection()
        collection.binding.layoutBusiness.performClick()
        waitFor { collection.binding.tvTitle.text == "Tea house" }
        collection.binding.tvBusinessIncreaseLimit.performClick()
        waitFor { collection.supportFragmentManager.findFragmentByTag("IncreaseLimitDialog") != null }
        val dialog = collection.supportFragmentManager.findFragmentByTag("IncreaseLimitDialog") as IncreaseLimitDialog
        dialog.binding.etNum.setText("200")
        dialog.binding.btnSure.performClick()

        waitFor { toast() == collection.getString(R.string.commit_success) }
        assertEquals(1200.0, server.user(mobile)!!.merchantLimit, 0.001)
        assertEquals(100.0, server.balanceOf(mobile, 6), 0.001)
    }

    @Test
    fun billTabsShowAllPaymentsThenInThenOut() {
        val me = server.addUser(mobile, "pass1234")
        val other = server.addUser("13800000007", "pass1234")
        server.credit(mobile, 2, 100.0)
        server.credit(other.mobile, 2, 100.0)
        // The other user pays this user 10.0, then this user pays the other 30.0, so each
        // direction has exactly one payment.
        payCode(server, other.mobile, me, 2, 10.0)
        payCode(server, mobile, other, 2, 30.0)
        val collection = collection()
        val bill = started(BillActivity::class.java) { collection.binding.layoutBill.performClick() }
        val channels = bill.supportFragmentManager.fragments.filterIsInstance<BillChannelsFragment>().first()

        val counts = (0..2).map { tab ->
            channels.tabLayout.getTabAt(tab)!!.select()
            val feed = channels.tabChannels[tab].fragment as BillFeedsFragment
            waitFor { feed.isAdded && feed.view != null && feed.adapter.data.isNotEmpty() }
            feed.adapter.data.map { it.amount }
        }
        // The all tab lists both payments with the later 30.00 first, the incoming tab lists only
        // 10.00, and the outgoing tab lists only 30.00.
        assertEquals(listOf(listOf("30.00", "10.00"), listOf("10.00"), listOf("30.00")), counts)
        // The rows' pager gets the height below the tabs (an indicator of wrap_content height took it all).
        assertTrue(channels.viewPager2.height > 0)
    }
}
