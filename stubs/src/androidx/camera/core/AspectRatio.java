// Stand-in for androidx.camera (camera-core), which the registry here does not serve.
// Only the aspect-ratio constants the app passes to Preview.Builder.
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
