package com.norvivel.zysx.bean

import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTypeEntity

/**
 * Footer row; its default item type 2 differs from ImageItemBean's 1.
 */
data class ImageFooterBean(
    override val itemType: Int = 2
) : ItemTypeEntity
