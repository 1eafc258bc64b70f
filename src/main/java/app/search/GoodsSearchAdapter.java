/*
 * Builds and sends paged goods-search requests from the keyword, type and sort fields set on this
 * object, and returns the results through the caller's callback.
 */
package app.search;

import android.content.Context;

import androidx.annotation.NonNull;

import app.image.HeaderManager;
import app.shop.bean.ApiResponse;
import app.shop.bean.CursorPage;

import api.ApiClient;
import presenter.Presenter;
import kt.params.RequestParams2;
import kt.request.ApiRequest;
import callback.Callback;
import api.ApiUrls;

public class GoodsSearchAdapter extends Presenter {

    public String type;

    public String keyword;

    /**
     * Starts on the recommended ordering. The other fields stay null until the caller sets them.
     */
    public String sortType = "recommend";

    public String sortDesc;

    public GoodsSearchAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Every response is accepted except one with error code 5004.
     */
    @Override public boolean accept(ApiResponse apiResponse) {
        return apiResponse.getErrCode() != 5004;
    }

    /**
     * Only the callback, the login flag and the page are used; the other arguments are ignored.
     */
    @Override public void bindItem(Callback callback, int itemNum, Boolean logined, int wrapW, int padW, Object item,
                                   Object page) {
            CursorPage cursorPage = (CursorPage) page;
            ApiClient api = HeaderManager.getHeaders();
            RequestParams2 params = new ApiRequest();
            params.put("sortType", sortType);
            params.put("up", logined);
            // When a page is given, its cursor is sent as sortValue. A null page sends no cursor.
            if (cursorPage != null) params.put("sortValue", cursorPage.getCursor());
            params.put("sortDesc", sortDesc);
            params.put("keyword", keyword);
            params.put("type", type);
            api.request(null, ApiUrls.goodsSearchListUrl, params, callback);
    }
}
