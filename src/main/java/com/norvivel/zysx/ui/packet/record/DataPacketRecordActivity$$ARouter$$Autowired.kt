/*
 * Fills DataPacketRecordActivity's packetId and packetName from the launching intent. Each field
 * keeps its current value when its extra is absent.
 */
package com.norvivel.zysx.ui.packet.record

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ActivityTracker

class `DataPacketRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ActivityTracker.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DataPacketRecordActivity

    substitute.packetId = substitute.intent.getIntExtra("packetId", substitute.packetId)

    // When the intent has no extras bundle, the name falls back to its existing value.
    substitute.packetName = substitute.intent.extras?.getString("packetName", substitute.packetName) ?: substitute.packetName

    }
}
