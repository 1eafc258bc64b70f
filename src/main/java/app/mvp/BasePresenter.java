package app.mvp;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A presenter and the view it drives; a fragment view gives the context.
 */
public class BasePresenter<V> {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public Context getContext() {
        if (view instanceof Fragment) {
            return ((Fragment) view).getContext();
        }
        return view instanceof Context ? (Context) view : null;
    }

    public void onDestroy() {
    }
}
