package com.norvivel.zysx.ui.store

import android.Manifest
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.ui.store.detail.StoreDetailActivity
import com.norvivel.zysx.ui.store.search.StoreSearchActivity
import com.norvivel.zysx.ui.store.map.StoreMapActivity
import com.norvivel.zysx.core.gpsFix
import com.norvivel.zysx.ui.task.TaskTestSupport.row
import com.norvivel.zysx.ui.store.register.StoreRegisterActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.app
import com.norvivel.zysx.ui.task.TaskTestSupport.call
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.openStores
import com.norvivel.zysx.ui.task.TaskTestSupport.started
import com.norvivel.zysx.ui.task.TaskTestSupport.waitFor
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import androidx.lifecycle.findViewTreeLifecycleOwner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server and login, in
     * field order: the server comes before `login` uses it.
     */
    private val server = TaskTestSupport.server()
    private val mobile = "13800000047"
    private val token = login(server, mobile)

    @After
    fun stop() = TaskTestSupport.stop(server)

    @Test
    fun withoutAStoreTheEntryOpensTheRegistration() {
        val stores = openStores()
        // With no store on the server, the entry reads move_in_now and is the way into
        // registration.
        assertEquals(stores.getString(R.string.move_in_now), stores.binding.tvMoveInNow.text.toString())
        stores.binding.tvMoveInNow.performClick()
        started(StoreRegisterActivity::class.java)
    }

    @Test
    fun theListShowsTheStoresNearestTheFixFirst() {
        // Far Noodles is added first, so the assertions below pass only if the list orders by
        // distance to the fix and not by insertion order.
        server.addStore("Far Noodles", 116.4, 39.9, "Beijing")
        server.addStore("Near Tea", 113.31, 23.1, "1 Road")
        val stores = openStores()
        // The lambda passed to gpsFix checks for a StoreFeedsFragment, which the `first()` on the
        // next line needs to find.
        gpsFix(app, 113.3, 23.1) { stores.supportFragmentManager.fragments.any { it is StoreFeedsFragment } }
        val list = stores.supportFragmentManager.fragments.filterIsInstance<StoreFeedsFragment>().first()
        waitFor { list.adapter.data.size == 2 }
        assertEquals("Near Tea", row(list.recyclerView, 0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(list.adapter.data[0].distance < 1 && list.adapter.data[1].distance > 1000)
    }

    @Test
    fun theOwnStoreOpensItsDetailAndItsMap() {
        // Creating the shop through the API before the screen opens makes the entry read my_shop
        // and lead to the detail screen.
        call(server, "/api/ex-shop", """{"name":"Tea House","longitude":"113.3","latitude":"23.1","address":"1 Road",
            "opened_at":"00:00","closed_at":"23:59","contact":"13800000047"}""", token)
        val stores = openStores()
        assertEquals(stores.getString(R.string.my_shop), stores.binding.tvMoveInNow.text.toString())
        stores.binding.tvMoveInNow.performClick()
        val detail = started(StoreDetailActivity::class.java)
        waitFor { detail.binding.tvName.text.toString() == "Tea House" }
        assertEquals("1 Road", detail.binding.tvDetailAddress.text.toString())
        detail.binding.tvNavigate.performClick()
        val map = started(StoreMapActivity::class.java)
        assertEquals("Tea House", map.binding.tvName.text.toString())
        // The map screen puts a 2D map view into its container as the first child.
        assertTrue(map.binding.container.getChildAt(0) is com.amap.api.maps2d.MapView)
    }

    @Test
    fun searchFindsTheStoresByName() {
        server.addStore("Tea House", 113.3, 23.1, "1 Road")
        server.addStore("Noodle Bar", 113.4, 23.2, "2 Road")
        openStores().binding.tvSearch.performClick()
        val search = started(StoreSearchActivity::class.java)
        // The lowercase "tea" still finds "Tea House", while "Noodle Bar" stays out, so the list
        // has exactly one row.
        search.binding.etName.setText("tea")
        search.binding.etName.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.supportFragmentManager.fragments.filterIsInstance<FeedsFragment<*, *>>().first()
        waitFor { list.adapter.data.isNotEmpty() }
        assertEquals(1, list.adapter.data.size)
        assertEquals("Tea House", row(list.recyclerView, 0).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /** The picker the tap opened returns a picture (as the gallery would, compressed to a file). */
    private var reg: StoreRegisterActivity? = null
    /**
     * The listener is cleared first, so a non-null listener afterwards can only come from the
     * picker that `open` started; the result then hands back a three-byte temp file as its
     * compressed path.
     */
    private fun pick(open: () -> Unit) {
        // The picker drops a tap within 800 ms of its last one (by the clock, which starts near 0 here).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        PictureSelectionConfig.listener = null
        open()
        // `waitFor` signals a timeout with `check`, which throws IllegalStateException; that is
        // rethrown as an AssertionError carrying the header's job, its lifecycle owner, the
        // fragments, both permission states and the next started activity.
        try { waitFor(3000) { PictureSelectionConfig.listener != null } } catch (e: IllegalStateException) {
            throw AssertionError("diag job=${reg!!.binding.layoutHeader.job} owner=${reg!!.binding.layoutHeader.findViewTreeLifecycleOwner()} frags=${reg!!.supportFragmentManager.fragments} perm=${reg!!.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)}/${reg!!.checkSelfPermission(Manifest.permission.CAMERA)} started=${shadowOf(app).peekNextStartedActivity()}")
        }
        val file = File.createTempFile("pic", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { compressPath = file.path }))
    }

    @Test
    fun registeringAStoreUploadsGeocodesAndReloadsTheList() {
        val stores = openStores()
        stores.binding.tvMoveInNow.performClick()
        val register = started(StoreRegisterActivity::class.java)
        reg = register
        // Both are granted before the header tap; the diagnostic in `pick` reports these same two
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        register.binding.apply {
            etStoreName.setText("Tea House")
            etContactInfo.setText(mobile)
            // The times and the region are set directly on the text views instead of through their
            // pickers.
            tvOpenStoreTime.text = "09:00"
            tvCloseStoreTime.text = "21:00"
            tvAddress.text = "广东省 广州市 天河区"
            etDetailAddress.setText("1 Road")
            pick { layoutHeader.performClick() }
            // The header's url becomes non-null only after the picked file has been uploaded.
            waitFor { layoutHeader.url != null }
            // The label input stops at LabelDialog's five characters.
            layoutLabel.findViewById<android.view.View>(R.id.iv_add_label).performClick()
            waitFor { register.supportFragmentManager.findFragmentByTag("LabelDialog")?.view != null }
            val label = register.supportFragmentManager.findFragmentByTag("LabelDialog") as com.norvivel.zysx.dialog.LabelDialog
            label.binding.etLabel.setText("dim sum")
            assertEquals("5/5", label.binding.tvNumber.text.toString())
            label.binding.btnSure.performClick()
        }
        register.findViewById<TextView>(R.id.tv_commit).performClick()
        waitFor { register.isFinishing }
        val shop = call(server, "/api/my-ex-shop", null, token)
        // The form enters no coordinates, so these are the ones the saved shop gets from its
        // address.
        assertTrue(shop, shop.contains("\"longitude\":113.264385") && shop.contains("\"latitude\":23.129112"))
        assertTrue(shop, shop.contains("\"business\":\"dim s\""))
        // The uploaded header's url has to appear in the stored shop's JSON.
        assertTrue(shop, shop.contains(register.binding.layoutHeader.url!!))
        // The store list is still open underneath, and it switches its entry to my_shop once
        // registration finishes.
        waitFor { stores.binding.tvMoveInNow.text.toString() == stores.getString(R.string.my_shop) }
    }
}
