// Stand-in for androidx.camera (camera-core), which the registry here does not serve.
// Picks a camera by lens facing. The stand-in device has a back camera with a flash unit and a front one without.
package androidx.camera.core;

import androidx.annotation.NonNull;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** The lens facing this selector requires. */
    public int getLensFacing() {
        return lensFacing;
    }

    public static final class Builder {
        private int lensFacing = LENS_FACING_BACK;

        @NonNull
        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        @NonNull
        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
