package app.channel;

/**
 * 频道列表中的滚动辅助接口
 */
public interface ChannelScrollable {

    /**
     * 是否已滚动到列表顶部。
     */
    boolean isScrollToTopPosition();

    /**
     * 快速滚动到列表顶部。
     */
    void scrollToTopPosition();

    /**
     * 获取当前频道名称。
     */
    String getCurrentChannelName();
}
