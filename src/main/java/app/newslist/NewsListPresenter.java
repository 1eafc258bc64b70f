/*
 * Drives a paged news list that mixes news items with ad entries. refreshNews, reloadNews,
 * loadPreviousNews and loadMoreNews each size a NewsRequest, including how many ads to ask for,
 * and hand it to one of the two loaders built in setChannel. The callbacks route responses into
 * prependItems or appendItems. Those edit the shared items list and then pass that same list to
 * the view. insertAds places ad slots using the configured interval and start position, and ad
 * entries are destroyed when replaced, closed, or in onDestroy.
 */
package app.newslist;

import android.content.Context;

import com.mob.adsdk.AdManager.AdItem;
import com.mob.adsdk.AdManager.AdView;
import com.mob.newssdk.utils.t_2;

import java.util.ArrayList;
import java.util.List;

import ads.core.AdManager;
import app.aditem.AdItemEntry;
import app.aditem.AdViewEntry;
import app.api.NewsRequest;
import app.api.NewsResponse;
import app.callback.ResultCallback;
import app.error.ErrorHelper;
import app.list.ListItem;
import app.loader.NewsLoader;
import app.loader.NewsPager;
import app.mvp.BasePresenter;
import app.source.DataSourceFactory;
import app.util.TimeUtils;
import news.channel.NewsChannel;
import news.model.ItemEvent;

public class NewsListPresenter extends BasePresenter<NewsListView> {

    /**
     * The page size when none was set, as in the examples below.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Live list shared with the view through handleAllNews and getItems; every add, remove and
     * clear here changes what the view holds.
     */
    private ArrayList<ListItem> items = new ArrayList<>();
    /**
     * Seconds since the epoch, sent with refresh-mode requests; after a non-empty top load it
     * becomes the first new item's time.
     */
    private long refreshTimestamp = System.currentTimeMillis() / 1000;
    /**
     * Sent with page_down requests; stays 0 until a top load fills an empty list or brings six or
     * more items, or a page is appended.
     */
    private long loadMoreTimestamp;
    /**
     * Zero falls back to DEFAULT_PAGE_SIZE in every load method.
     */
    private int pageSize;
    /**
     * Both loaders are built in setChannel from separate data sources that share adListener.
     */
    private NewsPager<NewsRequest, NewsResponse> loadMoreLoader;
    private NewsLoader<NewsRequest, NewsResponse> refreshLoader;

    private NewsChannel channel;

    private final AdManager.AdListener adListener = new AdManager.AdListener() {

        @Override
        public void onAdShow(String unitId) {

        }

        @Override
        public void onAdClick(String unitId) {

        }

        // The closed ad leaves items as well as the view, so no later load shows it again; it is
        // destroyed here, as onDestroy no longer sees it.
        @Override
        public void onAdClose(String unitId) {
            // 关闭广告后，删除对应的列表位置
            for (ListItem item : items) {
                // Only the first entry whose ad id matches is removed, and the break right after
                // remove keeps the for-each iterator from advancing over the changed list.
                if (item instanceof AdItemEntry && unitId.equals(((AdItemEntry) item).getAd().getId())) {
                    items.remove(item);
                    ((AdItemEntry) item).getAd().destroy();
                    break;
                }
            }
            // The view is told even when no entry in items matched.
            view.removeAdItem(unitId);
        }

        @Override
        public void onError(String adType, int code, String msg) {

        }
    };

    public NewsListPresenter(NewsListView view) {
        super(view);
    }

