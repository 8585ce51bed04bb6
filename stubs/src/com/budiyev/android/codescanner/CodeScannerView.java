// Stand-in for CodeScannerView (com.budiyev.android:code-scanner), which the registry here does not serve.
// A plain FrameLayout usable in a layout; it shows no camera picture and scans nothing.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CodeScannerView extends FrameLayout {
    public CodeScannerView(@NonNull Context context) {
        super(context);
    }

    public CodeScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
