package bindaccount;

import android.app.Dialog;

import com.shop.kt.ui.withdraw.BindAlipayRealnameActivity;

import app.image.ImageCompressor;
import app.image.ToastUtils;
import app.shop.bean.IdCardVerification;

/**
 * Result of the ID photo upload, called on the upload thread: back on the main thread the dialog
 * closes, and the recognised name and ID number and the stored photo paths fill the form.
 */
public class RealnameUploadCallback implements ImageCompressor.ResultCallback {
    public final BindAlipayRealnameActivity activity;
    public final Dialog dialog;

    public RealnameUploadCallback(BindAlipayRealnameActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onResult(final boolean success, final IdCardVerification result, final String errMsg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (!success || result == null) {
                    ToastUtils.showToast(activity, errMsg);
                    return;
                }
                activity.idCardFrontPath = result.getFrontUrl();
                activity.idCardBackPath = result.getBackUrl();
                activity.etName.setText(result.getRealName());
                activity.etIdCard.setText(result.getIdCard());
            }
        });
    }
}
