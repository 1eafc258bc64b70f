/*
 * Two-step contract: createImageView builds a view of type T from configs, and displayImage then
 * fills that same view.
 */
package kt.imageloader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageDisplayer<T extends View> extends Serializable {

    T createImageView(Context context, Object configs);

    void displayImage(Context context, Object configs, T target);
}
