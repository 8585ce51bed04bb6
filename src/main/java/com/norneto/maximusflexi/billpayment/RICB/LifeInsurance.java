/*
 * Lets the user pick a source account and enter a policy number, then requests the life insurance
 * bill for it. onCreate finds the account spinner and has SelectBankAccount fill it. It then calls
 * init, which wires the listeners and starts a background fetch of recent bills that fills the
 * list and switches between two layouts. Tapping a recent bill copies its customer id into the
 * policy field. The confirm button and the Done key both lead to process, which validates, builds
 * a request from the views and DatabaseHelper and hands it to LifeInsuranceAsync; the two entry
 * points share one two-second window.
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
import com.norneto.maximusflexi.backgroundservice.FetchRecentLifeInsuranceDetailsAsync;
import com.norneto.maximusflexi.backgroundservice.LifeInsuranceAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.RICBModel;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

import static com.norneto.maximusflexi.utility.Utility.generateReferenceId;
import static com.norneto.maximusflexi.utility.Utility.getDeviceId;
import static com.norneto.maximusflexi.utility.Utility.isNetworkConnected;
import static com.norneto.maximusflexi.utility.Utility.setupUI;

public class LifeInsurance extends AppCompatActivity {

    Spinner accountSpinner;

    EditText policyNumberField;

    Button confirmButton;

    ListView recentBillsList;

    LinearLayout transactionLayout, noTransactionLayout;
    /**
     * Both start as "NA" and are overwritten from the selected spinner item on each submission in
     * process.
     */
    String accountType = "NA",fromAccount = "NA";
    /**
     * Time of the last accepted submission, shared by the confirm button and the Done key.
     */
    private long mLastClickTime = 0;

    private void eventHandler(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item reading "From Account" (any case) is refused with a message; process
                // checks it again through validate.
                if (!accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                    // ignore repeated taps within two seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                else{
                    Toast.makeText(LifeInsurance.this, "Please Select Account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        policyNumberField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key shares the two-second tap window with the confirm button.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                // Returns false in every branch, so the Done action is not consumed; this path
                // does not check the account first, so process reports it through validate.
                return false;
            }
        });


        recentBillsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items of the recent list are RICBModel objects; choosing one only fills the
                // policy field and submits nothing.
                RICBModel model = (RICBModel) parent.getItemAtPosition(position);
                policyNumberField.setText(model.getCustomer_id());
            }
        });
    }

    private void init(){
        policyNumberField = findViewById(R.id.et_policy_number);
        confirmButton = findViewById(R.id.btn_confirm);
        recentBillsList = findViewById(R.id.lv_recent_bpc_bill);
        transactionLayout = findViewById(R.id.ll_transaction);
        noTransactionLayout = findViewById(R.id.ll_no_transaction);

        eventHandler();

        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(LifeInsurance.this);
            JSONObject object = new JSONObject();
            // The fetch request uses the first account number from DatabaseHelper; any exception
            // while building it is printed and no fetch starts.
            object.put("CUST_AC_NO",databaseHelper.getAccountNumber().get(0));
            object.put("MobileNumber",databaseHelper.getPhoneNumber());
            object.put("DeviceID", Utility.getDeviceId(LifeInsurance.this));
            object.put("ReferenceNumber", generateReferenceId());
            object.put("DeviceLocation", "");
            (new FetchRecentLifeInsuranceDetailsAsync(LifeInsurance.this,object,recentBillsList,transactionLayout,noTransactionLayout)).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void process(){
        // Offline, a message is shown and nothing is sent; a failed validate returns after showing
        // its own message.
        if (isNetworkConnected(LifeInsurance.this)){
            if (validate()){
                try {
                    // Utility derives the account type from the selected account text, and the
                    // same text is sent as REMITTERACC.
                    accountType = Utility.getAccountType(accountSpinner.getSelectedItem().toString());
                    fromAccount = accountSpinner.getSelectedItem().toString();

                    DatabaseHelper databaseHelper = new DatabaseHelper(LifeInsurance.this);

                    JSONObject object = new JSONObject();
                    object.put("DeviceID", Utility.getDeviceId(LifeInsurance.this));
                    object.put("MobileNumber",databaseHelper.getPhoneNumber());
                    object.put("CUST_AC_NO",databaseHelper.getAccountNumber().get(0));
                    object.put("ReferenceNumber", generateReferenceId());
                    // The entered policy number is sent under the NationalID key.
                    object.put("NationalID", policyNumberField.getText().toString());
                    object.put("REMITTERACC", fromAccount );
                    object.put("DeviceLocation", "");
                    object.put("USERID",databaseHelper.getUserId());
                    object.put("CUSTOMERID",databaseHelper.getCustomerId());
                    object.put("ConsumerNumber","1234");
                    object.put("accounttype",accountType);
                    // LifeInsuranceAsync receives the policy field along with the request.
                    new LifeInsuranceAsync(LifeInsurance.this,object,policyNumberField).execute();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in order, so an unselected account is reported before an empty policy number;
     * only an exactly empty string is rejected, so spaces pass.
     */
    private boolean validate(){
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")){
            Toast.makeText(LifeInsurance.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (policyNumberField.getText().toString().equalsIgnoreCase("")){
            policyNumberField.requestFocus();
            policyNumberField.setError("Policy Number cannot be empty");
            return false;
        }
        return true;
    }

    /**
     * Fills accountSpinner through SelectBankAccount with RedirectTo.WITHIN_BNB_TRANSFER; an
     * exception leaves the spinner as it is, and getStackTrace prints nothing.
     */
    public void getAccounts() {
        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            selectBankAccount.init(accountSpinner, RedirectTo.WITHIN_BNB_TRANSFER, this);
        }catch (Exception e){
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
        setContentView(R.layout.activity_life_insurance);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // The spinner must be found before getAccounts fills it and before any listener reads its
        // selection.
        accountSpinner = findViewById(R.id.life_insurance_spinner);
        setupUI(this,null);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        // Registers this activity with GoBackButton again each time it returns to the foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
