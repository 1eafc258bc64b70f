// Stand-in for CameraX (androidx.camera), the device's camera library that no registry here serves: only what zxing-lite 2.1.1 calls.
package androidx.camera.core;

public class FocusMeteringAction {
    public static class Builder {
        public Builder(MeteringPoint point) {}

        public FocusMeteringAction build() { return new FocusMeteringAction(); }
    }
}
