/*
 * Shows a bill read from the "data" intent extra for confirmation, then sends it with an encrypted
 * PIN under a fresh reference id. init binds the views, fills them from ConsumerName,
 * ConsumerNumber, REMITTERACC, accounttype, ReferenceNumber and TXNAMT, and then calls
 * eventHandler. A confirm tap must pass the two-second throttle, Utility.mPinValidation and
 * validate, in that order. paymentData is then sent as a JSON string to Mpin.initTransaction
 * tagged DRUK_COM. The amount comes from the payload and cannot be edited here.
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

public class DrukComConfirmation extends AppCompatActivity {
    TextView tvConsumerName, tvConsumerNumber, tvBillAmount, tvAccountType, tvFromAccount, tvTransactionId;
    Button btnCancel, btnConfirm;
    /**
     * The payload received from the previous screen. Confirm writes mPIN and ReferenceNumber into
     * it in place.
     */
    JSONObject paymentData;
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

                // Two checks run in order. mPinValidation comes first, then validate's own
                // empty-PIN check, which shows a short toast.
                if (Utility.mPinValidation(mpinView,DrukComConfirmation.this)) {
                    if (validate()) {
                    try {
                        // The PIN's default-charset bytes are encrypted with the key's bytes and
                        // stored under mPIN.
                        paymentData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        // Replaces the ReferenceNumber, and tvTransactionId is updated so the id
                        // sent is the one displayed.
                        paymentData.put("ReferenceNumber", Utility.generateReferenceId());
                        tvTransactionId.setText(paymentData.getString("ReferenceNumber"));
                        Mpin mpin = new Mpin();
                        // Passes the full payload as a JSON string to Mpin, with this activity as
                        // the context.
                        mpin.initTransaction(ComingFrom.DRUK_COM, paymentData.toString(), DrukComConfirmation.this);
                    } catch (Exception e) {
                        // Failures are logged and reported to the user with a generic message.
                        e.printStackTrace();
                        Toast.makeText(DrukComConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
                    }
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
        tvAccountType = findViewById(R.id.tv_account_type);
        tvBillAmount = findViewById(R.id.tv_bill_amount);
        tvFromAccount = findViewById(R.id.tv_from_account);
        tvTransactionId = findViewById(R.id.tv_transaction_id);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        mpinView = findViewById(R.id.druk_com_mpin);
        encryptionKey = Utility.getEncryptionKey(this);

        try {
            // A missing extra, bad JSON or a missing key goes to the catch, which toasts and
            // finishes. eventHandler is still called afterwards.
            String data = getIntent().getExtras().getString("data");
            paymentData = new JSONObject(data);
            tvConsumerName.setText(paymentData.getString("ConsumerName"));
            tvConsumerNumber.setText(paymentData.getString("ConsumerNumber"));
            tvFromAccount.setText(paymentData.getString("REMITTERACC"));
            tvAccountType.setText(paymentData.getString("accounttype"));
            // The id shown at first is the ReferenceNumber already in the payload. Confirm
            // replaces it.
            tvTransactionId.setText(paymentData.getString("ReferenceNumber"));
            // The bill amount label shows TXNAMT, which is also the amount sent.
            tvBillAmount.setText(paymentData.getString("TXNAMT"));
        } catch (Exception ex) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }
        eventHandler();
    }

    /**
     * Returns false with a toast only when the PIN text is empty; any other text returns true.
     */
    private boolean validate(){
        if(mpinView.getText().toString().equalsIgnoreCase(""))
        {
            Toast.makeText(DrukComConfirmation.this,"Please Enter TPin",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back closes the screen, the same as cancel.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_druk_com_confirmation);
        // Registers this activity with the GoBackButton singleton. onResume repeats this whenever
        // the screen returns.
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
