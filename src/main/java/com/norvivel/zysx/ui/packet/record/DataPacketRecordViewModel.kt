/*
 * Loads one page of packet records per call for the packetId that the fragment sets. Only packetId
 * and the page number go to the API, and defaultMinSize is set to 5 for this feed.
 */
package com.norvivel.zysx.ui.packet.record

import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.PacketRecordBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.network.ApiManager

class DataPacketRecordViewModel : FeedsModel<List<PacketRecordBean>, PacketRecordBean>() {
    var packetId = 1
    override var defaultMinSize: Int = 5

    override suspend fun getApi(
        method: LoadMethod,
        flag: Boolean?,
        page: Int,
        size: Int,
        bean: PacketRecordBean?,
        list: List<PacketRecordBean>?
    ): ResponseBean<List<PacketRecordBean>>? {
        return ApiManager.apiService.listPacketRecords(packetId, page)
    }
}
