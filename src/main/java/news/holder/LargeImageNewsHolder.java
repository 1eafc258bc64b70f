/*
 * Binds a news item that shows a title above one large picture. The constructor looks up the views
 * and sends the item container's clicks to this holder. bindData fills the views from the
 * inherited item each time the row is shown.
 */
package news.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsAdapter;
import com.mob.newssdk.widget.views.YdRatioImageView;

import image.ImageLoader2;

import news.base.ItemHolder;
import news.model.ItemEvent;

/**
 * Description :大图资讯
 */
public class LargeImageNewsHolder extends ItemHolder {

    private ImageView largeImage;
    private TextView describe;
    private View itemView;

    public LargeImageNewsHolder(NewsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        describe = (TextView) findView(R.id.news_describe);
        largeImage = (ImageView) findView(R.id.large_news_image);
        this.itemView = findView(R.id.channel_news_normal_item);

        this.itemView.setOnClickListener(this);

        // 0.5625 is 9/16. The ratio is applied only when the layout inflates the ratio-aware image
        // view.
        if (largeImage instanceof YdRatioImageView) {
            ((YdRatioImageView) largeImage).setLengthWidthRatio(0.5625f);
        }
    }

    @Override
    public void bindData() {
        describe.setText(item.title);
        // With no URL the picture is removed from layout rather than left blank, so the row
        // shrinks to just the title.
        if (TextUtils.isEmpty(item.imageUrl)) {
            largeImage.setVisibility(View.GONE);
        } else {
            largeImage.setVisibility(View.VISIBLE);
            ImageLoader2.load(largeImage, item.imageUrl);
        }
    }

    @Override
    public void onEvent(ItemEvent e) {
    }


}
