package com.norneto.maximusflexi.billpayment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.billpayment.confirmation.RechargeConfirmation;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Prepaid mobile recharge form. It collects the paying account, the operator, an 8-digit mobile
 * number and the amount, then hands the request as a JSON string ("data") to RechargeConfirmation,
 * which adds the TPIN. RechargeAsync later sends it to BTRECHARGE when "operator" is "Bhutan
 * Telecom" and to TCELLPREPAIDRECHARGE otherwise.
 */
public class Recharge extends AppCompatActivity {

    EditText mobileNumberField, amountField;
    Spinner accountSpinner, operatorSpinner;
    Button confirmButton;
    ImageView contactButton;

    /**
     * Position 0 is the placeholder. The "Bhutan Telecom" text is what RechargeAsync matches, so it
     * must not be changed here alone.
     */
    String[] operators = {"Select Operator", "Bhutan Telecom", "TashiCell"};
    String accountType = "NA", fromAccount = "NA";
    private long mLastClickTime = 0;

    /**
     * Allows a leading digit 1-9, at most 7 integer digits and at most 2 decimals, judged on the
     * text as it would read after the edit. "500" and "99.50" pass; "0.5" and "12345678" do not.
     */
    InputFilter amountFilter = new InputFilter() {
        final int integerDigits = 7;
        final int decimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder amountText = new StringBuilder(dest);
            amountText.replace(dstart, dend, source.subSequence(start, end).toString());
            if (amountText.length() > 0 && !amountText.toString().matches("(([1-9]{1})([0-9]{0," + (integerDigits - 1) + "})?)(\\.[0-9]{0," + decimalDigits + "})?")) {
                // Keeps the replaced text, so the inserted text is dropped and a deletion that
                // would leave a refused form is blocked; the field can still be cleared.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };

    private void eventHandler() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        // Request code 101 must match the check in onActivityResult.
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 101);
            }
        });

        amountField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard submits through the same path as the confirm button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });
    }

    private void init() {
        mobileNumberField = findViewById(R.id.et_mobile_number);
        amountField = findViewById(R.id.et_amount);
        confirmButton = findViewById(R.id.btn_confirm);
        contactButton = findViewById(R.id.iv_contact_open);
        operatorSpinner = findViewById(R.id.sp_operator);

        amountField.setFilters(new InputFilter[]{amountFilter});

        ArrayAdapter<String> operatorAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_layout, R.id.tv_spinner_text, operators);
        operatorSpinner.setAdapter(operatorAdapter);

        eventHandler();
    }

    /**
     * Runs only when online and when validate() passes. The form is finished once the confirmation
     * opens, so back from there does not return to it.
     */
    private void process() {
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                try {
                    fromAccount = accountSpinner.getSelectedItem().toString();
                    accountType = Utility.getAccountType(fromAccount);
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    JSONObject rechargeJson = new JSONObject();
                    // RechargeConfirmation shows RechargeMobileNumber, operator, REMITTERACC,
                    // accounttype, ReferenceNumber and TXNAMT by these exact names.
                    rechargeJson.put("REMITTERACC", fromAccount);
                    rechargeJson.put("DeviceID", Utility.getDeviceId(this));
                    rechargeJson.put("MobileNumber", databaseHelper.getPhoneNumber());
                    rechargeJson.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    rechargeJson.put("RechargeMobileNumber", mobileNumberField.getText().toString());
                    rechargeJson.put("ReferenceNumber", Utility.generateReferenceId());
                    rechargeJson.put("DeviceLocation", "");
                    rechargeJson.put("USERID", databaseHelper.getUserId());
                    rechargeJson.put("CUSTOMERID", databaseHelper.getCustomerId());
                    rechargeJson.put("TXNAMT", amountField.getText().toString());
                    rechargeJson.put("operator", operatorSpinner.getSelectedItem().toString());
                    rechargeJson.put("accounttype", accountType);

                    Intent intent = new Intent(this, RechargeConfirmation.class);
                    intent.putExtra("data", rechargeJson.toString());
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Toast.makeText(this, "Error Occurred", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in screen order and stop at the first failure: account, operator, mobile number
     * (exactly 8 characters), then the amount.
     */
    private boolean validate() {
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        } else if (operatorSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please Select Operator", Toast.LENGTH_SHORT).show();
            return false;
        } else if (mobileNumberField.getText().toString().equalsIgnoreCase("")) {
            mobileNumberField.requestFocus();
            mobileNumberField.setError("Mobile number cannot be empty");
            return false;
        } else if (mobileNumberField.getText().toString().length() != 8) {
            mobileNumberField.requestFocus();
            mobileNumberField.setError("Mobile number must be 8 digits");
            return false;
        } else if (amountField.getText().toString().equalsIgnoreCase("")) {
            amountField.requestFocus();
            amountField.setError("Amount cannot be empty");
            return false;
        }
        return true;
    }

    /**
     * Fills the account spinner, so accountSpinner must already be assigned. Errors leave the
     * spinner as it was.
     */
    public void getAccounts() {
        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            selectBankAccount.init(accountSpinner, RedirectTo.RECHARGE, Recharge.this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code shows "No contact selected".
        if (requestCode == 101 && resultCode == RESULT_OK) {
            try {
                Uri contactUri = data.getData();
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    @SuppressLint("Range")
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    Cursor phones = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{contactId},
                            null
                    );

                    // Keeps the last 8 characters of each number once whitespace is removed, so
                    // "+975 17 123 456" becomes "17123456"; duplicates are dropped.
                    ArrayList<String> phoneNumbers = new ArrayList<>();
                    if (phones != null) {
                        while (phones.moveToNext()) {
                            @SuppressLint("Range")
                            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            String clearedNumber = phoneNumber.replaceAll("\\s+", "");
                            if (clearedNumber.length() > 8) {
                                clearedNumber = clearedNumber.substring(clearedNumber.length() - 8);
                            }
                            if (!phoneNumbers.contains(clearedNumber.trim())) {
                                phoneNumbers.add(clearedNumber.trim());
                            }
                        }
                        phones.close();
                    }

                    if (phoneNumbers.isEmpty()) {
                        Toast.makeText(this, "No phone numbers found for this contact", Toast.LENGTH_SHORT).show();
                    } else if (phoneNumbers.size() == 1) {
                        mobileNumberField.setText(phoneNumbers.get(0));
                    } else {
                        Utility.showContactSelectionDialog(Recharge.this, phoneNumbers, mobileNumberField);
                    }
                }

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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // The spinner must be found before getAccounts() fills it.
        accountSpinner = findViewById(R.id.recharge_spinner);
        Utility.setupUI(this, null);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
