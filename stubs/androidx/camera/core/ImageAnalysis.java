// Stand-in for CameraX (androidx.camera), the device's camera library that no registry here serves: only what zxing-lite 2.1.1 calls.
package androidx.camera.core;

import android.util.Size;
import java.util.concurrent.Executor;

/** Image analysis with no camera frames: the analyzer is kept and never called. */
public final class ImageAnalysis extends UseCase {
    public void setAnalyzer(Executor executor, Analyzer analyzer) {}

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) { return this; }

        public Builder setTargetAspectRatio(int aspectRatio) { return this; }

        public Builder setTargetResolution(Size resolution) { return this; }

        public ImageAnalysis build() { return new ImageAnalysis(); }
    }
}
