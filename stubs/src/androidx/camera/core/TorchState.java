// Stand-in for androidx.camera (camera-core), which the registry here does not serve.
// The values CameraInfo.getTorchState() holds.
package androidx.camera.core;

public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
