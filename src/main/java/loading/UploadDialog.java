/*
 * A Dialog showing the custom loading layout; its Builder carries only the two cancel flags, which
 * the constructor reads once.
 */
package loading;

import android.app.Dialog;
import android.content.Context;

import com.shop.kt.R;

/**
 * The loading dialog shown while ID photos upload.
 */
public class UploadDialog extends Dialog {

    /**
     * Changing the Builder after the dialog is built has no effect, because the flags are copied
     * here.
     */
    public UploadDialog(Context context, Builder builder) {
        super(context);
        setContentView(R.layout.kt_dialog_custom_loading);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public static class Builder {
        public final Context context;
        /**
         * Both flags default to true, so an untouched Builder gives a dialog closed by back or by
         * a tap outside.
         */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
