/*
 * Turns Universal Image Loader's internal logging on or off.
 */
package v3;

import com.nostra13.universalimageloader.utils.L;

public class ImageLoaderLog {

    public static void writeLogs(boolean write) {
        L.writeLogs(write);
    }
}
