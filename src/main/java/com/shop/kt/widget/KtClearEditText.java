/*
 * Text field that shows a clear icon in the right compound-drawable slot while it holds text, and
 * empties itself when a touch is released over that icon. Focus changes and text changes both go
 * through setClearIconVisible, which swaps only the right drawable and keeps the other three.
 * onTouchEvent checks that slot to see whether the icon is showing before it tests where the tap
 * landed.
 */
package com.shop.kt.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.shop.kt.R;

import app.image.DimenUtils;

public class KtClearEditText extends AppCompatEditText implements View.OnFocusChangeListener,
        TextWatcher {
    // 删除按钮的引用
    public final Drawable clearIcon;

    public KtClearEditText(Context context) {
        this(context, null);
    }

    public KtClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 加载清除图标
        clearIcon = ContextCompat.getDrawable(getContext(), R.mipmap.kt_ic_clear);
        // 设置图标的位置以及大小
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        // This padding also widens the touch zone, because onTouchEvent extends the hit area
        // leftward by half of it.
        setCompoundDrawablePadding(DimenUtils.dpToPx(getContext(), 20.0F));

        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        final Editable text = getText();
        // getText() may return null, so a missing Editable counts as empty.
        final boolean hasText = text != null && text.length() != 0;
        // 根据输入框键入值的情况和焦点的situation改变清楚图标的显示与隐藏
        setClearIconVisible(hasFocus && hasText);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the icon whenever there is text, whatever the focus state. Hiding the icon when
        // focus is lost happens in onFocusChange.
        setClearIconVisible(s.length() != 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 抬起的位置在 EditText的宽度 - 右内边距 - 图标的宽度 - 图标间距的一半 和<br/>
     * EditText的宽度之间时清空文本, 竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean isInnerWidth;
                // Worked case: width 600, right padding 30, icon 48 and drawable padding 60 (20dp
                // at 3x density) give rightStart = 600 - 30 - 48 - 30 = 492. A release at any x
                // between 492 and 600 clears the text.
                int rightStart = getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();
                int rightEnd = getWidth();
                rightStart -= getCompoundDrawablePadding() / 2;

                float x = event.getX();
                isInnerWidth = x > rightStart && x < rightEnd;
                if (isInnerWidth) {
                    setText("");
                }
            }
        }

        // The event still reaches super after a clear, so normal cursor and focus handling runs as
        // well.
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        Drawable[] compoundDrawables = getCompoundDrawables();
        // setCompoundDrawables uses each drawable's existing bounds rather than measuring it. That
        // is why the constructor sets the icon bounds before the first call.
        setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1], right, compoundDrawables[3]);
    }
}
