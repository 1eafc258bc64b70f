/*
 * Checks that tapping a store's picture opens the picture preview at that picture's position, and
 * that the preview's position label follows its pager. A store with two pictures is posted to the
 * test server with the logged-in token. The store list then opens the store's detail, and clicking
 * the second picture must show "2/2". Jumping the pager back to the first page must turn the label
 * to "1/2".
 */
package com.norvivel.zysx.ui.preview

import com.norvivel.zysx.ui.login.Account.clickItem
import com.norvivel.zysx.ui.store.detail.StoreDetailActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.app
import com.norvivel.zysx.ui.task.TaskTestSupport.call
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.started
import com.norvivel.zysx.ui.task.TaskTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PicturePreviewTest {
    private val server = TaskTestSupport.server()
    private val token = login(server, "13800000111")

    @After
    fun stop() = TaskTestSupport.stop(server)

    @Test
    fun aStorePictureOpensInThePreviewAtItsPlace() {
        // The store carries exactly two image entries served from the test server itself, so the
        // detail list holds two pictures and the label's total is 2.
        call(server, "/api/ex-shop", """{"name":"Tea House","longitude":"113.3","latitude":"23.1","address":"1 Road",
            "opened_at":"00:00","closed_at":"23:59","contact":"13800000111",
            "images":[{"src":"${server.url}/files/a.jpg","type":"image"},{"src":"${server.url}/files/b.jpg","type":"image"}]}""", token)
        val stores = TaskTestSupport.openStores()
        stores.binding.tvMoveInNow.performClick()
        val detail = started(StoreDetailActivity::class.java)
        // The detail loads the store asynchronously, so clicking before the name appears could hit
        // an empty list.
        waitFor { detail.binding.tvName.text.toString() == "Tea House" }
        // Position 1 is the second picture, which is why the preview is expected to open on "2/2".
        clickItem(detail.binding.recyclerView, 1)
        val preview = started(PicturePreviewActivity::class.java)
        assertEquals("2/2", preview.binding.tvIndex.text.toString())
        // The jump is made without a smooth scroll, and the next line reads the label with no wait
        // in between.
        preview.binding.viewPager2.setCurrentItem(0, false)
        assertEquals("1/2", preview.binding.tvIndex.text.toString())
    }
}
