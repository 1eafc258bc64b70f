/*
 * A clickable span that opens a fixed web page through RouteNavigator when tapped. It draws its
 * text without underline, in the color resource resolved at draw time.
 */
package com.norvivel.zysx.manager

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.norvivel.zysx.App
import app.route.RouteNavigator
import util.resolveColor

class PrivacyPolicySpan(private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) = RouteNavigator.openWeb("https://docs.example/privacy-policy.html")
        override fun updateDrawState(ds: TextPaint) {
            ds.color =  App.application.resolveColor(color)
            ds.isUnderlineText = false
        }
}
