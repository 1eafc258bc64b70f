/*
 * Card that shows an icon and a title from XML attributes, plus income and order figures that are
 * set later. The constructor inflates a fixed layout into itself and fills the static parts.
 * setContent and setIncomeLabels look child views up by id on each call, so after construction
 * they can be called in any order.
 */
package com.shop.kt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shop.kt.R;

import app.shop.bean.OrderStatistics;
import app.image.PriceFormatter;

public class KtProfitItem extends LinearLayout {

    public KtProfitItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.kt_shape_white_corner_10);
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.kt_profit_item, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KtProfitItem);
        int iconResId = typedArray.getResourceId(R.styleable.KtProfitItem_kt_profit_item_icon, -1);
        String title = typedArray.getString(R.styleable.KtProfitItem_kt_profit_item_title);
        typedArray.recycle();

        ImageView iconView = findViewById(R.id.iv_icon);
        TextView titleView = findViewById(R.id.tv_title);

        // Without an icon attribute, the image from the inflated layout is left as it is.
        if (iconResId != -1) {
            iconView.setImageResource(iconResId);
        }
        titleView.setText(title);
    }

    /**
     * 设置内容
     */
    public void setContent(OrderStatistics statistics) {
        TextView incomeView = findViewById(R.id.tv_charge);
        TextView orderView = findViewById(R.id.tv_order);

        // A null statistics object leaves the previous values on screen.
        if (statistics != null) {
            incomeView.setText(PriceFormatter.formatPrice(getContext(),
                    statistics.getPromotionAmount() , 11));
            orderView.setText(String.valueOf(statistics.getOrderNum()));
        }
    }

    /**
     * 设置收益和订单的标签文字
     */
    public void setIncomeLabels(boolean forTeam) {
        // forTeam switches both labels together between team wording and personal wording.
        int incomeTextResId = forTeam ? R.string.kt_team_income : R.string.kt_my_income;
        ((TextView) findViewById(R.id.tv_income)).setText(incomeTextResId);
        int orderTextResId = forTeam ? R.string.kt_team_order : R.string.kt_my_order;
        ((TextView) findViewById(R.id.tv_order_text)).setText(orderTextResId);
    }
}
