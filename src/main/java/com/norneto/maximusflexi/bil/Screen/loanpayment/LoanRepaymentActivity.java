/*
 * First step of loan repayment. The user picks a source account from a spinner filled by
 * SelectBankAccount and enters a loan account number, either typed or by tapping a recent
 * transaction. onCreate wires the views, loads the accounts and requests recent BILLOAN
 * transactions through GetRecentTransactionDetailsAsync. That task reports back through
 * onRecentTransactionReceived. process, reached from the submit button or the keyboard Done
 * action, validates the input and sends a lookup request through LoanRepaymentAsync together with
 * the account type derived from the selection.
 */
package com.norneto.maximusflexi.bil.Screen.loanpayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.LoanRepaymentAsync;
import com.norneto.maximusflexi.bil.OnRecentTransactionReceived;
import com.norneto.maximusflexi.bil.Screen.adapter.RecentLoanPaymentAdapter;
import com.norneto.maximusflexi.bil.async.GetRecentTransactionDetailsAsync;
import com.norneto.maximusflexi.bil.model.RecentTransaction;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class LoanRepaymentActivity extends AppCompatActivity implements OnRecentTransactionReceived, RecentLoanPaymentAdapter.OnTransactionClickListener {
    Button proceedButton;
    ImageView homeButton, goBackButton;
    EditText accountNumberField;
    Spinner accountSpinner;
    RecyclerView recentTransactionsRecyclerView;
    RecentLoanPaymentAdapter recentTransactionsAdapter;

    private long mLastClickTime = 0;

    /**
     * Hold the last chosen source account and its type; they are "NA" until process overwrites
     * them on each submit.
     */
    String remitterAccount = "NA";
    String accountType = "NA";

    private void eventHandler() {
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process();
            }
        });

        accountNumberField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits. Returning false still lets the editor run its
                // default handling for that action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }
                return false;
            }
        });
    }

    /**
     * Skipped silently when offline, leaving the list as the empty adapter created in init.
     */
    private void getRecentTransactionDetails() {
        if (Utility.isNetworkConnected(LoanRepaymentActivity.this)) {
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(LoanRepaymentActivity.this);
                JSONObject input = new JSONObject();
                input.put("MobileNumber", databaseHelper.getPhoneNumber());
                input.put("DeviceID", Utility.getDeviceId(LoanRepaymentActivity.this));
                // The request identifies the user by phone, device and first stored account, and
                // asks for the BILLOAN transaction type with an empty consumer number.
                input.put("TransType", "BILLOAN");
                input.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                input.put("Isremovedtxn", false);
                input.put("ReferenceNumber", Utility.getReferenceID());
                input.put("ConsumerNumber", "");
                new GetRecentTransactionDetailsAsync(this, input, LoanRepaymentActivity.this).execute();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void process() {
        if (Utility.isNetworkConnected(LoanRepaymentActivity.this)) {
            if (validate()) {
                try {
                    // The type is derived from the spinner text before that same text is stored as
                    // REMITTERACC. The type goes to LoanRepaymentAsync as a separate argument, not
                    // inside the JSON.
                    accountType = Utility.getAccountType(accountSpinner.getSelectedItem().toString());
                    remitterAccount = accountSpinner.getSelectedItem().toString();
                    DatabaseHelper databaseHelper = new DatabaseHelper(LoanRepaymentActivity.this);
                    JSONObject input = new JSONObject();
                    input.put("DeviceID", Utility.getDeviceId(LoanRepaymentActivity.this));
                    input.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    input.put("REMITTERACC", remitterAccount);
                    input.put("ReferenceNumber", Utility.getReferenceID());
                    input.put("CUSTOMERID", databaseHelper.getCustomerId());
                    // The loan number is sent as typed, without trimming.
                    input.put("LoanAccountNumber", accountNumberField.getText().toString());
                    input.put("MobileNumber", databaseHelper.getPhoneNumber());
                    new LoanRepaymentAsync(this, input, accountType).execute();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Only the offline case shows a toast; a failed validation reports through validate's
            // own messages.
            Toast.makeText(LoanRepaymentActivity.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rejects a null selection or the "From Account" placeholder, compared case-insensitively,
     * before looking at the loan number. For example, with the placeholder selected only the
     * account toast appears. A loan number of spaces passes, because the text is not trimmed.
     */
    private boolean validate() {
        if (accountSpinner.getSelectedItem() == null || accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(LoanRepaymentActivity.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!accountNumberField.getText().toString().equalsIgnoreCase("")) {
            return true;
        } else {
            accountNumberField.requestFocus();
            accountNumberField.setError("Loan Account Number cannot be empty");
            return false;
        }
    }

    public void getAccounts() {
        try {
            new SelectBankAccount().init(accountSpinner, RedirectTo.BIL_LOAN_PAYMENT, LoanRepaymentActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        accountNumberField = findViewById(R.id.et_loanaccount_number);
        accountSpinner = findViewById(R.id.account_number);
        recentTransactionsRecyclerView = findViewById(R.id.lv_recent_trns);
        proceedButton = findViewById(R.id.submitbtn);
        // The adapter starts empty and is filled later by onRecentTransactionReceived. This
        // activity is both its context and its click listener.
        recentTransactionsAdapter = new RecentLoanPaymentAdapter(LoanRepaymentActivity.this, new ArrayList<>(), this);
        recentTransactionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recentTransactionsRecyclerView.setAdapter(recentTransactionsAdapter);

        homeButton = findViewById(R.id.iv_main_home);
        goBackButton = findViewById(R.id.iv_main_go_back);

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoanRepaymentActivity.this, MainDashBoard.class));
            }
        });

        // Attaches the submit and keyboard handlers once proceedButton and accountNumberField have
        // been found above.
        eventHandler();
    }

    @Override
    public void onBackPressed() {
        // Back key and back icon both end here and close only this activity.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_repayment);
        init();
        Utility.setupUI(this, null);
        // Accounts are loaded into the spinner before the recent-transaction request is sent, so
        // the form is usable even if that request never returns.
        getAccounts();
        getRecentTransactionDetails();
    }

    @Override
    public void onRecentTransactionReceived(ArrayList<RecentTransaction> recentTransactionArrayList) {
        // An empty result keeps whatever list is already shown instead of clearing it.
        if (recentTransactionArrayList.size() > 0) {
            recentTransactionsAdapter.updateList(recentTransactionArrayList);
        }
    }

    @Override
    protected void onResume() {
        // Registers this activity with the GoBackButton singleton on every resume, before calling
        // super.onResume.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    @Override
    public void onTransactionClick(String consumerNo) {
        accountNumberField.setText(consumerNo);
    }
}
