package com.norvivel.zysx.ui.store

import android.Manifest
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.ui.store.detail.StoreDetailActivity
import com.norvivel.zysx.ui.store.search.StoreSearchActivity
import com.norvivel.zysx.ui.task.TaskTestSupport.row
import com.norvivel.zysx.ui.store.register.StoreRegisterActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.app
import com.norvivel.zysx.ui.task.TaskTestSupport.call
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.started
import com.norvivel.zysx.ui.task.TaskTestSupport.tapMineService
import com.norvivel.zysx.ui.task.TaskTestSupport.waitFor
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private val server = TaskTestSupport.server()
    private val mobile = "13800000047"
    private val token = login(server, mobile)

    @After
    fun stop() = TaskTestSupport.stop(server)

    /** Mine -> my store (service item 0), with location granted. */
    private fun openStores(): StoreActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tapMineService(0)
        val stores = started(StoreActivity::class.java)
        waitFor { stores.binding.tvMoveInNow.isEnabled }
        return stores
    }

    @Test
    fun withoutAStoreTheEntryOpensTheRegistration() {
        val stores = openStores()
        assertEquals(stores.getString(R.string.move_in_now), stores.binding.tvMoveInNow.text.toString())
        stores.binding.tvMoveInNow.performClick()
        started(StoreRegisterActivity::class.java)
    }

    @Test
    fun theOwnStoreOpensItsDetail() {
        call(server, "/api/ex-shop", """{"name":"Tea House","longitude":"113.3","latitude":"23.1","address":"1 Road",
            "opened_at":"00:00","closed_at":"23:59","contact":"13800000047"}""", token)
        val stores = openStores()
        assertEquals(stores.getString(R.string.my_shop), stores.binding.tvMoveInNow.text.toString())
        stores.binding.tvMoveInNow.performClick()
        val detail = started(StoreDetailActivity::class.java)
        waitFor { detail.binding.tvName.text.toString() == "Tea House" }
        assertEquals("1 Road", detail.binding.tvDetailAddress.text.toString())
    }

    @Test
    fun searchFindsTheStoresByName() {
        server.addStore("Tea House", 113.3, 23.1, "1 Road")
        server.addStore("Noodle Bar", 113.4, 23.2, "2 Road")
        openStores().binding.tvSearch.performClick()
        val search = started(StoreSearchActivity::class.java)
        search.binding.etName.setText("tea")
        search.binding.etName.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.supportFragmentManager.fragments.filterIsInstance<FeedsFragment<*, *>>().first()
        waitFor { list.adapter.data.isNotEmpty() }
        assertEquals(1, list.adapter.data.size)
        assertEquals("Tea House", row(list.recyclerView, 0).findViewById<TextView>(R.id.tv_name).text.toString())
    }
}
