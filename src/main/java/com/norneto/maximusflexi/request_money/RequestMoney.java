/*
 * Collects a mobile number, an amount and a remark, checks them, and sends a money request built
 * from these and stored account data through GetBenificiaryDetailsforRequestMoneyAsync. init binds
 * the views, applies amountFilter to the amount field and a Utility filter to the remark, then
 * eventHandler wires the confirm button, the keyboard Done action on the remark and the contact
 * picker. Both confirm paths lead to process, which checks the network and validate before
 * building the request. onActivityResult fills mobileNumberField from a picked contact.
 */
package com.norneto.maximusflexi.request_money;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.GetBenificiaryDetailsforRequestMoneyAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class RequestMoney extends AppCompatActivity {
    EditText mobileNumberField, amountField, remarkField;
    ImageView contactPickerIcon;
    Button confirmButton;
    /**
     * Time of the last accepted confirm click; the starting zero lets the first one through.
     */
    private long mLastClickTime = 0;

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks within 2000 ms of the last accepted one are dropped. For example, after
                // one at 5000 ms, a click at 6999 ms is ignored and one at 7000 ms goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });
        remarkField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key calls process without the 2000 ms click guard. Returning false
                // leaves the event unconsumed, so the default editor action still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }

                return false;
            }
        });
        contactPickerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // Request code 101 is the one onActivityResult checks.
                startActivityForResult(intent, 101);
            }
        });
    }
    /**
     * Checks the text as it would be after the edit. It must start with 1-9, have at most 7 digits
     * before the point and at most 2 after. For example, "1234567.89" and "12." pass, while "0.5",
     * ".5" and "12345678" are rejected, for deletions too: "1" cannot be deleted from "105" to
     * leave "05". The field can still be cleared.
     */
    InputFilter amountFilter = new InputFilter() {

        final int maxIntegerDigits = 7; // Maximum number of digits before the decimal point
        final int maxDecimalDigits = 2; // Maximum number of digits after the decimal point

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Create a string representing the current text
            StringBuilder builder = new StringBuilder(dest);
            // Builds the candidate text by putting the typed range in place of dest between dstart
            // and dend. With the limits above, the pattern becomes
            // "(([1-9]{1})([0-9]{0,6})?)(\.[0-9]{0,2})?". For dest "12.3" with "4" typed at the
            // end, the candidate "12.34" passes; typing "5" next gives "12.345", which fails on
            // the third decimal.
            builder.replace(dstart, dend, source.subSequence(start, end).toString());

            // Check if the new input matches the desired patterns
            if (builder.length() > 0 && !builder.toString().matches("(([1-9]{1})([0-9]{0," + (maxIntegerDigits - 1) + "})?)" +
                    "(\\.[0-9]{0," + maxDecimalDigits + "})?")) {
                // Reject any invalid input, keeping the replaced text
                return dest.subSequence(dstart, dend);
            }

            // Accept the input
            return null;
        }
    };


    private void init() {
        mobileNumberField = (EditText) findViewById(R.id.et_mobile_number);
        amountField = (EditText) findViewById(R.id.et_amount);
        remarkField = (EditText) findViewById(R.id.et_remark);
        remarkField.setFilters(Utility.getFilter());
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        contactPickerIcon = (ImageView) findViewById(R.id.iv_contact_open);
        // setFilters replaces the field's whole filter array, so this filter is the only one on
        // amountField.
        amountField.setFilters(new InputFilter[]{amountFilter});

        eventHandler();

    }

    private void process() {
        // Offline, a toast is shown and nothing else happens.
        if (Utility.isNetworkConnected(RequestMoney.this)) {
            if (validate()) {
                JSONObject json = new JSONObject();
                try {
                    DatabaseHelper db = new DatabaseHelper(RequestMoney.this);
                    json.put("DeviceID", Utility.getDeviceId(RequestMoney.this));
                    json.put("ReferenceNumber", Utility.generateReferenceId());
                    json.put("MobileNumber", db.getPhoneNumber());
                    json.put("Amount", amountField.getText());
                    // AccountNumber and CUST_AC_NO both take the first stored account number.
                    json.put("AccountNumber", db.getAccountNumber().get(0));
                    json.put("USERID", db.getUserId());
                    json.put("CUSTOMERID", db.getCustomerId());
                    json.put("REMITTERNAME", Utility.getName(RequestMoney.this));
                    json.put("Remark", remarkField.getText().toString());
                    json.put("TokenID", Utility.getTokenID(RequestMoney.this));
                    json.put("DeviceType", "Android");
                    json.put("BenificiaryBankCode", "1020");
                    json.put("BenificiaryNickName", "");
                    json.put("IsMobileReg", "true");
                    json.put("BenificiaryMobileNumber", mobileNumberField.getText().toString());
                    json.put("CUST_AC_NO", db.getAccountNumber().get(0));
                    json.put("Text", "RequestMoney");

                    new GetBenificiaryDetailsforRequestMoneyAsync(RequestMoney.this, json).execute();
                } catch (Exception e) {
                    // Any exception while building or starting the request shows a toast and also
                    // closes the screen.
                    Toast.makeText(this, "Error Occurred", Toast.LENGTH_LONG).show();
                    finish();
                }


            }

        } else {
            Toast.makeText(RequestMoney.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes when the mobile number is non-empty and exactly 8 characters long and the amount is
     * non-empty. Otherwise it focuses the first failing field, sets its error and returns false.
     * The amount's format is already limited by amountFilter while typing.
     */
    private boolean validate() {
        if (!mobileNumberField.getText().toString().equalsIgnoreCase("")) {
            if (mobileNumberField.getText().toString().length() == 8) {
                if (!amountField.getText().toString().equalsIgnoreCase("")) {
                    return true;
                } else {
                    amountField.requestFocus();
                    amountField.setError("Amount cannot be empty");

                }
            } else {
                mobileNumberField.requestFocus();
                mobileNumberField.setError("Mobile number must be 8 digit");
            }
        } else {
            mobileNumberField.requestFocus();
            mobileNumberField.setError("Mobile number cannot be empty");
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled pick, shows "No contact selected". A null data
        // intent throws inside the try and shows the load error instead.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            try {
                Uri contactUri = data.getData();
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);

                // Only the first row is read. If there is none, the cursor is just closed and no
                // message appears.
                if (cursor != null && cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // Fetches every phone row of the picked contact by its id.
                    Cursor phones = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                            null,
                            null
                    );

                    ArrayList<String> phoneNumbers = new ArrayList<>();

                    if (phones != null) {
                        while (phones.moveToNext()) {
                            // Retrieve phone number
                            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                            // Avoid adding duplicate numbers
                            if (!phoneNumbers.contains(phoneNumber)) {
                                phoneNumbers.add(phoneNumber);
                            }
                        }
                        phones.close();
                    }

                    // Numbers are first deduplicated as stored, then again after normalising,
                    // since "1234 5678" and "+00 12345678" both become "12345678".
                    if (!phoneNumbers.isEmpty()) {
                        // Normalize phone numbers by removing non-digits and country code
                        ArrayList<String> normalizedPhoneNumbers = new ArrayList<>();
                        for (String phone : phoneNumbers) {
                            // Remove non-digits
                            String normalizedPhone = phone.replaceAll("\\D+", "");

                            // Remove country code (assuming the last 8 digits are the local number)
                            if (normalizedPhone.length() > 8) {
                                // Keeps the last 8 digits after removing non-digits. For
                                // example, "+00 1234 5678" becomes "12345678". Numbers of 8
                                // characters or fewer are kept as they are.
                                normalizedPhone = normalizedPhone.substring(normalizedPhone.length() - 8);
                            }

                            // Add to normalized list if not duplicated
                            if (!normalizedPhoneNumbers.contains(normalizedPhone.trim())) {
                                normalizedPhoneNumbers.add(normalizedPhone.trim());
                            }
                        }

                        // One unique number goes straight into the field, while two or more go to
                        // Utility.showContactSelectionDialog with mobileNumberField.
                        if (normalizedPhoneNumbers.size() == 1) {
                            // If there's only one unique number, set it directly
                            String localNumber = normalizedPhoneNumbers.get(0);
                            mobileNumberField.setText(localNumber);
                        } else {
                            // Show a dialog to select the correct number
                            Utility.showContactSelectionDialog(this, normalizedPhoneNumbers, mobileNumberField);
                        }
                    } else {
                        Toast.makeText(this, "No phone numbers found for this contact", Toast.LENGTH_SHORT).show();
                    }
                }

                // Closed on every path that reaches here; the phones cursor was already closed
                // above.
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
        // Only finishes, so the activity below in the back stack shows again.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_money);
        GoBackButton.getInstance().setActivityForBackButton(RequestMoney.this);
        Utility.setupUI(this, null);
        // Runs after setContentView so the view lookups in init find the layout.
        init();
    }

    @Override
    protected void onResume() {
        // The activity is registered with GoBackButton again on each resume, not only in onCreate.
        GoBackButton.getInstance().setActivityForBackButton(RequestMoney.this);
        super.onResume();
    }
}
