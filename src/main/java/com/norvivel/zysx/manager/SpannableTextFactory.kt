/*
 * Builds styled SpannableStrings from string resources: an agreement line carrying two clickable
 * link spans, and a reward line whose amount is bolded and resized.
 */
package com.norvivel.zysx.manager

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.norvivel.zysx.App
import com.point.jkyd.R
import account.UserSession
import util.DimenUtils

object SpannableTextFactory {
    /**
     * 创建同意用户协议文本视图
     */
    fun buildAgreementText(): SpannableString = SpannableString(App.application.getString(R.string.login_or_register_means_agree)).apply {
            val isChinese = LocaleManager.isChineseLanguage()
            // These offsets match the exact wording of login_or_register_means_agree in each
            // language; setSpan throws if an end exceeds the length, so changing that text means
            // updating these numbers.
            val (uS, uE) = if (isChinese) 7 to 13 else 18 to 37
            val (pS, pE) = if (isChinese) 14 to length else 40 to length
            setSpan(UserAgreementSpan(R.color._1777ff), uS, uE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(PrivacyPolicySpan(R.color._1777ff), pS, pE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 创建浏览赚文本
     */
    fun buildRewardText(
        count: Int, reward: String): SpannableString {
        val app = App.application
        val isPrivate = UserSession.getUserInfo().user?.private == 1
        val text = if (isPrivate) {
            app.getString(R.string.browser_video_to_get_htt, count, reward)
        } else {
            app.getString(R.string.browser_video_to_get_ht, count, reward)
        }
        return SpannableString(text).apply {
            val len = text.length
            // The range runs from 4 + reward.length before the end to 2 before it. For example,
            // length 20 with reward "12" styles characters 14 to 18: the reward and the two
            // characters after it.
            setSpan(StyleSpan(Typeface.BOLD), len -4 - reward.length, len - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(DimenUtils.spToPx(14)), len - 4 - reward.length, len - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
