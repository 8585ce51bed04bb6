/*
 * Lets a signed-in user open a recurring deposit or a fixed deposit from one screen, with the
 * account type spinner switching between the two forms. onCreate fills the source account spinner.
 * Then init reads the fixed deposit minimums, binds both forms and starts a customer ID request
 * for each. Picking a customer, and for fixed deposits a category, fetches products. Confirming
 * validates the form, posts an interest-rate request and, on ResponseCode 00, opens the matching
 * confirmation screen with the form values as JSON and finishes. The inner AsyncTask classes write
 * their results straight into the outer spinners and finish the activity when a list request
 * fails.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.LinearLayout;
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
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.FixedDepositConfirmation;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.RecurringDepositConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds both forms' widgets as fields so the listeners and inner AsyncTask classes can read and
 * refill them. Every spinner keeps a placeholder at position 0 meaning nothing chosen, and
 * validate, validateRD and the listeners test for that position.
 */
public class CreateRdTdAccount extends AppCompatActivity {
    EditText amountEdit, loanTenureEdit, rdAmountEdit, rdLoanTenureEdit;
    Button confirmButton, rdConfirmButton;
    LinearLayout rdLayout, fdLayout;
    Spinner productTypeSpinner, rdProductTypeSpinner;
    Spinner productCategorySpinner, openAccountSpinner;
    /**
     * Positions map to codes when products are fetched: position 1 sends FD and position 2 sends
     * FD+, while position 0 is the placeholder and fetches nothing. process sends the display text
     * itself as PRODUCTTYPE.
     */
    String[] categories = {"Select product category", "Fixed Deposit", "Fixed Deposit Plus"};
    Spinner customerIdSpinner, rdCustomerIdSpinner;
    Spinner accountTypeSpinner;
    /**
     * Position 1 shows the recurring layout and position 2 the fixed layout; selecting position 0
     * leaves both layouts as they are.
     */
    String[] accountTypes = {"Select account type", "Recurring Deposit", "Fixed Deposit"};
    /**
     * Time of the last accepted fixed deposit confirm. confirmButton and the Done key on
     * amountEdit share it, so both count toward one 2000 ms threshold; it starts at 0, so the
     * first press is accepted.
     */
    private long mLastClickTime;
    /**
     * Both stay 0 when neither login source supplied a full pair, and then process accepts any
     * positive tenure and amount.
     */
    int minimumFdDays, minimumFdAmount;
    /**
     * Raw minimum strings as received. Each is assigned inside the parseInt argument, so it is set
     * even when parsing it fails.
     */
    String minimumFdAmountText = "", minimumFdDaysText = "";

    InputFilter amountFilter = new InputFilter() {

        // Read once when the activity object is built. Subtracting 3 leaves room for the point and
        // two decimals, so 7 + 1 + 2 fills a length of 10. A non-numeric AmountDigitLength makes
        // parseInt throw during construction.
        final int maxIntegerDigits = Integer.parseInt(LoginAsync.AmountDigitLength) - 3, maxDecimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Only the inserted slice from start to end is taken from source.
            String sourceString = source.subSequence(start, end).toString();

            // The candidate is dest with the range dstart..dend replaced, which is what the field
            // would hold if the edit were accepted. The pattern is tested against this whole
            // result, not just the typed characters.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, sourceString);

            // Accepts a leading digit 1-9, up to maxIntegerDigits digits before the point, and at
            // most 2 decimals. If AmountDigitLength were "10" (7 integer digits), "1234567.89"
            // passes, while "12345678", "0.5", ".5" and "12.345" are refused. An empty field is
            // let through, so the field can be cleared.
            if (builder.length() == 0 || builder.toString().matches("(([1-9]{1})([0-9]{0," + (maxIntegerDigits - 1) + "})?)(\\.[0-9]{0," + maxDecimalDigits + "})?")) {

                // Returning null tells the framework to apply the edit as given.
                return null;

            } else {

                // Returning the replaced text keeps the field as it was: typed or pasted text is
                // dropped whole, and a deletion that would leave a refused form is blocked.
                return dest.subSequence(dstart, dend);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_rd_td_account);
        // The source account spinner is bound and filled before init because both forms share it
        // and validate and validateRD read its selection.
        openAccountSpinner = (Spinner) findViewById(R.id.open_rd_td_acc_spinner);
        Utility.setupUI(this, null);

        getAccounts();

        // init binds every other widget and starts the network requests, so it has to run after
        // setContentView.
        init();
    }

