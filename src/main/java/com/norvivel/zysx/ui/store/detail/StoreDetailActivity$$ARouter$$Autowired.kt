/*
 * Copies the "id" string and "distance" double extras from the launching intent into
 * StoreDetailActivity's fields, so each field keeps its declared default when its extra is
 * missing.
 */
package com.norvivel.zysx.ui.store.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as Router

class `StoreDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as StoreDetailActivity
        // The elvis covers an intent with no extras bundle at all; when the bundle exists but
        // lacks "id", getString returns the supplied default.
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
        substitute.distance = substitute.intent.getDoubleExtra("distance", substitute.distance)
    }
}
