// Stand-in for androidx.camera (camera-lifecycle), which the registry here does not serve.
// The process-wide camera provider of a device with a back camera (with a flash unit) and a front camera.
// Binding works and keeps the use cases, but no camera opens and no frame is ever delivered; the torch state is kept.
package androidx.camera.lifecycle;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static Context application;
    private static ProcessCameraProvider instance;

    private final LifecycleCamera backCamera = new LifecycleCamera(true);
    private final LifecycleCamera frontCamera = new LifecycleCamera(false);
    private final List<UseCase> boundUseCases = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /**
     * The provider, already available. It belongs to the application: a new application, as each
     * Robolectric test has, gets a fresh device.
     */
    @NonNull
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(@NonNull Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || app != application) {
            application = app;
            instance = new ProcessCameraProvider();
        }
        return Futures.immediateFuture(instance);
    }

    /**
     * Binds the use cases to the selected camera for the owner's lifecycle and returns that camera.
     * Throws IllegalArgumentException for a destroyed lifecycle, IllegalStateException off the main thread.
     */
    @MainThread
    @NonNull
    public Camera bindToLifecycle(@NonNull LifecycleOwner lifecycleOwner,
            @NonNull CameraSelector cameraSelector, @NonNull UseCase... useCases) {
        checkMainThread();
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to bind use cases to a destroyed lifecycle.");
        }
        LifecycleCamera camera = cameraSelector.getLensFacing() == CameraSelector.LENS_FACING_FRONT
                ? frontCamera : backCamera;
        boundUseCases.addAll(Arrays.asList(useCases));
        camera.setActive(true);
        return camera;
    }

    /** Unbinds every use case; the cameras close and their torches go off. */
    @MainThread
    public void unbindAll() {
        checkMainThread();
        boundUseCases.clear();
        backCamera.setActive(false);
        frontCamera.setActive(false);
    }

    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
