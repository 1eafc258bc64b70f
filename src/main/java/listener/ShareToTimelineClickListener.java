package listener;

import android.view.View;

import kt.goodsdetail.GoodsDetailFragment;

/**
 * The detail's share button: the share text is copied and the selected picture (or the poster)
 * is handed to the system share sheet, where WeChat is picked.
 */
public class ShareToTimelineClickListener implements View.OnClickListener {
    public final GoodsDetailFragment fragment;

    public ShareToTimelineClickListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.galleryFragment.isAdded()) {
            fragment.galleryFragment.shareSelected();
        }
    }
}
