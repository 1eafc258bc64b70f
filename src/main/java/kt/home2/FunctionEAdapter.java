/*
 * Banner adapter that binds each ContentItem to the kt_item_function_e layout by loading the
 * item's image into its iv ImageView, passing a 10dp value converted with dpToPx and the kt_ee
 * colour resource.
 */
package kt.home2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.shop.kt.R;

import java.util.List;

import app.image.DimenUtils;
import app.image.ImageUtils2;

import app.shop.bean.ContentItem;

import kt.adapter.BaseBannerAdapter;
import kt.adapter.QuickViewHolder;

public class FunctionEAdapter extends BaseBannerAdapter {


    public FunctionEAdapter(List<ContentItem> datas) {

        super(R.layout.kt_item_function_e, datas);
    }

    @Override
    public void convert(@NonNull final QuickViewHolder holder, final Object data) {
        // The base adapter hands data over as Object, so the cast requires the list to hold only
        // ContentItem entries.
        ContentItem item = (ContentItem) data;
        ImageView imageView = (ImageView) holder.getView(R.id.iv);
        ImageUtils2.loadImage(imageView, item.getImage(),
                DimenUtils.dpToPx(context, 10), R.color.kt_ee);
    }
}
