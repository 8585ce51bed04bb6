/*
 * Confirms a mobile recharge described by the JSON in the "data" intent extra. init binds the
 * views, shows the mobile number, operator, source account, account type, reference and amount,
 * and then wires the buttons through eventHandler. A confirm tap that passes the two-second guard
 * and Utility.mPinValidation adds the encrypted PIN and a new ReferenceNumber to the same JSON
 * object. It then shows that reference and passes the JSON text to Mpin.initTransaction tagged
 * RECHARGE. Cancel and back just finish.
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

public class RechargeConfirmation extends AppCompatActivity {

    TextView mobileNumberView, operatorView, transactionIdView, rechargeAmountView, accountTypeView, fromAccountView;
    PinView pinView;
    Button cancelButton, confirmButton;
    /**
     * Parsed once in init and reused by every confirm tap, which overwrites its mPIN and
     * ReferenceNumber keys.
     */
    JSONObject requestJson;
    String encryptionKey;
    /**
     * Elapsed-realtime time of the last accepted confirm tap, used to drop taps that arrive less
     * than 2000 ms later.
     */
    private long mLastClickTime = 0;

    private void eventHandler() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // preventing double, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // When Utility.mPinValidation returns false, no request is built and this handler
                // sends nothing.
                if (Utility.mPinValidation(pinView,RechargeConfirmation.this)) {
                    try {
                        // The PIN and the encryption key are converted to bytes with the default
                        // charset before Utility.encrypt.
                        requestJson.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        // A new reference replaces the ReferenceNumber on every confirm and is
                        // shown in transactionIdView, so the value sent is the one displayed.
                        requestJson.put("ReferenceNumber",Utility.generateReferenceId());
                        transactionIdView.setText(requestJson.getString("ReferenceNumber"));

                        Mpin mpin = new Mpin();
                        mpin.initTransaction(ComingFrom.RECHARGE, requestJson.toString(), RechargeConfirmation.this);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Errors from JSON updates, encryption or starting the transaction are
                        // logged and reported with one generic toast.
                        Toast.makeText(RechargeConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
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
        mobileNumberView = (TextView) findViewById(R.id.tv_mobile_number);
        operatorView = (TextView) findViewById(R.id.tv_operator);
        rechargeAmountView = (TextView) findViewById(R.id.tv_recharge_amount);
        accountTypeView = (TextView) findViewById(R.id.tv_account_type);
        transactionIdView = (TextView) findViewById(R.id.tv_transaction_id);
        fromAccountView = (TextView) findViewById(R.id.tv_from_account);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        pinView = (PinView)findViewById(R.id.recharge_mpin);
        encryptionKey = Utility.getEncryptionKey(this);

        try {
            // A missing extras bundle, unparsable JSON or a missing key throws, and the catch
            // shows an error and finishes the activity.
            String bundleData = this.getIntent().getExtras().getString("data");
            requestJson = new JSONObject(bundleData);
            mobileNumberView.setText(requestJson.getString("RechargeMobileNumber"));
            operatorView.setText(requestJson.getString("operator"));
            fromAccountView.setText(requestJson.getString("REMITTERACC"));
            accountTypeView.setText(requestJson.getString("accounttype"));
            // Shows the reference that came in with the data until a confirm tap replaces it.
            transactionIdView.setText(requestJson.getString("ReferenceNumber"));
            rechargeAmountView.setText(requestJson.getString("TXNAMT"));
        } catch (Exception e) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }
        // Runs even when the catch called finish(), because finish() does not leave this method.
        eventHandler();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Registers this activity with the back-button singleton again on each resume, not only at
        // creation.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    public void resetEdittext() {
        // Clears the PIN field. It is public so that it can be called from outside the activity.
        pinView.setText("");
    }
}
