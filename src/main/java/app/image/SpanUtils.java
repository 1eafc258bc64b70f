/*
 * Wraps a string in a SpannableString and styles a range of it, or all of it. The options are an
 * absolute text size with optional bold, a foreground color with optional bold, or a click handler
 * with its own color and no underline. Colors are strings parsed with Color.parseColor, which
 * throws IllegalArgumentException on a format it does not know.
 */
package app.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.Nullable;

public class SpanUtils {
    /**
     * 创建指定大小的 SpannableString。
     */
    public static SpannableString createSizedSpan(Context context, String text, int start, int end, int sizeSp, boolean isBold) {
        SpannableString spannableString = new SpannableString(text);
        // The sp value is turned into pixels once here through DimenUtils.spToPx, so the size is
        // fixed in pixels when the span is created. start and end must lie within the text with
        // start ≤ end, or setSpan throws.
        spannableString.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(context, sizeSp)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 创建指定颜色的 SpannableString。
     */
    public static SpannableString createColorSpan(String text, int start, int end, String color, boolean isBold) {
        SpannableString spannableString = new SpannableString(text);
        int colorInt = Color.parseColor(color);
        spannableString.setSpan(new ForegroundColorSpan(colorInt), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isBold) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 创建可点击的 SpannableString。
     */
    @Nullable
    public static SpannableString createClickableSpan(@Nullable String text, final String color, @Nullable final ClickListener listener) {
        // Null text gives null, not an empty span.
        if (text == null) {
            return null;
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Runs on each draw-state update. It replaces the default link color and
                // underline, and makes the background and link colors transparent.
                ds.setColor(Color.parseColor(color));
                ds.setUnderlineText(false);
                ds.bgColor = Color.TRANSPARENT;
                ds.linkColor = Color.TRANSPARENT;
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 点击事件监听器。
     */
    public interface ClickListener {
        void onClick();
    }
}
