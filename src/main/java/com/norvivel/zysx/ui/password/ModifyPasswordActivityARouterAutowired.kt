/*
 * Sets the activity's isLoginPassword field from the intent extra of the same name, and keeps the
 * existing false default when the extra is absent.
 */
package com.norvivel.zysx.ui.password

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ActivityTracker

/**
 * Injector for the @Autowired fields; ARouter finds it through its class name.
 */
class `ModifyPasswordActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ActivityTracker.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the target is any other type, and the serialization service looked up
    // above is stored but not used.
    val substitute = target as ModifyPasswordActivity
    substitute.isLoginPassword = substitute.intent.getBooleanExtra("isLoginPassword",
        substitute.isLoginPassword)
  }
}
