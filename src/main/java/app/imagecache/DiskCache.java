/*
 * Declares a string-keyed cache: get returns a File for a key, and bitmaps or copied streams can
 * be stored, with IOException passed to callers.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.nostra13.universalimageloader.utils.IoUtils;

public interface DiskCache {
    File get(String key);

    boolean putBitmap(String key, Bitmap value) throws IOException;

    boolean putStream(String key, InputStream stream, IoUtils.CopyListener sw) throws IOException;
}
