/*
 * Collects a debit account and a citizenship ID for an NPPF rent payment, then starts an
 * NppfRentAccountAsync request with them. onCreate binds the spinner and fills it through
 * SelectBankAccount, and only then does init() bind the other views and attach the listeners. The
 * confirm button and the keyboard Done action both go through process(). process() checks the
 * network, then runs validate(), then builds the request JSON from the screen, the local
 * DatabaseHelper records and Utility helpers. The spinner selection becomes accountNumber, the
 * same field that init() first fills from the intent extras.
 */
package com.norneto.maximusflexi.billpayment.nppf;

import android.os.Bundle;
import android.os.SystemClock;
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
import com.norneto.maximusflexi.backgroundservice.NppfRentAccountAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class NppfRent extends AppCompatActivity {
    Spinner accountSpinner;
    EditText citizenshipNumberField;
    Button confirmButton;
    String accountType = "NA";
    String accountNumber = "NA";
    /**
     * Elapsed realtime of the last accepted confirm tap; the starting value of 0 lets the first
     * tap through.
     */
    private long mLastClickTime = 0;

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps within 2000 ms of the last accepted one are ignored: after a tap at 10000
                // ms, a tap at 11500 ms is dropped and one at 12000 ms runs process().
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();

            }
        });
        citizenshipNumberField.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This path calls process() without reading or updating mLastClickTime; returning
                // false leaves the action unconsumed, so the editor's default Done handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }
                return false;
            }
        });
    }

    private void init() {
        citizenshipNumberField = findViewById(R.id.et_citizenship_number);
        confirmButton = findViewById(R.id.btn_confirm);
        // Without extras, getExtras() returns null and the resulting exception is caught here, so
        // both fields keep their "NA" defaults.
        try {
            accountType = getIntent().getExtras().getString("accountType", "NA");
            accountNumber = getIntent().getExtras().getString("accountNumber", "NA");
        } catch (Exception e) {
            e.printStackTrace();
        }
        eventHandler();

    }

    private void process() {

        // With no network a toast is shown and validation is skipped; a failed validation shows
        // its own message and sends nothing.
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    JSONObject jsonObject = new JSONObject();
                    // The debit account is the one picked in the spinner (no screen passes it as an extra).
                    accountNumber = accountSpinner.getSelectedItem().toString();
                    jsonObject.put("REMITTERACC", accountNumber);
                    // CUST_AC_NO is always the first stored account number.
                    jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    jsonObject.put("NationalID", citizenshipNumberField.getText());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", databaseHelper.getUserId());
                    jsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());

                    // The request runs asynchronously; any exception while building the JSON, such
                    // as an empty stored account list at get(0), lands in the catch and shows the
                    // retry toast.
                    new NppfRentAccountAsync(this, jsonObject).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Unable to process request. Please try again.", Toast.LENGTH_LONG).show();
                }

            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }


    }

    private boolean validate() {
        // A selection whose text equals "From Account", ignoring case, counts as no account
        // chosen.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only an empty ID is rejected; input made only of spaces passes.
        if (citizenshipNumberField.getText().toString().equalsIgnoreCase("")) {
            citizenshipNumberField.requestFocus();
            citizenshipNumberField.setError("Citizenship ID cannot be empty");
            return false;
        }
        return true;
    }

    public void getAccounts() {
        try {
            // Fills accountSpinner, so the spinner must be assigned before this call; exceptions
            // are swallowed and the spinner may stay unfilled.
            new SelectBankAccount().init(accountSpinner, RedirectTo.NPPF_RENT_PAYMENT, this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nppf_rent);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // The spinner is bound here, before getAccounts() needs it, while the other views are
        // bound later in init().
        accountSpinner = this.findViewById(R.id.nppf_rent_account_spinner);
        Utility.setupUI(this, null);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        // Registering on every resume, not only in onCreate, points GoBackButton back at this
        // activity whenever the user returns to it.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