    public void refreshNews() {
        // 防止为0的情况
        int tempPageSize = pageSize == 0 ? DEFAULT_PAGE_SIZE : pageSize;
        int adNum;
        int step = AdManager.getInstance().getConfig().getConfig().getAdInterval();
        // Ads requested: with page size 10, interval 4 and start position 2, (10 + 4 - 2) / 4 = 3
        // slots, at news positions 2, 6 and 10; a non-positive interval asks for none.
        if (step > 0) {
            int content = AdManager.getInstance().getConfig().getConfig().getAdStartPos();
            // 计算单位新闻个数下，有几个广告位的新闻
            adNum = (tempPageSize + step - content) / step;
        } else {
            // 没有广告
            adNum = 0;
        }
        // Refresh mode with flag "0", the current list size and refreshTimestamp; reloadNews sends
        // the same request.
        NewsRequest request = new NewsRequest("refresh", channel.getId(), tempPageSize, adNum, "0", items.size(), refreshTimestamp);
        refreshLoader.load(getContext(), request, new ResultCallback<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse newsPage) {
                // A null page or an empty item list never reaches prependItems, and the empty
                // state shows only if nothing is listed yet, so existing news stays on screen.
                if (newsPage != null) {
                    List<ItemEvent> newsItemList = newsPage.items;
                    if (newsItemList != null && newsItemList.size() > 0) {
                        prependItems(newsPage);
                        return;
                    }
                }
                if (items.size() == 0) {
                    view.onShowEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // 输出一个刷新失败的提示
                view.showRefreshTip(ErrorHelper.getMessage(e, false));
                // The tip always appears; the full error panel only replaces an empty list.
                if (items.size() == 0) {
                    view.onShowError(ErrorHelper.getMessage(e, true));
                }
            }
        });
        t_2.a(NewsChannel.formatName(channel.getName()));
    }

    public ArrayList<ListItem> getItems() {
        return items;
    }

    /**
     * Sends the same request as refreshNews but without its null and empty checks: every response
     * goes to prependItems, which itself shows the empty state for no items, and any error shows
     * the error panel whatever the list size.
     */
    public void reloadNews() {
        // 防止为0的情况
        int tempPageSize = pageSize == 0 ? DEFAULT_PAGE_SIZE : pageSize;
        int adNum;
        int step = AdManager.getInstance().getConfig().getConfig().getAdInterval();
        if (step > 0) {
            int content = AdManager.getInstance().getConfig().getConfig().getAdStartPos();
            // 计算单位新闻个数下，有几个广告位的新闻
            adNum = (tempPageSize + step - content) / step;
        } else {
            // 没有广告
            adNum = 0;
        }
        NewsRequest request = new NewsRequest("refresh", channel.getId(), tempPageSize, adNum, "0", items.size(), refreshTimestamp);
        refreshLoader.load(getContext(), request, new ResultCallback<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse newsPage) {
                prependItems(newsPage);
            }

            @Override
            public void onError(Throwable e) {
                view.onShowError(ErrorHelper.getMessage(e, true));
            }
        });
    }

    public void loadMoreNews() {
        // 防止为0的情况
        int tempPageSize = pageSize == 0 ? DEFAULT_PAGE_SIZE : pageSize;
        int step = AdManager.getInstance().getConfig().getConfig().getAdInterval();
        int adNum;
        if (step > 0) {
            // 统计列表末尾连续的非 200 类型条目数
            int continuous = 0;
            int MAX = 5;
            // Counts up to six items at the list end that are not type 200, stopping at the first
            // type 200 one; with page size 10, three such items and interval 4, (10 + 3) / 4 = 3
            // ads are requested.
            while (continuous <= MAX && continuous < items.size()) {
                if (items.get(items.size() - 1 - continuous).getType() == 200) {
                    break;
                }
                continuous++;
            }
            adNum = (tempPageSize + continuous) / step;
        } else {
            // 没有广告
            adNum = 0;
        }
        // Page_down mode with flag "1" pairs loadMoreTimestamp with the paging loader.
        NewsRequest request = new NewsRequest("page_down", channel.getId(), tempPageSize, adNum, "1", items.size(), loadMoreTimestamp);
        loadMoreLoader.load(getContext(), request, new ResultCallback<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse newsPage) {
                appendItems(newsPage);
            }

            @Override
            public void onError(Throwable ex) {
                // 刷新需要禁用
                view.deprecatedSetRefreshEnable(false);
                view.loadMoreFailed();
            }
        });
    }

    public void loadPreviousNews() {
        // 防止为0的情况
        int tempPageSize = pageSize == 0 ? DEFAULT_PAGE_SIZE : pageSize;
        int adNum;
        int step = AdManager.getInstance().getConfig().getConfig().getAdInterval();
        if (step > 0) {
            // 统计列表头部连续的非 200 类型条目数
            int continuous = 0;
            int MAX = 5;
            // Counts up to six leading items not of type 200; with page size 10, two such items
            // and interval 4, (10 + 2 - 1) / 4 = 2 ads are requested.
            while (continuous <= MAX && continuous < items.size() && items.get(continuous).getType() != 200) {
                continuous++;
            }
            adNum = (tempPageSize + continuous - 1) / step;
        } else {
            // 没有广告
            adNum = 0;
        }
        // Same refresh mode as refreshNews but with flag "1", and the response goes straight to
        // prependItems.
        NewsRequest request = new NewsRequest("refresh", channel.getId(), tempPageSize, adNum, "1", items.size(), refreshTimestamp);
        refreshLoader.load(getContext(), request, new ResultCallback<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse newsPage) {
                prependItems(newsPage);
            }

            @Override
            public void onError(Throwable e) {
                // 顶部提示刷新失败
                view.showRefreshTip(ErrorHelper.getMessage(e, false));
                // 一个数据都没有时还需要将错误面板展示出来
                if (items.size() == 0) {
                    view.onShowError();
                }
            }
        });
    }

    public void attachContext(Context context) {

    }

    @Override
    public void onDestroy() {
        // Destroys the ad of every ad entry still in items; the entries themselves stay in the
        // list.
        super.onDestroy();
        // 遍历广告，清理上一次的残留
        for (ListItem item : items) {
            if (item instanceof AdItemEntry) {
                AdItemEntry adItem = (AdItemEntry) item;
                adItem.getAd().destroy();
            }
        }
    }

    /**
     * Used by every top load. Fewer than six items go above the current list, while six or more
     * replace it after its ads are destroyed. Either way, ads and an optional draw entry are
     * inserted before the view gets the whole list.
     */
    private void prependItems(NewsResponse newsPage) {
        // 不论如何先把两边的上拉加载监听启用
        view.setLoadMoreEnable(true);

        // No news means a zero tip and the empty state, even if ads came back.
        if (!newsPage.items.isEmpty()) {
            // 顶部提示，有新资讯m条
            int tipNum = newsPage.items.size() + newsPage.adItems.size() + (newsPage.adView == null ? 0 : 1);
            view.handleRefreshTab(tipNum);
            // 记录从顶部刷新的时间戳
            ItemEvent first = newsPage.items.get(0);
            // 分页下拉的时间戳
            ItemEvent last = newsPage.items.get(newsPage.items.size() - 1);
            refreshTimestamp = TimeUtils.toSeconds(first.timestamp);
            // The paging timestamp moves only when the list is replaced or was empty, so a short
            // top insert keeps paging from the old list end.
            if (newsPage.items.size() >= 6 || items.isEmpty()) {
                loadMoreTimestamp = TimeUtils.toSeconds(last.timestamp);
            }
            view.onHideLoading();
            // 广告之间间隔的新闻条数
            int step = AdManager.getInstance().getConfig().getConfig().getAdInterval();
            if (newsPage.items.size() < 6) {
                // 少于一批时插入到列表头部
                items.addAll(0, newsPage.items);
                if (step > 0 && !newsPage.adItems.isEmpty()) {
                    // 统计新插入条目之后连续的非 200 类型条目数
                    int continuous = 0;
                    int MAX = 5;
                    // Scans up to six items not of type 200 directly after the inserted block,
                    // bounded by the old list's length.
                    while (continuous <= MAX && continuous < items.size() - newsPage.items.size() && items.get(continuous + newsPage.items.size()).getType() != 200) {
                        continuous++;
                    }
                    // With 3 new items, 5 following such items and interval 4: adNum = min((5 + 3
                    // - 1) / 4, ads) = 1, and the first slot is 5 + 3 - 1 * 4 = 4.
                    int adNum = Math.min((continuous + newsPage.items.size() - 1) / step, newsPage.adItems.size());
                    insertAds(newsPage.adItems, continuous + newsPage.items.size() - adNum * step, adNum, step);
                }
            } else {
                // 整批新闻时替换原有列表
                for (ListItem item : items) {
                    if (item instanceof AdItemEntry) {
                        ((AdItemEntry) item).getAd().destroy();
                    }
                }
                // Old ads were destroyed just above, before clear drops their entries.
                items.clear();
                items.addAll(newsPage.items);
                if (step > 0 && !newsPage.adItems.isEmpty()) {
                    // 广告从配置的首个位置开始插入
                    int header = AdManager.getInstance().getConfig().getConfig().getAdStartPos();
                    // 10 new items, start position 2 and interval 4 give min((10 + 4 - 2) / 4,
                    // ads) = 3 ads at 2, 6 and 10; returned ads beyond adNum are not inserted.
                    int adNum = Math.min((items.size() + step - header) / step, newsPage.adItems.size());
                    insertAds(newsPage.adItems, header, adNum, step);
                }
            }

            // 添加原生广告
            int cursor = AdManager.getInstance().getConfig().getConfig().getDrawEntryPos();
            // Inserted after the ads, so the position counts ad entries too; out of range or
            // without an ad view, nothing is added.
            if (cursor >= 0 && cursor <= items.size() && newsPage.adView != null) {
                items.add(cursor, new AdViewEntry(newsPage.adView));
            }

            // 完成
            view.handleAllNews(true, items);
        } else {
            view.handleRefreshTab(0);
            view.onShowEmpty();
        }
    }

    /**
     * Must run before any load method, since they read channel and both loaders; calling it again
     * replaces the loaders without destroying listed ads.
     */
    public void setChannel(NewsChannel channel) {
        this.channel = channel;
        refreshLoader = new NewsLoader<>(DataSourceFactory.create(channel, adListener));
        loadMoreLoader = new NewsPager<>(DataSourceFactory.create(channel, adListener));
    }

    /**
     * Handles page_down results. An empty page ends paging. Otherwise the news is appended, ads
     * are spaced from the last type 200 item in the old list, and an optional draw entry is placed
     * relative to the old end.
     */
    private void appendItems(NewsResponse newsPage) {
        view.setLoadMoreEnable(true);
        if (newsPage.items.isEmpty()) {
            // 没有更多，不需要广告，没有广告
            view.noLoadMore();
        } else {
            // 分页下拉的时间戳
            ItemEvent last = newsPage.items.get(newsPage.items.size() - 1);
            // Paging continues from the last appended item's time.
            loadMoreTimestamp = TimeUtils.toSeconds(last.timestamp);
            // previousSize marks where the new page starts and anchors all ad and draw positions
            // below.
            int previousSize = items.size();
            items.addAll(newsPage.items);
            // 广告之间间隔的新闻条数
            int step = AdManager.getInstance().getConfig().getConfig().getAdInterval();
            if (step > 0) {
                if (!newsPage.adItems.isEmpty()) {
                    // 统计原列表末尾连续的非 200 类型条目数
                    int continuous = 0;
                    int MAX = 5;
                    // Counts up to six trailing items of the old list that are not type 200.
                    while (continuous <= MAX && continuous < previousSize && items.get(previousSize - 1 - continuous).getType() != 200) {
                        continuous++;
                    }
                    // With 20 old items, 1 such trailing item, 10 new items and interval 4: adNum
                    // = min((1 + 10) / 4, ads) = 2 and the header is 20 - 1 + 4 = 23, so ads go at
                    // 23 and 27.
                    int adNum = Math.min((continuous + newsPage.items.size()) / step, newsPage.adItems.size());
                    insertAds(newsPage.adItems, previousSize - continuous + step, adNum, step);
                }
            }

            // 插入原生广告
            int cursor = AdManager.getInstance().getConfig().getConfig().getDrawEntryPos();
            // cursor is an offset from the start of the new page; for example 3 places the draw
            // entry at previousSize + 3.
            if (cursor >= 0 && previousSize + cursor <= items.size() && newsPage.adView != null) {
                items.add(previousSize + cursor, new AdViewEntry(newsPage.adView));
            }

            // 完成
            view.handleAllNews(false, items);
        }
    }

    // 其实主要是偏移量的控制
    private void insertAds(List<AdItem> adItems, int header, int adNum, int step) {
        // Inserts from the last slot backwards, so each index header + step * i still refers to
        // the list as it was before any ad went in; forward order would shift later slots by one
        // per ad. Uses the first adNum ads, in order.
        for (int i = adNum - 1; i >= 0; i--) {
            AdItem adItem = adItems.get(i);
            items.add(header + step * i, new AdItemEntry(adItem));
        }
    }
}
