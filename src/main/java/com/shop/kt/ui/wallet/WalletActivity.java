/*
 * Shows the wallet screen: it colors the balance and withdraw button with the SDK auxiliary color,
 * routes withdraw clicks through a ClickThrottle around WalletWithdrawListener, and hosts a
 * WalletFragment in the container.
 */
package com.shop.kt.ui.wallet;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shop.kt.R;
import app.shop.bean.TitleBarStyle;
import kt.base.BaseActivity2;
import kt.wallet.WalletFragment;
import kt.sdk.KtSdk;
import app.image.ClickThrottle;
import app.image.DrawableUtils;
import app.wallet.WalletWithdrawListener;

/**
 * 对应值为：kt_activity_wallet
 * 使用场景：我的钱包
 */
public class WalletActivity extends BaseActivity2 {

    public TextView withdrawButton;

    public TextView balanceView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kt_activity_wallet);
        withdrawButton = findViewById(R.id.btn_withdraw);
        balanceView = findViewById(R.id.tv_balance);
        withdrawButton.setOnClickListener(new ClickThrottle(new WalletWithdrawListener(this)));
        balanceView.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
        withdrawButton.setTextColor(KtSdk.getInstance().getAuxiliaryColorInt());
        Drawable drawable = DrawableUtils.createRoundedDrawable(this, KtSdk.getInstance().getAuxiliaryColor(), 100, 100, 100, 100);
        // Alpha 32 of 255 makes the rounded color about 12.5% opaque, a pale tint behind the
        // full-color button text.
        drawable.setAlpha(32);
        withdrawButton.setBackground(drawable);
        // On recreation the fragment manager restores the earlier WalletFragment, so adding only
        // on a fresh start avoids a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new WalletFragment()).commitNowAllowingStateLoss();
        }
    }

    @Override
    public TitleBarStyle getTitleBarConfig() {
        return new TitleBarStyle(R.string.kt_title_wallet);
    }

}
