/*
 * Binds a picture news item into a list card. The large image loads only when the item has an
 * image URL, and a picture-count label appears only beside a visible image of a PictureNewsItem
 * with a nonzero count. A static image width is derived from the screen width when the first
 * holder is built.
 */
package news.cards;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsListAdapter;

import image.ImageLoader2;

import news.model.ItemEvent;
import news.picture.PictureNewsItem;
import news.base.ItemHolder;

import common.AppContextProvider;

public class PictureCardHolder extends ItemHolder {

	/**
	 * -1 marks the width as not yet computed; once set, every later instance reuses the same
	 * value.
	 */
	private static int imageWidth = -1;

	/**
	 * Padding comes in pixels from getDimension and is taken off both sides; e.g. a 1080 px screen
	 * with 16 px padding gives 1080 - 32 = 1048.
	 */
	private static void computeImageWidth(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screenWidth;
		// Display.getSize exists from API 13 on; older devices fall back to getWidth.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point point = new Point();
			display.getSize(point);
			screenWidth = point.x;
		} else {
			screenWidth = display.getWidth();
		}
		// 屏幕宽度减去两侧内边距
		imageWidth = (int) (screenWidth - context.getResources().getDimension(R.dimen.news_list_beauty_padding) * 2);
	}

	private ImageView newsImage;
	private TextView pictureNumberView = null;

	public PictureCardHolder(NewsListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		pictureNumberView = (TextView) findView(R.id.picture_number);
		newsImage = (ImageView) findView(R.id.news_image);
		findView(R.id.channel_news_normal_item).setOnClickListener(this);

		if (imageWidth == -1) {
			computeImageWidth(AppContextProvider.getContext());
		}
	}

	@Override
	public void onEvent(ItemEvent event) {
	}

	@Override
	public void bindData() {
		if (TextUtils.isEmpty(item.imageUrl)) {
			newsImage.setVisibility(View.GONE);
		} else {
			newsImage.setVisibility(View.VISIBLE);
			ImageLoader2.loadLargeImage(newsImage, item.imageUrl);
		}
		// Visibility was set just above, so the label follows the image: an empty imageUrl hides
		// both, even when pictureCount is 5.
		if (newsImage.getVisibility() == View.VISIBLE) {
			if (item instanceof PictureNewsItem && ((PictureNewsItem) item).pictureCount != 0) {
				pictureNumberView.setVisibility(View.VISIBLE);
				pictureNumberView.setText(context.getString(R.string.news_picture_gallery_unit, ((PictureNewsItem) item).pictureCount));
			} else {
				pictureNumberView.setVisibility(View.GONE);
			}
		} else {
			pictureNumberView.setVisibility(View.GONE);
		}
	}

}
