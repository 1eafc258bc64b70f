/*
 * Builds the share-menu entry list, currently one refresh item with id 1, type -100 and its
 * drawable. The returned ArrayList is mutable; 5 is only its initial capacity.
 */
package news.share;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mob.newssdk.R;

import java.util.ArrayList;
import java.util.List;

public class ShareMenuItems {
    public static List<ShareMenuItem> createItems(Context context) {
        ShareMenuItem refreshItem = new ShareMenuItem(1, -100, "刷新", ContextCompat.getDrawable(context,R.drawable.news_share_refresh));
        List<ShareMenuItem> items = new ArrayList<>(5);
        items.add(refreshItem);
        return items;
    }
}
