package com.norvivel.zysx.ui.pay

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills BusinessPayActivity's @Autowired fields from the extras of its route; a missing extra keeps the
 * field's value.
 */
class `BusinessPayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BusinessPayActivity
        substitute.bcode = substitute.intent.getStringExtra("bcode") ?: substitute.bcode
    }
}
