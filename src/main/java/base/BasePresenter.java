package base;

/**
 * The presenter of a news page whose view is a BaseView.
 */
public class BasePresenter<V extends BaseView> extends mvp.BasePresenter<V> {

    public BasePresenter(V view) {
        super(view);
    }
}
