// Stand-in for androidx.camera (camera-core), which the registry here does not serve.
// The opt-in marker for ImageProxy.getImage(); it has no effect here.
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalGetImage {
}
