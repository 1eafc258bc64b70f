/*
 * Turns an amount in hundredths into yuan text with two decimals, placed in the kt_rmb string, and
 * optionally returns a size span.
 */
package app.image;

import android.content.Context;

import com.shop.kt.R;

public class PriceFormatter {

    public static CharSequence formatPrice (Context context, int priceInFen, int subLength ) {
        String ammount = context.getString(R.string.kt_rmb, formatCents(priceInFen));
        if (subLength > 0 ) {
          return   SpanUtils.createSizedSpan(context, ammount, 0, 1, subLength, false);
        }
        return ammount;
    }

    public static String formatCents(int intCents) {
        if (intCents < 0) return "0.00";

        int intYuan = intCents / 100;
        int intFen = intCents - intYuan * 100;

        // For 1205, intYuan is 12 and intFen is 5, which prints as "12.05". Any negative amount
        // prints "0.00".
        return intYuan + "." + (intFen >= 10 ? "" : "0") + intFen;
    }
}
