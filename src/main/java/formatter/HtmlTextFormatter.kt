package formatter

import android.text.Html
import android.text.Spanned

/**
 * Text helpers: HTML for display, and the file name and extension that a download URL names.
 */
object HtmlTextFormatter {

    fun format(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    /** The last path segment of the URL, without query or fragment. */
    fun getFileName(url: String): String =
        url.substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/')

    /** The part of the file name after its last dot, or "" when it has none. */
    fun getFileExtension(url: String): String =
        getFileName(url).substringAfterLast('.', "")
}
