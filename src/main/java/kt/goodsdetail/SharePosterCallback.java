/*
 * Renders the share poster once its images are loaded, placing the goods picture, the platform
 * icon, and either the mini-code image or a QR code generated from the share text into a
 * PosterView. The view is added invisibly to the activity's content so it gets measured and laid
 * out. A SnapshotListener on its global layout then hands the captured bitmap to
 * PosterBitmapCallback, which caches it on the fragment and passes it on to the original callback.
 */
package kt.goodsdetail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.shop.kt.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.image.BitmapCallback;
import app.image.DimenUtils;
import app.image.SnapshotListener;
import app.image.ImageUtils2;

import poster.PosterView;

import qrcode.QrEncoder;

public class SharePosterCallback implements ImageUtils2.LoadCallback {

    public final GoodsShareFragment fragment;
    public final BitmapCallback callback;

    public SharePosterCallback(GoodsShareFragment fragment, BitmapCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onLoaded(List<Bitmap> bitmaps) {
        // With fewer than two bitmaps the method ends here, and the waiting callback is never
        // called.
        if (bitmaps == null || bitmaps.size() < 2) {
            return;
        }

        String shareText = fragment.command;
        // Goods type "tb" wraps the command in the kt_share_order_password_tb format; other types
        // encode the bare command.
        if ("tb".equals(this.fragment.goodsDetail.getType())) {
            shareText = fragment.getString(R.string.kt_share_order_password_tb, fragment.command);
        }

        PosterView posterView = new PosterView(fragment.getContext());
        posterView.setGoodsBitmap(bitmaps.get(0));
        posterView.setFromIcon(bitmaps.get(1));
        Bitmap WeChatQrCode = null;
        // The mini-code image is used only when miniCode is set and a third bitmap came back.
        if (!TextUtils.isEmpty(fragment.miniCode) && bitmaps.size() > 2) {
            WeChatQrCode = bitmaps.get(2);
        }

        ImageView qrCodeView = posterView.findViewById(R.id.iv_qr_code);
        if (WeChatQrCode != null) {
            qrCodeView.setImageBitmap(WeChatQrCode);
        } else {
            Bitmap QrCode = null;
            final int QrCodeSize = DimenUtils.dpToPx(posterView.getContext(), 90);
            try {
                // Reading the UTF-8 bytes as ISO-8859-1 gives one char per byte, so a
                // byte-oriented encoder carries the original UTF-8 bytes.
                String data = new String(shareText.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
                BitMatrix QrCodeBitMatrix = new QrEncoder().encode(data, BarcodeFormat.QR_CODE, QrCodeSize, QrCodeSize);//  生成二维矩阵,编码时指定大小
                // The rectangle is {left, top, width, height} of the set modules, and the copy
                // below crops the margin around them. For example, {10,10,70,70} gives a 71x71
                // matrix copied from (10,10).
                int[] rec = QrCodeBitMatrix.getEnclosingRectangle();
                int resWidth = rec[2] + 1;
                int resHeight = rec[3] + 1;
                BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
                resMatrix.clear();
                for (int startWidth = 0; startWidth < resWidth; startWidth++) {
                    for (int startHeight = 0; startHeight < resHeight; startHeight++) {
                        if (QrCodeBitMatrix.get(startWidth + rec[0], startHeight + rec[1])) {
                            resMatrix.set(startWidth, startHeight);
                        }
                    }
                }
                int width = resMatrix.getWidth();
                int height = resMatrix.getHeight();
                // Row-major pixel buffer indexed y*width+x: opaque black for set modules, opaque
                // white otherwise.
                int[] pixels = new int[width * height];
                // 下面这里按照二维码的算法，逐个生成二维码的图片，
                // 两个for循环是图片横列扫描的结果
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (resMatrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                // RGB_565 has no alpha channel, which is enough here because every pixel is
                // opaque.
                QrCode = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                QrCode.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch (WriterException e) {
            }
            // A WriterException leaves QrCode null, so the QR view gets no image.
            qrCodeView.setImageBitmap(QrCode);
        }
        posterView.setData(this.fragment.goodsDetail);

        final Activity activity = fragment.getActivity();
        final BitmapCallback posterCallback = new PosterBitmapCallback(this);
        // The poster is inserted at index 0 of android.R.id.content, behind the existing children,
        // at full width and wrap-content height.
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        posterView.setVisibility(View.INVISIBLE); // for measure & layout
        viewGroup.addView(posterView, 0, layoutParams);
        posterView.getViewTreeObserver().addOnGlobalLayoutListener(new SnapshotListener(posterView, posterCallback));
    }


}
