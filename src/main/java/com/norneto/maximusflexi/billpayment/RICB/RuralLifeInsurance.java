/*
 * First step of a rural life insurance payment: the user picks a source account and enters a
 * citizenship ID, and the screen hands a request to RuralLifeInsuranceAsync. onCreate finds the
 * account spinner, fills it through SelectBankAccount, then runs init. init finds the other views,
 * reads optional extras and attaches listeners. It then starts
 * FetchRecentRuralInsuranceDetailsAsync, giving it the list and both layouts. Tapping a list row
 * copies its customer ID into the input field. Submitting by button or keyboard Done runs process,
 * which first calls validate.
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
import com.norneto.maximusflexi.backgroundservice.FetchRecentRuralInsuranceDetailsAsync;
import com.norneto.maximusflexi.backgroundservice.RuralLifeInsuranceAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.RICBModel;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class RuralLifeInsurance extends AppCompatActivity {
    EditText citizenshipEditText;
    /**
     * The "NA" defaults remain when the intent carries no such extras. REMITTERACC is sent from
     * accountNumber, set from the spinner selection on submit.
     */
    String accountType="NA",accountNumber="NA";
    Button confirmButton;
    /**
     * Rows are expected to be RICBModel objects, because the item click listener casts each
     * selected item to that type.
     */
    ListView recentListView;
    LinearLayout transactionLayout,noTransactionLayout;
    Spinner accountSpinner;

    /**
     * Shared by the button and the keyboard Done action. An attempt less than 2000 ms after the
     * last accepted one is dropped: accepted at 8,000 and retried at 9,500 gives 1,500, so the
     * retry is ignored.
     */
    private long mLastClickTime = 0;

    private void eventHandler(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });
        citizenshipEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView txtSearch, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });

        // Only fills the citizenship field from getCustomer_id; nothing is submitted until the
        // user confirms.
        recentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                RICBModel model = (RICBModel) adapterView.getItemAtPosition(position);
                citizenshipEditText.setText(model.getCustomer_id());
            }
        });
    }
    private void init(){
        citizenshipEditText = findViewById(R.id.et_citizenship_number);
        confirmButton = findViewById(R.id.btn_confirm);
        recentListView = findViewById(R.id.lv_recent_bpc_bill);
        transactionLayout = findViewById(R.id.ll_transaction);
        noTransactionLayout = findViewById(R.id.ll_no_transaction);
        try{
            // getExtras returns null when the intent carries no extras; the resulting exception is
            // caught, and the field defaults stay.
            accountType = getIntent().getExtras().getString("accountType", "NA");
            accountNumber = getIntent().getExtras().getString("accountNumber", "NA");
        }catch (Exception e){
            e.printStackTrace();
        }

        // Listeners are attached before the recent-details request is built, so a failure while
        // building it still leaves the form usable.
        eventHandler();
        try{
            DatabaseHelper databaseHelper = new DatabaseHelper(RuralLifeInsurance.this);
            JSONObject json = new JSONObject();

            // Uses the first stored account. If that list is empty, get(0) throws, the catch
            // prints the exception and the recent-details task is never started. ConsumerNumber is
            // sent as an empty string.
            json.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
            json.put("MobileNumber", databaseHelper.getPhoneNumber());
            json.put("DeviceID", Utility.getDeviceId(RuralLifeInsurance.this));
            json.put("ConsumerNumber", "");

            FetchRecentRuralInsuranceDetailsAsync recentDetailsAsync = new FetchRecentRuralInsuranceDetailsAsync(RuralLifeInsurance.this,json,recentListView,transactionLayout,noTransactionLayout);
            recentDetailsAsync.execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Offline attempts show a long toast, and a failed validate shows its own message. The request
     * carries the device ID, phone number, first stored account, the selected spinner account as
     * REMITTERACC, a new reference number, the entered ID and the stored user and customer IDs.
     * The input field itself is also passed to RuralLifeInsuranceAsync.
     */
    private void process(){

        if(Utility.isNetworkConnected(RuralLifeInsurance.this)){
            if(validate()){
                try{
                    DatabaseHelper databaseHelper = new DatabaseHelper(RuralLifeInsurance.this);
                    JSONObject json = new JSONObject();
                    json.put("DeviceID", Utility.getDeviceId(RuralLifeInsurance.this));
                    json.put("MobileNumber", databaseHelper.getPhoneNumber());
                    json.put("CUST_AC_NO",databaseHelper.getAccountNumber().get(0));
                    accountNumber = accountSpinner.getSelectedItem().toString();
                    json.put("REMITTERACC", accountNumber);
                    json.put("ReferenceNumber", Utility.generateReferenceId());
                    json.put("DeviceLocation", "");
                    json.put("NationalID", citizenshipEditText.getText().toString());
                    json.put("USERID",databaseHelper.getUserId());
                    json.put("CUSTOMERID",databaseHelper.getCustomerId());

                    RuralLifeInsuranceAsync insuranceAsync = new RuralLifeInsuranceAsync(RuralLifeInsurance.this,json,citizenshipEditText);
                    insuranceAsync.execute();

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }else{
            Toast.makeText(this, R.string.no_internet_connection,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in order and stop at the first failure. The spinner placeholder "From Account",
     * in any case, means no account was chosen. Only after that is the ID field checked, and an
     * empty field gets focus and an error. Only an exactly empty string fails, so an ID of spaces
     * passes.
     */
    private boolean validate(){
        if(accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")){
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }else {
            if (citizenshipEditText.getText().toString().equalsIgnoreCase("")) {
                citizenshipEditText.requestFocus();
                citizenshipEditText.setError("Citizenship ID Number cannot be empty");
                return false;
            }
        }

        return true;
    }

    //get accounts
    public void getAccounts(){
        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            // SelectBankAccount fills the spinner using the WITHIN_BNB_TRANSFER mode. If that
            // throws, the spinner is left as it was.
            selectBankAccount.init(accountSpinner, RedirectTo.WITHIN_BNB_TRANSFER,RuralLifeInsurance.this);

        }catch (Exception e){e.getStackTrace();}}


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rural_life_insuance);
        GoBackButton.getInstance().setActivityForBackButton(RuralLifeInsurance.this);
        // The spinner must be found before getAccounts and init, because the account setup fills
        // it and validate and process later read its selection.
        accountSpinner = findViewById(R.id.rural_life_insurance_spinner);
        Utility.setupUI(RuralLifeInsurance.this, null);
        getAccounts();
        init();
    }
    @Override
    protected void onResume() {
        // Re-registered on resume so the back-button singleton refers to this screen again after a
        // screen opened from here has registered itself.
        GoBackButton.getInstance().setActivityForBackButton(RuralLifeInsurance.this);
        super.onResume();

    }
}
