/*
 * Fills one search-result row from a GoodsDetailBean: rounded goods and platform images, the
 * price, a profit share scaled by the KtSdk amount, the first coupon if there is one, monthly
 * sales, title and mall name, with badges tinted in the SDK's primary and auxiliary colors. Each
 * call sets every view's state, so nothing depends on what an earlier bind left in the holder.
 */
package kt.search;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shop.kt.R;
import com.shop.kt.bean.GoodsDetailBean;

import kt.adapter.BaseBannerAdapter;
import kt.adapter.QuickViewHolder;

import kt.sdk.KtSdk;

import app.image.DimenUtils;
import app.image.DrawableUtils;
import app.image.ImageUtils2;
import app.image.PriceFormatter;
import app.image.SpanUtils;

public class GoodsItemBinder extends BaseBannerAdapter<GoodsDetailBean, QuickViewHolder> {

	/**
	 * Both the coupon badge and the profit label set their visibility in each branch, so whichever
	 * item was bound before cannot leave them shown or hidden.
	 */
	@Override
	public void convert(@NonNull QuickViewHolder holder, GoodsDetailBean item) {
		ImageView iv_from = (ImageView) holder.getView(R.id.iv_from);
		ImageView iv_goods = (ImageView) holder.getView(R.id.iv_goods);
		int itemMargin = DimenUtils.dpToPx(context, 4f);
		int margin = DimenUtils.dpToPx(context, 10f);
		int bgColorRes = R.color.kt_ee;
		ImageUtils2.loadRoundImage(iv_goods, item.getGoodsThumbnailUrl(), margin, bgColorRes);
		ImageUtils2.loadRoundImage(iv_from, item.getShopPlatformImage(), itemMargin, bgColorRes);
		String price = PriceFormatter.formatCents(item.getFinalPrice());
		TextView tv_charge = (TextView) holder.getView(R.id.tv_charge);
		// With an amount of zero the profit label is hidden, though its text is still built and
		// set below.
		if (KtSdk.getInstance().getAmount() == 0) {
			tv_charge.setVisibility(View.GONE);
		} else {
			tv_charge.setVisibility(View.VISIBLE);
		}
		// The share is backMoney times the SDK amount, narrowed to int, so any fraction is
		// dropped: a product of 37.9 becomes 37, and that int is what formatCents receives.
		int profitCents = (int) (item.getBackMoney() * KtSdk.getInstance().getAmount());
		String profit = PriceFormatter.formatCents(profitCents);
		String profit_txt = context.getString(R.string.kt_profit_price, profit);
		// 添加优惠券
		if (item.getCoupon() == null || item.getCoupon().size() == 0) {
			holder.getView(R.id.ll_back_rate).setVisibility(View.GONE);
		} else {
			// Only the first coupon in the list is shown.
			GoodsDetailBean.CouponBean couponBean = item.getCoupon().get(0);
			int couponDiscount2 = couponBean.getCouponDiscount2(); // 优惠券金额
			String couponText = context.getString(R.string.kt_coupon_yuan, PriceFormatter.formatCents(couponDiscount2));
			holder.getView(R.id.ll_back_rate).setVisibility(View.VISIBLE);
			SpannableString labelSpan = new SpannableString(couponText);
			// Bold covers every character except the last, e.g. indices 0 to 4 of a six-character
			// text.
			labelSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, labelSpan.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.setText(R.id.tv_back_rate, labelSpan);
		}

		SpannableString charge = new SpannableString(profit_txt);
		// The first two characters stay regular and the rest is bold, so profit_txt must have at
		// least two characters or setSpan throws.
		charge.setSpan(new StyleSpan(Typeface.BOLD), 2, charge.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		String priceText = context.getString(R.string.kt_rmb, price);
		SpannableString sb = SpanUtils.createSizedSpan(context, priceText, 0, 1, 10, false);
		// Badge and price colors are read from KtSdk on every bind rather than from the layout, so
		// a change to the SDK colors shows on the next bind.
		holder.getView(R.id.tv_coupons).setBackground(DrawableUtils.createRoundedDrawable(context, KtSdk.getInstance().getAuxiliaryColor(), 3, 0, 0, 3));
		((TextView) holder.getView(R.id.tv_back_rate)).setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
		holder.getView(R.id.ll_back_rate).setBackground(DrawableUtils.createStrokedDrawable(context, KtSdk.getInstance().getAuxiliaryColor(), 3));
		TextView tv_charge_ = (TextView) holder.getView(R.id.tv_charge);
		tv_charge_.setTextColor(KtSdk.getInstance().getPrimaryColorInt());
		tv_charge_.setBackground(DrawableUtils.createStrokedDrawable(context, KtSdk.getInstance().getPrimaryColor(), 3));
		((TextView) holder.getView(R.id.tv_price)).setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
		String sale_num_per_month = context.getString(R.string.kt_sale_num_per_month, item.getSalesTip());
		holder.setText(R.id.tv_title, item.getGoodsName())
				.setText(R.id.tv_sale_num, sale_num_per_month)
				.setText(R.id.tv_price, sb)
				.setText(R.id.tv_charge, charge)
				.setText(R.id.tv_mall_name, item.getMallName());
	}

	/**
	 * Every row inflates kt_item_goods_search, which must contain each view id that convert reads.
	 */
	public GoodsItemBinder() {
		super(R.layout.kt_item_goods_search);
	}
}
