/*
 * Receives the promotion summary request result for ProfitActivity and writes three of its
 * amounts, formatted as prices, into the activity's three text views.
 */
package app.profit;

import android.content.Context;

import com.shop.kt.ui.profit.ProfitActivity;

import app.image.PriceFormatter;

import app.shop.bean.ApiResponse;
import app.shop.bean.PromotionAmountSummary;

import callback.Callback;

public class ProfitDataCallback extends Callback<PromotionAmountSummary> {
    public final ProfitActivity activity;

    public ProfitDataCallback(ProfitActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(PromotionAmountSummary summary) {
        int mode = ProfitActivity.mode;

        // onRequestDone runs before the null check, so the activity learns the request ended even
        // when the summary is null.
        activity.onRequestDone();

        if (null == summary) {
            return;
        }

        activity.profitText.setText(PriceFormatter.formatPrice(activity, summary.getTotalPromotionAmount(), 13));
        activity.thisMonthText.setText(PriceFormatter.formatPrice(activity, summary.getCurrentMonthAuditSuccessPromotionAmount(), 10));
        activity.waitText.setText(PriceFormatter.formatPrice(activity, summary.getUnAuditPromotionAmount(), 10));
    }

    @Override
    public void onFailure(ApiResponse err) {
        int mode = ProfitActivity.mode;
        // On failure only the request-done notice is sent, and the amount texts keep what they
        // showed before.
        activity.onRequestDone();
    }
}
