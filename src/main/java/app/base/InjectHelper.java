package app.base;

import mvp.BasePresenter;

/**
 * The presenter of a page that is injected into it.
 */
public class InjectHelper<V extends Injectable> extends BasePresenter<V> {

    public InjectHelper(V view) {
        super(view);
    }
}
