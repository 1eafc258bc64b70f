package com.norvivel.zysx.base.feeds

import android.widget.PopupWindow
import android.widget.TextView
import com.norvivel.zysx.databinding.PopupWindowPointBinding
import com.norvivel.zysx.ui.point.PointFragment
import com.norvivel.zysx.ui.point.record.TaskRecordActivity
import com.norvivel.zysx.ui.task.TaskTestSupport
import com.norvivel.zysx.ui.task.TaskTestSupport.app
import com.norvivel.zysx.ui.task.TaskTestSupport.call
import com.norvivel.zysx.ui.task.TaskTestSupport.login
import com.norvivel.zysx.ui.task.TaskTestSupport.started
import com.norvivel.zysx.ui.task.TaskTestSupport.waitFor
import com.point.jkyd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The paged list base as the points tab's ad records (Point tab -> menu -> ad browsing) use it. */
@RunWith(RobolectricTestRunner::class)
class FeedsFragmentTest {
    private val server = TaskTestSupport.server()
    /**
     * This token creates the ad-video records the first test pages through.
     */
    private val token = login(server, "13800000046")

    @After
    fun stop() = TaskTestSupport.stop(server)

    /** Point tab -> menu -> ad records; [beforeOpen] runs just before the records screen opens. */
    private fun adRecords(beforeOpen: () -> Unit = {}): FeedsFragment<*, *> {
        val main = TaskTestSupport.main()
        // Tab 3 holds PointFragment, whose menu button opens the popup.
        main.binding.tabLayout.getTabAt(3)!!.select()
        val points = main.supportFragmentManager.fragments.filterIsInstance<PointFragment>().first()
        waitFor { points.isResumed }
        points.binding.ivMenu.performClick()
        // The menu is shown as a PopupWindow, and the latest popup the app shows is taken as that
        // menu.
        val window: PopupWindow = shadowOf(app).latestPopupWindow
        // Runs before the records screen opens, so that a server change made here already applies
        // to its first load.
        beforeOpen()
        PopupWindowPointBinding.bind(window.contentView).tvAdBrowse.performClick()
        return started(TaskRecordActivity::class.java).supportFragmentManager.fragments.filterIsInstance<FeedsFragment<*, *>>().single()
    }

    /** A pull (up at the end of the list, or down), once the last one has settled. */
    private fun pull(pull: () -> Boolean) {
        // Idles the main looper for 2 s, so that the previous pull has finished and the new one
        // can start; otherwise it returns false and the assertion fails.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(pull())
    }

    @Test
    fun firstPageReplacesThenLoadMoreAppendsUntilAShortPage() {
        // The limit is raised to 25 so that all 25 calls record. Paging by 10 then gives 10, then
        // 20, then 25: the short last page turns load-more off and adds a footer.
        server.taskDailyLimit = 25
        repeat(25) { call(server, "/api/tasks/ad-video-records", """{"start":1,"end":2}""", token) }
        val list = adRecords()
        waitFor { list.adapter.data.size == 10 }
        assertTrue(loadMoreOn(list))
        // A failed load-more keeps the list; pulling again asks for the same page.
        System.setProperty("jkyd.server", "http://127.0.0.1:9")
        ShadowToast.reset()
        pull(list.refreshLayout::autoLoadMore)
        waitFor { ShadowToast.shownToastCount() > 0 }
        System.setProperty("jkyd.server", server.url)
        // The failed load-more left the 10 rows untouched, and the next pull asks for the second
        // page again.
        assertEquals(10, list.adapter.data.size)
        pull(list.refreshLayout::autoLoadMore)
        waitFor { list.adapter.data.size == 20 }
        assertTrue(loadMoreOn(list))
        pull(list.refreshLayout::autoLoadMore)
        waitFor { list.adapter.data.size == 25 }
        assertFalse(loadMoreOn(list))
        assertEquals(1, list.adapter.footerLayoutCount)
        // A pull-down refresh replaces all 25 rows with the first page of 10.
        pull(list.refreshLayout::autoRefresh)
        waitFor { list.adapter.data.size == 10 }
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorViewWhoseTapRetriesIntoTheEmptyView() {
        // The address is changed before the screen opens, so the very first load fails and the
        // error view shows.
        val list = adRecords { System.setProperty("jkyd.server", "http://127.0.0.1:9") }
        fun shown() = list.adapter.emptyLayout?.getChildAt(0)?.findViewById<TextView>(R.id.tv_content)?.text?.toString()
        waitFor { shown() == app.getString(R.string.network_error_click_retry) }
        System.setProperty("jkyd.server", server.url)
        // Tapping the error view retries. With the server back but no records for this user, the
        // empty view is shown instead.
        list.adapter.emptyLayout!!.getChildAt(0).performClick()
        waitFor { shown() == app.getString(R.string.no_data) }
        // Once it shows the empty view, the view no longer retries on a tap.
        assertFalse(list.adapter.emptyLayout!!.getChildAt(0).hasOnClickListeners())
    }
}

/** SmartRefreshLayout 2.1 keeps the load-more switch in a protected field only. */
private fun loadMoreOn(fragment: FeedsFragment<*, *>): Boolean =
    com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore")
        .apply { isAccessible = true }.getBoolean(fragment.refreshLayout)
