package app.base;

import android.view.View;
import android.view.ViewGroup;

/**
 * A video page: its root, the container its video goes full screen in, and full-screen changes.
 */
public interface Injectable {

    View getRootView();

    ViewGroup getVideoContainer();

    void onFullScreenChanged(boolean isFull);
}
