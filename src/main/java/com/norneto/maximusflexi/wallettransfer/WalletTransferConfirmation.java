/*
 * Confirms a wallet transfer whose details arrive as intent extras and as static fields of
 * WalletFundTransfer. onCreate calls init, which binds the views, reads the extras, shows the
 * recipient name and mobile, then wires the buttons through eventHandling. Confirm accepts one tap
 * per 2000 ms and runs callFinal, which requires a 4-character PIN and hands a JSON request with
 * the encrypted PIN to Mpin under the Wallet_BNB origin. The GetResponseData callback only stores
 * the string it receives.
 */
package com.norneto.maximusflexi.wallettransfer;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.fundtransfer.GetResponseData;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class WalletTransferConfirmation extends AppCompatActivity implements GetResponseData {
    String toAccountNumber, amount, remark, fromAccountNumber, transferType, encryptionKey;
    /**
     * Holds the string last delivered to response(); starts empty.
     */
    private String unMaskedAccountNumber = "";
    TextView toAccountView, amountView, remarkView, nameView, mobileView, bankNameView;
    Button cancelButton, confirmButton;
    private long mLastClickTime = 0;
    PinView mpinView;

    /**
     * The PIN must be exactly 4 characters; otherwise only a toast appears. Any exception while
     * building the request, such as an empty account list at get(0), shows a toast and returns
     * before Mpin is called.
     */
    private void callFinal() {
        if (!mpinView.getText().toString().equalsIgnoreCase("") && mpinView.getText().toString().length() == 4) {

            JSONObject request = new JSONObject();
            try {
                DatabaseHelper db = new DatabaseHelper(this);
                request.put("ReferenceNumber", Utility.generateReferenceId());
                request.put("DeviceID", Utility.getDeviceId(this));
                request.put("IsMobileFT", "");
                request.put("REMITTERACC", fromAccountNumber);
                request.put("Merchantidentifier",  "");
                request.put("CUST_AC_NO", db.getAccountNumber().get(0));
                request.put("MobileNumber", db.getPhoneNumber());
                request.put("TXNAMT", amount);
                // Encrypted with the key loaded in init.
                request.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                request.put("CBSAccountClass", Utility.getAccountClass(this));
                request.put("CUSTOMERID", db.getCustomerId());
                // Beneficiary fields are read from WalletFundTransfer statics at this moment, so
                // they carry whatever values those fields hold when confirm is tapped.
                request.put("AccountNumber",  WalletFundTransfer.WalletAccountNumber);
                request.put("BENIFICIARYMOBILE", WalletFundTransfer.WalletMobileNumber);
                request.put("BENIFICIARYNAME",  WalletFundTransfer.WalletHolderName);
                request.put("WalletID", WalletFundTransfer.WalletID);
                // When extras were present, remark is a string here, because init replaces a null
                // remark with an empty one.
                request.put("Remark", remark);

            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(this, "Unable to process request", Toast.LENGTH_SHORT).show();
                return;
            }

            new Mpin().initTransaction(ComingFrom.Wallet_BNB, request.toString(), WalletTransferConfirmation.this);

        } else {
            Toast.makeText(this, "Please Enter Valid TPin", Toast.LENGTH_SHORT).show();
        }
    }

    private void eventHandling() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2000 ms of the last accepted one are ignored. For example, taps at
                // 10000 and 11500 ms run callFinal once, and a third at 12100 ms runs it again.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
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

    private void init() {
        toAccountView = findViewById(R.id.tv_to_account_number);
        amountView = findViewById(R.id.tv_amount);
        remarkView = findViewById(R.id.tv_remark);
        nameView = findViewById(R.id.tv_name);
        mobileView = findViewById(R.id.tv_mobile_number);
        bankNameView = findViewById(R.id.tv_bank_name);

        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);

        mpinView = findViewById(R.id.with_in_ft_mpin);
        encryptionKey = Utility.getEncryptionKey(this);

        try {
            Bundle bundle = getIntent().getExtras();
            // With no extras the fields stay null and the text views unchanged. toAccountNumber
            // and amount fall back to NA when their keys are missing.
            if (bundle != null) {
                try {
                    toAccountNumber = bundle.getString("toAccountNumber", "NA");
                    amount = bundle.getString("amount", "NA");
                    remark = bundle.getString("remark");
                    fromAccountNumber = bundle.getString("fromAccountNumber");
                    transferType = bundle.getString("typeOfTransfer");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                toAccountView.setText(toAccountNumber);
                amountView.setText(amount);
                if (remark != null) {
                    remarkView.setText(remark);
                } else {
                    // An empty remark keeps the request's Remark value a string rather than null.
                    remark = "";
                }
            }
        } catch (Exception ex) {
            finish();
        }
        nameView.setText(WalletFundTransfer.WalletHolderName);
        mobileView.setText(WalletFundTransfer.WalletMobileNumber);
        eventHandling();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transfer_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    /**
     * Clears the PIN entry so it has to be typed again.
     */
    public void resetEdittext() {
        mpinView.setText("");
    }

    @Override
    protected void onResume() {
        // Registers this activity with GoBackButton again on every resume, so it points here once
        // this screen is back in front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    @Override
    public void response(String response) {
        // Called through GetResponseData; stores the raw string without parsing it.
        unMaskedAccountNumber = response;
    }
}
