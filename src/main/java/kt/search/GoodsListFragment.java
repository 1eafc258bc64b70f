/*
 * Shows one search tab's goods list, with a sort bar and an authorization flow. onAttach reads the
 * tab index and SearchTabBean from the arguments. bindViews uses them to show the tab's sort
 * options and pick the first. selectSortType writes the chosen sort into the GoodsSearchAdapter
 * presenter, whose keyword is copied from SearchActivity before loads. Bus events and
 * ReloadOnClickListener set pendingRefresh, which setUserVisibleHint consumes when the tab is
 * shown. Error 5004 starts loadAuthorizedGoods, and loads, sort changes and item clicks are logged
 * through ReportModel.
 */
package kt.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.kt.R;
import com.shop.kt.bean.GoodsAuthBean;
import com.shop.kt.bean.GoodsDetailBean;
import com.shop.kt.bean.SearchTabBean;
import com.shop.kt.ui.search.SearchActivity;

import app.shop.bean.ApiResponse;
import app.shop.bean.ChannelTab;
import app.shop.bean.CodeDataResult;
import app.shop.bean.CursorPage;
import app.shop.bean.StateViewConfig;

import java.util.List;

import kt.adapter.BaseBannerAdapter;
import kt.adapter.QuickViewHolder;
import kt.annotation.EventSubscriber;
import kt.base.BaseTabFragment;
import kt.dialog.AuthDialogHelper;
import kt.list.BaseFragment2;
import kt.widget.SpacingItemDecoration;

import app.shop.model.ReportModel;
import app.shop.model.ShopAuthModel;

import navigation.ActivityNavigator;

import callback.Callback;

import presenter.Presenter;

import kt.sdk.KtSdk;

import app.search.GoodsSearchAdapter;
import app.search.PriceTabListener;
import app.search.RebateTabListener;
import app.search.RecommendTabListener;
import app.search.SaleTabListener;

import app.image.DimenUtils;
import app.image.DrawableUtils;

@EventSubscriber
public class GoodsListFragment extends BaseFragment2<CursorPage<GoodsDetailBean>, GoodsDetailBean> {

	public final ShopAuthModel goodsAuthPresenter = new ShopAuthModel();
	public final ReportModel tracker = new ReportModel();
	/**
	 * Position of this tab in the parent's list, compared with the Integer payload of code-2
	 * events.
	 */
	public int tabIndex;
	public String tabId;
	public TextView recommendView;
	public TextView rebateView;
	public TextView saleView;
	public TextView priceView;
	public ImageView priceIcon;
	public View priceLayout;
	/**
	 * Set when this tab should refresh once visible; setUserVisibleHint clears it before
	 * refreshing and whenever the tab is hidden.
	 */
	public boolean pendingRefresh = false;
	public boolean priceAscending;
	public View sortTypeLayout;
	/**
	 * sortKey and sortLabel name the selected sort in tracking; for price, sortKey is priceAsc or
	 * priceDesc.
	 */
	public String sortKey;
	public String sortLabel;
	public String sortType;
	public SearchTabBean tabBean;

	@Override
	public Presenter<CursorPage<GoodsDetailBean>, GoodsDetailBean> createPresenter() {
		return new GoodsSearchAdapter(getContext());
	}

	@Override
	public BaseBannerAdapter<GoodsDetailBean, QuickViewHolder> createListAdapter() {
		return new GoodsItemBinder();
	}

