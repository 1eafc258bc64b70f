package z2;

import common.AppContextProvider;

public class ToastUtils {

    /** Shows the string resource; longDuration is kept by the app's toast as a short one. */
    public static void showToast(int resId, boolean longDuration) {
        app.image.ToastUtils.showToastRes(AppContextProvider.getContext(), resId);
    }
}
