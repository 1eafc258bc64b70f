/*
 * Settings-style row that inflates a fixed child layout into itself and fills its title, subtitle,
 * icon and arrow from XML attributes. The constructor sets padding and gravity, then reads every
 * attribute before recycling the TypedArray. It next picks a rounded background from the shape
 * value. If a custom right layout is given, it swaps the subtitle view for that layout.
 * setSubTitle looks the subtitle up by id on each call.
 */
package com.shop.kt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.shop.kt.R;

import app.image.DimenUtils;

public class KtCommonItem extends LinearLayout {

    public KtCommonItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        final int padding = DimenUtils.dpToPx(context, 20.0F);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);

        LayoutInflater.from(context).inflate(R.layout.kt_common_item, this);
        final int defaultSubTitleColor = ContextCompat.getColor(context, R.color.kt_85);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KtCommonItem);
        // -1 marks a missing resource. The code below checks for it to hide the icon or to keep
        // the default subtitle.
        int iconResId = typedArray.getResourceId(R.styleable.KtCommonItem_kt_item_icon, -1);
        String title = typedArray.getString(R.styleable.KtCommonItem_kt_item_title);
        String subTitle = typedArray.getString(R.styleable.KtCommonItem_kt_item_sub_title);
        boolean subTitleBold =
                typedArray.getBoolean(R.styleable.KtCommonItem_kt_item_sub_title_bold, false);
        boolean showArrow = typedArray.getBoolean(R.styleable.KtCommonItem_kt_item_show_arrow,
                true);
        int subTitleColor = typedArray.getColor(R.styleable.KtCommonItem_kt_item_sub_title_color,
                defaultSubTitleColor);
        int customRightLayoutResId =
                typedArray.getResourceId(R.styleable.KtCommonItem_kt_item_right_layout, -1);
        int shape = typedArray.getInt(R.styleable.KtCommonItem_kt_item_shape, 3);
        typedArray.recycle();

        // 设置背景图片
        int backgroundResId;
        // Shape 1 rounds only the top corners and 2 only the bottom corners. Any other value,
        // including the default 3, rounds all four.
        switch (shape) {
            case 1:
                backgroundResId = R.drawable.kt_shape_white_corner_10_top;
                break;
            case 2:
                backgroundResId = R.drawable.kt_shape_white_corner_10_bottom;
                break;
            default:
                backgroundResId = R.drawable.kt_shape_white_corner_10;
                break;
        }
        setBackgroundResource(backgroundResId);

        TextView titleView = findViewById(R.id.tv_title);
        TextView subTitleView = findViewById(R.id.tv_sub_title);
        View arrowView = findViewById(R.id.iv_arrow);
        ImageView iconView = findViewById(R.id.iv_icon);

        titleView.setText(title);
        subTitleView.setText(subTitle);
        subTitleView.setTextColor(subTitleColor);
        // Fake bold thickens the glyph strokes through the paint instead of switching to a bold
        // typeface.
        subTitleView.getPaint().setFakeBoldText(subTitleBold);
        arrowView.setVisibility(showArrow ? VISIBLE : GONE);
        if (iconResId != -1) {
            iconView.setImageResource(iconResId);
        } else {
            iconView.setVisibility(GONE);
        }

        if (customRightLayoutResId != -1) {
            // 移除默认的副标题，换成自定义的右侧布局
            removeView(subTitleView);

            // attachToRoot is false, so the view is not appended yet and can be added below with
            // its own weighted params.
            View customView = LayoutInflater.from(context).inflate(customRightLayoutResId, this,
                    false);
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            // Index getChildCount() - 1 inserts the view before the current last child. Zero width
            // with weight 1 makes it take the leftover horizontal space.
            addView(customView, getChildCount() - 1, lp);
        }
    }

    /**
     * 设置次标题
     */
    public void setSubTitle(CharSequence subTitle) {
        ((TextView) findViewById(R.id.tv_sub_title)).setText(subTitle);
    }
}
