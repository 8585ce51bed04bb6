/*
 * Collects a new account number and, when the device is online and the field is not empty, sends
 * it to AddAccountDetailAsync along with a generated reference id and the device id. Both the
 * submit button and the keyboard's Done action lead to process(). Only the button click is
 * throttled through mLastClickTime.
 */
package com.norneto.maximusflexi.accountAddition;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.AddAccountDetailAsync;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAccount extends AppCompatActivity {
    EditText accountNumberInput;
    Button submitButton;
    /**
     * Elapsed-realtime stamp of the last accepted submit click. With its start value of 0, the
     * first click goes through unless the device booted less than two seconds earlier.
     */
    private long mLastClickTime = 0;

    private void init() {
        accountNumberInput = findViewById(R.id.et_account_number);
        submitButton = findViewById(R.id.btn_submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops any click within 2000 ms of the last accepted one. For example, with
                // clicks at 10000 and 11500 ms, the second is ignored, and a click at 12100 ms is
                // accepted. The stamp is updated only on accepted clicks.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                process();
            }
        });

        accountNumberInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                process();
            }
            // Returning false leaves the action unconsumed, so the keyboard's own Done handling
            // still runs.
            return false;
        });
    }

    /**
     * Connectivity is checked before validation, so an offline user sees only the toast and no
     * field error. If building the JSON throws, the exception is printed and no request is
     * started.
     */
    private void process() {
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("NewAccountNumber", accountNumberInput.getText().toString());
                    jsonObject.put("DeviceID", Utility.getDeviceId(AddAccount.this));
                    new AddAccountDetailAsync(AddAccount.this, jsonObject).execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    private boolean validate() {
        // Only an exactly empty string fails, because the text is not trimmed first. On failure,
        // focus moves to the field so the error shows next to it.
        if (!accountNumberInput.getText().toString().equalsIgnoreCase("")) {
            return true;
        } else {
            accountNumberInput.requestFocus();
            accountNumberInput.setError("Account number cannot be empty");
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume(), so GoBackButton is handed this activity again each time
        // the screen returns to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
