/*
 * Collects the inputs for opening a recurring deposit and passes them to the bank-account
 * selection screen. On start, both spinners get placeholder-only lists. A GetListofCustomerid
 * request then replaces the customer list, and picking a real customer sends GET_LISTOFPRODUCTS to
 * fill the product list. Confirming, by the button or the keyboard's done action, validates the
 * inputs and asks GetRDTDInterestRate; on a 00 reply it packs the inputs into JSON for
 * SelectBankAccount and closes. Each background task shows a non-cancelable progress dialog and
 * writes into the activity's spinners when it finishes, and validation treats position 0 of either
 * spinner, the placeholder, as no choice.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit.recurring;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.AddAccountAdapter;
import com.norneto.maximusflexi.adapter.SpinnerAdapter;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateRecurringDeposit extends AppCompatActivity {

    /**
     * Views bound in init; the spinners hold BankNameGS items, and the getBankName text of the
     * selected item is what gets sent to the server.
     */
    Spinner customerIdSpinner, productTypeSpinner;
    EditText tenureEditText, amountEditText;
    Button confirmButton;
    /**
     * Time of the last accepted confirm-button click, in elapsedRealtime milliseconds; starting at
     * 0 lets the first click through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_recurring_deposit);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);
        init();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        // Repeated on every resume so this activity is the registered one whenever it comes back
        // to the front, not only after onCreate.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Binds the views before eventHandler runs, because its listeners and its first request use
     * these fields.
     */
    private void init(){

        customerIdSpinner=findViewById(R.id.sp_customer_id);
        productTypeSpinner=findViewById(R.id.sp_product_type);
        tenureEditText=findViewById(R.id.et_loan_tenure);
        amountEditText=findViewById(R.id.et_amount);
        confirmButton=findViewById(R.id.btn_confirm);
        // Every edit to the amount, typed or set, passes amountInputFilter, so the field holds
        // only text its pattern accepts, or nothing.
        amountEditText.setFilters(new InputFilter[]{ amountInputFilter });
        preLoadDummyData();
        eventHandler();

    }

    /**
     * Installs one-item lists holding a prompt with id -1, so the spinners show a prompt while the
     * lists load. The network tasks later swap in full adapters whose first item is the same
     * prompt.
     */
    private void preLoadDummyData(){

        List<BankNameGS> list=new ArrayList<>();
        BankNameGS bankNameGS=new BankNameGS("Select Recurring type",-1);
        list.add(bankNameGS);
        SpinnerAdapter spinnerAdapter=new SpinnerAdapter(this,list);
        productTypeSpinner.setAdapter(spinnerAdapter);

        List<BankNameGS> customerIdList=new ArrayList<>();
        BankNameGS customerIdPlaceholder=new BankNameGS("Select Customer ID",-1);
        customerIdList.add(customerIdPlaceholder);
        AddAccountAdapter customerIdAdapter=new AddAccountAdapter(this,customerIdList);
        customerIdSpinner.setAdapter(customerIdAdapter);


    }

    /**
     * Starts the customer-ID request first, then wires the listeners. A failure while building
     * that request shows a toast and closes the screen.
     */
    private void eventHandler(){
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            // get(0) takes the first locally stored account; an empty list throws into the catch
            // below, which closes the screen.
            jsonObject.put("CUST_AC_NO",new DatabaseHelper(this).getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("USERID",new DatabaseHelper(this).getUserId());
            jsonObject.put("CUSTOMERID",new DatabaseHelper(this).getCustomerId());


            // Runs asynchronously; the list arrives later in getCustomerID.onPostExecute on the
            // main thread.
            new getCustomerID(CreateRecurringDeposit.this,jsonObject).execute();

        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(CreateRecurringDeposit.this, "Unable to load customer IDs", Toast.LENGTH_LONG).show();
            finish();
        }
        customerIdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
             // Position 0 is the placeholder. The spinner also reports a selection when an adapter
             // is first set, so this check stops a product request from being sent with no
             // customer chosen.
             if(position!=0){
                 if (Utility.isNetworkConnected(CreateRecurringDeposit.this)){
                     try {
                         JSONObject jsonObject=new JSONObject();
                         jsonObject.put("DeviceID", Utility.getDeviceId(CreateRecurringDeposit.this));
                         jsonObject.put("MobileNumber", new DatabaseHelper(CreateRecurringDeposit.this).getPhoneNumber());
                         jsonObject.put("CUST_AC_NO", new DatabaseHelper(CreateRecurringDeposit.this).getAccountNumber().get(0));
                         jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                         jsonObject.put("USERID", new DatabaseHelper(CreateRecurringDeposit.this).getUserId());
                         jsonObject.put("CUSTOMERID", new DatabaseHelper(CreateRecurringDeposit.this).getCustomerId());//customerid
                         jsonObject.put("PRODUCTTYPE", "RD");
                         jsonObject.put("ACCOUNTCREATIONTYPE", "RD");
                         // The chosen customer's text goes out as LoanCustomerID, while CUSTOMERID
                         // stays the locally stored value.
                         jsonObject.put("LoanCustomerID",((BankNameGS)customerIdSpinner.getSelectedItem()).getBankName());

                         // Each new selection starts another request; its result replaces the
                         // product spinner's adapter and so resets any product chosen earlier.
                         new FetchProductAsync(CreateRecurringDeposit.this,jsonObject).execute();

                     }catch (Exception e){

                     }
                 }else {
                     Toast.makeText(CreateRecurringDeposit.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();

                 }
             }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // Updated only for accepted clicks. Example: a click at 10,000 ms then one at
                // 11,500 ms is ignored (1,500 < 2,000), and one at 12,100 ms goes through.
                mLastClickTime = SystemClock.elapsedRealtime();

                process();
            }
        });

        amountEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's done action also submits, without the click-time check used by
                // the button.
                if(actionId== EditorInfo.IME_ACTION_DONE){
                    process();
                }
                // Returning false leaves the action unconsumed, so its default handling, such as
                // hiding the keyboard, still happens.
                return false;
            }
        });

    }

    /**
     * Sends GetRDTDInterestRate through getCustomerDetail only when a network is available and
     * validate passes. An exception while building the JSON ends the call with no message.
     */
    private void process(){
        if(Utility.isNetworkConnected(CreateRecurringDeposit.this)){
            if (validate()){
                try {
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("DeviceID", Utility.getDeviceId(CreateRecurringDeposit.this));
                    jsonObject.put("MobileNumber", new DatabaseHelper(CreateRecurringDeposit.this).getPhoneNumber());
                    // This request names the account AccountNumber, where the other requests in
                    // this screen use CUST_AC_NO.
                    jsonObject.put("AccountNumber", new DatabaseHelper(CreateRecurringDeposit.this).getAccountNumber().get(0));
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", new DatabaseHelper(CreateRecurringDeposit.this).getUserId());
                    jsonObject.put("CUSTOMERID", new DatabaseHelper(CreateRecurringDeposit.this).getCustomerId());
                    jsonObject.put("PRODUCTTYPE", "RD");
                    jsonObject.put("ACCOUNTCREATIONTYPE", "RD");
                    // Both values are sent as the typed text, for example "90" and "500.25", with
                    // no numeric conversion.
                    jsonObject.put("Days", tenureEditText.getText().toString());
                    jsonObject.put("TXNAMT",amountEditText.getText().toString());
                    jsonObject.put("LoanCustomerID",((BankNameGS)customerIdSpinner.getSelectedItem()).getBankName());

                    new CreateRecurringDeposit.getCustomerDetail(CreateRecurringDeposit.this,jsonObject).execute();//getting interest rate

                }catch (Exception e){

                }
            }
        }else {
            Toast.makeText(CreateRecurringDeposit.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks customer, product, tenure, then amount, and stops at the first failure. A placeholder
     * spinner gets a toast, and an empty field gets focus plus an inline error. Only emptiness is
     * checked for the text fields; the amount's form is already limited by amountInputFilter.
     */
    private boolean validate(){
        if(customerIdSpinner.getSelectedItemPosition()!=0){
            if(productTypeSpinner.getSelectedItemPosition()!=0){
                if(!tenureEditText.getText().toString().equalsIgnoreCase("")){
                    if(!amountEditText.getText().toString().equalsIgnoreCase("")){
                        return true;
                    }else {
                        amountEditText.requestFocus();
                        amountEditText.setError("Amount cannot be empty");
                    }
                }else {
                    tenureEditText.requestFocus();
                    tenureEditText.setError("Tenure days cannot be empty");
                }
            }else {
                Toast.makeText(CreateRecurringDeposit.this,"Please select type of recurring deposit",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(CreateRecurringDeposit.this,"Please select customer ID",Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Builds the text the edit would produce and accepts it only if it is empty or matches the
     * pattern: a nonzero first digit, at most 10 digits before the point and at most 2 after.
     * Example: typing "7" into "12.3" gives "12.37", which is accepted; another digit gives
     * "12.378", which is refused. "0.5" is refused because the first digit cannot be 0, while "5."
     * is allowed.
     */
    InputFilter amountInputFilter = new InputFilter() {
        final int maxIntegerDigits = 10;
        final int maxDecimalDigits = 2;
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // dest is the current text; the characters source[start,end) are about to replace
            // dest[dstart,dend).
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start,end).toString());
            if (sb.length() > 0 && !sb.toString().matches(
                    "(([1-9]{1})([0-9]{0,"+(maxIntegerDigits-1)+"})?)(\\.[0-9]{0,"+maxDecimalDigits+"})?"
            )) {
                // Returning the replaced text keeps the field as it was, for typed characters and
                // for a deletion that would leave a refused form (deleting "1" from "1.5" to leave
                // ".5"). The field can still be cleared.
                return dest.subSequence(dstart, dend);
            }
            // Returning null lets Android apply the edit unchanged.
            return null;
        }
    };

    /////------------------ Get Customer Id AsyncTask -------------------/////
    private class getCustomerID extends AsyncTask<String, String, String> {

        /**
         * Raw response body; it is set on the background thread and parsed again in onPostExecute.
         */
        private String data;
        private ProgressDialog pDialog;
        /**
         * Filled in doInBackground: the placeholder first, then one entry per CUSTOMERID in
         * ListOfCustomerID, each with id -1.
         */
        private List<BankNameGS> accountList = new ArrayList<>();

        private Activity activity;
        private JSONObject jsonObject;

        getCustomerID(Activity activity,JSONObject jsonObject){
            this.activity=activity;
            this.jsonObject=jsonObject;
        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(activity);
            // Not cancelable, so the dialog cannot be dismissed while the request runs.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread. Parsing here only builds the list; the response code is
            // checked later in onPostExecute.
            data= MakeServiceRequest.postRequest("GetListofCustomerid",jsonObject);
            if(!data.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonResponse=new JSONObject(data);
                    JSONArray jsonArray = jsonResponse.getJSONArray("ListOfCustomerID");
                    BankNameGS placeholder = new BankNameGS("Select Customer ID",-1);
                    accountList.add(placeholder);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        String customerId = c.getString("CUSTOMERID");
                        BankNameGS customerIdEntry = new BankNameGS(customerId,-1);
                        accountList.add(customerIdEntry);
                    }
                } catch (Exception e) {
                    // A parse failure is only logged; onPostExecute then decides from the raw
                    // body.
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            try {
                // Parses the body again to read the code; an empty or non-JSON body throws into
                // the catch and closes the screen.
                JSONObject jsonObject = new JSONObject(data);
                String responseCode = jsonObject.getString("ResponseCode");
                // Only 00 counts as success. Any other code shows ResponseDesc and closes the
                // screen, so the form is not usable without a customer list.
                if (responseCode.equalsIgnoreCase("00")) {
                    AddAccountAdapter customerIdAdapter=new AddAccountAdapter(activity,accountList);
                    // Setting a new adapter moves the selection back to the placeholder, which
                    // onItemSelected ignores.
                    customerIdSpinner.setAdapter(customerIdAdapter);
                } else {
                    String responseDesc = jsonObject.getString("ResponseDesc");
                    Toast.makeText(activity, responseDesc, Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
            }

        }

    }


        /////------------------ Get Interest Rate AsyncTask -------------------/////
    private class getCustomerDetail extends AsyncTask<String, String, String> {

        private String data;
        private ProgressDialog pDialog;

        private Activity activity;
        private JSONObject jsonObject;

        getCustomerDetail(Activity activity,JSONObject jsonObject){
            this.activity=activity;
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
        protected String doInBackground(String... strings) {
            // The raw body is only fetched here; onPostExecute reads nothing from it but
            // ResponseCode and ResponseDesc.
            data=MakeServiceRequest.postRequest("GetRDTDInterestRate",jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            try {
                JSONObject jsonObject = new JSONObject(data);
                String responseCode = jsonObject.getString("ResponseCode");
                // A non-00 code shows ResponseDesc but keeps the screen open, so the inputs can be
                // changed and sent again. A body that cannot be parsed closes the screen instead.
                if (!responseCode.equalsIgnoreCase("00")) {
                    String responseDesc = jsonObject.getString("ResponseDesc");
                    Toast.makeText(activity, responseDesc, Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
                return;
            }
            try {
                // A fresh payload with the keys the confirmation step reads: RDTD_Amount,
                // TenurInDays, LoanCustomerID and AccountClass, which is the chosen product's
                // text.
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("DeviceID", Utility.getDeviceId(CreateRecurringDeposit.this));
                jsonObject.put("MobileNumber", new DatabaseHelper(CreateRecurringDeposit.this).getPhoneNumber());
                jsonObject.put("CUST_AC_NO", new DatabaseHelper(CreateRecurringDeposit.this).getAccountNumber().get(0));
                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("USERID", new DatabaseHelper(CreateRecurringDeposit.this).getUserId());
                jsonObject.put("CUSTOMERID", new DatabaseHelper(CreateRecurringDeposit.this).getCustomerId());
                jsonObject.put("RDTD_Amount",amountEditText.getText());
                jsonObject.put("TenurInDays",tenureEditText.getText());
                jsonObject.put("LoanCustomerID",((BankNameGS)customerIdSpinner.getSelectedItem()).getBankName());
                jsonObject.put("AccountClass",((BankNameGS)productTypeSpinner.getSelectedItem()).getBankName());

                Intent intent=new Intent(CreateRecurringDeposit.this, SelectBankAccount.class);
                intent.putExtra("redirectTo", RedirectTo.RECURRING_DEPOSIT);
                intent.putExtra("data", jsonObject.toString());
                startActivity(intent);
                // Finishing here means going back from the next screen does not return to this
                // form.
                finish();
            }catch (Exception e){

            }
        }

    }



    private class FetchProductAsync extends AsyncTask<String, String, String> {

        private String data;
        private ProgressDialog pDialog;
        /**
         * Raw List of BankNameGS items: the placeholder first, then one item per PRODUCT.
         */
        List productList = new ArrayList<>();
        private Activity activity;
        private JSONObject jsonObject;

        FetchProductAsync(Activity activity, JSONObject jsonObject){
            this.activity=activity;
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
        protected String doInBackground(String... strings) {
            // Asks for the products of the customer chosen in the spinner, with PRODUCTTYPE and
            // ACCOUNTCREATIONTYPE both set to RD.
            data= MakeServiceRequest.postRequest("GET_LISTOFPRODUCTS",jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            try {
                JSONObject jsonObject = new JSONObject(data);
                String responseCode = jsonObject.getString("ResponseCode");
                if (responseCode.equalsIgnoreCase("00")) {

                    // The products come back under the key ListOfCustomerID, the same key the
                    // customer-ID reply uses; each item gives its name in PRODUCT.
                    JSONArray jsonArray = jsonObject.getJSONArray("ListOfCustomerID");
                    BankNameGS placeholder = new BankNameGS("Select Recurring type",-1);
                    productList.add(placeholder);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        String productName = c.getString("PRODUCT");
                        BankNameGS productEntry = new BankNameGS(productName,-1);
                        productList.add(productEntry);
                    }
                    SpinnerAdapter spinnerAdapter=new SpinnerAdapter(activity,productList);
                    productTypeSpinner.setAdapter(spinnerAdapter);

                } else {
                    String responseDesc = jsonObject.getString("ResponseDesc");
                    Toast.makeText(activity, responseDesc,Toast.LENGTH_SHORT).show();
                    // A non-00 code, or an unreadable body in the catch below, closes the whole
                    // screen, not just the product list.
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
            }

        }

    }
}
