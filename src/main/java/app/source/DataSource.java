package app.source;

import android.content.Context;

import app.callback.ResultCallback;

/**
 * Where a loader gets its pages from.
 */
public interface DataSource<Req, Resp> {

    void load(Context context, Req request, ResultCallback<Resp> callback);
}
