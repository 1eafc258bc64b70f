/*
 * Fills WebVerifyActivity.url from the launching intent's "url" extra through ARouter's ISyringe
 * injection, keeping the field's current value when the intent has no extras or no such key.
 */
package com.norvivel.zysx.ui.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebVerifyActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService :SerializationService? = null


    override fun inject(target: Any?) {
       serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        // The target must be a WebVerifyActivity, or the cast throws.
        val webVerifyActivity = target as WebVerifyActivity
        val savedInstanceState = if (webVerifyActivity.intent.extras == null)  webVerifyActivity.url else webVerifyActivity.intent.extras!!.getString(
            "url" ,webVerifyActivity.url)
        webVerifyActivity.url = savedInstanceState!!

    }
}
