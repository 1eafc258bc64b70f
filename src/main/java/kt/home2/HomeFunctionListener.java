/*
 * Shared click handler for the push fragment's module views: it takes the item at the clicked
 * position, navigates to its URL, and records a tracking event whose key is chosen from the
 * module's HomeDataType on the fragment's ReportModel.
 */
package kt.home2;

import java.util.List;

import com.shop.kt.bean.HomeDataType;

import app.home.function.FunctionActionListener;

import app.shop.bean.ContentItem;

import navigation.ActivityNavigator;

public class HomeFunctionListener implements FunctionActionListener {
    public final HomePushFragment fragment;

    public HomeFunctionListener(HomePushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFunctionClick(List<ContentItem> items, int position, HomeDataType dataType) {
        // position must be a valid index into items; the same value is reused as the position part
        // of the event id.
        ContentItem item = items.get(position);
        ActivityNavigator.navigate(fragment.getContext(), item.getUrl());
        // Data types other than the four listed keep this empty key, so position 3 with data id 9
        // logs "homeFunction..3.9".
        String functionKey = "";
        switch (dataType) {
            case HOME_BANNER:
                functionKey = "banner";
                break;
            case FUNCTION_F:
                functionKey = "f";
                break;
            case FUNCTION_B:
                functionKey = "b";
                break;
            case FUNCTION_C:
                functionKey = "c";
                break;
        }
        String eventId = "homeFunction." + functionKey + "." + position
                + "." + item.getDataId();
        fragment.tracker.trackAction(eventId);
    }
}
