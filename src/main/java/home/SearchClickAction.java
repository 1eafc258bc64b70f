/*
 * Starts SearchActivity from the home fragment on every click, with no JumpChecker step, unlike
 * RebateClickAction.
 */
package home;

import android.content.Intent;
import android.view.View;

import com.shop.kt.KtFragment;
import com.shop.kt.ui.search.SearchActivity;

/**
 * The home search bar opens the goods search.
 */
public class SearchClickAction implements View.OnClickListener {
    public final KtFragment fragment;

    public SearchClickAction(KtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(v.getContext(), SearchActivity.class));
    }
}
