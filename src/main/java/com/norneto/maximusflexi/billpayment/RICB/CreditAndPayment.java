/*
 * Starts a loan repayment: the user picks a source account and enters a loan account number, and
 * the screen then sends a lookup request. onCreate fills the account spinner through
 * SelectBankAccount, then init() wires the listeners and starts
 * FetchRecentLoanRepaymentDetailsAsync, which receives the list and both layouts to show recent
 * repayments. Tapping a recent entry copies its id into the input. Confirm or keyboard Done runs
 * process(), which validates the input and hands a request JSON and the input field to
 * CreditAndInvestmentAsync.
 */
package com.norneto.maximusflexi.billpayment.RICB;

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
import com.norneto.maximusflexi.backgroundservice.CreditAndInvestmentAsync;
import com.norneto.maximusflexi.backgroundservice.FetchRecentLoanRepaymentDetailsAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.CreditAndInvestmentModel;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class CreditAndPayment extends AppCompatActivity {
    EditText loanAccountInput;
    Button confirmButton;
    ListView recentBillsList;
    LinearLayout transactionLayout,noTransactionLayout;
    Spinner accountSpinner;
    /**
     * Both stay "NA" until process() sets them from the spinner, right before the request is
     * built.
     */
    String accountType="NA",accountName="NA";
    /**
     * Shared by the button and keyboard Done, so a tap and a Done within 2000 ms cannot both
     * submit.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_and_payment);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // The spinner must be found before getAccounts(), which fills it.
        accountSpinner = findViewById(R.id.credit_payment_spinner);
        Utility.setupUI(this,null);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        // Registers this activity with the shared GoBackButton again each time it returns to the
        // foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void init()
    {
        loanAccountInput = findViewById(R.id.et_loan_account_number);
        confirmButton = findViewById(R.id.btn_confirm);
        recentBillsList = findViewById(R.id.lv_recent_bpc_bill);
        transactionLayout = findViewById(R.id.ll_transaction);
        noTransactionLayout = findViewById(R.id.ll_no_transaction);
        // The listeners are attached before the fetch starts, so the input works even if setting
        // up the fetch throws.
        eventHandler();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            JSONObject data = new JSONObject();
            // Uses the first entry from getAccountNumber(). Any exception here is caught by the
            // empty catch, the fetch is skipped, and no message is shown.
            data.put("CUST_AC_NO",databaseHelper.getAccountNumber().get(0));
            data.put("MobileNumber",databaseHelper.getPhoneNumber());
            data.put("DeviceID",Utility.getDeviceId(this));
            data.put("ReferenceNumber", Utility.generateReferenceId());
            data.put("DeviceLocation","");
            // The async task gets both layouts as well as the list, so it can choose between
            // showing recent entries and the empty state.
            new FetchRecentLoanRepaymentDetailsAsync(this,data,recentBillsList,transactionLayout,noTransactionLayout).execute();

        }catch (Exception e){}

    }
    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps less than 2000 ms after the last accepted one are ignored. Keyboard Done
                // below uses the same timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });
        loanAccountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                // Always returns false, so the keyboard's default Done handling still runs.
                return false;
            }
        });
        recentBillsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicked rows are cast to CreditAndInvestmentModel, so the list adapter must hold
                // that type.
                CreditAndInvestmentModel mod = (CreditAndInvestmentModel) parent.getItemAtPosition(position);
                // This only fills the field; the user still has to press confirm.
                loanAccountInput.setText(mod.getCustomer_id());
            }
        });
    }
    private void process()
    {
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                try {
                    // accountType is derived from the spinner text by Utility.getAccountType,
                    // while accountName keeps the raw text, which is sent as REMITTERACC.
                    accountType = Utility.getAccountType(accountSpinner.getSelectedItem().toString());
                    accountName = accountSpinner.getSelectedItem().toString();
                    DatabaseHelper db = new DatabaseHelper(this);
                    JSONObject data = new JSONObject();
                    data.put("DeviceID", Utility.getDeviceId(this));
                    data.put("MobileNumber",db.getPhoneNumber());
                    data.put("CUST_AC_NO",db.getAccountNumber().get(0));
                    data.put("REMITTERACC",accountName);
                    data.put("ReferenceNumber", Utility.generateReferenceId());
                    // JSONObject.put replaces the value for an existing key, so the payload holds
                    // a single MobileNumber.
                    data.put("MobileNumber",db.getPhoneNumber());
                    data.put("DeviceLocation","");
                    // The loan account number is sent under the NationalID key.
                    data.put("NationalID",loanAccountInput.getText().toString());
                    data.put("USERID",db.getUserId());
                    data.put("ConsumerNumber","1234");
                    data.put("CUSTOMERID",db.getCustomerId());
                    data.put("accounttype",accountType);
                    // The input view goes to the async task along with the request.
                    new CreditAndInvestmentAsync(this,data,loanAccountInput).execute();
                }catch (Exception e){
                    // Any exception while building the request shows this retry message, and no
                    // request is sent.
                    Toast.makeText(this, "Unable to process request. Please try again.", Toast.LENGTH_LONG).show();
                }
            }
        }
        else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }
    private boolean validate()
    {
        // "From Account" is the spinner's placeholder text, and it is checked before the loan
        // number.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account"))
        {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (loanAccountInput.getText().toString().equalsIgnoreCase(""))
        {
            // Moves focus to the field and shows the error inline instead of as a toast.
            loanAccountInput.requestFocus();
            loanAccountInput.setError("Loan Account Number cannot be empty");
            return false;
        }
        return true;
    }
    public void getAccounts() {
        try {
            // RedirectTo.CREDIT_INVESTMENT is passed to SelectBankAccount along with the spinner
            // to fill.
            new SelectBankAccount().init(accountSpinner, RedirectTo.CREDIT_INVESTMENT, this);
        } catch (Exception e) {
            // getStackTrace() only returns the trace, so a failure here is neither printed nor
            // shown.
            e.getStackTrace();
        }
    }
}
