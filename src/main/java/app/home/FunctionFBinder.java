/*
 * Fills the FUNCTION_F auto-scrolling banner from the cached list when the Task completes. Items
 * are sorted, the root layout is shown and the banner is rounded at 10 dp. Each image URL is
 * copied in order into the banner's data list and sets its count and page count. A listener
 * holding the sorted items, the data type and the fragment's ReportModel tracker is attached
 * before the banner starts. A null or empty list hides the view.
 */
package app.home;

import android.view.View;

import com.shop.kt.bean.HomeDataType;
import com.shop.kt.widget.banner.KtBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cloud.config.CloudConfigManager;
import app.cloud.config.Task;
import app.home.function.FunctionFItemComparator;
import app.home.function.FunctionFItemListener;
import app.home.function.FunctionFView;
import app.image.DimenUtils;
import app.image.ViewUtil;
import app.shop.bean.ContentItem;
import app.shop.model.ReportModel;
import kt.banner.BannerIndicator;
import kt.home2.HomePushFragment;

public class FunctionFBinder implements Task {
    public final HomePushFragment home;

    public FunctionFBinder(HomePushFragment home) {
        this.home = home;
    }

    @Override
    public void onComplete() {
        CloudConfigManager dataManager = home.dataManager;
        HomeDataType dataType = HomeDataType.FUNCTION_F;
        List<ContentItem> fItems = dataManager.getCachedList(dataType);
        if (fItems != null && !fItems.isEmpty()) {
            FunctionFView functionFView = home.functionFView;
            float cornerRadius = DimenUtils.dpToPx(home.getContext(), 10.0f);
            // The fragment's tracker is passed on to the item listener; the B binder passes no
            // tracker.
            ReportModel tracker = home.tracker;
            functionFView.setVisibility(View.VISIBLE);
            Collections.sort(fItems, new FunctionFItemComparator(functionFView));
            functionFView.layoutRoot.setVisibility(View.VISIBLE);
            // Rounding is skipped only if the dp conversion gives zero or less.
            if (cornerRadius > 0.0f) {
                ViewUtil.setCornerRadius(functionFView.banner, cornerRadius);
            }
            // Pages advance every 3000 ms.
            functionFView.banner.delayTime = 3000;
            List<String> imageUrls = new ArrayList<>(fItems.size());
            for (ContentItem item : fItems) {
                imageUrls.add(item.getImage());
            }
            KtBanner banner = functionFView.banner;
            // Clearing first replaces rather than appends URLs on a repeated call.
            banner.dataList.clear();
            banner.dataList.addAll(imageUrls);
            banner.count = imageUrls.size();
            // Here the image loader and listener are both attached to the banner returned by
            // setPageCount, after the page count is set.
            KtBanner pagedBanner = banner.setPageCount(imageUrls.size());
            pagedBanner.imageLoader = new BannerIndicator();
            // URLs follow the sorted order, so banner position i maps to fItems.get(i).
            pagedBanner.bannerListener = new FunctionFItemListener(functionFView, fItems, dataType, tracker);
            pagedBanner.start();
        } else {
            home.functionFView.setVisibility(View.GONE);
        }
    }
}
