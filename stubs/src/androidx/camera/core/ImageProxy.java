// Stand-in for androidx.camera (camera-core), which the registry here does not serve.
// A camera frame as an analyzer receives it. The stand-in camera delivers no frames, so nothing here implements it.
package androidx.camera.core;

import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    /** Releases the frame; under STRATEGY_BLOCK_PRODUCER the next frame waits for this. */
    @Override
    void close();

    /** The frame's format, an android.graphics.ImageFormat value (YUV_420_888 for analysis). */
    int getFormat();

    @NonNull
    PlaneProxy[] getPlanes();

    @NonNull
    ImageInfo getImageInfo();

    /** The underlying media image, or null when there is none. */
    @Nullable
    @ExperimentalGetImage
    Image getImage();

    /** One plane (Y, U or V) of the frame's pixel data. */
    interface PlaneProxy {
        @NonNull
        ByteBuffer getBuffer();
    }
}
