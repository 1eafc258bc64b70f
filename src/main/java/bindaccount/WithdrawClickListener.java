/*
 * The tap reaches the withdraw screen only through the EventBus singleton: the listener posts
 * CodeDataResult(5) and makes no call on the activity it holds.
 */
package bindaccount;

import android.view.View;

import com.shop.kt.ui.withdraw.WithdrawActivity;

import app.shop.bean.CodeDataResult;
import event.EventBus;

/**
 * The withdraw button: event 5 asks the withdraw screen to submit.
 */
public class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getInstance().post(new CodeDataResult(5));
    }
}
