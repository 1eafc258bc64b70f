/*
 * Records the selected page on the preview activity and rewrites its counter text.
 */
package kt.preview;

import androidx.viewpager.widget.ViewPager;

import com.shop.kt.R;
import com.shop.kt.ui.preview.PicturePreviewActivity;

/**
 * Keeps the preview's 1-based "n/total" text on the page shown.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final PicturePreviewActivity activity;

    public PageChangeListener(PicturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.index = position;
        // position is 0-based, so position 1 of 5 pictures shows 2 of 5; the total is read live
        // from pictureList.
        activity.indexText.setText(activity.getString(R.string.kt_backslash, position + 1, activity.pictureList.size()));
    }
}
