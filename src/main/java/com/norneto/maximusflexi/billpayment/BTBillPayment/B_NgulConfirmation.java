/*
 * Shows the payload built by B_Ngul for review. After a non-empty PIN is entered, it encrypts the
 * PIN with the key from Utility.getEncryptionKey, adds it to the payload and passes the payload to
 * Mpin.initTransaction with origin B_NGUL. init binds the views and parses the "data" extra before
 * eventHandler attaches the listeners that read them.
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

public class B_NgulConfirmation extends AppCompatActivity {

    TextView mobileNumberView, amountView, transactionIdView, fromAccountView,accountTypeView;
    Button confirmButton,cancelButton;
    PinView mpinView;
    /**
     * The parsed payload. The confirm handler adds mPIN to it and replaces its ReferenceNumber on
     * each accepted tap.
     */
    JSONObject transactionData;
    String encryptionKey;
    private long mLastClickTime = 0;

    private void eventHandler(){

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 2000 ms of the last accepted one are dropped, so one PIN entry
                // starts at most one transaction.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Only an empty PIN is rejected here, with a toast.
                if(!mpinView.getText().toString().equalsIgnoreCase("")){
                    try {
                        // The PIN text and the key are turned into bytes with the platform default
                        // charset before encryption.
                        transactionData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        // Each accepted tap sends a newly generated reference number, which is then
                        // shown in place of the one displayed before.
                        transactionData.put("ReferenceNumber", Utility.generateReferenceId());
                        transactionIdView.setText(transactionData.getString("ReferenceNumber"));
                        Mpin mpin = new Mpin();
                        mpin.initTransaction(ComingFrom.B_NGUL,transactionData.toString(),B_NgulConfirmation.this);
                    }catch (Exception e){
                        // Errors are only printed; the screen stays open, and the PIN stays
                        // entered.
                        e.printStackTrace();
                    }
                }else{
                    Toast.makeText(B_NgulConfirmation.this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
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

        mobileNumberView = findViewById(R.id.tv_mobile_number);
        amountView = findViewById(R.id.tv_amount);
        transactionIdView = findViewById(R.id.tv_transaction_id);
        fromAccountView = findViewById(R.id.tv_from_account);
        accountTypeView = findViewById(R.id.tv_account_type);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        mpinView = findViewById(R.id.b_ngul_mpin);

        encryptionKey = Utility.getEncryptionKey(this);

        try {
            // A missing extra or field throws into the catch below, which closes the screen.
            // eventHandler still runs afterwards, because finish does not stop init.
            transactionData = new JSONObject(getIntent().getExtras().getString("data"));
            mobileNumberView.setText(transactionData.getString("BnuglMobileNumber"));
            fromAccountView.setText(transactionData.getString("REMITTERACC"));
            accountTypeView.setText(transactionData.getString("accounttype"));
            // Shows the reference number B_Ngul generated until a confirm tap replaces it.
            transactionIdView.setText(transactionData.getString("ReferenceNumber"));
            amountView.setText(transactionData.getString("TXNAMT"));
        }catch (Exception e){
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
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
        setContentView(R.layout.activity_b__ngul_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    /**
     * Clears the PIN field. It is public so that another class can reset the field from outside.
     */
    public void resetEdittext(){
        mpinView.setText("");
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
