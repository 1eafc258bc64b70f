/*
 * Binds a channel name to the Fragment that shows it, with an optional string id.
 */
package app.shop.bean;

import androidx.fragment.app.Fragment;

public class ChannelTab {
    private String channelName;
    private Fragment fragment;
    private String id;

    /**
     * Leaves all three fields null.
     */
    public ChannelTab() {
    }

    /**
     * id stays null with this constructor, so callers of getId must handle null.
     */
    public ChannelTab(String channelName, Fragment fragment) {
        this.channelName = channelName;
        this.fragment = fragment;
    }

    /**
     * The only constructor that sets all three fields.
     */
    public ChannelTab(String channelName, Fragment fragment, String id) {
        this.channelName = channelName;
        this.fragment = fragment;
        this.id = id;
    }
    public String getChannelName() {
        return channelName;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getId() {
        return id;
    }
}
