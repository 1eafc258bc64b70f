// Stand-in for CameraX (androidx.camera), the device's camera library that no registry here serves: only what zxing-lite 2.1.1 calls.
package androidx.camera.core;

public class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;
}
