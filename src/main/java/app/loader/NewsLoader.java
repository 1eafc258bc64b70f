package app.loader;

import android.content.Context;

import app.callback.ResultCallback;
import app.source.DataSource;

/**
 * Loads pages from a data source; the answer of an older call that a newer one overtook is dropped.
 */
public class NewsLoader<Req, Resp> {

    protected final DataSource<Req, Resp> source;
    private int generation;

    public NewsLoader(DataSource<Req, Resp> source) {
        this.source = source;
    }

    public void load(Context context, Req request, final ResultCallback<Resp> callback) {
        final int call = ++generation;
        source.load(context, request, new ResultCallback<Resp>() {
            @Override
            public void onSuccess(Resp result) {
                if (call == generation) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (call == generation) {
                    callback.onError(e);
                }
            }
        });
    }
}
