/*
 * Flips the selected flag of the tapped gallery image, redraws just that item, then lets the share
 * fragment refresh its selection state.
 */
package listener;

import android.view.View;

import app.shop.bean.SelectableImage;
import kt.adapter.BaseBannerAdapter;
import kt.goodsdetail.GoodsShareFragment;

/**
 * The check mark of a gallery picture toggles its selection.
 */
public class ItemSelectListener implements BaseBannerAdapter.OnItemSelectedListener {
    public final GoodsShareFragment fragment;

    public ItemSelectListener(GoodsShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseBannerAdapter adapter, View view, int position) {
        // The image is looked up in the fragment's imageAdapter, but the redraw goes to the
        // adapter passed in, so both must hold the same list.
        SelectableImage image = fragment.imageAdapter.data.get(position);
        image.setSelected(!image.isSelected());
        adapter.notifyItemChanged(position);
        fragment.updateSelectionState();
    }
}
