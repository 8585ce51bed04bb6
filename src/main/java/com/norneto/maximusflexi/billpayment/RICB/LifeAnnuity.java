/*
 * Starts a life annuity payment: the user picks a source account and enters a policy number, and
 * the screen then sends a request. onCreate fills the spinner through SelectBankAccount, then
 * init() wires the listeners and starts FetchRecentLifeAnnuityDetailsAsync, which shows recent
 * entries in the list or switches to the empty layout. Tapping a recent entry copies its id into
 * the policy field. Confirm or keyboard Done runs process(), which validates the input and passes
 * a request JSON and the policy field to LifeAnnuityAsync.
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
import com.norneto.maximusflexi.backgroundservice.FetchRecentLifeAnnuityDetailsAsync;
import com.norneto.maximusflexi.backgroundservice.LifeAnnuityAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.RICBModel;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class LifeAnnuity extends AppCompatActivity {
    EditText policyNumberInput;
    Button confirmButton;
    ListView recentBillsList;
    LinearLayout transactionLayout,noTransactionLayout;
    Spinner accountSpinner;
    /**
     * Both stay "NA" until process() sets them from the spinner.
     */
    String accountType="NA",accountName="NA";
    /**
     * A single timestamp guards both the button and keyboard Done against a repeat within 2000 ms.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_annuity);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // The spinner must be found before getAccounts() uses it.
        accountSpinner = findViewById(R.id.life_annuity_acc_spinner);
        Utility.setupUI(this,null);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        // Registers this activity with GoBackButton again on every resume.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void init()
    {
        policyNumberInput = findViewById(R.id.et_policy_number);
        confirmButton = findViewById(R.id.btn_confirm);
        recentBillsList = findViewById(R.id.lv_recent_bpc_bill);
        transactionLayout = findViewById(R.id.ll_transaction);
        noTransactionLayout = findViewById(R.id.ll_no_transaction);
        // Listeners are in place before the recent-list fetch is set up.
        eventHandler();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            JSONObject data = new JSONObject();
            // The request uses the first stored account number. An exception while building this
            // request is swallowed and the recent list is not fetched.
            data.put("CUST_AC_NO",databaseHelper.getAccountNumber().get(0));
            data.put("MobileNumber",databaseHelper.getPhoneNumber());
            data.put("DeviceID",Utility.getDeviceId(this));
            data.put("ReferenceNumber", Utility.generateReferenceId());
            data.put("DeviceLocation","");
            // The task receives both layouts so it can show either the list or the empty state.
            new FetchRecentLifeAnnuityDetailsAsync(this,data,recentBillsList,transactionLayout,noTransactionLayout).execute();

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
        policyNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                // Returning false leaves the keyboard's own Done behaviour in place.
                return false;
            }
        });
        recentBillsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items must be RICBModel for this cast to work.
                RICBModel mod = (RICBModel) parent.getItemAtPosition(position);
                // Only fills the policy field; submitting still needs confirm or Done.
                policyNumberInput.setText(mod.getCustomer_id());
            }
        });
    }
    private void process()
    {
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                try {
                    // The account type comes from the spinner text through Utility.getAccountType,
                    // and the raw text is also sent as REMITTERACC.
                    accountType = Utility.getAccountType(accountSpinner.getSelectedItem().toString());
                    accountName = accountSpinner.getSelectedItem().toString();
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    JSONObject data = new JSONObject();
                    data.put("DeviceID", Utility.getDeviceId(this));
                    data.put("MobileNumber",databaseHelper.getPhoneNumber());
                    data.put("ConsumerNumber","1234");
                    data.put("CUST_AC_NO",databaseHelper.getAccountNumber().get(0));
                    data.put("REMITTERACC",accountName);
                    data.put("ReferenceNumber", Utility.generateReferenceId());
                    data.put("DeviceLocation","");
                    // The policy number is sent under the NationalID key.
                    data.put("NationalID",policyNumberInput.getText().toString());
                    data.put("USERID",databaseHelper.getUserId());
                    data.put("CUSTOMERID",databaseHelper.getCustomerId());
                    data.put("accounttype",accountType);
                    // The policy field is passed to the async task together with the request.
                    new LifeAnnuityAsync(this,data,policyNumberInput).execute();
                }catch (Exception e){
                    // Unlike the loan screen, a failure here only prints the stack trace and shows
                    // the user no message.
                    e.printStackTrace();
                }
            }
        }
        else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }
    private boolean validate()
    {
        // "From Account" is the placeholder entry, and this check runs before the policy check.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account"))
        {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (policyNumberInput.getText().toString().equalsIgnoreCase(""))
        {
            // Focuses the field and shows the error inline.
            policyNumberInput.requestFocus();
            policyNumberInput.setError("Policy Number cannot be empty");
            return false;
        }
        return true;
    }
    public void getAccounts() {
        try {
            // RedirectTo.LIFE_ANNUITY is passed to SelectBankAccount along with the spinner to
            // fill.
            new SelectBankAccount().init(accountSpinner, RedirectTo.LIFE_ANNUITY, this);
        } catch (Exception e) {
            // getStackTrace() prints nothing, so any exception here goes unreported.
            e.getStackTrace();
        }
    }
}
