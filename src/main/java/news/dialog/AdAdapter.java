/*
 * Dialog fragment that builds its menu in code, one text entry per item from
 * ShareMenuItems.createItems, with the icon drawn above the title. A tap passes the item's id to
 * the popup listener when one is set, then dismisses the dialog.
 */
package news.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import news.share.ShareMenuItem;
import news.share.ShareMenuItems;
import popup.PopupListener;

/**
 * The landing page's "more" menu: a tap on an entry reports the entry's id and closes the menu.
 */
public class AdAdapter extends DialogFragment {

    /**
     * Fragment fields are not kept when the system recreates the dialog, so a recreated one has no
     * listener until setPopupListener is called again.
     */
    private PopupListener popupListener;

    public void setPopupListener(PopupListener listener) {
        this.popupListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A LinearLayout is horizontal by default, so the entries sit side by side.
        LinearLayout menu = new LinearLayout(requireContext());
        for (final ShareMenuItem item : ShareMenuItems.createItems(requireContext())) {
            TextView entry = new TextView(requireContext());
            entry.setText(item.getTitle());
            entry.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            // setPadding takes pixels, so this spacing looks smaller on denser screens.
            entry.setPadding(32, 32, 32, 32);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupListener != null) {
                        popupListener.onPopupItemClick(item.getId());
                    }
                    // dismiss runs even without a listener, so a tap always closes the menu.
                    dismiss();
                }
            });
            menu.addView(entry);
        }
        return menu;
    }
}
