/*
 * Collects and submits a payment from one of the customer's accounts to a loan account. onCreate
 * binds the from-account spinner and requests the account list, which comes back through
 * onAccountNumberReceived. init then binds the other views, installs the amount filter and the
 * listeners. Type position 1 ("Own Loan Payment") loads customer IDs from the server, and choosing
 * one loads that customer's loan accounts; position 2 ("Other Loan Payment") takes a typed loan
 * account number instead. The confirm button or the keyboard Done action runs process, which
 * validates and hands a JSON payload to LoanAccountDetailForConformationAsync; both triggers share
 * one two-second click guard.
 */
package com.norneto.maximusflexi.loananddeposit.Loan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.async.AllAccountNumberAsync;
import com.norneto.maximusflexi.Reward.async.OnAllAccountNumberReceived;
import com.norneto.maximusflexi.Reward.model.CustomerDetail;
import com.norneto.maximusflexi.adapter.AddAccountAdapter;
import com.norneto.maximusflexi.adapter.CustomSpinnerAdapter;
import com.norneto.maximusflexi.adapter.LoanPaymentSpinner;
import com.norneto.maximusflexi.backgroundservice.LoanAccountDetailForConformationAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Lets the user make payments to loan accounts, either their own or other ones.
 */
public class LoanPaymentDetail extends AppCompatActivity implements OnAllAccountNumberReceived {
    /**
     * Spinner positions carry meaning: index 0 of the type, customer and loan-account spinners is
     * always a "Select ..." header entry, which validation and listeners treat as no choice.
     */
    Spinner loanPaymentTypeSpinner,customerIdSpinner,loanAccountSpinner,fromAccountSpinner;
    EditText loanAccountEdit,amountEdit;
    Button confirmButton;
    LinearLayout customerIdLayout,loanAccountLayout;
    TextView loanAccountLabel;
    /**
     * Set by the from-account listener and read for its account type by the loan-account request
     * and by process; it stays null until that listener first runs.
     */
    SelectAccount selectedAccount;
    String placeholderAccount="NA";
    /**
     * The order of these entries fixes the positions 0, 1 and 2 that eventHandling, process and
     * validate test.
     */
    String loanTypes[]={"Select Loan Type","Own Loan Payment","Other Loan Payment"};
    /**
     * Shared by the confirm button and the amount field's Done action, so either trigger blocks
     * the other for two seconds.
     */
    private long mLastClickTime = 0;

