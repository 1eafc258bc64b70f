/*
 * Sets ExchangeFlowActivity's coinId from the intent's "coinId" int extra, after first fetching a
 * SerializationService from the router that this class never reads.
 */
package com.norvivel.zysx.ui.coin.flow.exchange

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ActivityTracker

class `ExchangeFlowActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ActivityTracker.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ExchangeFlowActivity
    // Passing the current coinId as the default keeps its value, 0 unless already changed, when
    // the extra is missing.
    substitute.coinId = substitute.intent.getIntExtra("coinId", substitute.coinId)
  }
}
