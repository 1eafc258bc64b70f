/*
 * Click handler that acts as a back press on the fragment's activity, and does nothing once the
 * fragment has no activity.
 */
package app.web;

import android.view.View;

import kt.web.WebFragment2;

public class BackClickListener implements View.OnClickListener {

    public final WebFragment2 fragment;

    public BackClickListener(WebFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
