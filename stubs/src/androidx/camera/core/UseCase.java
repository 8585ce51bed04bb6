// Stand-in for androidx.camera (camera-core), which the registry here does not serve.
// The common type of Preview and ImageAnalysis, as ProcessCameraProvider.bindToLifecycle takes them.
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }
}
