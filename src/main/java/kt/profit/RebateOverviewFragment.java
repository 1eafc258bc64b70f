/*
 * Shows four profit periods (today, yesterday, this month, last month) for either the user or the
 * team, chosen by the has_team argument. onViewCreated binds the items, wraps each click listener
 * in ClickThrottle and starts loadProfitData, which requests the statistics and fills the items.
 * Because of its EventSubscriber annotation, it is on the event bus while its view exists. An
 * event with code 8 triggers a reload, and every finished request posts code 9.
 */
package kt.profit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shop.kt.R;
import com.shop.kt.ui.order.OrderActivity;
import com.shop.kt.widget.KtProfitItem;

import app.image.HeaderManager;
import app.image.ClickThrottle;
import app.profit.GroupActionClickListener;
import app.profit.GroupActionClickListenerB;
import app.profit.GroupActionClickListenerC;
import app.profit.GroupActionClickListenerD;
import app.shop.bean.CodeDataResult;
import app.shop.bean.StatisticsPeriods;
import app.shop.bean.ApiResponse;
import app.shop.model.ShopAuthModel;

import kt.base.BaseFragment2;
import kt.annotation.EventSubscriber;
import kt.params.RequestParams2;
import kt.request.ApiRequest;

import event.EventBus;

import callback.Callback;

import api.ApiUrls;

import api.ApiClient;

/**
 * 收益总览
 */
@EventSubscriber
public class RebateOverviewFragment extends BaseFragment2 {
    public KtProfitItem todayItem;
    public KtProfitItem yesterdayItem;
    public KtProfitItem thisMonthItem;
    public KtProfitItem lastMonthItem;
    public boolean hasTeam;
    public final ShopAuthModel requestManager = new ShopAuthModel();

    /**
     * The empty public constructor lets the system recreate the fragment; its settings come from
     * the arguments set by newInstance.
     */
    public RebateOverviewFragment() {
    }



    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kt_fragment_rebate_overview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        todayItem = view.findViewById(R.id.layout_today);
        yesterdayItem = view.findViewById(R.id.layout_yesterday);
        thisMonthItem = view.findViewById(R.id.layout_this_month);
        lastMonthItem = view.findViewById(R.id.layout_last_month);
        todayItem.setOnClickListener(new ClickThrottle(new GroupActionClickListener(this)));
        yesterdayItem.setOnClickListener(new ClickThrottle(new GroupActionClickListenerB(this)));
        thisMonthItem.setOnClickListener(new ClickThrottle(new GroupActionClickListenerC(this)));
        lastMonthItem.setOnClickListener(new ClickThrottle(new GroupActionClickListenerD(this)));
        // Loading starts only after the items are bound, since loadProfitData writes to all four.
        loadProfitData();
    }

    public static RebateOverviewFragment newInstance(int hasTeam) {
        RebateOverviewFragment fragment = new RebateOverviewFragment();
        Bundle args = new Bundle();
        // Only the value 1 selects team mode in loadProfitData; any other number means self.
        args.putInt("has_team", hasTeam);
        fragment.setArguments(args);
        return fragment;
    }

    public final void loadProfitData() {
        Bundle bundle = getArguments();
        // Missing arguments count as self mode. Example: newInstance(1) gives hasTeam true and
        // isSelf false; newInstance(0) or no arguments gives hasTeam false and isSelf true.
        hasTeam = bundle != null && bundle.getInt("has_team", 0) == 1;
        todayItem.setIncomeLabels(hasTeam);
        yesterdayItem.setIncomeLabels(hasTeam);
        thisMonthItem.setIncomeLabels(hasTeam);
        lastMonthItem.setIncomeLabels(hasTeam);
        boolean isSelf = !hasTeam;
        // Success and failure both post code 9, so listeners hear of every finished request; null
        // statistics leave the items unchanged.
        Callback<StatisticsPeriods> callback = new Callback<StatisticsPeriods>(getContext()) {
            @Override
            public void onSuccess(StatisticsPeriods statisticsPeriods) {
                EventBus.getInstance().post(new CodeDataResult(9));
                if (statisticsPeriods != null) {
                    todayItem.setContent(statisticsPeriods.getTodayStatistics());
                    yesterdayItem.setContent(statisticsPeriods.getYesterdayStatistics());
                    thisMonthItem.setContent(statisticsPeriods.getCurrentMonthStatistics());
                    lastMonthItem.setContent(statisticsPeriods.getLastMonthStatistics());
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                EventBus.getInstance().post(new CodeDataResult(9));
            }
        };
        ApiClient apiClient = HeaderManager.getHeaders();
        RequestParams2 params = new ApiRequest();
        // The mode is sent to the server as the request's isSelf parameter.
        params.put("isSelf", Boolean.valueOf(isSelf));
        apiClient.request(null, ApiUrls.recentOrderUrl, params, callback);
    }

    @Override
    public void handleEvent(CodeDataResult event) {
        super.handleEvent(event);
        // Events arrive only while the fragment is registered, between onViewCreated and
        // onDestroyView, so the items are bound when a reload runs. The code 9 this fragment posts
        // does not match, so a reload cannot trigger another one.
        if (event.getCode() == 8) {
            loadProfitData();
        }
    }

    public static void openOrderPage(RebateOverviewFragment fragment) {
        // 跳转到订单页面
        Intent intent = new Intent(fragment.getContext(), OrderActivity.class);
        // Team mode maps to 1 and self mode to 0; hasTeam is set by loadProfitData, so it is only
        // meaningful after a load has started.
        intent.putExtra("select_position", fragment.hasTeam ? 1 : 0);
        fragment.startActivity(intent);
    }
}
