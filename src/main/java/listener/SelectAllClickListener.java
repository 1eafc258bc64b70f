/*
 * Sets every gallery image's selection to the same value. If all are already selected, all are
 * cleared; otherwise all are selected. Then the whole list is redrawn and the fragment updates its
 * selection state.
 */
package listener;

import android.view.View;

import app.shop.bean.SelectableImage;
import kt.goodsdetail.GoodsShareFragment;

/**
 * Select all: selects every gallery picture, or clears them all when all are selected.
 */
public class SelectAllClickListener implements View.OnClickListener {
    public final GoodsShareFragment fragment;

    public SelectAllClickListener(GoodsShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Starting at true makes an empty list count as all selected; the second loop then has
        // nothing to change.
        boolean allSelected = true;
        for (SelectableImage image : fragment.imageAdapter.data) {
            allSelected &= image.isSelected();
        }
        for (SelectableImage image : fragment.imageAdapter.data) {
            image.setSelected(!allSelected);
        }
        fragment.imageAdapter.notifyDataSetChanged();
        fragment.updateSelectionState();
    }
}
