/*
 * Lays out the HOME_FUNCTION_AREA items as a paged grid inside a banner. The items are sorted by
 * their sort value, then FUNCTION_AREA_CONFIG is loaded. The nested callback reads the rows per
 * page from that config, splits the items into pages of five per row, and sizes the banner to the
 * first page. The page lists, rather than URLs, are handed to the banner with a
 * GridImageDisplayer. A null or empty list hides the area without loading the config.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.shop.kt.bean.HomeDataType;
import com.shop.kt.widget.banner.KtBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.cloud.config.Task;
import app.home.function.FunctionAreaClickListener;
import app.home.function.FunctionAreaView;
import app.image.DimenUtils;
import app.image.ViewUtil;
import app.shop.bean.ContentItem;
import app.shop.bean.GridRow;
import kt.home2.HomePushFragment;
import kt.imageloader.GridImageDisplayer;

public class HomeFunctionAreaBinder implements Task {

    public final HomePushFragment home;

    public HomeFunctionAreaBinder(HomePushFragment home) {
        this.home = home;
    }

    @Override
    public void onComplete() {
        List<ContentItem> items = home.dataManager.getCachedList(HomeDataType.HOME_FUNCTION_AREA);
        if (items != null && !items.isEmpty()) {
            Collections.sort(items, new Comparator<ContentItem>() {
                @Override
                public int compare(ContentItem o1, ContentItem o2) {
                    // Ascending by getSort(); e.g. sort values 3 and 1 give 2, so the item with 1
                    // comes first.
                    return o1.getSort() - o2.getSort();
                }
            });
            // Paging waits for the grid config because the page size depends on its row count.
            home.dataManager.loadConfig(HomeDataType.FUNCTION_AREA_CONFIG, new Task() {
                @Override
                public void onComplete() {
                    // The first config item is cast to GridRow; when it is null the default below
                    // is kept.
                    GridRow gridRow = (GridRow) home.dataManager.getFirstItem(HomeDataType.FUNCTION_AREA_CONFIG);
                    // Two rows per page apply when no config row is available.
                    int rowCount = 2;
                    if (gridRow != null) {
                        rowCount = gridRow.getRow();
                    }
                    // Each page holds rowCount rows of 5 items
                    List<List<ContentItem>> bannerList = new ArrayList<>();
                    int pageIndex = 0;
                    for (int i = 0; i < items.size(); i++) {
                        ContentItem item = items.get(i);
                        // A new page starts at each multiple of 5 × rowCount, e.g. with two rows
                        // at i = 0, 10, 20, so 23 items give pages of 10, 10 and 3. pageIndex
                        // counts pages made, so pageIndex - 1 is the current one. With rowCount 0
                        // only i = 0 matches and all items share one page.
                        if (i == 5 * rowCount * pageIndex) {
                            bannerList.add(new ArrayList<ContentItem>());
                            pageIndex++;
                        }
                        (bannerList.get(pageIndex - 1)).add(item);
                    }
                    FunctionAreaView areaView = home.areaView;
                    areaView.setVisibility(View.VISIBLE);
                    areaView.banner.setVisibility(View.VISIBLE);
                    KtBanner banner = areaView.banner;
                    Context context = areaView.getContext();
                    ViewUtil.setCornerRadius(banner, DimenUtils.dpToPx(context, 10.0f));
                    // The click listener gets the same page lists and row count, so it can map a
                    // tap back to its item.
                    GridImageDisplayer displayer = new GridImageDisplayer(new FunctionAreaClickListener(areaView, bannerList, rowCount));

                    // Size the banner to the number of lines on the first page
                    int firstPageSize = bannerList.get(0).size();
                    // Ceiling division by five: 7 items give 1 + 1 = 2 lines, 10 items give
                    // exactly 2.
                    int lineCount = firstPageSize / 5;
                    if (firstPageSize % 5 != 0) {
                        lineCount++;
                    }
                    // The cast requires the banner's parent to be a FrameLayout; another parent
                    // type would throw ClassCastException.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) areaView.banner.getLayoutParams();
                    // 60 dp per line, with 10 dp gaps only between lines, e.g. two lines take 120
                    // + 10 dp.
                    int linesHeight = DimenUtils.dpToPx(areaView.getContext(), 60.0f) * lineCount;
                    int lineSpacing = (lineCount - 1) * DimenUtils.dpToPx(areaView.getContext(), 10.0f);
                    float bottomSpace = 10.0f;
                    // The extra bottom space grows from 10 to 20 dp only when a non-empty second
                    // page exists.
                    if (bannerList.size() > 1 && bannerList.get(1) != null && bannerList.get(1).size() > 0) {
                        bottomSpace = 20.0f;
                    }
                    // E.g. two lines on a multi-page grid at density 1 give 120 + 10 + 20 = 150 px
                    // plus the banner's top and bottom padding.
                    layoutParams.height = linesHeight + lineSpacing + DimenUtils.dpToPx(areaView.getContext(), bottomSpace)
                            + areaView.banner.getPaddingTop() + areaView.banner.getPaddingBottom();
                    areaView.banner.setLayoutParams(layoutParams);

                    KtBanner pageBanner = areaView.banner;
                    pageBanner.dataList.clear();
                    // The banner's data list holds whole pages of items here, one entry per page.
                    pageBanner.dataList.addAll(bannerList);
                    pageBanner.count = bannerList.size();
                    KtBanner pagedBanner = pageBanner.setPageCount(bannerList.size());
                    pagedBanner.imageLoader = displayer;
                    pagedBanner.start();
                }
            });
        } else {
            // Empty or null data hides the area and FUNCTION_AREA_CONFIG is never requested.
            home.areaView.setVisibility(View.GONE);
        }
    }
}
