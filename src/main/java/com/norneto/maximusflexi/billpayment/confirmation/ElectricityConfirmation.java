/*
 * Confirms an electricity payment built from two intent extras. "previousData" is the payload to
 * send, and "data" supplies ConsumerName and OutstandingAmount. init fills the views, replaces the
 * payload's ReferenceNumber and shows it, and then calls eventHandler. On confirm, after the
 * two-second throttle and Utility.mPinValidation, the payload gets TXNAMT from OutstandingAmount,
 * the encrypted PIN and a newer ReferenceNumber. It then goes as a JSON string to
 * Mpin.initTransaction tagged ELECTRICTY.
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

public class ElectricityConfirmation extends AppCompatActivity {
    TextView tvConsumerName, tvConsumerNumber, tvBillAmount, tvTransactionId, tvAccountType, tvFromAccount;
    /**
     * The payload from "previousData". It is edited in place by init and by each confirm.
     */
    JSONObject paymentData;
    /**
     * The response from "data". It is read only, for ConsumerName and OutstandingAmount.
     */
    JSONObject consumerData;
    Button btnConfirm, btnCancel;
    /**
     * Holds the time of the last accepted confirm tap, used by the two-second throttle.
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

                // The throttle time is set before this check, so a failed PIN check still blocks
                // taps for two seconds.
                if (Utility.mPinValidation(mpinView,ElectricityConfirmation.this)) {
                    try {
                        // TXNAMT is read from consumerData at confirm time, so the amount sent is
                        // the same string the bill label shows. For example, "1250.00" appears
                        // both in tvBillAmount and in the payload.
                        paymentData.put("TXNAMT", consumerData.getString("OutstandingAmount"));
                        // The PIN's default-charset bytes are encrypted with the key's bytes and
                        // stored under mPIN.
                        paymentData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        // A new reference is generated on every confirm, replaces the one set
                        // in init and is shown.
                        paymentData.put("ReferenceNumber", Utility.generateReferenceId());
                        tvTransactionId.setText(paymentData.getString("ReferenceNumber"));
                        Mpin mpin = new Mpin();
                        // Passes the whole payload as a JSON string to Mpin, with this activity as
                        // the context.
                        mpin.initTransaction(ComingFrom.ELECTRICTY, paymentData.toString(), ElectricityConfirmation.this);
                    } catch (Exception e) {
                        // Failures are logged, and the user gets a generic message.
                        e.printStackTrace();
                        Toast.makeText(ElectricityConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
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
        tvConsumerName = findViewById(R.id.tv_consumer_name);
        tvConsumerNumber = findViewById(R.id.tv_consumer_no);
        tvBillAmount = findViewById(R.id.tv_bill_amount);
        tvAccountType = findViewById(R.id.tv_account_type);
        tvTransactionId = findViewById(R.id.tv_transaction_id);
        tvFromAccount = findViewById(R.id.tv_from_account);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        mpinView = findViewById(R.id.electricity_mpin);
        encryptionKey = Utility.getEncryptionKey(this);
        try {
            // Both extras must be present and valid JSON. Otherwise the catch toasts and finishes,
            // and eventHandler still runs afterwards.
            paymentData = new JSONObject(getIntent().getExtras().getString("previousData"));
            consumerData = new JSONObject(getIntent().getExtras().getString("data"));
            tvConsumerNumber.setText(paymentData.getString("ConsumerNumber"));
            // The consumer name comes from the response, while the number, account and account
            // type come from the payload.
            tvConsumerName.setText(consumerData.getString("ConsumerName"));
            tvFromAccount.setText(paymentData.getString("REMITTERACC"));
            tvAccountType.setText(paymentData.getString("accounttype"));
            // The shown id is the stored ReferenceNumber, which is replaced again on confirm.
            paymentData.remove("ReferenceNumber");
            paymentData.put("ReferenceNumber", Utility.generateReferenceId());
            tvTransactionId.setText(paymentData.getString("ReferenceNumber"));
            // Shows OutstandingAmount as given. It is the value that confirm copies into TXNAMT.
            tvBillAmount.setText(consumerData.getString("OutstandingAmount"));

        } catch (Exception ex) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }

        eventHandler();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen, the same as cancel.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_confirmation);
        // Registers this activity with the GoBackButton singleton. onResume repeats this every
        // time the screen comes back.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
    /**
     * Empties the PIN view so that a new PIN must be entered.
     */
    public void resetEdittext(){
        mpinView.setText("");
    }
}
