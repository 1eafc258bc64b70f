/*
 * Handles taps in the E-type grid. It opens the tapped item's URL, then tracks homeFunction.e plus
 * the position and item id through the host fragment's tracker.
 */
package app.home.function;

import android.view.View;

import app.shop.bean.ContentItem;
import kt.adapter.BaseBannerAdapter;
import kt.home2.HomePushFragment;
import kt.home2.HomeFunctionListener;
import navigation.ActivityNavigator;

public class FunctionEClickListener implements BaseBannerAdapter.OnItemClickListener {

    public final FunctionEView owner;

    public FunctionEClickListener(FunctionEView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseBannerAdapter adapter, View v, int position) {
        ContentItem menu = (ContentItem) adapter.data.get(position);

        // 打开连接
        ActivityNavigator.open(owner.getContext(), menu.getUrl());

        String key = "homeFunction.e." + position + "." + menu.getDataId();
        // 埋点
        HomeFunctionListener functionInterface = (HomeFunctionListener) owner.functionInterface;
        HomePushFragment fragment = functionInterface.fragment;
        fragment.tracker.trackActionWithExtras(key, null, null);
    }
}
