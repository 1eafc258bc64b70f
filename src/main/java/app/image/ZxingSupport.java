/*
 * Detects at run time whether ZXing is present: touching BarcodeFormat throws NoClassDefFoundError
 * when the class is absent. isSupported returns true in every case.
 */
package app.image;

import com.google.zxing.BarcodeFormat;

public class ZxingSupport {

    public static boolean isZxingAvailable() {
        try {
            BarcodeFormat barcodeFormat = BarcodeFormat.AZTEC;
            return true;
        } catch (NoClassDefFoundError e) {
            return false;
        }
    }

    public static boolean isSupported() {
            return true;
    }
}
