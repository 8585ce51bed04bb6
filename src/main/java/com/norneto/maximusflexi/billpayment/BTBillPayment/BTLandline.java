/*
 * Collects a landline number and a source account, then starts BTLandlineOutstandingAsync to fetch
 * the outstanding bill. onCreate finds the account spinner and fills it through SelectBankAccount
 * before init wires the number box and buttons. The confirm button and the keyboard Done action
 * both call process, which checks the network, runs validate, builds the request JSON from the
 * database, the spinner and the typed number, and passes it with the number box to the async task.
 * An input filter limits the number as it is typed.
 */
package com.norneto.maximusflexi.billpayment.BTBillPayment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.BTLandlineOutstandingAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class BTLandline extends AppCompatActivity {
    EditText mobileNumberView;
    Button confirmButton;
    Spinner accountSpinner;
    /**
     * "NA" stays until process reads the spinner.
     */
    String accountType = "NA", selectedAccount = "NA";

    private long mLastClickTime = 0;

    /**
     * Rebuilds the text as it would be after the edit and tests it against the pattern: a leading
     * 0 then at most seven digits, so eight characters at most.
     */
    InputFilter mobileNumberFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend,
                    source.subSequence(start, end).toString());
            if (!(builder.toString()).matches("([0]{1})([0-9]{0,7})")) {
                // Insertions that break the pattern are refused by returning the replaced text
                // unchanged. For example, typing "5" into an empty box gives "5", which fails, so
                // nothing changes.
                if (source.length() != 0)
                    return dest.subSequence(dstart, dend);
                else
                    return "";
            }
            // null accepts the edit as typed, for example "0" into an empty box.
            return null;
        }
    };


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btlandline);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // The spinner must be found before getAccounts fills it.
        accountSpinner = findViewById(R.id.bt_land_line_spinner);
        Utility.setupUI(this, null);
        getAccounts();
        init();
    }

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a second tap 800 ms after an accepted one is dropped.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });
        mobileNumberView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done goes straight to process without the 2000 ms tap check.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }
                // Returning false leaves the default Done handling in place.
                return false;
            }
        });
    }

    private void init() {
        mobileNumberView = findViewById(R.id.et_mobile_number);
        confirmButton = findViewById(R.id.btn_confirm);
        mobileNumberView.setFilters(new InputFilter[]{mobileNumberFilter});
        eventHandler();

    }

    private void process() {
        // The network is checked first, so without it no field messages are shown.
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                try {
                    selectedAccount = accountSpinner.getSelectedItem().toString();
                    accountType = Utility.getAccountType(selectedAccount);
                    DatabaseHelper dh = new DatabaseHelper(this);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("REMITTERACC", selectedAccount);
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    jsonObject.put("MobileNumber", dh.getPhoneNumber());
                    // Uses the first account number the database returns; an empty list throws
                    // into the catch.
                    jsonObject.put("CUST_AC_NO", dh.getAccountNumber().get(0));
                    jsonObject.put("RechargeMobileNumber", mobileNumberView.getText());
                    // The reference made here is separate from the ones made on the confirmation
                    // screens.
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("DeviceLocation", "");
                    jsonObject.put("USERID", dh.getUserId());
                    jsonObject.put("CUSTOMERID", dh.getCustomerId());
                    jsonObject.put("accounttype", accountType);
                    // The number box is handed to the task along with the request.
                    BTLandlineOutstandingAsync outstandingAsync = new BTLandlineOutstandingAsync(this, jsonObject, mobileNumberView);
                    outstandingAsync.execute();
                } catch (Exception ex) {
                    Toast.makeText(this, "Unable to process request", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validate() {
        // The "From Account" entry counts as no account chosen.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (!mobileNumberView.getText().toString().equalsIgnoreCase("")) {
                // Exactly eight characters are needed; with the filter this means a 0 and seven
                // digits.
                if (mobileNumberView.getText().toString().length() == 8) {
                    return true;
                } else {
                    mobileNumberView.requestFocus();
                    mobileNumberView.setError("Enter Valid Landline Number");
                    return false;
                }
            } else {
                mobileNumberView.requestFocus();
                mobileNumberView.setError("Landline number cannot be empty");
                return false;
            }
        }
    }

    public void getAccounts() {
        try {
            // The filled spinner is tied to RedirectTo.BT_LANDLINE.
            new SelectBankAccount().init(accountSpinner, RedirectTo.BT_LANDLINE, this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Registers this activity with GoBackButton again on each return to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
