/*
 * Shows a payment screen for a scanned merchant QR code and hands the payment on to a PIN screen.
 * onCreate reads the QR string and the payer's account from the launching Intent and starts a
 * background name lookup. It then calls init, which slices merchant account, optional fixed
 * amount, name, city and an optional mobile number out of the string by fixed skips and
 * tag-length-value fields, fills the views and wires the listeners. The Pay button, or Done or
 * Enter on the remark field, runs process, which validates the input, builds a JSON request and
 * starts the Mpin activity. A failure while parsing closes the screen.
 */
package com.norneto.maximusflexi.qrcode;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.GetBankNameAsync;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickPay extends AppCompatActivity {
    TextView accountNumberView, bankNameView, customerNameView, mobileNumberView, merchantLocationView;
    EditText amountField, merchantMobileField;
    EditText remarkField;
    ImageView goBackButton;
    String qrData;
    Button payButton;
    String merchantAccount, merchantName, merchantCity;
    String merchantType;
    LinearLayout merchantMobileLayout;
    /**
     * remainingData holds the unparsed tail of qrData and shrinks as each field is consumed;
     * accountNumber is the payer account from the Intent, "NA" when that extra is absent.
     */
    String remainingData, accountNumber;

    /**
     * Accepts up to 7 integer digits with no leading zero, then optionally a point and up to 2
     * decimals; for example "1234567.89" and "12." pass, while "0.5", ".5" and "12345678" fail.
     */
    InputFilter amountFilter = new InputFilter() {
        final int maxIntegerDigits = 7;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Builds the text the field would hold after this edit, so the pattern is checked
            // against the whole result rather than only the typed characters.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            if (builder.length() > 0 && !builder.toString().matches("(([1-9]{1})([0-9]{0,"+(maxIntegerDigits-1)+"})?)(\\.[0-9]{0,"+maxDecimalDigits+"})?")) {
                // Returning the replaced text keeps the field as it was, so an insertion or a
                // deletion that breaks the pattern is dropped: the "1" of "1.5" cannot be deleted
                // to leave ".5". The field can still be cleared, and null keeps the edit as typed.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };

    /**
     * Must run after setContentView and after onCreate has set qrData; a null qrData makes the
     * first substring throw, and the catch below then finishes the activity.
     */
    private void init() {
        accountNumberView = findViewById(R.id.tv_account_number);
        customerNameView = findViewById(R.id.tv_customer_name);
        bankNameView = findViewById(R.id.tv_bank_name);
        mobileNumberView = findViewById(R.id.tv_mobile_number);
        amountField = findViewById(R.id.et_amount);
        merchantMobileField = findViewById(R.id.et_merchant_mobile);
        remarkField = findViewById(R.id.et_remark);
        remarkField.setFilters(Utility.getFilter());
        payButton = findViewById(R.id.btn_pay);
        goBackButton = findViewById(R.id.iv_main_go_back);
        amountField.setFilters(new InputFilter[] {amountFilter});
        merchantLocationView = findViewById(R.id.tv_merchant_location);
        merchantMobileLayout = findViewById(R.id.ll_merchant_mobile);

        try {
            // The QR payload is read as tag (2 chars) + length (2 chars) + value fields
            String tag= "";
            remainingData = qrData;
            // Skips a fixed 12-character prefix, then reads a 4-character header made of a
            // 2-character tag and a 2-digit decimal length; a header "2611" means the account is
            // the next 11 characters.
            remainingData = remainingData.substring(12);
            tag = remainingData.substring(0, 2);
            tag = tag+remainingData.substring(tag.length(), tag.length()+2);
            remainingData = remainingData.substring(tag.length());
            // A length that is not numeric, or a string shorter than a declared length, throws
            // here and ends in finish() through the outer catch.
            merchantAccount = remainingData.substring(0, Integer.parseInt(tag.substring(2, 4)));
            remainingData = remainingData.substring(merchantAccount.length());
            // After the account value a fixed 15 characters are skipped before the next tag is
            // examined.
            remainingData = remainingData.substring(15);
            tag = remainingData.substring(0, 2);
            // Tag "54" carries a fixed amount, which is shown and made unfocusable so the user
            // cannot change it; without that tag the amount stays user-entered.
            if (tag.equalsIgnoreCase("54")) {
                tag = tag + remainingData.substring(tag.length(), tag.length() + 2);
                remainingData = remainingData.substring(tag.length());
                String amount = remainingData.substring(0, Integer.parseInt(tag.substring(2, 4)));
                remainingData = remainingData.substring(amount.length());
                amountField.setText(amount);
                amountField.setFocusable(false);
                // In both branches 6 characters are skipped before the merchant name header.
                remainingData = remainingData.substring(6);
            } else {
                remainingData = remainingData.substring(6);
            }
            tag = remainingData.substring(0, 2);
            tag = tag+remainingData.substring(tag.length(), tag.length()+2);
            remainingData = remainingData.substring(tag.length());
            // Name and city are read as consecutive tag-length-value fields; the tag codes
            // themselves are not checked here.
            merchantName = remainingData.substring(0, Integer.parseInt(tag.substring(2, 4)));
            remainingData = remainingData.substring(merchantName.length());
            tag = remainingData.substring(0, 2);
            tag = tag+remainingData.substring(tag.length(), tag.length()+2);
            remainingData = remainingData.substring(tag.length());
            merchantCity = remainingData.substring(0, Integer.parseInt(tag.substring(2, 4)));
            Log.d("MerchantCity", merchantCity);
            remainingData = remainingData.substring(merchantCity.length());
            tag = remainingData.substring(0, 2);
            // Tag "62" opens an additional-data block; without it no mobile number is parsed and
            // "NA" is shown.
            if (tag.equalsIgnoreCase("62")) {
                tag = tag+remainingData.substring(tag.length(), tag.length()+2);
                remainingData = remainingData.substring(tag.length());
                // additionalInfo is only logged; remainingData is left at the start of the block's
                // contents so its sub-fields are read next.
                String additionalInfo = remainingData.substring(0, Integer.parseInt(tag.substring(2, 4)));
                Log.d("AdditionalInfo", additionalInfo);
                tag = remainingData.substring(0, 2);
                // A first sub-field "02" is a mobile number of length 08 or 11; for 11, the first
                // 3 characters are dropped before display. Any other length closes the screen.
                if (tag.equalsIgnoreCase("02")) {
                    tag = tag + remainingData.substring(tag.length(), tag.length() + 2);
                    remainingData = remainingData.substring(tag.length());
                    String mobile = "";
                    if (tag.substring(0, 2).equalsIgnoreCase("02")) {
                        if (tag.substring(2).equalsIgnoreCase("08") || tag.substring(2).equalsIgnoreCase("11")) {
                            mobile = remainingData.substring(0, Integer.parseInt(tag.substring(2, 4)));
                            remainingData = remainingData.substring(mobile.length());
                            if (!tag.substring(2).equalsIgnoreCase("11"))
                                mobileNumberView.setText(mobile);
                            else mobileNumberView.setText(mobile.substring(3));
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    // Otherwise the first sub-field is skipped as a purpose value and the next one
                    // is read; it is shown as the mobile only when it is "02" with length 08 or
                    // 11, else "NA".
                    tag = remainingData.substring(0, 2);
                    tag = tag+remainingData.substring(tag.length(), tag.length()+2);
                    remainingData = remainingData.substring(tag.length());
                    String purpose = remainingData.substring(0, Integer.parseInt(tag.substring(2, 4)));
                    remainingData = remainingData.substring(purpose.length());

                    tag = remainingData.substring(0, 2);
                    tag = tag+remainingData.substring(tag.length(), tag.length()+2);
                    remainingData = remainingData.substring(tag.length());
                    String loyaltyMobile = remainingData.substring(0, Integer.parseInt(tag.substring(2, 4)));
                    remainingData = remainingData.substring(loyaltyMobile.length());
                    if (tag.substring(0, 2).equalsIgnoreCase("02")) {
                        if (tag.substring(2).equalsIgnoreCase("08") || tag.substring(2).equalsIgnoreCase("11")) {
                            if (!tag.substring(2).equalsIgnoreCase("11"))
                                mobileNumberView.setText(loyaltyMobile);
                            else mobileNumberView.setText(loyaltyMobile.substring(3));
                        } else mobileNumberView.setText("NA");
                    } else mobileNumberView.setText("NA");
                }
            } else {
                mobileNumberView.setText("NA");
            }

            // Characters 6 and 7 of the merchant account set the merchant type, so an account
            // "12345601…" gives "01". That type shows the merchant mobile input and adds
            // MerchantMobileNumber to the payment request; the type is also sent as NQRCBANKID for
            // the bank name lookup.
            merchantType = merchantAccount.substring(6, 8);
            if (merchantType.equalsIgnoreCase("01")) merchantMobileLayout.setVisibility(View.VISIBLE);
            else merchantMobileLayout.setVisibility(View.GONE);


            JSONObject bankInfoRequest = new JSONObject(); try {
                DatabaseHelper databaseHelper = new DatabaseHelper(QuickPay.this);
                bankInfoRequest.put("DeviceID", Utility.getDeviceId(QuickPay.this)); bankInfoRequest.put("MobileNumber", databaseHelper.getPhoneNumber());
                // CUST_AC_NO uses the first account stored in the local database, which is not
                // necessarily the accountNumber passed in the Intent.
                bankInfoRequest.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0)); bankInfoRequest.put("ReferenceNumber", Utility.generateReferenceId());
                bankInfoRequest.put("NQRCBANKID", merchantType);
                // The bank name view is passed to the lookup, which runs in the background.
                new GetBankNameAsync(this, bankInfoRequest, bankNameView).execute();
            } catch (JSONException e) {
                e.printStackTrace(); }

            accountNumberView.setText(Utility.maskAccountNumber(merchantAccount));
            customerNameView.setText(merchantName);
            merchantLocationView.setText(merchantCity);
            String bankName = bankNameView.getText().toString();
            System.out.print(bankName); } catch (Exception e) {
            finish(); }

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { process(); }
        });

        remarkField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the default editor action run as well; process runs on Done
                // or on the key-down of Enter.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) { process(); } return false; } }); }

    /**
     * Without a network connection only a toast is shown; when validate fails the screen stays as
     * it is so the user can correct the field.
     */
    private void process() {
        if (Utility.isNetworkConnected(QuickPay.this)) { if (validate()) { JSONObject requestObject = new JSONObject(); try { DatabaseHelper databaseHelper = new DatabaseHelper(QuickPay.this); requestObject.put("DeviceID", Utility.getDeviceId(QuickPay.this)); requestObject.put("MobileNumber", databaseHelper.getPhoneNumber()); requestObject.put("REMITTERACC", accountNumber);
                requestObject.put("TXNAMT", amountField.getText().toString()); requestObject.put("ReferenceNumber", Utility.generateReferenceId());
                requestObject.put("DeviceLocation", ""); requestObject.put("Remark", remarkField.getText().toString());
                requestObject.put("IsAccountFT", "true");
                requestObject.put("USERID", databaseHelper.getUserId()); requestObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                requestObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0)); if (merchantType.equalsIgnoreCase("01")) { requestObject.put("MerchantMobileNumber", merchantMobileField.getText().toString()); }
                requestObject.put("QRValue", qrData); requestObject.put("REMITTERNAME", Utility.getName(QuickPay.this));
                // A JSONException is only printed; the Intent below is still sent with whatever
                // fields were put before it.
                requestObject.put("MerchantName", merchantName); } catch (JSONException e) {
                e.printStackTrace(); }

                // REMITTERACC is the Intent's accountNumber, while CUST_AC_NO is the first stored
                // account; Mpin receives the request as a JSON string under "data" along with the
                // SCAN_PAY origin.
                Intent intent = new Intent(QuickPay.this, Mpin.class); intent.putExtra("data", requestObject.toString());
                // finish() removes this screen, so going back from Mpin does not return to it.
                intent.putExtra("comingFrom", ComingFrom.SCAN_PAY); startActivity(intent); finish(); } } else { Toast.makeText(QuickPay.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } }

    private boolean validate() {
        // Checks only for empty text: the amount format is limited by amountFilter and the remark
        // by Utility.getFilter. Only the first empty field gets focus and an error.
        if (amountField.getText().toString().equalsIgnoreCase("")) { amountField.requestFocus(); amountField.setError("Amount cannot be empty"); return false; } if (remarkField.getText().toString().equalsIgnoreCase("")) { remarkField.requestFocus(); remarkField.setError("Remarks cannot be empty"); return false; }
        return true; }

    /**
     * Posts a GetNameOfcustomer request in the background with a non-cancelable progress dialog;
     * on response code "00" it stores the payer and beneficiary names in preferences, otherwise it
     * toasts the response description.
     */
    class asycntask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        String responseText = "";
        JSONObject requestObject;
        JSONObject response;

        public asycntask(JSONObject requestObject) { this.requestObject = requestObject; }

        @Override
        protected void onPreExecute() { progressDialog = new ProgressDialog(QuickPay.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show(); super.onPreExecute(); }

        @Override
        protected String doInBackground(String... params) {
            try {
                // If the request or JSON parsing fails, response stays null and onPostExecute's
                // getString throws into its catch.
                responseText = MakeServiceRequest.postRequest("GetNameOfcustomer", requestObject);
                response = new JSONObject(responseText); } catch (Exception e) {
                e.printStackTrace(); }
            return null; }

        @Override
        protected void onPostExecute(String s) {
            try {
                String code = response.getString("ResponseCode");
                if (code.equalsIgnoreCase("00")) {
                    BaseApplication.writePref("remitterAddAccountName", response.getString("REMITTERNAME"));
                    BaseApplication.writePref("beneficiaryAddAccountName", response.getString("BenificiaryNickName"));
                } else Toast.makeText(QuickPay.this, response.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
            } catch (Exception e) { e.printStackTrace(); }
            // Dismissal sits outside the try, so the dialog closes even when the response is
            // missing or malformed.
            progressDialog.dismiss(); super.onPostExecute(s);
        }
    }

    /**
     * Called from onCreate before init, so it relies on accountNumber already being read from the
     * Intent; BenificiaryAccountNumber is sent empty.
     */
    public void getRemitterAddAccName() { try { JSONObject requestObject = new JSONObject(); if (Utility.isNetworkConnected(QuickPay.this)) {
                DatabaseHelper databaseHelper = new DatabaseHelper(QuickPay.this);
                requestObject.put("ReferenceNumber", Utility.generateReferenceId()); requestObject.put("REMITTERNAME", Utility.getName(QuickPay.this)); requestObject.put("AccountNumber", accountNumber);
                requestObject.put("BenificiaryAccountNumber", ""); new asycntask(requestObject).execute(); } else { Toast.makeText(QuickPay.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            } } catch (Exception e) { e.printStackTrace();
        } }

    @Override
    protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); setContentView(R.layout.activity_quick_pay); Utility.setupUI(QuickPay.this, null);
        // finish() does not end onCreate, so the calls below still run; with a null qrData, init's
        // parse then throws and finishes again.
        try { qrData = getIntent().getExtras().getString("data"); accountNumber = getIntent().getExtras().getString("accountNumber", "NA"); } catch (Exception e) {
            finish(); }

        // The name lookup is started before init parses the QR string and sets up the views.
        getRemitterAddAccName(); init(); }
}
