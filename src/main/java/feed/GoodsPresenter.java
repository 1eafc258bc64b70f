/*
 * Builds one page request for a home tab's goods and hands the answer to the caller's callback.
 * bindItem puts together the sort field and order, the login flag, the previous page's cursor and
 * the tab's query fields. It then sends them through HeaderManager to shopSearchListUrl.
 */
package feed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.shop.kt.bean.HomeTabBean;

import api.ApiUrls;
import app.image.HeaderManager;
import app.shop.bean.CursorPage;
import callback.Callback;
import kt.params.RequestParams2;
import kt.request.ApiRequest;
import presenter.Presenter;

/**
 * Loads the goods of one home tab from the shop goods list: the tab's query fields (HomeTabBean)
 * with the chosen sort field and order.
 */
public class GoodsPresenter extends Presenter {

    public HomeTabBean homeTab;
    /**
     * The sort type sent when nothing else has been set.
     */
    public String sortField = "recommend";
    /**
     * Null unless assigned, and it is sent as is.
     */
    public String sortOrder;

    public GoodsPresenter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindItem(Callback callback, int itemNum, Boolean logined, int wrapW, int padW, Object item, Object page) {
        CursorPage cursorPage = (CursorPage) page;
        RequestParams2 params = new ApiRequest();
        params.put("sortType", sortField);
        params.put("sortDesc", sortOrder);
        params.put("up", logined);
        // With no previous page, no sortValue is sent, which asks for the first page; otherwise
        // the page's cursor continues the list.
        if (cursorPage != null) params.put("sortValue", cursorPage.getCursor());
        if (homeTab != null) {
            params.put("type", homeTab.getType());
            params.put("queryType", homeTab.getQueryType());
            params.put("channelId", homeTab.getChannelId());
            params.put("cat1", homeTab.getCat1());
            params.put("cat2", homeTab.getCat2());
            params.put("cat3", homeTab.getCat3());
            params.put("param", homeTab.getParam());
            params.put("keyword", homeTab.getKeyword());
            // Lists are sent as one comma-joined string, for example ids [12, 34] becomes "12,34";
            // a null list leaves the key out.
            if (homeTab.getIds() != null) params.put("ids", TextUtils.join(",", homeTab.getIds()));
            if (homeTab.getActivityTags() != null) params.put("activityTags", TextUtils.join(",", homeTab.getActivityTags()));
        }
        // The result reaches the callback passed in, so that callback also carries the paging
        // behaviour back to the list.
        HeaderManager.getHeaders().request(null, ApiUrls.shopSearchListUrl, params, callback);
    }
}
