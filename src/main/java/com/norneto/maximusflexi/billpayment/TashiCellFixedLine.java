/*
 * Shows the leased line bill form and starts its outstanding-amount lookup. onCreate finds the
 * account spinner, fills it through SelectBankAccount, then init wires the listeners and starts
 * fetching the recent bills. The confirm button and the keyboard's Done key both call process,
 * debounced by one shared timestamp. process checks the connection, calls validate, builds the
 * JSON request from the form and stored user data, and hands it to TCellFixedLineOutStandingAsync.
 * Tapping a recent bill only copies its number into the field; the user still has to confirm.
 */
package com.norneto.maximusflexi.billpayment;

import android.os.Bundle;
import android.os.SystemClock;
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
import com.norneto.maximusflexi.backgroundservice.FetchRecentTashiFixedLineBillAsync;
import com.norneto.maximusflexi.backgroundservice.TCellFixedLineOutStandingAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.TashiFixedLineModel;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

/**
 * TashiCell leased (fixed) line bill form. It lists the recently paid lines, takes a source account
 * and a leased line number, and looks up the outstanding amount with
 * TCellFixedLineOutStandingAsync, which opens TashiCellConfirmationFixedLine with the request as
 * "previousData".
 */
public class TashiCellFixedLine extends AppCompatActivity {

    /**
     * Holds the leased line number, typed in or copied from a tapped recent bill.
     */
    EditText consumerNumberEdit;
    Spinner accountSpinner;
    Button confirmButton;
    ListView recentBillListView;
    /**
     * The fetch task receives both layouts along with the recent list.
     */
    LinearLayout transactionLayout, noTransactionLayout;

    /**
     * Both stay "NA" until process accepts the form, and each later accepted confirm overwrites
     * them.
     */
    String accountType = "NA", selectedAccount = "NA";
    /**
     * Written by both the button and the Done key, so a tap on one blocks the other for 2 seconds.
     */
    private long mLastClickTime = 0;

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        // Done on the keyboard runs the same lookup as the button.
        consumerNumberEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Same 2 second threshold as the confirm button, sharing its timestamp
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        // Returning false leaves the action unconsumed, so the keyboard's default
                        // Done handling still runs.
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });

        recentBillListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list holds TashiFixedLineModel items, and only the customer id is copied
                // into the number field.
                consumerNumberEdit.setText(((TashiFixedLineModel) parent.getItemAtPosition(position)).getCustomer_id());
            }
        });
    }

    private void init() {
        consumerNumberEdit = findViewById(R.id.et_consumer_number);
        confirmButton = findViewById(R.id.btn_confirm);
        recentBillListView = findViewById(R.id.lv_recent_tashi_fixed_bill);
        transactionLayout = findViewById(R.id.ll_transaction);
        noTransactionLayout = findViewById(R.id.ll_no_transaction);

        // Listeners are attached before the fetch starts, so list taps work as soon as items
        // appear.
        eventHandler();

        try {
            DatabaseHelper db = new DatabaseHelper(TashiCellFixedLine.this);
            JSONObject recentJson = new JSONObject();
            // Throws when no account is stored; the recent list is then skipped silently.
            recentJson.put("CUST_AC_NO", db.getAccountNumber().get(0));
            recentJson.put("MobileNumber", db.getPhoneNumber());
            recentJson.put("DeviceID", Utility.getDeviceId(TashiCellFixedLine.this));
            // Each request gets a new reference id.
            recentJson.put("ReferenceNumber", Utility.generateReferenceId());
            recentJson.put("DeviceLocation", "");
            new FetchRecentTashiFixedLineBillAsync(TashiCellFixedLine.this, recentJson, recentBillListView, transactionLayout, noTransactionLayout).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Network first, then validation. TashiCellConfirmationFixedLine reads LeaseLineNumber,
     * REMITTERACC and accounttype back from this request by name.
     */
    private void process() {
        if (Utility.isNetworkConnected(TashiCellFixedLine.this)) {
            if (validate()) {
                try {
                    // The spinner is read only at confirm time, so the last selection made is the
                    // one sent.
                    selectedAccount = accountSpinner.getSelectedItem().toString();
                    accountType = Utility.getAccountType(selectedAccount);
                    DatabaseHelper db = new DatabaseHelper(TashiCellFixedLine.this);
                    JSONObject fixedLineJson = new JSONObject();
                    fixedLineJson.put("REMITTERACC", selectedAccount);
                    fixedLineJson.put("DeviceID", Utility.getDeviceId(TashiCellFixedLine.this));
                    fixedLineJson.put("MobileNumber", db.getPhoneNumber());
                    // CUST_AC_NO is always the first stored account, while REMITTERACC carries the
                    // account picked in the spinner.
                    fixedLineJson.put("CUST_AC_NO", db.getAccountNumber().get(0));
                    fixedLineJson.put("LeaseLineNumber", consumerNumberEdit.getText().toString());
                    fixedLineJson.put("ReferenceNumber", Utility.generateReferenceId());
                    fixedLineJson.put("DeviceLocation", "");
                    fixedLineJson.put("USERID", db.getUserId());
                    fixedLineJson.put("CUSTOMERID", db.getCustomerId());
                    fixedLineJson.put("accounttype", accountType);
                    new TCellFixedLineOutStandingAsync(TashiCellFixedLine.this, fixedLineJson).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(TashiCellFixedLine.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * "From Account" is the spinner's placeholder, so it counts as no selection. The account is
     * checked before the number.
     */
    private boolean validate() {
        // getSelectedItem returns null when the spinner has no items, which also counts as no
        // selection.
        if (accountSpinner.getSelectedItem() == null || accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(TashiCellFixedLine.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        } else if (consumerNumberEdit.getText().toString().equalsIgnoreCase("")) {
            consumerNumberEdit.requestFocus();
            consumerNumberEdit.setError("Leased Line number cannot be empty");
            return false;
        }
        return true;
    }

    public void getAccounts() {
        try {
            // SelectBankAccount fills the spinner and is told this screen's RedirectTo value; any
            // exception leaves the spinner unfilled.
            new SelectBankAccount().init(accountSpinner, RedirectTo.TASHI_CELL_FIXED_LINE, TashiCellFixedLine.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen with finish.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tashi_cell_fixed_line);
        // Registers this activity with the GoBackButton singleton; onResume registers it again so
        // the singleton points here after returning from another screen.
        GoBackButton.getInstance().setActivityForBackButton(this);
        // Must be assigned before getAccounts and init, because both use the spinner.
        accountSpinner = findViewById(R.id.tashi_cell_leased_line_spinner);
        Utility.setupUI(this, null);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
