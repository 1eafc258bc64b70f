/*
 * Supplies the packet feed's data. getApi ignores the load method, refresh flag, page, size,
 * params and last item, and issues the same list request on every load.
 */
package com.norvivel.zysx.ui.packet.category.feeds

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.PacketBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class DataPacketCategoryViewModel : FeedsModel<List<PacketBean>, PacketBean>() {

    override suspend fun getApi(loadM: LoadMethod, refresh: Boolean?, page: Int, size: Int, params: PacketBean?, lastItem: List<PacketBean>?): ResponseBean<List<PacketBean>> {
        return ApiManager.getApiService().listPackets()
    }

}
