/*
 * Receives the bitmap that SnapshotListener draws from a laid-out view.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapCaptured(Bitmap bitmap);
}
