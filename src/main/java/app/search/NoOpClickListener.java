/*
 * Click handler that does nothing; its constructor ignores the fragment passed in.
 */
package app.search;

import android.view.View;

import kt.search.SearchHistoryFragment;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(SearchHistoryFragment fragment) {}

    @Override public void onClick(View v) {
        // No-op, nothing to do
    }
}
