/*
 * Shows the outcome of a fund transfer, using a JSON response passed in the launching intent's
 * "data" extra to fill either a success layout or a failure message. It also routes the back, home
 * and OK buttons to the login screen or the dashboard, depending on the "ComingFrom" extra.
 * onCreate sets the layout and reads a pending other-bank beneficiary name, then calls init() to
 * bind and fill the views. After that it parses a referrer string from the "MyPrefs" preferences
 * and may send a refer-and-earn transfer request. sendData keeps the URI of a shared screenshot in
 * imageUri so that onActivityResult can delete that file once the share chooser returns.
 */
package com.norneto.maximusflexi.commonclasses;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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

import com.norneto.maximusflexi.ApplicationLogin;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.async.ReferAndEarnFundTransferAsync;
import com.norneto.maximusflexi.backgroundservice.BeneficiaryDetailForFundTransferConformationAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.ReceiptDownloadUtil;
import com.norneto.maximusflexi.utility.Utility;
import com.jraska.falcon.Falcon;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionResultDisplayNew extends AppCompatActivity {
    ImageView goBackImage, homeImage,shareImageView;
    LinearLayout successLayout, rrnLayout,rrnNumberParent;
    Button okButton;
    SharedPreferences prefs;
    Uri imageUri;
    /**
     * Starts as "" and is replaced in onCreate by the stored pref before init() reads it to decide
     * whether the beneficiary name view is shown.
     */
    String otherBankBeneficiaryName="";
    /**
     * The three beneficiary/referrer values are filled only in onCreate from the referrer string,
     * and each is set to "" when that string is missing or incomplete.
     */
    String viaQrFlag="";String beneficiaryMobileNumber, beneficiaryAccountNumber,referReferenceNumber;
    DrawerLayout drawerLayout;


    TextView transResponse, txnAmount, transRrn,rrnText,beneficiaryName;
    TextView fromAccountName, toAccountNo, toBankName, fromAccountNo, transDate, transTime, transRemark, transName, failedResponse,transactionDetail,referenceNumberView,rrnValue;

    public String BankNameBhutan = "Example Trust Company";
    /**
     * Computed once when the activity object is constructed, for example "14:05:09", and passed to
     * SaveAndShare as the screenshot's time key in sendData.
     */
    public String dateTime = getCurrentTime();
    public boolean isSaved = false;
    String comingFrom;
    ImageView saveImageView;

    /**
     * Builds the refer-and-earn request and encrypts the beneficiary account, beneficiary mobile
     * and referrer reference with the same app key. It hands the request to
     * ReferAndEarnFundTransferAsync only when the network is connected. Otherwise it shows a
     * non-cancelable dialog whose Ok button closes this activity. A JSONException is only printed,
     * but any other exception, such as one from encryption, is rethrown as a RuntimeException out
     * of onCreate.
     */
    private void callReferAndFundTransfer() {
        // Create a new JSON object
        JSONObject jObjRq = new JSONObject();
        String appKey;
        appKey = Utility.getEncryptionKey(this);
        try {
            // Add request fields to JSON object
            DatabaseHelper db = new DatabaseHelper(this);
            jObjRq.put("DeviceID", Utility.getDeviceId(this));
            jObjRq.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            jObjRq.put("ReferenceNumber", Utility.generateReferenceId());
            // Include beneficiaryAccountNumber only if it's not null or empty
            jObjRq.put("BenificiaryAccountNumber", beneficiaryAccountNumber != null && !beneficiaryAccountNumber.isEmpty()
                    ? Utility.encrypt(beneficiaryAccountNumber.getBytes(), appKey.getBytes()) : "");
            // Include beneficiaryMobileNumber only if it's not null or empty
            jObjRq.put("BenificiaryMobileNumber", beneficiaryMobileNumber != null && !beneficiaryMobileNumber.isEmpty()
                    ? Utility.encrypt(beneficiaryMobileNumber.getBytes(), appKey.getBytes()) : "");

            // Uses the first account returned by the database as the remitter account.
            jObjRq.put("REMITTERACC", db.getAccountNumber().get(0));
            // Unlike the two fields above, this value is encrypted with no emptiness check;
            // onCreate only calls this method once all three parts are set.
            jObjRq.put("ReferReferenceNumber", Utility.encrypt(referReferenceNumber.getBytes(), appKey.getBytes()));

            if (Utility.isNetworkConnected(this)) {
                new ReferAndEarnFundTransferAsync(this, jObjRq).execute();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("Internet Required").setMessage(R.string.no_internet_connection).setCancelable(false);
                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                });
                alert.create();
                alert.show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Formats the current time as a 24-hour HH:mm:ss string in the default time zone, so 2:05:09
     * PM becomes "14:05:09". It returns "" if formatting throws. The method is static so that it
     * can serve the dateTime field initializer.
     */
    public static String getCurrentTime() {
        String currentTime = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            Date today = new Date();
            currentTime = formatter.format(today);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    @SuppressLint("SetTextI18n")
    private void init() {

        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        transactionDetail = findViewById(R.id.tv_transaction_detail);
        goBackImage =(ImageView) findViewById(R.id.iv_main_go_back);
        homeImage = (ImageView) findViewById(R.id.iv_main_home);
        transResponse = findViewById(R.id.tv_transResponse);
        txnAmount = findViewById(R.id.tv_txnAmount);
        transRrn = findViewById(R.id.tv_trans_rrn);
        rrnText = findViewById(R.id.tv_rrn);
        referenceNumberView = findViewById(R.id.referenceNumber);
        rrnValue = findViewById(R.id.rrn);
        rrnNumberParent = findViewById(R.id.rrn_number_parent);
        fromAccountName = findViewById(R.id.tv_fromAccountName);
        toAccountNo = findViewById(R.id.tv_toAccountNo);
        fromAccountNo = findViewById(R.id.tv_fromAccountNo);
        toBankName = findViewById(R.id.tv_toBankName);
        transDate = findViewById(R.id.tv_trans_date);
        transTime = findViewById(R.id.tv_trans_time);
        transRemark = findViewById(R.id.tv_trans_remark);
        transName = findViewById(R.id.tv_trans_name);
        failedResponse = findViewById(R.id.tv_failedResponse);
        beneficiaryName = findViewById(R.id.beneficiaryname);
        // The name is shown only when a non-empty value was stored, and the pref is then reset to
        // "" so that a later transfer result does not show this stale name.
        if (!otherBankBeneficiaryName.equalsIgnoreCase("")) {
            beneficiaryName.setVisibility(View.VISIBLE);
            beneficiaryName.setText(otherBankBeneficiaryName);
            BaseApplication.writePref("Other_bank_BeneficiaryNAme_str", "");
        } else {
            beneficiaryName.setVisibility(View.GONE);
        }
        saveImageView = findViewById(R.id.saveImage);
        shareImageView = findViewById(R.id.shareImage);

        successLayout = findViewById(R.id.ll_success);
        rrnLayout = findViewById(R.id.ll_rrn);
        okButton = findViewById(R.id.btnTransOK);
        JSONObject jObj;

        viaQrFlag = BaseApplication.readPref("ViaQR");


        // The same extra is read again below as COMINGFROM; comingFrom is the copy used by the
        // click listeners and the merchant branch.
        comingFrom = getIntent().getStringExtra("ComingFrom");
        try {
            // Every lookup below sits inside this try, so a missing key stops filling the
            // remaining views, but the click listeners after the block are still attached.
            jObj = new JSONObject(getIntent().getExtras().getString("data"));
            String remarks = getIntent().getExtras().getString("Remark");
            String bankName = getIntent().getExtras().getString("BankName");
            String COMINGFROM = getIntent().getExtras().getString("ComingFrom");
            String merchantName = getIntent().getExtras().getString("MerchantName");
            String accountNumberOher = getIntent().getExtras().getString("toAccount");
            // A static name taken from the beneficiary lookup task, used only as the fallback
            // recipient name for WITHIN_BNB when the stored beneficiary name is the text "null".
            String fullname = BeneficiaryDetailForFundTransferConformationAsync.fullName;
            System.out.println("COMING FROM ALEX==" + COMINGFROM);
            // Only response code "00" counts as success; any other code shows ResponseDesc in the
            // failure view.
            if (jObj.getString("ResponseCode").equalsIgnoreCase("00")) {
                failedResponse.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                String amount = jObj.getString("TXNAMT");
                transDate.setText(jObj.getString("Date"));
                transTime.setText(jObj.getString("Time"));

                transResponse.setText("Transaction Successful");
                txnAmount.setText("Nu." + amount);
                rrnText.setText(jObj.getString("XREF"));

                // First pass over the recipient field. Later blocks may overwrite toAccountNo and
                // toBankName, so the displayed values depend on all the passes together.
                // Wallet_BNB shows the unmasked target account and replaces bankName before it is
                // displayed.
                if (COMINGFROM.equalsIgnoreCase("WITHIN_BNB") ||COMINGFROM.equalsIgnoreCase("OWN_ACCOUNT_TRANSFER") || COMINGFROM.equalsIgnoreCase("instantPayWithIn") ||COMINGFROM.equalsIgnoreCase("VIA_BENEFICIARY")){
                    fromAccountName.setText(BaseApplication.readPref("remitterAddAccountName"));
                    toAccountNo.setText(BaseApplication.readPref("beneficiaryAddAccountName"));
                } else if (COMINGFROM.equalsIgnoreCase("Wallet_BNB")) {
                    toAccountNo.setText(accountNumberOher);
                    bankName = "Example Wallet";
                    fromAccountName.setText(BaseApplication.readPref("remitterAddAccountName"));
                } else {
                    toAccountNo.setText(Utility.maskAccountNumberNew(accountNumberOher));
                    fromAccountName.setText(BaseApplication.readPref("remitterAddAccountName"));
                }
                fromAccountNo.setText(Utility.maskAccountNumberNew(jObj.getString("REMITTERACC")));
                String benffAccountName = BaseApplication.readPref("beneficiaryAddAccountName");
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa", Locale.getDefault());
                String currentDateandTime = sdf.format(new Date());
                try {
                    // Within-bank flows put the masked BENIFICIARYACC into the bank-name view and
                    // hide the RRN row, while all other flows show the bank name and the RRN row.
                    // Some of these comparisons use equals and are case-sensitive, while others
                    // use equalsIgnoreCase.
                    if (COMINGFROM.equals("WITHIN_BNB") || COMINGFROM.equals("VIA_BENEFICIARY") || COMINGFROM.equals("OWN_ACCOUNT_TRANSFER") || COMINGFROM.equalsIgnoreCase("instantPayWithIn")) {
                        if (COMINGFROM.equals("OWN_ACCOUNT_TRANSFER") || COMINGFROM.equals("VIA_BENEFICIARY")) {
                            // The stored pref is compared with the literal text "null". For
                            // OWN_ACCOUNT_TRANSFER with that value, the recipient line falls back
                            // to Utility.getName; otherwise the first-pass value stays.
                            if (benffAccountName.equals("null")) {
                                toAccountNo.setText(Utility.getName(TransactionResultDisplayNew.this));
                            }
                        } else {
                            // instantPayWithIn always reaches the inner else branch, so it shows
                            // the stored beneficiary name even when that name is "null".
                            if (COMINGFROM.equals("WITHIN_BNB") && benffAccountName.equalsIgnoreCase("null")) {
                                toAccountNo.setText(fullname);
                            } else {
                                toAccountNo.setText(benffAccountName);
                            }
                        }
                        toBankName.setText(Utility.maskAccountNumberNew(jObj.getString("BENIFICIARYACC")));
                        rrnLayout.setVisibility(View.GONE);
                    } else {
                        toBankName.setText(bankName);
                        rrnLayout.setVisibility(View.VISIBLE);
                        toBankName.setVisibility(View.VISIBLE);
                    }
                    if (COMINGFROM.equals("OTHER")) {
                        toAccountNo.setText(Utility.maskAccountNumberNew(accountNumberOher));

                    }
                    // Final pass on RRN visibility. For example, Wallet_BNB had rrnLayout made
                    // visible above and is hidden again here, while "instantPay" hides
                    // rrnNumberParent and shows rrnLayout with the "RRNO : " label.
                    if (COMINGFROM.equals("WITHIN_BNB") || COMINGFROM.equals("OWN_ACCOUNT_TRANSFER") || COMINGFROM.equalsIgnoreCase("instantPayWithIn")
                    || COMINGFROM.equalsIgnoreCase("Wallet_BNB")) {
                        rrnLayout.setVisibility(View.GONE);
                        referenceNumberView.setText("RRNO : ");
                    }
                    else if (COMINGFROM.equalsIgnoreCase("instantPay") || COMINGFROM.equalsIgnoreCase("OTHER") || COMINGFROM.equals("dashBoard") || COMINGFROM.equals("login")) {
                        rrnNumberParent.setVisibility(View.GONE);
                        rrnLayout.setVisibility(View.VISIBLE);
                        rrnValue.setText("RRNO : ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                transRemark.setText(remarks);
                // For login and dashBoard merchant payments, the bank name comes from the
                // lowercase "bankName" extra, not from the "BankName" extra read earlier, and the
                // merchant name replaces the recipient line.
                if (comingFrom.equals("login") || comingFrom.equals("dashBoard")) {
                    toBankName.setText(getIntent().getStringExtra("bankName"));
                    toAccountNo.setText(merchantName);
                    transRrn.setText(" " + jObj.getString("TXREFID"));
                } else {
                    transRrn.setText(" " + jObj.getString("TXREFID"));
                }
            } else {
                // INVISIBLE rather than GONE keeps the success layout's space, so the failure text
                // does not shift position.
                successLayout.setVisibility(View.INVISIBLE);
                transResponse.setText("Transaction UnSuccessful");
                failedResponse.setVisibility(View.VISIBLE);
                failedResponse.setText(jObj.getString("ResponseDesc"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Click listeners
        saveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves a receipt image rendered from the drawer layout, always under the name
                // "filename".
                ReceiptDownloadUtil.saveReceipt_(drawerLayout, TransactionResultDisplayNew.this,"filename");
            }
        });
        goBackImage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                Intent intent;
                // login, instantPay and instantPayWithIn go back to the login screen, and every
                // other source goes to the dashboard. The same rule is repeated in the home and OK
                // listeners, so all three must change together. This activity is not finished
                // here.
                if (comingFrom.equalsIgnoreCase("login") ||
                   comingFrom.equalsIgnoreCase("instantPay") ||comingFrom.equalsIgnoreCase("instantPayWithIn")) {
                    intent = new Intent(TransactionResultDisplayNew.this, ApplicationLogin.class);
                } else {
                    intent = new Intent(TransactionResultDisplayNew.this, MainDashBoard.class);
                }
                startActivity(intent);
            }
        });
        homeImage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                Intent intent;
                if (comingFrom.equalsIgnoreCase("login") ||
                   comingFrom.equalsIgnoreCase("instantPay") ||comingFrom.equalsIgnoreCase("instantPayWithIn")) {
                    intent = new Intent(TransactionResultDisplayNew.this, ApplicationLogin.class);
                } else {
                    intent = new Intent(TransactionResultDisplayNew.this, MainDashBoard.class);
                }
                startActivity(intent);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                Intent intent;
                if (comingFrom.equalsIgnoreCase("login") ||
                   comingFrom.equalsIgnoreCase("instantPay") ||comingFrom.equalsIgnoreCase("instantPayWithIn")) {
                    intent = new Intent(TransactionResultDisplayNew.this, ApplicationLogin.class);
                } else {
                    intent = new Intent(TransactionResultDisplayNew.this, MainDashBoard.class);
                }
                startActivity(intent);
            }
        });

        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a receipt rendered from the drawer layout.
                ReceiptDownloadUtil.sendReceipt(drawerLayout, TransactionResultDisplayNew.this);
            }
        });


    }

    /**
     * Returns null when the resolver gives no cursor or no rows. Otherwise it returns the DATA
     * column of the first row.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // getColumnIndexOrThrow throws if the resolver lacks the DATA column. The finally
            // block closes the cursor on that path too.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imageUri != null) {
            String path = getPath(imageUri);
            File imageToDelete = path != null ? new File(path) : null;
            if (imageToDelete != null && imageToDelete.exists()) {
                imageToDelete.delete();
            }
        } else {
            Log.e("LOG", "contentUri is null");
        }
        Log.d("LOG", "Some error happened?");
    }


    public void sendData() {

        // Captures this activity's screen with Falcon and stores it through SaveAndShare using the
        // dateTime key. The URI is kept in imageUri for cleanup in onActivityResult.
        imageUri = SaveAndShare.Companion.getImageUri(dateTime, this, Falcon.takeScreenshotBitmap(TransactionResultDisplayNew.this));
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        try {
            // Request code 1, although onActivityResult does not check it.
            startActivityForResult(Intent.createChooser(sendIntent, "My Profile ..."), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Only closes this screen, returning to whatever activity is beneath it on the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_result_display_new);
        // Read before init() because init() decides the beneficiary name's visibility from this
        // field.
        otherBankBeneficiaryName=BaseApplication.readPref("Other_bank_BeneficiaryNAme_str");
        init();

        // SharedPreferences
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        boolean isReferAndEarnFundTransfer = prefs.getBoolean("isReferAndEarnFundTransfer", false);
        String referrerUrl = prefs.getString("referrerUrl", null);


        if (referrerUrl != null && !referrerUrl.isEmpty()) {
            // "A_B_C" yields account A, mobile B and reference C, and any parts after the third
            // are ignored. String.split drops trailing empty strings, so "A_B_" yields two parts
            // and takes the incomplete branch. The parts are never null, so each null check passes
            // and only the isEmpty test matters.
            String[] parts = referrerUrl.split("_");
            if (parts.length >= 3) {
                beneficiaryAccountNumber = parts[0] != null && !parts[0].isEmpty() ? parts[0] : "";
                beneficiaryMobileNumber = parts[1] != null && !parts[1].isEmpty() ? parts[1] : "";
                referReferenceNumber = parts[2] != null && !parts[2].isEmpty() ? parts[2] : "";

                // Now you have the values stored in the respective variables
                if(!isReferAndEarnFundTransfer){
                    callReferAndFundTransfer();
                }

            } else {
                beneficiaryAccountNumber = beneficiaryMobileNumber = referReferenceNumber = "";
                Log.e("ReferrerData", "Incomplete referrer data: " + referrerUrl);
            }
        } else {
            // Handle the case where referrerUrl is null or empty
            beneficiaryAccountNumber = beneficiaryMobileNumber = referReferenceNumber = "";
            Log.e("ReferrerData", "Referrer URL is null or empty");
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
