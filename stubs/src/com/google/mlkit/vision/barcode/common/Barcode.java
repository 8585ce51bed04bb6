// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which the registry here does not serve.
// A decoded barcode: its raw text.
package com.google.mlkit.vision.barcode.common;

import androidx.annotation.Nullable;

public class Barcode {
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    public Barcode(@Nullable String rawValue) {
        this.rawValue = rawValue;
    }

    @Nullable
    public String getRawValue() {
        return rawValue;
    }
}
