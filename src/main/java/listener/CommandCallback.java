package listener;

/**
 * Result of GoodsShareFragment.fetchCommand: true when a share command (or link) is there.
 */
public interface CommandCallback {
    void onResult(boolean success);
}
