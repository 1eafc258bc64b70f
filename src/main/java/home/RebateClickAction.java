/*
 * On a click, asks JumpChecker whether the jump may go ahead, and only then starts RebateActivity
 * from the fragment.
 */
package home;

import android.content.Intent;
import android.view.View;

import com.shop.kt.KtFragment;
import com.shop.kt.ui.rebate.RebateActivity;

import navigation.JumpChecker;

/**
 * The home rebate entry opens my rebate, for a logged-in user.
 */
public class RebateClickAction implements View.OnClickListener {
    public final KtFragment fragment;

    public RebateClickAction(KtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When canJump returns false, nothing is opened here.
        if (JumpChecker.INSTANCE.canJump(v.getContext())) {
            fragment.startActivity(new Intent(v.getContext(), RebateActivity.class));
        }
    }
}
