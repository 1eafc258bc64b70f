/*
 * Copies the isBusiness boolean extra from a BillActivity's intent into its field, keeping the
 * field's current value when the extra is absent.
 */
package com.norvivel.zysx.ui.bill

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * BillActivity 的 (Autowired) 字段注入类。
 */
class `BillActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// Throws ClassCastException if target is not a BillActivity.
		val substitute: BillActivity = target as BillActivity
		substitute.isBusiness = substitute.intent.getBooleanExtra("isBusiness", substitute.isBusiness)
	}
}
