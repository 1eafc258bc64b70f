package bindaccount;

import android.content.Context;

import com.shop.kt.ui.withdraw.WithdrawActivity;

import app.image.ToastUtils;
import app.shop.bean.ApiResponse;
import app.shop.bean.CodeDataResult;
import callback.Callback;
import event.EventBus;

/**
 * Result of a withdraw of fen: on success the rebate screen reloads (event 7) and the withdraw
 * screens close (event 8); an unsigned or expired Alipay account (4012/4013, 5012/5013) starts
 * the binding.
 */
public class WithdrawResultCallback extends Callback<String> {
    public final WithdrawActivity activity;
    public final int fen;

    public WithdrawResultCallback(WithdrawActivity activity, Context context, int fen) {
        super(context);
        this.activity = activity;
        this.fen = fen;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtils.showToast(activity, data);
        EventBus.getInstance().post(new CodeDataResult(7));
        EventBus.getInstance().post(new CodeDataResult(8));
    }

    @Override
    public boolean shouldIntercept(ApiResponse<String> response) {
        return !isSignError(response.getErrCode());
    }

    @Override
    public void onFailure(ApiResponse<String> response) {
        if (isSignError(response.getErrCode())) {
            WithdrawActivity.showError(activity, 1, response.getErrCode());
        }
    }

    public static boolean isSignError(int errCode) {
        return errCode == 4012 || errCode == 4013 || errCode == 5012 || errCode == 5013;
    }
}
