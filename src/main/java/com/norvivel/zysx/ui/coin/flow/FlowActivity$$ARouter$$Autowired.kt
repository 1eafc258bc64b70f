/*
 * Fills FlowActivity's bean from the launching intent's "bean" parcelable extra, after first
 * fetching a SerializationService from the router that this class never reads.
 */
package com.norvivel.zysx.ui.coin.flow

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.norvivel.zysx.bean.PointBean
import com.alibaba.android.arouter.launcher.ARouter as ActivityTracker

class `FlowActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ActivityTracker.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any target that is not a FlowActivity.
    val substitute = target as FlowActivity
    substitute.bean = substitute.intent.getParcelableExtra<PointBean>("bean")
  }
}
