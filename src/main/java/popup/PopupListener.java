/*
 * Receives the id of a tapped popup menu entry, as AdAdapter reports it.
 */
package popup;

public interface PopupListener {

    void onPopupItemClick(int itemId);
}
