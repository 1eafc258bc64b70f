/*
 * Kotlin extensions and top-level helpers that forward to DimenUtils, ColorUtils,
 * DebouncedClickListener and Coil, so callers reach sizes, colours, debounced clicks, image
 * loading, HTML text and number strings through short names. Many names are aliases: every View
 * click extension ends in bindClick, and dp, dp2px and Int.dp all call DimenUtils.dp.
 */
package util

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.norvivel.app.utils.DebouncedClickListener

/*
 * Extensions of the app's common utilities: sizes, colours, number texts, throttled clicks,
 * image loading (Coil).
 */

val Int.dp: Int get() = DimenUtils.dp(this)

fun dp(value: Int): Int = DimenUtils.dp(value)

fun dp2px(value: Int): Int = DimenUtils.dp(value)

/**
 * Unlike dp, this uses the receiver context's own density and rounds half up: 3 at density 2.5 is
 * 7.5, plus 0.5 truncates to 8.
 */
fun Context.dpToPx(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

fun Context.resolveColor(@ColorRes id: Int): Int = ColorUtils.getColor(this, id)

fun getColor(context: Context, @ColorRes id: Int): Int = ColorUtils.getColor(context, id)

fun Fragment.getColorInt(@ColorRes id: Int): Int = ColorUtils.getColor(this, id)

fun Fragment.getColorCompat(@ColorRes id: Int): Int = ColorUtils.getColor(this, id)

/**
 * Each call wraps the block in a new DebouncedClickListener, replacing any listener already on the
 * view.
 */
fun View.bindClick(block: (View) -> Unit) = setOnClickListener(DebouncedClickListener(block))

fun View.onClick(block: (View) -> Unit) = bindClick(block)

fun View.clicks(block: (View) -> Unit) = bindClick(block)

fun View.clickDebounce(block: (View) -> Unit) = bindClick(block)

fun View.setOnViewClick(block: (View) -> Unit) = bindClick(block)

fun View.setOnClick(block: (View) -> Unit) = bindClick(block)

fun View.debouncedClick(block: (View) -> Unit) = bindClick(block)

/**
 * True only while the activity is neither finishing nor destroyed.
 */
fun FragmentActivity.isActivityValid(): Boolean = !isFinishing && !isDestroyed

fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = 0) = load(url) {
    // A placeholder of 0 means none; otherwise the same drawable shows while loading and on
    // failure.
    if (placeholder != 0) placeholder(placeholder).error(placeholder)
}

/**
 * Crops the loaded image to a circle before it is shown.
 */
fun ImageView.loadCircleImage(url: String?) = load(url) { transformations(CircleCropTransformation()) }

/**
 * The radius reaches Coil as pixels and rounds all four corners alike.
 */
fun loadRoundImage(imageView: ImageView, url: String?, radius: Int) =
    imageView.load(url) { transformations(RoundedCornersTransformation(radius.toFloat())) }

/**
 * Legacy mode separates block-level elements with blank lines.
 */
val String.html: Spanned get() = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/** 13812345678 gives 138****5678; shorter texts stay as they are. */
fun maskPhone(phone: String?): String =
    if (phone == null || phone.length < 7) phone ?: "" else phone.replaceRange(minOf(3, phone.length - 6), phone.length - 4, "****")

fun Number.keep0(): String = DimenUtils.keep(this, 0)

fun Number.keep3(): String = DimenUtils.keep(this, 3)

fun Number.keep4(): String = DimenUtils.keep(this, 4)

fun Number.formatAmount(): String = DimenUtils.formatAmount(this)

/**
 * Rounds to two places through DimenUtils.keep, then formats that text.
 */
fun Number.formatNumber(): String = DimenUtils.formatNumber(DimenUtils.keep(this, 2))

/**
 * Gives the same text as formatNumber; no percent sign is appended here.
 */
fun Number.formatPercent(): String = DimenUtils.formatNumber(DimenUtils.keep(this, 2))

/** A distance in km with at most two decimals; the callers' texts add the unit. */
fun formatDistance(km: Double): String = DimenUtils.formatNumber(DimenUtils.keep(km, 2))

/**
 * Without this name the extension and the top-level formatDistance would both compile to static
 * formatDistance(double).
 */
@JvmName("formatDistanceOf")
fun Double.formatDistance(): String = formatDistance(this)

fun Int.twoDigits(): String = DimenUtils.padZero(this)

/** Seconds as (hours, minutes, seconds). */
fun Long.toTimeBean(): Triple<Int, Int, Int> = Triple((this / 3600).toInt(), (this % 3600 / 60).toInt(), (this % 60).toInt())

/**
 * False for a null list as well as an empty one.
 */
fun List<*>?.hasRecords(): Boolean = !isNullOrEmpty()
