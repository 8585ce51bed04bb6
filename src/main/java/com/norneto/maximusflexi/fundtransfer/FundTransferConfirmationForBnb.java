/*
 * Confirmation screen for a transfer within the same bank. init reads the transfer details from
 * the intent extras and builds a beneficiary lookup request, keyed by account or mobile number
 * depending on typeOfTransfer. It then starts BeneficiaryDetailForFundTransferConformationAsync,
 * which hands the unmasked beneficiary account back through response(). That value must arrive
 * before the confirm button does anything. After that, callFinal needs a non-empty PIN, builds the
 * transaction JSON with the PIN encrypted and passes it to Mpin.initTransaction tagged WITHIN_BNB.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.BeneficiaryDetailForFundTransferConformationAsync;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing GetResponseData lets the lookup task, which receives this activity as its callback,
 * deliver the unmasked account number through response().
 */
public class FundTransferConfirmationForBnb extends AppCompatActivity implements GetResponseData {
    TextView toAccountNumberView, amountView, remarkView;
    /**
     * All but encryptionKey come from intent extras in init; encryptionKey is read once in init
     * and used only to encrypt the PIN in callFinal.
     */
    String toAccountNumber, amount, remark, fromAccountNumber, typeOfTransfer, encryptionKey;
    Button cancelButton, confirmButton;
    PinView pinView;

    /**
     * Stays empty until response() arrives. callFinal sends nothing while it is empty.
     */
    private String unMaskedAccountNumber = "";

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer_confirmation_for_bnb);
        // The GoBackButton singleton is pointed at this activity here and again in onResume, so it
        // refers to this screen whenever the screen returns to the foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    private void init() {
        toAccountNumberView = (TextView) findViewById(R.id.tv_to_account_number);
        amountView = (TextView) findViewById(R.id.tv_amount);
        remarkView = (TextView) findViewById(R.id.tv_remark);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        pinView = (PinView) findViewById(R.id.with_in_ft_mpin);
        encryptionKey = Utility.getEncryptionKey(this);
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // A missing toAccountNumber or amount becomes the text "NA", while remark,
                // fromAccountNumber and typeOfTransfer stay null when absent.
                toAccountNumber = bundle.getString("toAccountNumber", "NA");
                amount = bundle.getString("amount", "NA");
                remark = bundle.getString("remark");
                fromAccountNumber = bundle.getString("fromAccountNumber");
                typeOfTransfer = bundle.getString("typeOfTransfer");
                amountView.setText(amount);
                if (remark != null) {
                    remarkView.setText(remark);
                }
            }
        } catch (Exception e) {
            // finish() only asks for the activity to close and does not leave init, so the request
            // building below still runs.
            finish();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            // The case-insensitive type picks the key for toAccountNumber: "To Account" fills
            // BenificiaryAccountNumber and "To Mobile" fills BenificiaryMobileNumber; any other
            // value adds neither key.
            if (typeOfTransfer.equalsIgnoreCase("To Account")) jsonObject.put("BenificiaryAccountNumber", toAccountNumber);
            else if (typeOfTransfer.equalsIgnoreCase("To Mobile")) jsonObject.put("BenificiaryMobileNumber", toAccountNumber);
            // Takes the first account from the database list as the customer account.
            jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
            jsonObject.put("BenificiaryBankCode", "1020");
            jsonObject.put("BenificiaryNickName", "");
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("CustomerID", databaseHelper.getCustomerId());
            jsonObject.put("UserID", databaseHelper.getUserId());
            // The flags are sent as the strings "true" or "false"; for "To Mobile", IsAccountReg
            // is "false" and IsMobileReg is "true".
            jsonObject.put("IsAccountReg", "" + typeOfTransfer.equalsIgnoreCase("To Account"));
            jsonObject.put("IsMobileReg", "" + typeOfTransfer.equalsIgnoreCase("To Mobile"));
            jsonObject.put("IsFundTrasfer", "true");
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request below goes out with whatever keys
            // were added before it.
            e.printStackTrace();
        }
        // The activity is passed both as context and as the callback. The reply comes back later
        // through response(), and confirm taps are refused until then.
        new BeneficiaryDetailForFundTransferConformationAsync(this, jsonObject, this, "within").execute();
        eventHandling();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void eventHandling() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore taps within two seconds of the previous one
                if(SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                // Only accepted taps reset the timestamp, so taps at T, T+1500 ms and T+2500 ms
                // start callFinal at T and at T+2500 only.
                mLastClickTime = SystemClock.elapsedRealtime();
                callFinal();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Starting at 0 lets the first tap through, because elapsedRealtime counts from boot.
     */
    private long mLastClickTime = 0;

    private void callFinal() {
        if (unMaskedAccountNumber == null || unMaskedAccountNumber.isEmpty()) {
            Toast.makeText(this, "Please wait for beneficiary details", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any non-empty PIN passes; its length is not checked here.
        if(!pinView.getText().toString().equalsIgnoreCase("")){
            JSONObject jsonObject = new JSONObject();
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(this);
                jsonObject.put("DeviceID", Utility.getDeviceId(this));
                jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                jsonObject.put("REMITTERACC", fromAccountNumber);
                // The beneficiary account comes from the lookup reply, not from the
                // toAccountNumber extra.
                jsonObject.put("BENIFICIARYACC", unMaskedAccountNumber);
                jsonObject.put("TXNAMT", amount);
                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("DeviceLocation", "");
                jsonObject.put("Remark", remark);
                jsonObject.put("IsMobileFT", "true");
                jsonObject.put("IsAccountFT", "false");
                jsonObject.put("USERID", databaseHelper.getUserId());
                jsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                jsonObject.put("BANKCODE", "1020");
                // The PIN text bytes are encrypted with the key bytes from init, both using the
                // platform default charset.
                jsonObject.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                jsonObject.put("CUSTOMERNAME", Utility.getName(this));
                // The beneficiary name is read from the stored FIRST_NAME preference.
                jsonObject.put("BENIFICIARYNAME", BaseApplication.readPref("FIRST_NAME"));
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while building the request, such as in encryption or an empty
                // account list, ends with this toast and nothing is sent.
                Toast.makeText(this, "Unable to process the request", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sent only when the object was built in full.
            new Mpin().initTransaction(ComingFrom.WITHIN_BNB, jsonObject.toString(), this);
        }else{
            Toast.makeText(this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the entered PIN; it is public so it can be called from outside this activity.
     */
    public void resetEdittext(){
        pinView.setText("");
    }

    @Override
    public void response(String unMaskAccNumber) {
        unMaskedAccountNumber = unMaskAccNumber;
    }

}
