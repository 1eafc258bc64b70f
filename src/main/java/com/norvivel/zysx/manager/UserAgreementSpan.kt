/*
 * A clickable span that routes to a fixed web page on tap. It paints its text in a resolved color
 * resource with the underline switched off.
 */
package com.norvivel.zysx.manager

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.norvivel.zysx.App
import app.route.RouteNavigator
import util.resolveColor

class UserAgreementSpan(private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) = RouteNavigator.openWeb("https://docs.example/service-agreement.html")
        override fun updateDrawState(ds: TextPaint) {
            ds.color = App.application.resolveColor(color)
            ds.isUnderlineText = false
        }
}
