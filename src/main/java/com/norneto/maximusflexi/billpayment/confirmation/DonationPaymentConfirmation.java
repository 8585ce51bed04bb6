/*
 * Shows a donation read from the "data" intent extra and sends it after a PIN check, with the PIN
 * encrypted and a new reference id added. onCreate sets the layout and calls init. init fills the
 * views from DONORID, Remark, REMITTERACC, REMITTERACCTYPE and TXNAMT, then calls eventHandler. On
 * confirm, a two-second throttle and Utility.mPinValidation gate the send. paymentData then goes
 * as a JSON string to Mpin.initTransaction tagged DONATION_PAYMENT. The screen has no transaction
 * id view, so the ReferenceNumber exists only in the payload.
 */
package com.norneto.maximusflexi.billpayment.confirmation;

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

public class DonationPaymentConfirmation extends AppCompatActivity {
    TextView tvDonationId, tvAmount, tvDebitAccount, tvAccountType, tvRemark;
    Button btnCancel, btnConfirm;
    /**
     * The payload from the previous screen. Confirm adds mPIN and ReferenceNumber to it in place,
     * so a second confirm overwrites both.
     */
    JSONObject paymentData;
    /**
     * Holds the time of the last accepted confirm tap, as SystemClock.elapsedRealtime.
     */
    private long mLastClickTime = 0;
    PinView mpinView;
    String encryptionKey;
    private void eventHandler() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The check gets the PIN view and this activity. By the time it runs, the throttle
                // time is already updated, so a failed check still blocks taps for two seconds.
                if (Utility.mPinValidation(mpinView,DonationPaymentConfirmation.this)) {
                    try {
                        paymentData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        // Every confirm makes a new ReferenceNumber, replacing any that came with
                        // the payload.
                        paymentData.put("ReferenceNumber", Utility.generateReferenceId());
                        Mpin mpin = new Mpin();
                        mpin.initTransaction(ComingFrom.DONATION_PAYMENT, paymentData.toString(), DonationPaymentConfirmation.this);
                    } catch (Exception e) {
                        // Failures are logged, and the user gets a generic message.
                        e.printStackTrace();
                        Toast.makeText(DonationPaymentConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen without sending anything.
                finish();
            }
        });
    }

    private void init() {
        tvDonationId = findViewById(R.id.tv_donation_id);
        tvAmount = findViewById(R.id.tv_amount);
        tvAccountType = findViewById(R.id.tv_account_type);
        tvDebitAccount = findViewById(R.id.tv_debit_account);
        tvRemark = findViewById(R.id.tv_remark);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        mpinView = findViewById(R.id.donation_mpin);
        encryptionKey = Utility.getEncryptionKey(this);

        try {
            // A missing extra, bad JSON or a missing key goes to the catch, which toasts and
            // finishes. eventHandler still runs afterwards.
            String data = getIntent().getExtras().getString("data");
            paymentData = new JSONObject(data);
            tvDonationId.setText(paymentData.getString("DONORID"));
            tvRemark.setText(paymentData.getString("Remark"));
            tvDebitAccount.setText(paymentData.getString("REMITTERACC"));
            tvAccountType.setText(paymentData.getString("REMITTERACCTYPE"));
            // TXNAMT is shown as given. The amount cannot be changed on this screen.
            tvAmount.setText(paymentData.getString("TXNAMT"));

        } catch (Exception ex) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }

        eventHandler();

    }

    @Override
    public void onBackPressed() {
       // Back closes the screen the same way cancel does.
       finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation_payment_confirmation);
        // Registers this activity with the GoBackButton singleton. onResume registers it again on
        // every return to the foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Empties the PIN view so that a new PIN must be typed.
     */
    public void resetEdittext(){
        mpinView.setText("");
    }
}
