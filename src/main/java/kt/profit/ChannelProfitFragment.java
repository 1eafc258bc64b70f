/*
 * Shows two profit tabs, self cashback and team commission, each a RebateOverviewFragment built
 * with flag 0 or 1. It reuses BaseTabFragment's setup and adds a touch gate on the first tab, a
 * fixed 15sp tab text size and its own layout.
 */
package kt.profit;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.shop.kt.R;
import com.shop.kt.ui.profit.ProfitActivity;

import navigation.JumpChecker;

import app.shop.bean.ChannelTab;

import java.util.ArrayList;
import java.util.List;

import kt.base.BaseTabFragment;

/**
 * 渠道收益页，分为我的返现和团队返佣两个 Tab
 */
public class ChannelProfitFragment extends BaseTabFragment {
    @Override
    public void configureTab(TabLayout.Tab tab, int position) {
        super.configureTab(tab, position);
        // Only the first tab is gated: a finger-down is consumed when JumpChecker refuses, so the
        // tap never selects the tab. Other actions and allowed taps return false and are handled
        // normally.
        if (position == 0 && tab.getCustomView() != null) {
            tab.getCustomView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        return false;
                    }
                    return !JumpChecker.INSTANCE.canJump(getContext());
                }
            });
        }
    }

    @Override
    public void updateTabTextStyle(TabLayout.Tab tab, boolean isSelected, int position) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.tv_tab);
        textView.getPaint().setFakeBoldText(isSelected);
        // 15 is in sp, the unit setTextSize uses by default.
        textView.setTextSize(15);
    }

    @Override
    public List<ChannelTab> createTabs() {
        FragmentActivity activity = getActivity();
        // Outside ProfitActivity, null is returned, which makes the base class skip all tab setup.
        if (!(activity instanceof ProfitActivity)) {
            return null;
        }

        RebateOverviewFragment selfFragment = RebateOverviewFragment.newInstance(0);

        /**
         * 团队
         */
        RebateOverviewFragment teamFragment = RebateOverviewFragment.newInstance(1);

        ArrayList<ChannelTab> tabs = new ArrayList<>();
        tabs.add(new ChannelTab("我的返现", selfFragment));
        tabs.add(new ChannelTab("团队返佣", teamFragment));
        return tabs;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab, int position) {

    }


    @Override
    public int getSelectedColorRes() {
        return R.color.kt_22;
    }

    @Override
    public int getNormalColorRes() {
        return R.color.kt_6f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This layout must provide tab_layout, view_pager and indicator, because the base
        // onViewCreated looks them up and calls into the indicator directly.
        return inflater.inflate(R.layout.kt_fragment_channel_profit_detail, container, false);
    }
}
