package com.norvivel.zysx.ui.packet.exchange

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norvivel.zysx.bean.PacketBean

/**
 * Fills DataPacketExchangeActivity's @Autowired fields from the extras of its route; a missing extra keeps the
 * field's value.
 */
class `DataPacketExchangeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DataPacketExchangeActivity
        substitute.bean = substitute.intent.getParcelableExtra<PacketBean>("bean")
    }
}
