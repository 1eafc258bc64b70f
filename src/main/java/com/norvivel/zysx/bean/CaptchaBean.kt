/*
 * Holds a captcha image string and its id, both defaulting to empty.
 */
package com.norvivel.zysx.bean

data class CaptchaBean(
    val base64_image: String = "",
    val id: String = ""
)
