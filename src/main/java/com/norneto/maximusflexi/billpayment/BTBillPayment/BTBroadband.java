/*
 * Collects a BT broadband payment request for a prepaid or a postpaid number, paid from a bank
 * account chosen in a spinner. The two radio buttons switch between a prepaid panel (number plus
 * amount) and a postpaid panel (number only). In prepaid mode, tapping the amount field or the
 * browse icon sends a request through BTBroadbandPlansAsync, and onActivityResult puts the
 * returned "AMOUNT" into the amount field. Confirm in prepaid mode passes the built request as
 * JSON to BroadbandPrepaidConfirmation. Confirm or the keyboard's Done action in postpaid mode
 * goes through process, which looks up the bill details with BTBroadbandPostpaidDetailsAsync.
 * Every request reads the user's identity fields from DatabaseHelper and the chosen account from
 * the spinner.
 */
package com.norneto.maximusflexi.billpayment.BTBillPayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.BTBroadbandPlansAsync;
import com.norneto.maximusflexi.backgroundservice.BTBroadbandPostpaidDetailsAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class BTBroadband extends AppCompatActivity {

    /**
     * Looked up in onCreate rather than in init, and filled with accounts by getAccounts before
     * init wires the listeners that read it.
     */
    Spinner accountSpinner;
    EditText mobileNumberEdit, amountEdit, postpaidNumberEdit;
    Button confirmButton;
    RadioButton prepaidRadio, postpaidRadio;
    RadioGroup radioGroup;
    LinearLayout postpaidLayout, browseAmountLayout;
    /**
     * Both start as "NA" and are overwritten from the spinner each time a request is built.
     */
    String accountType = "NA", account = "NA";
    TextView browsePlansIcon;
    private long mLastClickTime = 0;

    /**
     * Prepaid check used before fetching plans. It requires an account and a broadband number of 1
     * to 15 characters, but not an amount, because the fetched plan is what fills the amount.
     */
    private boolean etValidation() {
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The inner amount test has an empty body, so any number of up to 15 characters returns
        // true whether or not an amount was entered.
        if (!mobileNumberEdit.getText().toString().equalsIgnoreCase("")) {
            if (mobileNumberEdit.getText().toString().length() <= 15) {
                if (!amountEdit.getText().toString().equalsIgnoreCase("")) {
                }
                return true;
            } else {
                mobileNumberEdit.requestFocus();
                mobileNumberEdit.setError("Enter valid Broadband number");
                return false;
            }

        } else if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            mobileNumberEdit.setError("Please Select Account");
            return false;
        } else {
            mobileNumberEdit.requestFocus();
            mobileNumberEdit.setError("Broadband number cannot be empty");
            return false;
        }
    }

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // A 2000 ms debounce on uptime. The timestamp is updated only when a click
                    // gets past this check.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Which radio is checked picks the flow. With neither checked, the click does
                // nothing beyond updating the debounce time.
                if (prepaidRadio.isChecked()) {
                    // validation, unlike etValidation, also insists that an amount has been filled
                    // in.
                    if (validation()) {
                        try {
                            account = accountSpinner.getSelectedItem().toString();
                            accountType = Utility.getAccountType(account);
                            DatabaseHelper databaseHelper = new DatabaseHelper(BTBroadband.this);
                            JSONObject requestJsonObject = new JSONObject();
                            requestJsonObject.put("REMITTERACC", account);
                            // Uses the first account number stored in the database, while
                            // REMITTERACC is the account currently chosen in the spinner.
                            requestJsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                            requestJsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                            requestJsonObject.put("DeviceID", Utility.getDeviceId(BTBroadband.this));
                            requestJsonObject.put("RechargeMobileNumber", mobileNumberEdit.getText());
                            // A fresh reference id is generated for each request built, so
                            // repeated attempts do not share one.
                            requestJsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                            requestJsonObject.put("USERID", databaseHelper.getUserId());
                            requestJsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                            requestJsonObject.put("TXNAMT", amountEdit.getText().toString());
                            requestJsonObject.put("accounttype", accountType);
                            requestJsonObject.put("DeviceLocation", "");
                            Intent intent = new Intent(BTBroadband.this, BroadbandPrepaidConfirmation.class);
                            intent.putExtra("data", requestJsonObject.toString());
                            startActivity(intent);
                            // This screen closes once the confirmation screen is started, so going
                            // back from there does not return here.
                            finish();

                        } catch (Exception ex) {
                            Toast.makeText(BTBroadband.this, "Unable to process request", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (postpaidRadio.isChecked()) {
                    // Postpaid confirm runs the same path as pressing Done on the postpaid number
                    // field.
                    process();
                }
            }
        });
        // Tapping the amount field fetches plans instead of relying on typing. The request is the
        // prepaid one without TXNAMT and DeviceLocation.
        amountEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (etValidation()) {
                    try {
                        account = accountSpinner.getSelectedItem().toString();
                        accountType = Utility.getAccountType(account);
                        DatabaseHelper databaseHelper = new DatabaseHelper(BTBroadband.this);
                        JSONObject requestJsonObject = new JSONObject();
                        requestJsonObject.put("REMITTERACC", account);
                        requestJsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                        requestJsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                        requestJsonObject.put("DeviceID", Utility.getDeviceId(BTBroadband.this));
                        requestJsonObject.put("RechargeMobileNumber", mobileNumberEdit.getText());
                        requestJsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        requestJsonObject.put("USERID", databaseHelper.getUserId());
                        requestJsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                        requestJsonObject.put("accounttype", accountType);
                        new BTBroadbandPlansAsync(BTBroadband.this, requestJsonObject).execute();


                    } catch (Exception ex) {
                        Toast.makeText(BTBroadband.this, "Unable to process request", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Builds the same plan request as the amount field but with no validation, so it can be
        // sent with the "From Account" entry or an empty number.
        browsePlansIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    account = accountSpinner.getSelectedItem().toString();
                    accountType = Utility.getAccountType(account);
                    DatabaseHelper databaseHelper = new DatabaseHelper(BTBroadband.this);
                    JSONObject requestJsonObject = new JSONObject();
                    requestJsonObject.put("REMITTERACC", account);
                    requestJsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    requestJsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    requestJsonObject.put("DeviceID", Utility.getDeviceId(BTBroadband.this));
                    requestJsonObject.put("RechargeMobileNumber", mobileNumberEdit.getText());
                    requestJsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    requestJsonObject.put("USERID", databaseHelper.getUserId());
                    requestJsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                    requestJsonObject.put("accounttype", accountType);
                    new BTBroadbandPlansAsync(BTBroadband.this, requestJsonObject).execute();


                } catch (Exception ex) {
                    Toast.makeText(BTBroadband.this, "Unable to process request", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The prepaid and postpaid panels are toggled by hand on each radio click.
        prepaidRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                browseAmountLayout.setVisibility(View.VISIBLE);
                postpaidLayout.setVisibility(View.GONE);
            }
        });
        postpaidRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                browseAmountLayout.setVisibility(View.GONE);
                postpaidLayout.setVisibility(View.VISIBLE);
                // This listener is attached on every postpaid click and replaces the one before.
                // Until the postpaid radio is clicked once, Done on the field does nothing here.
                postpaidNumberEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            process();
                        }
                        // Returning false lets the default Done handling run as well, after
                        // process has started.
                        return false;
                    }
                });
            }
        });
    }

    private void init() {
        mobileNumberEdit = findViewById(R.id.et_mobile_number);
        postpaidNumberEdit = findViewById(R.id.et_postpaid_number);
        confirmButton = findViewById(R.id.btn_confirm);
        prepaidRadio = findViewById(R.id.rb_prepaid);
        postpaidRadio = findViewById(R.id.rb_postpaid);
        browseAmountLayout = findViewById(R.id.ll_browse_amount);
        postpaidLayout = findViewById(R.id.ll_broadband_postpaid);
        radioGroup = findViewById(R.id.radioGroup);
        browsePlansIcon = findViewById(R.id.iv_browse);
        amountEdit = findViewById(R.id.et_amount);

        // Only the prepaid number field gets this filter. The postpaid field relies on validate's
        // 15-character limit alone.
        mobileNumberEdit.setFilters(new InputFilter[]{mobileNumberFilter});
        eventHandler();
    }

    /**
     * Checks the network before validating, so an offline user sees the connection message even
     * with empty fields. The edit text is handed to the async task along with the request.
     */
    private void process() {
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                try {
                    account = accountSpinner.getSelectedItem().toString();
                    accountType = Utility.getAccountType(account);
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    JSONObject requestJsonObject = new JSONObject();
                    requestJsonObject.put("REMITTERACC", account);
                    requestJsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    requestJsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    requestJsonObject.put("DeviceID", Utility.getDeviceId(this));
                    requestJsonObject.put("RechargeMobileNumber", postpaidNumberEdit.getText());
                    requestJsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    requestJsonObject.put("USERID", databaseHelper.getUserId());
                    requestJsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                    requestJsonObject.put("DeviceLocation", "");
                    requestJsonObject.put("accounttype", accountType);
                    new BTBroadbandPostpaidDetailsAsync(
                            this,
                            requestJsonObject,
                            postpaidNumberEdit
                    ).execute();
                } catch (Exception ex) {
                    Toast.makeText(this, "Unable to process request", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Postpaid check: requires an account other than "From Account" and a postpaid number of 1 to
     * 15 characters.
     */
    private boolean validate() {
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!postpaidNumberEdit.getText().toString().equalsIgnoreCase("")) {
            if (postpaidNumberEdit.getText().toString().length() <= 15) {
                return true;
            } else {
                postpaidNumberEdit.requestFocus();
                postpaidNumberEdit.setError("Enter valid Broadband number");
                return false;
            }
        } else {
            postpaidNumberEdit.requestFocus();
            postpaidNumberEdit.setError("Broadband number cannot be empty");
            return false;
        }
    }

    /**
     * Prepaid confirm check. Its order is account, then number present, then number length, then
     * amount present, and the first failure ends it.
     */
    private boolean validation() {
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!mobileNumberEdit.getText().toString().equalsIgnoreCase("")) {
            if (mobileNumberEdit.getText().toString().length() <= 15) {
                if (!amountEdit.getText().toString().equalsIgnoreCase("")) {
                } else {
                    Toast.makeText(this, "Please Browse plans", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            } else {
                mobileNumberEdit.requestFocus();
                mobileNumberEdit.setError("Enter valid Broadband number");
                return false;
            }
        } else if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            mobileNumberEdit.setError("Please Select Account");
            return false;
        } else {
            mobileNumberEdit.requestFocus();
            mobileNumberEdit.setError("Broadband number cannot be empty");
            return false;
        }
    }

    /**
     * Tests the text as it would look after the edit. It must start with a letter or a digit 2–9,
     * followed by up to 14 letters or digits. Typing "1" into an empty field gives "1", which
     * fails, so the typed text is dropped by returning the replaced range. Deleting "2" from "21"
     * leaves "1", which also fails, but an empty source returns "" and so the deletion is still
     * allowed. Returning null accepts the edit as typed.
     */
    InputFilter mobileNumberFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            if (!builder.toString().matches("([A-Za-z2-9]{1})([A-Za-z0-9]{0,14})")
            ) {
                if (source.length() == 0) {
                    return "";
                } else return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };

    /**
     * Fills the account spinner through SelectBankAccount, tagged with this screen's RedirectTo
     * value. A failure is swallowed and leaves the spinner as it was.
     */
    public void getAccounts() {
        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            selectBankAccount.init(accountSpinner, RedirectTo.BT_BROADBAND, this);
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancel, leaves the amount unchanged and
        // shows a toast. On success, a missing AMOUNT extra clears the field to "".
        if (resultCode == Activity.RESULT_OK) {
            String amount = data.getExtras().getString("AMOUNT", "");
            amountEdit.setText(amount);
        } else {
            Toast.makeText(this, "No amount selected", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btbroadband);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // The spinner is found and filled before init, because the handlers that init wires read
        // its selection.
        accountSpinner = findViewById(R.id.bt_broadband_spinner);
        Utility.setupUI(this, null);
        this.getAccounts();
        this.init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
