/*
 * Inflates the goods share layout into itself and keeps its image and text views. The caller
 * supplies the goods picture and platform icon as bitmaps. setData writes the goods name and both
 * prices, each formatted by PriceFormatter.formatCents and placed in the kt_rmb string. Nothing
 * here loads images or draws the view to a bitmap.
 */
package poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shop.kt.R;
import com.shop.kt.bean.GoodsDetailBean;

import app.image.PriceFormatter;

/**
 * The share poster (kt_layout_goods_share): goods picture, platform icon, title, prices and the
 * QR code (iv_qr_code, filled by the caller).
 */
public class PosterView extends FrameLayout {

    public final ImageView goodsImage;
    public final ImageView fromIcon;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView originalPriceView;

    public PosterView(@NonNull Context context) {
        super(context);
        // inflate attaches the layout to this FrameLayout, so the findViewById calls below search
        // the layout's own views.
        inflate(context, R.layout.kt_layout_goods_share, this);
        goodsImage = findViewById(R.id.iv_goods);
        fromIcon = findViewById(R.id.iv_from);
        titleView = findViewById(R.id.tv_title);
        priceView = findViewById(R.id.tv_price);
        originalPriceView = findViewById(R.id.tv_original_price);
    }

    public void setGoodsBitmap(Bitmap bitmap) {
        goodsImage.setImageBitmap(bitmap);
    }

    public void setFromIcon(Bitmap bitmap) {
        fromIcon.setImageBitmap(bitmap);
    }

    public void setData(GoodsDetailBean goods) {
        titleView.setText(goods.getGoodsName());
        // The final price fills the main price view and getPrice fills the original price view;
        // both use the same formatter and string.
        priceView.setText(getContext().getString(R.string.kt_rmb, PriceFormatter.formatCents(goods.getFinalPrice())));
        originalPriceView.setText(getContext().getString(R.string.kt_rmb, PriceFormatter.formatCents(goods.getPrice())));
    }
}
