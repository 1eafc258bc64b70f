/*
 * Callback that reports the load progress of an image URI shown in a view.
 */
package app.imageload;

import android.view.View;

public interface ImageLoadProgressListener {
    void onProgressChanged(String imageUri,View view,int curProgress,int maxProgress);
}
