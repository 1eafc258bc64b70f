/*
 * List holder for a news item with three thumbnail image views, filled in order from the item's
 * imageUrls.
 */
package news.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mob.newssdk.R;
import com.mob.newssdk.adapter.NewsListAdapter;

import image.ImageLoader2;

import news.newsholder.BaseNewsHolder;

public class ThreeImageHolder extends BaseNewsHolder {
	
	public ImageView[] images;
	
    public ThreeImageHolder(NewsListAdapter adapter, View itemView) {
        super(adapter, itemView);

        images = new ImageView[3];
        images[0] = (ImageView) itemView.findViewById(R.id.news_img1);
        images[1] = (ImageView) itemView.findViewById(R.id.news_img2);
        images[2] = (ImageView) itemView.findViewById(R.id.news_img3);
    }

    @Override
    public void loadImages() {
    	// Loads min(length, 3) URLs: two URLs fill images[0] and images[1] and leave images[2]
    	// untouched; a null array or empty entries load nothing.
    	int imgCount;
    	if(newsData.imageUrls != null) {
    		if(newsData.imageUrls.length < 3) {
    			imgCount = newsData.imageUrls.length;
    		} else {
    			imgCount = 3;
    		}
    		for(int i=0; i<imgCount; i++) {
    			String tempImgUrl = newsData.imageUrls[i];
    			if(!TextUtils.isEmpty(tempImgUrl)) {
    				ImageLoader2.loadSmallImage(images[i], tempImgUrl);
    			}
    		}
    	}
    }
}
