/*
 * Shows the withdrawable balance and the bound Alipay account, and submits a withdrawal of the
 * amount typed in yuan. onCreate installs a decimal input watcher and a throttled click listener,
 * starts the two lookups in loadData, and loads TEXT cloud config into ConfigLoadCallback. The
 * balance field holds cents and stays -1 until the balance response arrives; it is the state
 * shared by loadData and submitWithdraw. A CodeDataResult event with code 5 runs submitWithdraw
 * and code 8 closes the screen. Account errors 4013 and 5013 go through showError, which creates
 * the shared CloudConfigLoader if it is missing.
 */
package com.shop.kt.ui.withdraw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shop.kt.R;

import bindaccount.WithdrawClickListener;
import bindaccount.WithdrawResultCallback;
import bindaccount.ConfigErrorCallback;
import bindaccount.ConfigLoadCallback;

import app.image.HeaderManager;
import app.image.PriceFormatter;
import app.image.ClickThrottle;
import app.image.ToastUtils;
import app.image.DecimalInputWatcher;
import app.image.DrawableUtils;

import kt.base.BaseActivity2;
import kt.annotation.EventSubscriber;
import kt.params.RequestParams2;
import kt.request.ApiRequest;

import callback.Callback;

import app.shop.bean.ApiResponse;
import app.shop.bean.CodeDataResult;
import app.shop.bean.IncomeSummary;
import app.shop.bean.TitleBarStyle;

import app.cloud.config.CloudConfigLoader;
import app.shop.model.ShopAuthModel;
import kt.sdk.KtSdk;

import api.ApiClient;
import api.ApiUrls;

import com.shop.kt.bean.HomeDataType;

@EventSubscriber
public class WithdrawActivity extends BaseActivity2 {

    public EditText moneyEt;
    // balance 返回的是分
    public int balance = -1;
    public TextView tvBalance;
    public TextView bindAliId;
    public TextView tvTips;
    public View btnWith;
    @Nullable
    public CloudConfigLoader bindHelper;
    public final ShopAuthModel netHelper = new ShopAuthModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kt_activity_withdraw);
        bindHelper = new CloudConfigLoader(this);
        moneyEt = findViewById(R.id.et_money);
        tvTips = findViewById(R.id.tv_tips);
        btnWith = findViewById(R.id.btn_withdraw);
        tvBalance = findViewById(R.id.tv_balance);
        bindAliId = findViewById(R.id.tv_alipay_account);

        moneyEt.addTextChangedListener(new DecimalInputWatcher(moneyEt));

        btnWith.setBackground(DrawableUtils.createRoundedDrawable(
                this,
                KtSdk.getInstance().getAuxiliaryColor(),
                100, 100, 100, 100
        ));
        // Clicks go through ClickThrottle to WithdrawClickListener rather than straight to
        // submitWithdraw.
        btnWith.setOnClickListener(new ClickThrottle(
                new WithdrawClickListener(WithdrawActivity.this)
        ));
        loadData();

        if (bindHelper == null) {
            bindHelper = new CloudConfigLoader(this);
        }
        bindHelper.loadConfig(
                HomeDataType.TEXT,
                new ConfigLoadCallback(this)
        );
    }

    /**
     * Sends two independent requests: the balance from myInfoUrl, and the signed Alipay account
     * from selectSignContractUrl with payType alipay. Their responses may arrive in either order.
     */
    public final void loadData() {
        Callback<IncomeSummary> balanceCallback = new Callback<IncomeSummary>(this) {
            @Override
            public void onSuccess(IncomeSummary rsp) {
                if (rsp != null) {
                    // Keeps the raw cents for submitWithdraw and shows them formatted from cents
                    // inside the kt_rmb string.
                    WithdrawActivity.this.balance = rsp.getBalance();
                    String balanceStr = getString(R.string.kt_rmb, PriceFormatter.formatCents(rsp.getBalance()));
                    tvBalance.setText(balanceStr);
                }
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {

            }
        };
        ApiClient balanceClient = HeaderManager.getHeaders();
        ApiRequest balanceRequest = new ApiRequest();
        balanceClient.request(null, ApiUrls.myInfoUrl, balanceRequest, balanceCallback);

        Callback<String> accountCallback = new Callback<String>(this) {
            @Override
            public void onSuccess(String account) {
                bindAliId.setText(getString(R.string.kt_alipay_id, account));
            }

            @Override
            public boolean shouldIntercept(ApiResponse rsp) {
                return true;
            }

            @Override
            public void onFailure(ApiResponse rsp) {
                // Clears the account text on any failure; only codes 4013 and 5013 go on to
                // showError, with type 0.
                bindAliId.setText("");
                int errCode = rsp.getErrCode();
                if (errCode == 4013 || errCode == 5013) {
                    WithdrawActivity.showError(WithdrawActivity.this, 0, rsp.getErrCode());
                }
            }
        };
        ApiClient accountClient = HeaderManager.getHeaders();
        RequestParams2 accountParams = new ApiRequest();
        accountParams.put("payType", "alipay");
        accountClient.request(null, ApiUrls.selectSignContractUrl, accountParams, accountCallback);
    }

    public final void submitWithdraw() {
        String moneyStr = moneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(moneyStr)) {
            ToastUtils.showToastRes(this, R.string.kt_hint_input_money);
            return;
        }
        double money = 0;
        if (!TextUtils.isEmpty(moneyStr)) {
            try {
                // A string that fails to parse asks the user for an amount and stops here.
                money = Double.parseDouble(moneyStr);
            } catch (NumberFormatException e) {
                ToastUtils.showToastRes(this, R.string.kt_hint_input_money);
                return;
            }
        }
        // 元转分，四舍五入避免浮点误差
        int fen = (int) Math.round(money * 100);
        // Example: 0.29 times 100 is 28.999999999999996 as a double, so rounding gives 29 cents
        // where a plain cast would give 28. With a known balance of 500, an input of 5.01 gives
        // 501 and is refused.
        if (balance != -1 && fen > balance) {
            ToastUtils.showToastRes(this, R.string.kt_input_money_must_less_than_balance);
            return;
        }

        // The amount is sent in cents, and WithdrawResultCallback receives the same fen value.
        netHelper.withdraw(fen, new WithdrawResultCallback(this, this, fen));
    }

    @Override
    public TitleBarStyle getTitleBarConfig() {
        return new TitleBarStyle(R.string.kt_title_withdraw);
    }

    @Override
    public void handleEvent(CodeDataResult event) {
        // Code 5 submits whatever amount is currently typed, running the same checks as a direct
        // submit.
        if (event.getCode() == 5) {
            submitWithdraw();
        } else if (event.getCode() == 8) {
            this.finish();
        }
    }

    /**
     * Loads TEXT cloud config and passes errCode and type to ConfigErrorCallback; the loader is
     * created on demand if the field is null.
     */
    public static void showError(WithdrawActivity activity, int type, int errCode) {
        if (activity.bindHelper == null) {
            activity.bindHelper = new CloudConfigLoader(activity);
        }
        activity.bindHelper.loadConfig(
                HomeDataType.TEXT,
                new ConfigErrorCallback(activity, errCode, type)
        );
    }
}
