/*
 * Binds a news row with a title and at most one thumbnail, and switches to a text-only layout when
 * the inherited isTextOnly check says so. The constructor caches the frame, image and tag views
 * and sends row clicks to this holder. bindData first settles which URL to use, then picks the
 * layout and title padding, and finally shows or hides the play tag based on the item type.
 */
package news.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsAdapter;

import news.base.ItemHolder;
import news.model.ItemEvent;

/**
 * Description :đơn ảnh trong danh sách
 */
public class SingleImageNewsHolder extends ItemHolder {

    private View imageFrame = null;
    private ImageView image;
    private ImageView videoTag = null;
    private ImageView multiImgTag = null;

    public SingleImageNewsHolder(Context context, NewsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageFrame = findView(R.id.news_image_frame);
        image = (ImageView) findView(R.id.news_image);
        videoTag = (ImageView) findView(R.id.video_tag);
        multiImgTag = (ImageView) findView(R.id.multi_img_tag);

        findView(R.id.channel_news_normal_item).setOnClickListener(this);
    }

    /**
     * Changes only the top padding and keeps the other three. It does nothing when the inherited
     * title view is null.
     */
    private void setTitlePadding(int top) {
        if (titleText != null) {
            titleText.setPadding(titleText.getPaddingLeft(), top, titleText.getPaddingRight(), titleText.getPaddingBottom());
        }
    }

    @Override
    public void onEvent(ItemEvent e, NewsAdapter adapter) {
        super.onEvent(e, adapter);
    }

    @Override
    public void bindData() {
        // When imageUrl is empty, falls back to the image field and writes it into the item, so
        // later binds of the same item see the copied URL.
        if (TextUtils.isEmpty(item.imageUrl)) {
            if (!TextUtils.isEmpty(item.image)) {
                item.imageUrl = item.image;
            }
        }

        // The text-only layout takes its top padding from resources, and the image layout sets it
        // to zero. This way a recycled row does not keep the other layout's padding.
        if (isTextOnly()) {
            setTitlePadding(context.getResources().getDimensionPixelOffset(R.dimen.news_title_top_padding));
            imageFrame.setVisibility(View.GONE);
        } else {
            setTitlePadding(0);
            imageFrame.setVisibility(View.VISIBLE);
            loadImage(image, item.imageUrl, 3);
        }

        // video-like item types show the play tag
        if (videoTag != null) {
            if (item.type == 20
                    || item.type == 22
                    || item.type == 2100
                    || item.type == 23) {
                videoTag.setVisibility(View.VISIBLE);
            } else {
                videoTag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onEvent(ItemEvent e) {
    }
}
