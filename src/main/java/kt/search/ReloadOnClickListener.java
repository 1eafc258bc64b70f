/*
 * A click on the authorization dialog only marks the owning GoodsListFragment for refresh; the
 * reload runs when that tab is next shown.
 */
package kt.search;

import android.view.View;

public class ReloadOnClickListener implements View.OnClickListener {

    public final GoodsListFragment owner;

    public ReloadOnClickListener(GoodsListFragment goodsListFragment2) {
        this.owner = goodsListFragment2;
    }

    @Override
    public void onClick(View view) {
        GoodsListFragment.setPendingRefresh(owner, true);
    }
}
