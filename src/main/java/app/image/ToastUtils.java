/*
 * Shows messages in one shared Toast, centered and short, which is created on the first call with
 * that call's context. Each call puts a new white 14sp TextView with the kt_bg_toast background
 * into it before show().
 */
package app.image;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.shop.kt.R;

public class ToastUtils {
    public static Toast toast;

    /**
     * 显示自定义样式的 Toast。
     */
    public static void showToast(@Nullable Context context, String message) {
        if (context == null) {
            return;
        }
        // Later calls reuse this Toast and use their own context only to build the TextView.
        if (toast == null) {
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        Toast toast = ToastUtils.toast;
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setBackgroundResource(R.drawable.kt_bg_toast);
        // setTextSize with a plain number takes sp.
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        toast.setView(textView);
        ToastUtils.toast.show();
    }

    /**
     * 根据资源 ID 显示 Toast。
     */
    public static void showToastRes(@Nullable Context context, int resId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getResources().getString(resId));
    }
}
