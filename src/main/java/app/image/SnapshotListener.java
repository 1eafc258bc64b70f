/*
 * Captures a view as a bitmap once layout has run. On the first global layout the listener
 * unregisters itself and detaches the view from its parent. It then draws the view onto a white
 * ARGB_8888 bitmap and passes that bitmap to the callback. For a ScrollView its first child is
 * drawn at full size, so content outside the visible area is included.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public class SnapshotListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;

    public final BitmapCallback callback;

    public SnapshotListener(View view, BitmapCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so later layout passes do not capture again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }

        View content = view;
        Bitmap bitmap;
        Canvas canvas;
        if (content instanceof ScrollView) {
            content = ((ScrollView) content).getChildAt(0);
            // Sizes come from the last layout pass. A width or height of 0 makes createBitmap
            // throw.
            bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        // The white fill comes first, so transparent parts of the view come out white rather than
        // clear.
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);

        if (callback != null) {
            callback.onBitmapCaptured(bitmap);
        }
    }
}
