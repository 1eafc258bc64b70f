/*
 * Supplies the fan list for LeagueFeedsFragment from one fetchMyFans call.
 */
package com.norvivel.zysx.ui.league.fans

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.FansBean
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class LeagueViewModel : FeedsModel<List<FansBean>, FansBean>() {

    var mobile: String = ""

    /**
     * Ignores the load method and paging arguments and returns the whole list each time, which
     * matches the fragment's disabled load-more.
     */
    override suspend fun getApi(
        loadMethod: LoadMethod,
        refreshed: Boolean?,
        pageSize: Int,
        startPosition: Int,
        lastFeed: FansBean?,
        headerFeeds: List<FansBean>?
    ): ResponseBean<List<FansBean>>? {

        return ApiManager.apiService.fetchMyFans()

    }

}
