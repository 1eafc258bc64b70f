/*
 * Handles a click on one content item: it opens the item's URL through ActivityNavigator using the
 * owning fragment's context, then logs a tracking event on that fragment's ReportModel.
 */
package kt.home2;

import android.view.View;

import app.shop.bean.ContentItem;

import navigation.ActivityNavigator;

public class FunctionClickListener implements View.OnClickListener {
    public final HomeFunctionListener owner;
    public final ContentItem item;
    public final String functionKey;
    public final int position;

    public FunctionClickListener(HomeFunctionListener owner, ContentItem item, String functionKey, int position) {
        this.owner = owner;
        this.item = item;
        this.functionKey = functionKey;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.navigate(owner.fragment.getContext(), item.getUrl());
        // The event id joins the function key, position and data id with dots, so key "e",
        // position 1 and data id 7 give "homeFunction.e.1.7".
        String eventId = "homeFunction." + functionKey + "." + position
                + "." + item.getDataId();
        owner.fragment.tracker.trackAction(eventId);
    }
}
