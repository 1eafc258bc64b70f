package base;

/**
 * The view side of a presenter pair (app.adapter.ItemType); it declares nothing itself.
 */
public interface BaseView {
}
