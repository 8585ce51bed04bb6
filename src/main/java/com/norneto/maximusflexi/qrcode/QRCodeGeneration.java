/*
 * Shows a QR code for the customer's account and lets the user save it to the gallery or share it;
 * a second button asks FetchBHIMQRAsync for another QR. onCreate binds the views, reads the
 * "QRValue" intent extra, then starts FetchAccountNumberMainDashBoardAsync to fill the account
 * spinner. The self QR button encodes qrValue on a worker thread and posts the bitmap back to the
 * UI thread. Saving captures the whole qrLayout as a JPEG through MediaStore and leaves its Uri in
 * savedUri, which sharing reads straight after. shareRequested records whether a save is meant for
 * sharing, so a permission result can replay the right action.
 */
package com.norneto.maximusflexi.qrcode;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.FetchAccountNumberMainDashBoardAsync;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.FetchBHIMQRAsync;
import com.norneto.maximusflexi.backgroundservice.FetchQRCardNumberAsync;
import com.norneto.maximusflexi.backgroundservice.RemitterAddAccountDetailsAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.Utility;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity class to generate QR Code based on selected account
 */

public class QRCodeGeneration extends AppCompatActivity {

    /**
     * Container captured as the saved or shared image, so labels inside it appear in the file
     * along with the code.
     */
    LinearLayout qrLayout;
    ImageView qrImageView, shareQrView, saveQrView, shareBhimQrView, saveBhimQrView, homeView, backView;
    /**
     * qrValue is the text generateQRCode encodes; it comes from the "QRValue" extra and is set to
     * null on each account change after the first. originalQrValue keeps the extra as received.
     */
    String qrValue, originalQrValue;
    Button selfQrButton, bhimQrButton;
    TextView labelView, currentTypeView;
    LinearLayout selfLayout, bhimLayout;
    ProgressDialog progressDialog;
    Bitmap qrBitmap;
    /**
     * Set by generateQRCode to the shorter side of the display; the encode call itself passes 400
     * by 400.
     */
    int qrSize;
    /**
     * Request codes that onRequestPermissionsResult handles alongside code 0.
     */
    public final static int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 111;
    public final static int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_33 = 112;
    /**
     * True when a share started the save, so saveQRCode holds back its success toast and a
     * permission result replays a share instead of a plain save.
     */
    boolean shareRequested = false;
    /**
     * Timestamps from elapsedRealtime for the 2-second click guard, kept apart so a tap on one
     * button does not block the other.
     */
    private long mLastClickTime = 0;
    private long mLastBhimClickTime = 0;
    private ArrayList<SelectAccount> accountList = new ArrayList<>();
    Spinner accountSpinner;
    /**
     * The spinner delivers a selection callback for its initial item, not a user choice; that
     * first callback only sets this flag.
     */
    private boolean isSpinnerInitialized = false;
    private boolean isCurrentType = false;

    /**
     * Uri of the last image saveQRCode wrote, or null if the latest save failed after shareQRCode
     * reset it.
     */
    Uri savedUri;

