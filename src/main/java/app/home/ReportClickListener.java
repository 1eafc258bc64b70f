/*
 * Each click posts a CodeDataResult with code 10 and the stored int, as a decimal string, to the
 * shared EventBus instance.
 */
package app.home;

import android.view.View;

import app.shop.bean.CodeDataResult;
import event.EventBus;
import kt.home2.HomePushFragment;

public class ReportClickListener implements View.OnClickListener {

    /**
     * Posted as a string, e.g. 7 becomes "7".
     */
    public final int value;

    public ReportClickListener(HomePushFragment home, int value) {
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        EventBus.getInstance().post(new CodeDataResult(10, String.valueOf(value)));

    }
}
