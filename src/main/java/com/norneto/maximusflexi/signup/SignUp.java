/*
 * Collects a nine-digit account number, a mobile number, an optional referral code and a choice of
 * SMS and/or email contact, then starts a sign-up request in the background. init binds the views
 * and wires the listeners. A submit tap passes a two-second repeat guard, then a network check,
 * then validated, before process builds the JSON body and hands it to SignUpAsync. The referral
 * code is also written to SharedData, and resetEdittext clears the account, mobile and contact
 * inputs.
 */
package com.norneto.maximusflexi.signup;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.SignUpAsync;
import com.norneto.maximusflexi.utility.SharedData;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUp extends AppCompatActivity {

    EditText accountNumberEdit, referralCodeEdit, mobileNumberEdit;
    Button submitButton;
    CheckBox emailCheckBox, mobileCheckBox;

    /**
     * Elapsed-realtime stamp of the last accepted submit tap; 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    private void eventHandling() {
        // The nine-character cap matches the exact length that validated requires, so a longer
        // number cannot be typed.
        accountNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

        accountNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Non-digits can still arrive, for example by paste, so the watcher strips them. The
        // setText call fires the watcher again, but the text is then all digits, so the second
        // pass changes nothing and the loop stops.
        accountNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isDigitsOnly(s)) {
                        accountNumberEdit.setText(s.replaceAll("[^\\d]", ""));
                        // setText moves the cursor, so it is put back at the end of the cleaned
                        // text.
                        accountNumberEdit.setSelection(accountNumberEdit.getText().length());
                    }
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap at 11500 ms after one accepted at 10000 ms is dropped; one at 12000 ms is
                // accepted and becomes the new stamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        mobileNumberEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the keyboard action to the default handling.
                return false;
            }
        });
    }

    private void init() {
        accountNumberEdit = (EditText) findViewById(R.id.et_account_number);
        referralCodeEdit = (EditText) findViewById(R.id.et_referral_code);
        mobileNumberEdit = (EditText) findViewById(R.id.et_mobile_number);
        submitButton = (Button) findViewById(R.id.btn_submit);
        emailCheckBox = (CheckBox) findViewById(R.id.cb_toEmail);
        mobileCheckBox = (CheckBox) findViewById(R.id.cb_toMobile);
        // The listeners use the view fields, so they are wired only after every findViewById above
        // has run.
        eventHandling();
    }

    private void process() {
        if (Utility.isNetworkConnected(SignUp.this)) {
            JSONObject mJsonObject = new JSONObject();
            if (validated()) {
                try {
                    String referalCode = null;
                    // A blank or whitespace-only referral code stays null; otherwise the untrimmed
                    // text is sent.
                    if (referralCodeEdit.getText() != null && referralCodeEdit.getText().toString().trim().length() > 0)
                        referalCode = referralCodeEdit.getText().toString();

                    // The same value goes under both ReferralCode and ReferalCode. With org.json,
                    // putting null removes the key, so both are left out when no code was entered.
                    mJsonObject.put("ReferralCode", referalCode);
                    mJsonObject.put("AccountNumber", accountNumberEdit.getText().toString());
                    mJsonObject.put("MobileNumber", mobileNumberEdit.getText().toString());
                    mJsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    mJsonObject.put("ReferalCode", referalCode);
                    mJsonObject.put("DeviceID", Utility.getDeviceId(SignUp.this));

                    // validated has already required at least one box, so these three branches
                    // cover every case and each request carries both flags.
                    if (mobileCheckBox.isChecked() && emailCheckBox.isChecked()) {
                        mJsonObject.put("IsEmailContact", "true");
                        mJsonObject.put("IsMobileContact", "true");
                    } else if (mobileCheckBox.isChecked()) {
                        mJsonObject.put("IsMobileContact", "true");
                        mJsonObject.put("IsEmailContact", "false");
                    } else if (emailCheckBox.isChecked()) {
                        mJsonObject.put("IsEmailContact", "true");
                        mJsonObject.put("IsMobileContact", "false");
                    }
                    // Stored even when null, so a later reader sees the blank case as well.
                    SharedData.put("referralCode", referalCode);
                    // The request runs off the UI thread; only a JSONException from the puts stops
                    // it from starting.
                    new SignUpAsync(SignUp.this, mJsonObject).execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(SignUp.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validated() {
        boolean value = false;
        String account, mobileNumber;

        account = accountNumberEdit.getText().toString();
        mobileNumber = mobileNumberEdit.getText().toString();

        // Checks run in order, and only the first failure is reported: an 8-digit account shows
        // the length error even if the mobile number is also empty.
        if (!account.equalsIgnoreCase("")) {
            if (accountNumberEdit.getText().toString().length() == 9) {
                if (!mobileNumber.equalsIgnoreCase("")) {
                    // With both fields filled, at least one contact box must be ticked, or a toast
                    // is shown.
                    if (mobileCheckBox.isChecked() || emailCheckBox.isChecked()) {
                        value = true;
                    } else {
                        value = false;
                        Toast.makeText(SignUp.this, "Please select SMS mode", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mobileNumberEdit.requestFocus();
                    mobileNumberEdit.setError("Mobile No. can't be empty");
                    value = false;
                }
            } else {
                accountNumberEdit.requestFocus();
                accountNumberEdit.setError("Please enter 9 digit Account No.");
                value = false;
            }
        } else {
            accountNumberEdit.requestFocus();
            accountNumberEdit.setError("Account No. can't be empty");
            value = false;
        }
        return value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        Utility.setupUI(SignUp.this, null);
        init();
    }

    /**
     * The referral code field is not cleared.
     */
    public void resetEdittext() {
        mobileNumberEdit.setText("");
        accountNumberEdit.setText("");
        mobileCheckBox.setChecked(false);
        emailCheckBox.setChecked(false);
    }

}