	@Override
	public void bindViews() {
		super.bindViews();
		((GoodsSearchAdapter) presenter).type = tabId;
		View view = getView();
		recommendView = view.findViewById(R.id.tv_recommend);
		rebateView = view.findViewById(R.id.tv_charge);
		saleView = view.findViewById(R.id.tv_sale_num);
		priceView = view.findViewById(R.id.tv_price);
		priceIcon = view.findViewById(R.id.iv_price);
		priceLayout = view.findViewById(R.id.layout_price);
		sortTypeLayout = view.findViewById(R.id.layout_sort_type);
		// 排序选项
		List<String> types = tabBean.getTypes();
		// When the tab lists types, all four options are hidden and only the listed ones are shown
		// again; unknown strings are ignored, and with no list the layout's own visibility stays.
		if (types != null && !types.isEmpty()) {
			recommendView.setVisibility(View.GONE);
			rebateView.setVisibility(View.GONE);
			saleView.setVisibility(View.GONE);
			priceLayout.setVisibility(View.GONE);
			for (String type : types) {
				if ("recommend".equals(type)) {
					recommendView.setVisibility(View.VISIBLE);
				} else if ("rebate".equals(type)) {
					rebateView.setVisibility(View.VISIBLE);
				} else if ("sale".equals(type)) {
					saleView.setVisibility(View.VISIBLE);
				} else if ("price".equals(type)) {
					priceLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		recommendView.setOnClickListener(new RecommendTabListener(this));
		rebateView.setOnClickListener(new RebateTabListener(this));
		saleView.setOnClickListener(new SaleTabListener(this));
		priceLayout.setOnClickListener(new PriceTabListener(this));
		// 选择默认选项卡
		List<String> types1 = tabBean.getTypes();
		// Defaults to the tab's first listed type, or recommend; tracked is false, so this only
		// sets the highlight and presenter state, without loading or logging.
		String type = "recommend";
		if (types1 != null && !types1.isEmpty()) {
			type = types1.get(0);
		}
		selectSortType(type, false);
	}

	@Override
	public void refreshOnShow() {
		// The presenter's keyword is replaced only under SearchActivity; otherwise the previous
		// keyword stays.
		if (getActivity() instanceof SearchActivity) {
			SearchActivity activity = (SearchActivity) getActivity();
			((GoodsSearchAdapter) presenter).keyword = activity.keyword;
		}
		reloadData();
	}

	@Override
	public RecyclerView.ItemDecoration createItemDecoration() {
		int color = getContext() != null ? ContextCompat.getColor(getContext(), R.color.kt_e8) : 0;
		int v_margin = DimenUtils.dpToPx(getContext(), 15f);
		int h_margin = 0;
		return new SpacingItemDecoration(1, 1, h_margin, v_margin, color, false, 0);
	}

	@Override
	public void handleEvent(CodeDataResult event) {
		super.handleEvent(event);
		// Code 2 clears this tab's rows; a non-Integer payload stops there, only the tab whose
		// tabIndex equals the payload refreshes now, and other tabs set pendingRefresh, e.g.
		// payload 1 on tab 0 sets the flag.
		if (event.getCode() == 2) {
			adapter.setData(null); // 清空已加载页
			if (!(event.getData() instanceof Integer)) {
				return;
			}
			int index = (int) event.getData();
			if (index != tabIndex) {
				pendingRefresh = true;
				return;
			}
		} else if (event.getCode() != 6 || TextUtils.isEmpty(KtSdk.getInstance().getUserId()) || !"pdd".equals(tabId)) {
			return;
		}
		refreshList();
	}

	@Override
	public void onActivityReady() {
		if (getActivity() instanceof SearchActivity) {
			SearchActivity activity = (SearchActivity) getActivity();
			((GoodsSearchAdapter) presenter).keyword = activity.keyword;
		}
	}

	@Override
	public void reloadData() {
		// Both reload paths log the sort tab after starting the request: reloadData calls the
		// presenter directly, refreshList goes through refreshHelper.
		presenter.load();
		trackSortClick();
	}

	public void refreshList() {
		refreshHelper.refresh();
		trackSortClick();
	}

	public final void selectSortType(String type, boolean tracked) {
		// This local sortType, starting as recommend, is what the presenter receives; the field of
		// the same name keeps the raw type for the repeat check.
		String sortType = "recommend";
		if (type.equals("recommend") || type.equals("rebate") || type.equals("sale")) {
			// Reselecting recommend, rebate or sale does nothing, but price always passes, so each
			// tap flips its direction.
			if (type.equals(this.sortType)) {
				return;  // 已经是当前排序类型，跳过请求
			}
		}
		this.sortType = type;
		String sortAsc = null;
		// Each block either highlights its option in the auxiliary color and sets sortKey and
		// sortLabel, or greys it with kt_99. An unrecognised type greys all four, keeps the old
		// sortKey and sortLabel, and sends recommend.
		if (type.equals("recommend")) {
			recommendView.getPaint().setFakeBoldText(true);
			recommendView.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
			sortKey = "recommend";
			sortLabel = getString(R.string.kt_recommend);
		} else {
			recommendView.getPaint().setFakeBoldText(false);
			recommendView.setTextColor(ContextCompat.getColor(getContext(), R.color.kt_99));
		}
		if (type.equals("rebate")) {
			rebateView.getPaint().setFakeBoldText(true);
			rebateView.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
			sortType = "rebate";
			sortKey = "rebate";
			sortLabel = getString(R.string.kt_high_charge);
		} else {
			rebateView.getPaint().setFakeBoldText(false);
			rebateView.setTextColor(ContextCompat.getColor(getContext(), R.color.kt_99));
		}
		if (type.equals("sale")) {
			saleView.getPaint().setFakeBoldText(true);
			saleView.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
			sortType = "sale";
			sortKey = "sale";
			sortLabel = getString(R.string.kt_high_sale_num);
		} else {
			saleView.getPaint().setFakeBoldText(false);
			saleView.setTextColor(ContextCompat.getColor(getContext(), R.color.kt_99));
		}
		if (type.equals("price")) {
			priceView.getPaint().setFakeBoldText(true);
			priceView.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
			// 切换价格排序方向
			priceAscending = !priceAscending;
			int priceIconRes;
			if (priceAscending) {
				// 升序
				priceIconRes = R.drawable.kt_vector_drawable_arrow_low2high;
				priceIcon.setImageDrawable(DrawableUtils.createTintedIcon(getContext(), KtSdk.getInstance().getAuxiliaryColor(), priceIconRes));
			} else {
				// 降序
				priceIconRes = R.drawable.kt_vector_drawable_arrow_high2low;
				priceIcon.setImageDrawable(DrawableUtils.createTintedIcon(getContext(), KtSdk.getInstance().getAuxiliaryColor(), priceIconRes));
			}
			sortAsc = priceAscending ? "asc" : "desc";
			sortKey =priceAscending ? "priceAsc":"priceDesc";
			sortLabel = getString(R.string.kt_price);
			sortType = "price";

		} else {
			priceView.getPaint().setFakeBoldText(false);
			priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.kt_99));
			// Leaving price resets the direction and the icon, so the next price selection starts
			// ascending again.
			priceAscending = false;
			priceIcon.setImageResource(R.mipmap.kt_ic_2_arrow_unselected);
		}
		((GoodsSearchAdapter) presenter).sortDesc = sortAsc;
		((GoodsSearchAdapter) presenter).sortType = sortType;
		// Only user selections reset refreshHelper, load and log; the bindViews call passes false.
		if (tracked) {
			refreshHelper.reset();
			presenter.load();
			trackSortClick();
		}
	}

	@Override
	public View createEmptyView(ApiResponse response) {
		// 未授权时显示可点击的授权提示
		if (response != null && response.getErrCode() == 5004) {
			StateViewConfig config = new StateViewConfig();
			config.setErrorTitle(getString(R.string.kt_tips_authorize));
			ViewGroup parent = (ViewGroup) getView();
			LinearLayout customView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.kt_layout_empty_view, parent, false);
			// 设置文本和图标
			TextView messageTextView = customView.findViewById(R.id.tv_title);
			ImageView iconImageView = customView.findViewById(R.id.iv_icon);
			messageTextView.setText(config.getErrorTitle());
			if (config.getEmptyImage() != 0) {
				iconImageView.setImageResource(config.getEmptyImage());
			}
			customView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 请求商品授权信息
					loadAuthorizedGoods(v.getContext());
				}
			});
			return customView;
		}
		return super.createEmptyView(response);
	}

	@Override
	public StateViewConfig createEmptyState(ApiResponse response) {
		// The same no-data title is used whatever the response holds.
		StateViewConfig config = new StateViewConfig();
		config.setEmptyTitle(getString(R.string.kt_no_data));
		return config;
	}

	@Override
	public void onDataLoaded(CursorPage<GoodsDetailBean> data, List<GoodsDetailBean> items, ApiResponse apiResponse) {
		if (sortTypeLayout != null) {
			// Emptiness is checked on adapter.data, not the items argument; sortTypeLayout stays
			// null until bindViews runs, and then nothing here happens.
			sortTypeLayout.setVisibility(adapter.data.isEmpty() ? View.GONE : View.VISIBLE);
			// A 5004 response also opens the authorization flow without waiting for a tap on the
			// empty view.
			if (apiResponse != null && apiResponse.getErrCode() == 5004) {
				// 请求授权
				loadAuthorizedGoods(sortTypeLayout.getContext());
			}
		}
	}

	@Override
	public void onItemClick(BaseBannerAdapter adapter, View view, int position) {
		GoodsDetailBean item = (GoodsDetailBean) adapter.data.get(position);
		ActivityNavigator.openGoodsDetail(getContext(), item.getGoodsId(), item.getType());

		String itemDescription = "goodsSearchItem." + item.getType();
		String clickDetails = position + ":" + item.getGoodsId();  // item’s click info
		// The third logged value is built only under SearchActivity, e.g. (shoes)_pdd_priceAsc_3
		// for keyword shoes, tab pdd, sortKey priceAsc and position 3; otherwise it is null.
		String selectedSortType = null;
		if (getActivity() != null && getActivity() instanceof SearchActivity) {
			SearchActivity owner = (SearchActivity) getActivity();
			String keyword = owner.keyword;
			selectedSortType = "("+keyword+")_"+tabBean.getId()+"_"+sortKey+"_"+position;
		}
		tracker.trackActionWithExtras(itemDescription, clickDetails, selectedSortType);
	}

	/**
	 * Static setter used by ReloadOnClickListener; it returns the value it stored.
	 */
	public static boolean setPendingRefresh(GoodsListFragment fragment, boolean pendingRefresh) {
		fragment.pendingRefresh = pendingRefresh;
		return pendingRefresh;
	}

	public final void loadAuthorizedGoods(@Nullable Context context) {
		// The double negation cancels out: with no user id the login screen opens and no request
		// is sent.
		if (!!TextUtils.isEmpty(KtSdk.getInstance().getUserId())) {
			ActivityNavigator.openLogin(context);
			return;
		}
		// Asks for authorization info for this tab's id. A non-null result opens the dialog, whose
		// listener marks this fragment for refresh, and failures are ignored.
		goodsAuthPresenter.requestGoodsAuthByType(tabId, new Callback<GoodsAuthBean>(getContext()) {

			@Override
			public void onSuccess(GoodsAuthBean data) {
				if (data != null) {
					// 弹出一个窗口，准备授权
					AuthDialogHelper.show(GoodsListFragment.this.getActivity(), tabId, data, new ReloadOnClickListener(GoodsListFragment.this));
				}
			}

			@Override
			public void onFailure(ApiResponse<GoodsAuthBean> error) {

			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Bundle args = getArguments();
		// Keys index and bean match those that SearchTabsFragment.createTabs puts; a missing bean
		// becomes an empty SearchTabBean so tabId can still be read.
		if (args != null) {
			tabIndex = args.getInt("index");
			tabBean = args.getParcelable("bean");
			if (tabBean == null) {
				tabBean = new SearchTabBean();
			}
			tabId = tabBean.getId();
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.kt_fragment_home_feeds, container, false);
	}

	public final void trackSortClick() {
		Fragment f = getParentFragment();
		// Logged only when nested in a BaseTabFragment, as
		// searchSortTab.<sortKey>.<sortLabel>.<tabName>, with an empty tab name when there is no
		// current tab.
		if (f instanceof BaseTabFragment) {
			String tabName = "";
			ChannelTab tab = ((BaseTabFragment) f).getCurrentTab();
			if (tab != null) {
				tabName = tab.getChannelName();
			}
			String name = "searchSortTab."+sortKey+"."+sortLabel+"."+tabName;
			tracker.trackAction(name);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Back from the authorization page (ReloadOnClickListener): the shown tab reloads now.
		if (pendingRefresh && getUserVisibleHint()) {
			// Going through setUserVisibleHint keeps clearing the flag and refreshing in one path.
			setUserVisibleHint(true);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Calls made before the list is set up return here and keep any pending flag.
		if (refreshHelper == null) {
			return;
		}
		if (isVisibleToUser) {
			if (pendingRefresh) {
				pendingRefresh = false; // 防止重复刷新
				refreshList();
			}
		} else {
			// Hiding the tab drops any pending refresh.
			pendingRefresh = false;
		}
	}

}
