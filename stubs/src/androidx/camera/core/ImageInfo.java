// Stand-in for androidx.camera (camera-core), which the registry here does not serve.
// Metadata of a camera frame: the rotation it needs to be upright.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
