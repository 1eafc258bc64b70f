/*
 * Binds an Alipay account from a typed name, Alipay ID and ID card number, without photos, once
 * the user accepts an agreement. onCreate reads balance and signState from the Intent and chooses
 * the tips text from signState. It also loads TEXT cloud config into WithoutPhotoAgreementBinder.
 * Clicks on the agreement text, the checkbox and the confirm button go to listener classes that
 * each receive this activity. isAgree is the shared agreement flag: setAgree writes it, and
 * refreshAgreeCheckBox redraws the box from it.
 */
package com.shop.kt.ui.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shop.kt.R;

import bindaccount.WithoutPhotoToggleListener;
import bindaccount.WithoutPhotoToggleAltListener;
import bindaccount.WithoutPhotoSubmitListener;
import bindaccount.WithoutPhotoAgreementBinder;

import app.image.DrawableUtils;
import app.image.NumberUtils;

import kt.base.BaseActivity2;
import kt.annotation.EventSubscriber;
import kt.sdk.KtSdk;

import app.shop.bean.TitleBarStyle;
import app.shop.bean.CodeDataResult;

import app.cloud.config.CloudConfigLoader;
import app.shop.model.ShopAuthModel;

import com.shop.kt.bean.HomeDataType;

@EventSubscriber
public class BindAlipayWithoutPhotoActivity extends BaseActivity2 {

    public TextView tvTips;
    public EditText etName;
    public EditText etAliid;
    public EditText etIdCard;
    public TextView tvAgreement;
    public ImageView cbAgree;
    public TextView tvSure;
    public String balance;
    /**
     * Starts true, so the box is drawn checked when the screen opens.
     */
    public boolean isAgree = true;
    public final ShopAuthModel netHelper = new ShopAuthModel();
    public String signState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kt_activity_bind_alipay_without_photo);
        Intent intent = getIntent();
        balance = intent.getStringExtra("balance");
        signState = intent.getStringExtra("signState");
        tvTips = findViewById(R.id.tv_tips);
        etName = findViewById(R.id.et_name);
        etAliid = findViewById(R.id.et_aliid);
        etIdCard = findViewById(R.id.et_id_card);
        tvAgreement = findViewById(R.id.tv_agreement);
        cbAgree = findViewById(R.id.cb_agree);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setBackground(DrawableUtils.createRoundedDrawable(
                this,
                KtSdk.getInstance().getAuxiliaryColor(),
                100, 100, 100, 100
        ));
        // Has to run after cbAgree is looked up, because it draws straight onto that view.
        refreshAgreeCheckBox();

        int signstateInt = NumberUtils.parseIntOrZero(signState);

        // signState 5012 shows the second-time tips; every other value shows the first-time cloud
        // tips.
        if (signstateInt == 5012) {
            tvTips.setText(R.string.kt_tips_bindali_secend);
        } else {
            tvTips.setText(R.string.kt_tips_bindali_first_cloud);
        }

        CloudConfigLoader helper = new CloudConfigLoader(this);

        // The agreement text comes from the TEXT cloud config, which is delivered to
        // WithoutPhotoAgreementBinder together with this loader.
        helper.loadConfig(
                HomeDataType.TEXT,
                new WithoutPhotoAgreementBinder(this, helper)
        );

        tvAgreement.setOnClickListener(new WithoutPhotoToggleListener(this));
        cbAgree.setOnClickListener(new WithoutPhotoToggleAltListener(this));
        tvSure.setOnClickListener(new WithoutPhotoSubmitListener(this));
    }

    /**
     * Stores the flag and returns it unchanged, so a caller can assign and test it in one
     * expression. It does not redraw the box, so refreshAgreeCheckBox has to follow for the view
     * to change.
     */
    public static boolean setAgree(BindAlipayWithoutPhotoActivity activity, boolean agree) {
        activity.isAgree = agree;
        return agree;
    }

    @Override
    public TitleBarStyle getTitleBarConfig() {
        return new TitleBarStyle(R.string.kt_title_bind_alipay);
    }

    @Override
    public void handleEvent(CodeDataResult event) {
        // An event with code 8 closes this screen.
        if (event.getCode() == 8) {
            this.finish();
        }
    }


    /**
     * Checked shows the check icon on a rounded accent fill; unchecked shows the plain unchecked
     * icon with background color 0, which is fully transparent.
     */
    public final void refreshAgreeCheckBox() {
        if (isAgree) {
            cbAgree.setImageDrawable(getDrawable(R.drawable.kt_vector_drawable_commit));
            cbAgree.setBackground(DrawableUtils.createRoundedDrawable(
                    this,
                    KtSdk.getInstance().getAuxiliaryColor(),
                    100, 100, 100, 100
            ));
        } else {
            cbAgree.setImageResource(R.mipmap.kt_ic_uncheck_middle);
            cbAgree.setBackgroundColor(0);
        }
    }

}
