/*
 * Collects a Norling bill payment and hands it to a confirmation screen. onCreate passes the
 * source-account spinner to SelectBankAccount, then init() wires the inputs and starts
 * FetchRecentNorlingBillAsync, giving it the recent-transaction list and both layouts. Tapping a
 * recent entry copies its customer ID and name into the form. A confirm tap or the keyboard Done
 * action checks the network and validates the fields. It then sends the inputs with stored user
 * data as JSON in the "data" extra to NorlingConfirmation and closes this screen.
 */
package com.norneto.maximusflexi.billpayment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.FetchRecentNorlingBillAsync;
import com.norneto.maximusflexi.billpayment.confirmation.NorlingConfirmation;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.NorlingModel;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class Norling extends AppCompatActivity {
    EditText customerNameInput, customerIdInput, amountInput;
    Button confirmButton;
    ListView recentTransactionList;
    LinearLayout transactionLayout, noTransactionLayout;
    Spinner accountSpinner;
    String accountType = "NA";
    String selectedAccount = "NA";
    /**
     * Time of the last accepted confirm in elapsedRealtime() milliseconds, shared by the button
     * and the Done action so both obey one two-second window.
     */
    private long mLastClickTime = 0;

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });
        // The Done key uses the same two-second guard as the button; returning false leaves the
        // event unconsumed so default keyboard handling still runs.
        amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });
        recentTransactionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap fills both fields from the tapped NorlingModel, overwriting anything
                // typed; the amount is left for the user to enter.
                customerIdInput.setText(((NorlingModel) parent.getItemAtPosition(position)).getCustomer_id());
                customerNameInput.setText(((NorlingModel) parent.getItemAtPosition(position)).getName());
            }
        });
    }

    private void init() {
        customerNameInput = findViewById(R.id.et_customer_name);
        customerIdInput = findViewById(R.id.et_customer_id);
        amountInput = findViewById(R.id.et_amount);
        confirmButton = findViewById(R.id.btn_confirm);
        recentTransactionList = findViewById(R.id.lv_recent_transaction);
        transactionLayout = findViewById(R.id.ll_transaction);
        noTransactionLayout = findViewById(R.id.ll_no_transaction);
        // Replaces any filters set in the layout with the amount pattern check defined below.
        amountInput.setFilters(new InputFilter[]{amountFilter});
        // Listeners are set before the fetch starts, so the list's click handler is already in
        // place when entries arrive.
        eventHandler();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(Norling.this);
            JSONObject jsonObject = new JSONObject();
            // CUST_AC_NO is the first stored account number, and DeviceLocation is sent as an
            // empty string.
            jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
            jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
            jsonObject.put("DeviceID", Utility.getDeviceId(Norling.this));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceLocation", "");
            new FetchRecentNorlingBillAsync(Norling.this, jsonObject, recentTransactionList, transactionLayout, noTransactionLayout).execute();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    private void process() {
        if (Utility.isNetworkConnected(Norling.this)) {
            if (validate()) {
                try {
                    // The selected account's display text serves as REMITTERACC and as the input
                    // to getAccountType, whose result is sent under "accounttype".
                    accountType = Utility.getAccountType(accountSpinner.getSelectedItem().toString());
                    selectedAccount = accountSpinner.getSelectedItem().toString();
                    JSONObject jsonObject = new JSONObject();
                    DatabaseHelper databaseHelper = new DatabaseHelper(Norling.this);
                    // The amount already fits the filter's pattern, for example "450" or "450.75".
                    jsonObject.put("TXNAMT", amountInput.getText());
                    jsonObject.put("REMITTERACC", selectedAccount);
                    jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    jsonObject.put("DeviceID", Utility.getDeviceId(Norling.this));
                    jsonObject.put("ConsumerNumber", customerIdInput.getText());
                    jsonObject.put("ConsumerName", customerNameInput.getText());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", databaseHelper.getUserId());
                    jsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                    jsonObject.put("accounttype", accountType);
                    Intent intent = new Intent(Norling.this, NorlingConfirmation.class);
                    intent.putExtra("data", jsonObject.toString());
                    startActivity(intent);
                    // Finishing here means Back from the confirmation screen does not return to
                    // this form.
                    finish();
                } catch (Exception e) {
                    // Any failure while building the payload shows a generic message and keeps the
                    // form open for another try.
                    Toast.makeText(Norling.this, "Error occurred", Toast.LENGTH_LONG).show();
                }
            }

        } else {
            Toast.makeText(Norling.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validate() {
        // Checks run in order and stop at the first failure: account, customer ID, name, then
        // amount, so only one error shows at a time.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(Norling.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        } else if (customerIdInput.getText().toString().equalsIgnoreCase("")) {
            customerIdInput.requestFocus();
            customerIdInput.setError("Customer ID cannot be empty");
            return false;
        } else if (customerNameInput.getText().toString().equalsIgnoreCase("")) {
            customerNameInput.requestFocus();
            customerNameInput.setError("Consumer name cannot be empty");
            return false;
        } else if (amountInput.getText().toString().equalsIgnoreCase("")) {
            amountInput.requestFocus();
            amountInput.setError("Amount cannot be empty");
            return false;
        }
        return true;
    }

    // Allows at most 7 integer digits (no leading zero) and 2 decimal digits
    InputFilter amountFilter = new InputFilter() {
        final int maxIntegerDigits = 7;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(
                CharSequence source,
                int start, int end, Spanned dest, int dstart, int dend
        ) {
            // The candidate is the current field text with this edit applied, so the whole result
            // is tested, not only the typed characters.
            StringBuilder builder = new StringBuilder(dest);
            // Rejected edits, deletions included, leave the field as it was; clearing it is allowed.
            // For example, "1234567" then "8" is refused, and "0" as the first key is refused.
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // The pattern is a digit 1 to 9, up to six more digits, then optionally a dot and up
            // to two digits. "12.5" matches, but ".5" and "12.345" do not, so typing a third
            // decimal is refused.
            if (builder.length() > 0 && !builder.toString().matches(
                    "(([" + "1-9" + "]{1})([" + "0-9" + "]{0," + (maxIntegerDigits - 1) + "})?)" +
                            "(\\" + "." + "[" + "0-9" + "]{0," + maxDecimalDigits + "})?"
            )) {
                // Returning the slice of dest being replaced undoes the edit.
                return dest.subSequence(dstart, dend);
            }
            // null accepts the edit as typed.
            return null;
        }
    };

    public void getAccounts() {
        try {
            // Hands the spinner to SelectBankAccount with the NORLING redirect; onCreate calls
            // this only after the spinner has been found.
            new SelectBankAccount().init(accountSpinner, RedirectTo.NORLING, Norling.this);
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
        setContentView(R.layout.activity_norling);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // Found before getAccounts() passes it on and before validate() or process() can read it.
        accountSpinner = findViewById(R.id.norling_spinner);
        Utility.setupUI(Norling.this, null);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        // Registers again on every resume, so the shared back button points at this screen after
        // returning from another one.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
