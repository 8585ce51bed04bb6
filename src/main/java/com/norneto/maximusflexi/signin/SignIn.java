/*
 * Collects a nine-digit account number and at least one delivery choice, then sends a sign-in
 * request in the background. onCreate inflates the layout and calls init, which binds the views
 * and wires the listeners. Both the submit button and the keyboard's done action lead to process.
 * process checks the network, validates the fields, builds a JSON payload with a fresh reference
 * number and the device ID, and hands it to SignInAsync. resetEdittext clears the inputs so the
 * form can be filled again.
 */
package com.norneto.maximusflexi.signin;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.SignInAsync;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class SignIn extends AppCompatActivity {
    EditText accountNumberField;
    CheckBox emailCheckBox;

    CheckBox mobileCheckBox;

    Button submitButton;

    /**
     * Holds the time of the last accepted button tap on the elapsedRealtime clock, so repeat taps
     * within one second are dropped.
     */
    private long mLastClickTime = 0;

    /**
     *
     *
     * Initialise the interaction with the data.
     *
     */
    private void eventHandling() {

        // The length filter caps input at nine characters, and validated then requires exactly
        // nine.
        accountNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

        accountNumberField.setInputType(InputType.TYPE_CLASS_NUMBER);

        accountNumberField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                final String accountNumber = s.toString();

                if (!TextUtils.isEmpty(accountNumber)) {

                    // Strips non-digits that can still arrive, for example from a paste, so
                    // "12-34a5" becomes "12345". setText fires this watcher again, but the new
                    // text is digits only, so it stops there. setSelection puts the cursor back at
                    // the end.
                    if (!TextUtils.isDigitsOnly(accountNumber)) {
                        // strip every non-digit character

                        accountNumberField.setText(accountNumber.replaceAll("[^\\d]", ""));
                        accountNumberField.setSelection(accountNumberField.getText().length());
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // elapsedRealtime does not change with the wall clock. A tap 800 ms after the last
                // accepted one is ignored, while one at 1200 ms goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                process();
            }
        });


        accountNumberField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;

                // The done action calls process without the one-second tap guard. Returning false
                // leaves the keyboard's default done handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    process();

                    handled = false;
                }
                return handled;
            }
        });
    }

    /**
     *
     *
     * Initialise the interaction with the data.
     *
     */
    private void init() {

        accountNumberField = findViewById(R.id.et_account_number);
        submitButton = findViewById(R.id.btn_submit);

        emailCheckBox = findViewById(R.id.cb_toEmail);
        mobileCheckBox = findViewById(R.id.cb_toMobile);

        eventHandling();

    }

    private void process() {


        // Without a connection nothing is validated or sent, and only a toast is shown.
        if (Utility.isNetworkConnected(SignIn.this)) {

            JSONObject jsonObject = new JSONObject();

            if (validated()) {


                try {

                    jsonObject.put("AccountNumber", accountNumberField.getText().toString());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("DeviceID", Utility.getDeviceId(SignIn.this));

                    // validated has already ensured that at least one box is checked, so one of
                    // these three branches always runs. Both contact flags are then sent as the
                    // strings "true" or "false".
                    if (mobileCheckBox.isChecked() && emailCheckBox.isChecked()) {
                        jsonObject.put("IsEmailContact", "true");
                        jsonObject.put("IsMobileContact", "true");

                    } else if (mobileCheckBox.isChecked()) {

                        jsonObject.put("IsMobileContact", "true");
                        jsonObject.put("IsEmailContact", "false");
                    } else if (emailCheckBox.isChecked())
                    {

                        jsonObject.put("IsEmailContact", "true");
                        jsonObject.put("IsMobileContact", "false");
                    }


                    // The request runs in SignInAsync with this activity passed in. If building
                    // the payload throws a JSONException, it is printed and no request is sent.
                    new SignInAsync(SignIn.this,jsonObject).execute();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(SignIn.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     *
     *
     * Validating all the field interaction for button before submit
     */
    private boolean validated() {


        // Checks run in order: empty field, then a length other than nine, then no delivery box
        // checked. The first failure shows its message and returns false. For example, "12345678"
        // fails on length even with a box checked.
        if (!accountNumberField.getText().toString().equalsIgnoreCase("")) {

            if (accountNumberField.getText().toString().length() != 9) {

                accountNumberField.requestFocus();
                accountNumberField.setError("Please enter 9 digit Account No.");

                return false;
            } else if (mobileCheckBox.isChecked() || emailCheckBox.isChecked()) {

                return true;
            } else {
                Toast.makeText(SignIn.this, "Please select SMS mode", Toast.LENGTH_SHORT).show();

                return false;
            }

        } else {
            accountNumberField.requestFocus();
            accountNumberField.setError("Account No. can't be empty");

            return false;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        Utility.setupUI(SignIn.this, null);
        init();
    }

    /**
     * Clears the account number and both delivery boxes. The watcher skips empty text, so clearing
     * the field triggers no stripping.
     */
    public void resetEdittext() {

        accountNumberField.setText("");
        mobileCheckBox.setChecked(false);
        emailCheckBox.setChecked(false);
    }
}
