/*
 * Formats a duration with DimenUtils.formatNumber and appends a unit: minutes from a, hours from
 * b, seconds from c.
 */
package com.norvivel.app.utils

import util.DimenUtils

class DurationFormatter : k1.n_2 {

    override fun a(duration: Int): String {
        return DimenUtils.formatNumber(duration) + "分"
    }

    override fun b(duration: Int): String {
        return DimenUtils.formatNumber(duration) + "时"
    }

    override fun c(duration: Int): String {
        return DimenUtils.formatNumber(duration) + "秒"
    }
}
