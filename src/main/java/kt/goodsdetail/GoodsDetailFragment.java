/*
 * Shows one product's details and share controls inside the first detail tab. onAttach copies the
 * goods id and type from the host activity, initData binds the views and wires the refresh and
 * share buttons, and lazyLoad starts loadGoodsDetail. On success with an online product, it fills
 * the views and attaches a single GoodsShareFragment, then pushes the image list, share text and
 * platform into it. An offline product or error 5000 replaces the whole layout with an empty view.
 */
package kt.goodsdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shop.kt.R;
import com.shop.kt.bean.GoodsDetailBean;
import com.shop.kt.refresh.layout.KtRefreshLayout;
import com.shop.kt.ui.detail.GoodsDetailActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import api.ApiUrls;
import app.shop.bean.ApiResponse;
import app.shop.bean.SelectableImage;
import callback.Callback;
import api.ApiClient;
import kt.base.LazyLoadFragment;
import kt.params.RequestParams2;
import kt.request.ApiRequest;
import listener.DetailRefreshListener;
import listener.ShareToTimelineClickListener;
import listener.ShareToWxClickListener;
import app.shop.model.ReportModel;
import app.shop.model.ShopAuthModel;
import kt.sdk.KtSdk;
import app.image.HeaderManager;
import app.image.ClickThrottle;
import app.image.DimenUtils;
import app.image.DrawableUtils;
import app.image.ImageUtils2;
import app.image.PriceFormatter;

public class GoodsDetailFragment extends LazyLoadFragment {

