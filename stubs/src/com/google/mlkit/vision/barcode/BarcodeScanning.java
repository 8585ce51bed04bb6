// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which the registry here does not serve.
// Makes scanners that hand the image's bitmap to zxing core and return what it decodes (at most one code).
// The Task is complete when process() returns; its listeners still run on the main thread, as with ML Kit.
// A media image without a bitmap decodes to nothing.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    @NonNull
    public static BarcodeScanner getClient(@NonNull BarcodeScannerOptions options) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (options.getFormats() == Barcode.FORMAT_QR_CODE) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        return image -> {
            try {
                return Tasks.forResult(decode(image.getBitmapInternal(), hints));
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        };
    }

    private static List<Barcode> decode(Bitmap bitmap, Map<DecodeHintType, Object> hints) {
        if (bitmap == null) {
            return Collections.emptyList();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            return Collections.singletonList(new Barcode(result.getText()));
        } catch (ReaderException e) {
            return Collections.emptyList();
        }
    }
}
