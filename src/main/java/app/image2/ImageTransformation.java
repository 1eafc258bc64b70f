/*
 * Declares one operation that maps an input Bitmap to a transformed Bitmap.
 */
package app.image2;

import android.graphics.Bitmap;

/**
 * 转换规则
 */
public interface ImageTransformation {

    Bitmap transform(Bitmap input);
}
