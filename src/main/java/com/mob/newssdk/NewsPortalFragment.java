/*
 * Fetches the channel list through NewsServer and builds one pager page and tab per entry.
 * onViewCreated sends a single request; on success the channel list is rebuilt from the response.
 * showChannels then installs a pager adapter that creates a NewsListFragment per channel and binds
 * the tab row to the pager. On failure the state text offers a retry by tap.
 */
package com.mob.newssdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import news.channel.NewsChannel;
import news.net.NewsServer;

/**
 * The news portal: the channels of the news host as tabs, each with its own feed.
 */
public class NewsPortalFragment extends Fragment {

    /**
     * Filled only by a successful response and read by position in the pager adapter; getChannels
     * hands out this same list.
     */
    private final List<NewsChannel> channels = new ArrayList<>();
    private ViewPager pager;
    private TabLayout tabs;
    private TextView stateView;

    public static NewsPortalFragment newInstance() {
        return new NewsPortalFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.news_portal_fragment, container, false);
        tabs = (TabLayout) root.findViewById(R.id.news_channel_tabs);
        pager = (ViewPager) root.findViewById(R.id.news_channel_pager);
        stateView = (TextView) root.findViewById(R.id.news_state);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NewsServer.get("/news/channels", new NewsServer.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                JSONArray list = data.optJSONArray("channels");
                // Cleared first so a repeated success, such as one after a retry, does not stack
                // duplicates; a missing channels array leaves the list empty.
                channels.clear();
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject channel = list.optJSONObject(i);
                    channels.add(new NewsChannel(channel.optString("id"), channel.optString("name")));
                }
                showChannels();
            }

            // The failure shows in the state view; a tap on it sends the request again.
            @Override
            public void onError(Throwable e) {
                // Inside the click listener, this would mean the listener, so the callback is kept
                // here to resend the same callback object on retry.
                final NewsServer.Callback callback = this;
                stateView.setText(R.string.news_load_failed);
                stateView.setVisibility(View.VISIBLE);
                stateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateView.setVisibility(View.GONE);
                        NewsServer.get("/news/channels", callback);
                    }
                });
            }
        });
    }

    private void showChannels() {
        // The response can arrive after the view is gone; this check keeps the pager and tabs of a
        // destroyed view from being touched.
        if (getView() == null) {
            return;
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; other
        // pages the pager keeps stay at the started state.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                NewsChannel channel = channels.get(position);
                return NewsListFragment.newInstance(channel.getId(), channel.getName());
            }

            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return channels.get(position).getName();
            }
        });
        // setupWithViewPager makes one tab per page, titled by getPageTitle, and keeps the tab and
        // page selections in step.
        tabs.setupWithViewPager(pager);
    }

    public List<NewsChannel> getChannels() {
        return channels;
    }
}
