package listener;

import android.view.View;

import kt.adapter.BaseBannerAdapter;
import kt.goodsdetail.GoodsShareFragment;

/**
 * A tap on a gallery picture opens the picture preview at it.
 */
public class ImageItemClickListener implements BaseBannerAdapter.OnItemClickListener {
    public final GoodsShareFragment fragment;

    public ImageItemClickListener(GoodsShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseBannerAdapter adapter, View view, int position) {
        fragment.openPicturePreview(position);
    }
}
