/*
 * Fills the home banner from the cached HOME_BANNER list when the Task completes, using a corner
 * radius supplied by the caller. Items are sorted and the container is shown. Each image URL is
 * copied in order into the banner's data list, count and page count. A listener holding the sorted
 * items, data type and the fragment's tracker is attached, and the banner is started. A null or
 * empty list hides the banner view.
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
import app.home.function.BannerItemComparator;
import app.home.function.BannerView;
import app.home.function.FunctionBannerItemListener;
import app.image.ViewUtil;
import app.shop.bean.ContentItem;
import app.shop.model.ReportModel;
import kt.banner.BannerIndicator;
import kt.home2.HomePushFragment;

public class HomeBannerBinder implements Task {

    public final HomePushFragment home;
    /**
     * Radius handed in by the caller; unlike the other banner binders it is not computed here.
     */
    public final int cornerRadius;

    public HomeBannerBinder(HomePushFragment home, int cornerRadius) {
        this.home = home;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void onComplete() {
        CloudConfigManager dataManager = home.dataManager;
        HomeDataType dataType = HomeDataType.HOME_BANNER;
        List<ContentItem> items = dataManager.getCachedList(dataType);
        if (items != null && !items.isEmpty()) {
            BannerView bannerView = home.bannerView;
            // A value of zero or less skips the rounding step below.
            float radius = cornerRadius;
            ReportModel tracker = home.tracker;
            // Sorting first makes banner positions follow the comparator's order.
            Collections.sort(items, new BannerItemComparator(bannerView));
            bannerView.setVisibility(View.VISIBLE);
            bannerView.findViewById(R.id.layout_banner_container).setVisibility(View.VISIBLE);
            if (radius > 0.0f) {
                ViewUtil.setCornerRadius(bannerView.banner, radius);
            }
            // Pages advance every 3000 ms.
            bannerView.banner.delayTime = 3000;
            List<String> imageUrls = new ArrayList<>(items.size());
            for (ContentItem item : items) {
                imageUrls.add(item.getImage());
            }
            KtBanner banner = bannerView.banner;
            // Clearing first replaces URLs from an earlier call instead of appending.
            banner.dataList.clear();
            banner.dataList.addAll(imageUrls);
            // Count and page count equal the URL count, e.g. four items give four pages.
            banner.count = imageUrls.size();
            banner.imageLoader = new BannerIndicator();
            KtBanner pagedBanner = banner.setPageCount(imageUrls.size());
            // Position i in the banner matches items.get(i), since URLs were copied in sorted
            // order.
            pagedBanner.bannerListener = new FunctionBannerItemListener(bannerView, items, dataType, tracker);
            pagedBanner.start();
        } else {
            home.bannerView.setVisibility(View.GONE);
        }
    }
}
