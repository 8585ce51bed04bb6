/*
 * Shows the Try Your Luck request built by TryYourLuck for review, collects the MPIN and submits
 * the payment. init parses the data extra into requestJson, copies its fields into the labels and
 * wires the buttons. On confirm, a valid PIN gets a new ReferenceNumber and the encrypted mPIN
 * added to that same object. Mpin.initTransaction then sends it under ComingFrom.TRYLUCKPAYMENT.
 * Cancel opens SayaDakpoDashboard and closes this screen, and resetEdittext clears the PIN field.
 */
package com.norneto.maximusflexi.SayaDakpo;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class TryYourLuckConfirmation extends AppCompatActivity {

    TextView fromAccountText, nameText, mobileText, voteText, amountText;
    PinView mpinView;
    /**
     * Read once in init and used as the key bytes when the PIN is encrypted.
     */
    String encryptionKey;
    /**
     * Stays null if the data extra cannot be parsed as JSON, and the labels then stay empty.
     */
    JSONObject requestJson = null;
    Button cancelButton, confirmButton;
    private long mLastClickTime = 0;


    private void eventHandler() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Nothing is sent unless Utility.mPinValidation accepts the PinView contents.
                if (Utility.mPinValidation(mpinView, TryYourLuckConfirmation.this)) {
                    try {
                        DatabaseHelper databaseHelper = new DatabaseHelper(TryYourLuckConfirmation.this);
                        // JSONObject.put replaces the ReferenceNumber set in TryYourLuck, so each
                        // confirm attempt carries a new one.
                        requestJson.put("ReferenceNumber", Utility.generateReferenceId());
                        // The PIN and the key become bytes in the platform default charset; only
                        // the encrypted form goes into the request.
                        requestJson.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));

                        new Mpin().initTransaction(ComingFrom.TRYLUCKPAYMENT, requestJson.toString(), TryYourLuckConfirmation.this);


                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    // Sets both button listeners again after each accepted attempt. mLastClickTime
                    // is a field, so the 2000 ms window still applies to the new listener.
                    eventHandler();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TryYourLuckConfirmation.this, SayaDakpoDashboard.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void init() {

        fromAccountText = findViewById(R.id.tv_from_account);
        nameText = findViewById(R.id.tv_name);
        mobileText = findViewById(R.id.tv_mobile_no);
        voteText = findViewById(R.id.tv_vote);
        amountText = findViewById(R.id.tv_amount);
        mpinView = findViewById(R.id.tryluck_mpin);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);

        encryptionKey = Utility.getEncryptionKey(this);

        try {
            requestJson = new JSONObject(getIntent().getExtras().getString("data"));
            fromAccountText.setText(requestJson.getString("REMITTERACC"));
            nameText.setText(requestJson.getString("REMITTERNAME"));
            mobileText.setText(requestJson.getString("MobileNumber"));
            voteText.setText(requestJson.getString("VoteCount"));
            // TXNAMT arrives without its prefix, so Nu. is added back for display.
            amountText.setText("Nu. " + requestJson.getString("TXNAMT"));

        } catch (JSONException je) {
            je.printStackTrace();
        }
        eventHandler();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_try_your_luck_confirmation);
        // Registered here and again in onResume so back handling points at this screen whenever it
        // is in front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    public void resetEdittext()
    {
        // Empties the PinView so the MPIN can be typed again.
        mpinView.setText("");
    }
}
