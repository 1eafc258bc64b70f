/*
 * Fills the FUNCTION_B auto-scrolling banner from the data manager's cached list when the Task
 * completes. Items are sorted, the layout is shown and the banner is rounded at 10 dp. Each item's
 * image URL is copied in order into the banner's data list, which also sets the count and page
 * count. A listener holding the same sorted items is attached and the banner is started. A null or
 * empty list hides the view instead.
 */
package app.home;

import android.view.View;

import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;
import com.shop.kt.widget.banner.KtBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cloud.config.CloudConfigManager;
import app.cloud.config.Task;
import app.home.function.FunctionBItemComparator;
import app.home.function.FunctionBItemListener;
import app.home.function.FunctionBView;
import app.image.DimenUtils;
import app.image.ViewUtil;
import app.shop.bean.ContentItem;
import kt.banner.BannerIndicator;
import kt.home2.HomePushFragment;

public class FunctionBBinder implements Task {
    public final HomePushFragment home;

    public FunctionBBinder(HomePushFragment home) {
        this.home = home;
    }

    @Override
    public void onComplete() {
        CloudConfigManager dataManager = home.dataManager;
        HomeDataType dataType = HomeDataType.FUNCTION_B;
        List<ContentItem> bItems = dataManager.getCachedList(dataType);
        // One item is enough here, unlike the four required by the fixed-slot blocks.
        if (bItems != null && !bItems.isEmpty()) {
            FunctionBView functionBView = home.functionBView;
            float cornerRadius = DimenUtils.dpToPx(home.getContext(), 10.0f);
            functionBView.setVisibility(View.VISIBLE);
            Collections.sort(bItems, new FunctionBItemComparator(functionBView));
            functionBView.findViewById(R.id.layout_function_b).setVisibility(View.VISIBLE);
            // The guard skips rounding only when the dp conversion yields zero or less.
            if (cornerRadius > 0.0f) {
                ViewUtil.setCornerRadius(functionBView.banner, cornerRadius);
            }
            // Pages advance every 3000 ms once started.
            functionBView.banner.delayTime = 3000;
            List<String> imageUrls = new ArrayList<>(bItems.size());
            for (ContentItem item : bItems) {
                imageUrls.add(item.getImage());
            }
            KtBanner banner = functionBView.banner;
            // Clearing first makes a repeated call replace the previous URLs rather than append to
            // them.
            banner.dataList.clear();
            banner.dataList.addAll(imageUrls);
            // Count and page count both equal the number of URLs, e.g. five items give five pages.
            banner.count = imageUrls.size();
            banner.imageLoader = new BannerIndicator();
            KtBanner pagedBanner = banner.setPageCount(imageUrls.size());
            // URLs were built in sorted order, so banner position i matches bItems.get(i) inside
            // the listener.
            pagedBanner.bannerListener = new FunctionBItemListener(functionBView, bItems, dataType);
            pagedBanner.start();
        } else {
            home.functionBView.setVisibility(View.GONE);
        }
    }
}
