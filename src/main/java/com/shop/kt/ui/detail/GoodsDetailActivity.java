/*
 * Reads the goods id, type and source tag from the launching intent into public fields, inflates
 * the detail layout, and on a first start puts a GoodsDetailChannelsFragment into the container
 * view.
 */
package com.shop.kt.ui.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.shop.kt.R;

import kt.base.BaseActivity2;
import kt.goodsdetail.GoodsDetailChannelsFragment;

/**
 * Goods detail: hosts the share and buy tabs of one goods, given by the extras shopGoodsId, type
 * and the optional sourceTag.
 */
public class GoodsDetailActivity extends BaseActivity2 {

    public String shopGoodsId;

    public String goodsType;

    public String sourceTag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        shopGoodsId = intent.getStringExtra("shopGoodsId");
        goodsType = intent.getStringExtra("type");
        sourceTag = intent.getStringExtra("sourceTag");
        setContentView(R.layout.kt_activity_goods_detail);
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, new GoodsDetailChannelsFragment())
                    .commitNowAllowingStateLoss();
        }
    }
}
