package app.mvp;

/**
 * A screen that shows loading, empty and error states.
 */
public interface StateView {

    void onHideError();

    void onHideLoading();

    void onShowEmpty();

    void onShowError();

    void onShowLoading();
}