    private void eventHandling() {
        shareQrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRequested = true;
                shareQRCode();
            }
        });
        saveQrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareRequested = false;
                saveQRCode();
            }
        });
        selfQrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap at 5000 ms followed by one at 6500 ms gives 1500 < 2000, so the
                // second is dropped; a tap at 7100 ms gives 2100 and goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                generateQRCode();
            }
        });
        bhimQrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastBhimClickTime < 2000) {
                    return;
                }
                mLastBhimClickTime = SystemClock.elapsedRealtime();
                // The self QR image is hidden first; FetchBHIMQRAsync gets the image view, both
                // layouts and the label so it can show its own result in them.
                qrImageView.setVisibility(View.INVISIBLE);

                JSONObject jsonObject = new JSONObject();
                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(QRCodeGeneration.this);
                    // Uses the first stored account number, not the spinner selection.
                    jsonObject.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    jsonObject.put("BankCode", "1050");
                    jsonObject.put("CustomerID", "000000");
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("BRANCH", "");
                    jsonObject.put("CustomerName", Utility.getName(QRCodeGeneration.this));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new FetchBHIMQRAsync(QRCodeGeneration.this, qrImageView, saveBhimQrView, shareBhimQrView, bhimLayout, selfLayout, labelView, jsonObject).execute();
            }
        });
        //set on item selected listener for spinner
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real user change drops the old bitmap and value so the previous account's QR
                // is not shown or saved, then asks for the new account's details.
                if (isSpinnerInitialized) {
                    qrBitmap = null;
                    qrValue = null;
                    qrImageView.setImageDrawable(null);
                    getRemitterAddAccountDetails();
                } else {
                    isSpinnerInitialized = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here stops the back button from returning to this screen.
                startActivity(new Intent(QRCodeGeneration.this, MainDashBoard.class));
                finish();
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Switches the screen to the self QR view, then encodes qrValue off the main thread under a
     * blocking progress dialog.
     */
    private void generateQRCode() {
        labelView.setText("Self QR");
        qrImageView.setVisibility(View.VISIBLE);
        selfLayout.setVisibility(View.VISIBLE);
        bhimLayout.setVisibility(View.GONE);
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;

        // Example: a 1080 by 2340 portrait display gives qrSize 1080.
        if (width < height) {
            qrSize = width;
        } else {
            qrSize = height;
        }
        try {

            // Not cancelable, so the user cannot interact until the worker posts back and
            // dismisses it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    BarcodeEncoder encoder = new BarcodeEncoder();
                    try {
                        qrBitmap = encoder.encodeBitmap(qrValue, BarcodeFormat.QR_CODE, 400, 400);
                        Log.d("QRCODE", "QR Code generated successfully");
                    } catch (WriterException | RuntimeException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(QRCodeGeneration.this, "Failed to generate QR Code", Toast.LENGTH_SHORT).show());
                    }

                    // View updates must run on the main thread; the dialog is dismissed whether or
                    // not encoding succeeded.
                    runOnUiThread(() -> {
                        qrImageView.setImageBitmap(qrBitmap);
                        Object selectedItem = accountSpinner.getSelectedItem();
                        if (selectedItem != null) {
                            // The label shows the selected spinner item's toString.
                            currentTypeView.setText(selectedItem.toString());
                        }
                        progressDialog.dismiss();
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the account-list request; most flags are sent as the strings "true" and "false", but
     * IsDashBoardAcc is a JSON boolean.
     */
    private void getAccounts() {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerID", databaseHelper.getCustomerId());
            jsonObject.put("UserID", databaseHelper.getUserId());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID", Utility.getDeviceId(QRCodeGeneration.this));
            jsonObject.put("IsFundTrasfer", "false");
            jsonObject.put("IsManageAccount", "false");
            jsonObject.put("IsBLQ", "true");
            jsonObject.put("IsMini", "false");
            jsonObject.put("IsPayment", "false");
            jsonObject.put("IsCreditCard", "false");
            jsonObject.put("IsCardless", "false");
            jsonObject.put("IsDashBoardAcc", true);
            jsonObject.put("qrCode", "true");
            // The task fills accountSpinner; the first selection that follows is the one the
            // listener ignores.
            new FetchAccountNumberMainDashBoardAsync(accountSpinner, QRCodeGeneration.this, jsonObject).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds every view before eventHandling, because the listeners reference these fields.
     */
    private void init() {
        qrLayout = findViewById(R.id.liniear1);
        qrImageView = findViewById(R.id.iv_qr_code);
        saveQrView = findViewById(R.id.iv_save_qr);
        shareQrView = findViewById(R.id.iv_share_qr);
        selfQrButton = findViewById(R.id.btn_self_qr);
        bhimQrButton = findViewById(R.id.btn_bhim_qr);
        shareBhimQrView = findViewById(R.id.iv_share_qr_bhim);
        saveBhimQrView = findViewById(R.id.iv_save_qr_bhim);
        bhimLayout = findViewById(R.id.ll_bhim);
        selfLayout = findViewById(R.id.ll_self);
        labelView = findViewById(R.id.tv_lable);
        currentTypeView = findViewById(R.id.tv_currentType);
        accountSpinner = findViewById(R.id.account_spinner);
        homeView = findViewById(R.id.iv_main_home);
        backView = findViewById(R.id.iv_main_go_back);
        try {
            // getStringExtra returns null when the extra is absent, so qrValue can be null without
            // reaching the catch.
            qrValue = getIntent().getStringExtra("QRValue");
            originalQrValue = qrValue;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error occurred while generating qr code", Toast.LENGTH_LONG).show();
            finish();
        }
        eventHandling();
    }

    /**
     * Captures qrLayout as shown and writes it as a JPEG under DCIM/QR Wallet through the content
     * resolver. On success it sets savedUri; every failure path shows a toast.
     */
    private void saveQRCode() {
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            // The display name comes from the first stored account number, so every save uses the
            // same name.
            String accountNumber = databaseHelper.getAccountNumber().get(0);

            // The drawing cache is turned on only for the capture and then turned off again.
            qrLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(qrLayout.getDrawingCache());
            qrLayout.setDrawingCacheEnabled(false);

            if (bitmap == null) {
                Toast.makeText(this, "Failed to capture QR code", Toast.LENGTH_SHORT).show();
                return;
            }

            String fileName = accountNumber + ".jpg";

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH and IS_PENDING are scoped-storage MediaStore columns.
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/QR Wallet");
            // A pending entry stays hidden from other apps until IS_PENDING is set back to 0 after
            // the write.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);

            Uri uri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (uri != null) {
                // try-with-resources closes the stream even if compress throws; the outer catch
                // then reports the message.
                try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                    if (outputStream == null) {
                        throw new Exception("Failed to open output stream");
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                }

                values.clear();
                // Clearing IS_PENDING publishes the finished image.
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                getContentResolver().update(uri, values, null, null);

                // Store URI for sharing
                savedUri = uri;

                // Only show save success message if not sharing
                if (!shareRequested) {
                    Toast.makeText(this, "QR code saved successfully to DCIM/QR Wallet",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "Failed to create media store entry",
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to save QR code: " + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves a fresh image on every share. If that save fails, savedUri stays null and nothing is
     * shared.
     */
    private void shareQRCode() {
        try {
                // Reset first so a Uri from an earlier save is never shared when this save fails.
                savedUri = null;
                saveQRCode();
            // Share only if a saved image URI is available
            if (savedUri != null) {

                if (savedUri == null) {
                    Toast.makeText(this, "Failed to save QR code for sharing",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the MediaStore Uri.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "QR Code");
                shareIntent.putExtra(Intent.EXTRA_STREAM, savedUri);
                startActivity(Intent.createChooser(shareIntent, "Share QR Code"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error sharing QR code: " + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a card-number request from the spinner's selected SelectAccount and the given
     * customer name, then starts FetchQRCardNumberAsync. The task starts even if building the JSON
     * failed.
     */
    public void getQrData(String customerName) {
        JSONObject jsonObject = new JSONObject();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(QRCodeGeneration.this);
            // The cast expects the spinner's items to be SelectAccount objects.
            SelectAccount selectedAccount = (SelectAccount) accountSpinner.getSelectedItem();
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("MobileNumber", selectedAccount.getMobileNumber());
            jsonObject.put("AccountNumber", selectedAccount.getAccountNumber());
            jsonObject.put("CustomerName", customerName);
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new FetchQRCardNumberAsync(this, jsonObject).execute();
    }

    /**
     * Called on each account change after the first. It sends the selected item's text as the
     * account number to RemitterAddAccountDetailsAsync, tagged "QR_CODE_GENERATION".
     */
    public void getRemitterAddAccountDetails() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Without a network connection only a toast is shown, and the image stays cleared.
            if (Utility.isNetworkConnected(this)) {
                // If nothing is selected, getSelectedItem returns null; the exception lands in the
                // empty catch and nothing further happens.
                String selectedAccount = accountSpinner.getSelectedItem().toString();
                DatabaseHelper databaseHelper = new DatabaseHelper(this);
                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("REMITTERNAME", Utility.getName(this));
                jsonObject.put("AccountNumber", selectedAccount);
                jsonObject.put("BenificiaryAccountNumber", "");
                new RemitterAddAccountDetailsAsync(this, jsonObject, selectedAccount, "", "", "", "QR_CODE_GENERATION", "", "", "").execute();
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init looks up views.
        setContentView(R.layout.activity_qrcode_generation);
        init();
        try {
            // Runs after init so the spinner and its listener exist when the task fills it.
            getAccounts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // A new intent replaces both values and regenerates right away, whereas onCreate waits
            // for the self QR button.
            qrValue = intent.getStringExtra("QRValue");
            originalQrValue = qrValue;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error occurred while generating qr code", Toast.LENGTH_LONG).show();
            finish();
        }
        generateQRCode();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 0:

                // Code 0 replays the action the user chose, a share or a plain save.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Permission granted
                    if (shareRequested) {
                        shareQRCode();
                    } else {
                        saveQRCode();
                    }

                } else {

                    // Permission denied
                    Toast.makeText(this,
                            "Need storage permission to store and share QR code",
                            Toast.LENGTH_SHORT).show();
                }

                break;
            // These two codes do nothing here and go on to the grant check below.
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_33:
                break;
            default:
                // Any other code returns without touching storage.
                return;
        }

        // Reached after code 0, 111 or 112; when granted, Utility.saveImage is also given
        // qrLayout.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utility.saveImage(qrLayout, this);
        } else {
            Toast.makeText(this, "Need storage permission to store and share QR code", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one pixel per matrix module, black where the module is set and white elsewhere,
     * walking column by column. Example: a 25 by 25 matrix gives a 25 by 25 bitmap. RGB_565 has no
     * alpha channel.
     */
    public Bitmap toBitmap(BitMatrix matrix) {
        int height = matrix.getHeight();
        int width = matrix.getWidth();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bmp.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bmp;
    }

    @Override
    protected void onResume() {
        // Registered on every resume, before super, so the GoBackButton singleton points at this
        // instance each time it comes to the foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
