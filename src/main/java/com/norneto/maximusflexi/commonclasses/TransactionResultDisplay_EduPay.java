/*
 * Shows the result of a payment for a school and student, read from the JSON string in the "data"
 * intent extra, and may send a refer-and-earn transfer request built from a referrer string stored
 * in preferences. onCreate loads the beneficiary name and the encryption key, then runs init to
 * bind views, fill them from the response and wire the buttons. After that it splits the stored
 * referrer string into beneficiary account, mobile and reference fields, which
 * callReferAndFundTransfer encrypts into its request. sendData and onActivityResult share
 * receiptUri: the first stores the screenshot Uri before opening a share chooser, and the second
 * resolves it to a path and deletes that file when the chooser returns.
 */
package com.norneto.maximusflexi.commonclasses;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.async.ReferAndEarnFundTransferAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.ReceiptDownloadUtil;
import com.norneto.maximusflexi.utility.Utility;
import com.jraska.falcon.Falcon;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionResultDisplay_EduPay extends AppCompatActivity {
    DrawerLayout drawerLayout;
    TextView transactionDetailText;
    ImageView goBackButton;
    ImageView homeButton;
    TextView responseText;
    TextView amountText;
    TextView rrnText;
    TextView remitterNameText;
    TextView schoolNameText;
    TextView studentIdText;
    TextView dateText;
    TextView timeText;
    TextView remarkText;
    TextView transNameText;
    TextView failedResponseText;
    ImageView saveImage;
    ImageView shareImage;
    LinearLayout successLayout;
    Button okButton;

    /**
     * Computed once when the activity object is constructed, so every sendData call in this
     * instance passes the same HH:mm:ss string to getImageUri.
     */
    public String dateTime = getCurrentTime();

    public boolean isSaved = false;
    /**
     * Stays null until sendData runs; onActivityResult checks for null before resolving it to a
     * path.
     */
    Uri receiptUri;
    SharedPreferences prefs;
    /**
     * Set in onCreate before callReferAndFundTransfer can run; its bytes are the key for every
     * field that method encrypts.
     */
    String encryptionKey;
    /**
     * These three hold the parts of the stored referrer string, or empty strings when that string
     * is absent or has fewer than three parts.
     */
    String beneficiaryAccount;
    String beneficiaryMobile;
    String referReference;
    String beneficiaryName = "";

    /**
     * Static so the field initializer above can call it before any instance state exists; formats
     * the current time in 24-hour form with the default locale and time zone, e.g. 14:05:09, and
     * returns the empty string if formatting throws.
     */
    public static String getCurrentTime() {
        String dateTime = "";
        try {
            DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            dateTime = timeFormat.format(new Date()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        drawerLayout = findViewById(R.id.drawer_layout);
        transactionDetailText = findViewById(R.id.tv_transaction_detail);
        goBackButton = findViewById(R.id.iv_main_go_back);
        homeButton = findViewById(R.id.iv_main_home);
        responseText = findViewById(R.id.tv_transResponse);
        amountText = findViewById(R.id.tv_txnAmount);
        rrnText = findViewById(R.id.tv_trans_rrn);
        remitterNameText = findViewById(R.id.tv_remittername);
        schoolNameText = findViewById(R.id.tv_schoolName);
        studentIdText = findViewById(R.id.tv_studentId);
        dateText = findViewById(R.id.tv_trans_date);
        timeText = findViewById(R.id.tv_trans_time);
        remarkText = findViewById(R.id.tv_trans_remark);
        transNameText = findViewById(R.id.tv_trans_name);
        failedResponseText = findViewById(R.id.tv_failedResponse);
        saveImage = findViewById(R.id.saveImage);
        shareImage = findViewById(R.id.shareImage);
        successLayout = findViewById(R.id.ll_success);
        okButton = findViewById(R.id.btnTransOK);
        // Every lookup in this block can throw: missing extras, JSON that does not parse or an
        // absent key all land in the catch below. Views not yet filled keep their layout state,
        // and the listeners after the block are still attached.
        try {
            JSONObject jsonObject = new JSONObject(getIntent().getExtras().getString("data"));
            String studentName = getIntent().getExtras().getString("studName");
            String schoolName = getIntent().getExtras().getString("schoolname");
            String remark = getIntent().getExtras().getString("Remark");


            // Only response code 00, compared ignoring case, counts as success; any other code
            // shows ResponseDesc instead of the details.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                failedResponseText.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                dateText.setText(jsonObject.getString("Date"));
                timeText.setText(jsonObject.getString("Time"));
                String transAmount = jsonObject.getString("TXNAMT");
                String referenceNum = jsonObject.getString("CBSRefNumber");
                rrnText.setText(" "+referenceNum);
                responseText.setText("Transaction Successful");
                // E.g. TXNAMT "1500" is shown as "Nu. 1500".
                amountText.setText("Nu. " + transAmount );
                remarkText.setText(" " + remark);
                schoolNameText.setText(schoolName);
                studentIdText.setText(" " + studentName);
                // The remitter name comes from stored app preferences, not from the response.
                remitterNameText.setText(BaseApplication.readPref("remitterAddAccountName"));

            } else {
                // INVISIBLE keeps the details block's space in the layout, unlike the GONE used
                // for the failure text on success.
                successLayout.setVisibility(View.INVISIBLE);
                responseText.setText("Transaction UnSuccessful");
                failedResponseText.setVisibility(View.VISIBLE);
                failedResponseText.setText(jsonObject.getString("ResponseDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Saving and sharing both pass the drawer layout and this activity to ReceiptDownloadUtil,
        // which does the work.
        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReceiptDownloadUtil.saveReceipt_(drawerLayout, TransactionResultDisplay_EduPay.this, "filename");
            }
        });
        // Back, home and OK each open MainDashBoard without finishing this activity, so it stays
        // on the back stack beneath the dashboard.
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TransactionResultDisplay_EduPay.this, MainDashBoard.class);
                startActivity(intent);
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TransactionResultDisplay_EduPay.this, MainDashBoard.class);
                startActivity(intent);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TransactionResultDisplay_EduPay.this, MainDashBoard.class);
                startActivity(intent);
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReceiptDownloadUtil.sendReceipt(drawerLayout, TransactionResultDisplay_EduPay.this);
            }
        });
    }

    /**
     * Returns the DATA column of the first row for uri, or null when the resolver gives no cursor,
     * no row or no such column.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) return null;
            return cursor.getString(column_index);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after every return above, including the early null returns, so the cursor is
            // closed on each path.
            cursor.close();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code. When sendData has stored a Uri that resolves to an
        // existing file, that file is deleted once the chooser returns.
        String path = receiptUri != null ? getPath(receiptUri) : null;
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }

        Log.d("LOG", "Some error happened?");
    }


    @Override
    public void onBackPressed() {
        // Back only closes this screen, unlike the on-screen buttons that open the dashboard.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_result_display_edupay);
        beneficiaryName = BaseApplication.readPref("Other_bank_BeneficiaryNAme_str");
        // Loaded before init and the referrer step because callReferAndFundTransfer reads this
        // field rather than loading its own key.
        encryptionKey = Utility.getEncryptionKey(TransactionResultDisplay_EduPay.this);
        init();
        prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // When this flag is true the transfer call below is skipped, even if a complete referrer
        // string is stored.
        boolean isReferAndEarn = prefs.getBoolean("isReferAndEarnFundTransfer", false);

        // Retrieve saved referrer URL
        String savedReferrerUrl = prefs.getString("referrerUrl", null);
        if (savedReferrerUrl != null && !savedReferrerUrl.isEmpty()) {
            // split drops trailing empty parts: "111_222_R9" gives three parts, while "111_222_"
            // gives two and goes to the incomplete branch.
            String[] part = savedReferrerUrl.split("_");
            if (part.length >= 3) {
                // An empty leading part, as in "_222_R9", leaves the account empty, and
                // callReferAndFundTransfer then sends an empty string for it instead of encrypting
                // it.
                beneficiaryAccount = part[0] != null && !part[0].isEmpty() ? part[0] : "";
                beneficiaryMobile = part[1] != null && !part[1].isEmpty() ? part[1] : "";
                referReference = part[2] != null && !part[2].isEmpty() ? part[2] : "";
                if (!isReferAndEarn) {
                    callReferAndFundTransfer();
                }
            } else {
                beneficiaryAccount = "";
                beneficiaryMobile = "";
                referReference = "";
                Log.e("ReferrerData", "Incomplete referrer data: " + savedReferrerUrl);
            }
        } else {
            beneficiaryAccount = "";
            beneficiaryMobile = "";
            referReference = "";
            Log.e("ReferrerData", "Referrer URL is null or empty");
        }

    }

    /**
     * Builds the refer-and-earn request from the device id, the stored phone number, a fresh
     * reference id, the first stored account and the referrer fields. Account and mobile are
     * encrypted only when non-empty; the referrer reference is always encrypted.
     */
    private void callReferAndFundTransfer() {
        JSONObject jsonObject = new JSONObject();
        try {
            DatabaseHelper dbHelper = new DatabaseHelper(this);
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("BenificiaryAccountNumber", beneficiaryAccount != null && !beneficiaryAccount.isEmpty() ? Utility.encrypt(beneficiaryAccount.getBytes(), encryptionKey.getBytes()) : "");
            jsonObject.put("BenificiaryMobileNumber", beneficiaryMobile != null && !beneficiaryMobile.isEmpty() ? Utility.encrypt(beneficiaryMobile.getBytes(), encryptionKey.getBytes()) : "");
            // get(0) needs at least one stored account; an empty list throws, and the exception
            // ends in the rethrow below.
            jsonObject.put("REMITTERACC", dbHelper.getAccountNumber().get(0));
            jsonObject.put("ReferReferenceNumber", Utility.encrypt(referReference.getBytes(), encryptionKey.getBytes()));
            // When offline, a non-cancelable dialog appears, and its OK button dismisses it and
            // finishes this activity, so no request is sent.
            if (Utility.isNetworkConnected(this)) {
                new ReferAndEarnFundTransferAsync(this, jsonObject).execute();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Internet Required").setMessage(R.string.no_internet_connection).setCancelable(false);
                builder.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                AlertDialog info = builder.create();
                info.show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Takes a Falcon screenshot of this activity and passes it with dateTime to
     * SaveAndShare.Companion.getImageUri. It keeps the returned Uri in receiptUri and offers it
     * through a share chooser under request code 1; onActivityResult then deletes the file behind
     * that Uri.
     */
    public void sendData() {
        receiptUri = SaveAndShare.Companion.getImageUri(dateTime, this, Falcon.takeScreenshotBitmap(this));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, receiptUri);
        try {
            startActivityForResult(Intent.createChooser(shareIntent, "My Profile ..."), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
