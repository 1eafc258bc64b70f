/*
 * Receives a tab position picked in HomeTabDialog and passes it on to the owning HomeTabFragment's
 * selectTab.
 */
package app.hometab;

import kt.dialog.HomeTabDialog;
import kt.home.HomeTabFragment;

public class HomeTabPickerCallback implements HomeTabDialog.PopupListener {

    public final HomeTabFragment owner;

    public HomeTabPickerCallback(HomeTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabPicked(int position) {
        owner.selectTab(position);
    }

}
