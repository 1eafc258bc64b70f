/*
 * Opens HomeTabDialog over the owning fragment when clicked. The dialog gets the fragment's tab
 * list and the ViewPager's current page as its preselected position. A HomeTabPickerCallback sends
 * the user's pick back to the same fragment's selectTab.
 */
package app.hometab;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.shop.kt.bean.HomeTabBean;

import java.util.ArrayList;

import app.image.ActivityUtils;

import kt.dialog.HomeTabDialog;
import kt.home.HomeTabFragment;

public class HomeTabPickerClickListener implements View.OnClickListener {

    public final HomeTabFragment owner;

    public HomeTabPickerClickListener(HomeTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        HomeTabFragment frag = owner;
        FragmentActivity activity = frag.getActivity();
        ArrayList<HomeTabBean> tabs = frag.tabBeans;
        int tab = frag.viewPager.getCurrentItem();
        HomeTabDialog.PopupListener listener = new HomeTabPickerCallback(frag);
        int index = HomeTabDialog.defaultIndex;

        // No dialog is shown if ActivityUtils reports the activity as destroyed, because its
        // fragment manager is needed below.
        if (ActivityUtils.isActivityDestroyed(activity)) {
            return;
        }

        HomeTabDialog dialog = new HomeTabDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", tabs);
        args.putInt("selectedPosition", tab);
        dialog.setArguments(args);
        dialog.callback = listener;
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitNowAllowingStateLoss adds the dialog synchronously and does not throw if the
        // activity has already saved its state.
        fm.beginTransaction().add(dialog, HomeTabDialog.class.getSimpleName()).commitNowAllowingStateLoss();
    }
}
