/*
 * Drives the system notice screens under Robolectric. Each test seeds notices on the shared server
 * from Account, logs in with a number no other test here uses, taps index 4 of the Mine tab's list
 * and reaches SystemNoticeActivity, whose SystemNoticeFragment loads the rows. The first test
 * opens one notice in SystemNoticeDetailActivity and checks its title and body. The second checks
 * that a load more at the end of twelve notices adds none. Both tests poll with waitFor while
 * idling the main looper, because loading runs behind refresh animations.
 */
package com.norvivel.zysx.ui.notice

import com.norvivel.zysx.ui.login.Account.clickItem
import com.norvivel.zysx.ui.login.Account.login
import com.norvivel.zysx.ui.login.Account.openMine
import com.norvivel.zysx.ui.login.Account.openNext
import com.norvivel.zysx.ui.login.Account.server
import com.norvivel.zysx.ui.login.Account.waitFor
import com.norvivel.zysx.ui.notice.detail.SystemNoticeDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemNoticeTest {

    @Test
    fun noticesListFromTheMineTabAndOneOpensInFull() {
        server.announce("Night maintenance", "<p>Down from 1 to 2 am</p>")
        login("13900000071")
        // Index 4 of the Mine list is the entry that starts SystemNoticeActivity, and openNext
        // then returns that started activity.
        clickItem(openMine().binding.recyclerView, 4)
        val list = openNext(SystemNoticeActivity::class.java)
        // The fragment is found by type among the activity's fragments, and first throws if none
        // has been added yet.
        val fragment = list.supportFragmentManager.fragments.first { it is SystemNoticeFragment } as SystemNoticeFragment
        // The list loads through the pull-to-refresh's auto refresh, which animates: let the clock run.
        waitFor {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // waitFor evaluates the whole block on each pass, so the looper advances 100 ms each
            // time until the seeded title shows up in the adapter's data.
            fragment.adapter.data.any { it.title == "Night maintenance" }
        }
        // Lay the list out as a phone screen would, so its rows exist to be tapped.
        val spec = { px: Int -> android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY) }
        fragment.recyclerView.measure(spec(1080), spec(1920))
        fragment.recyclerView.layout(0, 0, 1080, 1920)
        // The index is taken from the adapter's data rather than fixed at 0, so the test holds
        // whatever order the server returns; indexOfFirst cannot give -1 here because the wait
        // above already found the title.
        clickItem(fragment.recyclerView, fragment.adapter.data.indexOfFirst { it.title == "Night maintenance" })
        val detail = openNext(SystemNoticeDetailActivity::class.java)
        // The detail screen fills its title only after opening, so the title is polled first; the
        // body is checked with contains because it arrives as HTML and the rendered text drops the
        // paragraph tags.
        waitFor { detail.binding.tvTitle.text.isNotEmpty() }
        assertEquals("Night maintenance", detail.binding.tvTitle.text.toString())
        assertTrue(detail.binding.tvContent.text.toString().contains("Down from 1 to 2 am"))
    }

    @Test
    fun twelveNoticesStayTwelveAtTheListsEnd() {
        // The titles run from Notice 0 to Notice 11, so seeing Notice 11 below means the last one
        // has arrived.
        repeat(12) { server.announce("Notice $it", "<p>$it</p>") }
        login("13900000072")
        clickItem(openMine().binding.recyclerView, 4)
        val fragment = openNext(SystemNoticeActivity::class.java).supportFragmentManager.fragments
            .first { it is SystemNoticeFragment } as SystemNoticeFragment
        val idle = { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        waitFor { idle(); fragment.adapter.data.any { it.title == "Notice 11" } }
        // The count is kept once the last notice is shown; an equal count after the load more
        // shows that the list's end added nothing.
        val shown = fragment.adapter.data.size
        // The end of the list: a load more, if one were on, would finish back in the None state.
        fragment.refreshLayout.autoLoadMore()
        // The looper is idled inside the wait so the load-more animation can run out and the
        // layout can return to None.
        waitFor { idle(); fragment.refreshLayout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        assertEquals(shown, fragment.adapter.data.size)
    }
}
