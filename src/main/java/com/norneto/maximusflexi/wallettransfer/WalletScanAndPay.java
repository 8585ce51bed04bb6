/*
 * Shows a scanned wallet QR payment for confirmation and submits it. onCreate binds the views and
 * fills the account spinner. parseQrCode then reads the QR string from the "data" extra field by
 * field, filling in the payee account, name, city, mobile and an optional fixed amount. Confirm
 * runs getRemitterAddAccName, whose background task looks up the remitter name; only a "00"
 * response leads to process(), which hands a JSON request with the encrypted PIN to Mpin.
 * Beneficiary details come from NewQrActivity static fields, and the comingFrom extra decides the
 * allowed bank codes and where home and back lead.
 */
package com.norneto.maximusflexi.wallettransfer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.ApplicationLogin;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.NewQrActivity;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class WalletScanAndPay extends AppCompatActivity {
    /**
     * qrRemaining holds the unread tail of the QR string while parsing. comingFrom is the intent
     * extra compared with "login" and "Within". remitterAccount is the spinner selection sent as
     * REMITTERACC.
     */
    String comingFrom, qrData, customerName, qrRemaining, qrAccountNumber, remitterAccount, bankCode, merchantCity, encryptionKey;
    ImageView homeImage, backImage;
    TextView customerNameView, accountNumberView, mobileNumberView, bankNameView;
    EditText remarkField, amountField, merchantMobileField;
    Spinner accountSpinner;
    Button confirmButton, cancelButton;
    PinView mpinView;
    LinearLayout merchantMobileLayout;
    /**
     * Time of the last accepted confirm tap, taken from SystemClock.elapsedRealtime, used to
     * ignore repeat taps.
     */
    private long mLastClickTime = 0;
    /**
     * Limits the amount field by building the text as it would look after each edit and testing
     * the whole result against one pattern, so pasted text is checked the same way as typed
     * digits.
     */
    InputFilter amountFilter = new InputFilter() {
        final int maxIntegerDigits = 7;
        final int maxFractionDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // With 7 and 2 the pattern is one nonzero digit, up to 6 more digits, then optionally
            // a point and 0 to 2 digits. For example 1234567.89 and 12. pass, while 12345678, 0.5
            // and 12.345 are refused.
            final String amountPattern = "(([1-9]{1})([0-9]{0," + (maxIntegerDigits - 1) + "})?)(\\.[0-9]{0," + maxFractionDigits + "})?";
            // Applies the pending change (source[start,end) replacing dest[dstart,dend)) to a
            // copy, so the full resulting text can be matched.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());

            // Returning the replaced text drops the edit, a deletion too, and returning null keeps
            // the edit. Clearing the field still works.
            if (builder.length() > 0 && !builder.toString().matches(amountPattern)) {
                source.length();
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };

    /**
     * Second step of a confirm, reached only after the name lookup returns "00". It checks the
     * network and validate() again before building the request. Any exception while building, for
     * example an empty account list at get(0), shows a toast and returns before Mpin is called.
     */
    private void process() {
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                JSONObject request = new JSONObject();

                try {
                    DatabaseHelper db = new DatabaseHelper(this);
                    request.put("ReferenceNumber", Utility.generateReferenceId());
                    request.put("DeviceID", Utility.getDeviceId(this));
                    request.put("QRValue", qrData);
                    request.put("REMITTERACC", remitterAccount);
                    request.put("Merchantidentifier", NewQrActivity.QrMerchantidentifier);
                    request.put("CUST_AC_NO", db.getAccountNumber().get(0));
                    request.put("MobileNumber", db.getPhoneNumber());
                    request.put("TXNAMT", amountField.getText().toString());
                    // The PIN is encrypted with encryptionKey, which parseQrCode reads before any
                    // parsing begins.
                    request.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    request.put("CBSAccountClass", Utility.getAccountClass(this));
                    request.put("CUSTOMERID", db.getCustomerId());
                    request.put("AccountNumber", NewQrActivity.QrWalletAccountNumber);
                    request.put("BENIFICIARYMOBILE", NewQrActivity.QrWalletMobileNumber);
                    request.put("BENIFICIARYNAME", NewQrActivity.QrWalletHolderName);
                    request.put("REMITTERNAME", Utility.getName(this));
                    request.put("Remark", remarkField.getText().toString());
                    request.put("WalletID",NewQrActivity.walletId);
                    // Stores comingFrom under ScanPayComingFrom only when every request field was
                    // put without error, just before the handoff.
                    Utility.writePref("ScanPayComingFrom", comingFrom, this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(this, "Unable to process request", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Mpin takes over the transaction with the WALLET_SCAN_PAY origin and the
                // serialized JSON.
                new Mpin().initTransaction(ComingFrom.WALLET_SCAN_PAY, request.toString(), this);
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    // Walks the tag-length-value fields of the scanned QR payload and fills the views
    private void parseQrCode(String qrData) {
        // A malformed payload, such as one that is too short, has a non-numeric length or lacks a
        // field, throws inside this try and closes the screen through finish().
        try {
            accountNumberView = findViewById(R.id.tv_account_number);
            customerNameView = findViewById(R.id.tv_customer_name);
            bankNameView = findViewById(R.id.tv_bank_name);
            mobileNumberView = findViewById(R.id.tv_mobile_number);
            amountField = findViewById(R.id.et_amount);
            remarkField = findViewById(R.id.et_remark);
            remarkField.setFilters(Utility.getFilter());
            mpinView = findViewById(R.id.qr_scan_mpin);
            // Read before parsing, so the key is set even if the payload later turns out
            // malformed.
            encryptionKey = Utility.getEncryptionKey(WalletScanAndPay.this);

            GoBackButton.getInstance().setActivityForBackButton(WalletScanAndPay.this);

            amountField.setFilters(new InputFilter[]{amountFilter});
            qrRemaining = qrData;
            // Collects each tag id and length string in the order read; tagIndex below points at
            // the next slot.
            String[] parentTag = new String[2000];

            // The first 12 characters are skipped unread. The next field is a two-character id, a
            // two-character decimal length, then that many characters of payee account. For
            // example, after the skip, "0216" followed by 16 digits gives id 02, length 16 and a
            // 16-character account.
            qrRemaining = qrRemaining.substring(12);
            String id = qrRemaining.substring(0, 2);
            parentTag[0] += id;
            qrRemaining = qrRemaining.substring(id.length());
            String length = qrRemaining.substring(0, 2);
            parentTag[1] += length;
            qrRemaining = qrRemaining.substring(length.length());
            id = qrRemaining.substring(0, Integer.parseInt(length)); //account number
            qrAccountNumber = id;

            // Only a masked form is displayed; the full value stays in qrAccountNumber for the
            // bank code check.
            accountNumberView.setText(Utility.maskAccountNumber(qrAccountNumber));

            qrRemaining = qrRemaining.substring(Integer.parseInt(length));
            // Skips 15 characters past the account to peek at the next tag id. Only this
            // look-ahead copy is used to test for tag 54, and qrRemaining is not advanced yet.
            String withoutAccountNumber = qrRemaining.substring(15);
            String id3 = withoutAccountNumber.substring(0, 2);

            int tagIndex = 2;
            // Tag 54 holds a fixed amount. It goes into the amount field, which is made
            // unfocusable so it cannot be typed over, and then 6 more characters are skipped. For
            // example "540412.5" gives length 04 and amount 12.5. Without tag 54, 21 characters
            // are skipped instead, and tagIndex stays at 2 rather than 4, so the slots stay
            // contiguous.
            if (id3.equalsIgnoreCase("54")) {

                parentTag[2] += id3;
                length = withoutAccountNumber.substring(id3.length());
                String lengthId3 = length.substring(0, 2);
                parentTag[3] += lengthId3;
                qrRemaining = length.substring(lengthId3.length());

                String amount = qrRemaining.substring(0, Integer.parseInt(lengthId3));//Amount

                qrRemaining = qrRemaining.substring(Integer.parseInt(lengthId3));
                amountField.setText(amount);
                amountField.setFocusable(false);

                qrRemaining = qrRemaining.substring(6);//after 6 digit
                tagIndex = 4;
            } else {
                qrRemaining = qrRemaining.substring(21);
            }
            // The next field is read as the payee name: a two-character id, a two-digit length,
            // then the value shown in customerNameView.
            String id5 = qrRemaining.substring(0, 2);
            parentTag[tagIndex] += id5;
            tagIndex++;
            String length5 = qrRemaining.substring(id5.length());
            String length6Digid = length5.substring(0, 2);
            parentTag[tagIndex] += length6Digid;
            tagIndex++;
            qrRemaining = length5.substring(length6Digid.length());
            customerName = qrRemaining.substring(0, Integer.parseInt(length6Digid)); //customer name

            customerNameView.setText(customerName);

            customerNameView.setText(customerName);

            qrRemaining = qrRemaining.substring(Integer.parseInt(length6Digid));

            // The field after the name is read as the merchant city. It is only logged and kept in
            // merchantCity.
            String field52313 = qrRemaining.substring(0, 2);
            parentTag[tagIndex] += field52313;
            tagIndex++;

            qrRemaining = qrRemaining.substring(field52313.length());
            String fiedLen52313 = qrRemaining.substring(0, 2);
            parentTag[tagIndex] += fiedLen52313;
            tagIndex++;

            qrRemaining = qrRemaining.substring(fiedLen52313.length());
            id = qrRemaining.substring(0, Integer.parseInt(fiedLen52313));//Merchant city

            merchantCity = id;
            Log.d("MerchantCity", merchantCity);

            qrRemaining = qrRemaining.substring(Integer.parseInt(fiedLen52313));

            String field6263 = qrRemaining.substring(0, 2);
            // Tag 62 is optional; without it the mobile shows NA. When it is present, its length
            // is read and its content logged, and parsing continues from its first sub-field
            // rather than skipping past it.
            if (field6263.equalsIgnoreCase("62")) {
                parentTag[tagIndex] += field6263;
                tagIndex++;

                qrRemaining = qrRemaining.substring(field6263.length());
                String fiedLen6263 = qrRemaining.substring(0, 2);
                parentTag[tagIndex] += fiedLen6263;
                tagIndex++;

                qrRemaining = qrRemaining.substring(fiedLen6263.length());
                String IntDVal = qrRemaining.substring(0, Integer.parseInt(fiedLen6263));
                Log.d("AdditionalInfo", IntDVal);
                String field02 = qrRemaining.substring(0, 2);

                // A first sub-field of 02 is taken as the payee mobile. Any other id is read as
                // one skipped sub-field followed by a second one that is checked for 02.
                if (field02.equalsIgnoreCase("02")) {
                    parentTag[tagIndex] += field02;
                    tagIndex++;

                    qrRemaining = qrRemaining.substring(field02.length());
                    String length02 = qrRemaining.substring(0, 2);
                    parentTag[tagIndex] += length02;
                    tagIndex++;

                    qrRemaining = qrRemaining.substring(length02.length());
                    // Only lengths 08 and 11 are accepted. An 8-character value is shown as is; an
                    // 11-character value loses its first 3 characters, leaving 8. Any other length
                    // closes the screen.
                    if (field02.equalsIgnoreCase("02") && (length02.equalsIgnoreCase("08") || length02.equalsIgnoreCase("11"))) {
                        id5 = qrRemaining.substring(0, Integer.parseInt(length02));
                        qrRemaining = qrRemaining.substring(Integer.parseInt(length02));
                        if (!length02.equalsIgnoreCase("11")) {
                            mobileNumberView.setText(id5);
                        } else {
                            String mobileTag = id5.substring(3);
                            mobileNumberView.setText(mobileTag);
                        }
                    } else {
                        finish();
                    }
                } else {
                    // The first sub-field is skipped after its length is read, and the one after
                    // it is checked like the branch above. Here a wrong id or length shows NA
                    // instead of closing the screen.
                    String field1131 = qrRemaining.substring(0, 2);
                    parentTag[tagIndex] += field1131;
                    tagIndex++;

                    qrRemaining = qrRemaining.substring(field1131.length());
                    String fieldLen1131 = qrRemaining.substring(0, 2);
                    parentTag[tagIndex] += fieldLen1131;
                    tagIndex++;

                    qrRemaining = qrRemaining.substring(fieldLen1131.length());
                    qrRemaining.substring(0, Integer.parseInt(fieldLen1131));
                    qrRemaining = qrRemaining.substring(Integer.parseInt(fieldLen1131));

                    String field0203 = qrRemaining.substring(0, 2);
                    parentTag[tagIndex] += field0203;
                    tagIndex++;

                    qrRemaining = qrRemaining.substring(field0203.length());
                    String fieldLen0203 = qrRemaining.substring(0, 2);
                    parentTag[tagIndex] += fieldLen0203;
                    tagIndex++;

                    qrRemaining = qrRemaining.substring(fieldLen0203.length());
                    id5 = qrRemaining.substring(0, Integer.parseInt(fieldLen0203));
                    qrRemaining = qrRemaining.substring(Integer.parseInt(fieldLen0203));
                    if (field0203.equalsIgnoreCase("02") && (fieldLen0203.equalsIgnoreCase("08") || fieldLen0203.equalsIgnoreCase("11"))) {
                        if (!fieldLen0203.equalsIgnoreCase("11")) {
                            mobileNumberView.setText(id5);
                        } else {
                            String mobileTag = id5.substring(3);
                            mobileNumberView.setText(mobileTag);
                        }
                    } else {
                        mobileNumberView.setText("NA");
                    }
                }
            } else {
                mobileNumberView.setText("NA");
            }
            // The seventh and eighth characters of the payee account form the bank code. For
            // example, an account with 01 in those positions shows the merchant mobile row; any
            // other code hides it.
            bankCode = qrAccountNumber.substring(6, 8);
            if (bankCode.equalsIgnoreCase("01")) {
                merchantMobileLayout.setVisibility(View.VISIBLE);
            } else {
                merchantMobileLayout.setVisibility(View.GONE);
            }

            String bankName = "";
            // In the "Within" flow only code 01 is accepted, and any other code shows Invalid QR
            // Code and closes. Otherwise the code maps to a display name, and an unlisted code
            // leaves the bank name blank.
            if (comingFrom != null && comingFrom.equalsIgnoreCase("Within")) {
                if (!bankCode.equalsIgnoreCase("01")) {
                    Toast.makeText(WalletScanAndPay.this, "Invalid QR Code", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    bankName = "Northwind Trust Co.";
                }
            } else {
                if (bankCode.equalsIgnoreCase("00")) {
                    bankName = "Bank Of Bhutan Ltd.";
                } else if (bankCode.equalsIgnoreCase("01")) {
                    bankName = "Northwind Trust Co.";
                } else if (bankCode.equalsIgnoreCase("02")) {
                    bankName = "Druk PNB Bank Ltd.";
                } else if (bankCode.equalsIgnoreCase("03")) {
                    bankName = "TBank Ltd.";
                } else if (bankCode.equalsIgnoreCase("04")) {
                    bankName = "Bhutan Development Bank Ltd.";
                } else if (bankCode.equalsIgnoreCase("05")) {
                    bankName = "DK Bank.";
                } else if (bankCode.equalsIgnoreCase("99")) {
                    bankName = "Northwind Wallet";
                }
            }
            bankNameView.setText(bankName);
        } catch (Exception ex) {
            finish();
        }
    }

    /**
     * Checks in this order: amount present, PIN entered, PIN exactly 4 characters, and an account
     * chosen other than the From Account placeholder. The first failure shows its message and
     * returns false, so at most one message appears per attempt.
     */
    private boolean validate() {
        if (amountField.getText().toString().equalsIgnoreCase("")) {
            amountField.requestFocus();
            amountField.setError("Amount cannot be empty");
            return false;
        } else if (mpinView.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
            return false;
        } else if (mpinView.getText().toString().length() != 4) {
            Toast.makeText(this, "Please Enter Valid TPin", Toast.LENGTH_SHORT).show();
            return false;
        } else if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Fills accountSpinner through SelectBankAccount for the MERCHANT_PAY flow. Failures are
     * swallowed, leaving the spinner as it was.
     */
    public void getAccounts() {
        try {
            new SelectBankAccount().init(accountSpinner, RedirectTo.MERCHANT_PAY, WalletScanAndPay.this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * First step after a valid confirm: sends the selected account to the GetNameOfcustomer
     * service on a background task. asycntask.onPostExecute receives the result and calls
     * process() on success.
     */
    public void getRemitterAddAccName() {
        remitterAccount = accountSpinner.getSelectedItem().toString();
        try {

            JSONObject request = new JSONObject();
            if (Utility.isNetworkConnected(WalletScanAndPay.this)) {
                DatabaseHelper db = new DatabaseHelper(this);
                request.put("ReferenceNumber", Utility.generateReferenceId());
                request.put("REMITTERNAME", Utility.getName(WalletScanAndPay.this));
                request.put("AccountNumber", remitterAccount);
                request.put("BenificiaryAccountNumber", "");
                new asycntask(request).execute();
            } else {
                Toast.makeText(WalletScanAndPay.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_scan_and_pay);

        Utility.setupUI(this, null);

        GoBackButton.getInstance().setActivityForBackButton(this);
        accountSpinner = findViewById(R.id.qr_scan_acc_spinner);
        homeImage = findViewById(R.id.iv_main_home);
        backImage = findViewById(R.id.iv_main_go_back);
        confirmButton = findViewById(R.id.scan_pay_confirm);
        cancelButton = findViewById(R.id.scan_pay_cancel);
        // merchantMobileLayout must be bound before parseQrCode, which sets its visibility from
        // the bank code.
        merchantMobileLayout = findViewById(R.id.ll_merchant_mobile);
        merchantMobileField = findViewById(R.id.et_merchant_mobile);

        // Read before parsing, because parseQrCode uses it to restrict bank codes and the home and
        // back handlers use it to pick their target.
        comingFrom = getIntent().getStringExtra("comingFrom");

        getAccounts();

        try {
            // A missing extras bundle or QR string throws here and closes the screen, but the home
            // and back handlers below are still attached.
            qrData = getIntent().getExtras().getString("data");
            parseQrCode(qrData);

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 1000 ms of the last accepted one are ignored. For example, taps
                    // at 5000 and 5600 ms run once, and a third at 6100 ms runs again.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    try {
                        if (validate()) {
                            remitterAccount = accountSpinner.getSelectedItem().toString();
                            getRemitterAddAccName();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception ex) {
            finish();
        }
        // A comingFrom of login, in any case, returns to ApplicationLogin; any other value, or
        // none, goes to MainDashBoard. This screen then finishes.
        homeImage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                Intent intent;
                if (comingFrom != null) {
                    if (comingFrom.equalsIgnoreCase("login")) {
                        intent = new Intent(WalletScanAndPay.this, ApplicationLogin.class);
                    } else {
                        intent = new Intent(WalletScanAndPay.this, MainDashBoard.class);
                    }
                } else {
                    intent = new Intent(WalletScanAndPay.this, MainDashBoard.class);
                }
                startActivity(intent);
                finish();
            }
        });

        // Same routing as the home icon.
        backImage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                Intent intent;
                if (comingFrom != null) {
                    if (comingFrom.equalsIgnoreCase("login")) {
                        intent = new Intent(WalletScanAndPay.this, ApplicationLogin.class);
                    } else {
                        intent = new Intent(WalletScanAndPay.this, MainDashBoard.class);
                    }
                } else {
                    intent = new Intent(WalletScanAndPay.this, MainDashBoard.class);
                }
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Runs the remitter name lookup off the main thread behind a progress dialog that cannot be
     * cancelled. The outcome passes through the response field, not the AsyncTask result, which is
     * always null.
     */
    class asycntask extends AsyncTask<String, String, String> {
        JSONObject request, response;
        ProgressDialog progressDialog;
        String result;

        public asycntask(JSONObject request) {
            this.request = request;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(WalletScanAndPay.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Network or parse errors are only printed, leaving response null for
                // onPostExecute.
                result = MakeServiceRequest.postRequest("GetNameOfcustomer", request);
                response = new JSONObject(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String r) {
            try {
                // A null response or missing key throws into the catch. A toast is shown then,
                // and process() does not run.
                if (response.getString("ResponseCode").equalsIgnoreCase("00")) {
                    // The returned REMITTERNAME is saved under remitterAddAccountName before
                    // process() starts the transaction.
                    BaseApplication.writePref("remitterAddAccountName", response.getString("REMITTERNAME"));
                    process();
                } else {
                    Toast.makeText(WalletScanAndPay.this, response.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(WalletScanAndPay.this, "Unable to process request. Please try again.", Toast.LENGTH_LONG).show();
            }
            // Dismissed on every path (success, error code or exception), since the catch does not
            // return.
            progressDialog.dismiss();
            super.onPostExecute(r);
        }
    }

    public void processNew() {
    }

    /**
     * Clears the PIN entry so it has to be typed again.
     */
    public void resetEdittext() {
        mpinView.setText("");
    }
}
