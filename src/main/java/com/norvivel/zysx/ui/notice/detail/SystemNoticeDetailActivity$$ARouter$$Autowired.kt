/*
 * When inject is called with a SystemNoticeDetailActivity, copies the "id" string extra into that
 * activity's id field.
 */
package com.norvivel.zysx.ui.notice.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ActivityTracker

// 将 "id" extra 注入到 SystemNoticeDetailActivity.id
class `SystemNoticeDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ActivityTracker.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target type throws ClassCastException here.
        target as SystemNoticeDetailActivity
        // If there are no extras or no "id" key, the current id is kept, which is empty by
        // default.
        target.id = target.intent.extras?.getString("id", target.id) ?: target.id
    }
}
