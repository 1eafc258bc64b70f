/*
 * Shows two order lists in a tab bar over a ViewPager, where each page is an OrderListFragment
 * that asks the shop order feed for orders filtered by an isSelf flag and shows them in a
 * RecyclerView. The page index picks the flag, the tab titles come from one string array, and an
 * intent extra picks the starting tab. Each fragment owns its list and replaces it whole when an
 * answer arrives.
 */
package com.shop.kt.ui.order;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.shop.kt.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiUrls;
import app.image.HeaderManager;
import app.image.PriceFormatter;
import app.shop.bean.CursorPage;
import app.shop.bean.OrderRecord;
import app.shop.bean.TitleBarStyle;
import callback.Callback;
import kt.base.BaseActivity2;
import kt.request.ApiRequest;

/**
 * Orders: the user's own (tab 0) and the team's (tab 1), opened at the tab the extra
 * select_position gives.
 */
public class OrderActivity extends BaseActivity2 {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kt_activity_order);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The length of this array is the page count, so a new tab needs a title here and a case
        // in getItem.
        final int[] titles = {R.string.kt_my_order, R.string.kt_team_order};
        // With this behavior only the visible page's fragment is resumed, while its neighbours
        // stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Page 0 asks for the user's own orders (isSelf true), and every other position
                // asks for the team's.
                return OrderListFragment.newInstance(position == 0);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager so the tab bar follows the jump. False skips the scroll
        // animation, and a missing extra opens tab 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("select_position", 0), false);
    }

    @Override
    public TitleBarStyle getTitleBarConfig() {
        return new TitleBarStyle(R.string.kt_my_order);
    }

    /**
     * One page of orders from the shop order feed.
     */
    public static class OrderListFragment extends Fragment {
        public final List<OrderRecord> orders = new ArrayList<>();
        public RecyclerView recyclerView;

        /**
         * Keeps the flag in the arguments bundle rather than in a field, because the framework
         * restores arguments when it recreates the fragment.
         */
        public static OrderListFragment newInstance(boolean isSelf) {
            OrderListFragment fragment = new OrderListFragment();
            Bundle args = new Bundle();
            args.putBoolean("isSelf", isSelf);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.kt_fragment_channel_order, container, false);
            recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            // The adapter reads the fragment's orders list directly, so it shows nothing until the
            // request fills it.
            recyclerView.setAdapter(new OrderAdapter());
            return view;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ApiRequest params = new ApiRequest();
            params.put("isSelf", requireArguments().getBoolean("isSelf"));
            // A new request goes out each time the view is created, so a page whose view is
            // rebuilt loads again.
            HeaderManager.getHeaders().request(null, ApiUrls.shopOrderFeedUrl, params, new Callback<CursorPage<OrderRecord>>(getContext()) {
                @Override
                public void onSuccess(CursorPage<OrderRecord> page) {
                    // An empty answer, or a view that is already gone, leaves the current list as
                    // it is.
                    if (page == null || page.getList() == null || recyclerView == null) {
                        return;
                    }
                    // Clearing before adding replaces the rows rather than appending, so reloading
                    // never doubles them.
                    orders.clear();
                    orders.addAll(page.getList());
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }

        public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract. Rows are looked up by id on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.kt_item_order, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                OrderRecord order = orders.get(position);
                // The commission column shows the promotion amount plus the subsidy amount, summed
                // before formatting: 150 and 50 give formatCents(200). The time uses a
                // year-month-day hour:minute pattern.
                View item = holder.itemView;
                ((TextView) item.findViewById(R.id.tv_title)).setText(order.getGoodsName());
                ((TextView) item.findViewById(R.id.tv_platform)).setText(order.getTypePlatformName());
                ((TextView) item.findViewById(R.id.tv_state)).setText(order.getOrderStatus());
                ((TextView) item.findViewById(R.id.tv_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", order.getCreateTime()));
                ((TextView) item.findViewById(R.id.tv_money)).setText(PriceFormatter.formatCents(order.getOrderAmount()));
                ((TextView) item.findViewById(R.id.tv_charge)).setText(PriceFormatter.formatCents(order.getPromotionAmount() + order.getSubsidyAmount()));
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        }
    }
}
