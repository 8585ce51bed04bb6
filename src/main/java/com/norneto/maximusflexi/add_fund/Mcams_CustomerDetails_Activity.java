/*
 * Collects the payment details for one customer before an amount conversion request is sent.
 * onCreate reads the customer fields and the parcelled account list from the launching intent,
 * builds two parallel lists of spinner labels and currencies, and shows them. Choosing a spinner
 * item copies the matching label and currency into selectedAccount and currency. The confirm
 * button checks that state and the amount field, then convertAmount packs it into a JSON request
 * and hands it, with the customer details, to Mcams_amountConversion, while amountFilter limits
 * what can be typed as the amount.
 */
package com.norneto.maximusflexi.add_fund;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SpinnerAdapter_Mcams;
import com.norneto.maximusflexi.backgroundservice.Mcams_amountConversion;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.SNRAccountList;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Mcams_CustomerDetails_Activity extends AppCompatActivity {
    /**
     * These are filled from the intent in onCreate and by the spinner listener; selectedAccount
     * stays empty until the spinner reports a selection.
     */
    String mcamsCid = "", currency = "", customerName = "", rsebLcdId = "", selectedAccount = "";
    /**
     * accountLabels and currencies are index-aligned with the spinner positions, not with
     * accountList, because a placeholder entry may be added at the front.
     */
    ArrayList accountList = new ArrayList(), accountLabels = new ArrayList(), currencies = new ArrayList();
    TextView customerNameView, cidView, cdCodeView;
    Spinner accountSpinner;
    Button confirmButton;
    EditText amountEdit, currencyEdit, remarkEdit;
    /**
     * Holds the elapsed-realtime moment of the last accepted confirm tap, so that repeat taps can
     * be ignored.
     */
    private long mLastClickTime = 0;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcams_customer_details);
        accountList.clear();
        confirmButton = findViewById(R.id.btn_confirm);
        customerNameView = findViewById(R.id.cust_name);
        cidView = findViewById(R.id.cid);
        cdCodeView = findViewById(R.id.cd_code);
        accountSpinner = findViewById(R.id.account_spinner);
        amountEdit = findViewById(R.id.et_amount);
        amountEdit.setFilters(new InputFilter[]{amountFilter});
        currencyEdit = findViewById(R.id.et_cureency);
        remarkEdit = findViewById(R.id.et_remark);
        remarkEdit.setFilters(Utility.getFilter());
        mcamsCid = getIntent().getStringExtra("McamsCID");
        customerName = getIntent().getStringExtra("custname");
        rsebLcdId = getIntent().getStringExtra("RSEBLCD_ID");
        // This replaces the list object cleared above, and the loop below reads it directly, so
        // the extra must be present.
        accountList = getIntent().getParcelableArrayListExtra("AccountList_NCR");/*get parcelable for customer account details*/
        accountLabels.clear();
        currencies.clear();
        // With one account the spinner shows only that account. With more, a "Select Account"
        // entry with an empty currency goes first. For accounts A (C1) and B (C2), labels become
        // [Select Account, A, B] and currencies become ["", C1, C2].
        for (int i = 0; i < accountList.size(); i++) {
            if (accountList.size() == 1) {
                accountLabels.add(((SNRAccountList) accountList.get(i)).getCUST_AC_NO());
            } else {
                if (i == 0) {
                    accountLabels.add("Select Account");
                    accountLabels.add(((SNRAccountList) accountList.get(i)).getCUST_AC_NO());
                    currencies.add("");
                } else {
                    accountLabels.add(((SNRAccountList) accountList.get(i)).getCUST_AC_NO());
                }
            }
            currencies.add(((SNRAccountList) accountList.get(i)).getCCY());
        }
        SpinnerAdapter_Mcams spinnerArrayAdapter = new SpinnerAdapter_Mcams(this, accountLabels);
        accountSpinner.setAdapter(spinnerArrayAdapter);
        customerNameView.setText(": " + customerName);
        cdCodeView.setText(": " + rsebLcdId);
        cidView.setText(": " + mcamsCid);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2000 ms of the last accepted tap are dropped, so one tap sends one
                // request rather than several.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                try {
                    // This rejects the placeholder entry that is only present when there are two
                    // or more accounts.
                    if (!selectedAccount.equalsIgnoreCase("Select Account")) {
                        if (!amountEdit.getText().toString().equalsIgnoreCase("")) {
                            // The filter only lets through text starting with 1-9, so parsing
                            // succeeds here; the explicit check still guards the value before
                            // conversion.
                            if (Double.parseDouble(amountEdit.getText().toString()) > 0) {
                                convertAmount();
                            } else {
                                Toast.makeText(Mcams_CustomerDetails_Activity.this, "Amount should be greater than zero", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(Mcams_CustomerDetails_Activity.this, "Kindly Enter Amount", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Mcams_CustomerDetails_Activity.this, "Select Account", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // The position indexes both lists directly, which works only because onCreate
                // built them in step.
                selectedAccount = (String) accountLabels.get(position);
                currency = (String) currencies.get(position);
                currencyEdit.setText(currency);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @Override
    protected void onResume() {
        // Registers this activity with the shared GoBackButton instance each time it comes to the
        // foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /*Calls service to convert amount into NU(Ngultrum)*/
    private void convertAmount() {
        try {
            // Remarks default to an empty string when the field is blank.
            String remarks = "";
            if (!remarkEdit.getText().toString().equalsIgnoreCase("")) {
                remarks = remarkEdit.getText().toString();
            }
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            JSONObject request = new JSONObject();
            request.put("MobileNumber", databaseHelper.getPhoneNumber());
            request.put("Currency", currency);
            // A fresh reference ID is generated for each request.
            request.put("ReferenceNumber", Utility.generateReferenceId());
            request.put("DeviceID", Utility.getDeviceId(this));
            request.put("TXNAMT", amountEdit.getText().toString());
            // The typed amount goes both into the JSON as TXNAMT and in as a separate argument,
            // together with the chosen account and remarks.
            new Mcams_amountConversion(this, request, customerName, mcamsCid, rsebLcdId, currency, selectedAccount, amountEdit.getText().toString(), remarks).execute();
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /*Restricts to define amount within the defined range*/
    InputFilter amountFilter = new InputFilter() {
        final int maxDigitsBeforeDecimalPoint = 7;
        final int maxDigitsAfterDecimalPoint = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // This accepts a leading digit 1-9, up to six more digits, then an optional point with
            // at most two decimals. For example, "1234567.89" and "5." pass, while "0.5",
            // "12345678" and "1.234" fail. The check runs on the text as it would look after the
            // edit.
            if (builder.length() > 0 && !builder.toString().matches("(([1-9]{1})([0-9]{0," + (maxDigitsBeforeDecimalPoint - 1) + "})?)(\\.[0-9]{0," + maxDigitsAfterDecimalPoint + "})?")) {
                // Returning the replaced text keeps the field as it was, so a rejected deletion
                // is blocked as well as rejected typed input; clearing the field still works.
                // null keeps the edit unchanged.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };
}
