/*
 * Banner adapter for the function-area item layout: for each ContentItem it loads the item's image
 * into function_icon and writes the item's title into function_name.
 */
package kt.home2;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shop.kt.R;

import java.util.List;

import app.image.ImageUtils2;

import kt.adapter.BaseBannerAdapter;
import kt.adapter.QuickViewHolder;

import app.shop.bean.ContentItem;

public class HomeFunctionAdapter extends BaseBannerAdapter {

    public HomeFunctionAdapter(@Nullable List<ContentItem> datas) {
        super(R.layout.kt_item_home_function_area, datas);
    }

    @Override
    public void convert(@NonNull QuickViewHolder holder, Object data) {
        // The cast requires every entry in datas to be a ContentItem.
        ContentItem item = (ContentItem) data;

        ImageView ivIcon = (ImageView) holder.getView(R.id.function_icon);
        final String imageUrl = item.getImage();
        // Unlike FunctionEAdapter, which passes a 10dp pixel value here, this passes 0, with the
        // same kt_ee colour resource.
        ImageUtils2.loadImage(ivIcon, imageUrl, 0, R.color.kt_ee);

        holder.setText(R.id.function_name, item.getTitle());
    }
}
