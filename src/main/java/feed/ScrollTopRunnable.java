package feed;

import kt.home.HomeFeedFragment;

/**
 * Runs 500 ms after a home feed load: the list goes back to its first item.
 */
public class ScrollTopRunnable implements Runnable {
    public final HomeFeedFragment fragment;

    public ScrollTopRunnable(HomeFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.recyclerView != null) {
            fragment.recyclerView.scrollToPosition(0);
        }
    }
}
