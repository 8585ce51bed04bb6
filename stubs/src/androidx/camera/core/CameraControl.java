// Stand-in for androidx.camera (camera-core), which the registry here does not serve.
// The torch switch. The stand-in camera keeps the torch state; there is no light and no other control.
package androidx.camera.core;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    /**
     * Turns the torch on or off. The future fails with OperationCanceledException when the camera
     * is not bound, or has no flash unit.
     */
    @NonNull
    ListenableFuture<Void> enableTorch(boolean torch);

    /** Why a control call did not take effect. */
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(@NonNull String message) {
            super(message);
        }
    }
}
