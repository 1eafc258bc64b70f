package hometab;

/**
 * A home page that can reload its list.
 */
public interface Refreshable {
    void refreshList();
}
