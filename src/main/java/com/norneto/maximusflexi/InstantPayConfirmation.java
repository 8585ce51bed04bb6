/*
 * Shows a transfer to confirm, using the to-account, bank, amount, remark and an optional
 * beneficiary name passed in Intent extras, and collects a PIN for it. On create, getCustDetails
 * starts a background lookup of the beneficiary's name. One bank name uses one service and every
 * other bank uses another, and each writes its result to the BaseApplication preference
 * "beneficiaryAddAccountName". init then fills the views and wires the buttons. Confirm runs
 * asycntask to fetch the remitter's name, and when that succeeds it calls process, which builds
 * the transfer request with the encrypted PIN and hands it to Mpin.initTransaction.
 */
package com.norneto.maximusflexi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class InstantPayConfirmation extends AppCompatActivity {
    TextView toAccountView, bankNameView, amountView, remarkView;
    ImageView goBackImage;
    Button cancelButton, confirmButton;
    String encryptionKey;
    PinView pinView;
    /**
     * These values come from Intent extras; bankName and fromAccount are read in getCustDetails
     * and again in init, because getCustDetails runs first.
     */
    String bankCode, fromAccount,toAccount,cancelLabel = "<u>Cancel</u>",bankName;
    LinearLayout beneficiaryNameLayout;
    TextView beneficiaryNameView;
    /**
     * Stays empty when no "beneficiaryname" extra arrives, and process then falls back to the name
     * stored by a lookup task.
     */
    String beneficiaryName = "";
    /**
     * elapsedRealtime of the last accepted confirm tap; starting at 0 lets the first tap through
     * once more than 2000 ms have passed since boot.
     */
    private long mLastClickTime = 0;

    /**
     * Reads the extras itself and only starts a lookup; the results land in preferences, not in
     * views, so the screen is never updated from them.
     */
    public void getCustDetails() {
        try {
            toAccountView = findViewById(R.id.instant_pay_to_acc_tv);
            bankName = getIntent().getStringExtra("BankName");
            fromAccount = getIntent().getStringExtra("FromAccount");
            toAccount = getIntent().getStringExtra("ToAccount");
            // For this one bank name the customer's own bank service is asked for beneficiary
            // details with a fixed bank code and flags for an account fund transfer; every other
            // bank goes to the name lookup keyed by a fresh reference id.
            if (bankName.equalsIgnoreCase("Bhutan National Bank Ltd.")) {
                JSONObject requestDetails = new JSONObject();
                try {
                    DatabaseHelper db = new DatabaseHelper(this);
                    requestDetails.put("BenificiaryAccountNumber", toAccount);
                    // Uses the first account stored in the local database; an empty list throws
                    // past the JSONException catch to the outer one, so no lookup starts.
                    requestDetails.put("CUST_AC_NO", db.getAccountNumber().get(0));
                    requestDetails.put("BenificiaryBankCode", "1020");
                    requestDetails.put("BenificiaryNickName", "");

                    requestDetails.put("DeviceID", Utility.getDeviceId(this));
                    requestDetails.put("CustomerID", db.getCustomerId());
                    requestDetails.put("UserID", db.getUserId());
                    requestDetails.put("IsAccountReg", "true");
                    requestDetails.put("IsMobileReg", "false");
                    requestDetails.put("IsFundTrasfer", "true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs asynchronously, so onCreate moves on to init before any response arrives.
                new BeneficiaryDetailForConformationAsync(this, requestDetails).execute();
            } else {
                JSONObject requestDetails = new JSONObject();
                try {
                    DatabaseHelper db = new DatabaseHelper(this);
                    requestDetails.put("ReferenceNumber", Utility.generateReferenceId());
                    requestDetails.put("REMITTERNAME", Utility.getName(InstantPayConfirmation.this));
                    requestDetails.put("AccountNumber", fromAccount);
                    // Read from the extra because init() has not filled the view yet when onCreate calls this method.
                    requestDetails.put("BenificiaryAccountNumber", toAccount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same service as asycntask, but this call also sends the beneficiary account and
                // so gets the beneficiary nickname back.
                new BeneficiaryDetailForInstantPay(this, requestDetails).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the remitter's name right before paying; an empty beneficiary account asks for the
     * remitter part only. With no network it shows a toast and process is never reached.
     */
    public void getRemitterAddAccName() {
        try {
            JSONObject requestDetails = new JSONObject();
            if (Utility.isNetworkConnected(InstantPayConfirmation.this)) {
                DatabaseHelper db = new DatabaseHelper(this);
                requestDetails.put("ReferenceNumber", Utility.generateReferenceId());
                requestDetails.put("REMITTERNAME", Utility.getName(InstantPayConfirmation.this));
                requestDetails.put("AccountNumber", fromAccount);
                requestDetails.put("BenificiaryAccountNumber", "");
                asycntask remitterAsynctask = new asycntask(requestDetails);
                remitterAsynctask.execute();
            } else {
                Toast.makeText(InstantPayConfirmation.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the remitter-name request on a background thread and, on success, continues the
     * payment by calling process on the UI thread.
     */
    class asycntask extends AsyncTask<String, String, String> {

        JSONObject requestParams;
        String responseData;
        JSONObject response;
        ProgressDialog progressDialog;

        public asycntask(JSONObject requestDetails) {
            this.requestParams = requestDetails;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(InstantPayConfirmation.this);
            progressDialog.setMessage("Loading...");
            // Non-cancelable, so the user can't tap again until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Any failure leaves response null, so onPostExecute throws into its catch, clears
                // the other-bank name and never calls process.
                responseData = MakeServiceRequest.postRequest("GetNameOfcustomer", requestParams);
                response = new JSONObject(responseData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // "00" is the only response code treated as success; any other code shows the
                // server's ResponseDesc.
                if (response.getString("ResponseCode").equalsIgnoreCase("00")) {
                    BaseApplication.writePref("remitterAddAccountName", response.getString("REMITTERNAME"));
                    // Copies the beneficiaryname extra for other banks, then blanks it for the
                    // bank name handled within, so for that bank the stored value is always "".
                    BaseApplication.writePref("Other_bank_BeneficiaryNAme_str", getIntent().getStringExtra("beneficiaryname"));
                    if(bankName.equalsIgnoreCase("Bhutan National Bank Ltd.")){
                        BaseApplication.writePref("Other_bank_BeneficiaryNAme_str", "");
                    }
                    // Runs while the progress dialog is still shown; the dialog is dismissed only
                    // after process returns.
                    process();
                } else {
                    Toast.makeText(InstantPayConfirmation.this, response.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                BaseApplication.writePref("Other_bank_BeneficiaryNAme_str", "");
                e.printStackTrace();
            }
            // Placed after the try/catch so the dialog closes on success, error code or exception
            // alike.
            progressDialog.dismiss();
            super.onPostExecute(s);
        }
    }
    /**
     * Must run before process, since process reads these views and encryptionKey.
     */
    public void init() {
        try {
            goBackImage = findViewById(R.id.iv_go_back);
            beneficiaryNameLayout = findViewById(R.id.beneficiary_name_layout);
            beneficiaryNameView = findViewById(R.id.beneficiaryname);
            cancelButton = findViewById(R.id.instant_pay_cancel_tv);
            toAccountView = findViewById(R.id.instant_pay_to_acc_tv);
            bankNameView = findViewById(R.id.instant_pay_to_bank_name_tv);
            amountView = findViewById(R.id.instant_pay_to_amt_tv);
            remarkView = findViewById(R.id.instant_pay_to_remark_tv);
            confirmButton = findViewById(R.id.instant_pay_confirmation_btn);
            pinView = findViewById(R.id.instant_pay_pinview);
            try {
                // The beneficiary name row is shown only when the extra exists; otherwise the
                // layout keeps its default visibility.
                if (getIntent().getStringExtra("beneficiaryname") != null) {
                    beneficiaryNameLayout.setVisibility(View.VISIBLE);
                    beneficiaryNameView.setText(getIntent().getStringExtra("beneficiaryname"));
                    beneficiaryName = getIntent().getStringExtra("beneficiaryname");
                }
            } catch (Exception ex) {
            }
            toAccountView.setText(getIntent().getStringExtra("ToAccount"));
            bankNameView.setText(getIntent().getStringExtra("BankName"));
            amountView.setText(getIntent().getStringExtra("Amount"));
            remarkView.setText(getIntent().getStringExtra("Remark"));
            bankCode = getIntent().getStringExtra("BankCode");
            fromAccount = getIntent().getStringExtra("FromAccount");
            bankName = getIntent().getStringExtra("BankName");
            // Key used by process to encrypt the PIN.
            encryptionKey = Utility.getEncryptionKey(InstantPayConfirmation.this);
            goBackImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens InstantPayScreen without finishing this activity, unlike
                    // onBackPressed, which also finishes it.
                    Intent intent = new Intent(InstantPayConfirmation.this, InstantPayScreen.class);
                    startActivity(intent);
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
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

                    getRemitterAddAccName();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up names for a beneficiary at another bank; its stored nickname is what process uses
     * when no beneficiaryname extra was given.
     */
    class BeneficiaryDetailForInstantPay extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        private Activity activity;
        private String data;
        private JSONObject param;
        JSONObject response;

        public BeneficiaryDetailForInstantPay(Activity activity, JSONObject param) {
            this.activity = activity;
            this.param = param;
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
            try {
                // Only a JSONException is caught here, which leaves response null for
                // onPostExecute.
                data = MakeServiceRequest.postRequest("GetNameOfcustomer", param);
                response = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Dismissed before parsing, so a parse error can't leave the dialog on screen.
            if (pDialog != null) {
                pDialog.dismiss();
            }
            try {
                if (response.getString("ResponseCode").equalsIgnoreCase("00")) {
                    BaseApplication.writePref("remitterAddAccountName", response.getString("REMITTERNAME"));
                    // The beneficiary's BenificiaryNickName is saved under the same key the other
                    // lookup task fills with a full name.
                    BaseApplication.writePref("beneficiaryAddAccountName", response.getString("BenificiaryNickName"));
                } else {
                    Toast.makeText(InstantPayConfirmation.this, response.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(s);
        }
    }

    /**
     * Fetches beneficiary details from the GetBenificiaryDetails service for the bank name handled
     * within and saves the beneficiary's full name for process.
     */
    public class BeneficiaryDetailForConformationAsync extends AsyncTask<String, String, String> {

        /**
         * These are parsed from the response on the background thread; fullName is the one read in
         * onPostExecute.
         */
        private String fullName, mobileNumber, accountNumber, accountType, nickName, bankName;
        private ProgressDialog pDialog;
        private Activity activity;
        private String data;
        private JSONObject param;
        private boolean isOkay = true;
        private JSONObject object;

        public BeneficiaryDetailForConformationAsync(Activity activity, JSONObject param) {
            this.activity = activity;
            this.param = param;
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
            data = MakeServiceRequest.postRequest("GetBenificiaryDetails", param);
            try {
                object = new JSONObject(data);
                // Names, mobile number and account type come from the first entry of the
                // CustomerDetails array, while nickname, account number and bank name come from
                // the top level.
                JSONObject customerDetails = object.getJSONArray("CustomerDetails").getJSONObject(0);
                String lastName = customerDetails.getString("LAST_NAME");
                // A last name sent as the text "null" is dropped: FIRST_NAME "X" with LAST_NAME
                // "null" gives "X " with a trailing space.
                fullName = customerDetails.getString("FIRST_NAME") + " " + (lastName.equalsIgnoreCase("null") ? "" : lastName);
                nickName = object.getString("BenificiaryNickName");
                accountNumber = object.getString("BenificiaryAccountNumber");
                mobileNumber = customerDetails.getString("MOBILE_NUMBER");
                accountType = customerDetails.getString("ACCOUNT_TYPE");
                bankName = object.getString("BankName");
            } catch (JSONException e) {
                e.printStackTrace();
                // Also reached when the response has no CustomerDetails entry; if the body itself
                // failed to parse, object stays null and onPostExecute falls into its catch.
                isOkay = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            try {
                // Success is judged by the top-level ResponseCode, the same "00" convention as the
                // other tasks.
                if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                    BaseApplication.writePref("beneficiaryAddAccountName", fullName);
                } else {
                    Toast.makeText(InstantPayConfirmation.this, object.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * getCustDetails runs before init, so lookups start before the views are filled and the
     * buttons wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_pay_confirmation);
        getCustDetails();
        init();
    }

    /**
     * Does nothing but show a toast while the PIN field is empty; otherwise it builds the full
     * transfer request and passes it on as a JSON string.
     */
    public void process() {
        JSONObject requestDetails = new JSONObject();
        try {
            if (!pinView.getText().toString().equalsIgnoreCase("")) {

                DatabaseHelper db = new DatabaseHelper(this);
                requestDetails.put("DeviceID", Utility.getDeviceId(InstantPayConfirmation.this));
                requestDetails.put("MobileNumber", db.getPhoneNumber());
                requestDetails.put("REMITTERACC", fromAccount);
                // Beneficiary account, amount and remark are read from the views init filled from
                // extras.
                requestDetails.put("BENIFICIARYACC", toAccountView.getText().toString());
                // Placeholder; the second BENIFICIARYNAME put below replaces it, because
                // JSONObject.put overwrites an existing key.
                requestDetails.put("BENIFICIARYNAME", "");
                requestDetails.put("TXNAMT", amountView.getText().toString());
                requestDetails.put("ReferenceNumber", Utility.generateReferenceId());
                requestDetails.put("DeviceLocation", "");
                requestDetails.put("Remark", remarkView.getText().toString());
                requestDetails.put("IsMobileFT", "false");
                requestDetails.put("IsAccountFT", "true");
                requestDetails.put("USERID", db.getUserId());
                requestDetails.put("CUSTOMERID", db.getCustomerId());
                requestDetails.put("BANKCODE", "" + bankCode);
                requestDetails.put("CUST_AC_NO", db.getAccountNumber().get(0));
                requestDetails.put("CUSTOMERNAME", Utility.getName(InstantPayConfirmation.this));
                // With no extra, the beneficiaryName field is "", so a name a lookup task saved
                // (say "X ") is sent; with the extra "Y", "Y" is sent.
                requestDetails.put("BENIFICIARYNAME", beneficiaryName.equalsIgnoreCase("") ? BaseApplication.readPref("beneficiaryAddAccountName") : beneficiaryName);

                // Only the encrypted PIN, keyed by the stored encryption key, goes into the
                // request, never the typed digits.
                requestDetails.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                requestDetails.put("BankName", bankName );
                // The bank name decides which ComingFrom path Mpin takes: INSTANT_PAY_WITHIN for
                // the one bank, INSTANT_PAY for all others.
                if (bankName.equalsIgnoreCase("Bhutan National Bank Ltd.")) {
                    new Mpin().initTransaction(ComingFrom.INSTANT_PAY_WITHIN, requestDetails.toString(), this);
                } else {
                    new Mpin().initTransaction(ComingFrom.INSTANT_PAY, requestDetails.toString(), this);
                }
            } else {
                Toast.makeText(InstantPayConfirmation.this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the PIN, so process shows a toast on the next confirm until a new PIN is typed.
     */
    public void resetEdittext() {
        pinView.setText("");
    }

    /**
     * Returns to a new InstantPayScreen and finishes this activity so it isn't left on the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, InstantPayScreen.class));
        finish();
    }
}
