/*
 * Binds a block that pairs a FUNCTION_C banner with two FUNCTION_D image slots in one
 * FunctionCdView. The work is chained: a non-empty cached C list triggers loadConfig for
 * FUNCTION_D, and all binding happens in that nested Task. The view is shown only if D then holds
 * at least two items. Otherwise it is hidden, even when C had data. The C banner follows the same
 * copy-URLs, set-count, attach-listener, start sequence as the other banners, and the D slots get
 * tagged click handlers.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;
import com.shop.kt.widget.banner.KtBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cloud.config.Task;
import app.home.function.FunctionActionListener;
import app.home.function.FunctionCdView;
import app.home.function.FunctionCItemComparator;
import app.home.function.FunctionCItemListener;
import app.home.function.FunctionDItemComparator;
import app.image.DimenUtils;
import app.image.ImageUtils2;
import app.image.ViewUtil;
import app.shop.bean.ContentItem;
import kt.banner.BannerIndicator;
import kt.home2.FunctionClickListener;
import kt.home2.HomePushFragment;
import kt.home2.HomeFunctionListener;

public class FunctionCDBinder implements Task {
    public final HomePushFragment home;

    public FunctionCDBinder(HomePushFragment home) {
        this.home = home;
    }

    @Override
    public void onComplete() {
        // Declared final so the anonymous Task below can read it after loadConfig calls back.
        final List<ContentItem> functionCItems = home.dataManager.getCachedList(HomeDataType.FUNCTION_C);
        if (functionCItems != null && !functionCItems.isEmpty()) {
            // Nothing is bound until FUNCTION_D has been loaded, so C and D appear together or not
            // at all.
            home.dataManager.loadConfig(HomeDataType.FUNCTION_D, new Task() {
                @Override
                public void onComplete() {
                    List<ContentItem> dItems = home.dataManager.getCachedList(HomeDataType.FUNCTION_D);
                    // Two D slots are filled by fixed index, so fewer than two items would make
                    // get(1) throw; that case hides the view.
                    if (dItems != null && dItems.size() >= 2) {
                        FunctionCdView functionCdView = home.functionCView;
                        List<ContentItem> cItems = functionCItems;
                        functionCdView.setVisibility(View.VISIBLE);
                        // This one pixel radius serves both the banner (as a float) and the D
                        // images. The A and G binders pass 0 for their images.
                        int cornerRadius = DimenUtils.dpToPx(functionCdView.getContext(), 10.0f);
                        KtBanner banner = functionCdView.banner;
                        float bannerRadius = cornerRadius;
                        // The C list is sorted before its URLs are copied, so banner positions
                        // follow the comparator's order.
                        Collections.sort(cItems, new FunctionCItemComparator(functionCdView));
                        functionCdView.setVisibility(View.VISIBLE);
                        if (bannerRadius > 0.0f) {
                            ViewUtil.setCornerRadius(banner, bannerRadius);
                        }
                        banner.delayTime = 3000;
                        List<String> imageUrls = new ArrayList<>(cItems.size());
                        for (ContentItem item : cItems) {
                            imageUrls.add(item.getImage());
                        }
                        // Clearing first replaces any URLs left from an earlier call.
                        banner.dataList.clear();
                        banner.dataList.addAll(imageUrls);
                        banner.count = imageUrls.size();
                        banner.imageLoader = new BannerIndicator();
                        // One page per C item, e.g. three items give three pages.
                        KtBanner pagedBanner = banner.setPageCount(imageUrls.size());
                        // The listener gets the sorted C list, matching banner position i to
                        // cItems.get(i).
                        pagedBanner.bannerListener = new FunctionCItemListener(functionCdView, cItems);
                        pagedBanner.start();

                        functionCdView.layoutRoot.setVisibility(View.VISIBLE);
                        // Sorting D decides which item fills image1 and which fills image2.
                        Collections.sort(dItems, new FunctionDItemComparator(functionCdView));
                        FunctionActionListener actionListener = functionCdView.functionInterface;
                        // Without an action listener the D images stay unloaded, although the C
                        // banner is already running.
                        if (actionListener != null) {
                            ImageView firstImage = functionCdView.image1;
                            ContentItem firstItem = dItems.get(0);
                            HomeFunctionListener firstListener = (HomeFunctionListener) actionListener;
                            String firstUrl = firstItem.getImage();
                            int placeholderColorRes = R.color.kt_ee;
                            ImageUtils2.loadImage(firstImage, firstUrl, cornerRadius, placeholderColorRes);
                            // Tag "d" with slot index 0 identifies the tapped item.
                            firstImage.setOnClickListener(new FunctionClickListener(firstListener, firstItem, "d", 0));

                            ImageView secondImage = functionCdView.image2;
                            ContentItem secondItem = dItems.get(1);
                            HomeFunctionListener secondListener = (HomeFunctionListener) functionCdView.functionInterface;
                            ImageUtils2.loadImage(secondImage, secondItem.getImage(), cornerRadius, placeholderColorRes);
                            secondImage.setOnClickListener(new FunctionClickListener(secondListener, secondItem, "d", 1));
                        }
                    }  else {
                        // D missing or short hides the whole block, C banner included.
                        home.functionCView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // With no C data, FUNCTION_D is never requested.
            home.functionCView.setVisibility(View.GONE);
        }
    }
}
