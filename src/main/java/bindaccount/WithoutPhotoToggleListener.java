/*
 * On every tap this hands the inverse of the activity's isAgree flag to
 * BindAlipayWithoutPhotoActivity.setAgree and only then calls refreshAgreeCheckBox, so the redraw
 * follows the flag change.
 */
package bindaccount;

import android.view.View;

import com.shop.kt.ui.withdraw.BindAlipayWithoutPhotoActivity;

/**
 * Ticks or unticks the agreement of the binding without photos.
 */
public class WithoutPhotoToggleListener implements View.OnClickListener {
    public final BindAlipayWithoutPhotoActivity activity;

    public WithoutPhotoToggleListener(BindAlipayWithoutPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BindAlipayWithoutPhotoActivity.setAgree(activity, !activity.isAgree);
        activity.refreshAgreeCheckBox();
    }
}
