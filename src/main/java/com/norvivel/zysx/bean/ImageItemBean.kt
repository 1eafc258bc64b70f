package com.norvivel.zysx.bean

import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTypeEntity

/**
 * Image row; default item type 1 differs from the footer's 2.
 */
data class ImageItemBean(
    /**
     * 图片地址
     */
    val url: String,
    override val itemType: Int = 1
) : ItemTypeEntity
