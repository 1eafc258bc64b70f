package util

import android.content.res.Resources
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Sizes in pixels from the screen density, and the number texts of the app's lists.
 */
object DimenUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    fun dp(value: Int): Int = (value * metrics.density + 0.5f).toInt()

    fun dp2px(value: Int): Int = dp(value)

    fun dpToPx(value: Int): Int = dp(value)

    fun sp(value: Int): Int = (value * metrics.scaledDensity + 0.5f).toInt()

    fun spToPx(value: Int): Int = sp(value)

    /** A number (or a number's text) without trailing zeros: 12.50 gives "12.5", "3.0" gives "3". */
    fun formatNumber(value: Any?): String {
        val number = value?.toString()?.toBigDecimalOrNull() ?: return value?.toString() ?: ""
        return number.stripTrailingZeros().toPlainString()
    }

    fun keep(value: Any?, scale: Int): String =
        (value?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO).setScale(scale, RoundingMode.DOWN).toPlainString()

    fun keep2(value: Any?): String = keep(value, 2)

    fun keep4(value: Any?): String = keep(value, 4)

    fun formatPrice(value: Any?): String = keep2(value)

    fun formatAmount(value: Any?): String = formatNumber(keep(value, 4))

    /** Two digits for a clock field: 5 gives "05". */
    fun padZero(value: Int): String = value.toString().padStart(2, '0')
}
