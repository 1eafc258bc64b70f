package bindaccount;

import android.content.Context;

import app.image.ToastUtils;
import app.shop.bean.CodeDataResult;
import callback.Callback;
import event.EventBus;

/**
 * A signed Alipay account closes the whole binding flow and the withdraw screen (event 8).
 */
public class SignResultCallback extends Callback<String> {

    public SignResultCallback(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(String data) {
        ToastUtils.showToast(context, data);
        EventBus.getInstance().post(new CodeDataResult(8));
    }
}