    public KtRefreshLayout refreshLayout;
    public TextView btnShareToWx;
    public TextView btnShareToWxTimeline;
    public View layoutDetail;
    public View layoutShare;
    public ImageView ivGoods;
    public ImageView ivFrom;
    public TextView tvTitle;
    public TextView tvFrom;
    public TextView tvSaleNum;
    public TextView tvMoney;
    public TextView tvExpectCharge;
    public TextView tvChargeRatio;
    public TextView tvUnitExpectcharge;
    public ViewGroup layoutRoot;
    /**
     * Set in onAttach from the host activity and sent as request params; they remain null under
     * any other host.
     */
    public String shopGoodsId;
    public String goodsType;
    public final ShopAuthModel shareTracker = new ShopAuthModel();
    public final ReportModel clickTracker = new ReportModel();
    /**
     * One instance, reused across refreshes: it is added to the child manager once and updated in
     * place afterward.
     */
    public final GoodsShareFragment galleryFragment = new GoodsShareFragment();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof GoodsDetailActivity) {
            GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
            shopGoodsId = activity.shopGoodsId;
            goodsType = activity.goodsType;
        }
    }

    @Override
    public void lazyLoad() {
        loadGoodsDetail();
    }

    public final void loadGoodsDetail() {
        Callback<GoodsDetailBean> callback = new Callback<GoodsDetailBean>(getContext()) {

            @Override
            public void onFailure(ApiResponse result) {
                // A null refreshLayout means initData has not run yet, so the response is dropped,
                // as it is once the page has been left.
                if (refreshLayout == null || !isAdded() || getView() == null) return;
                // Stops the pull-to-refresh indicator whatever the outcome.
                refreshLayout.finishRefresh();
                // 5000：商品失效，显示空页面
                if (result.getErrCode() == 5000){
                    showEmptyView(GoodsDetailFragment.this);
                }
            }

            @Override
            public boolean shouldIntercept(ApiResponse result) {
                // Only code 5000 returns false here; it is the one code onFailure handles itself.
                return result.getErrCode() != 5000;
            }

            @Override
            public void onSuccess(GoodsDetailBean goodsDetail) {
                if (refreshLayout == null || !isAdded() || getView() == null) return;
                refreshLayout.finishRefresh();
                if (goodsDetail != null) {
                    // Any status other than "online", including null, shows the empty view.
                    if (!"online".equals(goodsDetail.getStatus())) {
                        showEmptyView(GoodsDetailFragment.this);
                    } else {
                        layoutDetail.setVisibility(View.VISIBLE);
                        layoutShare.setVisibility(View.VISIBLE);
                        // commitNow attaches synchronously, so the isAdded check below already
                        // passes on the first load; allowing state loss keeps a response that
                        // arrives after state is saved from throwing.
                        if (!galleryFragment.isAdded()) {
                            getChildFragmentManager().beginTransaction()
                                    .add(R.id.container, galleryFragment)
                                    .commitNowAllowingStateLoss();
                        }
                        galleryFragment.goodsDetail = goodsDetail;
                        if (galleryFragment.isAdded()) {
                            ArrayList<SelectableImage> images = new ArrayList<>();
                            List<String> galleryUrls = galleryFragment.goodsDetail.getGoodsGalleryUrls();
                            if (galleryUrls != null && !galleryUrls.isEmpty()) {
                                // 第一张图默认选中
                                for (int i = 0; i < galleryUrls.size(); i++) {
                                    String url = galleryUrls.get(i);
                                    // Only index 0 gets true for both flags: three URLs give
                                    // (true, true), (false, false), (false, false).
                                    images.add(new SelectableImage(url, i == 0, i == 0));
                                }
                            } else {
                                // With no gallery, the thumbnail becomes the single flagged image;
                                // if both are empty, the list stays empty.
                                String thumbnailUrl = galleryFragment.goodsDetail.getGoodsThumbnailUrl();
                                if (!TextUtils.isEmpty(thumbnailUrl)) {
                                    images.add(new SelectableImage(thumbnailUrl, true, true));
                                }
                            }
                            galleryFragment.imageAdapter.setData(images);
                            galleryFragment.updateSelectionState();
                            galleryFragment.shareTxtText.setText(
                                    galleryFragment.buildShareText(galleryFragment.goodsDetail, ""));
                            String commentText = galleryFragment.getShareUrl(galleryFragment.goodsDetail);
                            // The comment box shows the share hint followed directly by the
                            // product's share URL.
                            galleryFragment.commentText.setText(galleryFragment.getShareHint() + commentText);
                            galleryFragment.platform = galleryFragment.goodsDetail.getType();
                        }
                        ImageUtils2.loadRounded(ivGoods, goodsDetail.getGoodsThumbnailUrl(),
                                DimenUtils.dpToPx(GoodsDetailFragment.this.getContext(), 10f), R.color.kt_ee);
                        ImageUtils2.loadRounded(ivFrom, goodsDetail.getShopPlatformImage(),
                                DimenUtils.dpToPx(GoodsDetailFragment.this.getContext(), 4f), R.color.kt_ee);
                        tvTitle.setText(goodsDetail.getGoodsName());
                        tvFrom.setText(goodsDetail.getShopPlatformName());
                        tvSaleNum.setText(getString(R.string.kt_sale_num_per_month, goodsDetail.getSalesTip()));
                        tvMoney.setText(getString(R.string.kt_rmb, PriceFormatter.formatCents(goodsDetail.getFinalPrice())));
                        // Back money is scaled by the SDK amount and truncated to whole cents
                        // before formatting.
                        int cashBack = (int) (goodsDetail.getBackMoney() * KtSdk.getInstance().getAmount());
                        tvExpectCharge.setText(getString(R.string.kt_rmb, PriceFormatter.formatCents(cashBack)));
                        int percent = (int) (goodsDetail.getBackRate() * KtSdk.getInstance().getAmount());
                        tvChargeRatio.setText(getString(R.string.kt_percent,
                                new BigDecimal(percent / 10f).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
                    }
                }
            }
        };
        // The response arrives through callback, which ignores it if initData has not bound
        // refreshLayout or the fragment has left.
        ApiClient apiClient = HeaderManager.getHeaders();
        RequestParams2 params = new ApiRequest();
        params.put("shopGoodsId", shopGoodsId);
        params.put("type", goodsType);
        apiClient.request(null, ApiUrls.goodsDetailUrl, params, callback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kt_layout_goods_detail, container, false);
    }

    @Override
    public void initData() {
        View rootView = getView();
        refreshLayout = (KtRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        btnShareToWx = (TextView) rootView.findViewById(R.id.btn_share_to_wx);
        btnShareToWxTimeline = (TextView) rootView.findViewById(R.id.btn_share_to_wx_timeline);
        layoutDetail = rootView.findViewById(R.id.layout_detail);
        layoutShare = rootView.findViewById(R.id.layout_share);
        ivGoods = (ImageView) rootView.findViewById(R.id.iv_goods);
        ivFrom = (ImageView) rootView.findViewById(R.id.iv_from);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvFrom = (TextView) rootView.findViewById(R.id.tv_from);
        tvSaleNum = (TextView) rootView.findViewById(R.id.tv_sale_num);
        tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
        tvExpectCharge = (TextView) rootView.findViewById(R.id.tv_expect_charge);
        tvChargeRatio = (TextView) rootView.findViewById(R.id.tv_charge_ratio);
        tvUnitExpectcharge = (TextView) rootView.findViewById(R.id.tv_unit_expectcharge);
        layoutRoot = (ViewGroup) rootView.findViewById(R.id.layout_root);

        // Only pull-to-refresh is used; load-more stays disabled.
        refreshLayout.setEnableLoadMore(false);
        tvExpectCharge.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
        tvChargeRatio.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
        tvUnitExpectcharge.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
        btnShareToWx.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
        // The two share buttons get mirrored corner arguments, (100,0,0,100) and (0,100,100,0).
        Drawable drawable = DrawableUtils.createRoundedDrawable
                (getContext(), KtSdk.getInstance().getAuxiliaryColor(), 100, 0, 0, 100);
        // Alpha 32 out of 255 gives a faint tint; the timeline button gets a freshly created
        // drawable, so it keeps full opacity.
        drawable.setAlpha(32);
        btnShareToWx.setBackground(drawable);
        drawable = DrawableUtils.createRoundedDrawable
                (getContext(), KtSdk.getInstance().getAuxiliaryColor(), 0, 100, 100, 0);
        btnShareToWxTimeline.setBackground(drawable);
        refreshLayout.refreshListener = new DetailRefreshListener(this);
        // Both share clicks go through ClickThrottle before reaching their listeners.
        btnShareToWx.setOnClickListener(new ClickThrottle(new ShareToWxClickListener(this)));
        btnShareToWxTimeline.setOnClickListener(new ClickThrottle(new ShareToTimelineClickListener(this)));
    }

    public static void showEmptyView(GoodsDetailFragment fragment){
        // Every child of layoutRoot is removed, including the detail and share sections, and
        // replaced by the invalid-goods layout.
        fragment.layoutRoot.removeAllViews();
        // Inflating with attachToRoot false, then calling addView, gives the empty view
        // layoutRoot's layout params.
        View emptyView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.kt_layout_empty_view,
                fragment.layoutRoot, false);
        TextView goodsTitle = (TextView) emptyView.findViewById(R.id.tv_title);
        ImageView tipIcon = (ImageView) emptyView.findViewById(R.id.iv_icon);
        goodsTitle.setText(R.string.kt_goods_invalid);
        tipIcon.setImageResource(R.mipmap.kt_ic_no_content);
        fragment.layoutRoot.addView(emptyView);
    }
}
