/*
 * Follows HTTP redirects by hand, sending one GET per hop, and returns the first URL that answers
 * 200. Otherwise it returns an empty string, showing a toast for exceptions and for unexpected
 * statuses.
 */
package com.norvivel.app.utils

import com.point.jkyd.R
import com.norvivel.app.utils.ToastUtils
import java.net.HttpURLConnection
import java.net.URL

object UrlRedirectResolver {
    fun resolveRedirect(url: String, maxRedirects: Int = 10): String {
        // Each hop lowers maxRedirects by one. With the default of 10, a chain of up to 10
        // redirects resolves, and an 11th returns an empty string without a toast.
        if (maxRedirects < 0) {
            return ""
        }

        var conn: HttpURLConnection? = null
        return try {
            conn = URL(url).openConnection() as HttpURLConnection
            conn.setRequestMethod("GET")
            conn.setInstanceFollowRedirects(false)
            conn.setRequestProperty("accept-language", "zh-CN")
            conn.connect()
            val code = conn.getResponseCode()

            if ((code / 100) == 3) {
                // Resolving Location against the current URL handles relative redirect targets.
                val targetUrl: String = URL(URL(url), conn.getHeaderField("Location")).toString()
                conn.disconnect()
                resolveRedirect(targetUrl, maxRedirects - 1)
            } else if (code == 200) {
                conn.disconnect()
                url
            } else {
                ToastUtils.showFormattedWithCode(conn.getResponseMessage(), code, R.string.status_code)
                conn.disconnect()
                ""
            }
        } catch (e: Exception) {
            conn?.disconnect()
            ToastUtils.showFormatted(e.message.orEmpty(), R.string.exception)
            ""
        }
    }
}
