/*
 * On click, asks the share fragment to fetch its share command, passing kt_share_error. It copies
 * commentText to the clipboard only when the callback reports success.
 */
package listener;

import android.view.View;

import com.shop.kt.R;

import app.image.ClipboardUtils;
import kt.goodsdetail.GoodsShareFragment;

/**
 * Copies the share fragment's commentText once the share command is there.
 */
public class CopyCommentClickListener implements View.OnClickListener {
    public final GoodsShareFragment fragment;

    public CopyCommentClickListener(GoodsShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.fetchCommand(R.string.kt_share_error, new CommandCallback() {
            @Override
            public void onResult(boolean success) {
                // commentText is read inside the callback, so it is taken after the fetch
                // finishes, not at tap time.
                if (success) {
                    ClipboardUtils.copyTextToClipboard(fragment.commentText, true);
                }
            }
        });
    }
}
