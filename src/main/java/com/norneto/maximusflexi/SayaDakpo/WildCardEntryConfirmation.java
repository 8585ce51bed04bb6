/*
 * Shows the order that WildCardEntry built, asks for the mPIN, and starts the transaction. init
 * parses the "data" extra into orderJson and fills the read-only fields. On confirm, once the PIN
 * passes Utility.mPinValidation, the order gets a new reference number and the encrypted PIN, and
 * Mpin.initTransaction takes it from there. resetEdittext clears the PIN field.
 */
package com.norneto.maximusflexi.SayaDakpo;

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
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class WildCardEntryConfirmation extends AppCompatActivity {

    TextView fromAccountText;
    TextView nameText;
    TextView mobileText;
    TextView voteText;
    TextView amountText;
    JSONObject orderJson;
    PinView pinView;
    Button cancelButton;
    Button confirmButton;
    private long mLastClickTime = 0;
    /**
     * Loaded once in init and used to encrypt the PIN on every confirm.
     */
    String encryptionKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wild_card_entry_confirmation);

        GoBackButton.getInstance().setActivityForBackButton(this);

        init();
    }


    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void init(){
        fromAccountText = (TextView) findViewById(R.id.tv_from_account);
        nameText = (TextView) findViewById(R.id.tv_name);
        mobileText = (TextView) findViewById(R.id.tv_mobile_no);
        voteText = (TextView) findViewById(R.id.tv_vote);
        amountText = (TextView) findViewById(R.id.tv_amount);
        pinView = (PinView) findViewById(R.id.wildcardentry_mpin);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        encryptionKey = Utility.getEncryptionKey(this);

        try {
            // Reads the JSON string that WildCardEntry.process put under "data". A JSON error only
            // leaves the fields empty, and the confirm listeners are still attached.
            orderJson = new JSONObject(getIntent().getExtras().getString("data"));

            fromAccountText.setText(orderJson.getString("REMITTERACC"));
            nameText.setText(orderJson.getString("REMITTERNAME"));
            mobileText.setText(orderJson.getString("MobileNumber"));
            voteText.setText(orderJson.getString("VoteCount"));
            // TXNAMT holds just the formatted number, so the currency prefix is added back here.
            amountText.setText("Nu. "+orderJson.getString("TXNAMT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        eventHandler();
    }

    private void eventHandler(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A two-second window, longer than the entry screen's, so repeated taps cannot
                // start the transaction twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (Utility.mPinValidation(pinView,WildCardEntryConfirmation.this)) {
                    try {
                        DatabaseHelper databaseHelper = new DatabaseHelper(WildCardEntryConfirmation.this);

                        // Each confirmed attempt replaces the reference number, so a retry is not
                        // sent with the previous one.
                        orderJson.put("ReferenceNumber", Utility.generateReferenceId());
                        // The PIN and the key are turned into bytes with the platform default
                        // charset before encryption.
                        orderJson.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));

                        new Mpin().initTransaction(ComingFrom.WILDCARDENTRY,orderJson.toString(),WildCardEntryConfirmation.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(WildCardEntryConfirmation.this, "Unable to start the transaction. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                    // Attaches both listeners again after each attempt that passed PIN validation,
                    // whether or not the transaction started.
                    eventHandler();
                }


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen without sending anything, and returns to the entry
                // screen if it is still in the back stack.
                finish();
            }
        });
    }

    public void resetEdittext() {
        pinView.setText("");
    }


    @Override
    public void onBackPressed() {
        finish();
    }




}
