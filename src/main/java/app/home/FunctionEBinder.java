/*
 * Shows the FUNCTION_E items in the view's RecyclerView when the cached list is non-empty, and
 * otherwise hides the section. A FunctionEAdapter is built over the list, its clicks are routed to
 * a FunctionEClickListener tied to the same view, and it is set on the RecyclerView. Unlike the
 * banner binders, no sort is applied, so items keep their cached order.
 */
package app.home;

import android.view.View;

import java.util.List;

import app.cloud.config.Task;
import app.home.function.FunctionEClickListener;
import app.home.function.FunctionEView;
import app.shop.bean.ContentItem;
import com.shop.kt.bean.HomeDataType;
import kt.adapter.BaseBannerAdapter;
import kt.home2.FunctionEAdapter;
import kt.home2.HomePushFragment;

public class FunctionEBinder implements Task {

    public final HomePushFragment home;

    public FunctionEBinder(HomePushFragment home) {
        this.home = home;
    }

    @Override
    public void onComplete() {
        List<ContentItem> eItems = home.dataManager.getCachedList(HomeDataType.FUNCTION_E);
        if (eItems != null && !eItems.isEmpty()) {
            FunctionEView functionEView = home.functionEView;
            functionEView.setVisibility(View.VISIBLE);
            functionEView.recyclerView.setVisibility(View.VISIBLE);
            BaseBannerAdapter adapter = new FunctionEAdapter(eItems);
            // The click listener is assigned before the adapter is attached to the RecyclerView.
            adapter.itemClickListener = new FunctionEClickListener(functionEView);
            functionEView.recyclerView.setAdapter(adapter);
        } else {
            home.functionEView.setVisibility(View.GONE);
        }
    }
}
