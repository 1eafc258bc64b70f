/*
 * Binds an Alipay account by phone number and verification code, with signState choosing the tip
 * text and balance read from the intent. Send-code and submit clicks go to listener objects that
 * take this activity, and countdownTask updates the code button once a second while a countdown
 * runs. A code 8 event finishes the screen, and onDestroy removes any pending tick.
 */
package com.shop.kt.ui.withdraw;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bindaccount.PhoneBindSubmitListener;
import bindaccount.PhoneSendCodeListener;
import com.shop.kt.R;
import app.shop.bean.CodeDataResult;
import app.shop.bean.TitleBarStyle;
import kt.annotation.EventSubscriber;
import kt.base.BaseActivity2;
import app.shop.model.ShopAuthModel;
import kt.sdk.KtSdk;
import app.image.DrawableUtils;
import app.image.NumberUtils;

/**
 * 对应值为：kt_activity_bind_alipay_phone
 */
@EventSubscriber
public class BindAlipayPhoneActivity extends BaseActivity2 {

    public final String tag = this.getClass().getSimpleName();
    /**
     * Bound to the looper of the thread that creates the activity, so ticks posted here run on
     * that thread and may touch views.
     */
    public final Handler handler = new Handler();
    public EditText phoneInput;
    public EditText codeInput;
    public TextView getCodeButton;
    public TextView nextStepButton;
    public TextView tipsView;
    public Runnable countdownTask;
    public String signState;
    public String balance;

    //验证码60秒倒计时
    public int countdownSeconds = 60;
    public ShopAuthModel bindRequester;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kt_activity_bind_alipay_phone);
        bindRequester = new ShopAuthModel();
        countdownTask = new Runnable() {
            @Override
            public void run() {
                // Clearing pending copies first means this run leaves at most the one tick it may
                // repost below.
                handler.removeCallbacks(countdownTask);
                countdownSeconds--;
                // Starting from 60, the first run shows 59 and the fifty-ninth run reaches 0,
                // which restores the label and color and resets the count to 60 without reposting,
                // so the next countdown starts the same way.
                if (countdownSeconds == 0) {
                    countdownSeconds = 60;
                    getCodeButton.setText(R.string.kt_btn_get_code);
                    getCodeButton.setBackground(DrawableUtils.createRoundedDrawable(BindAlipayPhoneActivity.this, KtSdk.getInstance().getAuxiliaryColor(), 100, 100, 100, 100));
                } else {
                    getCodeButton.setText(getString(R.string.kt_btn_code_time, countdownSeconds));
                    getCodeButton.setBackground(DrawableUtils.createRoundedDrawable(BindAlipayPhoneActivity.this, "#DDDDDD", 100, 100, 100, 100));
                    handler.postDelayed(countdownTask, 1000);
                }
            }
        };
        signState = getIntent().getStringExtra("signState");
        balance = getIntent().getStringExtra("balance");
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        nextStepButton = findViewById(R.id.tv_next_step);
        tipsView = findViewById(R.id.tv_tips);
        // Only a signState that parses to 4012 selects kt_tips_bindali_secend; any other value
        // selects kt_tips_bindali_first.
        tipsView.setText(NumberUtils.parseIntOrZero(signState) == 4012 ? R.string.kt_tips_bindali_secend : R.string.kt_tips_bindali_first);
        getCodeButton.setBackground(DrawableUtils.createRoundedDrawable(this, KtSdk.getInstance().getAuxiliaryColor(), 100, 100, 100, 100));
        Drawable drawable = DrawableUtils.createRoundedDrawable(this, KtSdk.getInstance().getAuxiliaryColor(), 100, 100, 100, 100);
        // Alpha 32 of 255 gives a faint tint of the auxiliary color behind text drawn in the full
        // color.
        drawable.setAlpha(32);
        nextStepButton.setBackground(drawable);
        nextStepButton.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
        getCodeButton.setOnClickListener(new PhoneSendCodeListener(this));
        nextStepButton.setOnClickListener(new PhoneBindSubmitListener(this));
    }

    @Override
    public void handleEvent(CodeDataResult codeDataResult) {
        int code = codeDataResult.getCode();
        if (code == 8) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending tick so the runnable does not run after the activity is destroyed.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    public TitleBarStyle getTitleBarConfig() {
        return new TitleBarStyle(R.string.kt_title_bind_alipay);
    }
}
