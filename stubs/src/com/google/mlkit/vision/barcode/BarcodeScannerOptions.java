// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which the registry here does not serve.
// Which barcode formats the scanner looks for (Barcode.FORMAT_QR_CODE, or all formats).
package com.google.mlkit.vision.barcode;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.barcode.common.Barcode;

public class BarcodeScannerOptions {
    private final int formats;

    private BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    /** The formats ORed together; Barcode.FORMAT_ALL_FORMATS (0) means all. */
    int getFormats() {
        return formats;
    }

    public static class Builder {
        private int formats = Barcode.FORMAT_ALL_FORMATS;

        @NonNull
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int f : moreFormats) {
                formats |= f;
            }
            return this;
        }

        @NonNull
        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
