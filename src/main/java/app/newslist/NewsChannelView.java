/*
 * Scrollable channel view contract: adds refreshData to the channel scrolling methods it
 * redeclares.
 */
package app.newslist;

import app.channel.ChannelScrollable;

public interface NewsChannelView extends ChannelScrollable {

    void refreshData(boolean b);

    @Override
    String getCurrentChannelName();

    @Override
    boolean isScrollToTopPosition();

    @Override
    void scrollToTopPosition();
}
