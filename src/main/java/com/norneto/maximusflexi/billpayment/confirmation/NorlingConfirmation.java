/*
 * Shows a bill payment read from the "data" intent extra and sends it once the user enters a PIN.
 * init binds the views, copies the consumer name, consumer number, amount, account and reference
 * from the JSON into them, and then calls eventHandler to attach the listeners. On confirm, a new
 * reference replaces the old one both in the request and on screen, and the PIN is encrypted with
 * the key from Utility. The JSON text is then passed to Mpin.initTransaction tagged NORLING.
 * Cancel and back only finish the activity.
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

public class NorlingConfirmation extends AppCompatActivity {

    TextView consumerNameView,consumerNumberView,billAmountView,accountTypeView,transactionIdView,fromAccountView;
    PinView pinView;
    Button cancelButton,confirmButton;
    /**
     * Holds the parsed "data" extra. Confirm adds or overwrites ReferenceNumber and mPIN in this
     * object, so each tap sends the latest values.
     */
    JSONObject requestJson;
    String encryptionKey;
    /**
     * Timestamp of the last accepted confirm tap. Taps within 2000 ms of it are dropped, for
     * example a second tap 1500 ms after the first.
     */
    private long mLastClickTime = 0;

    private void eventHandler() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // preventing double, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Only an empty PIN is rejected here. Any non-empty text, of whatever length, goes
                // on to encryption.
                if (!pinView.getText().toString().equalsIgnoreCase("")) {
                    try {
                        // This replaces the ReferenceNumber, and transactionIdView is updated so
                        // the value sent is the one displayed.
                        requestJson.put("ReferenceNumber",Utility.generateReferenceId());
                        transactionIdView.setText(requestJson.getString("ReferenceNumber"));
                        // Both the PIN text and the key are turned into bytes with the platform
                        // default charset.
                        requestJson.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        Mpin mpin = new Mpin();
                        mpin.initTransaction(ComingFrom.NORLING,requestJson.toString(),NorlingConfirmation.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure in building the request or starting the transaction ends
                        // here, and the user sees a generic error toast.
                        Toast.makeText(NorlingConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(NorlingConfirmation.this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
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

    private void init(){
        consumerNameView = (TextView)findViewById(R.id.tv_consumer_name);
        consumerNumberView = (TextView)findViewById(R.id.tv_consumer_no);
        billAmountView = (TextView) findViewById(R.id.tv_bill_amount);
        accountTypeView = (TextView)findViewById(R.id.tv_account_type);
        fromAccountView = (TextView)findViewById(R.id.tv_from_account);
        transactionIdView = (TextView)findViewById(R.id.tv_transaction_id);
        cancelButton = (Button)findViewById(R.id.btn_cancel);
        confirmButton = (Button)findViewById(R.id.btn_confirm);
        pinView = (PinView)findViewById(R.id.norling_mpin);
        encryptionKey = Utility.getEncryptionKey(this);
        try {
            // If there are no extras, or a required key is missing from the JSON, an exception
            // lands in the catch, and the screen shows an error and finishes.
            String bundleData = this.getIntent().getExtras().getString("data");
            requestJson = new JSONObject(bundleData);
            consumerNameView.setText(requestJson.getString("ConsumerName"));
            consumerNumberView.setText(requestJson.getString("ConsumerNumber"));
            billAmountView.setText(requestJson.getString("TXNAMT"));
            fromAccountView.setText(requestJson.getString("REMITTERACC"));
            accountTypeView.setText(requestJson.getString("accounttype"));
            // This is the reference passed in with the data; it stays on screen only until the
            // first confirm replaces it.
            transactionIdView.setText(requestJson.getString("ReferenceNumber"));
        } catch (Exception e) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }
        // finish() does not return from init, so the listeners are still attached after a parse
        // failure.
        eventHandler();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_norling_confirmation);
        // The back-button singleton is given this activity here and again in onResume, so it
        // refers to this screen whenever it is in front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }
    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    public void resetEdittext() {
        // Clears the entered PIN. It is public so that code outside this activity can reset the
        // field.
        pinView.setText("");
    }
}
