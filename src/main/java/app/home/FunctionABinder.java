/*
 * Binds the FUNCTION_A block of the home fragment once the data manager reports completion through
 * the Task callback. onComplete reads the cached list and needs at least four items. It then sorts
 * them, shows the rounded container and fills the four image slots. Each slot gets its image and a
 * click handler tagged "a" with its slot index. Items past the fourth are sorted but never shown,
 * and a null or shorter list hides the whole block.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;

import java.util.Collections;
import java.util.List;

import app.cloud.config.Task;
import app.home.function.FunctionActionListener;
import app.home.function.FunctionAItemComparator;
import app.home.function.FunctionAView;
import app.image.ImageUtils2;
import app.image.DimenUtils;
import app.image.ViewUtil;
import app.shop.bean.ContentItem;
import kt.home2.FunctionClickListener;
import kt.home2.HomePushFragment;
import kt.home2.HomeFunctionListener;

public class FunctionABinder implements Task {

    /**
     * Fragment that supplies both the data manager to read from and the FunctionAView to fill.
     */
    public final HomePushFragment home;

    public FunctionABinder(HomePushFragment home) {
        this.home = home;
    }

    /**
     * Only reads the cache, so it relies on the list having been loaded before this callback runs.
     */
    @Override
    public void onComplete() {
        List<ContentItem> aItems = home.dataManager.getCachedList(HomeDataType.FUNCTION_A);
        // The four slots below are filled by fixed index, so the list needs four entries; with
        // three, get(3) would throw IndexOutOfBoundsException, hence anything shorter hides the
        // view instead.
        if (aItems != null && aItems.size() >= 4) {
            FunctionAView functionAView = home.functionAView;
            // Sorting happens before indexing, so the comparator's order decides which item lands
            // in which slot.
            Collections.sort(aItems, new FunctionAItemComparator(functionAView));
            functionAView.setVisibility(View.VISIBLE);
            functionAView.container.setVisibility(View.VISIBLE);
            // 10 dp is converted to pixels for the device, e.g. 30 px at a density of 3, and used
            // to round the container.
            ViewUtil.setCornerRadius(functionAView.container, DimenUtils.dpToPx(functionAView.getContext(), 10.0f));
            FunctionActionListener actionListener = functionAView.functionInterface;
            // With no action listener nothing is loaded or wired, although the view and container
            // were already made visible above.
            if (actionListener != null) {
                ImageView firstImage = functionAView.image1;
                ContentItem firstItem = aItems.get(0);
                // The FunctionActionListener is cast to HomeFunctionListener, so any other
                // implementation would throw ClassCastException here.
                HomeFunctionListener firstListener = (HomeFunctionListener) actionListener;
                String firstUrl = firstItem.getImage();
                int placeholderColorRes = R.color.kt_ee;
                ImageUtils2.loadImage(firstImage, firstUrl, 0, placeholderColorRes);
                // The section tag "a" plus slot index 0 go into the click handler so a tap reports
                // which item of which block was hit.
                firstImage.setOnClickListener(new FunctionClickListener(firstListener, firstItem, "a", 0));

                ImageView secondImage = functionAView.image2;
                ContentItem secondItem = aItems.get(1);
                // Re-reads functionInterface instead of reusing the checked local; within this
                // method it is the same reference that passed the null check.
                HomeFunctionListener secondListener = (HomeFunctionListener) functionAView.functionInterface;
                ImageUtils2.loadImage(secondImage, secondItem.getImage(), 0, placeholderColorRes);
                secondImage.setOnClickListener(new FunctionClickListener(secondListener, secondItem, "a", 1));

                ImageView thirdImage = functionAView.image3;
                ContentItem thirdItem = aItems.get(2);
                HomeFunctionListener thirdListener = (HomeFunctionListener) functionAView.functionInterface;
                ImageUtils2.loadImage(thirdImage, thirdItem.getImage(), 0, placeholderColorRes);
                thirdImage.setOnClickListener(new FunctionClickListener(thirdListener, thirdItem, "a", 2));

                ImageView fourthImage = functionAView.image4;
                ContentItem fourthItem = aItems.get(3);
                HomeFunctionListener fourthListener = (HomeFunctionListener) functionAView.functionInterface;
                ImageUtils2.loadImage(fourthImage, fourthItem.getImage(), 0, placeholderColorRes);
                fourthImage.setOnClickListener(new FunctionClickListener(fourthListener, fourthItem, "a", 3));
            }
        } else {
            // Null or fewer than four items hides the block entirely.
            home.functionAView.setVisibility(View.GONE);
        }
    }
}
