/*
 * Wraps a bitmap in an IRemoteBitmap binder so a Bundle can carry it for getBitmap calls.
 */
package kt.goodsdetail;

import android.graphics.Bitmap;

import kt.remote.IRemoteBitmap;

public class BitmapBinder extends IRemoteBitmap.Stub {

    public final Bitmap bitmap;

    public BitmapBinder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return this.bitmap;
    }
}
