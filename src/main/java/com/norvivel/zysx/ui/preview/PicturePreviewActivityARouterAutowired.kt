/*
 * Fills PicturePreviewActivity's fields from the launching intent. list comes from the
 * serializable extra "list" and index from the int extra "index"; index keeps its current value of
 * 0 when that extra is absent.
 */
package com.norvivel.zysx.ui.preview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter as ActivityTracker

class `PicturePreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ActivityTracker.getInstance().navigation(SerializationService::class.java)
        val substitute =
            target as PicturePreviewActivity
        substitute.list =
            substitute.intent.getSerializableExtra("list") as ArrayList<String>?
        substitute.index =
            substitute.intent.getIntExtra("index", substitute.index)
    }

}
