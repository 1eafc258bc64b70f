/*
 * Wraps a status code with an optional flagship store that may be null.
 */
package com.norvivel.zysx.bean

data class MyStoreWrapperBean(
    val code: Int = 0,     //状态码
    val shop: StoreBean? = null,  //个人旗舰店对象
)
