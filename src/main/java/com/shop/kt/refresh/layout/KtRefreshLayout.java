/*
 * The static creators are read only in the constructor, so they must be set before a layout is
 * inflated; later changes reach only new instances. A user's pull is forwarded to refreshListener.
 * setRefreshing and reset map onto SmartRefreshLayout's autoRefresh, finishRefresh and
 * finishLoadMore.
 */
package com.shop.kt.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import app.refresh2.RefreshLayoutProvider;
import listener.RebateListener;

/**
 * The shop's pull-to-refresh layout on SmartRefreshLayout. Its default header and footer creators
 * are its own, apart from the host app's; a pull calls refreshListener.
 */
public class KtRefreshLayout extends SmartRefreshLayout implements RefreshLayoutProvider {
    /**
     * Static, so shared by every instance in the process.
     */
    public static DefaultRefreshHeaderCreator headerCreator;
    public static DefaultRefreshFooterCreator footerCreator;

    public RebateListener refreshListener;
    public boolean manualLoadMore;
    public boolean swipeable = true;

    public KtRefreshLayout(Context context) {
        this(context, null);
    }

    public KtRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no creator set, the header is left to SmartRefreshLayout.
        if (headerCreator != null) {
            setRefreshHeader(headerCreator.createRefreshHeader(context, this));
        }
        if (footerCreator != null) {
            setRefreshFooter(footerCreator.createRefreshFooter(context, this));
        }
        // refreshListener is read at each pull, so it can be assigned after construction. With
        // none set, the pull only shows the header until finishRefresh or reset ends it.
        setOnRefreshListener(layout -> {
            if (refreshListener != null) {
                refreshListener.onRefreshFinished(this);
            }
        });
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Pull-to-refresh works only when both flags are true, so setEnabled(true) cannot override
        // swipeable false. Changing swipeable alone has no effect until the next setEnabled call.
        setEnableRefresh(enabled && swipeable);
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // autoRefresh shows the header and triggers the refresh listener above, just as a pull
            // does.
            autoRefresh();
        } else {
            finishRefresh();
        }
    }

    /**
     * Ends both the refresh and the load-more, whichever one is showing.
     */
    public void reset() {
        finishRefresh();
        finishLoadMore();
    }
}
