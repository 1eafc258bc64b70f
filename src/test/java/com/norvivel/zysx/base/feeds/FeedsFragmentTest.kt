package com.norvivel.zysx.base.feeds

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import com.point.jkyd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FeedsFragmentTest {

    /** Pages of numbers 0 until [total], [pageSize] a page; code 500 while [failing]. */
    class NumbersModel : FeedsModel<List<Int>, Int>() {
        override suspend fun getApi(
            loadMethod: LoadMethod, up: Boolean?, page: Int, size: Int, bean: Int?, lastData: List<Int>?
        ): ResponseBean<List<Int>> {
            if (failing) return ResponseBean(message = "down", data = null, code = 500)
            val start = (page - 1) * size
            return ResponseBean(data = (start until minOf(start + size, total)).toList(), code = 200)
        }
    }

    class NumbersFragment : FeedsFragment<List<Int>, Int>() {
        override fun viewModelClass() = NumbersModel::class.java
        override fun createRecyclerViewAdapter() =
            object : BaseQuickAdapter<Int, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                override fun convert(holder: BaseViewHolder, item: Int) {
                    holder.setText(android.R.id.text1, item.toString())
                }
            }
    }

    companion object {
        var total = 25
        var failing = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun firstResumeRefreshesThenLoadMoreAppendsWhileAPageIsFull() {
        total = 25
        failing = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NumbersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        assertEquals((0 until 10).toList(), fragment.adapter.data)
        assertTrue(loadMoreOn(fragment))

        fragment.feedsModel.loadMoreData()
        idle()
        assertEquals((0 until 20).toList(), fragment.adapter.data)
        assertTrue(loadMoreOn(fragment))

        fragment.feedsModel.loadMoreData()
        idle()
        assertEquals((0 until 25).toList(), fragment.adapter.data)
        assertFalse(loadMoreOn(fragment))
        assertEquals(1, fragment.adapter.footerLayoutCount)

        fragment.feedsModel.refreshData()
        idle()
        assertEquals((0 until 10).toList(), fragment.adapter.data)
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorViewThatRetriesOnTap() {
        total = 3
        failing = true
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NumbersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val errorView = fragment.adapter.emptyLayout!!.getChildAt(0)
        assertEquals(
            activity.getString(R.string.network_error_click_retry),
            errorView.findViewById<TextView>(R.id.tv_content).text.toString()
        )

        failing = false
        errorView.performClick()
        idle()
        assertEquals(listOf(0, 1, 2), fragment.adapter.data)
        assertFalse(loadMoreOn(fragment))
    }
}

/** SmartRefreshLayout 2.1 keeps the load-more switch in a protected field only. */
private fun loadMoreOn(fragment: FeedsFragment<*, *>): Boolean =
    com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore")
        .apply { isAccessible = true }.getBoolean(fragment.refreshLayout)
