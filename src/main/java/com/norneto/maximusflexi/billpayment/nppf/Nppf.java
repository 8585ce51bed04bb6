/*
 * Collects the debit account and citizenship ID for an NPPF loan payment and sends them as a
 * lookup request. onCreate finds the account spinner first, because getAccounts fills it through
 * SelectBankAccount. init then wires the confirm button and the keyboard Done action to process.
 * process checks the network, runs validate, builds the request JSON from the inputs and stored
 * user details, and hands it to NppfLoanAccountAsync.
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
import com.norneto.maximusflexi.backgroundservice.NppfLoanAccountAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class Nppf extends AppCompatActivity {

    Spinner accountSpinner;
    EditText citizenshipNumberField;
    Button confirmButton;

    /**
     * Both start as "NA" and are overwritten from the spinner selection on every process call that
     * passes validation.
     */
    String accountType="NA";
    String debitAccount="NA";

    /**
     * The elapsedRealtime value, in milliseconds, of the last accepted button press; 0 lets the
     * first press through.
     */
    private long mLastClickTime = 0;

    private void eventHandler(){

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Presses within 2000 ms of the last accepted one are ignored. A press at 10000 ms
                // is taken, one at 11500 ms is dropped, and one at 12100 ms is taken again.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                process();
            }
        });

        citizenshipNumberField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key calls process directly, without the 2000 ms guard. Returning false
                // leaves the keyboard's own Done handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }
                return false;
            }
        });
    }


    private void init(){

        citizenshipNumberField=findViewById(R.id.et_citizenship_number);
        confirmButton=findViewById(R.id.btn_confirm);
        eventHandler();
    }

    private void process(){

        // With no network, only the toast is shown; validation and the request are skipped.
        if(Utility.isNetworkConnected(Nppf.this)) {

            if (validate()) {

                try {
                    accountType=Utility.getAccountType(accountSpinner.getSelectedItem().toString());
                    debitAccount=accountSpinner.getSelectedItem().toString();

                    DatabaseHelper dbh = new DatabaseHelper(Nppf.this);

                    JSONObject jsonObject = new JSONObject();

                    // REMITTERACC and NationalID are the same keys that NppLoanAccount reads from
                    // its "previousData" extra.
                    jsonObject.put("REMITTERACC", debitAccount);
                    // CUST_AC_NO is always the first stored account number, whatever account is
                    // chosen in the spinner.
                    jsonObject.put("CUST_AC_NO", dbh.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", dbh.getPhoneNumber());
                    jsonObject.put("DeviceID", Utility.getDeviceId(Nppf.this));
                    jsonObject.put("NationalID", citizenshipNumberField.getText());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", dbh.getUserId());
                    jsonObject.put("CUSTOMERID", dbh.getCustomerId());

                    NppfLoanAccountAsync loanAccountAsync = new NppfLoanAccountAsync(Nppf.this, jsonObject);
                    loanAccountAsync.execute();

                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        }
        else{
            Toast.makeText(Nppf.this,R.string.no_internet_connection,Toast.LENGTH_LONG).show();
        }
    }

    private boolean validate(){


        // The spinner's placeholder entry reads "From Account"; choosing it counts as no account
        // selected.
        if(accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")){
            Toast.makeText(Nppf.this,"Please Select Account",Toast.LENGTH_SHORT).show();
            return false;
        }

        else if(citizenshipNumberField.getText().toString().equalsIgnoreCase("")){
            // An empty ID focuses the field and shows the error inline. The checks stop at the
            // first failure, so the account check always comes first.
            citizenshipNumberField.requestFocus();
            citizenshipNumberField.setError("Citizenship ID cannot be empty");
            return false;
        }

        return true;
    }

    public void getAccounts(){
        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            // Needs accountSpinner already found; onCreate calls this after findViewById and
            // before init.
            selectBankAccount.init(accountSpinner, RedirectTo.NPFF_LOAN_PAYMENT, Nppf.this);
        }
        catch (Exception e){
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
        setContentView(R.layout.activity_nppf);
        GoBackButton.getInstance().setActivityForBackButton(Nppf.this);
        Utility.setupUI(Nppf.this,null);
        // Must run before getAccounts, which passes this spinner to SelectBankAccount.
        accountSpinner=findViewById(R.id.nppf_account_spinner);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(Nppf.this);
        super.onResume();
    }
}
