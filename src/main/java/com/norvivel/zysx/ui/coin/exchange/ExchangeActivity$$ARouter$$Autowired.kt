/*
 * Copies extras from ExchangeActivity's launching intent into its fields when inject runs with
 * that activity as target.
 */
package com.norvivel.zysx.ui.coin.exchange

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.norvivel.zysx.bean.PointBean

/**
 * Fills ExchangeActivity's @Autowired fields from the extras of its route; a missing extra keeps the
 * field's value.
 */
class `ExchangeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other class fails this cast with ClassCastException.
        val substitute = target as ExchangeActivity
        // Unlike the fields below, bean has no fallback: a missing extra makes getParcelableExtra
        // return null, so bean is set to null.
        substitute.bean = substitute.intent.getParcelableExtra<PointBean>("bean")
        // The current field value serves as the default, so an absent extra leaves the field
        // unchanged.
        substitute.hasRealSpend = substitute.intent.getBooleanExtra("hasRealSpend", substitute.hasRealSpend)
        substitute.hasRealExchange = substitute.intent.getBooleanExtra("hasRealExchange", substitute.hasRealExchange)
        substitute.activityTitle = substitute.intent.getStringExtra("activityTitle") ?: substitute.activityTitle
        substitute.descTransferOut = substitute.intent.getStringExtra("descTransferOut") ?: substitute.descTransferOut
        substitute.type = substitute.intent.getStringExtra("type") ?: substitute.type
    }
}
