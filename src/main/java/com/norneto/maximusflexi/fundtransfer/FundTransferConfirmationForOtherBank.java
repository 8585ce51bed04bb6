/*
 * Confirmation screen for a transfer to another bank. init reads the transfer details, including
 * an int bank code and an optional beneficiary name, from the extras and shows them. It then calls
 * getRemitterAddAccName. When the network is up, that method posts GetNameOfcustomer in a
 * background task behind a blocking progress dialog, and a "00" reply stores the remitter and
 * beneficiary names in preferences. On confirm with a non-empty PIN, the screen saves the
 * beneficiary name preference, builds the transaction JSON with the encrypted PIN and passes it to
 * Mpin.initTransaction tagged OTHER_BANK. If building fails, the preference is reset to "".
 */
package com.norneto.maximusflexi.fundtransfer;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class FundTransferConfirmationForOtherBank extends AppCompatActivity {
    TextView beneficiaryNameView, toAccountNumberView, amountView, remarkView, bankNameView;
    String toAccountNumber, amount, remark, fromAccountNumber, bankName, encryptionKey;
    /**
     * Read with getInt, so a missing extra yields 0.
     */
    int bankCode;
    Button cancelButton, confirmButton;
    PinView pinView;
    LinearLayout beneficiaryNameLayout;
    /**
     * Defaults to "" so the preference written on confirm always has a non-null value.
     */
    String beneficiaryName = "";

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer_confirmation_for_other_bank);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    private void init() {
        // No cast is needed here because findViewById infers its return type from the target.
        beneficiaryNameLayout = findViewById(R.id.beneficiary_name_layout);
        beneficiaryNameView = (TextView) findViewById(R.id.beneficiaryname);
        toAccountNumberView = (TextView) findViewById(R.id.tv_to_account_number);
        amountView = (TextView) findViewById(R.id.tv_amount);
        remarkView = (TextView) findViewById(R.id.tv_remark);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        bankNameView = (TextView) findViewById(R.id.tv_bank_name);
        pinView = (PinView) findViewById(R.id.other_bank_ft_mpin);
        encryptionKey = Utility.getEncryptionKey(this);
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // A missing toAccountNumber or amount becomes the text "NA"; remark,
                // fromAccountNumber and bankName stay null when absent.
                toAccountNumber = bundle.getString("toAccountNumber", "NA");
                amount = bundle.getString("amount", "NA");
                remark = bundle.getString("remark");
                fromAccountNumber = bundle.getString("fromAccountNumber");
                bankName = bundle.getString("bankName");
                bankCode = bundle.getInt("bankCode");
                try {
                    // The beneficiary row is made visible and filled only when the extra is
                    // present; otherwise it keeps its layout state.
                    if (bundle.getString("beneficiaryname") != null) {
                        beneficiaryName = bundle.getString("beneficiaryname");
                        beneficiaryNameLayout.setVisibility(View.VISIBLE);
                        beneficiaryNameView.setText(beneficiaryName);
                    }
                } catch (Exception e) {
                }
                toAccountNumberView.setText(toAccountNumber);
                bankNameView.setText(bankName);
                amountView.setText(amount);
                if (remark != null) {
                    remarkView.setText(remark);
                }
            }

            // Runs after the extras are read because the name lookup sends fromAccountNumber and
            // toAccountNumber.
            getRemitterAddAccName();

        } catch (Exception e) {
            // finish() does not leave init, so the button listeners below are still attached.
            finish();
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pinView.getText().toString().equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The beneficiary name is stored before the request is built, and the
                        // catch below resets it to "".
                        BaseApplication.writePref("Other_bank_BeneficiaryNAme_str",beneficiaryName);

                        DatabaseHelper databaseHelper = new DatabaseHelper(FundTransferConfirmationForOtherBank.this);
                        jsonObject.put("DeviceID", Utility.getDeviceId(FundTransferConfirmationForOtherBank.this));
                        jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                        jsonObject.put("REMITTERACC", fromAccountNumber);
                        jsonObject.put("BENIFICIARYACC", toAccountNumber);
                        // The name is taken from the view's text, which equals beneficiaryName
                        // when the extra was present.
                        jsonObject.put("BENIFICIARYNAME", beneficiaryNameView.getText().toString());
                        jsonObject.put("TXNAMT", amount);
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put("DeviceLocation", "");
                        jsonObject.put("Remark", remark);
                        // Other-bank transfers send IsMobileFT "false" and IsAccountFT "true" as
                        // strings.
                        jsonObject.put("IsMobileFT", "false");
                        jsonObject.put("IsAccountFT", "true");
                        jsonObject.put("USERID", databaseHelper.getUserId());
                        jsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                        // The int code is sent as a string, so 1020 becomes "1020" and a missing
                        // extra becomes "0".
                        jsonObject.put("BANKCODE", "" + bankCode);
                        // Takes the first account from the database list as the customer account.
                        jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                        jsonObject.put("CUSTOMERNAME", Utility.getName(FundTransferConfirmationForOtherBank.this));
                        // The PIN bytes are encrypted with the key bytes read in init, both using
                        // the platform default charset.
                        jsonObject.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        jsonObject.put("BankName", bankName);

                    } catch (Exception e) {
                       // Resetting the stored name means a failed build leaves no beneficiary name
                       // behind.
                       BaseApplication.writePref("Other_bank_BeneficiaryNAme_str","");
                        e.printStackTrace();
                        Toast.makeText(FundTransferConfirmationForOtherBank.this, "Unable to process the request", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Sent only when the object was built in full.
                    new Mpin().initTransaction(ComingFrom.OTHER_BANK, jsonObject.toString(), FundTransferConfirmationForOtherBank.this);
                } else {
                    Toast.makeText(FundTransferConfirmationForOtherBank.this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Clears the entered PIN; it is public so it can be called from outside this activity.
     */
    public void resetEdittext() {
        pinView.setText("");
    }

    private void getRemitterAddAccountDetails() {


    }

    /**
     * Sends the name lookup only while the network is connected; offline, the user sees a toast
     * and nothing is requested.
     */
    public void getRemitterAddAccName() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (Utility.isNetworkConnected(this)) {
                DatabaseHelper databaseHelper = new DatabaseHelper(this);
                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("REMITTERNAME", Utility.getName(this));
                jsonObject.put("AccountNumber", fromAccountNumber);
                jsonObject.put("BenificiaryAccountNumber", toAccountNumber);
                // Plain execute() queues the task on AsyncTask's default serial executor.
                new asycntask(jsonObject).execute();
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As a non-static inner class, the task uses the enclosing activity for its dialog, its toasts
     * and the preference writes that follow a reply.
     */
    class asycntask extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;
        String responseText;
        JSONObject response, requestObject;

        public asycntask(JSONObject jsonObject) {
            this.requestObject = jsonObject;
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(FundTransferConfirmationForOtherBank.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            try {
                // Runs off the main thread. If the request or parse fails, response stays null,
                // and the catch in onPostExecute absorbs the resulting error.
                responseText = MakeServiceRequest.postRequest("GetNameOfcustomer", requestObject);
                response = new JSONObject(responseText);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is always null; the parsed reply reaches onPostExecute through the
            // response field instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // Only ResponseCode "00" counts as success; any other code shows ResponseDesc as a
                // long toast.
                if (response.getString("ResponseCode").equalsIgnoreCase("00")) {
                    BaseApplication.writePref("remitterAddAccountName", response.getString("REMITTERNAME"));
                    // The reply's BenificiaryNickName is stored under beneficiaryAddAccountName.
                    BaseApplication.writePref("beneficiaryAddAccountName", response.getString("BenificiaryNickName"));

                } else {
                    Toast.makeText(FundTransferConfirmationForOtherBank.this, response.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The dismissal sits after the try/catch, so the dialog closes even when response is
            // null or a key is missing.
            progressDialog.dismiss();
            super.onPostExecute(s);
        }
    }
}
