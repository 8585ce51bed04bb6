/*
 * Runs a money transfer screen that sends funds from one of the user's accounts to a beneficiary,
 * either inside the bank whose code is "1020" or to another bank. onCreate reads the beneficiary
 * from intent extras and a stored preference, binds the views, wires the listeners and fills the
 * labels. It then loads the sender's accounts into the spinner and starts a background lookup of
 * the beneficiary or of the remitter's name. Picking a real from-account starts another lookup,
 * and the confirm button checks the inputs, builds a JSON request with the encrypted PIN and
 * passes it to Mpin to start the transaction. The fields hold the beneficiary and the bound views,
 * so init must run before any method that touches the views.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.norneto.maximusflexi.backgroundservice.BeneficiaryDetailForFundTransferConformationAsync;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.backgroundservice.RemitterAddAccountDetailsAsync;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GetResponseData so that an async helper can hand back the unmasked account number
 * through response.
 */
public class ViaBeneficiaryActivity extends AppCompatActivity implements GetResponseData {
    /**
     * accountType is compared with "ACC" and "MOB", and bankCode with "1020", to choose labels,
     * payload keys and which lookups run. encryptionKey is set in init and used only to encrypt
     * the PIN.
     */
    String accountType, beneficiaryAccountNumber, bankCode, bankName, fromAccountNumber, beneficiaryName, encryptionKey;
    /**
     * Set in onCreate only when the account type is "MOB", and replaced from the extras in
     * onNewIntent; otherwise it stays null.
     */
    public String mobileNumber;
    TextView nameText, bankNameText, toAccountText, accountMobileText;
    Spinner fromAccountSpinner;
    EditText remarkInput, amountInput;
    PinView pinView;
    Button confirmButton, cancelButton;
    /**
     * Written only by the response callback below.
     */
    private String unMaskedAccountNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_via_beneficiary);
        GoBackButton.getInstance().setActivityForBackButton(this);

        Intent intent = getIntent();
        beneficiaryAccountNumber = intent.getStringExtra("toAccountNumber");
        bankName = intent.getStringExtra("bankName");
        bankCode = intent.getStringExtra("bankCode");
        accountType = intent.getStringExtra("accountType");
        // The beneficiary name comes from a stored preference, not from the intent, so it is
        // whatever an earlier screen last wrote under that key.
        beneficiaryName = BaseApplication.readPref("beneficiaryAddAccountName");
        if ("MOB".equalsIgnoreCase(accountType)) {
            mobileNumber = beneficiaryAccountNumber;
        }

        // A pending login message ends the screen only for a 13-character beneficiary number with
        // bank code 1020; a literal "null" message is shown as an empty toast. A 9-character
        // number, for example, falls through and the screen loads as usual. Any exception here,
        // such as a null account number, is printed and loading continues.
        if (LoginAsync.invalidMessage != null) {
            try {
                String msg = "";
                if (!LoginAsync.invalidMessage.equalsIgnoreCase("null")) {
                    msg = LoginAsync.invalidMessage;
                }
                if (beneficiaryAccountNumber.length() == 13 && bankCode.equalsIgnoreCase("1020")) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                } else if (beneficiaryAccountNumber.length() == 9) {

                } else if (beneficiaryAccountNumber.length() > 6) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // init binds the views that eventHandling and setUpUI use, so this order has to be kept.
        init();
        eventHandling();

        setUpUI();
        // A within-bank transfer looks up the beneficiary's details; an other-bank transfer looks
        // up the remitter's name from the first stored account.
        if (bankCode.equalsIgnoreCase("1020")) {
            getWithinAccounts();
            getBeneficiaryDetails();
        } else {
            getOtherAccounts();
            getOtherRemitterAddAccountDetails();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Runs when an existing instance of this activity receives a new intent.
        String from = intent.getStringExtra("viaBeneficiary");
        if (from != null && "viaBeneficiary".equalsIgnoreCase(from)) {
            return; // Intents flagged with "viaBeneficiary" are ignored
        }

        // These extras use different keys from onCreate ("fullName", "tvAccountNumber").
        // accountType and bankCode are not updated here, so the labels and any later payload still
        // use the values from the first intent.
        beneficiaryName = intent.getStringExtra("fullName");
        beneficiaryAccountNumber = intent.getStringExtra("tvAccountNumber");
        mobileNumber = intent.getStringExtra("mobileNumber");
        bankName = intent.getStringExtra("bankName");

        if (beneficiaryAccountNumber == null || beneficiaryAccountNumber.isEmpty() ||
                bankName == null || bankName.isEmpty() ||
                beneficiaryName == null || beneficiaryName.isEmpty()) {
            Toast.makeText(this, "Account details are incomplete", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Only the labels are refreshed; no lookup is started again for the new beneficiary.
        setUpUI();
    }

    /**
     * Checks run in this order: a real from-account (position 0 is the "From Account"
     * placeholder), a non-empty amount, then a non-empty PIN. The first failed check shows a toast
     * and nothing is sent.
     */
    private void callFinal() {
        if (fromAccountSpinner.getSelectedItemPosition() != 0) {
            String amount = amountInput.getText().toString().trim();
            if (amount.isEmpty()) {
                Toast.makeText(this, "Amount cannot be empty", Toast.LENGTH_SHORT).show();
            } else {
                String tpin = pinView.getText().toString().trim();
                if (!tpin.isEmpty()) {
                    // The within-bank payload sends the flags as JSON booleans, a trimmed remark
                    // and the beneficiary name. The other-bank payload sends the flags as strings,
                    // an untrimmed remark, a blank name and the bank name.
                    if (bankCode.equalsIgnoreCase("1020")) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            DatabaseHelper db = new DatabaseHelper(this);
                            jsonObject.put("DeviceID", Utility.getDeviceId(this));
                            jsonObject.put("MobileNumber", db.getPhoneNumber());
                            jsonObject.put("REMITTERACC", fromAccountSpinner.getSelectedItem().toString());
                            jsonObject.put("BENIFICIARYACC", beneficiaryAccountNumber);
                            jsonObject.put("TXNAMT", amount);
                            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                            jsonObject.put("DeviceLocation", "");
                            jsonObject.put("Remark", remarkInput.getText().toString().trim());
                            jsonObject.put("IsMobileFT", false);
                            jsonObject.put("IsAccountFT", true);
                            jsonObject.put("USERID", db.getUserId());
                            jsonObject.put("CUSTOMERID", db.getCustomerId());
                            jsonObject.put("BANKCODE", "1020");
                            // Encrypts the PIN with the key loaded in init. If the key is null,
                            // the exception is caught below and a toast is shown.
                            jsonObject.put("mPIN", Utility.encrypt(tpin.getBytes(), encryptionKey.getBytes()));
                            jsonObject.put("CUST_AC_NO", db.getAccountNumber().get(0));
                            jsonObject.put("CUSTOMERNAME", Utility.getName(this));
                            jsonObject.put("BENIFICIARYNAME", beneficiaryName);
                            new Mpin().initTransaction(ComingFrom.VIA_BENEFICIARY, jsonObject.toString(), this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this, "Unable to start the transfer", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The other-bank payload leaves the beneficiary name blank, so the
                            // name is passed on through this preference instead.
                            BaseApplication.writePref("Other_bank_BeneficiaryNAme_str", beneficiaryName);
                            DatabaseHelper db = new DatabaseHelper(this);
                            jsonObject.put("DeviceID", Utility.getDeviceId(this));
                            jsonObject.put("MobileNumber", db.getPhoneNumber());
                            jsonObject.put("REMITTERACC", fromAccountSpinner.getSelectedItem().toString());
                            jsonObject.put("BENIFICIARYACC", beneficiaryAccountNumber);
                            jsonObject.put("BENIFICIARYNAME", "");
                            jsonObject.put("TXNAMT", amount);
                            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                            jsonObject.put("DeviceLocation", "");
                            jsonObject.put("Remark", remarkInput.getText().toString());
                            jsonObject.put("IsMobileFT", "false");
                            jsonObject.put("IsAccountFT", "true");
                            jsonObject.put("USERID", db.getUserId());
                            jsonObject.put("CUSTOMERID", db.getCustomerId());
                            jsonObject.put("BANKCODE", "" + bankCode);
                            jsonObject.put("CUST_AC_NO", db.getAccountNumber().get(0));
                            jsonObject.put("CUSTOMERNAME", Utility.getName(this));
                            jsonObject.put("BENIFICIARYNAME", "");
                            jsonObject.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                            jsonObject.put("BankName", bankName);
                        } catch (Exception e) {
                            // If building the payload throws, the stored name is reset to empty
                            // and no transaction is started.
                            BaseApplication.writePref("Other_bank_BeneficiaryNAme_str", "");
                            e.printStackTrace();
                            Toast.makeText(this, "Unable to start the transfer", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Called outside the try, so only a failure while building the payload
                        // clears the stored name.
                        new Mpin().initTransaction(ComingFrom.OTHER_BANK, jsonObject.toString(), this);
                    }


                } else {
                    Toast.makeText(this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, "Please select from account", Toast.LENGTH_SHORT).show();
        }
    }

    private void eventHandling() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callFinal();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the back handling and then finishes the activity as well.
                onBackPressed();
                finish();
            }
        });

        fromAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner may report a selection when it is first filled. Skipping the "From
                // Account" placeholder avoids a lookup until a real account is chosen. The same
                // lookup runs for both within-bank and other-bank transfers.
                if (!fromAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                    getRemitterAddAccountDetails();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getBeneficiaryDetails() {
        // Repeats the bank-code check from onCreate, so calling this for another bank does
        // nothing.
        if (bankCode.equalsIgnoreCase("1020")) {
            JSONObject jsonObject = new JSONObject();
            try {
                DatabaseHelper db = new DatabaseHelper(this);
                // The number is sent as an account or a mobile number depending on accountType.
                // Any other type sends neither key and no registration flags.
                if (accountType.equalsIgnoreCase("ACC")) {
                    jsonObject.put("BenificiaryAccountNumber", beneficiaryAccountNumber);
                } else if (accountType.equalsIgnoreCase("MOB")) {
                    jsonObject.put("BenificiaryMobileNumber", beneficiaryAccountNumber);
                }
                jsonObject.put("CUST_AC_NO", db.getAccountNumber().get(0));
                jsonObject.put("BenificiaryBankCode", "1020");
                jsonObject.put("BenificiaryNickName", "");
                jsonObject.put("DeviceID", Utility.getDeviceId(this));
                jsonObject.put("CustomerID", db.getCustomerId());
                jsonObject.put("UserID", db.getUserId());
                if (accountType.equalsIgnoreCase("ACC")) {
                    jsonObject.put("IsAccountReg", "true");
                    jsonObject.put("IsMobileReg", "false");
                } else if (accountType.equalsIgnoreCase("MOB")) {
                    jsonObject.put("IsMobileReg", "true");
                    jsonObject.put("IsAccountReg", "false");
                    jsonObject.put("IsFundTrasfer", "false");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If building the JSON failed, the request is still sent with whatever keys were added
            // before the error.
            new BeneficiaryDetailForFundTransferConformationAsync(this, jsonObject, this, "viaBeneficiary").execute();
        }
    }


    private void init() {
        fromAccountSpinner = findViewById(R.id.sp_list_beneficiary_by);
        nameText = findViewById(R.id.tv_name);
        toAccountText = findViewById(R.id.tv_to_account_number);
        accountMobileText = findViewById(R.id.tv_account_mobile_number);
        bankNameText = findViewById(R.id.tv_bank_name);
        remarkInput = findViewById(R.id.et_remark);
        amountInput = findViewById(R.id.et_amount);
        pinView = findViewById(R.id.pinview);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        // amountFilter is an instance field initialised when the object is built, so it is already
        // set before onCreate calls init.
        amountInput.setFilters(new InputFilter[]{amountFilter});
        encryptionKey = Utility.getEncryptionKey(this);
    }

    private void setUpUI() {
        nameText.setText(beneficiaryName);
        // Account numbers are shown masked through Utility, while mobile numbers are shown as they
        // are. A null accountType takes the mobile branch.
        if ("ACC".equalsIgnoreCase(accountType)) {
            accountMobileText.setText("Beneficiary Account Number");
            toAccountText.setText(Utility.maskAccountNumber(beneficiaryAccountNumber));
        } else {
            accountMobileText.setText("Beneficiary Mobile Number");
            // mobileNumber is set from the beneficiary number in onCreate for mobile type, and
            // from the extras in onNewIntent.
            toAccountText.setText(mobileNumber);
        }
        bankNameText.setText(bankName);
    }

    public void getOtherAccounts() {
        try {
            // Fills the spinner for other-bank transfers; any exception is dropped without output.
            new SelectBankAccount().init(fromAccountSpinner, RedirectTo.OTHER_BANK_TRANSFER, this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    public void getWithinAccounts() {
        try {
            // Fills the spinner for within-bank transfers; it differs from getOtherAccounts only
            // in the redirect target passed.
            new SelectBankAccount().init(fromAccountSpinner, RedirectTo.VIABENEFICIARY, this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Sends the first stored account and the beneficiary number to GetNameOfcustomer through
     * asycntask. Without a network connection it only shows a toast.
     */
    private void getOtherRemitterAddAccountDetails() {
        try {
            JSONObject jsonOBJECT = new JSONObject();
            if (Utility.isNetworkConnected(this)) {
                DatabaseHelper db = new DatabaseHelper(this);
                jsonOBJECT.put("ReferenceNumber", Utility.generateReferenceId());
                jsonOBJECT.put("REMITTERNAME", Utility.getName(this));
                jsonOBJECT.put("AccountNumber", db.getAccountNumber().get(0));
                jsonOBJECT.put("BenificiaryAccountNumber", beneficiaryAccountNumber);
                new asycntask(jsonOBJECT).execute();
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the account chosen in the spinner, keeps it in fromAccountNumber and passes both
     * numbers, the "viaBeneficiary" tag, the bank name and the bank code to the async helper.
     */
    private void getRemitterAddAccountDetails() {
        try {
            JSONObject jsonOBJECT = new JSONObject();
            if (Utility.isNetworkConnected(this)) {
                fromAccountNumber = fromAccountSpinner.getSelectedItem().toString();
                DatabaseHelper db = new DatabaseHelper(this);
                jsonOBJECT.put("ReferenceNumber", Utility.generateReferenceId());
                jsonOBJECT.put("REMITTERNAME", Utility.getName(this));
                jsonOBJECT.put("AccountNumber", fromAccountNumber);
                jsonOBJECT.put("BenificiaryAccountNumber", beneficiaryAccountNumber);
                new RemitterAddAccountDetailsAsync(this, jsonOBJECT, fromAccountNumber, beneficiaryAccountNumber, "", "", "viaBeneficiary", "To Account", bankName, bankCode).execute();
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts a request in the background and, on success, stores the remitter name for later
     * screens. A non-cancelable progress dialog blocks the screen while the request runs.
     */
    class asycntask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String responseText;
        JSONObject jsonOBJECT, responseJSON;

        public asycntask(JSONObject jsonOBJECT) {
            this.jsonOBJECT = jsonOBJECT;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ViaBeneficiaryActivity.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // A failed request or unparsable reply is printed and leaves responseJSON null.
                responseText = MakeServiceRequest.postRequest("GetNameOfcustomer", jsonOBJECT);
                responseJSON = new JSONObject(responseText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Response code "00" stores REMITTERNAME under "remitterAddAccountName"; any other
                // code shows ResponseDesc. When responseJSON is null, the exception is caught
                // here.
                if (responseJSON.getString("ResponseCode").equalsIgnoreCase("00")) {
                    BaseApplication.writePref("remitterAddAccountName", responseJSON.getString("REMITTERNAME"));
                } else {
                    Toast.makeText(ViaBeneficiaryActivity.this, responseJSON.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Placed after the try, so the dialog is dismissed even when the reply could not be
            // read.
            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Clears the remark, amount and PIN inputs.
     */
    public void resetTextViews() {
        remarkInput.setText("");
        amountInput.setText("");
        pinView.setText("");
    }

    @Override
    public void response(String unMaskedAccountNumber) {
        this.unMaskedAccountNumber = unMaskedAccountNumber;
    }

    /**
     * Checks the text the field would hold after each edit, allowing at most 7 digits before the
     * decimal point and 2 after it.
     */
    InputFilter amountFilter = new InputFilter() {

        final int maxDigitsBeforeDecimalPoint = 7;
        final int maxDigitsAfterDecimalPoint = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Builds the text that would result by putting the typed range in place of the
            // replaced range of the current field.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source
                    .subSequence(start, end).toString());
            // With 7 and 2, the pattern becomes a first digit 1-9, then up to 6 digits, then an
            // optional point with up to 2 digits. For example, "1234567.89" and "5." pass, while
            // "12345678", "0.5" and ".5" fail, because the first character must be 1-9. An empty
            // result skips the check, so the field can still be cleared.
            if (builder.length() > 0 && !builder.toString().matches(
                    "(([1-9]{1})([0-9]{0,"
                            + (maxDigitsBeforeDecimalPoint - 1) + "})?)(\\.[0-9]{0,"
                            + maxDigitsAfterDecimalPoint + "})?"

            )) {
                // Returning the replaced text keeps the field as it was, so a rejected deletion is
                // blocked like a rejected insertion. The field can still be cleared.
                return dest.subSequence(dstart, dend);
            }

            // Returning null accepts the edit as typed.
            return null;
        }

    };
}
