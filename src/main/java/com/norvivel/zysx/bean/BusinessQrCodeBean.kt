package com.norvivel.zysx.bean

/**
 * 商户收款二维码信息实体
 */
data class BusinessQrCodeBean(
    val bcode: String = "",
    val shop_name: String = "",
    val c_limit: String = "",
    val e_limit: String = ""
)
