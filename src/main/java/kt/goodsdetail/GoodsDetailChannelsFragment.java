/*
 * Shows a product's detail page as two tabs and, above them, a reward tip computed from cloud
 * config. createTabs builds a native share tab and a web purchase tab from the host activity's
 * goods id and type. handleEvent reacts to posted results: code 3 selects a tab, and code 11
 * carries a GoodsRebate whose price and back money feed updateTipView once the GOODS_DETAIL_TOP
 * config is available. onViewCreated binds layoutTip and tvTips, and updateTipView does nothing
 * until that has happened.
 */
package kt.goodsdetail;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;
import com.shop.kt.ui.detail.GoodsDetailActivity;
import com.shop.kt.widget.KtScrollViewPage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import api.NavigationTarget;
import app.shop.bean.ChannelTab;
import app.shop.bean.CodeDataResult;
import app.shop.bean.GoodsDetailTopConfig;
import app.shop.bean.GoodsRebate;
import app.cloud.config.CloudConfigLoader;
import app.cloud.config.Task;
import kt.annotation.EventSubscriber;
import kt.base.BaseTabFragment;
import kt.web.WebFragment2;
import listener.BackClickListener;
import navigation.JumpChecker;
import app.shop.model.ReportModel;
import kt.sdk.KtSdk;
import app.image.SpanUtils;

@EventSubscriber
public class GoodsDetailChannelsFragment extends BaseTabFragment {

    /**
     * Tip container; it stays null until onViewCreated binds it, which is why updateTipView checks
     * it first.
     */
    public View layoutTip;
    public TextView tvTips;
    /**
     * Receives the tracking call made in onTabUnselected.
     */
    public final ReportModel tracker = new ReportModel();

    /**
     * @param originPrice 原始价格
     * @param cash 佣金
     */
    public final void updateTipView(@Nullable GoodsDetailTopConfig config, int originPrice, int cash) {
        if (layoutTip == null) return;
        // The tip is shown only if every field read below is usable, a user id is set, the host is
        // a GoodsDetailActivity and the type is 1 (percent of originPrice) or 2 (percent of cash
        // times getAmount); in any other case it is hidden.
        boolean validConfig = config != null && config.isEnable() && config.getDigit() >= 0
                && !TextUtils.isEmpty(config.getMonad()) && !TextUtils.isEmpty(config.getTitle()) &&
                !TextUtils.isEmpty(config.getRatio()) && getActivity() != null
                && !TextUtils.isEmpty(KtSdk.getInstance().getUserId()) &&
                (config.getType() == 1 || config.getType() == 2) && getActivity() instanceof GoodsDetailActivity;
        if (!validConfig) {
            layoutTip.setVisibility(View.GONE);
            return;
        }

        // If the ratio fails to parse it stays 0, so the result becomes 0 and the minNumber branch
        // decides the tip.
        double ratio = 0d;
        try {
            ratio = Double.parseDouble(config.getRatio());
        } catch (Exception ignore) {
        }
        // roundType 1 rounds half up and 2 rounds away from zero; any other value truncates toward
        // zero.
        int roundingMode;
        switch (config.getRoundType()) {
            case 1: {
                roundingMode = BigDecimal.ROUND_HALF_UP;
                break;
            }
            case 2: {
                roundingMode = BigDecimal.ROUND_UP;
                break;
            }
            default: {
                roundingMode = BigDecimal.ROUND_DOWN;
                break;
            }
        }
        SpannableString tip;
        // Example: type 1, ratio "5", originPrice 1999, digit 1 and truncation give 5 * 1999 / 100
        // = 99.95, scaled down to 99.9, so the tip reads "+99.9" followed by monad.
        BigDecimal v = new BigDecimal(ratio * (config.getType() == 1 ? originPrice :
                cash * KtSdk.getInstance().getAmount()) / 100d).setScale(config.getDigit(),
                roundingMode);
        // 如果计算结果BigDecimal::doubleValue为0则显示minNumber
        if (v.doubleValue() == 0) {
            if (TextUtils.isEmpty(config.getMinNumber())) {
                tip = null;
            } else {
                // minNumber is rounded up to digit places, so "0.001" with digit 2 shows "+0.01";
                // a non-numeric minNumber throws NumberFormatException here, uncaught.
                BigDecimal min = new BigDecimal(config.getMinNumber()).setScale(config.getDigit(), BigDecimal.ROUND_UP);
                String tipText = "+" + min + config.getMonad();
                tip = SpanUtils.createColorSpan(tipText, 0, tipText.length(),
                        KtSdk.getInstance().getAuxiliaryColor(), false);
            }
        } else {
            // toPlainString keeps small or large amounts out of exponent notation.
            String tipText = "+" + v.toPlainString() + config.getMonad();
            tip = SpanUtils.createColorSpan(tipText, 0, tipText.length(),
                    KtSdk.getInstance().getAuxiliaryColor(), false);
        }
        // tip is empty only when the result was 0 and no minNumber is configured.
        if (TextUtils.isEmpty(tip)) {
            layoutTip.setVisibility(View.GONE);
        } else {
            layoutTip.setVisibility(View.VISIBLE);
            // The title is set first and the colored amount is appended after it, so both share
            // one TextView.
            tvTips.setText(config.getTitle());
            tvTips.append(tip);
        }
    }

