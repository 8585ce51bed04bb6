/*
 * Collects a numeric PIN twice, checks it, and sends it encrypted to the server to set the account
 * password. onCreate loads the layout and the encryption key, then init binds the views, reads the
 * two contact flags from the launching intent and wires both the submit button and the confirm
 * field's Done key to process. process runs only when a network connection exists and validated
 * passes. It then builds a JSON request from stored account data, the intent flags and the
 * encrypted PIN, and starts SetupPasswordAsync with it.
 */
package com.norneto.maximusflexi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.backgroundservice.SetupPasswordAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.SharedData;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class SetupPassword extends AppCompatActivity {
    Button submitButton;
    PinView passwordView, rePasswordView;
    /**
     * The two contact values come straight from intent extras and are forwarded unchanged, and
     * each is null when the launching intent lacks that extra. encryptionKey is set in onCreate
     * before init runs.
     */
    String mobileContact, emailContact, encryptionKey;

    private void eventHandling() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process();
            }
        });
        // Pressing Done on the confirm field submits just as the button does. Returning false
        // leaves the event unconsumed, so the keyboard's default Done handling still runs.
        rePasswordView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                process();
            }
            return false;
        });


    }

    private void init() {
        submitButton = findViewById(R.id.btn_submit);
        passwordView = findViewById(R.id.pv_password);
        rePasswordView = findViewById(R.id.pv_re_password);
        Intent intent = getIntent();
        mobileContact = intent.getStringExtra("IsMobileContact");
        emailContact = intent.getStringExtra("IsEmailContact");
        eventHandling();
    }

    /**
     * Connectivity is checked before validation, so an offline user sees only the no-internet
     * toast and keeps what they typed. A failed validation clears both PIN fields so the user
     * starts over.
     */
    private void process() {
        if (Utility.isNetworkConnected(this)) {
            if (validated()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    String refCode = (String) SharedData.get("referralCode");
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    // The account number is the first entry of the locally stored account list,
                    // and the mobile number comes from the same database.
                    jsonObject.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    jsonObject.put("ReferenceNumber", Utility.getReferenceID());
                    jsonObject.put("IsEmailContact", emailContact);
                    jsonObject.put("IsMobileContact", mobileContact);
                    jsonObject.put("ReferalCode", refCode);


                    try {
                        // The PIN's bytes are encrypted with the key read in onCreate, and that
                        // result is sent in place of the plain PIN.
                        jsonObject.put("Password", Utility.encrypt(passwordView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    new SetupPasswordAsync(this, jsonObject).execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                passwordView.setText("");
                rePasswordView.setText("");
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure decides the single toast. For example, a
     * password of "12" reports "Password must contain 4 digits" without looking at the confirm
     * field. Lengths of four or more pass, and the match test ignores letter case.
     */
    private boolean validated() {
        String password = passwordView.getText().toString();
        String reEnterPassword = rePasswordView.getText().toString();
        String message = null;
        if (!password.equalsIgnoreCase("")) {
            if (password.length() >= 4) {
                if (!reEnterPassword.equalsIgnoreCase("")) {
                    if (reEnterPassword.length() >= 4) {
                        if (reEnterPassword.equalsIgnoreCase(password)) {
                            return true;
                        } else {
                            message = "Password and Confirm Password should be same";
                        }
                    } else {
                        message = "Confirm Password must contain 4 digits";
                    }
                } else {
                    message = "Confirm Password cannot be empty";
                }
            } else {
                message = "Password must contain 4 digits";
            }
        } else {
            message = "Password cannot be empty";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up the views with findViewById.
        setContentView(R.layout.activity_setup_password);
        Utility.setupUI(this, null);
        encryptionKey = Utility.getEncryptionKey(this);
        init();
    }
}
