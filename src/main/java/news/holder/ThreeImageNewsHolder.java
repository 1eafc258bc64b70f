/*
 * Binds a news row with a title and a strip of three pictures. The constructor hides the
 * picture-count view once and sends row clicks to this holder. bindData fills the strip from the
 * item's URL list.
 */
package news.holder;

import android.view.View;
import android.widget.ImageView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsAdapter;

import news.base.ItemHolder;
import news.model.ItemEvent;

/**
 * Description :三图资讯
 */
public class ThreeImageNewsHolder extends ItemHolder {

    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private View itemView;
    private View imageLine;

    public ThreeImageNewsHolder(NewsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image1 = (ImageView) findView(R.id.news_img1);
        image2 = (ImageView) findView(R.id.news_img2);
        image3 = (ImageView) findView(R.id.news_img3);
        imageLine = findView(R.id.imgLine);
        findView(R.id.picture_number).setVisibility(View.GONE);
        this.itemView = findView(R.id.channel_news_normal_item);
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void onEvent(ItemEvent e, NewsAdapter adapter) {
        super.onEvent(e, adapter);
    }

    @Override
    public void bindData() {
        // The strip needs at least three URLs. With a null list or fewer URLs, such as two, the
        // whole image row is hidden. With more than three, only the first three are loaded.
        if (item.imageUrls != null && item.imageUrls.size() >= 3) {
            imageLine.setVisibility(View.VISIBLE);
            loadImage(image1, item.imageUrls.get(0), 3);
            loadImage(image2, item.imageUrls.get(1), 3);
            loadImage(image3, item.imageUrls.get(2), 3);
        } else {
            imageLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEvent(ItemEvent e) {
    }


}
