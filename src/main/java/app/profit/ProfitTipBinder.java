/*
 * Runs when the config Task completes and fills the profit screen's tip. The text comes from the
 * first TEXT config item's profit field, or from a string resource when that item is missing or
 * its field is empty. The first occurrence of the last-month phrase is made bold, and then the tip
 * layout is shown.
 */
package app.profit;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;
import com.shop.kt.bean.TextBean;
import com.shop.kt.ui.profit.ProfitActivity;

import app.cloud.config.Task;

public class ProfitTipBinder implements Task {
    public final ProfitActivity activity;

    public ProfitTipBinder(ProfitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        CharSequence text;
        String tip;
        TextBean textBean = (TextBean) activity.configManager.getFirstItem(HomeDataType.TEXT);
        if (null != textBean && !TextUtils.isEmpty(textBean.getProfit())) {
            tip = textBean.getProfit();
        } else {
            tip = activity.getString(R.string.kt_profit_tip);
        }
        text = tip;

        String lastMonth = activity.getString(R.string.kt_last_month_passed);
        if (tip.contains(lastMonth)) {
            // Only the first occurrence is bolded. For example, a phrase of length 4 found at
            // index 5 gets a span from 5 to 9, which covers characters 5 to 8 because the end is
            // exclusive.
            int index = tip.indexOf(lastMonth);
            SpannableString span = new SpannableString(text);
            int len = lastMonth.length();
            span.setSpan(new StyleSpan(Typeface.BOLD), index, (index + len),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = span;
        }

        activity.tipLayout.setVisibility(View.VISIBLE);
        activity.tipText.setText(text);
    }
}
