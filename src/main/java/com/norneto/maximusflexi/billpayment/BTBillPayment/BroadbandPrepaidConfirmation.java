/*
 * Shows a broadband prepaid payload for review, taken from the "data" extra. A confirm tap has
 * Utility.mPinValidation check the PIN field first. It then adds the encrypted PIN and a new
 * reference number to the payload and passes it to Mpin.initTransaction with origin
 * BT_BROADBAND_PREPAID. init parses the extra and fills the views before eventHandler attaches the
 * listeners that use them.
 */
package com.norneto.maximusflexi.billpayment.BTBillPayment;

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
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class BroadbandPrepaidConfirmation extends AppCompatActivity {

    TextView mobileNumberView, amountView, transactionIdView, fromAccountView, accountTypeView;
    Button confirmButton, cancelButton;
    PinView mpinView;
    /**
     * Parsed payload. The confirm handler adds mPIN to it and replaces its ReferenceNumber on each
     * accepted tap.
     */
    JSONObject transactionData;
    String encryptionKey;
    private long mLastClickTime = 0;

    private void eventHandler() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 2000 ms of the last accepted one are dropped, so a double tap sends
                // one transaction.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The activity is passed along with the PIN field. When the check returns false,
                // the tap does nothing more.
                if (Utility.mPinValidation(mpinView, BroadbandPrepaidConfirmation.this)) {
                    try {
                        // The PIN and the key are converted with the platform default charset
                        // before encryption.
                        transactionData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        // Each accepted tap sends a newly generated reference number, which is then
                        // shown in place of the one displayed before.
                        transactionData.put("ReferenceNumber", Utility.generateReferenceId());
                        transactionIdView.setText(transactionData.getString("ReferenceNumber"));
                        Mpin mpin = new Mpin();
                        mpin.initTransaction(ComingFrom.BT_BROADBAND_PREPAID, transactionData.toString(), BroadbandPrepaidConfirmation.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // After an error the screen stays open, so the user can tap again.
                        Toast.makeText(BroadbandPrepaidConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void init() {

        mobileNumberView = findViewById(R.id.tv_mobile_number);
        amountView = findViewById(R.id.tv_bill_amount);
        accountTypeView = findViewById(R.id.tv_account_type);
        transactionIdView = findViewById(R.id.tv_transaction_id);
        fromAccountView = findViewById(R.id.tv_from_account);
        mpinView = findViewById(R.id.bt_pre_paid_mpin);

        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);

        encryptionKey = Utility.getEncryptionKey(this);

        try {
            transactionData = new JSONObject(getIntent().getExtras().getString("data"));

            mobileNumberView.setText(transactionData.getString("RechargeMobileNumber"));
            fromAccountView.setText(transactionData.getString("REMITTERACC"));
            accountTypeView.setText(transactionData.getString("accounttype"));
            // The reference shown here is generated locally, not read from the payload. A confirm
            // tap later puts a new one into both the payload and this view.
            transactionIdView.setText(Utility.generateReferenceId());
            amountView.setText(transactionData.getString("TXNAMT"));

        } catch (Exception e) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            // Closing here does not stop init; eventHandler below still attaches the listeners.
            finish();
        }

        eventHandler();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_broadband_prepaid_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);
        init();
    }

    /**
     * Clears the PIN field. It is public so that another class can reset the field from outside.
     */
    public void resetEdittext() {
        mpinView.setText("");
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
