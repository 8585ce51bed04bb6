/*
 * Shows a payment screen for a scanned QR payload and sends the payment on. onCreate fills the
 * account spinner, then qr() cuts the payload into the merchant account, an optional fixed amount,
 * the merchant name, city and mobile number, and picks a bank label from digits of that account.
 * Pressing confirm starts a name lookup on a background task, and only a "00" response code leads
 * on to process(). process() validates the inputs, builds the payment JSON with the encrypted PIN
 * and hands it to Mpin. It reads fields that qr() set (merchantName, bankCode, encryptionKey, the
 * views), so qr() must have succeeded first; a failed parse closes the activity.
 */
package com.norneto.maximusflexi.qrcode;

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

public class ScanAndPay extends AppCompatActivity {

    /**
     * Time of the last accepted confirm tap, from SystemClock.elapsedRealtime(); taps less than
     * 2000 ms after it are ignored.
     */
    private long mLastClickTime = 0;
    ImageView homeIcon, goBackIcon;
    LinearLayout merchantMobileLayout;
    EditText amountField, merchantMobileField, remarkField;
    String qrData;
    Button confirmButton;
    TextView accountNumberView, bankNameView, customerNameView, mobileNumberView;
    Button cancelButton;
    Spinner accountSpinner;
    String remitterAccount;
    PinView mpinView;
    /**
     * bankCode is two characters taken from the merchant account number in qr() and drives both
     * the bank label and whether a merchant mobile number is collected and sent.
     */
    String bankCode, qrRemaining, accountNumber, merchantName, merchantCity, comingFrom;
    /**
     * Loaded in qr() and used only to encrypt the PIN in process(); if qr() failed before reaching
     * it, process() would have no key.
     */
    String encryptionKey;


    /**
     * Limits the amount field to a positive number with at most seven integer digits and two
     * decimals, checked against the full text the edit would produce.
     */
    InputFilter amountFilter = new InputFilter() {

        final int maxDigits = 7;
        final int maxDecimals = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The proposed text is built by applying the edit (source[start, end) replacing
            // dest[dstart, dend)) to a copy of the current text, so the check sees the result and
            // not just the typed characters.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());

            // The first digit must be 1-9, followed by up to six more digits and an optional dot
            // with up to two decimals. For example "1234567.89" and "12." pass, while "0.5", ".5"
            // and "12345678" fail. An empty result passes through the length check, so clearing
            // the field is allowed.
            if (builder.length() > 0 && !builder.toString().matches("(([1-9]{1})([0-9]{0,6})?)(\\.[0-9]{0,2})?")) {
                // Returning the replaced text drops the edit and returning null keeps it. A
                // removal that would leave a failing text is dropped too: the "1" of "1.5" cannot
                // be deleted to leave ".5". The field can still be cleared.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_and_pay);

        // Sets up the screen through Utility and registers this activity with GoBackButton; both
        // run before any view is looked up.
        Utility.setupUI(ScanAndPay.this, null);
        GoBackButton.getInstance().setActivityForBackButton(ScanAndPay.this);
        accountSpinner = (Spinner) findViewById(R.id.qr_scan_acc_spinner);
        homeIcon = (ImageView) findViewById(R.id.iv_main_home);
        goBackIcon = (ImageView) findViewById(R.id.iv_main_go_back);
        confirmButton = (Button) findViewById(R.id.scan_pay_confirm);
        cancelButton = (Button) findViewById(R.id.scan_pay_cancel);
        merchantMobileLayout = (LinearLayout) findViewById(R.id.ll_merchant_mobile);
        merchantMobileField = (EditText) findViewById(R.id.et_merchant_mobile);
        // comingFrom is read once here and later decides where the home and back icons lead and
        // whether qr() accepts only one bank code ("Within").
        comingFrom = getIntent().getStringExtra("comingFrom");
        // Fills the account spinner before the QR is parsed; validate() later rejects the "From
        // Account" entry, so the spinner is expected to carry that placeholder.
        getAccounts();

        try {
            // A missing "data" extra makes getExtras() or qr() throw, and the catch below closes
            // the screen before any listener is set.
            qrData = getIntent().getExtras().getString("data");
            qr(qrData);

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Debounce: a second tap within two seconds returns early, which keeps a
                    // double tap from starting two lookups and two payments.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Confirm does not validate first; it starts the name lookup, and validation
                    // happens in process() only after the lookup returns code "00".
                    getRemitterAddAccName();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception err) {
            finish();
        }

        homeIcon.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                // A comingFrom of "login", in any letter case, sends the user back to the login
                // screen; any other value, or none, goes to the dashboard. The current screen is
                // closed either way.
                if (comingFrom != null) {
                    if (comingFrom.equalsIgnoreCase("login")) {
                        startActivity(new Intent(ScanAndPay.this, ApplicationLogin.class));
                    } else {
                        startActivity(new Intent(ScanAndPay.this, MainDashBoard.class));
                    }
                } else {
                    startActivity(new Intent(ScanAndPay.this, MainDashBoard.class));
                }
                finish();
            }
        });

