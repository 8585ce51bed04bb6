// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which the registry here does not serve.
// Scans an InputImage; the result comes as a Google Play services Task. Like ML Kit's, it can
// observe a lifecycle; the stand-in holds nothing to release.
package com.google.mlkit.vision.barcode;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner extends LifecycleObserver {
    /** The barcodes found in the image, an empty list when there are none. */
    @NonNull
    Task<List<Barcode>> process(@NonNull InputImage image);
}
