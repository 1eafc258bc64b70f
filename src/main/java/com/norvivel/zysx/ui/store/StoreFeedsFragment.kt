/*
 * Pages the nearby store list through StoreViewModel. The coordinates come from the location
 * argument, and the fragment copies them into the model once its view exists. A new radius from
 * the host activity, or a new keyword when hosted by the search screen, updates the model's filter
 * and reloads from scratch. Tapping a row opens that store's detail page with its distance.
 */
package com.norvivel.zysx.ui.store

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.LocationBean
import com.norvivel.zysx.bean.StoreBean
import com.norvivel.zysx.ui.store.search.StoreSearchActivity
import com.norvivel.zysx.widget.LinearItemDecoration
import com.point.jkyd.R
import app.route.RouteNavigator
import util.getColorCompat

class StoreFeedsFragment : FeedsFragment<List<StoreBean>, StoreBean>() {

    /**
     * This cast relies on viewModelClass below returning StoreViewModel, which makes the base
     * class's feedsModel of that type.
     */
    private val viewMode: StoreViewModel by lazy {
        feedsModel as StoreViewModel
    }

    /**
     * With no argument, an empty LocationBean is used, so the query then sends its default
     * coordinates.
     */
    private val bean: LocationBean by lazy {
        arguments?.getParcelable<LocationBean>("bean")
            ?: LocationBean()

    }

    private fun observeKeyword() {
        (requireActivity() as? StoreSearchActivity)?.keywordLiveData?.observe(viewLifecycleOwner) {
            viewMode.name = it
            refreshData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<StoreBean, out BaseViewHolder>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val bean = adapter.data[position] as StoreBean
        RouteNavigator.openStoreDetail(bean.id, bean.distance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyword()
        // The coordinates are stored as strings because the model sends them to the API in that
        // form.
        viewMode.longitude = bean.longitude.toString()
        viewMode.latitude = bean.latitude.toString()
    }

    companion object {
        fun newInstance(bean: LocationBean) = StoreFeedsFragment().apply {
            arguments = bundleOf("bean" to bean)
        }
    }

    override fun viewModelClass() = StoreViewModel::class.java


    override fun createItemDecoration() =
        LinearItemDecoration(1, getColorCompat(R.color.d2))

    override fun createRecyclerViewAdapter() = StoreAdapter()
    /**
     * A null radius is passed on unchanged as the filter value.
     */
    fun switchRadius(s: String?) {
        viewMode.radius = s
        refreshData()
    }


}
