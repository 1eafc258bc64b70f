package app.newslist;

import java.util.List;

import app.list.ListItem;
import app.mvp.StateView;

public interface NewsListView extends StateView {

    void loadMoreFailed();

    void noLoadMore();

    /**
     * This receives the presenter's whole item list; addTop is true when the news came in on top.
     */
    void handleAllNews(boolean addTop, List<ListItem> newsItemList);

    @Override
    void onHideError();

    @Override
    void onHideLoading();

    @Override
    void onShowEmpty();

    @Override
    void onShowError();

    void onShowError(String errorMsg);

    @Override
    void onShowLoading();

    void handleRefreshTab(int result);

    void showRefreshTip(String msg);

    void setLoadMoreEnable(boolean b);

    void deprecatedSetRefreshEnable(boolean b);

    /**
     * Called with the unit id of an ad the user closed.
     */
    void removeAdItem(String unitId);
}