        goBackIcon.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                // Same routing as the home icon: the back icon returns to login only when the flow
                // started there.
                if (comingFrom != null) {
                    if (comingFrom.equalsIgnoreCase("login")) {
                        startActivity(new Intent(ScanAndPay.this, ApplicationLogin.class));
                    } else {
                        startActivity(new Intent(ScanAndPay.this, MainDashBoard.class));
                    }
                } else {
                    startActivity(new Intent(ScanAndPay.this, MainDashBoard.class));
                }
                finish();
            }

        });
    }

    private void process() {
        // The network check comes before validate(), so with no connection the user sees the
        // connectivity toast even if fields are empty.
        if (Utility.isNetworkConnected(ScanAndPay.this)) {
            if (validate()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    DatabaseHelper helper = new DatabaseHelper(ScanAndPay.this);
                    // Stores comingFrom in preferences under "ScanPayComingFrom" before the
                    // request is built.
                    Utility.writePref("ScanPayComingFrom", comingFrom, ScanAndPay.this);
                    jsonObject.put("DeviceID", Utility.getDeviceId(ScanAndPay.this));
                    jsonObject.put("MobileNumber", helper.getPhoneNumber());
                    jsonObject.put("REMITTERACC", remitterAccount);
                    jsonObject.put("TXNAMT", amountField.getText().toString());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("DeviceLocation", "");
                    jsonObject.put("Remark", remarkField.getText().toString());
                    jsonObject.put("IsMobileFT", "false");
                    jsonObject.put("IsAccountFT", "true");
                    jsonObject.put("USERID", helper.getUserId());
                    jsonObject.put("CUSTOMERID", helper.getCustomerId());
                    // CUST_AC_NO is the first entry of the stored account list, independent of the
                    // account chosen in the spinner (REMITTERACC).
                    jsonObject.put("CUST_AC_NO", helper.getAccountNumber().get(0));
                    // The merchant mobile number is added only for bank code "01", the same case
                    // in which qr() makes its input row visible.
                    if (bankCode.equalsIgnoreCase("01")) {
                        jsonObject.put("MerchantMobileNumber", merchantMobileField.getText().toString());
                    }
                    jsonObject.put("REMITTERNAME", Utility.getName(ScanAndPay.this));
                    jsonObject.put("QRValue", qrData);
                    jsonObject.put("BankName", bankNameView.getText().toString());
                    jsonObject.put("MerchantName", merchantName);
                    jsonObject.put("BENIFICIARYNAME", merchantName);
                    // The PIN digits are encrypted with the key loaded in qr(); getBytes() uses
                    // the platform default charset for both PIN and key.
                    jsonObject.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                } catch (Exception err) {
                    err.printStackTrace();
                    Toast.makeText(ScanAndPay.this, "Unable to process request, please try again", Toast.LENGTH_LONG).show();
                    return;
                }
                // The finished JSON goes to Mpin under ComingFrom.SCAN_PAY; this is the single
                // point where the payment leaves this screen.
                new Mpin().initTransaction(ComingFrom.SCAN_PAY, jsonObject.toString(), ScanAndPay.this);
            }
        } else {
            Toast.makeText(ScanAndPay.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    // Parses the scanned QR payload and fills the payment fields; closes the screen on malformed data.
    private void qr(String qrData) {
        try {
            // Views and the PIN key are looked up here rather than in onCreate, so process() and
            // validate() depend on qr() having run.
            accountNumberView = (TextView) findViewById(R.id.tv_account_number);
            customerNameView = (TextView) findViewById(R.id.tv_customer_name);
            bankNameView = (TextView) findViewById(R.id.tv_bank_name);
            mobileNumberView = (TextView) findViewById(R.id.tv_mobile_number);
            amountField = (EditText) findViewById(R.id.et_amount);
            remarkField = (EditText) findViewById(R.id.et_remark);
            remarkField.setFilters(Utility.getFilter());
            mpinView = findViewById(R.id.qr_scan_mpin);
            encryptionKey = Utility.getEncryptionKey(ScanAndPay.this);
            GoBackButton.getInstance().setActivityForBackButton(ScanAndPay.this);
            amountField.setFilters(new InputFilter[]{amountFilter});
            qrRemaining = qrData;
            // The payload is read as a chain of fields, each a 2-character tag, a 2-digit length
            // and a value of that length. After the first 12 characters are dropped, qrRemaining
            // always holds the unread rest.
            qrRemaining = qrRemaining.substring(12);
            String[] aid = new String[2000];
            // Reads the tag and length of the merchant account field. With a length of "16", for
            // instance, the next 16 characters become accountNumber, and only a masked form is
            // shown.
            String temp = qrRemaining.substring(0, 2);
            aid[0] = aid[0] + temp;
            qrRemaining = qrRemaining.substring(temp.length());
            temp = qrRemaining.substring(0, 2);
            aid[1] = aid[1] + temp;
            qrRemaining = qrRemaining.substring(temp.length());
            temp = qrRemaining.substring(0, Integer.parseInt(temp));
            accountNumber = temp;
            accountNumberView.setText(Utility.maskAccountNumber(temp));
            qrRemaining = qrRemaining.substring(temp.length());
            // The amount tag is looked for 15 characters further on; without it, 21 characters are skipped
            String tagStart = qrRemaining.substring(15);
            // For Amount
            temp = tagStart.substring(0, 2);
            // When tag "54" is present, the amount comes from the QR. The field is made
            // unfocusable so the user cannot change it, and the amount filter is already in place
            // when setText runs.
            if (temp.equalsIgnoreCase("54")) {
                aid[2] = aid[2] + temp;
                qrRemaining = tagStart.substring(temp.length());
                temp = qrRemaining.substring(0, 2);
                aid[3] = aid[3] + temp;
                qrRemaining = qrRemaining.substring(temp.length());
                // Example: length "06" followed by "150.00" sets the amount to "150.00" and moves
                // qrRemaining past those six characters.
                temp = qrRemaining.substring(0, Integer.parseInt(temp));
                qrRemaining = qrRemaining.substring(temp.length());
                amountField.setText(temp);
                amountField.setFocusable(false);

                // Skip six characters after the amount
                temp = qrRemaining.substring(0, 6);
                qrRemaining = qrRemaining.substring(temp.length());
                temp = qrRemaining.substring(0, 2);
                aid[4] = aid[4] + temp;
                qrRemaining = qrRemaining.substring(temp.length());
                temp = qrRemaining.substring(0, 2);
                aid[5] = aid[5] + temp;
                qrRemaining = qrRemaining.substring(temp.length());
                // Merchant name: tag, 2-digit length, value; it is shown in the customer name view
                // and later sent as both MerchantName and BENIFICIARYNAME.
                temp = qrRemaining.substring(0, Integer.parseInt(temp));
                merchantName = temp;
                customerNameView.setText(merchantName);
                customerNameView.setText(merchantName);
                qrRemaining = qrRemaining.substring(temp.length());
                temp = qrRemaining.substring(0, 2);
                aid[6] = aid[6] + temp;
                qrRemaining = qrRemaining.substring(temp.length());
                temp = qrRemaining.substring(0, 2);
                aid[7] = aid[7] + temp;
                qrRemaining = qrRemaining.substring(temp.length());
                // Merchant city is read the same way; it is only logged and not sent in the
                // request.
                temp = qrRemaining.substring(0, Integer.parseInt(temp));
                merchantCity = temp;
                Log.d("MerchantCity", merchantCity);
                qrRemaining = qrRemaining.substring(temp.length());
                // Additional Data
                temp = qrRemaining.substring(0, 2);
                // Tag "62" opens the additional data block. Its full value is only logged, and
                // parsing goes on inside it without skipping it as a whole.
                if (temp.equalsIgnoreCase("62")) {
                    aid[8] = aid[8] + temp;
                    qrRemaining = qrRemaining.substring(temp.length());
                    temp = qrRemaining.substring(0, 2);
                    aid[9] = aid[9] + temp;
                    qrRemaining = qrRemaining.substring(temp.length());
                    Log.d("AdditionalInfo", qrRemaining.substring(0, Integer.parseInt(temp)));
                    temp = qrRemaining.substring(0, 2);
                    // If the first sub-field inside the block has tag "02", it is taken as the
                    // mobile number right away. Otherwise one sub-field is skipped and the next
                    // one is tried.
                    if (temp.equalsIgnoreCase("02")) {
                        aid[10] = aid[10] + temp;
                        qrRemaining = qrRemaining.substring(temp.length());
                        String valueLength = qrRemaining.substring(0, 2);
                        aid[11] = aid[11] + valueLength;
                        qrRemaining = qrRemaining.substring(valueLength.length());
                        // Only lengths "08" and "11" are accepted. An 11-character value has its
                        // first three characters dropped, so "97517123456" shows as "17123456"; an
                        // 8-character value is shown as it is.
                        if (temp.equalsIgnoreCase("02") && (valueLength.equalsIgnoreCase("08") || valueLength.equalsIgnoreCase("11"))) {
                            temp = qrRemaining.substring(0, Integer.parseInt(valueLength));
                            qrRemaining = qrRemaining.substring(temp.length());
                            if (!valueLength.equalsIgnoreCase("11")) {
                                mobileNumberView.setText(temp);
                            } else {
                                mobileNumberView.setText(temp.substring(3));
                            }
                        } else {
                            // finish() only asks the activity to close; the rest of qr() still
                            // runs, and the bank code and label are still worked out.
                            finish();
                        }
                    } else {
                        temp = qrRemaining.substring(0, 2);
                        aid[10] = aid[10] + temp;
                        qrRemaining = qrRemaining.substring(temp.length());
                        temp = qrRemaining.substring(0, 2);
                        aid[11] = aid[11] + temp;
                        qrRemaining = qrRemaining.substring(temp.length());

                        // Skips the value of the sub-field that did not carry tag "02" before
                        // reading the next tag and length.
                        temp = qrRemaining.substring(0, Integer.parseInt(temp));
                        qrRemaining = qrRemaining.substring(temp.length());

                        temp = qrRemaining.substring(0, 2);
                        aid[12] = aid[12] + temp;
                        qrRemaining = qrRemaining.substring(temp.length());
                        String valueLength = qrRemaining.substring(0, 2);
                        aid[13] = aid[13] + valueLength;
                        qrRemaining = qrRemaining.substring(valueLength.length());
                        String mobileNumber = qrRemaining.substring(0, Integer.parseInt(valueLength));
                        qrRemaining = qrRemaining.substring(mobileNumber.length());
                        // In this path, a second sub-field that is not "02" or has another length
                        // shows "NA" instead of closing the screen.
                        if (temp.equalsIgnoreCase("02") && (valueLength.equalsIgnoreCase("08") || valueLength.equalsIgnoreCase("11"))) {
                            if (!valueLength.equalsIgnoreCase("11")) {
                                mobileNumberView.setText(mobileNumber);
                            } else {
                                mobileNumberView.setText(mobileNumber.substring(3));
                            }
                        } else {
                            mobileNumberView.setText("NA");
                        }
                    }

                } else {
                    mobileNumberView.setText("NA");
                }
            } else {
                // Without an amount, qrRemaining is still positioned just after the account field;
                // the amount field stays editable and empty.
                qrRemaining = qrRemaining.substring(21);
                temp = qrRemaining.substring(0, 2);
                aid[2] = aid[2] + temp;
                qrRemaining = qrRemaining.substring(temp.length());
                temp = qrRemaining.substring(0, 2);
                aid[3] = aid[3] + temp;
                qrRemaining = qrRemaining.substring(temp.length());
                // From here the no-amount path reads name, city and additional data exactly like
                // the amount path, with the same tag and length layout.
                temp = qrRemaining.substring(0, Integer.parseInt(temp));
                merchantName = temp;
                customerNameView.setText(merchantName);
                customerNameView.setText(merchantName);
                qrRemaining = qrRemaining.substring(temp.length());
                temp = qrRemaining.substring(0, 2);
                aid[4] = aid[4] + temp;
                qrRemaining = qrRemaining.substring(temp.length());
                temp = qrRemaining.substring(0, 2);
                aid[5] = aid[5] + temp;
                qrRemaining = qrRemaining.substring(temp.length());
                temp = qrRemaining.substring(0, Integer.parseInt(temp));
                merchantCity = temp;
                Log.d("MerchantCity", merchantCity);
                qrRemaining = qrRemaining.substring(temp.length());
                // Additional Data
                temp = qrRemaining.substring(0, 2);
                // Same additional data handling as the amount path: tag "62" opens it, "02" gives
                // the mobile number, anything else shows "NA".
                if (temp.equalsIgnoreCase("62")) {
                    aid[6] = aid[6] + temp;
                    qrRemaining = qrRemaining.substring(temp.length());
                    temp = qrRemaining.substring(0, 2);
                    aid[7] = aid[7] + temp;
                    qrRemaining = qrRemaining.substring(temp.length());
                    Log.d("AdditionalInfo", qrRemaining.substring(0, Integer.parseInt(temp)));
                    temp = qrRemaining.substring(0, 2);
                    if (temp.equalsIgnoreCase("02")) {
                        aid[8] = aid[8] + temp;
                        qrRemaining = qrRemaining.substring(temp.length());
                        String valueLength = qrRemaining.substring(0, 2);
                        aid[9] = aid[9] + valueLength;
                        qrRemaining = qrRemaining.substring(valueLength.length());
                        if (temp.equalsIgnoreCase("02") && (valueLength.equalsIgnoreCase("08") || valueLength.equalsIgnoreCase("11"))) {
                            temp = qrRemaining.substring(0, Integer.parseInt(valueLength));
                            qrRemaining = qrRemaining.substring(temp.length());
                            if (!valueLength.equalsIgnoreCase("11")) {
                                mobileNumberView.setText(temp);
                            } else {
                                mobileNumberView.setText(temp.substring(3));
                            }
                        } else {
                            finish();
                        }
                    } else {
                        temp = qrRemaining.substring(0, 2);
                        aid[8] = aid[8] + temp;
                        qrRemaining = qrRemaining.substring(temp.length());
                        temp = qrRemaining.substring(0, 2);
                        aid[9] = aid[9] + temp;
                        qrRemaining = qrRemaining.substring(temp.length());

                        temp = qrRemaining.substring(0, Integer.parseInt(temp));
                        qrRemaining = qrRemaining.substring(temp.length());

                        temp = qrRemaining.substring(0, 2);
                        aid[10] = aid[10] + temp;
                        qrRemaining = qrRemaining.substring(temp.length());
                        String valueLength = qrRemaining.substring(0, 2);
                        aid[11] = aid[11] + valueLength;
                        qrRemaining = qrRemaining.substring(valueLength.length());
                        String mobileNumber = qrRemaining.substring(0, Integer.parseInt(valueLength));
                        qrRemaining = qrRemaining.substring(mobileNumber.length());
                        if (temp.equalsIgnoreCase("02") && (valueLength.equalsIgnoreCase("08") || valueLength.equalsIgnoreCase("11"))) {
                            if (!valueLength.equalsIgnoreCase("11")) {
                                mobileNumberView.setText(mobileNumber);
                            } else {
                                mobileNumberView.setText(mobileNumber.substring(3));
                            }
                        } else {
                            mobileNumberView.setText("NA");
                        }
                    }

                } else {
                    mobileNumberView.setText("NA");
                }
            }
            // The bank code is characters 6 and 7 of the merchant account. For example,
            // "12345601..." gives "01". An account shorter than 8 characters throws, and the catch
            // closes the screen.
            bankCode = accountNumber.substring(6, 8);
            if (bankCode.equalsIgnoreCase("01")) {
                merchantMobileLayout.setVisibility(View.VISIBLE);
            } else {
                merchantMobileLayout.setVisibility(View.GONE);
            }
            String bankName = "";
            // In the "Within" flow only code "01" is accepted; any other code shows "Invalid QR
            // Code" and closes the screen, while bankName stays empty.
            if (comingFrom != null && comingFrom.equalsIgnoreCase("Within")) {
                if (bankCode.equalsIgnoreCase("01")) {
                    bankName = "Bhutan National Bank Ltd.";
                } else {
                    Toast.makeText(ScanAndPay.this, "Invalid QR Code", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                // Other flows map codes "00" to "05" to fixed bank labels; an unknown code leaves
                // the label empty without closing the screen.
                if (bankCode.equalsIgnoreCase("00")) {
                    bankName = "Bank Of Bhutan Ltd.";
                } else if (bankCode.equalsIgnoreCase("01")) {
                    bankName = "Bhutan National Bank Ltd.";
                } else if (bankCode.equalsIgnoreCase("02")) {
                    bankName = "Druk PNB Bank Ltd.";
                } else if (bankCode.equalsIgnoreCase("03")) {
                    bankName = "TBank Ltd.";
                } else if (bankCode.equalsIgnoreCase("04")) {
                    bankName = "Bhutan Development Bank Ltd.";
                } else if (bankCode.equalsIgnoreCase("05")) {
                    bankName = "DK Bank.";
                }
            }

            // The label set here is read back from the view in process() and sent as BankName.
            bankNameView.setText(bankName);
        } catch (Exception err) {
            finish();
        }
    }

    /**
     * Checks run in this order and stop at the first failure: empty amount (shown as a field
     * error), empty PIN, then the placeholder "From Account" still selected in the spinner.
     */
    private boolean validate() {
        if (amountField.getText().toString().equalsIgnoreCase("")) {
            amountField.requestFocus();
            amountField.setError("Amount cannot be empty");
            return false;
        }
        else if (mpinView.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(ScanAndPay.this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
            return false;
        } else if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(ScanAndPay.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    public void processNew() {
    }

    /**
     * Clears the PIN entered in the PIN view.
     */
    public void resetEdittext() {
        mpinView.setText("");
    }

    /**
     * Delegates filling the spinner to SelectBankAccount with RedirectTo.MERCHANT_PAY; a failure
     * here is swallowed and leaves the spinner unfilled.
     */
    public void getAccounts() {
        try {
            SelectBankAccount bankAccount = new SelectBankAccount();
            bankAccount.init(accountSpinner, RedirectTo.MERCHANT_PAY, ScanAndPay.this);
        } catch (Exception err) {
            err.getStackTrace();
        }
    }

    /**
     * First step of confirm: asks the server for the customer name of the selected remitter
     * account before any payment is built. A null spinner selection does nothing at all.
     */
    public void getRemitterAddAccName() {
        try {
            if (accountSpinner.getSelectedItem() != null) {
                // The selected spinner item's text is used as the remitter account number, and
                // process() reuses it as REMITTERACC.
                remitterAccount = accountSpinner.getSelectedItem().toString();

                try {

                    JSONObject jsonObject = new JSONObject();
                    if (Utility.isNetworkConnected(ScanAndPay.this)) {
                        DatabaseHelper helper = new DatabaseHelper(this);
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put("REMITTERNAME", Utility.getName(ScanAndPay.this));
                        jsonObject.put("AccountNumber", remitterAccount);
                        // The beneficiary account is sent empty; only the remitter account is
                        // looked up.
                        jsonObject.put("BenificiaryAccountNumber", "");
                        asycntask asycntask = new asycntask(jsonObject);
                        asycntask.execute();

                    } else {
                        Toast.makeText(ScanAndPay.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception er) {
                    er.printStackTrace();
                }
            }

        } catch (Exception err) {
            err.printStackTrace();
        }
    }


    /**
     * Runs the "GetNameOfcustomer" request off the main thread behind a dialog the user cannot
     * dismiss, then continues to process() on the main thread.
     */
    class asycntask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;
        JSONObject jsonObject, response;
        String s;

        public asycntask(JSONObject jsonObject) {
            this.jsonObject = jsonObject;
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // Network or parse errors are only printed, which leaves response null;
                // onPostExecute then throws inside its try and nothing further happens.
                s = MakeServiceRequest.postRequest("GetNameOfcustomer", jsonObject);
                response = new JSONObject(s);
            } catch (Exception err) {
                err.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ScanAndPay.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // Only ResponseCode "00" stores the returned REMITTERNAME in preferences and goes
                // on to process(); any other code shows ResponseDesc as a toast.
                if (response.getString("ResponseCode").equalsIgnoreCase("00")) {
                    BaseApplication.writePref("remitterAddAccountName", response.getString("REMITTERNAME"));
                    process();

                } else {

                    Toast.makeText(ScanAndPay.this, response.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                }

            } catch (Exception err) {

                err.printStackTrace();
            }
            // Dismissing sits outside the try, so the dialog closes even when the response is
            // missing or lacks the expected keys.
            progressDialog.dismiss();
            super.onPostExecute(s);
        }

    }
}
