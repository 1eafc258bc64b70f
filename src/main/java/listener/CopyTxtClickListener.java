/*
 * On click, starts the share fragment's command fetch with kt_share_error as its message.
 * shareTxtText goes to the clipboard only if that fetch succeeds.
 */
package listener;

import android.view.View;

import com.shop.kt.R;

import app.image.ClipboardUtils;
import kt.goodsdetail.GoodsShareFragment;

/**
 * Copies the share fragment's shareTxtText once the share command is there.
 */
public class CopyTxtClickListener implements View.OnClickListener {
    public final GoodsShareFragment fragment;

    public CopyTxtClickListener(GoodsShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.fetchCommand(R.string.kt_share_error, new CommandCallback() {
            @Override
            public void onResult(boolean success) {
                // A failed fetch copies nothing. The text field is read only after the callback
                // has run.
                if (success) {
                    ClipboardUtils.copyTextToClipboard(fragment.shareTxtText, true);
                }
            }
        });
    }
}
