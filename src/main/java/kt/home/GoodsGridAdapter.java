/*
 * Binds one goods record to a cell of a two-column staggered product grid, drawing the price,
 * coupon and rebate labels in the SDK's theme colours. The host fragment passes in whether its
 * sort bar is shown, and that flag only decides which side of the cell gets the vertical margin.
 * convert reads the item's amounts in cents and formats them through PriceFormatter. On every bind
 * it sets margins, backgrounds, spans and visibility again, because a recycled holder keeps
 * whatever the previous item set.
 */
package kt.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.shop.kt.R;
import com.shop.kt.bean.GoodsDetailBean;

import kt.adapter.BaseBannerAdapter;
import kt.adapter.QuickViewHolder;

import kt.sdk.KtSdk;

import app.image.DimenUtils;
import app.image.DrawableUtils;
import app.image.ImageUtils2;
import app.image.PriceFormatter;
import app.image.ViewUtil;

public class GoodsGridAdapter extends BaseBannerAdapter {

    /**
     * Fixed for the adapter's life; convert reads it on each bind to pick the margin side.
     */
    public final boolean showSortType;

    public GoodsGridAdapter(boolean showSortType) {
        super(R.layout.kt_item_goods_grid);
        this.showSortType = showSortType;
    }

    @Override
    public void convert(@NonNull QuickViewHolder holder, Object item) {
        // Items are cast without a check, so the list must hold only GoodsDetailBean objects.
        GoodsDetailBean goodsDetailBean = (GoodsDetailBean) item;
        String goodsPriceString = context.getString(R.string.kt_rmb, PriceFormatter.formatCents(goodsDetailBean.getFinalPrice()));
        View recyLayout = holder.getView(R.id.kt_home_recy_itemlayout);
        int topPadding = DimenUtils.dpToPx(context, 7.5f);
        int bottomPadding = DimenUtils.dpToPx(context, 7.5f);
        int leftPadding = DimenUtils.dpToPx(context, 4);
        int rightPadding = DimenUtils.dpToPx(context, 4);
        // The cast holds only while the item sits in a StaggeredGridLayoutManager, which is the
        // layout manager the feed fragment creates.
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) recyLayout.getLayoutParams();
        // With the sort bar shown the vertical spacing goes below the item, otherwise above it
        if (showSortType) {
            lp.setMargins(leftPadding, 0, rightPadding, bottomPadding);
        } else {
            lp.setMargins(leftPadding, topPadding, rightPadding, 0);
        }
        recyLayout.setLayoutParams(lp);
        String couponPrice = PriceFormatter.formatCents(goodsDetailBean.getCouponDiscount());
        // A whole coupon amount drops its zero fraction, so "5.00" becomes "5" while "5.50" stays
        // as it is.
        if (couponPrice.endsWith(".00")) {
            couponPrice = couponPrice.replace(".00", "");
        }
        ImageView imageView = holder.getView(R.id.iv_goods);
        ImageUtils2.loadRounded(imageView, goodsDetailBean.getGoodsThumbnailUrl(), 0, R.color.kt_ee);
        ImageView fromImage = holder.getView(R.id.iv_from);
        ImageUtils2.loadRounded(fromImage, goodsDetailBean.getShopPlatformImage(), DimenUtils.dpToPx(context, 3), R.color.kt_ee);
        TextView couponLabelView = holder.getView(R.id.tv_coupons);
        TextView couponView = holder.getView(R.id.tv_coupon);
        TextView priceView = holder.getView(R.id.tv_price);
        TextView feedBackView = holder.getView(R.id.tv_feed_back);
        // The coupon label, coupon border and price use the SDK auxiliary colour and the rebate
        // label uses the primary colour, all read afresh on each bind.
        couponLabelView.setBackground(DrawableUtils.createRoundedDrawable(context, KtSdk.getInstance().getAuxiliaryColor(), 3, 0, 0, 3));
        couponView.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
        holder.getView(R.id.layout_coupon).setBackground(DrawableUtils.createStrokedDrawable(context, KtSdk.getInstance().getAuxiliaryColor(), 3));
        priceView.setTextColor(Color.parseColor(KtSdk.getInstance().getAuxiliaryColor()));
        feedBackView.setTextColor(KtSdk.getInstance().getPrimaryColorInt());
        feedBackView.setBackground(DrawableUtils.createStrokedDrawable(context, KtSdk.getInstance().getPrimaryColor(), 3));
        ViewUtil.setCornerRadius(recyLayout, DimenUtils.dpToPx(context, 10));

        SpannableString couponYuan = new SpannableString(context.getString(R.string.kt_coupon_yuan, couponPrice));
        // Bolds every character of the coupon text except the last one.
        couponYuan.setSpan(new StyleSpan(Typeface.BOLD), 0, couponYuan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The rebate is the item's back money multiplied by the SDK amount and cast to int before
        // cents formatting, so a back money of 150 with an amount of 2 gives 300.
        SpannableString feedBackRmb = new SpannableString(context.getString(R.string.kt_feed_back_rmb, PriceFormatter.formatCents((int) (goodsDetailBean.getBackMoney() * KtSdk.getInstance().getAmount()))));
        // Bolding starts at index 2, so the first two characters of the rebate text stay plain.
        feedBackRmb.setSpan(new StyleSpan(Typeface.BOLD), 2, feedBackRmb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int position = holder.getAdapterPosition();
        // An SDK amount of zero hides the rebate label entirely.
        feedBackView.setVisibility(KtSdk.getInstance().getAmount() == 0 ? View.GONE : View.VISIBLE);
        TextView textView = holder.getView(R.id.tv_title);
        // Every fourth adapter position (0, 4, 8, ...) limits the title to one line, and all other
        // positions allow two.
        textView.setMaxLines(position % 4 == 0 ? 1 : 2);
        String blank = "     ";
        textView.setText(blank + goodsDetailBean.getGoodsName());
        // The coupon block shows only when the coupon discount is above zero, but its text is
        // still set on hidden cells.
        holder.setText(R.id.tv_price, goodsPriceString)
                .setText(R.id.tv_sale_num, context.getString(R.string.kt_sale_num_per_month, goodsDetailBean.getSalesTip()))
                .setVisible(R.id.layout_coupon, goodsDetailBean.getCouponDiscount() > 0)
                .setText(R.id.tv_coupon, couponYuan).setText(R.id.tv_feed_back, feedBackRmb);
    }
}
