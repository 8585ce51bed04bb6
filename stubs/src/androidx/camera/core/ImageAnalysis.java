// Stand-in for androidx.camera (camera-core), which the registry here does not serve.
// The analysis use case: it keeps its analyzer and target rotation, but the stand-in camera delivers no frames,
// so analyze() is never called.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private final Size targetResolution;
    private final int backpressureStrategy;
    private int targetRotation = Surface.ROTATION_0;
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis(Size targetResolution, int backpressureStrategy) {
        this.targetResolution = targetResolution;
        this.backpressureStrategy = backpressureStrategy;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public void setAnalyzer(@NonNull Executor executor, @NonNull Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    /** Receives each analysed frame and must close it. */
    public interface Analyzer {
        void analyze(@NonNull ImageProxy image);
    }

    public static final class Builder {
        private Size targetResolution;
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        @NonNull
        public Builder setTargetResolution(@NonNull Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        @NonNull
        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        @NonNull
        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution, backpressureStrategy);
        }
    }
}
