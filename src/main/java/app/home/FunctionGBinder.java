/*
 * Binds the FUNCTION_G block once the data manager's Task completes, in four fixed image slots. It
 * needs at least four cached items, sorts them, shows the root layout rounded at 10 dp, then loads
 * the first four images. Each image gets a click handler carrying tag "g" and its slot index.
 * Extra items are sorted but not displayed, and a null or shorter list hides the block.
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
import app.home.function.FunctionGItemComparator;
import app.home.function.FunctionGView;
import app.image.DimenUtils;
import app.image.ImageUtils2;
import app.image.ViewUtil;
import app.shop.bean.ContentItem;
import kt.home2.FunctionClickListener;
import kt.home2.HomePushFragment;
import kt.home2.HomeFunctionListener;

public class FunctionGBinder implements Task {

    /**
     * Fragment that supplies the data manager and the FunctionGView being filled.
     */
    public final HomePushFragment home;

    public FunctionGBinder(HomePushFragment home) {
        this.home = home;
    }

    @Override
    public void onComplete() {
        List<ContentItem> gItems = home.dataManager.getCachedList(HomeDataType.FUNCTION_G);
        // Slots are read by fixed index 0 to 3, so a list of three would throw on get(3); such
        // lists hide the view instead.
        if (gItems != null && gItems.size() >= 4) {
            FunctionGView functionGView = home.functionGView;
            functionGView.setVisibility(View.VISIBLE);
            // Sorting before indexing decides which item occupies each slot.
            Collections.sort(gItems, new FunctionGItemComparator(functionGView));
            functionGView.layoutRoot.setVisibility(View.VISIBLE);
            // The root layout, not each image, gets the 10 dp corner radius converted to pixels.
            ViewUtil.setCornerRadius(functionGView.layoutRoot, DimenUtils.dpToPx(functionGView.getContext(), 10.0f));
            FunctionActionListener actionListener = functionGView.functionInterface;
            // With no action listener the block shows but its images are not loaded or clickable.
            if (actionListener != null) {
                ImageView firstImage = functionGView.image1;
                ContentItem firstItem = gItems.get(0);
                // Cast to HomeFunctionListener; another FunctionActionListener implementation
                // would throw ClassCastException.
                HomeFunctionListener firstListener = (HomeFunctionListener) actionListener;
                String firstUrl = firstItem.getImage();
                int placeholderColorRes = R.color.kt_ee;
                // Passes 0 as the radius argument and the kt_ee colour resource, the same values
                // used for every slot here.
                ImageUtils2.loadImage(firstImage, firstUrl, 0, placeholderColorRes);
                // Tag "g" with index 0 tells the handler which block and slot was tapped.
                firstImage.setOnClickListener(new FunctionClickListener(firstListener, firstItem, "g", 0));

                ImageView secondImage = functionGView.image2;
                ContentItem secondItem = gItems.get(1);
                // Re-reads functionInterface, which is the same reference that passed the null
                // check above.
                HomeFunctionListener secondListener = (HomeFunctionListener) functionGView.functionInterface;
                ImageUtils2.loadImage(secondImage, secondItem.getImage(), 0, placeholderColorRes);
                secondImage.setOnClickListener(new FunctionClickListener(secondListener, secondItem, "g", 1));

                ImageView thirdImage = functionGView.image3;
                ContentItem thirdItem = gItems.get(2);
                HomeFunctionListener thirdListener = (HomeFunctionListener) functionGView.functionInterface;
                ImageUtils2.loadImage(thirdImage, thirdItem.getImage(), 0, placeholderColorRes);
                thirdImage.setOnClickListener(new FunctionClickListener(thirdListener, thirdItem, "g", 2));

                ImageView fourthImage = functionGView.image4;
                ContentItem fourthItem = gItems.get(3);
                HomeFunctionListener fourthListener = (HomeFunctionListener) functionGView.functionInterface;
                ImageUtils2.loadImage(fourthImage, fourthItem.getImage(), 0, placeholderColorRes);
                fourthImage.setOnClickListener(new FunctionClickListener(fourthListener, fourthItem, "g", 3));
            }
        } else {
            // Null or fewer than four items hides the block.
            home.functionGView.setVisibility(View.GONE);
        }
    }
}
