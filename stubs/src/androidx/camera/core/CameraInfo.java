// Stand-in for androidx.camera (camera-core), which the registry here does not serve.
// What the app reads of a camera: whether it has a flash unit and the torch state (TorchState.ON / OFF).
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    @NonNull
    LiveData<Integer> getTorchState();
}
