/*
 * Holds the filters of the store list and fetches each page with them. Only the page number and
 * total page count are taken from the paging arguments.
 */
package com.norvivel.zysx.ui.store

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.StoreBean
import com.norvivel.zysx.network.ApiManager
import option.RadiusOption

class StoreViewModel : FeedsModel<List<StoreBean>, StoreBean>() {
    var name: String? = ""
    var longitude: String = ""
    var latitude: String = ""
    /**
     * The list starts with the radius option that stands for all distances, until switchRadius
     * sets another one.
     */
    var radius: String? = RadiusOption.allValue()
    override suspend fun getApi(
        method: LoadMethod,
        first: Boolean?,
        page: Int,
        totalPages: Int,
        nextData: StoreBean?,
        lastData: List<StoreBean>?
    ): ResponseBean<List<StoreBean>> {
        // The current name, coordinates and radius are read at the moment of each page request, so
        // any change takes effect on the next load.
        return ApiManager.apiService.listExperienceShops(name, page, totalPages, longitude, latitude, radius)
    }
}
