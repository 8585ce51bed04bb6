// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which the registry here does not serve.
// Scans an InputImage; the result comes as a Google Play services Task.
package com.google.mlkit.vision.barcode;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {
    /** The barcodes found in the image, an empty list when there are none. */
    @NonNull
    Task<List<Barcode>> process(@NonNull InputImage image);
}
