/*
 * Scans a QR and routes its text either back to a caller or into a wallet check. onCreate picks
 * the path: with a "data" extra it goes straight to verifyWallet; otherwise it wires the gallery
 * button and starts the camera, directly or after the permission prompt. Camera frames go through
 * bindAnalysis's analyzer and gallery picks through onActivityResult, and both end in onQrRead.
 * The isScanning flag is shared by the analyzer, the gallery handler, verifyWallet and onDestroy,
 * so one read stops further reads until verifyWallet rebinds the camera when offline.
 */
package com.norneto.maximusflexi.wallettransfer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.NewQrActivity;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.WalletQRVerificationAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Wallet QR scanner of WalletFundTransfer. It reads a QR from the camera or from a gallery image
 * (select_saved_layout). Started for a result, it hands the text back as "SCAN_RESULT" (what
 * WalletFundTransfer reads for SCAN_AND_PICK); otherwise, and when started with the text already
 * read under "data" (as WalletFundTransfer does after a scan or a gallery pick), it verifies the
 * wallet with ValidateMyPayQR, and WalletQRVerificationAsync opens WalletScanAndPay with the QR
 * and the "comingFrom" extra passed on.
 */
public class QrActivity_WalletTransfer extends AppCompatActivity {

    /**
     * Request code that onRequestPermissionsResult matches to know the answer is for the camera
     * prompt.
     */
    private static final int CAMERA_PERMISSION = 100;
    /**
     * Request code for the image chooser; onActivityResult ignores any other code.
     */
    private static final int SCAN_FROM_GALLERY = 3;

