/*
 * First step of a school fee payment: the user picks a debit account and a school, then enters the
 * amount, student name and class/section. onCreate fills the account spinner through
 * SelectBankAccount. init then sets input filters, puts a placeholder in the school spinner and
 * fetches the school list in the background, swapping in the real list when the reply has
 * ResponseCode 00. Confirm or the keyboard Done action, under one shared 2-second guard, validates
 * the form and builds a JSON request from the form, the local database and fixed values. It then
 * starts EduPay_FeePayment_Confirmation with that request as the "data" extra and finishes.
 */
package com.norneto.maximusflexi.eduPay;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SchoolList_SpinnerAdapter;
import com.norneto.maximusflexi.adapter.SpinnerAdapter;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.getterandsetter.SchoolName;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EduPay_FeePayment_Main extends AppCompatActivity
{

    //Widgets
    Spinner schoolSpinner, accountSpinner;
    EditText amountInput, classSectionInput, studentNameInput;
    Button confirmButton;

    //Data
    String accountType = "NA", account = "NA";
    /**
     * Shared by the Confirm button and the Done action, so a tap and a Done within 2 seconds of
     * each other submit only once.
     */
    private long mLastClickTime = 0;

    //Method
    private void eventHandler(){
        // The school list request is sent before any listener is attached. If building it throws,
        // the error is ignored and the placeholder stays in the school spinner.
        try{
            JSONObject request = new JSONObject();
            request.put("DeviceID", Utility.getDeviceId(this));
            request.put("ReferenceNumber", Utility.generateReferenceId());
            new GetSchoolList(this, request).execute();
        }catch (Exception e){

        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done on the amount keyboard submits under the same 2-second click guard. Returning
                // false leaves the default Done handling in place.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });
    }

    private void init(){
        //WidgetInstantiation
        schoolSpinner = findViewById(R.id.sp_donor_id);
        classSectionInput = findViewById(R.id.et_stud_class_sec); classSectionInput.setFilters(Utility.getFilter());
        studentNameInput = findViewById(R.id.et_studName);
        confirmButton = findViewById(R.id.btn_confirm);
        amountInput = findViewById(R.id.et_amount);
        // Besides the digit counts, the pattern needs a nonzero first digit, so values like 05 or
        // 0.50 cannot be typed.
        amountInput.setFilters(new InputFilter[]{amountFilter});
        try {
            studentNameInput.setFilters(Utility.getFilter());
        }catch (Exception e){
            e.printStackTrace();
        }
        //DataInitiation
        preLoadDummyData();
        eventHandler();
    }

    /**
     * This placeholder and the loaded list both put a Select Recipient entry at position 0, which
     * validate treats as no school chosen.
     */
    private void preLoadDummyData(){
        List<BankNameGS> dummyData = new ArrayList<>();
        BankNameGS dummy = new BankNameGS("Select Recipient", -1);
        dummyData.add(dummy);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, dummyData);
        schoolSpinner.setAdapter(spinnerAdapter);
    }

    /**
     * With no network only a toast is shown. Otherwise validate must pass before any request is
     * built.
     */
    private void process(){
        if (Utility.isNetworkConnected(this)){
            if(validate()){
                try{
                    JSONObject request = new JSONObject();
                    // accountType comes from the selected account's text through
                    // Utility.getAccountType. Both values are kept in fields.
                    accountType = Utility.getAccountType(accountSpinner.getSelectedItem().toString());
                    account = accountSpinner.getSelectedItem().toString();
                    request.put("DeviceID", Utility.getDeviceId(this));
                    request.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
                    request.put("REMITTERACC", account);
                    request.put("TXNAMT", amountInput.getText().toString());
                    request.put("ReferenceNumber", Utility.generateReferenceId());
                    // BankCode and IsSchoolMisc are fixed values. CUST_AC_NO and AccountNumber
                    // both take the first account number stored in the local database, while
                    // REMITTERACC is the account chosen in the spinner.
                    request.put("BankCode", "1020");
                    request.put("Remark", classSectionInput.getText().toString());
                    request.put("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));
                    request.put("USERID", new DatabaseHelper(this).getUserId());
                    request.put("CUSTOMERID", new DatabaseHelper(this).getCustomerId());
                    request.put("AccountNumber", new DatabaseHelper(this).getAccountNumber().get(0));

                    request.put("REMITTERACCTYPE", accountType);
                    // validate has already required a position other than 0, which the one-item
                    // placeholder adapter cannot give. So the item here comes from the loaded
                    // SchoolName list.
                    request.put("SchoolName", ((SchoolName)schoolSpinner.getSelectedItem()).getNAME());
                    request.put("IsSchoolMisc", "True");
                    request.put("StudentName", studentNameInput.getText().toString());

                    // The confirmation screen reads SchoolName, Remark, REMITTERACC,
                    // REMITTERACCTYPE, TXNAMT and StudentName by these exact keys. Calling
                    // finish() keeps this form from showing again when the user goes back from the
                    // confirmation.
                    Intent intent = new Intent(this, EduPay_FeePayment_Confirmation.class);
                    intent.putExtra("data", request.toString());
                    startActivity(intent);
                    finish();
                }catch (Exception e){}
            }
        }else{
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure: account (the From Account prompt
     * text), school (position 0), then amount, student name and class/section. Each empty field
     * gets focus and an error message. Only emptiness is checked here; the amount format is
     * enforced by amountFilter.
     */
    private boolean validate(){
        if(accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")){
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return  false;
        }else if(schoolSpinner.getSelectedItemPosition() != 0){
            if(!amountInput.getText().toString().equalsIgnoreCase("")){
                if(!studentNameInput.getText().toString().equalsIgnoreCase("")){
                    if(!classSectionInput.getText().toString().equalsIgnoreCase("")){
                        return true;
                    }else {
                        classSectionInput.requestFocus();
                        classSectionInput.setError("Student Class & Section cannot be empty");
                        return false;
                    }
                }else{
                    studentNameInput.requestFocus();
                    studentNameInput.setError("Student Name cannot be empty");
                    return false;
                }
            }else{
                amountInput.requestFocus();
                amountInput.setError("Amount cannot be empty");
                return false;
            }
        }else{
            Toast.makeText(this, "Please select Recipient", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * onCreate calls this before init, because validate and process read accountSpinner's
     * selection and SelectBankAccount is what fills it.
     */
    public void getAccounts() {
        try
        {
            SelectBankAccount accounts = new SelectBankAccount();
            accounts.init(accountSpinner, RedirectTo.EDUPAY_PAYMENT, this);
        }
        catch (Exception e)
        {
            e.getStackTrace();
        }
    }

    /**
     * Fetches schools with GET_LISTOFSCHOOL behind a progress dialog that cannot be cancelled. A
     * parsed list starts with a Select Recipient entry with ID 0, so its position 0 matches the
     * placeholder used before loading.
     */
    private class GetSchoolList extends AsyncTask<String, String, String>
    {
        private Activity activity;
        private JSONObject jsonObject;
        private ProgressDialog pDialog;
        private String data;
        private List<SchoolName> schoolList = new ArrayList<>();


        GetSchoolList(Activity activity, JSONObject request) {
            this.activity = activity;
            this.jsonObject = request;
        }

        @Override
        protected String doInBackground(String... strings) {

                data = MakeServiceRequest.postRequest("GET_LISTOFSCHOOL", jsonObject);
                // An empty reply skips parsing. onPostExecute then fails to parse data and
                // finishes the activity.
                if (!data.equalsIgnoreCase("")) {
                    try {
                        JSONObject response = new JSONObject(data);
                        JSONArray list = response.getJSONArray("SchoolList");
                        {
                            SchoolName name = new SchoolName(0,"Select Recipient","","");
                            schoolList.add(name);
                         }
                        for (int i = 0; i < list.length(); i++)
                        {
                            JSONObject schoolObj = list.getJSONObject(i);
                            // Each entry needs ID, NAME, PRODUCT and ACCOUNTNUMBER. A missing key
                            // ends the loop, and only the entries added before it stay in
                            // schoolList.
                            SchoolName schoolName = new SchoolName(schoolObj.getInt("ID"), schoolObj.getString("NAME"),
                                    schoolObj.getString("PRODUCT"), schoolObj.getString("ACCOUNTNUMBER"));
                            schoolList.add(schoolName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;


        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(activity);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading...");
            pDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            if(null != pDialog)
                pDialog.dismiss();

            try {
                JSONObject response = new JSONObject(data);
                // The adapter is replaced only when ResponseCode is 00. Any other code shows
                // ResponseDesc and closes the activity, and so does a reply that cannot be parsed.
                if(response.getString("ResponseCode").equalsIgnoreCase("00")){
                    SchoolList_SpinnerAdapter adapter = new SchoolList_SpinnerAdapter(activity,  schoolList);
                    schoolSpinner.setAdapter(adapter);
                }else {
                    Toast.makeText(activity, response.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                    activity.finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
            }
        }
    }

    // InputFilter to limit amount to 7 digits before and 2 after the decimal place
    InputFilter amountFilter=new InputFilter()  {
        final int maxDigits = 7;
        final int maxDecimals = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // The filter tests the text as it would be after the edit: dest with dstart..dend
            // replaced by the new characters. For example, dest 12.3 with 4 typed at the end gives
            // 12.34, which passes; typing 5 next gives 12.345, which has three decimals and is
            // refused.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source
                    .subSequence(start, end).toString());
            // With maxDigits 7 and maxDecimals 2 the pattern is a nonzero digit, up to 6 more
            // digits, then an optional point with up to 2 digits. 1234567.89 and 12. pass, while
            // 0.5, .5 and 12345678 fail.
            if (builder.length() > 0 && !builder.toString().matches(
                    "(([1-9]{1})([0-9]{0,"+(maxDigits-1)+"})?)(\\.[0-9]{0,"+maxDecimals+"})?"

            )) {
                // Returning the replaced text keeps the field as it was, so a deletion that fails
                // the pattern is refused like typed input: deleting the 1 of 10 cannot leave 0.
                // The field can still be cleared.
                return dest.subSequence(dstart, dend);
            }
            // Returning null accepts the edit unchanged.
            return null;
        }
    };

    @Override
    public void onBackPressed()
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_pay_fee_payment_main);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // accountSpinner is looked up here, before getAccounts, because SelectBankAccount is
        // handed this spinner. init finds the other widgets afterwards.
        accountSpinner = findViewById(R.id.eduPay_spinner_accountNumber);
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
