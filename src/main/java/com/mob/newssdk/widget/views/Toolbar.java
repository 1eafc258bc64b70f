/*
 * Title bar that inflates its own layout and keeps the back button and title view. An icon given
 * in XML through navigationIcon2 is applied when the view is built, and setters change the icon,
 * click handler and title later.
 */
package com.mob.newssdk.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mob.newssdk.R;

public class Toolbar extends RelativeLayout {

    public ImageButton backButton;
    public TextView titleTextView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * The icon is applied only when the XML attribute is set, so otherwise the layout's own image
     * stays; the attribute array is recycled after the read.
     */
    public final void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.news_custom_v7_toolbar, this, true);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        titleTextView = (TextView) findViewById(R.id.toolbar_text);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomToolBar);
        final Drawable navigationIcon = a.getDrawable(R.styleable.CustomToolBar_navigationIcon2);

        if (navigationIcon != null) {
            setNavigationIcon(navigationIcon);
        }
        a.recycle();
    }

    public TextView getToolTextView() {
        return titleTextView;
    }

    /**
     * Passing null clears the button's image.
     */
    public void setNavigationIcon(@Nullable Drawable icon) {
        if (backButton != null) {
            backButton.setImageDrawable(icon);
        }
    }

    public void setNavigationOnClickListener(View.OnClickListener lis) {
        backButton.setOnClickListener(lis);
    }

    /**
     * The title is skipped if the title view was not found in the layout.
     */
    public void setToolBarTxt(String title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }
}
