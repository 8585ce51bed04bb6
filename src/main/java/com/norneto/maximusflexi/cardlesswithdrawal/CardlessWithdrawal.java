/*
 * Activity for a cardless cash withdrawal. The user picks a source account, an amount (by preset
 * button or typing), optionally another mobile number to receive the OTP, and a PIN; the request
 * then goes to Mpin.initTransaction. Choosing any account other than the "From Account"
 * placeholder starts a BalanceInquiry call through the inner AvailableBalanceAsync, whose result
 * is written to the balance text. onCreate looks up the spinner, PIN view and two buttons before
 * getAccounts() fills the spinner and init() binds the other views and listeners. The OTP number
 * can be typed or taken from a contact, where each number is cut to its last 8 characters.
 */
package com.norneto.maximusflexi.cardlesswithdrawal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CardlessWithdrawal extends AppCompatActivity implements View.OnClickListener {

    EditText amountInput, mobileNumberInput;
    ImageView contactImage;
    Button confirmButton, btn100, btn500, btn1000, btn1500, btn2000, btn3000, btn4000, btn5000, btn10000, otherAmountButton;
    CheckBox sendOtpCheckBox;
    LinearLayout mobileNumberLayout;
    TextView balanceText;

    Button cardlessConfirmButton, cancelButton;

    Spinner accountSpinner;

    /**
     * Read from the launching intent's "accountNumber" extra in init(). It stays "NA" when the
     * extra is missing, or when there are no extras and the lookup throws.
     */
    String accountNumber = "NA";

    String placeholderText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardless_withdrawal);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);

        accountSpinner = findViewById(R.id.cardless_acc_spinner);
        pinView = findViewById(R.id.cardless_pinview);
        cardlessConfirmButton = findViewById(R.id.cardless_btn_confirm);
        cancelButton = findViewById(R.id.cardless_btn_cancel);
        // Key used when encrypting the PIN on confirm.
        encryptionKey = Utility.getEncryptionKey(this);

        // getAccounts() needs accountSpinner assigned above, and init() needs pinView and the two
        // buttons, so these lookups must stay before both calls.
        getAccounts();
        init();
    }

    private void init() {
        amountInput = findViewById(R.id.et_withdrawal_amount);
        mobileNumberInput = findViewById(R.id.et_mobile_number);
        contactImage = findViewById(R.id.iv_contact_open);
        sendOtpCheckBox = findViewById(R.id.cb_send_otp_to_other_mobile);
        confirmButton = findViewById(R.id.btn_confirm);
        mobileNumberLayout = findViewById(R.id.ll_mobile_number);

        balanceText = findViewById(R.id.tv_available_balance);

        btn100 = findViewById(R.id.btn_100);
        btn500 = findViewById(R.id.btn_500);
        btn1000 = findViewById(R.id.btn_1000);
        btn1500 = findViewById(R.id.btn_1500);
        btn2000 = findViewById(R.id.btn_2000);
        btn3000 = findViewById(R.id.btn_3000);
        btn4000 = findViewById(R.id.btn_4000);
        btn5000 = findViewById(R.id.btn_5000);
        btn10000 = findViewById(R.id.btn_10000);
        otherAmountButton = findViewById(R.id.btn_other_amount);

        btn100.setOnClickListener(this);
        btn500.setOnClickListener(this);
        btn1000.setOnClickListener(this);
        btn1500.setOnClickListener(this);
        btn2000.setOnClickListener(this);
        btn3000.setOnClickListener(this);
        btn4000.setOnClickListener(this);
        btn5000.setOnClickListener(this);
        btn10000.setOnClickListener(this);
        otherAmountButton.setOnClickListener(this);

        amountInput.setFilters(new InputFilter[]{amountFilter});

        try {
            accountNumber = getIntent().getExtras().getString("accountNumber", "NA");
        } catch (Exception e) {
            e.printStackTrace();
        }

        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder entry is compared case-insensitively; every other selection
                // fires one balance inquiry.
                if (!accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                    checkBalance();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        eventHandler();
    }

    /**
     * Builds the BalanceInquiry body from the device id, the first stored account number, a new
     * reference id, an empty location, the selected account and the stored phone number. A
     * JSONException while filling it is logged, and the request still goes out with the fields set
     * so far. With no network nothing happens and no message is shown.
     */
    private void checkBalance() {
        try {
            JSONObject requestObject = new JSONObject();
            if (Utility.isNetworkConnected(this)) {
                try {
                    requestObject.put("DeviceID", Utility.getDeviceId(this));
                    // If no account number is stored, get(0) throws; the outer catch logs it and
                    // no request is sent.
                    requestObject.put("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));
                    requestObject.put("ReferenceNumber", Utility.generateReferenceId());
                    requestObject.put("DeviceLocation", "");
                    requestObject.put("REMITTERACC", accountSpinner.getSelectedItem().toString());
                    requestObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new AvailableBalanceAsync(this, requestObject).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void eventHandler() {
        contactImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contactPickerIntent = new Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                // Request code 101 is the one matched in onActivityResult.
                startActivityForResult(contactPickerIntent, 101); // Launch Contacts app
            }
        });
        cardlessConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prevent rapid clicks
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (!Utility.isNetworkConnected(CardlessWithdrawal.this)) {
                    Toast.makeText(CardlessWithdrawal.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                    return;
                }
                if (validate()) {
                    try {
                        DatabaseHelper db = new DatabaseHelper(CardlessWithdrawal.this);
                        JSONObject req = new JSONObject();

                        // common fields
                        req.put("DeviceID", Utility.getDeviceId(CardlessWithdrawal.this));
                        req.put("MobileNumber", db.getPhoneNumber());
                        // AccountNumber is the first stored account, while REMITTERACC is the one
                        // chosen in the spinner; both are sent.
                        req.put("AccountNumber", db.getAccountNumber().get(0));
                        req.put("REMITTERACC", accountSpinner.getSelectedItem().toString());

                        // fork on whether the OTP goes to another mobile number
                        if (sendOtpCheckBox.isChecked()) {
                            req.put("REMITTERMOB", mobileNumberInput.getText().toString());
                        } else {
                            // put your own number on the “REMITTER MOB” field
                            req.put("REMITTERMOB", db.getPhoneNumber());
                        }

                        // common fields again
                        req.put("WDLAMOUNT", amountInput.getText().toString());
                        req.put("ReferenceNumber", Utility.generateReferenceId());
                        // The PIN text bytes are encrypted with the key read in onCreate, so the
                        // PIN is not put into the request as plain text.
                        req.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        req.put("IsAccountFT", "true");

                        // hand it off to MPin
                        new Mpin().initTransaction(
                                ComingFrom.CARDLESS_WITHDRAWAL,
                                req.toString(),
                                CardlessWithdrawal.this
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CardlessWithdrawal.this, "Unable to process the request", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        sendOtpCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // INVISIBLE keeps the field's space in the layout. Unchecking hides the field but
                // keeps its text, which validate() and the request then ignore.
                mobileNumberLayout.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: account, then amount, then
     * the other mobile number (only when the box is checked), then the PIN.
     */
    private boolean validate() {
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(CardlessWithdrawal.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (amountInput.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(CardlessWithdrawal.this, "Withdrawal amount cannot be empty", Toast.LENGTH_SHORT).show();

            return false;
        }
        if (sendOtpCheckBox.isChecked()) {
            if (mobileNumberInput.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(CardlessWithdrawal.this, "Mobile number cannot be empty", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (pinView.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(CardlessWithdrawal.this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Time of the last accepted confirm tap, in SystemClock.elapsedRealtime() milliseconds.
     */
    private long mLastClickTime = 0;

    PinView pinView;
    String encryptionKey;
    /**
     * Filling the spinner is left to SelectBankAccount, with the CARDLESS_WITHDRAWAL redirect; an
     * exception from it is caught, so the screen still opens.
     */
    public void getAccounts() {
        try {
            new SelectBankAccount().init(accountSpinner, RedirectTo.CARDLESS_WITHDRAWAL, this);
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful contact pick with request code 101 is handled. A cancelled pick, or
        // any other request code, shows "No contact selected".
        if (requestCode == 101 && resultCode == RESULT_OK) {
            try {
                Uri contactData = data.getData();
                Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // Reads the picked contact's _ID, which selects all of its phone rows in the
                    // query below.
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    // Query phone numbers for the contact
                    Cursor phoneCursor = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                            null,
                            null
                    );

                    ArrayList<String> phoneNumbers = new ArrayList<>();

                    if (phoneCursor != null) {
                        while (phoneCursor.moveToNext()) {
                            String phoneNumber = phoneCursor.getString(
                                    phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            );

                            // Removes exact duplicates of the raw numbers before cleaning.
                            if (!phoneNumbers.contains(phoneNumber)) {
                                phoneNumbers.add(phoneNumber);
                            }
                        }
                        phoneCursor.close();
                    }

                    if (!phoneNumbers.isEmpty()) {
                        ArrayList<String> cleanedNumbers = new ArrayList<>();

                        // For example, "+00 12 34 56 78" loses its spaces to become "+0012345678"
                        // (11 characters), and its last 8 characters give "12345678". A number of
                        // 8 characters or fewer is kept whole. Duplicates are checked again
                        // because different raw forms can cut down to the same value.
                        for (String number : phoneNumbers) {
                            // Remove all whitespace characters
                            number = number.replaceAll("\\s+", "");

                            // Take last 8 digits
                            if (number.length() > 8) {
                                number = number.substring(number.length() - 8);
                            }

                            // Trim final value just in case and check for duplicates
                            if (!cleanedNumbers.contains(number.trim())) {
                                cleanedNumbers.add(number.trim());
                            }
                        }

                        // The list can't be empty here, because each raw number adds at most one
                        // entry and at least one raw number exists. A single number is written
                        // directly; more than one opens a chooser that fills the same field.
                        if (cleanedNumbers.size() == 1) {
                            mobileNumberInput.setText(cleanedNumbers.get(0));
                        }  else {
                            // Multiple numbers — let user choose
                            Utility.showContactSelectionDialog(this, cleanedNumbers, mobileNumberInput);
                        }

                    } else {
                        Toast.makeText(this, "No phone numbers found for this contact", Toast.LENGTH_SHORT).show();
                    }
                }
                // The contact cursor is closed also when moveToFirst() finds no row.
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Unable to load selected contact", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "No contact selected", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly, without going to the superclass handler.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_100) {
            amountInput.setText("100");
        } else if (id == R.id.btn_500) {
            amountInput.setText("500");
        } else if (id == R.id.btn_1000) {
            amountInput.setText("1000");
        } else if (id == R.id.btn_1500) {
            amountInput.setText("1500");
        } else if (id == R.id.btn_2000) {
            amountInput.setText("2000");
        } else if (id == R.id.btn_3000) {
            amountInput.setText("3000");
        } else if (id == R.id.btn_4000) {
            amountInput.setText("4000");
        } else if (id == R.id.btn_5000) {
            amountInput.setText("5000");
        } else if (id == R.id.btn_10000) {
            amountInput.setText("10000");
        } else if (id == R.id.btn_other_amount) {
            amountInput.setText("");
        }
    }

    public void resetEdittext() {
        // Clears only the PIN; the amount, account and mobile number stay as entered.
        pinView.setText("");
    }

    /**
     * Posts the request to the BalanceInquiry service off the UI thread while a modal,
     * non-cancelable progress dialog is shown. The response is kept in the data field rather than
     * returned, and onPostExecute reads it from there.
     */
    private class AvailableBalanceAsync extends AsyncTask<String, String, String> {

        private final Activity activity;
        private ProgressDialog pDialog;
        private JSONObject jsonObject;
        private String data;

        AvailableBalanceAsync(Activity activity, JSONObject jsonObject) {
            this.activity = activity;
            this.jsonObject = jsonObject;
        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            data = MakeServiceRequest.postRequest("BalanceInquiry", jsonObject);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            // An empty response leaves the balance text unchanged. ResponseCode "00" shows
            // "Available Balance Nu. " followed by AvailableBalance; any other code shows
            // ResponseDesc in a toast.
            if (!data.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                        String balanceValue = "Available Balance Nu. " + jsonObject.getString("AvailableBalance");
                        balanceText.setText(balanceValue);
                    } else {
                        Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A response that isn't valid JSON, or lacks a field read above, is only
                    // logged.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // The activity is registered with GoBackButton again on every resume, not only in
        // onCreate.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Allows only whole amounts of 1 to 7 digits with no leading zero: a first digit 1–9, then up
     * to maxIntegerDigits − 1 = 6 more. For example, typing "5" after "1234567" would give
     * "12345675", 8 digits, so it is refused. A "." is refused too, since the pattern has no
     * decimal part.
     */
    InputFilter amountFilter = new InputFilter() {
        final int maxDecimalDigits;
        {
            maxDecimalDigits = 2;

        }
        final int maxIntegerDigits;
        {
            maxIntegerDigits = 7;
        }
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String original = source.subSequence(start, end).toString();
            StringBuilder builder = new StringBuilder(dest);
            // Builds the text the field would hold after this edit, so the check sees the whole
            // result and not just the typed characters.
            builder.replace(dstart, dend, original);

            // Returning the replaced text keeps the field as it was, for a typed edit or a
            // deletion alike, so deleting the "1" of "100" cannot leave "00". The field can still
            // be cleared. Returning null keeps the edit as typed.
            if (builder.length() > 0 && !builder.toString().matches("([1-9]{1})([0-9]{0,"+ (maxIntegerDigits - 1) + "})?")) {
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };
}