    /**
     * Wires the fixed deposit form. It starts the customer ID request, loads categories and chains
     * the customer, category and product choices, so products are fetched only for a chosen
     * customer and category. It also sets the account type listener that switches between the
     * forms.
     */
    private void eventHandler() {
        accountTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    rdLayout.setVisibility(View.VISIBLE);
                    fdLayout.setVisibility(View.GONE);
                } else if (position == 2) {
                    rdLayout.setVisibility(View.GONE);
                    fdLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // These are the base fields shared by every request on this screen: device, phone, first
        // stored account number, a fresh reference id, user id and customer id. If building them
        // throws, no customer ID request is sent and the spinner keeps its placeholder.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            jsonObject.put("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));

            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("USERID", new DatabaseHelper(this).getUserId());
            jsonObject.put("CUSTOMERID", new DatabaseHelper(this).getCustomerId());

            // When it finishes, getCustomerID replaces the placeholder list set by
            // preLoadDummyData with the server's list.
            new getCustomerID(this, jsonObject).execute();
        } catch (Exception e) {

        }

        // Categories are static, so they load synchronously while customer IDs are still pending.
        loadCategory();
        customerIdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Returning to the customer placeholder clears the dependent choices. The category
                // goes back to position 0 and products shrink to a single placeholder, so no
                // product fetched for the earlier customer can still be confirmed.
                if (position == 0) {
                    if (productTypeSpinner.getAdapter() != null) {
                        // Resetting the category cannot start a product request, because its
                        // listener ignores position 0.
                        productCategorySpinner.setSelection(0);
                        List<BankNameGS> placeholderList = new ArrayList<BankNameGS>();
                        placeholderList.add(new BankNameGS("Select Product", -1));
                        AddAccountAdapter placeholderAdapter = new AddAccountAdapter(CreateRdTdAccount.this, placeholderList);
                        productTypeSpinner.setAdapter(placeholderAdapter);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        productCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A category pick fetches products only when a customer is chosen; otherwise the
                // category is reset to the placeholder and a toast is shown.
                if (position != 0) {
                    if (customerIdSpinner.getSelectedItemPosition() != 0) {
                        if (Utility.isNetworkConnected(CreateRdTdAccount.this)) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("DeviceID", Utility.getDeviceId(CreateRdTdAccount.this));
                                jsonObject.put("MobileNumber", new DatabaseHelper(CreateRdTdAccount.this).getPhoneNumber());
                                jsonObject.put("CUST_AC_NO", new DatabaseHelper(CreateRdTdAccount.this).getAccountNumber().get(0));

                                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                                jsonObject.put("USERID", new DatabaseHelper(CreateRdTdAccount.this).getUserId());
                                jsonObject.put("CUSTOMERID", new DatabaseHelper(CreateRdTdAccount.this).getCustomerId());
                                // Position 1 sends FD, and any other non-zero position, here only
                                // 2, sends FD+.
                                jsonObject.put("PRODUCTTYPE", productCategorySpinner.getSelectedItemPosition() == 1 ? "FD" : "FD+");
                                jsonObject.put("ACCOUNTCREATIONTYPE", "FD");
                                // Customer spinner items carry the CUSTOMERID string as their
                                // BankNameGS name, so getBankName returns the selected ID.
                                jsonObject.put("LoanCustomerID", ((BankNameGS) customerIdSpinner.getSelectedItem()).getBankName());
                                // FetchProductAsync swaps productTypeSpinner to TermDepositGS
                                // items, which process later casts to read the rate code.
                                new FetchProductAsync(CreateRdTdAccount.this, jsonObject).execute();
                            } catch (Exception e) {

                            }
                        } else {
                            Toast.makeText(CreateRdTdAccount.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        productCategorySpinner.setSelection(0);
                        Toast.makeText(CreateRdTdAccount.this, "Please select customer ID", Toast.LENGTH_SHORT).show();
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
                // Preventing multiple clicks, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // The time is stored before process runs, so a press that fails validation still
                // starts the threshold. Example: a press at 10000 ms is accepted, one at 11500 ms
                // is dropped because 1500 < 2000, and one at 12100 ms is accepted.
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });
        amountEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean state = false;
                // The keyboard Done action shares the button's 2000 ms click threshold.
                // Returning false leaves the action unconsumed, so the default IME handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return state;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return state;
            }
        });
    }

    /**
     * Wires the recurring deposit form, which has no category step, so choosing a customer fetches
     * recurring products directly. Its customer ID request runs alongside the fixed form's, and
     * each task fills only its own spinner.
     */
    private void eventHandlerRD() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            jsonObject.put("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));

            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("USERID", new DatabaseHelper(this).getUserId());
            jsonObject.put("CUSTOMERID", new DatabaseHelper(this).getCustomerId());

            new getCustomerIDRD(this, jsonObject).execute();

        } catch (Exception e) {

        }

        rdCustomerIdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the fixed form, selecting the customer placeholder again leaves the
                // product list as it was.
                if (position != 0) {
                    if (Utility.isNetworkConnected(CreateRdTdAccount.this)) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("DeviceID", Utility.getDeviceId(CreateRdTdAccount.this));
                            jsonObject.put("MobileNumber", new DatabaseHelper(CreateRdTdAccount.this).getPhoneNumber());
                            jsonObject.put("CUST_AC_NO", new DatabaseHelper(CreateRdTdAccount.this).getAccountNumber().get(0));

                            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                            jsonObject.put("USERID", new DatabaseHelper(CreateRdTdAccount.this).getUserId());
                            jsonObject.put("CUSTOMERID", new DatabaseHelper(CreateRdTdAccount.this).getCustomerId());
                            // For this form, product type and creation type are both the fixed
                            // string RD.
                            jsonObject.put("PRODUCTTYPE", "RD");
                            jsonObject.put("ACCOUNTCREATIONTYPE", "RD");
                            jsonObject.put("LoanCustomerID", ((BankNameGS) rdCustomerIdSpinner.getSelectedItem()).getBankName());
                            new FetchProductAsyncRD(CreateRdTdAccount.this, jsonObject).execute();
                        } catch (Exception e) {

                        }
                    } else {
                        Toast.makeText(CreateRdTdAccount.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This button and the Done key call processRD on every press, with none of the time
        // threshold used on the fixed form.
        rdConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processRD();
            }
        });
        rdAmountEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean state = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    processRD();
                }
                return state;
            }
        });
    }

    /**
     * Reads the fixed deposit minimums, binds both forms' views, then installs placeholders and
     * then listeners. Each form's placeholder adapters are set before its handler starts requests.
     */
    private void init() {
        try {
            // The password login values are used first. The fingerprint login values are used only
            // when the first pair is not both set, and a pair with one null is skipped as a whole.
            // If the amount parses but the days do not, the amount is kept and minimumFdDays stays
            // 0, since the catch only logs.
            if (LoginAsync.minimumFDAmount != null && LoginAsync.FDMinDays != null) {
                minimumFdAmount = Integer.parseInt(minimumFdAmountText = LoginAsync.minimumFDAmount);
                minimumFdDays = Integer.parseInt(minimumFdDaysText = LoginAsync.FDMinDays);
            } else if (FingerprintLoginAsync.minimumFDAmount != null && FingerprintLoginAsync.FDMinDays != null) {
                minimumFdAmount = Integer.parseInt(minimumFdAmountText = FingerprintLoginAsync.minimumFDAmount);
                minimumFdDays = Integer.parseInt(minimumFdDaysText = FingerprintLoginAsync.FDMinDays);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        accountTypeSpinner = findViewById(R.id.sp_account_type);
        customerIdSpinner = findViewById(R.id.sp_customer_id);
        productTypeSpinner = findViewById(R.id.sp_product_type);
        productCategorySpinner = findViewById(R.id.sp_product_category);
        loanTenureEdit = findViewById(R.id.et_loan_tenure);
        amountEdit = findViewById(R.id.et_amount);
        confirmButton = findViewById(R.id.btn_confirm);

        rdLayout = findViewById(R.id.ll_rd_layout);
        fdLayout = findViewById(R.id.ll_fd_layout);

        // One filter instance serves both amount fields; it holds no per-field state, only its two
        // final limits.
        amountEdit.setFilters(new InputFilter[]{amountFilter});

        rdCustomerIdSpinner = findViewById(R.id.sp_rd_customer_id);
        rdProductTypeSpinner = findViewById(R.id.sp_rd_product_type);
        rdLoanTenureEdit = findViewById(R.id.et_rd_loan_tenure);
        rdAmountEdit = findViewById(R.id.et_rd_amount);
        rdConfirmButton = findViewById(R.id.btn_rd_confirm);

        rdAmountEdit.setFilters(new InputFilter[]{amountFilter});
        // Placeholders go in before the handlers, so each customer spinner has a position 0 to
        // show and test while its request is in flight.
        preLoadDummyDataRD();
        eventHandlerRD();
        loadAccountype();
        preLoadDummyData();
        eventHandler();

    }

    /**
     * Wraps each label in a BankNameGS with id -1 so AddAccountAdapter can show it; the array
     * index equals the spinner position.
     */
    private void loadAccountype() {
        List<BankNameGS> accountTypeList = new ArrayList<>();
        int i;
        for (i = 0; i < accountTypes.length; i++) {
            accountTypeList.add(new BankNameGS(accountTypes[i], -1));
        }
        AddAccountAdapter accountTypeAdapter = new AddAccountAdapter(this, accountTypeList);
        accountTypeSpinner.setAdapter(accountTypeAdapter);
    }

    /**
     * Uses the same wrapping for categories, and these positions are what the category listener
     * maps to FD and FD+.
     */
    private void loadCategory() {
        List<BankNameGS> categoryList = new ArrayList<>();
        int i;
        for (i = 0; i < categories.length; i++) {
            categoryList.add(new BankNameGS(categories[i], -1));
        }
        AddAccountAdapter categoryAdapter = new AddAccountAdapter(this, categoryList);
        productCategorySpinner.setAdapter(categoryAdapter);
    }

    /**
     * Single-item placeholder lists keep both fixed-form spinners at position 0 until real data
     * arrives, so validate refuses to confirm before then.
     */
    private void preLoadDummyData() {
        List<BankNameGS> productList = new ArrayList<>();
        productList.add(new BankNameGS("Select Product", -1));
        AddAccountAdapter productAdapter = new AddAccountAdapter(this, productList);
        productTypeSpinner.setAdapter(productAdapter);

        List<BankNameGS> customerIdList = new ArrayList<>();
        customerIdList.add(new BankNameGS("Select Customer ID", -1));
        AddAccountAdapter customerIdAdapter = new AddAccountAdapter(this, customerIdList);
        customerIdSpinner.setAdapter(customerIdAdapter);
    }

    /**
     * These are the recurring form's placeholders; its product spinner stays at position 0, which
     * validateRD refuses, until FetchProductAsyncRD fills it.
     */
    private void preLoadDummyDataRD() {
        List<BankNameGS> recurringTypeList = new ArrayList<>();
        recurringTypeList.add(new BankNameGS("Select Recurring type", -1));
        AddAccountAdapter recurringTypeAdapter = new AddAccountAdapter(this, recurringTypeList);
        rdProductTypeSpinner.setAdapter(recurringTypeAdapter);

        List<BankNameGS> customerIdList = new ArrayList<>();
        customerIdList.add(new BankNameGS("Select Customer ID", -1));
        AddAccountAdapter customerIdAdapter = new AddAccountAdapter(this, customerIdList);
        rdCustomerIdSpinner.setAdapter(customerIdAdapter);
    }

    /**
     * Runs the fixed deposit confirm in this order: network, validate, tenure minimum, amount
     * minimum, then the rate request through getCustomerDetail. A failed minimum clears and
     * focuses its field. With minimums 7 days and 1000, tenure 5 is refused, tenure 30 with 999.99
     * is refused because 999.99 < 1000, and tenure 30 with 1000 proceeds.
     */
    private void process() {
        if (Utility.isNetworkConnected(this)) {

            if (validate()) {
                if (Integer.parseInt(loanTenureEdit.getText().toString()) >= minimumFdDays) {
                    if (Double.parseDouble(amountEdit.getText().toString()) >= minimumFdAmount) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("DeviceID", Utility.getDeviceId(this));
                            jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
                            jsonObject.put("AccountNumber", new DatabaseHelper(this).getAccountNumber().get(0));

                            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                            jsonObject.put("USERID", new DatabaseHelper(this).getUserId());
                            jsonObject.put("CUSTOMERID", new DatabaseHelper(this).getCustomerId());
                            // PRODUCTTYPE here is the category's display text, such as Fixed
                            // Deposit Plus, not the FD or FD+ code sent when products were
                            // fetched.
                            jsonObject.put("PRODUCTTYPE", ((BankNameGS) productCategorySpinner.getSelectedItem()).getBankName());
                            jsonObject.put("ACCOUNTCREATIONTYPE", "FD");
                            jsonObject.put("Days", loanTenureEdit.getText().toString());
                            jsonObject.put("TXNAMT", amountEdit.getText().toString());
                            jsonObject.put("LoanCustomerID", ((BankNameGS) customerIdSpinner.getSelectedItem()).getBankName());
                            // This cast is reached only after FetchProductAsync has installed its
                            // list. The placeholder adapter has just position 0, and validate
                            // refuses that position.
                            jsonObject.put("AccountClass", ((TermDepositGS) productTypeSpinner.getSelectedItem()).getBankName());
                            jsonObject.put("RateCode", ((TermDepositGS) productTypeSpinner.getSelectedItem()).getRateCode());
                            // This JSON is not passed on; getCustomerDetail rebuilds the
                            // confirmation data from the widgets after the server replies.
                            new getCustomerDetail(this, jsonObject).execute();
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    } else {
                        amountEdit.setText("");
                        amountEdit.requestFocus();
                        Toast.makeText(this, "Amount should be greater than or equal to " + minimumFdAmount, Toast.LENGTH_LONG).show();
                    }
                } else {
                    loanTenureEdit.setText("");
                    loanTenureEdit.requestFocus();
                    Toast.makeText(this, "Minimum tenor for Retail FD should be greater than or equal to " + minimumFdDays + " days.", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Recurring counterpart of process with no minimum checks. It sends no AccountClass;
     * getCustomerDetailRD adds one to the confirmation data from the recurring type spinner.
     */
    private void processRD() {
        if (Utility.isNetworkConnected(this)) {
            if (validateRD()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
                    jsonObject.put("AccountNumber", new DatabaseHelper(this).getAccountNumber().get(0));

                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", new DatabaseHelper(this).getUserId());
                    jsonObject.put("CUSTOMERID", new DatabaseHelper(this).getCustomerId());
                    jsonObject.put("PRODUCTTYPE", "RD");
                    jsonObject.put("ACCOUNTCREATIONTYPE", "RD");
                    jsonObject.put("Days", rdLoanTenureEdit.getText().toString());
                    jsonObject.put("TXNAMT", rdAmountEdit.getText().toString());
                    jsonObject.put("LoanCustomerID", ((BankNameGS) rdCustomerIdSpinner.getSelectedItem()).getBankName());
                    new getCustomerDetailRD(this, jsonObject).execute();
                } catch (Exception e) {

                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in screen order and stop at the first failure, so one message shows per press.
     * Spinner problems show a toast, and text field problems set an error on the field.
     */
    private boolean validate() {
        // A source account item whose text is From Account, in any letter case, counts as not
        // chosen.
        if (openAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account Number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (customerIdSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select customer ID", Toast.LENGTH_SHORT).show();
            return false;
        } else if (productCategorySpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select type of fixed deposit", Toast.LENGTH_SHORT).show();
            return false;
        } else if (productTypeSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select category of fixed deposit ", Toast.LENGTH_SHORT).show();
            return false;
        } else if (loanTenureEdit.getText().toString().equalsIgnoreCase("")) {
            loanTenureEdit.requestFocus();
            loanTenureEdit.setError("Tenure days cannot be empty");
            return false;
        } else if (Long.valueOf(loanTenureEdit.getText().toString()) <= 0) {
            loanTenureEdit.setError("Tenure days cannot be zero");
            return false;
        } else if (amountEdit.getText().toString().equalsIgnoreCase("")) {
            amountEdit.requestFocus();
            amountEdit.setError("Amount cannot be empty");
            return false;
        }
        return true;
    }

    /**
     * Same order as validate but for the recurring widgets, with no category check.
     */
    private boolean validateRD() {
        if (openAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account Number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rdCustomerIdSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select customer ID", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rdProductTypeSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select type of recurring deposit", Toast.LENGTH_SHORT).show();
            return false;
        } else if (rdLoanTenureEdit.getText().toString().equalsIgnoreCase("")) {
            rdLoanTenureEdit.requestFocus();
            rdLoanTenureEdit.setError("Tenure days cannot be empty");
            return false;
        } else if (Long.valueOf(rdLoanTenureEdit.getText().toString()) <= 0) {
            rdLoanTenureEdit.setError("Tenure days cannot be zero");
            return false;
        } else if (rdAmountEdit.getText().toString().equalsIgnoreCase("")) {
            rdAmountEdit.requestFocus();
            rdAmountEdit.setError("Amount cannot be empty");
            return false;
        }
        return true;
    }

    /**
     * Fetches customer IDs for the recurring form off the main thread and installs them in
     * rdCustomerIdSpinner. The list is built in doInBackground, but the response code is checked
     * only in onPostExecute. There, a non-00 code or unparsable text finishes the activity, after
     * showing the server's message when one can be read.
     */
    private class getCustomerIDRD extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        private JSONObject jsonObject;
        private Activity activity;
        /**
         * Filled on the background thread and read only in onPostExecute, which AsyncTask runs
         * after doInBackground returns.
         */
        private List<BankNameGS> accountList = new ArrayList<>();
        private String data;

        @Override
        protected String doInBackground(String... aurl) {
            // The raw reply is kept in data so onPostExecute can parse it again for ResponseCode.
            data = MakeServiceRequest.postRequest("GetListofCustomerid", jsonObject);

            // An empty reply skips parsing, so accountList stays empty, and onPostExecute then
            // fails to parse data and finishes the activity.
            if (!data.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray accounts = jsonObject.getJSONArray("ListOfCustomerID");

                    // The placeholder is added only after the array is found, so a 00 reply
                    // without ListOfCustomerID leaves the list empty. Otherwise it sits first; two
                    // IDs in the reply give three items, with the IDs at positions 1 and 2.
                    BankNameGS bankNameGS = new BankNameGS("Select Customer ID", -1);
                    accountList.add(bankNameGS);

                    for (int i = 0; i < accounts.length(); i++) {
                        JSONObject account = accounts.getJSONObject(i);
                        BankNameGS bankName = new BankNameGS(account.getString("CUSTOMERID"), -1);
                        accountList.add(bankName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {

            //Close the dialog if the activity is not finishing
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = pDialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        pDialog.dismiss();
                    }
                }
            }

            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    AddAccountAdapter adapter = new AddAccountAdapter(activity, accountList);
                    rdCustomerIdSpinner.setAdapter(adapter);
                } else {
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();

            }
        }

        getCustomerIDRD(Activity activity, JSONObject jsonObject) {
            this.activity = activity;
            this.jsonObject = jsonObject;
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the screen is blocked from onPreExecute until
            // onPostExecute dismisses it.
            pDialog = new ProgressDialog(activity);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading...");
            pDialog.show();
        }
    }

    /**
     * Posts the recurring form to GetRDTDInterestRate and uses the reply only as a gate. On code
     * 00 it reads the widgets again, packs them with the base fields and opens
     * RecurringDepositConfirmation. A non-00 code keeps the user on the form with the server's
     * message, and an unparsable reply finishes the activity.
     */
    private class getCustomerDetailRD extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        private JSONObject jsonObject;
        private Activity activity;
        private String data;

        @Override
        protected String doInBackground(String... aurl) {
            data = MakeServiceRequest.postRequest("GetRDTDInterestRate", jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            //Close the dialog
            if (pDialog != null)
                pDialog.dismiss();

            try {
                JSONObject jsonObject = new JSONObject(data);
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

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("DeviceID", Utility.getDeviceId(CreateRdTdAccount.this));
                jsonObject.put("MobileNumber", new DatabaseHelper(CreateRdTdAccount.this).getPhoneNumber());
                jsonObject.put("CUST_AC_NO", new DatabaseHelper(CreateRdTdAccount.this).getAccountNumber().get(0));

                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("USERID", new DatabaseHelper(CreateRdTdAccount.this).getUserId());
                jsonObject.put("CUSTOMERID", new DatabaseHelper(CreateRdTdAccount.this).getCustomerId());
                // The confirmation data uses RDTD_Amount and TenurInDays for the values the
                // request sent as TXNAMT and Days.
                jsonObject.put("RDTD_Amount", rdAmountEdit.getText());
                jsonObject.put("TenurInDays", rdLoanTenureEdit.getText());
                jsonObject.put("LoanCustomerID", ((BankNameGS) rdCustomerIdSpinner.getSelectedItem()).getBankName());
                // AccountClass is the recurring type text, since recurring products carry no rate
                // code.
                jsonObject.put("AccountClass", ((BankNameGS) rdProductTypeSpinner.getSelectedItem()).getBankName());
                // REMITTERACC is the display text of the chosen source account item.
                jsonObject.put("REMITTERACC", openAccountSpinner.getSelectedItem().toString());

                Intent intent = new Intent(CreateRdTdAccount.this, RecurringDepositConfirmation.class);
                // The recurring screen receives its JSON under the extra previousData, while the
                // fixed path uses the key data.
                intent.putExtra("redirectTo", RedirectTo.RECURRING_DEPOSIT);
                intent.putExtra("previousData", jsonObject.toString());
                startActivity(intent);
                // Finishing removes this form, so going back from the confirmation screen does not
                // return here.
                finish();
            } catch (Exception e) {
            }
        }

        getCustomerDetailRD(Activity activity, JSONObject jsonObject) {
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
    }

    /**
     * Fixed form counterpart of getCustomerIDRD, with the same request and list building,
     * installing into customerIdSpinner. Its dialog is dismissed without first checking whether
     * the activity is finishing.
     */
    private class getCustomerID extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        private JSONObject jsonObject;
        private Activity activity;
        private List<BankNameGS> accountList = new ArrayList<>();
        private String data;

        @Override
        protected String doInBackground(String... aurl) {
            data = MakeServiceRequest.postRequest("GetListofCustomerid", jsonObject);

            if (!data.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray accounts = jsonObject.getJSONArray("ListOfCustomerID");

                    BankNameGS bankNameGS = new BankNameGS("Select Customer ID", -1);
                    accountList.add(bankNameGS);

                    for (int i = 0; i < accounts.length(); i++) {
                        JSONObject account = accounts.getJSONObject(i);
                        BankNameGS bankName = new BankNameGS(account.getString("CUSTOMERID"), -1);
                        accountList.add(bankName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            //Close the dialog
            if (pDialog != null)
                pDialog.dismiss();

            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    AddAccountAdapter adapter = new AddAccountAdapter(activity, accountList);
                    customerIdSpinner.setAdapter(adapter);
                } else {
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();

            }
        }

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
    }

    /**
     * Fixed form gate on GetRDTDInterestRate. On code 00 it opens FixedDepositConfirmation with
     * the recurring set of fields plus the category text, product name and rate code.
     */
    private class getCustomerDetail extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        private JSONObject jsonObject;
        private Activity activity;
        private String data;

        @Override
        protected String doInBackground(String... aurl) {
            data = MakeServiceRequest.postRequest("GetRDTDInterestRate", jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            //Close the dialog
            if (pDialog != null)
                pDialog.dismiss();

            try {
                JSONObject jsonObject = new JSONObject(data);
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

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("DeviceID", Utility.getDeviceId(CreateRdTdAccount.this));
                jsonObject.put("MobileNumber", new DatabaseHelper(CreateRdTdAccount.this).getPhoneNumber());
                jsonObject.put("CUST_AC_NO", new DatabaseHelper(CreateRdTdAccount.this).getAccountNumber().get(0));

                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("USERID", new DatabaseHelper(CreateRdTdAccount.this).getUserId());
                jsonObject.put("CUSTOMERID", new DatabaseHelper(CreateRdTdAccount.this).getCustomerId());
                jsonObject.put("RDTD_Amount", amountEdit.getText());
                jsonObject.put("TenurInDays", loanTenureEdit.getText());
                jsonObject.put("LoanCustomerID", ((BankNameGS) customerIdSpinner.getSelectedItem()).getBankName());
                jsonObject.put("PRODUCTTYPE", ((BankNameGS) productCategorySpinner.getSelectedItem()).getBankName());
                jsonObject.put("AccountClass", ((TermDepositGS) productTypeSpinner.getSelectedItem()).getBankName());
                // RateCode comes from the TermDepositGS item that FetchProductAsync built from the
                // product's RateCode field.
                jsonObject.put("RateCode", ((TermDepositGS) productTypeSpinner.getSelectedItem()).getRateCode());
                jsonObject.put("REMITTERACC", openAccountSpinner.getSelectedItem().toString());
                
                Intent intent = new Intent(CreateRdTdAccount.this, FixedDepositConfirmation.class);
                intent.putExtra("redirectTo", RedirectTo.FIXED_DEPOSIT);
                intent.putExtra("data", jsonObject.toString());
                startActivity(intent);
                finish();
            } catch (Exception e) {
            }
        }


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
    }


    /**
     * Fetches fixed deposit products for the chosen customer and category. It replaces
     * productTypeSpinner's adapter with TermDepositGS items, each pairing a product name with its
     * rate code. A non-00 code or unparsable reply finishes the activity.
     */
    private class FetchProductAsync extends AsyncTask<String, String, String> {
        private ProgressDialog pDialog;
        private JSONObject jsonObject;
        private Activity activity;
        private String data;
        List unusedList = new ArrayList();
        /**
         * Created per task, so each category pick builds a fresh list instead of appending to the
         * previous one.
         */
        List productList = new ArrayList();

        @Override
        protected String doInBackground(String... aurl) {
            data = MakeServiceRequest.postRequest("GET_LISTOFPRODUCTS", jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            //Close the dialog
            if (pDialog != null)
                pDialog.dismiss();

            try {

                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    // Products arrive under the array key ListOfCustomerID, the same key the
                    // customer ID reply uses.
                    JSONArray products = jsonObject.getJSONArray("ListOfCustomerID");
                    // The placeholder carries an empty rate code and sits at position 0, which
                    // validate refuses.
                    TermDepositGS bankNameGS = new TermDepositGS("Select Product", -1, "");
                    productList.add(bankNameGS);
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject product = products.getJSONObject(i);
                        TermDepositGS bankName = new TermDepositGS(product.getString("PRODUCT"), -1, product.getString("RateCode"));
                        productList.add(bankName);
                    }
                    TermDepositAdapter adapter = new TermDepositAdapter(activity, productList);
                    productTypeSpinner.setAdapter(adapter);
                } else {
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
            }
        }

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
    }

    /**
     * Recurring product fetch with the same request and reply shape. Its items are plain
     * BankNameGS names without rate codes, shown through AddAccountAdapter.
     */
    private class FetchProductAsyncRD extends AsyncTask<String, String, String> {
        private ProgressDialog pDialog;
        private JSONObject jsonObject;
        private Activity activity;
        private String data;
        List productList = new ArrayList();

        @Override
        protected String doInBackground(String... aurl) {
            data = MakeServiceRequest.postRequest("GET_LISTOFPRODUCTS", jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            //Close the dialog
            if (pDialog != null)
                pDialog.dismiss();

            try {

                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    JSONArray products = jsonObject.getJSONArray("ListOfCustomerID");
                    BankNameGS bankNameGS = new BankNameGS("Select Recurring type", -1);
                    productList.add(bankNameGS);
                    for (int i = 0; i < products.length(); i++) {
                        JSONObject product = products.getJSONObject(i);
                        BankNameGS bankName = new BankNameGS(product.getString("PRODUCT"), -1);
                        productList.add(bankName);
                    }
                    AddAccountAdapter adapter = new AddAccountAdapter(activity, productList);
                    rdProductTypeSpinner.setAdapter(adapter);
                } else {
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
                activity.finish();
            }
        }

        FetchProductAsyncRD(Activity activity, JSONObject jsonObject) {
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
    }

    /**
     * Back finishes this screen without calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Registers this activity with the GoBackButton singleton each time it comes to the front,
     * before the framework's own onResume work.
     */
    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(CreateRdTdAccount.this);
        super.onResume();
    }

    /**
     * SelectBankAccount fills openAccountSpinner in RECURRING_DEPOSIT mode, and both forms use it.
     * If this throws, the spinner is left as it was.
     */
    public void getAccounts() {
        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            selectBankAccount.init(openAccountSpinner, RedirectTo.RECURRING_DEPOSIT, CreateRdTdAccount.this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
