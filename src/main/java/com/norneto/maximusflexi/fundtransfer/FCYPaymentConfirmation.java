/*
 * Shows the outcome of a foreign-currency transfer, lets the user save or share the receipt, and
 * returns to the dashboard. onCreate runs init, setData and listeners in that order, because
 * setData fills views that init looks up and the referral request needs the key that init loads.
 * It then reads a referral string from the "MyPrefs" preferences. Unless the
 * isReferAndEarnFundTransfer flag there is set, it sends an encrypted referral request through
 * ReferAndEarnFundTransferAsync. Sharing through sendData stores a screenshot at imageUri, and
 * onActivityResult deletes that file once the chooser returns.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.async.ReferAndEarnFundTransferAsync;
import com.norneto.maximusflexi.commonclasses.SaveAndShare;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.ReceiptDownloadUtil;
import com.norneto.maximusflexi.utility.Utility;
import com.jraska.falcon.Falcon;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FCYPaymentConfirmation extends AppCompatActivity {

    TextView responseText,amountText,transRrnText,rrnText,fromAccountNameText,fromAccountNoText,
            toAccountNoText,toBankNameText,dateText,timeText,remarkText;
    ImageView saveImageView,shareImageView,goBackButton,homeButton;
    DrawerLayout drawerLayout;
    Button okButton;
    Calendar calendar;
    Date date;
    LinearLayout contentLayout;
    public boolean isSaved=false;
    Uri imageUri;
    /**
     * Captured once, when the activity object is constructed, in HH:mm:ss form. It is passed as
     * the first argument of SaveAndShare.Companion.getImageUri in sendData and does not change on
     * later shares.
     */
    public String dateTime = getCurrentTime();
    String encryptionKey;
    /**
     * Parsed from the referral string in onCreate; each is an empty string whenever that string is
     * missing or has fewer than three parts.
     */
    String beneficiaryAccountNumber,beneficiaryMobileNumber,referReferenceNumber;
    /**
     * Both request codes are handled the same way in onRequestPermissionsResult.
     */
    public final static int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 111;
    public final static int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_33 = 112;

    SharedPreferences preferences;
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainDashBoard.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcypayment_confirmation);
        init();
        setData();
        listeners();
        preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);;
        boolean isReferAndEarnCompleted = preferences.getBoolean("isReferAndEarnFundTransfer", false);
        String referrerData = preferences.getString("referrerUrl",null);
        if (referrerData != null && !referrerData.isEmpty()) {
            // Splits on "_", so "111_222_R1" gives account "111", mobile "222" and reference "R1",
            // and any parts past the third are ignored. split drops trailing empty parts:
            // "111_222_" yields only two parts and takes the incomplete branch, while "111__R1"
            // keeps an empty mobile.
            String[] parts = referrerData.split("_");
            if (parts.length >= 3) {
                beneficiaryAccountNumber = (parts[0] != null && !parts[0].isEmpty()) ? parts[0] : "";
                beneficiaryMobileNumber = (parts[1] != null && !parts[1].isEmpty()) ? parts[1] : "";
                referReferenceNumber = (parts[2] != null && !parts[2].isEmpty()) ? parts[2] : "";
                // The request is sent each time this screen is created until the flag reads true;
                // nothing in this class sets the flag.
                if (!isReferAndEarnCompleted) {
                    callReferAndFundTransfer();
                }
            } else {
                // Handle incomplete data
                beneficiaryAccountNumber = "";
                beneficiaryMobileNumber = "";
                referReferenceNumber = "";
                Log.e("ReferrerData", "Incomplete referrer data: " + referrerData);
            }
        } else {
            // Handle null or empty referrer data
            beneficiaryAccountNumber = "";
            beneficiaryMobileNumber = "";
            referReferenceNumber = "";
            Log.e("ReferrerData", "Referrer URL is null or empty");
        }

    }

    /**
     * Builds the referral request. Beneficiary account and mobile are encrypted with encryptionKey
     * when non-empty and sent as "" otherwise, and the referral reference is always encrypted.
     * REMITTERACC is the first account number from DatabaseHelper. JSON errors are only logged;
     * any other failure, such as encryption throwing, is rethrown as a RuntimeException and stops
     * the activity.
     */
    private void callReferAndFundTransfer() {
        JSONObject jsonObject = new JSONObject();
        try {
            DatabaseHelper databaseManager = new DatabaseHelper(this);
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            // A freshly generated id for this request, separate from the referral reference sent
            // below.
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("BenificiaryAccountNumber", (beneficiaryAccountNumber != null && !beneficiaryAccountNumber.isEmpty()) ? Utility.encrypt(beneficiaryAccountNumber.getBytes(), encryptionKey.getBytes()) : "");
            jsonObject.put("BenificiaryMobileNumber", (beneficiaryMobileNumber != null && !beneficiaryMobileNumber.isEmpty()) ? Utility.encrypt(beneficiaryMobileNumber.getBytes(), encryptionKey.getBytes()) : "");
            jsonObject.put("REMITTERACC", databaseManager.getAccountNumber().get(0));
            jsonObject.put("ReferReferenceNumber", Utility.encrypt(referReferenceNumber.getBytes(), encryptionKey.getBytes()));
            // When offline, a non-cancelable dialog appears and its Ok button closes this screen
            // without sending anything.
            if (Utility.isNetworkConnected(this)) {
                new ReferAndEarnFundTransferAsync(this, jsonObject).execute();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Internet Required")
                        .setMessage(R.string.no_internet_connection)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Must run before setData and the referral request, because it loads the encryption key and
     * binds every view they write to. It also registers this activity with the shared GoBackButton
     * instance.
     */
    private void init() {
        encryptionKey  =  Utility.getEncryptionKey(this);
        GoBackButton.getInstance().setActivityForBackButton(this);
        calendar = Calendar.getInstance();
        drawerLayout = findViewById(R.id.drawer_layout);
        date = calendar.getTime();
        contentLayout = findViewById(R.id.liniear1);
        goBackButton = findViewById(R.id.iv_main_go_back);
        homeButton = findViewById(R.id.iv_main_home);
        responseText = findViewById(R.id.tv_transResponse);
        amountText = findViewById(R.id.tv_txnAmount);
        transRrnText = findViewById(R.id.tv_trans_rrn);
        rrnText = findViewById(R.id.tv_rrn);
        fromAccountNameText = findViewById(R.id.tv_fromAccountName);
        fromAccountNoText = findViewById(R.id.tv_fromAccountNo);
        toAccountNoText = findViewById(R.id.tv_toAccountNo);
        toBankNameText = findViewById(R.id.tv_toBankName);
        dateText = findViewById(R.id.tv_trans_date);
        timeText = findViewById(R.id.tv_trans_time);
        remarkText = findViewById(R.id.tv_trans_remark);
        saveImageView = findViewById(R.id.saveImage);
        shareImageView = findViewById(R.id.shareImage);
        okButton = findViewById(R.id.btnTransOK);
    }

    /**
     * OK and system back finish this screen on the way to the dashboard. The back-arrow and home
     * icons start the dashboard but leave this activity in place beneath it.
     */
    private void listeners() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FCYPaymentConfirmation.this, MainDashBoard.class);
                startActivity(intent);
                finish();
            }
        });

        saveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save and share both hand drawerLayout and this activity to ReceiptDownloadUtil.
                ReceiptDownloadUtil.saveReceipt_(drawerLayout, FCYPaymentConfirmation.this,"filename");
            }
        });

        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReceiptDownloadUtil.sendReceipt(drawerLayout, FCYPaymentConfirmation.this);
            }
        });

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent(FCYPaymentConfirmation.this, MainDashBoard.class);
                startActivity(resultIntent);
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent(FCYPaymentConfirmation.this, MainDashBoard.class);
                startActivity(resultIntent);
            }
        });
    }

    /**
     * Fills the receipt from intent extras. The "data" extra must be a JSON string with a
     * ResponseCode key. Date and time are filled only when that code is "00", in any letter case;
     * otherwise they keep the layout's text. An absent or malformed "data" value throws, and the
     * activity fails to start.
     */
    private void setData() {

        try {
            Intent intent = getIntent();
            try {
                JSONObject jsonObj = new JSONObject(getIntent().getExtras().getString("data"));
                if (jsonObj.getString("ResponseCode").equalsIgnoreCase("00")) {

                    dateText.setText(jsonObj.getString("Date"));
                    timeText.setText(jsonObj.getString("Time"));

                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            String amount = intent.getStringExtra("amount");
            String desc = intent.getStringExtra("desc");
            String currencyType = intent.getStringExtra("currencyType");
            String referenceNumber = intent.getStringExtra("referenceNumber");
            String rrr = intent.getStringExtra("RRR");
            String fromAccount = intent.getStringExtra("fromAccount");
            String fromAccountName = intent.getStringExtra("fromAccountName");
            String toAccount = intent.getStringExtra("toAccount");
            String beneficiaryName = intent.getStringExtra("beneficiaryName");
            String remarks = intent.getStringExtra("remarks");

            responseText.setText(desc);
            // For example, currencyType "USD" and amount "150.00" display "USD 150.00"; a missing
            // extra displays as "null".
            amountText.setText(currencyType + " " + amount);
            transRrnText.setText(referenceNumber);
            rrnText.setText(rrr);
            fromAccountNameText.setText(fromAccountName);
            fromAccountNoText.setText(Utility.maskAccountNumberNew(fromAccount));
            // The view named for the bank shows the masked destination account and becomes visible
            // when fromAccount is present. The view named for the account number shows the
            // beneficiary name when one is given.
            if (fromAccount != null) {
                toBankNameText.setText(Utility.maskAccountNumberNew(toAccount));
                toBankNameText.setVisibility(View.VISIBLE);
            }
            if (beneficiaryName != null) {
                toAccountNoText.setText(beneficiaryName);
                toAccountNoText.setVisibility(View.VISIBLE);
            }
            remarkText.setText(remarks);
        }
        catch (RuntimeException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Local wall-clock time as HH:mm:ss, for example 14:05:09; returns "" if formatting throws. It
     * is static because it runs during field initialisation.
     */
    public static String getCurrentTime() {
        String time = "";
        try {
            DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            Date date = new Date();
            time = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both storage request codes lead to Utility.saveImage on contentLayout, whatever
        // grantResults holds.
        switch (requestCode) {
            case FCYPaymentConfirmation.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
            case FCYPaymentConfirmation.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_33: {
                if(grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
                Utility.saveImage(contentLayout, this);
                break;
            }
        }
    }

    /**
     * Resolves a content Uri to a file path from the MediaStore DATA column of the first row;
     * returns null when the query yields no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    /**
     * Runs for any request code, including the share chooser started by sendData. It deletes the
     * screenshot file behind imageUri if its path resolves and the file still exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        String path = imageUri != null ? getPath(imageUri) : null;
        File fdelete = path != null ? new File(path) : null;
        if (fdelete != null && fdelete.exists()) {
            fdelete.delete();
        }
        Log.d("LOG", "Some error happened?");
    }

    public void sendData() {
        Bitmap myBitmap = Falcon.takeScreenshotBitmap(this);
        imageUri = SaveAndShare.Companion.getImageUri(dateTime, this, myBitmap);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        try {
            startActivityForResult(Intent.createChooser(
                    share, "My Profile ..."), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
