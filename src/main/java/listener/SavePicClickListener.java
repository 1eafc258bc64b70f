/*
 * On click, sorts the selected gallery images into plain URLs and a poster flag. When nothing is
 * selected, it shows a hint and stops; otherwise it asks for storage permission. Once permission
 * is granted, the poster takes its own chain: fetchCommand, then loadPosterBitmap, then a save
 * with its own toast. saveImages is called right after that chain starts, without waiting for it,
 * so the two saves run independently.
 */
package listener;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.shop.kt.R;

import java.util.ArrayList;
import java.util.List;

import app.image.BitmapCallback;
import app.image.ImageUtils2;
import app.image.ToastUtils;
import app.permission.PermissionGrantedCallback;
import app.permission.PermissionHelper;
import app.shop.bean.SelectableImage;
import kt.goodsdetail.GoodsShareFragment;

/**
 * Saves the selected gallery pictures to the gallery once storage may be written; a selected
 * poster item is saved as the rendered poster, once the share command is there.
 */
public class SavePicClickListener implements View.OnClickListener {
    public final GoodsShareFragment fragment;

    public SavePicClickListener(GoodsShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        final List<String> urls = new ArrayList<>();
        boolean poster = false;
        for (SelectableImage image : fragment.imageAdapter.data) {
            if (!image.isSelected()) {
                continue;
            }
            // A selected QR-code item stands for the rendered poster and is never saved by its
            // URL; several such items still give one poster.
            if (image.isQrCode()) {
                poster = true;
            } else {
                urls.add(image.getImage());
            }
        }
        // The hint shows only when neither a plain picture nor the poster is selected.
        if (urls.isEmpty() && !poster) {
            ToastUtils.showToastRes(activity, R.string.kt_please_select_picture);
            return;
        }
        // Copied into a final local because the anonymous callbacks can capture only effectively
        // final variables, and poster is reassigned in the loop.
        final boolean savePoster = poster;
        PermissionHelper.requestStoragePermission(activity, new PermissionGrantedCallback() {
            @Override
            public void onGranted() {
                if (savePoster) {
                    // The poster's QR code carries the share command, so it is fetched first, as
                    // for a share.
                    fragment.fetchCommand(R.string.kt_share_error, new CommandCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (!success) {
                                return;
                            }
                            fragment.loadPosterBitmap(new BitmapCallback() {
                                @Override
                                public void onBitmapCaptured(Bitmap bitmap) {
                                    // A null bitmap and a failed save both end in the same failure
                                    // toast.
                                    if (bitmap != null && ImageUtils2.saveImage(activity, bitmap, false)) {
                                        ToastUtils.showToastRes(activity, R.string.kt_save_image_success);
                                    } else {
                                        ToastUtils.showToastRes(activity, R.string.kt_save_image_fail);
                                    }
                                }
                            });
                        }
                    });
                }
                // Runs whether or not a poster is saved, so with only the poster selected
                // saveImages gets an empty list.
                fragment.saveImages(urls);
            }
        });
    }
}
