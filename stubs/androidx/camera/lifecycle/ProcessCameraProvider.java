// Stand-in for CameraX (androidx.camera), the device's camera library that no registry here serves: only what zxing-lite 2.1.1 calls.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** The camera provider: its future is complete, and the camera it binds delivers no images. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) { return done(INSTANCE); }

    /**
     * Ignores its arguments and returns one fixed camera; CameraX binds the use cases and throws
     * IllegalArgumentException when no camera fits the selector.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) { return CAMERA; }

    public void unbindAll() {}

    private static final ZoomState ZOOM = new ZoomState() {
        public float getZoomRatio() { return 1f; }
        public float getMaxZoomRatio() { return 1f; }
        public float getMinZoomRatio() { return 1f; }
        public float getLinearZoom() { return 0f; }
    };

    private static final Camera CAMERA = new Camera() {
        private final CameraInfo info = new CameraInfo() {
            private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(ZOOM);
            private final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
            public LiveData<ZoomState> getZoomState() { return zoom; }
            public LiveData<Integer> getTorchState() { return torch; }
            public boolean hasFlashUnit() { return false; }
        };
        private final CameraControl control = new CameraControl() {
            // Succeeds and leaves the torch OFF; CameraX fails this future with
            // IllegalStateException on a camera with no flash unit, as hasFlashUnit says here.
            public ListenableFuture<Void> enableTorch(boolean torch) { return done(null); }
            public ListenableFuture<Void> setZoomRatio(float ratio) { return done(null); }
            public ListenableFuture<Void> setLinearZoom(float linearZoom) { return done(null); }
            public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) { return done(null); }
        };
        public CameraControl getCameraControl() { return control; }
        public CameraInfo getCameraInfo() { return info; }
    };

    private static <V> ListenableFuture<V> done(V value) {
        return new ListenableFuture<V>() {
            public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
            public boolean cancel(boolean mayInterrupt) { return false; }
            public boolean isCancelled() { return false; }
            public boolean isDone() { return true; }
            public V get() { return value; }
            public V get(long timeout, TimeUnit unit) { return value; }
        };
    }
}
