/*
 * Scans payment QR codes, either live from the back camera or from an image the user picks, and
 * sends each decoded value to a wallet or a merchant verification request. CameraX binds a 16:9
 * preview and a 1280x720 analysis stream, and ML Kit reads the frames on a single background
 * thread. The first new value stops scanning, unbinds the camera and, on the UI thread, chooses
 * the request from characters 6 to 7 of the merchant identifier that Utility extracts. The
 * isScanning flag and lastScannedResult are shared by the analysis thread, the ML Kit callbacks
 * and the UI. When there is no network, the verification methods reset them and rebind the camera.
 * The comingFrom extra decides where back, home and the back icon lead, and whether the bottom bar
 * is shown.
 */
package com.norneto.maximusflexi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norneto.maximusflexi.backgroundservice.NqrcVerificationAsync;
import com.norneto.maximusflexi.backgroundservice.WalletQRVerificationAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.yalantis.ucrop.util.FileUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class NewQrActivity extends AppCompatActivity {
    /**
     * Request code that requestPermission uses for the storage read request.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    PreviewView previewView;
    LinearLayout flashLightLayout, selectSavedLayout, bottomLayout;
    ImageView homeIcon, goBackIcon;
    String comingFrom;
    private ExecutorService cameraExecutor;
    private ProcessCameraProvider cameraProvider;
    private ImageAnalysis imageAnalysis;
    private OrientationEventListener orientationEventListener;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Mirrors the camera's real torch state through the observer in bindPreview, not the last
     * click, so the flash button always toggles from what the hardware reports.
     */
    private boolean flashEnabled = false;
    /**
     * Gate read by the analyzer on the camera thread and written from ML Kit callbacks and the UI
     * thread. False drops every incoming frame unread.
     */
    private boolean isScanning = true;
    /**
     * -1 matches no Surface rotation constant, so the first orientation callback always pushes a
     * rotation to imageAnalysis.
     */
    private int lastRotation = -1;
    private boolean isTorchOn = false;
    String isWalletMerchant = "false";
    private String cameraId = CAMERA_BACK;
    /**
     * Set to 1 once a verification request starts being built, and set back to 0 when building it
     * throws.
     */
    int verificationState = 0;
    private String lastScannedResult = null;  // Track last scanned QR to avoid duplicates
    public final static String CAMERA_BACK = "0";
    /**
     * Static, so these values outlive this activity instance and are shared by all of them.
     * wallet_Verification writes QrMerchantidentifier.
     */
    public static String QrWalletMobileNumber, QrWalletAccountNumber, QrWalletHolderName, walletId, QrMerchantidentifier;
    public static int REQUEST_CODE_MPIN = 1112;
    public static int REQUEST_CODE_SCAN_QR = 5555;
    public static int SCAN_AND_PICK = 2, SCAN_FROM_GALLERY = 3;
    public static int REQUEST_RESULT_CODE = 101;
    private ActivityResultLauncher<String> pickPhotoLauncher;
    /**
     * A login caller (any letter case) goes back to ApplicationLogin; any other or missing caller
     * goes to MainDashBoard. finish() keeps the scanner off the back stack.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Intent intent;
            if (comingFrom != null) {
                if (comingFrom.equalsIgnoreCase("login")) {
                    intent = new Intent(NewQrActivity.this, ApplicationLogin.class);
                } else {
                    intent = new Intent(NewQrActivity.this, MainDashBoard.class);
                }
            } else {
                intent = new Intent(NewQrActivity.this, MainDashBoard.class);
            }
            startActivity(intent);
            finish();
        }
    };

    /**
     * Must run on the main thread, as the provider future's listener arranges. The verification
     * methods call it again to restart scanning after a failed start.
     */
    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        // The provider future can complete after the user has left. Binding is skipped then, and
        // frame handling is switched off.
        if (isDestroyed() || isFinishing()) {
            isScanning = false;
            return;
        }

        // Clears use cases from any earlier bind, so a rebind from the offline path does not stack
        // a second preview and analysis.
        cameraProvider.unbindAll();
        Preview preview = new Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        // With STRATEGY_BLOCK_PRODUCER the camera hands out no new frame until the current
        // ImageProxy is closed. Every path below must close it, or the stream stalls.
        imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(1280, 720))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_BLOCK_PRODUCER)
                .build();

        // Dynamic rotation based on device orientation. A rebind replaces the earlier listener.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Maps the sensor angle to a display rotation. For example, 90 degrees falls in
                // 45-134 and gives ROTATION_270, 180 gives ROTATION_180, and 0-44, 315-359 or the
                // unknown value -1 give ROTATION_0.
                int rotation = Surface.ROTATION_0;
                if (orientation >= 45 && orientation <= 134) {
                    rotation = Surface.ROTATION_270;
                } else if (orientation >= 135 && orientation <= 224) {
                    rotation = Surface.ROTATION_180;
                } else if (orientation >= 225 && orientation <= 314) {
                    rotation = Surface.ROTATION_90;
                }
                // Pushes a rotation only when the bucket changes, so small tilts within one range
                // do not reconfigure the analysis use case.
                if (rotation != lastRotation) {
                    lastRotation = rotation;
                    imageAnalysis.setTargetRotation(rotation);
                }
            }
        };
        orientationEventListener.enable();

        // Barcode scanner with QR_CODE focus
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build();
        // A new scanner client is built on each bind and added as a lifecycle observer, so it is
        // closed when the activity is destroyed.
        BarcodeScanner scanner = BarcodeScanning.getClient(options);
        getLifecycle().addObserver(scanner);

        // Runs on the single-thread cameraExecutor, so frames are analyzed one at a time in order.
        imageAnalysis.setAnalyzer(cameraExecutor, new ImageAnalysis.Analyzer() {
            @Override
            @OptIn(markerClass = ExperimentalGetImage.class)
            public void analyze(@NonNull ImageProxy imageProxy) {
                // Closing the frame is what lets the blocked producer deliver the next one while
                // scanning is paused.
                if (!isScanning) {
                    imageProxy.close();
                    return;
                }

                Image mediaImage = imageProxy.getImage();
                if (mediaImage != null) {
                    try {
                        // Passing the frame's rotation lets ML Kit read a QR code held at any
                        // device angle.
                        InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
                        // From here on, scanBarcodes' listeners own closing the proxy. The catch
                        // below closes it only when building or submitting the image throws.
                        scanBarcodes(image, imageProxy, scanner);
                    } catch (Exception e) {
                        Log.e("QRScan", "Image processing error: " + e.getMessage() + ", ImageInfo: " + imageProxy.getImageInfo());
                        imageProxy.close();
                    }
                } else {
                    Log.w("QRScan", "Null mediaImage, ImageInfo: " + imageProxy.getImageInfo());
                    imageProxy.close();
                }
            }
        });

        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        // Ties the camera to this activity's lifecycle, so it starts and stops with it.
        Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview);

        // The flash button is shown and wired only on cameras with a flash unit. Otherwise it
        // keeps its layout visibility.
        if (camera.getCameraInfo().hasFlashUnit()) {
            flashLightLayout.setVisibility(View.VISIBLE);
            flashLightLayout.setOnClickListener(v -> {
                // Requests the opposite of the observed state. flashEnabled then changes when the
                // camera reports the new torch state.
                camera.getCameraControl().enableTorch(!flashEnabled);
            });

            camera.getCameraInfo().getTorchState().observe(this, state -> {
                // A null state counts as off.
                flashEnabled = (state != null && state == TorchState.ON);
            });
        }
    }

    private boolean checkPermissionNew() {
        // On R and above only the camera permission is checked: the dialog below cannot grant
        // all-files access, and the picker needs no storage permission there. Below R, all three
        // permissions must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Called from onResume, so a missing permission brings the dialog back on each resume.
            return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        } else {
            int writeStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
            return writeStoragePermission == PackageManager.PERMISSION_GRANTED &&
                    readStoragePermission == PackageManager.PERMISSION_GRANTED &&
                    cameraPermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Turns a picked content URI into a file path. An external-storage document
     * "primary:DCIM/qr.png" becomes the external storage root plus "/DCIM/qr.png". A media
     * document "image:42" is looked up by _id 42. A plain content URI is queried directly.
     */
    @SuppressLint("NewApi")
    public static String getPathFromURI(Activity activity, Uri uri) {
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];

                // Only the primary volume is mapped. Any other volume falls through to the null
                // return.
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                // Media documents are looked up only in the images table, by the numeric part
                // after the colon.
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                String selection = "_id=?";
                String[] selectionArgs = new String[]{
                        split[1]
                };
                return FileUtils.getDataColumn(activity, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return FileUtils.getDataColumn(activity, uri, null, null);
        }
        // Reached for non-content schemes, unhandled document providers and non-primary volumes.
        return null;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Below and at API level S, READ_EXTERNAL_STORAGE must be granted. Above S, the method always
     * reports true.
     */
    private boolean isPermissionGranted() {
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Decodes a downscaled bitmap from a file path and returns the raw value of the first QR code
     * found, or null. Failures show a toast and return null instead of throwing.
     */
    public static String readQRCodeFromGallery(String imagePath, Context context) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size, without allocating pixels, so that the
            // sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // Utility.calculateInSampleSize chooses the subsampling factor from the bounds and a
            // 512 by 512 target. This keeps large photos small in memory.
            options.inSampleSize = Utility.calculateInSampleSize(options, 512, 512);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

            // decodeFile returns null for a missing or unreadable file, and also for a null path
            // from getPathFromURI.
            if (bitmap == null) {
                Toast.makeText(context, "Invalid QR code image", Toast.LENGTH_SHORT).show();
                return null;
            }

            BarcodeScanner scanner = BarcodeScanning.getClient(
                    new BarcodeScannerOptions.Builder()
                            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                            .build()
            );
            InputImage image = InputImage.fromBitmap(bitmap, 0);
            // A single-element array so the listener lambda can write the decoded value back to
            // this method. That listener runs on the thread that completes the scan, because the
            // main thread, which this method blocks below, would only run it after the return.
            final String[] result = {null};
            scanner.process(image)
                    .addOnSuccessListener(Runnable::run, barcodes -> {
                        if (!barcodes.isEmpty()) {
                            result[0] = barcodes.get(0).getRawValue();
                        }
                    })
                    .addOnFailureListener(e -> {
                        Toast.makeText(context, "Failed to read QR code: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    })
                    .addOnCompleteListener(task -> {
                        // Frees the bitmap's pixels once the scan finishes, whether it succeeds or
                        // fails.
                        bitmap.recycle();
                    });
            try {
                // The method returns whatever result holds after 500 ms. A scan that completes
                // later leaves the return value null.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return result[0];
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error processing image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Asks for storage read access only on API level S and above.
     */
    private void requestPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Handles one camera frame's ML Kit result. Each success or failure path closes imageProxy,
     * and a new value stops the camera before verification starts.
     */
    private void scanBarcodes(InputImage image, ImageProxy imageProxy, BarcodeScanner scanner) {
        scanner.process(image)
                .addOnSuccessListener(barcodes -> {
                    // An empty result only logs. The proxy is closed at the end, and the next
                    // frame is scanned.
                    if (barcodes.isEmpty()) {
                        Log.w("QRScan", "No barcodes detected. Image size: " + image.getWidth() + "x" + image.getHeight() +
                                ", Rotation: " + imageProxy.getImageInfo().getRotationDegrees() +
                                ", ImageInfo: " + imageProxy.getImageInfo());
                    } else {
                        // Only the first detected barcode is handled
                        for (Barcode barcode : barcodes) {
                            String value = barcode.getRawValue();
                            if (value == null) {
                                Log.w("QRScan", "Null barcode value");
                                imageProxy.close();
                                break;
                            }
                            // Avoid duplicate scans
                            if (value.equals(lastScannedResult)) {
                                Log.d("QRScan", "Duplicate scan ignored: " + value);
                                imageProxy.close();
                                break;
                            }
                            Log.d("Barcode", "Value: " + barcode.getRawValue());
                            // Stops in this order: the flag drops frames already queued, clearing
                            // the analyzer stops new callbacks, and unbinding releases the camera
                            // and preview.
                            isScanning = false;
                            if (imageAnalysis != null) {
                                imageAnalysis.clearAnalyzer();
                            }
                            if (cameraProvider != null) {
                                cameraProvider.unbindAll();
                            }
                            // The result is routed on the UI thread because the verification
                            // methods show toasts, start async tasks and may rebind the camera.
                            runOnUiThread(() -> {
                                lastScannedResult = value; // Track last scanned result
                                String merchantIdentifier = Utility.getMerchantID(value, getApplicationContext());
                                if (merchantIdentifier != null && merchantIdentifier.length() >= 8) {
                                    // Characters at index 6 and 7 decide the route. For
                                    // "ABCDEF99X", substring(6, 8) is "99", which gives a wallet
                                    // check. For "ABCDEF12", it gives the merchant check.
                                    isWalletMerchant = merchantIdentifier.substring(6, 8).equalsIgnoreCase("99") ? "true" : "false";
                                    if (isWalletMerchant.equalsIgnoreCase("true")) {
                                        wallet_Verification(value);
                                    } else {
                                        nqrc_Verification(value);
                                    }
                                } else {
                                    Log.e("ScanningListener", "Merchant ID is null or too short");
                                    // Scanning stays off and the camera stays unbound, so the
                                    // preview remains stopped.
                                    isScanning = false;
                                }
                            });
                            break;
                        }
                    }
                    // Closing the proxy lets the next frame in.
                    imageProxy.close();
                })
                .addOnFailureListener(e -> {
                    Log.e("Barcode", "Scanning failed: " + e.getMessage() + ", Image size: " + image.getWidth() + "x" + image.getHeight() +
                            ", ImageInfo: " + imageProxy.getImageInfo());
                    // A failed scan releases the frame, so the stream goes on.
                    imageProxy.close();
                });
    }

    /**
     * Scans an image picked through the photo picker, using the same merchant-identifier routing
     * as the camera path. The ML Kit listeners run on the main thread, so toasts and verification
     * calls are made there.
     */
    private void scanFromGallery(Uri imageUri) {
        try {
            // fromFilePath throws IOException if the URI cannot be opened. The outer catch handles
            // it.
            InputImage image = InputImage.fromFilePath(this, imageUri);
            BarcodeScanner scanner = BarcodeScanning.getClient(
                    new BarcodeScannerOptions.Builder()
                            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                            .build()
            );
            scanner.process(image)
                    .addOnSuccessListener(barcodes -> {
                        if (barcodes.isEmpty()) {
                            Log.w("GalleryScan", "No barcodes detected. Image size: " + image.getWidth() + "x" + image.getHeight());
                            Toast.makeText(this, "No QR code detected", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the first barcode is considered: a valid merchant id returns,
                            // and anything else breaks out of the loop.
                            for (Barcode barcode : barcodes) {
                                Log.d("Barcode", "Gallery Value: " + barcode.getRawValue());
                                String value = barcode.getRawValue();
                                String merchantIdentifier = Utility.getMerchantID(value, getApplicationContext());
                                if (merchantIdentifier != null && merchantIdentifier.length() >= 8) {
                                    isWalletMerchant = merchantIdentifier.substring(6, 8).equalsIgnoreCase("99") ? "true" : "false";
                                    if (isWalletMerchant.equalsIgnoreCase("true")) {
                                        wallet_Verification(value);
                                    } else {
                                        nqrc_Verification(value);
                                    }
                                    // A handled barcode returns early, leaving isScanning
                                    // unchanged. The empty, too-short and failure outcomes set it
                                    // to true, so the camera goes on scanning.
                                    return;
                                } else {
                                    Log.e("ScanningListener", "Merchant ID is null or too short");
                                }
                                break;
                            }
                        }
                        isScanning = true;
                    })
                    .addOnFailureListener(e -> {
                        Log.e("GalleryScan", "Gallery scan failed: " + e.getMessage());
                        Toast.makeText(this, "Gallery scan failed", Toast.LENGTH_SHORT).show();
                        isScanning = true;
                    });
        } catch (Exception e) {
            Log.e("GalleryScan", "Error processing image: " + e.getMessage());
            Toast.makeText(this, "Error processing image", Toast.LENGTH_SHORT).show();
            isScanning = true;
        }
    }

    /**
     * Requests camera and both storage permissions in one system dialog, with its own request code
     * 333.
     */
    private void showPermissionDialog() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                },
                333
        );
    }

    /**
     * Launches the scanner without a comingFrom extra, so navigation falls back to MainDashBoard.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewQrActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds a merchant QR verification request from stored customer data and the scanned value,
     * and hands it to NqrcVerificationAsync along with the raw value and comingFrom.
     */
    public void nqrc_Verification(String qrValue) {
        Log.d("DevTag", "nqrc_Verification");
        if (Utility.isNetworkConnected(this)) {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            JSONObject jsonObject_request = new JSONObject();
            try {
                // Set before the request is built, so the catch below can return it to 0 if any
                // step throws.
                verificationState = 1;
                String merchantIdentifier = Utility.getMerchantID(qrValue, getApplicationContext());
                jsonObject_request.put("CustomerID", databaseHelper.getCustomerId());
                jsonObject_request.put("MobileNumber", databaseHelper.getPhoneNumber());
                jsonObject_request.put("TXNAMT", "");
                jsonObject_request.put("Remark", "QR Code Verification");
                jsonObject_request.put("DeviceID", Utility.getDeviceId(this));
                jsonObject_request.put("AcquirerBankID", "");
                jsonObject_request.put("REMITTERNAME", Utility.getName(this));
                jsonObject_request.put("BENIFICIARYACC", "");
                jsonObject_request.put("Merchantidentifier", merchantIdentifier);
                jsonObject_request.put("BeneficiaryBankCode", "");
                jsonObject_request.put("ReferenceNumber", Utility.generateReferenceId());
                // Uses the first stored account as the remitter account. An empty list throws, and
                // the catch handles it.
                jsonObject_request.put("REMITTERACC", databaseHelper.getAccountNumber().get(0));
                jsonObject_request.put("IsAccountFT", "false");
                jsonObject_request.put("IsMobileFT", "true");
                jsonObject_request.put("IsMerchant", "true");
                jsonObject_request.put("BankCode", "1020");
                jsonObject_request.put("BENIFICIARYNAME", "");
                jsonObject_request.put("IsAccountVerification", "false");
                jsonObject_request.put("IsQRCodeVerification", "true");
                System.out.println("print request==" + jsonObject_request);
                // The request is posted by the async task. The activity is passed in, along with
                // the raw QR value and comingFrom.
                new NqrcVerificationAsync(this, jsonObject_request, qrValue, comingFrom).execute();
            } catch (Exception e) {
                e.printStackTrace();
                verificationState = 0;
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            // Offline: the duplicate guard is cleared and the camera is rebound, so the same code
            // can be scanned again once the network is back. Without a camera provider, only the
            // toast is shown.
            if (cameraProvider != null) {
                lastScannedResult = null;
                isScanning = true;
                bindPreview(cameraProvider);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("DevTag", "Onactivity result");
        if (requestCode == REQUEST_CODE_SCAN_QR || requestCode == SCAN_AND_PICK || requestCode == SCAN_FROM_GALLERY) {
            if (resultCode == RESULT_OK) {
                if (requestCode == SCAN_AND_PICK) {
                    data.getStringExtra("SCAN_RESULT");

                } else if (requestCode == SCAN_FROM_GALLERY) {
                    try {
                        // Path, then bitmap, then QR value, then routing by merchant id. A null or
                        // short merchant id makes substring throw, and the catch stops the flow
                        // without verifying anything.
                        String value = readQRCodeFromGallery(getPathFromURI(this, data.getData()), this);
                        String merchantIdentifier = Utility.getMerchantID(value, getApplicationContext());
                        isWalletMerchant = merchantIdentifier.substring(6, 8).equalsIgnoreCase("99") ? "true" : "false";
                        if (isWalletMerchant.equalsIgnoreCase("true")) {
                            wallet_Verification(value);
                        } else {
                            nqrc_Verification(value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                Toast.makeText(this, "Operation cancelled", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isPermissionGranted()) {
            requestPermission();
        }
        // Registered with this lifecycle, so the callback is active only while the activity is at
        // least started.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        setContentView(R.layout.activity_scan_qractivity);
        previewView = findViewById(R.id.new_qr_surface);
        flashLightLayout = findViewById(R.id.flash_light_layout);
        flashLightLayout = findViewById(R.id.flash_light_layout);
        selectSavedLayout = findViewById(R.id.select_saved_layout);
        homeIcon = findViewById(R.id.iv_main_home);
        goBackIcon = findViewById(R.id.iv_main_go_back);
        bottomLayout = findViewById(R.id.bottom_layout);
        Utility.bottomSheetWork(this);
        try {
            comingFrom = getIntent().getStringExtra("comingFrom");
            // Without the extra, comingFrom is null and equalsIgnoreCase throws. The catch leaves
            // bottomLayout with its layout-defined visibility.
            if (comingFrom.equalsIgnoreCase("login")) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset state for new scan
        isScanning = true;
        lastScannedResult = null;
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraExecutor = Executors.newSingleThreadExecutor();
        // The listener runs on the main executor because bindPreview binds use cases and touches
        // views.
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    cameraProvider = cameraProviderFuture.get();
                    bindPreview(cameraProvider);
                } catch (Exception e) {
                    // If the provider cannot be obtained, frame handling stays off.
                    isScanning = false;
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(this));
        // Same destination rule as the back callback.
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {
                Intent intent;
                if (comingFrom != null) {
                    if (comingFrom.equalsIgnoreCase("login")) {
                        intent = new Intent(NewQrActivity.this, ApplicationLogin.class);
                    } else {
                        intent = new Intent(NewQrActivity.this, MainDashBoard.class);
                    }
                } else {
                    intent = new Intent(NewQrActivity.this, MainDashBoard.class);
                }
                startActivity(intent);
                finish();
            }
        });
        // Same destination rule as the back callback.
        goBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {
                Intent intent;
                if (comingFrom != null) {
                    if (comingFrom.equalsIgnoreCase("login")) {
                        intent = new Intent(NewQrActivity.this, ApplicationLogin.class);
                    } else {
                        intent = new Intent(NewQrActivity.this, MainDashBoard.class);
                    }
                } else {
                    intent = new Intent(NewQrActivity.this, MainDashBoard.class);
                }
                startActivity(intent);
                finish();
            }
        });
        selectSavedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhoto();
            }
        });
        // A null URI means the user closed the picker without choosing an image.
        pickPhotoLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                scanFromGallery(uri);
            } else {
                Toast.makeText(this, "No image selected", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera and the orientation sensor and stops the analysis thread. Frames
        // already queued then see isScanning false.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
        isScanning = false; // Reset scanning state
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!checkPermissionNew()) {
            showPermissionDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Opens the system content picker filtered to images. The result arrives in the callback
     * registered in onCreate.
     */
    private void pickPhoto() {
        try {
            pickPhotoLauncher.launch("image/*");
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the shorter wallet verification request and hands it to WalletQRVerificationAsync. It
     * follows the same offline handling as nqrc_Verification.
     */
    public void wallet_Verification(String qrValue) {
        if (Utility.isNetworkConnected(this)) {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            JSONObject jsonObject_request = new JSONObject();
            try {
                verificationState = 1;
                // Kept in the static field, so the merchant id stays readable after this method
                // returns.
                QrMerchantidentifier = Utility.getMerchantID(qrValue, getApplicationContext());
                jsonObject_request.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject_request.put("DeviceID", Utility.getDeviceId(this));
                jsonObject_request.put("CustomerID", databaseHelper.getCustomerId());
                jsonObject_request.put("Merchantidentifier", QrMerchantidentifier);
                new WalletQRVerificationAsync(this, jsonObject_request, qrValue, comingFrom).execute();
            } catch (Exception e) {
                e.printStackTrace();
                verificationState = 0;
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            // Offline: the duplicate guard is cleared and the camera is rebound, so the same code
            // can be scanned again.
            if (cameraProvider != null) {
                lastScannedResult = null;
                isScanning = true;
                bindPreview(cameraProvider);
            }
        }
    }
}