    LinearLayout flashLightLayout, selectSavedLayout, bottomLayout;
    /**
     * Read once in onCreate and handed unchanged to WalletQRVerificationAsync; null when the extra
     * is absent.
     */
    String comingFrom;
    /**
     * Single thread that runs the analyzer; created only on the scanning path, so onDestroy
     * null-checks it.
     */
    private ExecutorService cameraExecutor;
    /**
     * Stays null until the provider future resolves, and always on the "data" path; onQrRead,
     * verifyWallet and onDestroy check it before use.
     */
    private ProcessCameraProvider cameraProvider;
    private ImageAnalysis imageAnalysis;
    /**
     * Mirrors the torch state that bindAnalysis observes; a flash click asks for its negation.
     */
    private boolean flashEnabled = false;
    /**
     * Turned off once a code is read, so frames still queued are dropped and a code is handled
     * once.
     */
    private boolean isScanning = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_qr);
        GoBackButton.getInstance().setActivityForBackButton(this);

        flashLightLayout = findViewById(R.id.flash_light_layout);
        selectSavedLayout = findViewById(R.id.select_saved_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
        // The dashboard shortcuts of the bottom bar have no place inside a transfer.
        bottomLayout.setVisibility(View.GONE);
        flashLightLayout.setVisibility(View.GONE);

        comingFrom = getIntent().getStringExtra("comingFrom");

        // A non-null "data" extra skips the camera and gallery setup entirely, so cameraExecutor
        // and cameraProvider stay null on this path.
        String qrData = getIntent().getStringExtra("data");
        if (qrData != null) {
            // The QR was read before this screen opened; only the verification is left.
            isScanning = false;
            verifyWallet(qrData);
            return;
        }

        // Opens a system chooser for any image; the picked URI comes back through onActivityResult
        // under SCAN_FROM_GALLERY.
        selectSavedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), SCAN_FROM_GALLERY);
            }
        });

        // Created before the camera starts because bindAnalysis hands it to setAnalyzer.
        cameraExecutor = Executors.newSingleThreadExecutor();
        // If permission is already granted the camera starts now; otherwise
        // onRequestPermissionsResult starts it once the user accepts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION) {
            // An empty grantResults array, as when the prompt is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                // The gallery still works without the camera.
                Toast.makeText(this, "Camera permission denied, select a saved QR image", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void startCamera() {
        // The provider arrives asynchronously; the listener runs on the main executor once the
        // future completes.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // CameraX binding must happen on the main thread.
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    cameraProvider = cameraProviderFuture.get();
                    bindAnalysis(cameraProvider);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Binds a QR analyser to the back camera. The flash button is shown only for a camera with a
     * flash unit and toggles the torch from its observed state.
     */
    private void bindAnalysis(@NonNull ProcessCameraProvider cameraProvider) {
        // The future can complete after the screen is closing, so binding is skipped rather than
        // tying the camera to an ending lifecycle.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Clearing earlier bindings keeps a rebind from verifyWallet from stacking a second
        // analysis use case.
        cameraProvider.unbindAll();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
        // With STRATEGY_BLOCK_PRODUCER the camera waits for each ImageProxy to be closed, so every
        // branch of the analyzer must close it or frames stop arriving.
        imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_BLOCK_PRODUCER)
                .build();

        // Limited to QR codes; registering it as a lifecycle observer lets the activity lifecycle
        // close it. Each bind creates a new scanner.
        final BarcodeScanner scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build());
        getLifecycle().addObserver(scanner);

        imageAnalysis.setAnalyzer(cameraExecutor, new ImageAnalysis.Analyzer() {
            @Override
            @OptIn(markerClass = ExperimentalGetImage.class)
            public void analyze(@NonNull final ImageProxy imageProxy) {
                Image mediaImage = imageProxy.getImage();
                // Frames that arrive after a read, or that carry no image, are released at once.
                if (!isScanning || mediaImage == null) {
                    imageProxy.close();
                    return;
                }
                try {
                    // The rotation lets ML Kit read a code whatever the device orientation.
                    InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
                    scanner.process(image)
                            .addOnSuccessListener(barcodes -> {
                                // Only the first barcode is used, and isScanning is checked again
                                // because it may have been cleared while recognition ran.
                                if (!barcodes.isEmpty() && barcodes.get(0).getRawValue() != null && isScanning) {
                                    final String value = barcodes.get(0).getRawValue();
                                    isScanning = false;
                                    // onQrRead unbinds the camera and may finish the activity, so
                                    // it runs on the UI thread.
                                    runOnUiThread(() -> onQrRead(value));
                                }
                                imageProxy.close();
                            })
                            .addOnFailureListener(e -> imageProxy.close());
                } catch (Exception e) {
                    e.printStackTrace();
                    imageProxy.close();
                }
            }
        });

        // Only the analysis use case is bound, with no preview, and the camera follows this
        // activity's lifecycle.
        final Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis);
        if (camera.getCameraInfo().hasFlashUnit()) {
            flashLightLayout.setVisibility(View.VISIBLE);
            flashLightLayout.setOnClickListener(v -> camera.getCameraControl().enableTorch(!flashEnabled));
            // Keeps flashEnabled in step with the real torch, so the click handler always flips
            // the current state.
            camera.getCameraInfo().getTorchState().observe(this, state -> flashEnabled = state != null && state == TorchState.ON);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SCAN_FROM_GALLERY) {
            return;
        }
        // A cancelled pick, or a result without a URI, leads to the "No image selected" toast.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                Uri uri = data.getData();
                // The URI is turned into a file path first, because readQRCodeFromGallery takes a
                // path.
                String path = Utility.getPathFromURI(this, uri);
                String qrData = Utility.readQRCodeFromGallery(path);
                // Nothing decoded: isScanning is left as it was, so the camera keeps scanning.
                if (qrData == null || qrData.isEmpty()) {
                    Toast.makeText(this, "No QR code detected", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared before handing off so a camera frame still in flight cannot trigger a
                // second read.
                isScanning = false;
                onQrRead(qrData);
            } catch (Exception e) {
                // Covers any failure while resolving the path or decoding the image.
                Toast.makeText(this, "Unable to read the selected image", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No image selected", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A caller waiting for a result gets the text back as "SCAN_RESULT"; otherwise the wallet is
     * verified here.
     */
    private void onQrRead(String qrData) {
        // Stops the camera before either handing back a result or starting verification.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        // getCallingActivity is non-null only when this screen was started for a result.
        if (getCallingActivity() != null) {
            Intent result = new Intent();
            result.putExtra("SCAN_RESULT", qrData);
            setResult(RESULT_OK, result);
            finish();
        } else {
            verifyWallet(qrData);
        }
    }

    /**
     * Sends the QR's merchant identifier to ValidateMyPayQR. WalletQRVerificationAsync stores the
     * wallet holder in NewQrActivity's statics, opens WalletScanAndPay on "00" and finishes this
     * screen either way. WalletScanAndPay also reads NewQrActivity.QrMerchantidentifier, set here.
     */
    private void verifyWallet(String qrData) {
        // The request is built and sent only while a network is available.
        if (Utility.isNetworkConnected(this)) {
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(this);
                NewQrActivity.QrMerchantidentifier = Utility.getMerchantID(qrData, getApplicationContext());
                JSONObject request = new JSONObject();
                // The request carries four fields: a new reference id, the device id, the stored
                // customer id and the merchant id just derived from the QR.
                request.put("ReferenceNumber", Utility.generateReferenceId());
                request.put("DeviceID", Utility.getDeviceId(this));
                request.put("CustomerID", databaseHelper.getCustomerId());
                request.put("Merchantidentifier", NewQrActivity.QrMerchantidentifier);
                new WalletQRVerificationAsync(this, request, qrData, comingFrom).execute();
            } catch (Exception e) {
                // The error is only logged; the camera stays unbound after onQrRead, so the
                // gallery button is the remaining way to retry.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            // Offline on the camera path: isScanning is reset and the analyzer is rebound, so the
            // user can scan again. On the "data" path only the toast shows.
            if (cameraProvider != null) {
                isScanning = true;
                bindAnalysis(cameraProvider);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so a caller waiting for one receives RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onResume() {
        // Repeats onCreate's registration each time this screen comes back to the foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frames still queued on the executor see isScanning false and are closed without
        // recognition; shutdown accepts no new tasks.
        isScanning = false;
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
    }
}
