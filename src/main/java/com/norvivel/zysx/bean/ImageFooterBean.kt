package com.norvivel.zysx.bean

import entity.ItemTypeEntity

/**
 * Footer row; its default item type 2 differs from ImageItemBean's 1.
 */
data class ImageFooterBean(
    override val itemType: Int = 2
) : ItemTypeEntity
