package app.loader;

import android.content.Context;

import app.callback.ResultCallback;
import app.source.DataSource;

/**
 * Loads the next page; a call while a page is on its way is ignored, so a page is never asked twice.
 */
public class NewsPager<Req, Resp> extends NewsLoader<Req, Resp> {

    private boolean loading;

    public NewsPager(DataSource<Req, Resp> source) {
        super(source);
    }

    @Override
    public void load(Context context, Req request, final ResultCallback<Resp> callback) {
        if (loading) {
            return;
        }
        loading = true;
        super.load(context, request, new ResultCallback<Resp>() {
            @Override
            public void onSuccess(Resp result) {
                loading = false;
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                callback.onError(e);
            }
        });
    }
}
