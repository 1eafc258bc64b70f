/*
 * Shows the user's earnings summary in a pull-to-refresh layout, with one of two fragments below
 * it chosen from cloud config. onCreate styles the header, wires the refresh, help and withdraw
 * listeners, then loads the team flag; its callback adds ChannelProfitFragment (mode 3) or
 * RebateOverviewFragment (mode 2) and starts the first refresh. refresh requests income data,
 * posts event code 8 and reloads the tip text. Each code 9 event counts toward ending the refresh
 * spinner, which stops once mode completions have arrived.
 */
package com.shop.kt.ui.profit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;
import com.shop.kt.refresh.layout.KtRefreshLayout;

import app.image.HeaderManager;
import app.image.ClickThrottle;
import app.image.DrawableUtils;

import app.shop.bean.CodeDataResult;
import app.shop.bean.TeamStatus;
import app.shop.bean.TitleBarStyle;
import app.shop.model.ShopAuthModel;

import app.cloud.config.CloudConfigLoader;
import app.cloud.config.CloudConfigManager;
import app.cloud.config.Task;

import app.profit.ProfitDataCallback;
import app.profit.ProfitHelpClickListener;
import app.profit.ProfitRefreshListener;
import app.profit.ProfitTipBinder;
import app.profit.ProfitWalletClickListener;

import kt.base.BaseActivity2;
import kt.annotation.EventSubscriber;
import kt.request.ApiRequest;
import kt.profit.ChannelProfitFragment;
import kt.profit.RebateOverviewFragment;
import kt.sdk.KtSdk;

import api.ApiClient;
import event.EventBus;
import api.ApiUrls;

@EventSubscriber
public class ProfitActivity extends BaseActivity2 {
	/**
	 * 当前收益切换模式
	 */
	public static int mode;

	public KtRefreshLayout refreshLayout;

	public View tipLayout;

	public TextView withdrawButton;

	public TextView profitText;

	public TextView thisMonthText;

	public TextView waitText;

	public TextView tipText;

	public final ShopAuthModel helper = new ShopAuthModel();

	public CloudConfigManager configManager;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kt_activity_profit);
		// Reset on each creation so the static value does not carry over from an earlier instance,
		// and a refresh before the config arrives ends the spinner at once instead of waiting on a
		// stale count.
		mode = 0;
		configManager = new CloudConfigLoader(this);
		refreshLayout = findViewById(R.id.layout_refresh);
		tipLayout = findViewById(R.id.layout_tip);
		withdrawButton = findViewById(R.id.btn_withdraw);
		profitText = findViewById(R.id.tv_profit);
		thisMonthText = findViewById(R.id.tv_this_month_passed);
		waitText = findViewById(R.id.tv_wait_passed);
		tipText = findViewById(R.id.tv_tip);
		refreshLayout.manualLoadMore = true;
		refreshLayout.setEnableLoadMore(false);//关闭刷新尾部加载

		findViewById(R.id.view_bg).setBackground(
			DrawableUtils.createRoundedDrawable(this, KtSdk.getInstance().getAuxiliaryColor(), 10,
				10, 10, 10));
		withdrawButton.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
		Drawable drawable = DrawableUtils.createRoundedDrawable(this, KtSdk.getInstance().getAuxiliaryColor(), 100,
			100, 100, 100);
		// Alpha 32 out of 255 turns the same auxiliary colour into a faint tint behind the
		// withdraw text.
		drawable.setAlpha(32);
		withdrawButton.setBackground(drawable);

		refreshLayout.refreshListener = new ProfitRefreshListener(this);
		tipLayout.setOnClickListener(new ClickThrottle(new ProfitHelpClickListener(this)));
		withdrawButton.setOnClickListener(new ClickThrottle(new ProfitWalletClickListener(this)));

		configManager.loadConfig(HomeDataType.IS_HAS_TEAM, new Task() {
			@Override
			public void onComplete() {
				TeamStatus teamStatus = (TeamStatus) configManager.getFirstItem(HomeDataType.IS_HAS_TEAM);
				if (teamStatus != null && teamStatus.isHasTeam()) {
					mode = 3;
					// commitNowAllowingStateLoss adds the fragment synchronously, so it exists
					// before refresh below posts its events, and it does not throw if the state
					// was already saved.
					getSupportFragmentManager().beginTransaction().add(R.id.profit_frame_layout, new ChannelProfitFragment()).commitNowAllowingStateLoss();
				} else {
					mode = 2;
					getSupportFragmentManager().beginTransaction().add(R.id.profit_frame_layout, RebateOverviewFragment.newInstance(0)).commitNowAllowingStateLoss();
				}
				refresh(ProfitActivity.this);
			}
		});
	}

	/**
	 * 重新加载
	 */
	public static void refresh(ProfitActivity profitActivity) {
		// With no mode yet there is nothing to load, so the refresh simply ends.
		if (mode == 0) {
			profitActivity.refreshLayout.finishRefresh();
		} else {
			//收益信息
			ProfitDataCallback callback = new ProfitDataCallback(profitActivity, profitActivity);
			ApiClient apiClient = HeaderManager.getHeaders();
			ApiRequest request = new ApiRequest();
			apiClient.request(null, ApiUrls.simpleIncomeUrl, request, callback);
			//收益详情
			EventBus.getInstance().post(new CodeDataResult(8));
			//读取配置信息
			profitActivity.configManager.loadConfig(HomeDataType.TEXT, new ProfitTipBinder(profitActivity));
		}
	}

	@Override
	public TitleBarStyle getTitleBarConfig() {
		return new TitleBarStyle(R.string.kt_title_earning);
	}

	@Override
	public void handleEvent(CodeDataResult codeDataResult) {
		// Only code 9 counts as a finished load; other codes are ignored here.
		if (codeDataResult.getCode() == 9) {
			onRequestDone();
		}
	}

	public int refreshCount = 0;

	public final void onRequestDone() {
		// The class lock serialises callers, so two completions arriving together cannot both miss
		// the target count.
		synchronized (ProfitActivity.class) {
			refreshCount++;
			// Example: with mode 3, the first two calls only raise the count, and the third resets
			// it to 0 and ends the refresh.
			if (refreshCount == mode) {
				refreshCount = 0;
				refreshLayout.finishRefresh();
			}
		}
	}
}
