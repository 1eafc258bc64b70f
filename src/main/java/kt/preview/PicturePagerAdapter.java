/*
 * Serves the preview pager from the activity's pictureList: instantiateItem inflates and fills
 * each page, adds it to the container and returns the page view as its key, and destroyItem
 * removes that same view.
 */
package kt.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.shop.kt.R;
import com.shop.kt.bean.PicturePreviewBean;
import com.shop.kt.ui.preview.PicturePreviewActivity;

import app.image.ImageUtils2;

/**
 * One page per picture of the preview: its bitmap when it has one, else its thumb URL loaded.
 */
public class PicturePagerAdapter extends PagerAdapter {
    public final PicturePreviewActivity activity;

    public PicturePagerAdapter(PicturePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Read live from the activity, so a change to pictureList needs notifyDataSetChanged
        // before the pager sees it.
        return activity.pictureList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because the key returned by instantiateItem is the page view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.kt_item_picture_preview, container, false);
        ImageView imageView = page.findViewById(R.id.photo_view);
        PicturePreviewBean bean = activity.pictureList.get(position);
        // A bitmap already in memory is shown directly; only without one is the thumb URL loaded,
        // with 0 passed for both resource arguments.
        if (bean.getBitmap() != null) {
            imageView.setImageBitmap(bean.getBitmap());
        } else {
            ImageUtils2.loadImage(imageView, bean.getThumb(), 0, 0);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
