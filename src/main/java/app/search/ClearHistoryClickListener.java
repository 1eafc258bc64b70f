/*
 * On click, shows a dialog with cancel and confirm buttons that asks the user to confirm deleting
 * the search history. Confirming runs a ConfirmClearClickListener for the same fragment.
 */
package app.search;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.shop.kt.R;

import kt.dialog.ConfirmDialog;
import kt.search.SearchHistoryFragment;

public class ClearHistoryClickListener implements View.OnClickListener {
  public final SearchHistoryFragment fragment;

  public ClearHistoryClickListener(SearchHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    String title = fragment.getString(R.string.kt_dialog_title_warn_tip);
    String content = fragment.getString(R.string.kt_dialog_content_delete_history_search);
    FragmentActivity activity = fragment.getActivity();
    ConfirmClearClickListener confirmListener = new ConfirmClearClickListener(fragment);
    // If the fragment has no host activity, no dialog is shown and the click does nothing.
    if (activity != null) {
      ConfirmDialog.showConfirm(activity, title, content, activity.getString(R.string.kt_cancel),
          activity.getString(R.string.kt_sure), confirmListener);
    }
  }
}
