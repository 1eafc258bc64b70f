/*
 * Copies the routed extras from the target activity's intent into its number, remark, maxNumber
 * and coinId fields. For each field the current value stays when the extra is absent.
 */
package com.norvivel.zysx.ui.qrcode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetNumActivity$$ARouter$$Autowired` : ISyringe {
    private  lateinit var serializationService: SerializationService
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        val substitute = target as SetNumActivity;

        // The elvis fallback keeps the current value when the intent carries no extras bundle at
        // all.
        substitute.number = substitute.getIntent().getExtras()?.getString("number", substitute.number) ?: substitute.number;
        substitute.remark = substitute.getIntent().getExtras()?.getString("remark", substitute.remark) ?: substitute.remark;
        substitute.maxNumber = substitute.getIntent().getDoubleExtra("maxNumber", substitute.maxNumber);
        substitute.coinId = substitute.getIntent().getIntExtra("coinId", substitute.coinId)
    }
}
