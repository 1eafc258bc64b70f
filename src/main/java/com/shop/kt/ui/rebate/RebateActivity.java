/*
 * Shows the rebate dashboard: today's, yesterday's and total income plus the wallet balance, with
 * cards leading to profit, wallet and order screens. onCreate styles the cards, wires
 * pull-to-refresh and throttled click listeners, then calls loadData, which requests the income
 * summary and fills the text views from its callback. A code 7 event only marks the data stale,
 * and onResume reloads it, so a change made while another screen is on top is fetched when this
 * one returns.
 */
package com.shop.kt.ui.rebate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shop.kt.R;
import com.shop.kt.refresh.layout.KtRefreshLayout;
import com.shop.kt.widget.KtCommonItem;

import app.image.HeaderManager;
import app.image.ClickThrottle;
import app.image.DimenUtils;
import app.image.DrawableUtils;
import app.image.PriceFormatter;
import app.image.ViewUtil;

import app.shop.bean.ApiResponse;
import app.shop.bean.CodeDataResult;
import app.shop.bean.IncomeSummary;
import app.shop.bean.TitleBarStyle;
import app.shop.model.ShopAuthModel;

import kt.base.BaseActivity2;
import kt.annotation.EventSubscriber;
import kt.request.ApiRequest;
import kt.sdk.KtSdk;

import callback.Callback;

import api.ApiClient;
import api.ApiUrls;

import shop.rebate.OrderClickListener;
import shop.rebate.ProfitClickListener;
import shop.rebate.RebateRefreshCallback;
import shop.rebate.WalletClickListener;

@EventSubscriber
public class RebateActivity extends BaseActivity2{

	public KtRefreshLayout refreshLayout;

	public View profitLayout;

	public KtCommonItem walletItem;

	public KtCommonItem orderItem;

	public TextView todayIncomeText;

	public TextView yesterdayIncomeText;

	public TextView totalIncomeText;

	/**
	 * 是否需要重新加载
	 */
	public boolean needsReload;

	/**
	 * 业务帮助类
	 */
	public final ShopAuthModel helper = new ShopAuthModel();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kt_activity_rebate);
		refreshLayout = findViewById(R.id.layout_refresh);
		profitLayout = findViewById(R.id.layout_profit);
		walletItem = findViewById(R.id.layout_wallet);
		TextView walletText = findViewById(R.id.layout_tv_wallet);
		orderItem = findViewById(R.id.layout_order);
		todayIncomeText = findViewById(R.id.tv_today_income);
		yesterdayIncomeText = findViewById(R.id.tv_yesterday_income);
		totalIncomeText = findViewById(R.id.tv_total_income);
		refreshLayout.setEnableLoadMore(false);
		findViewById(R.id.view_bg).setBackground(
			DrawableUtils.createRoundedDrawable(this, KtSdk.getInstance().getAuxiliaryColor(), 10, 10,
				0, 0));
		findViewById(R.id.layout_inner).setBackground(
			DrawableUtils.createRoundedDrawable(this, "#FFFFFF", 10, 10,
				0, 0));
		// One 10dp radius, converted to pixels once, is shared by the three cards.
		int dimen10 = DimenUtils.dpToPx(this, 10f);
		ViewUtil.setRadius(walletItem,dimen10);
		ViewUtil.setRadius(orderItem,dimen10);
		ViewUtil.setRadius(profitLayout,dimen10);
		refreshLayout.refreshListener=new RebateRefreshCallback(this);
		profitLayout.setOnClickListener(new ClickThrottle(new ProfitClickListener(this)));
		walletItem.setOnClickListener(new ClickThrottle(new WalletClickListener(this)));
		orderItem.setOnClickListener(new ClickThrottle(new OrderClickListener(this)));

		loadData();
	}

	public final void loadData() {
		Callback<IncomeSummary> callback = new Callback<IncomeSummary>(this) {
			@Override public void onSuccess(IncomeSummary data) {
				// Returns early if the views were never bound; otherwise the spinner stops first,
				// whether or not data arrived.
				if (refreshLayout == null) return;
				refreshLayout.finishRefresh();
				// A null summary leaves the previous figures on screen.
				if (data != null) {
					todayIncomeText.setText(
						PriceFormatter.formatPrice(RebateActivity.this, data.getTodayTotalIncome(),
							10));
					yesterdayIncomeText.setText(
						PriceFormatter.formatPrice(RebateActivity.this, data.getYesterdayTotalIncome(),
							10));
					totalIncomeText.setText(PriceFormatter.formatPrice(RebateActivity.this, data.getTotalIncome(),
						10));
					walletItem.setSubTitle(PriceFormatter.formatPrice(RebateActivity.this, data.getBalance(),
						10));
				}
			}

			@Override  public void onFailure(ApiResponse errorResult) {
				// On failure only the spinner stops, and the values already displayed are kept.
				if (refreshLayout == null) return;
				refreshLayout.finishRefresh();
			}
		};
		ApiClient apiClient = HeaderManager.getHeaders();
		ApiRequest request = new ApiRequest();
		// Request headers come from HeaderManager, and the callback is bound to this activity
		// through its constructor.
		apiClient.request(null, ApiUrls.myInfoUrl, request, callback);
	}

	@Override
	public TitleBarStyle getTitleBarConfig() {
		return new TitleBarStyle(R.string.kt_title_my_rebate);
	}

	@Override
	public void handleEvent(CodeDataResult codeDataResult) {
		//需要刷新的事件
		if (codeDataResult.getCode() == 7) {
			// Reloading is deferred rather than done here, so several events before the next
			// resume lead to a single request.
			needsReload = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (needsReload) {
			// The flag is cleared before loading, so a code 7 event arriving during the request
			// triggers another reload on the next resume.
			needsReload = false;
			loadData();
		}
	}
}
