/*
 * Confirmation step of a loan payment. onCreate takes a LoanPaymentDetailsModel from the "data"
 * extra and the previous screen's JSON from "previousData". It shows the loan fields and the
 * source account, and pre-fills the payable amount with the EMI. On confirm, with a network
 * connection and passing validation, it builds a request from the model, the customer data held by
 * DatabaseHelper, the entered amount and remark, and the encrypted PIN. It then hands that request
 * and the PinView to BilLoanPaymentAsync. initializeViews runs before any listener or populateData
 * touches the view fields.
 */
package com.norneto.maximusflexi.bil.Screen.loanpayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.bil.async.BilLoanPaymentAsync;
import com.norneto.maximusflexi.bil.model.LoanPaymentDetailsModel;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class LoanPaymentDetails extends AppCompatActivity {

    Button btnConfirm, btnCancel;
    ImageView iv_main_home, iv_main_go_back;

    LoanPaymentDetailsModel loanPaymentDetailsModel;

    JSONObject jsonData;

    /**
     * Fetched once in initializeViews and used at confirm time to encrypt the PIN.
     */
    private String encyKey;

    private TextView cust_name, tv_Identification, tv_Loan_Account_No, tv_loan_type, tv_emi, tv_total_due_amt, tv_outstanding_blc;
    private TextView tv_fromaccount, tv_account_type;
    private EditText payable_amt;
    private PinView pinview;

    private EditText remark;

    /**
     * Strips thousands separators and prints exactly two decimals. Locale.US keeps '.' as the
     * decimal mark on any device locale. For example, "1,234.5" becomes "1234.50", while
     * unparsable text such as "abc" becomes "0.00".
     */
    public static String formatAmount(String amount) {
        try {
            double value = Double.parseDouble(amount.replace(",", ""));
            return String.format(Locale.US, "%.2f", value);
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    private void initializeViews() {
        encyKey = Utility.getEncryptionKey(this);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnCancel = findViewById(R.id.btn_cancel);
        cust_name = findViewById(R.id.cust_name);
        tv_Identification = findViewById(R.id.tv_Identification);
        tv_Loan_Account_No = findViewById(R.id.tv_Loan_Account_No);
        tv_loan_type = findViewById(R.id.tv_loan_type);
        tv_emi = findViewById(R.id.tv_emi);
        tv_total_due_amt = findViewById(R.id.tv_total_due_amt);
        tv_outstanding_blc = findViewById(R.id.tv_outstanding_blc);
        tv_fromaccount = findViewById(R.id.tv_fromaccount);
        tv_account_type = findViewById(R.id.tv_account_type);

        payable_amt = findViewById(R.id.payable_amt);
        remark = findViewById(R.id.remark);
        pinview = findViewById(R.id.pinview);
        remark.setFilters(Utility.getFilter());
    }

    /**
     * Replaces null model fields with an empty string, so setText and the request JSON never
     * receive null.
     */
    private String nonNull(String s) {
        return s == null ? "" : s;
    }

    private JSONObject parseJson(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null model leaves the loan views at their layout text. The source account falls back to
     * "N/A" when previousData is absent or lacks REMITTERACC.
     */
    private void populateData(LoanPaymentDetailsModel details, JSONObject previousData) {
        if (details != null) {
            cust_name.setText(nonNull(details.consumerName));
            tv_Identification.setText(nonNull(details.identificationNo));
            tv_Loan_Account_No.setText(nonNull(details.loanAccountNumber));
            tv_loan_type.setText(nonNull(details.productCategory));
            tv_emi.setText(nonNull(details.eMIAMOUNT));
            // The EMI doubles as the default payable amount, so the user can confirm without
            // typing but may still edit it.
            payable_amt.setText(nonNull(details.eMIAMOUNT));
            tv_total_due_amt.setText(nonNull(details.totalAmount));
            tv_outstanding_blc.setText(nonNull(details.outstandingAmount));
            tv_account_type.setText(nonNull(details.accountType));
        }
        if (previousData != null) {
            try {
                tv_fromaccount.setText(previousData.optString("REMITTERACC", "N/A"));
            } catch (Exception e) {
                e.printStackTrace();
                tv_fromaccount.setText("N/A");
            }
        } else {
            tv_fromaccount.setText("N/A");
        }
    }

    /**
     * Checks run in order: amount present, amount parsing to a number above zero, then PIN
     * non-empty. The first failure focuses that field, shows an error and returns false. For
     * example, "0" gets the greater-than-zero error. "1,000" gets "Invalid amount", because commas
     * are not stripped here, unlike in formatAmount.
     */
    private boolean validate() {
        String amountStr = payable_amt.getText().toString().trim();
        String pin = pinview.getText().toString().trim();
        if (amountStr.isEmpty()) {
            payable_amt.requestFocus();
            payable_amt.setError("Please enter a payable amount");
            return false;
        }
        try {
            double amount = Double.parseDouble(amountStr);
            if (amount <= 0) {
                payable_amt.requestFocus();
                payable_amt.setError("Please enter a valid amount greater than zero");
                return false;
            }
        } catch (NumberFormatException e) {
            payable_amt.requestFocus();
            payable_amt.setError("Invalid amount");
            return false;
        }
        if (pin.isEmpty()) {
            pinview.requestFocus();
            pinview.setError("Please enter your PIN");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_payment_details);

        iv_main_home = findViewById(R.id.iv_main_home);
        iv_main_go_back = findViewById(R.id.iv_main_go_back);

        // The back icon and Cancel both go through onBackPressed, which this class does not
        // override.
        iv_main_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        iv_main_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoanPaymentDetails.this, MainDashBoard.class));
            }
        });

        // Must run before btnConfirm gets its listener, since the field is null until findViewById
        // assigns it.
        initializeViews();

        btnConfirm.setOnClickListener(view -> {
            // Without a connection the tap does nothing and no message is shown.
            if (Utility.isNetworkConnected(LoanPaymentDetails.this)) {
                if (validate()) {
                    try {
                        DatabaseHelper databaseHelper = new DatabaseHelper(LoanPaymentDetails.this);
                        JSONObject input = new JSONObject();
                        input.put("CUSTOMERID", databaseHelper.getCustomerId());
                        // The first stored account number is used as the customer account.
                        input.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                        // A fresh reference id is generated for each confirm attempt.
                        input.put("ReferenceNumber", Utility.generateReferenceId());
                        input.put("LoanAccountNumber", loanPaymentDetailsModel.loanAccountNumber);
                        // The source account comes from the previous screen's JSON rather than
                        // from this screen's text view.
                        input.put("REMITTERACC", jsonData.optString("REMITTERACC", "N/A"));
                        input.put("DeviceID", Utility.getDeviceId(LoanPaymentDetails.this));
                        // The amount is normalised by formatAmount, so typing "500" sends
                        // "500.00".
                        input.put("TXNAMT", formatAmount(payable_amt.getText().toString().trim()));
                        input.put("CUSTOMERNAME", nonNull(loanPaymentDetailsModel.consumerName));
                        input.put("Identification_no", nonNull(loanPaymentDetailsModel.identificationNo));
                        input.put("Journal_no", "");
                        input.put("Remark", remark.getText().toString());
                        // The PIN bytes are encrypted with the key loaded in initializeViews; only
                        // the encrypted form goes into the request.
                        input.put("mPIN", Utility.encrypt(pinview.getText().toString().getBytes(), encyKey.getBytes()));
                        input.put("MobileNumber", databaseHelper.getPhoneNumber());
                        input.put("BENIFICIARYNAME", nonNull(loanPaymentDetailsModel.consumerName));
                        new BilLoanPaymentAsync(LoanPaymentDetails.this, input, pinview).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // Extras are read after the listeners are attached, but still within onCreate, so the
        // model and jsonData are set before any tap can happen.
        loanPaymentDetailsModel = (LoanPaymentDetailsModel) intent.getSerializableExtra("data");
        String response = intent.getStringExtra("previousData");
        jsonData = parseJson(response);
        populateData(loanPaymentDetailsModel, jsonData);
    }
}
