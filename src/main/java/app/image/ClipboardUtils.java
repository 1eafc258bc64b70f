/*
 * Copies a TextView's current text to the system clipboard as plain text, and can confirm the copy
 * with the app's custom toast through ToastUtils.
 */
package app.image;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.shop.kt.R;

public class ClipboardUtils {
    /**
     * 将 TextView 的文本复制到剪贴板，并可选择是否显示提示。
     * 
     * @param textView 包含要复制文本的 TextView
     * @param showToast 是否显示 Toast 提示
     */
    public static void copyTextToClipboard(TextView textView, boolean showToast) {
        // textView must be non-null, because it is dereferenced before the context check.
        Context context = textView.getContext();
        String text = textView.getText().toString();
        if (context != null) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is null, so only the text is stored.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
            if (showToast) {
                ToastUtils.showToastRes(context, R.string.kt_copy_success);
            }
        }
    }
}
