/*
 * Copies PayActivity's routed fields from its launching intent extras, keeping a field's current
 * value when the extra is absent. inject casts its target to PayActivity, so any other type
 * throws.
 */
package com.norvivel.zysx.ui.pay

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ActivityTracker

class `PayActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ActivityTracker.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PayActivity
    // A null extras bundle also falls back to the field's current value.
    substitute.key = substitute.intent.extras?.getString("key", substitute.key) ?: substitute.key
    substitute.amount = substitute.intent.getDoubleExtra("amount", substitute.amount)
    substitute.mark = substitute.intent.extras?.getString("mark", substitute.mark) ?: substitute.mark
    substitute.coinId = substitute.intent.getIntExtra("coinId", substitute.coinId)
  }
}
