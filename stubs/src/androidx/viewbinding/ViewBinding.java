// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding), which the registry here does not serve.
// The interface every generated *Binding class implements; nothing more.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