    /**
     * Runs on every edit of the amount field and judges the text the edit would produce, not just
     * the typed characters.
     */
    InputFilter amountFilter = new InputFilter() {
        // The regex allows one leading digit plus at most maxIntegerDigits - 1 more, so seven
        // integer digits in all.
        final int maxIntegerDigits = 7;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Splices the incoming characters into the current text at the edited range; typing
            // "4" at the end of "12.3" gives "12.34".
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // Allows "0", or up to 7 digits with no leading zero, each with up to 2 decimals:
            // "1234567.89" passes, while "12345678", "01" and "1.234" are rejected. The replaced
            // text is returned, so a deletion that would leave such a form ("00") is refused too.
            if (!builder.toString().matches("^(0(\\.\\d{0," + maxDecimalDigits + "})?|([1-9][0-9]{0," + (maxIntegerDigits - 1) + "})(\\.[0-9]{0," + maxDecimalDigits + "})?)?$"))
                return dest.subSequence(dstart, dend);
            // A deletion has an empty source, so returning "" just lets the deletion happen; the
            // checks below apply to typed characters only.
            if (source.length() == 0)
                return "";
            String newText=builder.toString();
            // Here we set restriction on inserting following characters
            if(newText.isEmpty()||newText.equals("."))
                return "";
            // Leading zero forms are accepted so the user can go on typing decimals
            if(newText.equals("0")||newText.equals("0.")||newText.equals("0.0"))
                return null;

            // Rejects texts that pass the regex but are below 0.01: after "0.0", typing another
            // "0" gives "0.00", which is not among the accepted leading-zero forms and parses to
            // 0.0, so the key is dropped, while "0.05" is kept.
            try {
                double value = Double.parseDouble(newText);
                if (value < 0.01) {
                    return "";
                }
            } catch (NumberFormatException e) {
                // Returning "" discards the typed characters and leaves the field as it was.
                return "";
            }


            // Returning null keeps the typed characters unchanged.
            return null;
        }
    };
    // Here we handle every event triggered in the Activity entirely
    private void eventHandling() {
        // It takes decision based on selected loan type
        loanPaymentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Own loan payment: hides the typed account entry, shows the customer and
                // loan-account spinners and fetches the customer ID list.
                if(i==1){
                    loanAccountLabel.setVisibility(View.GONE);
                    loanAccountEdit.setVisibility(View.GONE);
                    customerIdLayout.setVisibility(View.VISIBLE);
                    loanAccountLayout.setVisibility(View.VISIBLE);
                    // On Selecting first item of loan payment type spinner, Customer Spinner will be loadded using Ascynctask
                    try {
                        // The request is rebuilt each time position 1 is selected; CUST_AC_NO
                        // takes the first account number stored on the device.
                        JSONObject object=new JSONObject();
                        object.put("DeviceID", Utility.getDeviceId(LoanPaymentDetail.this));
                        object.put("MobileNumber",new DatabaseHelper(LoanPaymentDetail.this).getPhoneNumber());
                        object.put("CUST_AC_NO",new DatabaseHelper(LoanPaymentDetail.this).getAccountNumber().get(0));
                        object.put("ReferenceNumber", Utility.generateReferenceId());
                        object.put("USERID",new DatabaseHelper(LoanPaymentDetail.this).getUserId());
                        object.put("CUSTOMERID",new DatabaseHelper(LoanPaymentDetail.this).getCustomerId());
                        // The task fills customerIdSpinner in onPostExecute; any exception while
                        // building the request is swallowed and nothing is fetched.
                        new getCustomerID(LoanPaymentDetail.this,object).execute();
                    } catch (Exception e) {
                    }

                } else if(i==2){
                    // Other loan payment: the loan account number is typed in, so both spinner
                    // rows are hidden.
                    loanAccountLabel.setVisibility(View.VISIBLE);
                    loanAccountEdit.setVisibility(View.VISIBLE);
                    customerIdLayout.setVisibility(View.GONE);
                    loanAccountLayout.setVisibility(View.GONE);
                } else {
                    // Header position: nothing below the type spinner is shown.
                    customerIdLayout.setVisibility(View.GONE);
                    loanAccountLayout.setVisibility(View.GONE);
                    loanAccountEdit.setVisibility(View.GONE);
                    loanAccountLabel.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        customerIdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "Select Customer ID" header added by getCustomerID, so no
                // request is sent for it.
                if(!(i==0)) {

                    if(Utility.isNetworkConnected(LoanPaymentDetail.this)){
                        try {
                            JSONObject object=new JSONObject();
                            object.put("DeviceID", Utility.getDeviceId(LoanPaymentDetail.this));
                            object.put("MobileNumber",new DatabaseHelper(LoanPaymentDetail.this).getPhoneNumber());
                            object.put("CUST_AC_NO",new DatabaseHelper(LoanPaymentDetail.this).getAccountNumber().get(0));
                            object.put("ReferenceNumber", Utility.generateReferenceId());
                            object.put("USERID",new DatabaseHelper(LoanPaymentDetail.this).getUserId());
                            object.put("CUSTOMERID",new DatabaseHelper(LoanPaymentDetail.this).getCustomerId());
                            // The selected entry's text is one of the CUSTOMERID values returned
                            // by the customer ID request.
                            object.put("CustomerBaseNumber",((BankNameGS)customerIdSpinner.getSelectedItem()).getBankName());
                            // Needs a from-account selection; if selectedAccount is still null the
                            // exception is caught and no loan accounts are loaded.
                            object.put("AccountType",selectedAccount.getAccountType());
                            new FetchLoanNumberAsync(LoanPaymentDetail.this,object).execute();
                        } catch (Exception e) {
                        }

                    }else{
                        Toast.makeText(LoanPaymentDetail.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a press within 2000 ms of the last accepted one: presses at 1000 ms and
                // 2500 ms differ by 1500, so the second does nothing.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Done to prevent multiple click on button for 2 secnds
                process();
            }
        });
        amountEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits; returning false leaves the action unconsumed so
                // the keyboard's default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });
    }
    // All the initialization stuff are dome here
    private void init(){
        // fromAccountSpinner was already looked up in onCreate, which is why its listener can be
        // attached here.
        loanPaymentTypeSpinner=(Spinner)findViewById(R.id.sp_loan_payment_type);
        customerIdSpinner=(Spinner)findViewById(R.id.sp_customer_id);
        loanAccountSpinner=(Spinner)findViewById(R.id.sp_loan_account);
        loanAccountEdit=(EditText)findViewById(R.id.et_loan_account);
        amountEdit=(EditText)findViewById(R.id.et_amount);
        confirmButton=(Button)findViewById(R.id.btn_confirm);

        customerIdLayout=(LinearLayout)findViewById(R.id.ll_sp_customer_id);
        loanAccountLayout=(LinearLayout)findViewById(R.id.ll_sp_loan_account);
        loanAccountLabel=(TextView)findViewById(R.id.tv_loan_account);

        fromAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "From Account" header, so selectedAccount can hold it;
                // validate rejects that entry by its text.
                selectedAccount=(SelectAccount) adapterView.getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // setFilters replaces any filters set on the field with this single one.
        amountEdit.setFilters(new InputFilter[]{amountFilter});
        // The type spinner gets its entries before eventHandling attaches the listeners that act
        // on its positions.
        populateData();
        eventHandling();
    }
    //All Loan Payment Types added to spinner
    private void populateData() {
        // Each type label is wrapped in a BankNameGS, as the customer and loan-account lists are,
        // so the same adapter class shows all three spinners.
        List<BankNameGS> typeList=new ArrayList<>();
        for(String data:loanTypes){
            typeList.add(new BankNameGS(data,-1));
        }
        AddAccountAdapter adapter=new AddAccountAdapter(this,typeList);
        loanPaymentTypeSpinner.setAdapter(adapter);
    }
    // Here we create some parameters, validate them and send them for confirmation
    private void process() {
        // Builds the payment payload only when online and validate passes; the beneficiary account
        // comes from the loan-account spinner for position 1 or from the typed field for position
        // 2.
        try {
            if(Utility.isNetworkConnected(LoanPaymentDetail.this)) {
                JSONObject object = new JSONObject();
                if (validate()) {
                    DatabaseHelper helper=new DatabaseHelper(this);
                    String acNumber;
                    if(loanPaymentTypeSpinner.getSelectedItemPosition()==1) {
                        acNumber = ((BankNameGS) loanAccountSpinner.getSelectedItem()).getBankName();
                        object.put("BenificiaryAccountNumber", acNumber);
                    }else if(loanPaymentTypeSpinner.getSelectedItemPosition()==2){
                        acNumber=loanAccountEdit.getText().toString();
                        object.put("BenificiaryAccountNumber",acNumber);
                    }

                    object.put("BenificiaryBankCode", 1020);
                    object.put("DeviceID", Utility.getDeviceId(LoanPaymentDetail.this));
                    object.put("CustomerID",helper.getCustomerId());
                    object.put("UserID",helper.getUserId());
                    object.put("IsAccountReg", "false");
                    object.put("IsMobileReg", "false");
                    object.put("IsLoanPayment", "true");
                    object.put("remAccount", fromAccountSpinner.getSelectedItem().toString());
                    object.put("AccountType",selectedAccount.getAccountType());
                    object.put("txnAmount",amountEdit.getText().toString());
                    // The confirmation task receives the whole payload; the amount is sent as the
                    // text already checked by the filter and validate.
                    new LoanAccountDetailForConformationAsync(LoanPaymentDetail.this, object).execute();
                }
            }else{
                Toast.makeText(this,R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception while building the payload, such as selectedAccount being null, ends
            // here with a generic message and nothing is sent.
            Toast.makeText(this, "Some data is missing", Toast.LENGTH_SHORT).show();
        }
    }
    // Here all validations are handled
    private boolean validate() {

        //Validation for from account spinner
        if(fromAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")){
            // Matches the header entry that onAccountNumberReceived puts at index 0, compared by
            // text regardless of case.
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Validation for Loan Payment Type Spinner
        if (loanPaymentTypeSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select the type of loan payment", Toast.LENGTH_LONG).show();
            return false;
        }
        // Own loan payment needs a customer ID and a loan account beyond the headers; checks run
        // in order and stop at the first failure with one message.
        if (loanPaymentTypeSpinner.getSelectedItemPosition() == 1) {
            if (customerIdSpinner.getSelectedItemPosition() == 0) {
                Toast.makeText(this, "Please select the customer ID", Toast.LENGTH_LONG).show();
                return false;
            }
            // Uses <= 0 so that an empty spinner, whose selected position is -1, fails as well as
            // the header at 0.
            if (loanAccountSpinner.getSelectedItemPosition() <= 0) {
                Toast.makeText(this, "Please select the loan account", Toast.LENGTH_LONG).show();
                return false;
            }
            // The || short-circuits, so the amount is parsed only when the field is not empty.
            if (amountEdit.getText().toString().equalsIgnoreCase("") || Double.parseDouble(amountEdit.getText().toString()) < 0.01) {
                amountEdit.requestFocus();
                amountEdit.setError("Amount must be at least 0.01");


                return false;
            }
            // Returns straight away, so the position 2 checks below never run for an own loan
            // payment.
            return true;
        }
        if (loanPaymentTypeSpinner.getSelectedItemPosition() == 2) {
            // Other loan payment needs only a typed account number and an amount; the number's
            // format is not checked here.
            if (loanAccountEdit.getText().toString().equalsIgnoreCase("")) {
                loanAccountEdit.requestFocus();
                loanAccountEdit.setError("Loan account number cannot be empty");

                return false;
            }
            if (amountEdit.getText().toString().equalsIgnoreCase("") || Double.parseDouble(amountEdit.getText().toString()) < 0.01) {
                amountEdit.requestFocus();
                amountEdit.setError("Amount must be at least 0.01");
                return false;

            }
            return true;
        }
        // Reached only for a type position other than 0, 1 or 2.
        Toast.makeText(this, "Some data is missing", Toast.LENGTH_SHORT).show();

        return false;
    }
    // Requests the customer's accounts for the from-account spinner
    public void getAccounts(){
        // Asks for the customer's accounts with the loan payment flag set; the reply reaches
        // onAccountNumberReceived through the callback argument.
        try{
            DatabaseHelper helper=new DatabaseHelper(this);
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("CustomerID",helper.getCustomerId());
            jsonObject.put("UserID",helper.getUserId());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID",Utility.getDeviceId(this));
            jsonObject.put("IsFundTrasfer","true");
            jsonObject.put("isLoanPayment","true");
            jsonObject.put("IsManageAccount","false");
            jsonObject.put("IsBLQ","false");
            jsonObject.put("IsMini","false");
            jsonObject.put("IsPayment","false");
            jsonObject.put("IsCreditCard","false");
            jsonObject.put("IsCardless","false");

            if (Utility.isNetworkConnected(this)) {

                // This activity is passed both as the context and as the
                // OnAllAccountNumberReceived listener.
                new AllAccountNumberAsync(this,jsonObject,this, "GetCustomerAccounts").execute();

            }else{
                // Offline, a dialog that cannot be cancelled is shown and its Ok button finishes
                // the activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Internet Required")
                        .setMessage(R.string.no_internet_connection)
                        .setCancelable(false);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.create();
                builder.show();
            }
        }catch (Exception e){
            e.getStackTrace();
        }
    }

    // Fills the from-account spinner with the received accounts, headed by a "From Account" entry
    @Override
    public void onAccountNumberReceived(ArrayList<CustomerDetail> accountNumberList) {
        // A null list leaves the from-account spinner as it was.
        if(accountNumberList!=null){
            CustomerDetail data=new CustomerDetail();
            data.setaCCOUNTNUMBER("From Account");
            // Inserts the header into the received list itself, so every real account moves up one
            // index.
            accountNumberList.add(0,data);
            LoanPaymentSpinner customerNo = new LoanPaymentSpinner(this,accountNumberList);
            List<SelectAccount> account=new ArrayList<>();
            for(int i=0;i<accountNumberList.size();i++){
                // Copies each entry into a SelectAccount so the listener can later read the chosen
                // entry's account type.
                account.add(new SelectAccount(accountNumberList.get(i).getaCCOUNTNUMBER(),accountNumberList.get(i).getsTATUS(),accountNumberList.get(i).getaCCOUNTTYPE(),accountNumberList.get(i).getcCY(),accountNumberList.get(i).getAccType(),accountNumberList.get(i).getmOBILENUMBER()));
            }
            CustomSpinnerAdapter adapter=new CustomSpinnerAdapter(this,account);
            fromAccountSpinner.setAdapter(adapter);
            // Preselects the first real account: for a header plus two accounts (size 3) index 1
            // is the first account, which also sets selectedAccount through the listener.
            fromAccountSpinner.setSelection(1);
        }
    }

    /**
     * Loads the customer ID list: onPreExecute shows a blocking progress dialog, doInBackground
     * posts the request and parses it off the main thread, and onPostExecute sets the adapter on
     * the main thread.
     */
    private class getCustomerID extends AsyncTask<String, String, String> {


        private String data;
        private Activity activity;
        private List<BankNameGS> accountList=new ArrayList<>();
        private JSONObject jsonObject;
        private ProgressDialog pDialog;

        getCustomerID(Activity activity, JSONObject jsonObject) {
            this.activity = activity;
            this.jsonObject=jsonObject;
        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(activity);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {

            // The raw reply is kept in data so onPostExecute can read its ResponseCode.
            data = MakeServiceRequest.postRequest("GetListofCustomerid", jsonObject);
            // An empty reply skips parsing; onPostExecute then cannot parse data and finishes the
            // activity.
            if(!data.equalsIgnoreCase("")){
                try {
                    JSONObject baseNumObject=new JSONObject(data);
                    JSONArray baseNumbers=baseNumObject.getJSONArray("ListOfCustomerID");
                    // The header goes first so position 0 means no customer chosen, matching the
                    // check in the customer spinner listener.
                    BankNameGS nameGS=new BankNameGS("Select Customer ID",-1);
                    accountList.add(nameGS);
                    for (int i = 0; i < baseNumbers.length(); i++) {
                        JSONObject customerCHPINFODETAIL = baseNumbers.getJSONObject(i);
                        BankNameGS customerNo = new BankNameGS(customerCHPINFODETAIL.getString("CUSTOMERID"),-1) ;
                        accountList.add(customerNo);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            if (pDialog != null) {
                pDialog.dismiss();
            }

            try {
                // Only ResponseCode "00" fills the spinner; any other code shows ResponseDesc and
                // closes the activity, as does any parsing failure.
                JSONObject obj = new JSONObject(data);
                String responseCode= obj.getString("ResponseCode");
                if (responseCode.equalsIgnoreCase("00")) {
                    AddAccountAdapter adapter=new AddAccountAdapter(activity,accountList);
                    customerIdSpinner.setAdapter(adapter);
                }else{
                    Toast.makeText(activity, obj.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
            }
        }
    }


    /**
     * Loads the loan accounts of the chosen customer; unlike getCustomerID it parses the reply in
     * onPostExecute, on the main thread.
     */
    public class FetchLoanNumberAsync extends AsyncTask<String, String, String> {
        private Activity activity;
        private JSONObject jsonObject;
        private String data;
        private ProgressDialog pDialog;
        /**
         * Starts empty for each task instance, so each new customer choice builds a fresh list.
         */
        List accountList=new ArrayList<>();

        FetchLoanNumberAsync(Activity activity,JSONObject jsonObject) {
            this.activity = activity;
            this.jsonObject=jsonObject;
        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(activity);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            data = MakeServiceRequest.postRequest("GET_LISTOFLOANACCOUNTS", jsonObject);

            return null;
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(String unused) {
            if (pDialog != null) {
                pDialog.dismiss();
            }

            try {
                JSONObject obj = new JSONObject(data);
                String responseCode= obj.getString("ResponseCode");
                if (responseCode.equalsIgnoreCase("00")) {
                    // The "Select Loan Account" header keeps position 0 as no choice, which
                    // validate rejects with its <= 0 check.
                    JSONArray baseNumbers=obj.getJSONArray("ListOfLoanAccounts");

                    BankNameGS nameGS=new BankNameGS("Select Loan Account",-1);
                    accountList.add(nameGS);
                    for (int i = 0; i < baseNumbers.length(); i++) {
                        JSONObject jsonObject = baseNumbers.getJSONObject(i);
                        // Each CUSTACNO value becomes an entry whose text process later sends as
                        // BenificiaryAccountNumber.
                        BankNameGS accountNumberGetSet = new BankNameGS(jsonObject.getString("CUSTACNO"),-1);
                        accountList.add(accountNumberGetSet);
                    }
                    AddAccountAdapter adapter=new AddAccountAdapter(activity,accountList);
                    loanAccountSpinner.setAdapter(adapter);
                }else{
                    Toast.makeText(activity, obj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    // A non-"00" code shows ResponseDesc and closes the whole screen, not just the
                    // loan-account list.
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
            }
        }

    }
    @Override
    public void onBackPressed() {
        // Back closes this activity directly.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_payment_detail);
        // Registers this activity with the shared GoBackButton instance; onResume does it again
        // each time the screen comes back to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        // Must be looked up before init, which attaches a listener to it.
        fromAccountSpinner=(Spinner)findViewById(R.id.loan_payment_acc_spinner);
        // The account request runs asynchronously, so init runs while it is pending; when offline
        // the dialog is shown and init still runs.
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
