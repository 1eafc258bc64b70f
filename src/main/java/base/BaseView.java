package base;

/**
 * The view of a news page's presenter.
 */
public interface BaseView {
}
