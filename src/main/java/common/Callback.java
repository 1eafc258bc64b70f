/*
 * Shows the text as a short toast in the given context.
 */
package common;

import android.content.Context;
import android.widget.Toast;

public class Callback {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
