// Stand-in for CameraX (androidx.camera), the device's camera library that no registry here serves: only what zxing-lite 2.1.1 calls.
package androidx.camera.core;

/** A preview that shows no frames: nothing draws to the surface provider. */
public final class Preview extends UseCase {
    public void setSurfaceProvider(SurfaceProvider provider) {}

    public interface SurfaceProvider {}

    public static final class Builder {
        public Preview build() { return new Preview(); }
    }
}
