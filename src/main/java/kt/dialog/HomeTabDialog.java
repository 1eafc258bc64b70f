/*
 * Fills a vertical list of tab names from the fragment arguments when its view is created, one
 * inflated TextView per HomeTabBean. Each row is wired to report its index to callback and then
 * close the dialog.
 */
package kt.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.shop.kt.R;
import com.shop.kt.bean.HomeTabBean;

import java.util.ArrayList;

import kt.sdk.KtSdk;

/**
 * The home tab picker: every tab of the current channel (argument "list"), the current one
 * ("selectedPosition") highlighted; a tap hands the position to the callback and closes.
 */
public class HomeTabDialog extends DialogFragment {

    /**
     * Static, so every instance shares it; it is the fallback selection when there are no
     * arguments or no "selectedPosition" key.
     */
    public static int defaultIndex = 0;

    public PopupListener callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.kt_dialog_goods_type, container, false);
        LinearLayout content = root.findViewById(R.id.layout_content);
        Bundle args = getArguments();
        // Without arguments or a "list" entry the dialog shows no rows.
        ArrayList<HomeTabBean> list = args != null ? args.<HomeTabBean>getParcelableArrayList("list") : null;
        int selected = args != null ? args.getInt("selectedPosition", defaultIndex) : defaultIndex;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // A final copy of i, so each click listener reports its own row's index.
                final int position = i;
                TextView item = (TextView) inflater.inflate(R.layout.kt_item_goods_type, content, false);
                item.setText(list.get(i).getName());
                // A selected value outside 0 to size-1 highlights no row.
                if (i == selected) {
                    item.getPaint().setFakeBoldText(true);
                    item.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
                }
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onTabPicked(position);
                        }
                        // Allowing state loss keeps a tap that arrives after the activity saved
                        // its state from throwing.
                        dismissAllowingStateLoss();
                    }
                });
                content.addView(item);
            }
        }
        return root;
    }

    public interface PopupListener {
        void onTabPicked(int position);
    }
}
