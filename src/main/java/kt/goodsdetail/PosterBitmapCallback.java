/*
 * Caches the captured poster in the fragment's shareBitmap, so later loadPosterBitmap calls reuse
 * it, then forwards it to the waiting callback.
 */
package kt.goodsdetail;

import android.graphics.Bitmap;

import app.image.BitmapCallback;

public class PosterBitmapCallback implements BitmapCallback {

    public final SharePosterCallback owner;

    public PosterBitmapCallback(SharePosterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapCaptured(Bitmap bitmap) {
        owner.fragment.shareBitmap = bitmap;
        owner.callback.onBitmapCaptured(bitmap);
    }
}
