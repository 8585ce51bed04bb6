/*
 * Shows the result of a finished transaction. init reads the "comingFrom" extra to choose a header
 * text. It then parses the "data" extra as JSON to fill the detail text. onCreate wires the home
 * and back buttons, whose targets depend on comingFrom. Unless the "callRefer" extra is true, it
 * also reads a referrer string from the "MyPrefs" preferences. When that string has at least three
 * underscore-separated parts and the stored flag is false, callReferAndFundTransfer builds an
 * encrypted JSON request and runs ReferAndEarnFundTransferAsync, or shows a no-internet dialog
 * that closes the screen.
 */
package com.norneto.maximusflexi.commonclasses;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.async.ReferAndEarnFundTransferAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionResultDisplay extends AppCompatActivity {

    ImageView goBackButton,homeButton;
    TextView transactionDetailView,headerStatusView;
    /**
     * init sets encryptionKey before callReferAndFundTransfer reads it. onCreate sets the three
     * referral fields only when callRefer is false; otherwise they stay null.
     */
    String comingFrom,referReferenceNumber,beneficiaryMobileNumber,beneficiaryAccountNumber,encryptionKey;

    SharedPreferences preferences;
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // From RequestMoney the dashboard is started, but this activity is not finished, so it
        // stays in the back stack. Any other source, including null, just closes this screen.
        if ("RequestMoney".equalsIgnoreCase(comingFrom)) {
            startActivity(new Intent(TransactionResultDisplay.this, MainDashBoard.class));
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_result_display);
        GoBackButton.getInstance().setActivityForBackButton(TransactionResultDisplay.this);
        // init has to run before the listeners are set, because it assigns the button views and
        // comingFrom. If it ran later, setOnClickListener would be called on null views.
        init();

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), MainDashBoard.class);
                startActivity(intent);
                finish();
            }
        });
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three entry sources start the dashboard with NEW_TASK and CLEAR_TASK, which
                // clears the whole task. Every other source simply finishes and returns to the
                // previous screen. The null check keeps a missing extra from throwing.
                if (comingFrom != null&&(comingFrom.equalsIgnoreCase("WILDCARDENTRY")||comingFrom.equalsIgnoreCase("TRYLUCKPAYMENT")||comingFrom.equalsIgnoreCase("SAYO_DAKPO_QUIZPAYMENT"))) {
                    Intent intent = new Intent(getApplicationContext(), MainDashBoard.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                finish();
            }
        });
        // When callRefer is true, the whole referral step is skipped and no preference is read.
        boolean callRefer = getIntent().getBooleanExtra("callRefer", false);
        if (!callRefer) {
            preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

            boolean isReferAndEarnFundTransfer = preferences.getBoolean("isReferAndEarnFundTransfer", false);

            String referrerUrl = preferences.getString("referrerUrl", null);

            if (referrerUrl != null && !referrerUrl.isEmpty()) {
                // Split the referrerUrl into parts
                String[] parts = referrerUrl.split("_");

                // Ensure there are enough parts to avoid errors
                if (parts.length >= 3) {
                    // Assign values to the variables
                    beneficiaryAccountNumber = parts[0] != null && !parts[0].isEmpty() ? parts[0] : "";
                    beneficiaryMobileNumber = parts[1] != null && !parts[1].isEmpty() ? parts[1] : "";
                    referReferenceNumber = parts[2] != null && !parts[2].isEmpty() ? parts[2] : "";

                    // Call callReferAndFundTransfer() only if isReferAndEarnFundTransfer is false
                    if (!isReferAndEarnFundTransfer) {

                        // The request is sent only while the stored flag is false.
                        callReferAndFundTransfer();
                    }
                } else {
                    // Handle the case where referrerUrl doesn't have enough parts
                    beneficiaryAccountNumber = "";
                    beneficiaryMobileNumber = "";
                    referReferenceNumber = "";
                    Log.e("ReferrerData", "Incomplete referrer data");
                }
            } else {
                // Handle the case where referrerUrl is null or empty
                beneficiaryAccountNumber = "";
                beneficiaryMobileNumber = "";
                referReferenceNumber = "";
                Log.e("ReferrerData", "Referrer URL is null or empty");
            }
        }
    }
    /**
     * Account and mobile numbers are encrypted with encryptionKey only when they are non-empty;
     * otherwise an empty string is sent. The refer reference is always encrypted, so it must be
     * non-null, which onCreate ensures before calling. REMITTERACC takes the first entry of the
     * account list. A JSONException is printed and no request is sent. Any other exception is
     * rethrown wrapped in a RuntimeException.
     */
    private void callReferAndFundTransfer() {
        JSONObject jsonObject = new JSONObject();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(TransactionResultDisplay.this);
            jsonObject.put("DeviceID", Utility.getDeviceId(TransactionResultDisplay.this));
            jsonObject.put("MobileNumber", new DatabaseHelper(TransactionResultDisplay.this).getPhoneNumber());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("BenificiaryAccountNumber", beneficiaryAccountNumber != null && !beneficiaryAccountNumber.isEmpty() ? Utility.encrypt(beneficiaryAccountNumber.getBytes(), encryptionKey.getBytes()) : "");
            jsonObject.put("BenificiaryMobileNumber", beneficiaryMobileNumber != null && !beneficiaryMobileNumber.isEmpty() ? Utility.encrypt(beneficiaryMobileNumber.getBytes(), encryptionKey.getBytes()) : "");
            jsonObject.put("REMITTERACC", databaseHelper.getAccountNumber().get(0));
            jsonObject.put("ReferReferenceNumber",Utility.encrypt(referReferenceNumber.getBytes(),encryptionKey.getBytes()));
            // With a connection, the request goes to the async task. Without one, a non-cancelable
            // dialog appears, and its Ok button dismisses it and finishes this activity.
            if (Utility.isNetworkConnected(TransactionResultDisplay.this)) {
                ReferAndEarnFundTransferAsync referAndEarnFundTransferAsync=new ReferAndEarnFundTransferAsync(TransactionResultDisplay.this,jsonObject);
                referAndEarnFundTransferAsync.execute();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(TransactionResultDisplay.this);
                builder.setTitle("Internet Required").setMessage(R.string.no_internet_connection).setCancelable(false);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create();
                builder.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void init() {
        encryptionKey=Utility.getEncryptionKey(TransactionResultDisplay.this);
        goBackButton=findViewById(R.id.iv_main_go_back);
        homeButton=findViewById(R.id.iv_main_home);
        transactionDetailView=findViewById(R.id.tv_transaction_detail);
        headerStatusView=findViewById(R.id.tv_headerStatus);
        try {
            Intent intent = getIntent();
            // A missing extra leaves comingFrom null. The header is matched case-insensitively, so
            // "tryluckpayment" still shows "ENTRY SUCCESSFUL". Null or any unlisted value falls
            // through to "TRANSACTION DETAILS".
            if(intent!=null&&intent.hasExtra("comingFrom")){
                comingFrom=intent.getStringExtra("comingFrom");
            }
            else{
                comingFrom=null;
            }
            if(comingFrom!=null&&comingFrom.equalsIgnoreCase("TRYLUCKPAYMENT")){
                headerStatusView.setText("ENTRY SUCCESSFUL");
            }
            else if(comingFrom!=null&&comingFrom.equalsIgnoreCase("SAYO_DAKPO_QUIZPAYMENT")){
                headerStatusView.setText("PARTICIPATION SUCCESSFUL");
            }
            else if(comingFrom!=null&&comingFrom.equalsIgnoreCase("WILDCARDENTRY")){
                headerStatusView.setText("REGISTRATION SUCCESSFUL");
            }
            else if(comingFrom!=null&&comingFrom.equalsIgnoreCase("EDUPAY")){
                headerStatusView.setText("TRANSACTION SUCCESSFUL");
            }
            else{
                headerStatusView.setText("TRANSACTION DETAILS");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject;
        try {
            Intent intent= getIntent();
            // The "data" extra must be a JSON string holding both ResponseCode and ResponseDesc.
            // If the extras are missing, the JSON is malformed or either key is absent, the
            // exception is printed and the detail view keeps its layout text.
            String response=intent.getExtras().getString("data");
            jsonObject=new JSONObject(response);
            // On code "00", carriage returns, line feeds and the literal two characters
            // backslash-n all become real newlines, and "&amp;" becomes "&". For example,
            // "Paid\nRef 12" shows as two lines, and "\r\n" shows as two line breaks.
            if(jsonObject.getString("ResponseCode").equalsIgnoreCase("00")){
                transactionDetailView.setText(jsonObject.getString("ResponseDesc").replaceAll("\\r|\\n|\\\\n","\n").replaceAll("&amp;","&"));
            }
            else{
                // For any code other than "00", ResponseDesc is shown exactly as received, with no
                // newline or ampersand conversion.
                transactionDetailView.setText(jsonObject.getString("ResponseDesc"));
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
