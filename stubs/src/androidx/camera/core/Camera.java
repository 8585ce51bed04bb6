// Stand-in for androidx.camera (camera-core), which the registry here does not serve.
// A camera bound by ProcessCameraProvider: its info (flash unit, torch state) and its control (torch).
package androidx.camera.core;

import androidx.annotation.NonNull;

public interface Camera {
    @NonNull
    CameraInfo getCameraInfo();

    @NonNull
    CameraControl getCameraControl();
}