    @Override
    public List<ChannelTab> createTabs() {
        // Without a GoodsDetailActivity host there are no tabs, and the method returns null.
        if (!(getActivity() instanceof GoodsDetailActivity)) return null;

        GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
        // The purchase page URL is productMallUrl + shopGoodsId + "?type=" + goodsType, all read
        // from the host activity.
        String url = NavigationTarget.productMallUrl + activity.shopGoodsId
                + "?type=" + activity.goodsType;
        WebFragment2 webFragment = WebFragment2.newInstance
                (url, false, false);
        GoodsDetailFragment detailFragment = new GoodsDetailFragment();

        ArrayList<ChannelTab> tabs = new ArrayList<>();
        // Order matters: position 0 is the native detail tab, which configureTab guards with the
        // login check.
        tabs.add(new ChannelTab("分享", detailFragment, "sale"));
        tabs.add(new ChannelTab("购买", webFragment, "detail"));
        return tabs;
    }

    @Override
    public void handleEvent(CodeDataResult codeDataResult) {
        super.handleEvent(codeDataResult);
        if (codeDataResult.getCode() == 3) {
            // Non-string data is passed on as null.
            String goodsId = codeDataResult.getData() instanceof String ?
                    (String) codeDataResult.getData() : null;
            selectTagTab(goodsId);
        } else if (codeDataResult.getCode() == 11) {
            if (!(codeDataResult.getData() instanceof GoodsRebate)) {
                return;
            }

            final GoodsRebate rebate = (GoodsRebate) codeDataResult.getData();
            final CloudConfigLoader loader = new CloudConfigLoader(getContext());
            // A rebate for a goods id other than the host's is dropped; if the host isn't a
            // GoodsDetailActivity, the check lets it through.
            if (getActivity() != null && getActivity() instanceof GoodsDetailActivity
                    && !TextUtils.equals(rebate.getGoodsId(),
                    ((GoodsDetailActivity) getActivity()).shopGoodsId)) {
                return;
            }
            // The cached first item is used when present; otherwise the config is loaded and read
            // again in onComplete, and a null result there just hides the tip.
            GoodsDetailTopConfig detailTopConfig = (GoodsDetailTopConfig) loader.getFirstItem(HomeDataType.GOODS_DETAIL_TOP);
            if (detailTopConfig == null) {
                loader.loadConfig(HomeDataType.GOODS_DETAIL_TOP, new Task() {
                    @Override
                    public void onComplete() {
                        GoodsDetailTopConfig newConfig =
                                (GoodsDetailTopConfig) loader.getFirstItem(HomeDataType.GOODS_DETAIL_TOP);
                        updateTipView(newConfig, rebate.getPrice(), rebate.getBackMoney());
                    }
                });
            } else {
                updateTipView(detailTopConfig, rebate.getPrice(), rebate.getBackMoney());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View rootView = getView();
        rootView.findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        layoutTip = rootView.findViewById(R.id.layout_tip);
        tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
        KtScrollViewPage viewPage = (KtScrollViewPage) rootView.findViewById(R.id.view_pager);
        // Swipe paging is turned off, so pages change only through the tabs.
        viewPage.setSlidingEnable(false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab, int position) {
        ChannelTab tabData = tabs.get(position);
        // The tracked name joins the tab's id and channel name after the "goodsDetailTab." prefix.
        String tabName = "goodsDetailTab." + tabData.getId() + "." + tabData.getChannelName();
        String shopGoodsId = getActivity() instanceof GoodsDetailActivity ?
                ((GoodsDetailActivity) getActivity()).shopGoodsId : "";
        tracker.trackActionWithExtras(tabName, shopGoodsId, null);
    }

    @Override
    public void configureTab(TabLayout.Tab tab, int position) {
        super.configureTab(tab, position);
        if (position == 0 && tab.getCustomView() != null) {
            tab.getCustomView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes ACTION_DOWN when canJump is false, so the tab press
                    // never starts; every other action passes through.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 未登录时拦截按下事件
                        boolean isLoggedIn = JumpChecker.INSTANCE.canJump(getContext());
                        return !isLoggedIn;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void updateTabTextStyle(TabLayout.Tab tab, boolean isSelected, int position) {
        View customView = tab.getCustomView();
        if (customView == null) return;
        TextView tabTxt = (TextView) customView.findViewById(R.id.tv_tab);
        // Selected and unselected tabs get the same bold 17sp text, because isSelected isn't read.
        tabTxt.getPaint().setFakeBoldText(true);
        tabTxt.setTextSize(17.0F);
    }

    @Override
    public int getSelectedColorRes() {
        // Both color getters return kt_22, so tab text color does not change on selection.
        return R.color.kt_22;
    }

    @Override
    public int getNormalColorRes() {
        return R.color.kt_22;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kt_fragment_goods_detail_channels, container, false);
    }
}
