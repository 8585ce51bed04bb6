/*
 * Shows a miscellaneous payment for the user to confirm with a PIN. The payment comes as JSON in
 * the "data" intent extra. onCreate sets the layout and calls init, which binds the views, fills
 * them from that JSON and then attaches the listeners in eventHandler. On confirm, the same JSON
 * object gets a fresh ReferenceNumber and the PIN encrypted with the key from Utility, and its
 * text goes to Mpin.initTransaction tagged MISCELLANEOUS.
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

public class MiscellaneousConfirmation extends AppCompatActivity {

    TextView donationIdView,amountView,debitAccountView,accountTypeView,remarkView;
    PinView pinView;
    Button cancelButton,confirmButton;
    /**
     * Parsed from the "data" extra in init. Confirm writes ReferenceNumber and mPIN into this same
     * object, so a later confirm overwrites the keys set by an earlier one.
     */
    JSONObject requestJson;
    String encryptionKey;
    /**
     * Time of the last accepted confirm tap on the elapsedRealtime clock. Starting at 0 lets the
     * first tap through once the device has been up more than two seconds.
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

                // Utility.mPinValidation decides whether the PIN may be sent; when it returns
                // false, this handler does nothing more.
                if (Utility.mPinValidation(pinView,MiscellaneousConfirmation.this)) {
                    try {
                        requestJson.put("ReferenceNumber",Utility.generateReferenceId());
                        requestJson.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));

                        Mpin mpin = new Mpin();
                        mpin.initTransaction(ComingFrom.MISCELLANEOUS,requestJson.toString(),MiscellaneousConfirmation.this);
                    } catch (Exception e) {
                        // A failure while building or starting the transaction is only logged
                        // here, with no message shown.
                        e.printStackTrace();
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

    private void init(){
        donationIdView = (TextView)findViewById(R.id.tv_donation_id);
        amountView = (TextView)findViewById(R.id.tv_amount);
        accountTypeView = (TextView)findViewById(R.id.tv_account_type);
        debitAccountView = (TextView)findViewById(R.id.tv_debit_account);
        remarkView = (TextView)findViewById(R.id.tv_remark);
        pinView = (PinView)findViewById(R.id.miscellaneous_mpin);
        cancelButton = (Button)findViewById(R.id.btn_cancel);
        confirmButton = (Button)findViewById(R.id.btn_confirm);
        encryptionKey = Utility.getEncryptionKey(this);

        try {
            // A missing extras bundle or a missing key throws, lands in the catch below and closes
            // the screen.
            String bundleData = this.getIntent().getExtras().getString("data");
            requestJson = new JSONObject(bundleData);
            donationIdView.setText(requestJson.getString("DONORID"));
            remarkView.setText(requestJson.getString("Remark"));
            debitAccountView.setText(requestJson.getString("REMITTERACC"));
            accountTypeView.setText(requestJson.getString("REMITTERACCTYPE"));
            amountView.setText(requestJson.getString("TXNAMT"));
        } catch (Exception e) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }
        // finish() does not end this method, so the listeners are attached even after a parse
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
        setContentView(R.layout.activity_miscellaneous_confirmation);
        // The GoBackButton singleton is given this activity here and again in onResume, so it
        // points at this screen again after the user returns to it.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }
    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    public void resetEdittext() {
        pinView.setText("");
    }
}
