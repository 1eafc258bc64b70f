/*
 * Gives subclasses shared activity behavior: hiding the soft keyboard when a tap lands outside the
 * focused text field, a fixed light status bar, a font scale pinned to the default, and an
 * optional title bar above the content. setContentView(int) inflates the layout and routes it into
 * setContentView(View), which asks getTitleBarConfig for a style and builds the bar only when one
 * is returned. Subclasses annotated with EventSubscriber are added to the event bus in onCreate,
 * removed in onDestroy, and receive events through handleEvent.
 */
package kt.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.shop.kt.R;

import app.image.KeyboardUtils;
import app.shop.bean.CodeDataResult;
import app.shop.bean.TitleBarStyle;

import kt.annotation.EventSubscriber;

import event.EventBus;
import event.EventHandler;

public abstract class BaseActivity2 extends AppCompatActivity implements EventHandler {

    /**
     * Built once by getResources and then reused; it holds default values, so its fontScale is 1.
     */
    public Configuration fontConfig;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        // Only a finger-down while an EditText holds focus is examined; all other events go
        // straight to the superclass.
        if (ev != null && view != null && ev.getAction() == MotionEvent.ACTION_DOWN && view instanceof EditText) {
            EditText editText = (EditText) view;
            // 获取 EditText 控件的位置坐标
            int[] l = new int[2];
            // The window position and the event coordinates are both in window terms, so they
            // compare directly. Example: a field at (40, 200) sized 300x100 spans x 40..340 and y
            // 200..300; a tap at (20, 250) lies left of it and hides the keyboard, while (100,
            // 250) keeps it open.
            editText.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int right = left + editText.getWidth();
            int bottom = top + editText.getHeight();
            float x = ev.getX();
            float y = ev.getY();
            // 根据位置信息判断是否需要关闭键盘
            if (x < left || x > right || y < top || y > bottom) {
                KeyboardUtils.hideKeyboard(editText);
            }
        }
        // The event is forwarded in every case, so the tap still reaches the view under it even
        // when the keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light-status-bar flag, which darkens the icons, exists only from API 23, so older
        // devices get a solid colored bar instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 对于 Android 6.0 之前的设备，使用灰色状态栏
            getWindow().setStatusBarColor(0xff858585);
        } else {
            // 对于 Android 6.0 及以上的设备，使用白色状态栏和深色图标
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Registration is opt-in through the class annotation and is paired with the removal in
        // onDestroy, so the bus's handler list does not keep finished activities.
        if (getClass().isAnnotationPresent(EventSubscriber.class)) {
            EventBus.getInstance().handlers.add(this);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(EventSubscriber.class)) {
            EventBus.getInstance().handlers.remove(this);
        }
    }

    /**
     * Subclasses return a style to get the built-in title bar; the default null makes
     * setContentView install the layout unchanged.
     */
    public TitleBarStyle getTitleBarConfig() {
        return null;
    }


    /**
     * No-op default for events delivered by the bus; subclasses override it.
     */
    public void handleEvent(CodeDataResult event) {
    }

    public Resources getResources() {
        //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // Example: with a system font scale of 1.3 the resources are reset to the default
        // configuration, so text renders at scale 1; at scale 1 nothing changes. The check runs on
        // every call, so the reset is reapplied whenever the system configuration changes the
        // scale again.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            if (fontConfig == null) {
                fontConfig = new Configuration();
                fontConfig.setToDefaults();// 设置默认
            }
            resources.updateConfiguration(fontConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setContentView(int layoutResId) {
        // The decor view is passed only so the layout's root parameters are resolved; with
        // attachToRoot false it is not added there, and the result goes through
        // setContentView(View) so resource layouts also get the title bar.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        View view = LayoutInflater.from(this).inflate(layoutResId, decorView, false);
        setContentView(view);
    }

    public void setContentView(View view) {
        TitleBarStyle titleBarConfig = getTitleBarConfig();
        if (titleBarConfig == null) {
            super.setContentView(view);
            return;
        }
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // The shared title layout must contain iv_back and tv_title, which are looked up right
        // after.
        RelativeLayout titleLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.kt_layout_title, decorView, false);
        ImageView backView = titleLayout.findViewById(R.id.iv_back);
        TextView titleView = titleLayout.findViewById(R.id.tv_title);
        // The back arrow finishes this activity.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A title resource of 0 means no title text; the same zero test skips the optional right
        // and left layouts below.
        if (titleBarConfig.getTitle() != 0) {
            CharSequence title = getString(titleBarConfig.getTitle());
            titleView.setText(title);
        }

        if (titleBarConfig.getRightLayoutRes() != 0) {
            final View layoutView = LayoutInflater.from(this).inflate(titleBarConfig.getRightLayoutRes(), decorView, false);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The right layout hugs the end edge and fills the bar's height.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            titleLayout.addView(layoutView, layoutParams);
        }

        if (titleBarConfig.getLeftLayoutRes() != 0) {
            final View leftLayoutView = LayoutInflater.from(this).inflate(titleBarConfig.getLeftLayoutRes(), decorView, false);
            RelativeLayout.LayoutParams leftLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The left layout sits just after the back arrow, so it depends on that view keeping
            // the iv_back id.
            leftLayoutParams.addRule(RelativeLayout.END_OF, R.id.iv_back);
            titleLayout.addView(leftLayoutView, leftLayoutParams);
        }

        // The title bar is stacked above the page content in a vertical container, and that
        // container becomes the real content view.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(titleLayout);
        linearLayout.addView(view);
        super.setContentView(linearLayout);
    }

    @Override
    public void setTitle(int titleId) {
        CharSequence title = getString(titleId);
        setTitle(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only the custom tv_title view is updated and super is not called; when no title bar or
        // tv_title exists, the call does nothing.
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
