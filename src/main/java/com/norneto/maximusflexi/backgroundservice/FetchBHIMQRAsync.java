/*
 * Requests a QR value from the QR generation service, renders it as a square bitmap sized to the
 * screen's shorter side, and wires up the save and share buttons. On success, onPostExecute shows
 * qrLayout and calls generateQRCode. An empty, failed or unparsable response hides both layouts
 * and shows a toast. generateQRCode encodes on a separate thread and posts the result to the UI
 * thread through qrBitmap. saveQRCode writes qrBitmap as a JPEG in a folder under DCIM, named
 * after the first stored account number. shareQRCode sends that same file, and when the file is
 * missing it saves first, chaining back to share through shareAfterSave.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class FetchBHIMQRAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    /**
     * Side length in pixels of the encoded code, taken from the smaller screen dimension; for
     * example, a 1080x1920 display gives 1080.
     */
    int qrSize;
    ImageView qrImageView;
    private ProgressDialog pDialog;
    Bitmap qrBitmap;
    ImageView saveButton, shareButton;
    String qrValue;
    LinearLayout qrLayout, progressLayout;
    TextView titleText;
    private JSONObject object;
    /**
     * Set by the button listeners. When true, a successful save goes straight on to shareQRCode;
     * when false, the save ends after writing.
     */
    boolean shareAfterSave = false;

    private JSONObject param;
    /**
     * Holds the raw response at first. generateQRCode then replaces it with the QR payload that
     * the worker thread encodes.
     */
    private String data;

    public FetchBHIMQRAsync(Activity activity, ImageView qrImageView, ImageView saveButton, ImageView shareButton, LinearLayout qrLayout, LinearLayout progressLayout, TextView titleText, JSONObject param) {
        this.activity = activity;
        this.qrImageView = qrImageView;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.qrLayout = qrLayout;
        this.progressLayout = progressLayout;
        this.titleText = titleText;
        this.param = param;
    }

    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        data = MakeServiceRequest.postRequest("BHIMQRGeneration", param);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try{
            if (activity != null && !activity.isFinishing()) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
            // An empty response hides both layouts, so neither the code nor the buttons appear.
            if (data.equalsIgnoreCase("")){
                titleText.setText("");
                progressLayout.setVisibility(View.GONE);
                qrLayout.setVisibility(View.GONE);
                Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
            }else {
                try {
                    object = new JSONObject(data);
                    if (object.getString("ResponseCode").equalsIgnoreCase("00")){
                        titleText.setText("Bhim QR");
                        qrLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        // generateQRCode reads object, which must already hold the parsed response
                        // set above.
                        generateQRCode();

                        shareButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Setting the flag first lets a save triggered from shareQRCode
                                // chain back into sharing once the file exists.
                                shareAfterSave = true;
                                shareQRCode();
                            }
                        });

                        saveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareAfterSave = false;
                                saveQRCode();
                            }
                        });
                    }
                    else {
                        titleText.setText("");
                        progressLayout.setVisibility(View.GONE);
                        qrLayout.setVisibility(View.GONE);
                        Toast.makeText(activity, object.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    // A malformed response hides both layouts and shows an error message.
                    ex.printStackTrace();
                    titleText.setText("");
                    progressLayout.setVisibility(View.GONE);
                    qrLayout.setVisibility(View.GONE);
                    Toast.makeText(activity, "Invalid response from server", Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        // Runs after every path, including failures where its parent layout has just been hidden.
        qrImageView.setVisibility(View.VISIBLE);

    }

    private void generateQRCode() {
        Display display = ((WindowManager) activity.getSystemService(activity.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        // Using the shorter side keeps the square code fully on screen in either orientation.
        qrSize = (width < height ? width : height);

        DatabaseHelper db = new DatabaseHelper(activity);

        try{
            // If BHIMQRValue is absent, the assignment does not happen and data still holds the
            // full response text, which the thread below then encodes.
            qrValue = data = object.getString("BHIMQRValue");
        }
        catch (Exception e){
            e.printStackTrace();
            Toast.makeText(activity, "Error occurred while generating qr code", Toast.LENGTH_LONG).show();
        }

        try{
            // A second dialog covers the encoding step. The first was already dismissed in
            // onPostExecute, and the UI-thread block below dismisses this one.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    QRCodeWriter writer = new QRCodeWriter();
                    try {
                        // If encode throws, qrBitmap keeps its previous value, which is null on
                        // the first run. The UI step below still runs and dismisses the dialog.
                        BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, qrSize, qrSize);
                        qrBitmap = toBitmap(bitMatrix);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    // Views may only be changed on the UI thread, so the bitmap is posted back
                    // through runOnUiThread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            qrImageView.setVisibility(View.VISIBLE);
                            qrImageView.setImageBitmap(qrBitmap);
                            pDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Paints one pixel per matrix cell, black for a set cell and white for a clear one. For
     * example, a 1080x1080 matrix gives a 1080x1080 RGB_565 bitmap.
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

    private void saveQRCode() {
        // Permission is requested here when missing. The save stops until the user grants it and
        // taps again.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            Toast.makeText(activity, "Please allow storage permission and try again", Toast.LENGTH_SHORT).show();
            return;
        }

        DatabaseHelper db = new DatabaseHelper(activity);
        // The file is named after the first account number in the local database, so each save for
        // that account replaces the same image.
        String accNumber = db.getAccountNumber().get(0);
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File myDir = new File(file.getPath() + "/BNB mPay Bhim");

        if (!myDir.exists()) {
            myDir.mkdir();
        }

        File imageFile = new File(file.getPath() + "/BNB mPay Bhim/" + accNumber + ".jpg");
        // The earlier image is deleted so the new JPEG takes its place under the same name.
        if (imageFile.exists()) {
            imageFile.delete();
        }

        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(imageFile);
            qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            Toast.makeText(activity, "Image saved successfully", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.fromFile(imageFile);
            Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScannerIntent.setData(uri);
            // The media scanner broadcast lets gallery apps list the new image without waiting for
            // a rescan.
            activity.sendBroadcast(mediaScannerIntent);
            // When reached from a share tap, shareQRCode now finds the file and sends it, so one
            // tap both saves and shares.
            if (shareAfterSave) {
                shareQRCode();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void shareQRCode() {
        try{
            DatabaseHelper db = new DatabaseHelper(activity);
            String accNumber = db.getAccountNumber().get(0);
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File myDir = new File(file.getPath() + "/BNB mPay Bhim/" + accNumber + ".jpg");

            // A missing file starts a save instead, which calls back here when shareAfterSave is
            // true. If storage permission is missing, the save returns early and nothing is
            // shared.
            if (!myDir.exists()){
                saveQRCode();
                return;
            }

            Intent share = new Intent(Intent.ACTION_SEND);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            share.setType("image/jpg");
            share.putExtra(Intent.EXTRA_SUBJECT, "QR Code");
            Uri imageUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                imageUri = Uri.fromFile(myDir);
            else
                imageUri = FileProvider.getUriForFile(activity, "com.norneto.maximusflexi.provider", myDir);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            try {
                activity.startActivity(Intent.createChooser(share, "Send QRCode"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, "Could not find appropriate application to send QRCode", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
