/*
 * Sets the bottom margin of the fragment's function container from the cached MAIN_CHANNELS list.
 * A null list or fewer than two items gives a 7.5 dp margin, otherwise the margin is zero; the
 * other sides stay 0.
 */
package app.home;

import android.widget.LinearLayout;

import java.util.List;

import app.image.DimenUtils;
import app.shop.bean.ContentItem;
import com.shop.kt.bean.HomeDataType;
import kt.home2.HomePushFragment;
import app.cloud.config.Task;

public class MainChannelsBinder implements Task {

    public final HomePushFragment home;

    public MainChannelsBinder(HomePushFragment home) {
        this.home = home;
    }

    @Override
    public void onComplete() {
        List<ContentItem> eItems = home.dataManager.getCachedList(HomeDataType.MAIN_CHANNELS);

        // The cast requires the container's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) home.functionContainer.getLayoutParams();
        if(eItems == null || eItems.size() < 2) {
            layoutParams.setMargins(0, 0, 0, DimenUtils.dpToPx(home.getContext(), 7.5f));
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        // Re-applying the params makes the margin change take effect on the container.
        home.functionContainer.setLayoutParams(layoutParams);
    }
}
