// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves: only the members
// the app calls. It serves no real ads: a load answers on the main thread with one plain ad when
// KsAdSDK.fill is set, else with a no-fill error; a shown ad plays through and closes.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A short-video page. Its fragment, once shown, starts a page load, plays its video items in turn as
 * a feed does (each one enters, plays through and leaves for the next, until the page's view goes),
 * and shows the sub items the app added.
 */
public class KsContentPage {
    private boolean addSubEnable;
    private OnPageLoadListener loadListener;
    private PageListener pageListener;
    private VideoListener videoListener;
    final List<SubShowItem> subItems = new ArrayList<>();
    /** The view the page plays in, until its fragment's view goes. */
    private ViewGroup shown;

    public static class ContentItem {
        public String id;
        public int materialType;
    }

    public abstract static class SubShowItem {
        public abstract View instantiateItem();

        public abstract void onPageVisibleChange(boolean isVisible);

        public abstract int getItemViewType();
    }

    public interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int loadType);

        void onLoadFinish(KsContentPage page, int validCount);

        void onLoadError(KsContentPage page, String message);
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public void setAddSubEnable(boolean enable) {
        addSubEnable = enable;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        loadListener = listener;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    /** Room for one sub item per page when sub items are enabled. */
    public int getSubCountInPage() {
        return addSubEnable ? 1 : 0;
    }

    public void addSubItem(List<SubShowItem> items) {
        subItems.addAll(items);
    }

    public Fragment getFragment() {
        return new PageFragment(this);
    }

    void play(ViewGroup root) {
        if (loadListener != null) {
            loadListener.onLoadStart(this, 0);
            loadListener.onLoadFinish(this, 1);
        }
        shown = root;
        playItem(root, 1);
        for (SubShowItem sub : subItems) {
            View view = sub.instantiateItem();
            if (view.getParent() == null) {
                root.addView(view);
            }
            sub.onPageVisibleChange(true);
        }
    }

    /** Plays video item number, then the next one, while root is the view the page plays in. */
    private void playItem(ViewGroup root, int number) {
        ContentItem item = new ContentItem();
        item.id = String.valueOf(number);
        item.materialType = 1;
        if (pageListener != null) {
            pageListener.onPageEnter(item);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayStart(item);
        }
        KsAd.MAIN.postDelayed(() -> {
            if (shown != root) {
                return;
            }
            if (videoListener != null) {
                videoListener.onVideoPlayCompleted(item);
            }
            if (pageListener != null) {
                pageListener.onPageLeave(item);
            }
            playItem(root, number + 1);
        }, KsAdSDK.playMillis);
    }

    public static class PageFragment extends Fragment {
        private final KsContentPage page;

        public PageFragment() {
            this(new KsContentPage());
        }

        PageFragment(KsContentPage page) {
            this.page = page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(KsAd.adView(inflater.getContext(), "Kuaishou video"));
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            page.play((ViewGroup) view);
        }

        @Override
        public void onDestroyView() {
            page.shown = null;
            super.onDestroyView();
        }
    }
}
