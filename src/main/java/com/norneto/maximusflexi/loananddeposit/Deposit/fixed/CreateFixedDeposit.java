package com.norneto.maximusflexi.loananddeposit.Deposit.fixed;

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
import com.norneto.maximusflexi.adapter.TermDepositAdapter;
import com.norneto.maximusflexi.backgroundservice.FingerprintLoginAsync;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.getterandsetter.TermDepositGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form for a term (fixed) deposit, the twin of CreateRecurringDeposit. The customer IDs are loaded
 * first; choosing a product category (Fixed Deposit or Fixed Deposit Plus) loads that category's
 * products. After the interest rate request succeeds, the entered values go to bank account
 * selection (redirectTo FIXED_DEPOSIT), which adds the debit account as REMITTERACC and opens
 * FixedDepositConfirmation.
 */
public class CreateFixedDeposit extends AppCompatActivity {

    Spinner customerIdSpinner, productCategorySpinner, productTypeSpinner;
    EditText tenureEditText, amountEditText;
    Button confirmButton;
    /**
     * Position 1 is sent to the product lookup as "FD" and position 2 as "FD+"; keep the order in
     * step with that mapping.
     */
    String[] categories = {"Select product category", "Fixed Deposit", "Fixed Deposit Plus"};
    /**
     * Minimum amount and tenure from the login reply. Both stay 0 when no login value parses, so
     * any positive tenure and amount pass.
     */
    double minimumFdAmount;
    int minimumFdDays;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_fixed_deposit);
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
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void init() {
        try {
            if (LoginAsync.minimumFDAmount != null && LoginAsync.FDMinDays != null) {
                minimumFdAmount = Double.parseDouble(LoginAsync.minimumFDAmount);
                minimumFdDays = Integer.parseInt(LoginAsync.FDMinDays);
            } else if (FingerprintLoginAsync.minimumFDAmount != null && FingerprintLoginAsync.FDMinDays != null) {
                minimumFdAmount = Double.parseDouble(FingerprintLoginAsync.minimumFDAmount);
                minimumFdDays = Integer.parseInt(FingerprintLoginAsync.FDMinDays);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        customerIdSpinner = findViewById(R.id.sp_customer_id);
        productCategorySpinner = findViewById(R.id.sp_product_category);
        productTypeSpinner = findViewById(R.id.sp_product_type);
        tenureEditText = findViewById(R.id.et_loan_tenure);
        amountEditText = findViewById(R.id.et_amount);
        confirmButton = findViewById(R.id.btn_confirm);
        amountEditText.setFilters(new InputFilter[]{amountInputFilter});
        preLoadDummyData();
        eventHandler();
    }

    /**
     * Placeholder adapters give every spinner a position 0 before the server lists arrive. Until
     * then, validate() fails on the customer check.
     */
    private void preLoadDummyData() {
        List<BankNameGS> customerList = new ArrayList<>();
        customerList.add(new BankNameGS("Select Customer ID", -1));
        customerIdSpinner.setAdapter(new AddAccountAdapter(this, customerList));

        List<BankNameGS> categoryList = new ArrayList<>();
        for (String category : categories) {
            categoryList.add(new BankNameGS(category, -1));
        }
        productCategorySpinner.setAdapter(new AddAccountAdapter(this, categoryList));

        resetProducts();
    }

    /**
     * Puts the one-item "Select Product" placeholder in the product spinner, so no product of an
     * earlier customer or category stays selectable.
     */
    private void resetProducts() {
        List<TermDepositGS> productList = new ArrayList<>();
        productList.add(new TermDepositGS("Select Product", -1, ""));
        productTypeSpinner.setAdapter(new TermDepositAdapter(this, productList));
    }

    private void eventHandler() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            // The first stored account number. If none is stored, get(0) throws and the customer
            // ID request is never sent.
            jsonObject.put("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("USERID", new DatabaseHelper(this).getUserId());
            jsonObject.put("CUSTOMERID", new DatabaseHelper(this).getCustomerId());

            new getCustomerID(CreateFixedDeposit.this, jsonObject).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        customerIdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Another customer's products are not valid for this one: the category goes back
                // to its placeholder and the products are cleared.
                productCategorySpinner.setSelection(0);
                resetProducts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        productCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, which the spinner also reports when an adapter
                // is first set; only a real category starts the product request.
                if (position != 0) {
                    if (customerIdSpinner.getSelectedItemPosition() != 0) {
                        if (Utility.isNetworkConnected(CreateFixedDeposit.this)) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("DeviceID", Utility.getDeviceId(CreateFixedDeposit.this));
                                jsonObject.put("MobileNumber", new DatabaseHelper(CreateFixedDeposit.this).getPhoneNumber());
                                jsonObject.put("CUST_AC_NO", new DatabaseHelper(CreateFixedDeposit.this).getAccountNumber().get(0));
                                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                                jsonObject.put("USERID", new DatabaseHelper(CreateFixedDeposit.this).getUserId());
                                jsonObject.put("CUSTOMERID", new DatabaseHelper(CreateFixedDeposit.this).getCustomerId());
                                jsonObject.put("PRODUCTTYPE", position == 1 ? "FD" : "FD+");
                                jsonObject.put("ACCOUNTCREATIONTYPE", "FD");
                                // The customer ID is the label text of the selected row.
                                jsonObject.put("LoanCustomerID", ((BankNameGS) customerIdSpinner.getSelectedItem()).getBankName());

                                new FetchProductAsync(CreateFixedDeposit.this, jsonObject).execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(CreateFixedDeposit.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Resetting to the placeholder fires this listener again with position 0,
                        // which does nothing.
                        productCategorySpinner.setSelection(0);
                        Toast.makeText(CreateFixedDeposit.this, "Please select customer ID", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    resetProducts();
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
                mLastClickTime = SystemClock.elapsedRealtime();

                process();
            }
        });

        amountEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }
                return false;
            }
        });
    }

    private void process() {
        if (Utility.isNetworkConnected(CreateFixedDeposit.this)) {
            if (validate()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("DeviceID", Utility.getDeviceId(CreateFixedDeposit.this));
                    jsonObject.put("MobileNumber", new DatabaseHelper(CreateFixedDeposit.this).getPhoneNumber());
                    jsonObject.put("AccountNumber", new DatabaseHelper(CreateFixedDeposit.this).getAccountNumber().get(0));
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", new DatabaseHelper(CreateFixedDeposit.this).getUserId());
                    jsonObject.put("CUSTOMERID", new DatabaseHelper(CreateFixedDeposit.this).getCustomerId());
                    // The category's display text, as FixedDepositConfirmation later sends it
                    // again from the "data" extra.
                    jsonObject.put("PRODUCTTYPE", ((BankNameGS) productCategorySpinner.getSelectedItem()).getBankName());
                    jsonObject.put("ACCOUNTCREATIONTYPE", "FD");
                    jsonObject.put("Days", tenureEditText.getText().toString());
                    jsonObject.put("TXNAMT", amountEditText.getText().toString());
                    jsonObject.put("LoanCustomerID", ((BankNameGS) customerIdSpinner.getSelectedItem()).getBankName());
                    jsonObject.put("AccountClass", ((TermDepositGS) productTypeSpinner.getSelectedItem()).getBankName());
                    jsonObject.put("RateCode", ((TermDepositGS) productTypeSpinner.getSelectedItem()).getRateCode());

                    // This only requests the interest rate. On success, getCustomerDetail moves on
                    // to bank account selection; no deposit is created on this screen.
                    new getCustomerDetail(CreateFixedDeposit.this, jsonObject).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(CreateFixedDeposit.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in screen order and only the first failure is reported. The tenure and the amount
     * must reach the login minimums; the amount format comes from amountInputFilter.
     */
    private boolean validate() {
        if (customerIdSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(CreateFixedDeposit.this, "Please select customer ID", Toast.LENGTH_SHORT).show();
        } else if (productCategorySpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(CreateFixedDeposit.this, "Please select product category", Toast.LENGTH_SHORT).show();
        } else if (productTypeSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(CreateFixedDeposit.this, "Please select product", Toast.LENGTH_SHORT).show();
        } else if (tenureEditText.getText().toString().equalsIgnoreCase("")) {
            tenureEditText.requestFocus();
            tenureEditText.setError("Tenure days cannot be empty");
        } else if (amountEditText.getText().toString().equalsIgnoreCase("")) {
            amountEditText.requestFocus();
            amountEditText.setError("Amount cannot be empty");
        } else if (Integer.parseInt(tenureEditText.getText().toString()) < minimumFdDays) {
            tenureEditText.requestFocus();
            Toast.makeText(CreateFixedDeposit.this, "Minimum tenor for Retail FD should be greater than or equal to " + minimumFdDays + " days.", Toast.LENGTH_LONG).show();
        } else if (Double.parseDouble(amountEditText.getText().toString()) < minimumFdAmount) {
            amountEditText.requestFocus();
            Toast.makeText(CreateFixedDeposit.this, "Amount should be greater than or equal to " + Utility.formatWithCommas(minimumFdAmount), Toast.LENGTH_LONG).show();
        } else {
            return true;
        }
        return false;
    }

    InputFilter amountInputFilter = new InputFilter() {
        final int maxIntegerDigits = 10;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The edit is applied to a copy of the current text first, so a paste or a change in
            // the middle of the field is judged by its result. The first digit must be 1-9, with
            // at most 10 integer digits and at most 2 decimals.
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            if (sb.length() > 0 && !sb.toString().matches(
                    "(([1-9]{1})([0-9]{0," + (maxIntegerDigits - 1) + "})?)(\\.[0-9]{0," + maxDecimalDigits + "})?"
            )) {
                // Keeps the text as it was, for typed characters and deletions alike; clearing
                // the field is allowed.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };

    /////------------------ Get Customer Id AsyncTask -------------------/////
    private class getCustomerID extends AsyncTask<String, String, String> {

        private String data;
        private ProgressDialog pDialog;
        /**
         * Starts with the placeholder at index 0, so real IDs begin at position 1.
         */
        private List<BankNameGS> accountList = new ArrayList<>();
        private Activity activity;
        private JSONObject jsonObject;

        getCustomerID(Activity activity, JSONObject jsonObject) {
            this.activity = activity;
            this.jsonObject = jsonObject;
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
            data = MakeServiceRequest.postRequest("GetListofCustomerid", jsonObject);
            if (!data.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonResponse = new JSONObject(data);
                    JSONArray jsonArray = jsonResponse.getJSONArray("ListOfCustomerID");
                    accountList.add(new BankNameGS("Select Customer ID", -1));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        accountList.add(new BankNameGS(c.getString("CUSTOMERID"), -1));
                    }
                } catch (Exception e) {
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
                JSONObject jsonObject = new JSONObject(data);
                // "00" fills the customer spinner. Anything else closes the screen, because
                // nothing can be created without a customer ID.
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    customerIdSpinner.setAdapter(new AddAccountAdapter(activity, accountList));
                } else {
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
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

        getCustomerDetail(Activity activity, JSONObject jsonObject) {
            this.activity = activity;
            this.jsonObject = jsonObject;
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
            data = MakeServiceRequest.postRequest("GetRDTDInterestRate", jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A code other than "00" shows the reason and keeps the form open for a retry.
                if (!jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
                return;
            }
            try {
                // Handed on through the "data" extra. FixedDepositConfirmation reads
                // PRODUCTTYPE, TenurInDays, RDTD_Amount, LoanCustomerID, AccountClass and
                // RateCode by name; the account picker adds REMITTERACC.
                JSONObject depositJson = new JSONObject();
                depositJson.put("DeviceID", Utility.getDeviceId(CreateFixedDeposit.this));
                depositJson.put("MobileNumber", new DatabaseHelper(CreateFixedDeposit.this).getPhoneNumber());
                depositJson.put("CUST_AC_NO", new DatabaseHelper(CreateFixedDeposit.this).getAccountNumber().get(0));
                depositJson.put("ReferenceNumber", Utility.generateReferenceId());
                depositJson.put("USERID", new DatabaseHelper(CreateFixedDeposit.this).getUserId());
                depositJson.put("CUSTOMERID", new DatabaseHelper(CreateFixedDeposit.this).getCustomerId());
                depositJson.put("RDTD_Amount", amountEditText.getText().toString());
                depositJson.put("TenurInDays", tenureEditText.getText().toString());
                depositJson.put("LoanCustomerID", ((BankNameGS) customerIdSpinner.getSelectedItem()).getBankName());
                depositJson.put("PRODUCTTYPE", ((BankNameGS) productCategorySpinner.getSelectedItem()).getBankName());
                depositJson.put("AccountClass", ((TermDepositGS) productTypeSpinner.getSelectedItem()).getBankName());
                depositJson.put("RateCode", ((TermDepositGS) productTypeSpinner.getSelectedItem()).getRateCode());

                Intent intent = new Intent(CreateFixedDeposit.this, SelectBankAccount.class);
                intent.putExtra("redirectTo", RedirectTo.FIXED_DEPOSIT);
                intent.putExtra("data", depositJson.toString());
                startActivity(intent);
                // Closed once the account picker opens, so back from there does not return here.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class FetchProductAsync extends AsyncTask<String, String, String> {

        private String data;
        private ProgressDialog pDialog;
        private List<TermDepositGS> productList = new ArrayList<>();
        private Activity activity;
        private JSONObject jsonObject;

        FetchProductAsync(Activity activity, JSONObject jsonObject) {
            this.activity = activity;
            this.jsonObject = jsonObject;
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
            data = MakeServiceRequest.postRequest("GET_LISTOFPRODUCTS", jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    // The products arrive under "ListOfCustomerID", each with its PRODUCT name and
                    // RateCode; the placeholder keeps index 0 in step with validate().
                    JSONArray jsonArray = jsonObject.getJSONArray("ListOfCustomerID");
                    productList.add(new TermDepositGS("Select Product", -1, ""));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject c = jsonArray.getJSONObject(i);
                        productList.add(new TermDepositGS(c.getString("PRODUCT"), -1, c.getString("RateCode")));
                    }
                    productTypeSpinner.setAdapter(new TermDepositAdapter(activity, productList));
                } else {
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
            }
        }
    }
}
