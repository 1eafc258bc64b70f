/*
 * Collects an Alipay account id for binding, carrying the identity data, token and balance passed
 * in the intent from the previous step. The next-step button, agreement text and checkbox each get
 * a listener that takes this activity, and the agreement text is filled from cloud config of type
 * TEXT. The agreed flag drives the checkbox look through updateAgreeView, and a code 8 event
 * closes the screen.
 */
package com.shop.kt.ui.withdraw;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bindaccount.AliIdAgreementBinder;
import bindaccount.AliIdAgreeToggleAltListener;
import bindaccount.AliIdAgreeToggleListener;
import bindaccount.AliIdSubmitClickListener;
import com.shop.kt.R;
import com.shop.kt.bean.HomeDataType;
import app.cloud.config.CloudConfigLoader;
import app.shop.bean.CodeDataResult;
import app.shop.bean.TitleBarStyle;
import kt.annotation.EventSubscriber;
import kt.base.BaseActivity2;
import app.shop.model.ShopAuthModel;
import kt.sdk.KtSdk;
import app.image.DrawableUtils;

/**
 * 对应值为：kt_activity_bind_alipay_alipayid
 * 使用场景：填写支付宝账号绑定
 */
@EventSubscriber
public class BindAlipayAliIdActivity extends BaseActivity2 {

    public EditText aliIdInput;
    public TextView nextStepButton;
    public TextView agreementView;
    public ImageView agreeCheckBox;

    /**
     * Copied from the intent in onCreate; a missing extra leaves the field null.
     */
    public String realName;
    public String idCard;
    public String token;
    public String idCardFont;
    public String idCardBack;
    public String balance;

    /**
     * Starts true, so the first updateAgreeView call in onCreate draws the checked state.
     */
    public boolean agreed = true;
    public static final int DEFAULT_FLAG = 0;
    public final ShopAuthModel bindRequester = new ShopAuthModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kt_activity_bind_alipay_alipayid);
        Intent intent = getIntent();
        idCard = intent.getStringExtra("idCard");
        idCardBack = intent.getStringExtra("idCardBack");
        idCardFont = intent.getStringExtra("idCardFont");
        realName = intent.getStringExtra("realName");
        token = intent.getStringExtra("token");
        balance = intent.getStringExtra("balance");
        aliIdInput = findViewById(R.id.et_aliid);
        nextStepButton = findViewById(R.id.tv_next_step);
        agreementView = findViewById(R.id.tv_agreement);
        agreeCheckBox = findViewById(R.id.cb_agree);
        Drawable drawable = DrawableUtils.createRoundedDrawable(this, KtSdk.getInstance().getAuxiliaryColor(), 100, 100, 100, 100);
        nextStepButton.setBackground(drawable);
        updateAgreeView();
        nextStepButton.setOnClickListener(new AliIdSubmitClickListener(this));
        agreementView.setOnClickListener(new AliIdAgreeToggleListener(this));
        agreeCheckBox.setOnClickListener(new AliIdAgreeToggleAltListener(this));
        CloudConfigLoader configLoader = new CloudConfigLoader(this);
        // The binder receives this loader as well as the activity.
        configLoader.loadConfig(HomeDataType.TEXT, new AliIdAgreementBinder(this, configLoader));
    }

    /**
     * Static setter that returns the value it stored, so a caller can assign and test in one
     * expression; it does not redraw, so updateAgreeView must follow for the checkbox to change.
     */
    public static boolean setAgreed(BindAlipayAliIdActivity activity, boolean b) {
        return activity.agreed = b;
    }

    @Override
    public void handleEvent(CodeDataResult codeDataResult) {
        int code = codeDataResult.getCode();
        if (code == 8) {
            finish();
        }
    }

    @Override
    public TitleBarStyle getTitleBarConfig() {
        return new TitleBarStyle(R.string.kt_title_bind_alipay);
    }

    /**
     * Checked shows the commit vector over a rounded auxiliary-color background; unchecked shows
     * the unchecked image and sets the background to color 0, which is fully transparent.
     */
    public final void updateAgreeView() {
        if (agreed) {
            agreeCheckBox.setImageDrawable(getDrawable(R.drawable.kt_vector_drawable_commit));
            agreeCheckBox.setBackground(DrawableUtils.createRoundedDrawable(this, KtSdk.getInstance().getAuxiliaryColor(), 100, 100, 100, 100));
        } else {
            agreeCheckBox.setImageResource(R.mipmap.kt_ic_uncheck_middle);
            agreeCheckBox.setBackgroundColor(0);
        }
    }
}
