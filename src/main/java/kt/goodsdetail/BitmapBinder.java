package kt.goodsdetail;

import android.graphics.Bitmap;

import kt.binder.BinderBase;

/**
 * Carries the poster bitmap to the preview activity as a binder reference.
 */
public class BitmapBinder extends BinderBase.Stub {

    public final Bitmap bitmap;

    public BitmapBinder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return this.bitmap;
    }
}
