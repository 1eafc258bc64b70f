/*
 * Handles taps in the F-type carousel. It opens the tapped item's URL, then reports a tracking
 * action built from the data type, the position and the item id through the ReportModel passed in.
 */
package app.home.function;

import java.util.List;

import app.shop.bean.ContentItem;
import com.shop.kt.bean.HomeDataType;
import listener.OnItemClickListener;
import navigation.ActivityNavigator;
import app.shop.model.ReportModel;

public class FunctionFItemListener implements OnItemClickListener {

    public final FunctionFView owner;
    public final List items;
    public final HomeDataType type;
    public final ReportModel tracker;

    public FunctionFItemListener(FunctionFView owner, List items, HomeDataType type, ReportModel tracker) {
        this.owner = owner;
        this.items = items;
        this.type = type;
        this.tracker = tracker;
    }

    @Override
    public void onItemClick(int position) {
        // position must be within items, and the entries must be ContentItem objects, or get or
        // the cast throws.
        ContentItem item = (ContentItem) items.get(position);
        // 打开连接
        ActivityNavigator.open(owner.getContext(), item.getUrl());
        String name;
        // Chooses the key segment from the data type. For example, FUNCTION_F at position 0 gives
        // homeFunction.f.0 followed by the item id; unlisted types take the default branch.
        switch (type) {
            case HOME_BANNER:
                name = "banner";
                break;
            case FUNCTION_B:
                name = "b";
                break;
            case FUNCTION_C:
                name = "c";
                break;
            case FUNCTION_F:
                name = "f";
                break;
            default:
                name = "";
                break;
        }
        // 埋点
        tracker.trackAction("homeFunction." + name + "." + position + "." + item.getDataId());
    }
}
