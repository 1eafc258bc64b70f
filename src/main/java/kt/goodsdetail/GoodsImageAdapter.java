/*
 * Binds each SelectableImage into a gallery cell: a rounded picture, a cover label when isQrCode
 * is true, and a check icon. A selected image shows a commit mark on a round background in the SDK
 * auxiliary color; an unselected one shows a gray unchecked icon. The check icon is registered as
 * a child click view, so its clicks go through ChildViewClickListener for the holder.
 */
package kt.goodsdetail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.shop.kt.R;

import app.shop.bean.SelectableImage;
import kt.adapter.BaseBannerAdapter;
import kt.adapter.ChildViewClickListener;
import kt.adapter.QuickViewHolder;
import kt.sdk.KtSdk;
import app.image.DimenUtils;
import app.image.DrawableUtils;
import app.image.ImageUtils2;

public class GoodsImageAdapter extends BaseBannerAdapter<SelectableImage, QuickViewHolder> {

    public GoodsImageAdapter() {
        super(R.layout.kt_item_goods_image);
    }

    @Override
    public void convert(@NonNull QuickViewHolder helper, SelectableImage selectableImage) {
        // 为选中按钮注册子 View 点击
        int[] clickViewIds = {R.id.iv_checked};
        // convert runs on every bind, so this registration and listener assignment repeat each
        // time a holder is bound.
        for (int i = 0; i < clickViewIds.length; i++) {
            int viewId = clickViewIds[i];
            helper.childClickViewIds.add(viewId);
            View clickView = helper.getView(viewId);
            if (clickView != null) {
                if (!clickView.isClickable()) {
                    clickView.setClickable(true);
                }
                clickView.setOnClickListener(new ChildViewClickListener(helper));
            }
        }
        ImageView ivGoods = (ImageView) helper.getView(R.id.iv_goods);

        // 同一视图已加载的图片地址未变时不重复加载
        String loadedUrl = (String) ivGoods.getTag(R.id.iv_goods);
        // A recycled cell showing another URL reloads, and the tag is updated to the new URL right
        // after the load starts.
        if (TextUtils.isEmpty(loadedUrl) || !TextUtils.equals(loadedUrl, selectableImage.getImage())) {
            ImageUtils2.loadRounded(ivGoods, selectableImage.getImage(),
                    DimenUtils.dpToPx(context, 6f), R.color.kt_ee);
            ivGoods.setTag(R.id.iv_goods, selectableImage.getImage());
        }

        // The cover label is visible only for QR-code images.
        helper.setVisible(R.id.tv_cover, selectableImage.isQrCode());

        ImageView ivChecked = (ImageView) helper.getView(R.id.iv_checked);
        // The unselected branch also resets the background to transparent, so a recycled selected
        // cell doesn't keep the colored circle.
        if (selectableImage.isSelected()) {
            ivChecked.setImageDrawable(ivChecked.getContext().getDrawable(R.drawable.kt_vector_drawable_commit));
            ivChecked.setBackground(DrawableUtils.createRoundedDrawable(
                    context, KtSdk.getInstance().getAuxiliaryColor(), 100, 100, 100, 100));
        } else {
            ivChecked.setImageResource(R.mipmap.kt_ic_uncheck_gray);
            ivChecked.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
