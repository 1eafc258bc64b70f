/*
 * Handles taps in the paged function-area carousel. It opens the tapped item's URL, works out an
 * overall position from the item's group and page, and then records a tracking event through the
 * host fragment's tracker.
 */
package app.home.function;

import android.view.View;

import app.shop.bean.ContentItem;

import java.util.ArrayList;
import java.util.List;

import kt.adapter.BaseBannerAdapter;
import kt.home2.HomePushFragment;
import kt.home2.HomeFunctionListener;
import navigation.ActivityNavigator;

public class FunctionAreaClickListener implements BaseBannerAdapter.OnItemClickListener {

    public final FunctionAreaView area;
    public final List<List<ContentItem>> groups;
    public final int pageIndex;

    public FunctionAreaClickListener(FunctionAreaView area, List<List<ContentItem>> group, int pageIndex) {
        this.area = area;
        this.groups = group;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onItemClick(BaseBannerAdapter adapter, View v, int position) {
        ContentItem menu = (ContentItem) adapter.data.get(position);
        // 打开连接
        ActivityNavigator.open(area.getContext(), menu.getUrl());
        int menuIndex = 0;
        int menuPage = 5;
        // 菜单索引
        for (int i = 0; i < groups.size(); i++) {
            // Matching uses indexOf, so equals decides; if no group contains the item, menuIndex
            // stays 0.
            if (groups.get(i).indexOf(menu) != -1) {
                menuIndex = i;
                break;
            }
        }

        // 分页索引
        position = menuPage * pageIndex * menuIndex + position;

        // The key uses the adjusted position. For example, pageIndex 1, menuIndex 2 and position 3
        // give 5*1*2+3 = 13.
        String key = "homeFunction.function." + position + "." + menu.getDataId();
        // 埋点
        if (area.functionInterface != null) {
            // Tracking runs only when a listener is set, and that listener must be a
            // HomeFunctionListener or the cast throws.
            HomeFunctionListener functionInterface = (HomeFunctionListener) area.functionInterface;
            HomePushFragment fragment = functionInterface.fragment;
            fragment.tracker.trackActionWithExtras(key, null, null);
        }
    }
}
