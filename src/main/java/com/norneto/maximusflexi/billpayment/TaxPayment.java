/*
 * Collects a source account and a voucher number and sends a tax payment outstanding request.
 * onCreate finds the spinner and fills it through SelectBankAccount, then init binds the voucher
 * field, installs voucherFilter and attaches listeners. The confirm button and the keyboard Done
 * action share one two-second guard before calling process. process checks the network, validates
 * the inputs and passes a JSON request, together with the voucher field, to
 * TaxPaymentOutStandingAsync.
 */
package com.norneto.maximusflexi.billpayment;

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
import com.norneto.maximusflexi.backgroundservice.TaxPaymentOutStandingAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class TaxPayment extends AppCompatActivity {

    Button btnConfirm;
    Spinner accountSpinner;
    private EditText etVoucherNumber;

    String accountType = "NA";
    String selectedAccount = "NA";


    private long mLastClickTime = 0;

    private void eventHandler() {

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        etVoucherNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done is accepted only when at least 2000 ms have passed since the last accepted
                // tap from either trigger. false is returned either way, so the event is never
                // marked as consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        && SystemClock.elapsedRealtime() - mLastClickTime >= 2000) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });
    }


    private void init() {

        etVoucherNumber = findViewById(R.id.et_voucher_number);
        btnConfirm = findViewById(R.id.btn_confirm);


        // Every edit to the field, typed or pasted, goes through the voucher pattern check.
        etVoucherNumber.setFilters(new InputFilter[]{voucherFilter});

        eventHandler();
    }
    private void process() {

        if (Utility.isNetworkConnected(TaxPayment.this)) {

            if (validate()) {

                try {
                    // validate has already rejected a null or placeholder selection, so toString
                    // is only reached with a real item.
                    selectedAccount = accountSpinner.getSelectedItem().toString();
                    accountType = Utility.getAccountType(selectedAccount);

                    DatabaseHelper databaseHelper = new DatabaseHelper(TaxPayment.this);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("REMITTERACC", selectedAccount);

                    jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    jsonObject.put("DeviceID", Utility.getDeviceId(TaxPayment.this));
                    jsonObject.put("VOUCHERNUMBER", etVoucherNumber.getText());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", databaseHelper.getUserId());
                    jsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                    jsonObject.put("accounttype", accountType);


                    // Besides the JSON, the voucher EditText itself is handed to the task.
                    TaxPaymentOutStandingAsync async = new TaxPaymentOutStandingAsync(TaxPayment.this, jsonObject, etVoucherNumber);
                    async.execute();
                } catch (Exception e) {
                    Toast.makeText(TaxPayment.this, "Unable to process request. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(TaxPayment.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null selection, as from an empty spinner, is treated like the "From Account" placeholder
     * and gets the same toast. The voucher only has to be non-empty here, because voucherFilter
     * already limits what can be typed.
     */
    private boolean validate() {
        if (accountSpinner.getSelectedItem() == null
                || accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(TaxPayment.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!etVoucherNumber.getText().toString().equalsIgnoreCase("")) {
            return true;
        } else {
            etVoucherNumber.requestFocus();
            etVoucherNumber.setError("Voucher number cannot be empty");
            return false;
        }
    }

    public void getAccounts() {
        try {
            SelectBankAccount account = new SelectBankAccount();
            account.init(accountSpinner, RedirectTo.TAX_PAYMENT,TaxPayment.this);
        } catch (Exception e) {
            e.getStackTrace();
            Toast.makeText(TaxPayment.this, "Unable to load accounts", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Assigned when the activity is constructed, so it exists by the time init installs it. It
     * builds the text the edit would produce and accepts it only if it is one or two uppercase
     * letters followed by up to twelve digits. Examples: typing "B" after "A" gives "AB" and is
     * allowed, while "ABC", a lowercase letter or a leading digit is rejected. A rejected insert
     * returns the replaced span, so the field stays unchanged. A deletion (empty source) always
     * goes through, even when the result fails the pattern, as when clearing the field or removing
     * the letter from "A12".
     */
    InputFilter voucherFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());

            String pattern = "([A-Z]{1,2})([0-9]{0,12})";

            if (builder.toString().matches(pattern))

            {
                return null; // Allow input
            } else {
                if (source.length() == 0) {
                    // Allow deletion
                    return "";
                } else {
                    // Deny input
                    return dest.subSequence(dstart, dend);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_payment);

        //*****************************GoBackButton****************************
        GoBackButton.getInstance().setActivityForBackButton(this);


        // The spinner must be found before getAccounts fills it; init then binds the views the
        // listeners need.
        accountSpinner = findViewById(R.id.tax_payment_spinner);

        Utility.setupUI(this, null);
        getAccounts();
        init();

    }
}
