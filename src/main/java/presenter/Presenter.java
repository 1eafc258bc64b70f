package presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;
import java.util.List;

import app.shop.bean.ApiResponse;
import app.shop.bean.CursorPage;
import callback.Callback;
import kt.sdk.KtSdk;

/**
 * Loads a list page by page through bindItem: the first page with no page object, each further
 * page with the previous CursorPage, whose cursor the subclass sends. A response that accept
 * rejects is handed on as an error.
 */
public abstract class Presenter<P, T> {

    public final Context context;
    public Listener<P, T> listener;
    /** The type the response data is parsed into; the list fragment sets it from its type arguments. */
    public Type pageType = CursorPage.class;
    public P lastPage;
    public int pageIndex;
    public boolean loading;
    /** Counts first-page loads: an answer to an older load that arrives late is dropped. */
    public int generation;

    public Presenter(@NonNull Context context) {
        this.context = context;
    }

    public boolean accept(ApiResponse apiResponse) {
        return true;
    }

    public abstract void bindItem(Callback callback, int itemNum, Boolean logined, int wrapW, int padW, Object item, Object page);

    /** Loads the first page again. */
    public void load() {
        lastPage = null;
        pageIndex = 0;
        generation++;
        request();
    }

    public void refreshData() {
        load();
    }

    public void loadMore() {
        if (!loading && hasMore()) {
            request();
        }
    }

    public boolean hasMore() {
        return lastPage instanceof CursorPage && ((CursorPage) lastPage).isHasNext();
    }

    public void request() {
        loading = true;
        final int index = pageIndex;
        final int gen = generation;
        Boolean logined = !TextUtils.isEmpty(KtSdk.getInstance().getUserId());
        bindItem(new Callback<P>(context) {
            @Override
            public Type getDataType() {
                return pageType;
            }

            @Override
            public void onSuccess(P data) {
                if (gen != generation) return;
                loading = false;
                ApiResponse<P> response = new ApiResponse<>(0, null, data);
                lastPage = data;
                pageIndex = index + 1;
                if (listener != null) {
                    listener.onPage(data, data instanceof CursorPage ? ((CursorPage<T>) data).getList() : null, index == 0, response);
                }
            }

            @Override
            public boolean shouldIntercept(ApiResponse<P> response) {
                return accept(response);
            }

            @Override
            public void onFailure(ApiResponse<P> response) {
                if (gen != generation) return;
                loading = false;
                if (listener != null) {
                    listener.onPage(null, null, index == 0, response);
                }
            }
        }, index, logined, 0, 0, null, lastPage);
    }

    public interface Listener<P, T> {
        void onPage(P page, List<T> items, boolean first, ApiResponse response);
    }
}
