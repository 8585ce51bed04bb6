/*
 * Lets the user check a postpaid mobile bill by choosing a source account, entering an
 * eight-character mobile number or picking one from contacts, and confirming. onCreate finds the
 * spinner and fills it through SelectBankAccount before init binds the other views and attaches
 * listeners. A confirm tap or the keyboard Done action calls process. process checks the network,
 * validates the inputs and hands TCellPostPaidOutStandingAsync a JSON request built from the form
 * and locally stored customer data. Both triggers share one two-second tap guard, and a picked
 * contact number is cut to its last eight characters before it fills the field.
 */
package com.norneto.maximusflexi.billpayment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.TCellPostPaidOutStandingAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class TashiCellPostPaid extends AppCompatActivity {


    EditText etMobileNumber;
    Spinner accountSpinner;
    Button btnConfirm;
    ImageView ivContactOpen;

    /**
     * Both start as "NA" and are overwritten from the spinner on each process call, just before
     * they go into the request.
     */
    String accountType = "NA";
    String selectedAccount = "NA";


    /**
     * Time of the last accepted confirm on the elapsedRealtime clock, shared by the button and the
     * Done action so one guard covers both; 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    private void eventHandler() {

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // The time is recorded before process runs, so a second tap within 2000 ms is
                // dropped even if validation failed; for example a tap at 5000 ms blocks further
                // taps until 7000 ms.
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        ivContactOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system contact picker; request code 101 must match the check in
                // onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 101);
            }
        });

        etMobileNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Done action goes through the same 2-second tap guard as the
                // button. Returning false leaves the default editor action handling in place.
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


    /**
     * Binds the views that eventHandler attaches listeners to, so it must run before eventHandler;
     * onCreate calls it last.
     */
    private void init() {

        etMobileNumber = findViewById(R.id.et_mobile_number);
        btnConfirm = findViewById(R.id.btn_confirm);
        ivContactOpen = findViewById(R.id.iv_contact_open);

        accountSpinner = findViewById(R.id.tashi_cell_post_paid_spinner);

        eventHandler();
    }

    /**
     * The network is checked first, so an offline tap shows only a toast and skips validation.
     * Inside the try block the request gets the chosen account and its type from
     * Utility.getAccountType, the stored account number, phone, user and customer IDs, the device
     * ID, a fresh reference ID and the typed number. An exception while building it is caught, and
     * no request is sent.
     */
    private void process() {

        if (Utility.isNetworkConnected(TashiCellPostPaid.this)) {

            if (validate()) {

                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(TashiCellPostPaid.this);
                    JSONObject jsonObject = new JSONObject();

                    selectedAccount = accountSpinner.getSelectedItem().toString();
                    accountType = Utility.getAccountType(selectedAccount);

                    jsonObject.put("REMITTERACC", selectedAccount);
                    // Index 0 means at least one account must be stored locally for the request to
                    // be built.
                    jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    jsonObject.put("DeviceID", Utility.getDeviceId(TashiCellPostPaid.this));
                    jsonObject.put("RechargeMobileNumber", etMobileNumber.getText());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", databaseHelper.getUserId());
                    jsonObject.put("CUSTOMERID", databaseHelper.getCustomerId());
                    jsonObject.put("accounttype", accountType);

                    TCellPostPaidOutStandingAsync async = new TCellPostPaidOutStandingAsync(TashiCellPostPaid.this, jsonObject);
                    async.execute();
                } catch (Exception ignored) {
                }
            }
        } else {
            Toast.makeText(TashiCellPostPaid.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in order, and the first failure stops: the spinner must not show the "From
     * Account" placeholder (compared ignoring case), and the number must be non-empty and exactly
     * eight characters long. Only the length is checked, not the digits. Example: "1712345" has
     * seven characters, so the field gets focus and the error "Mobile number must be 8 digits".
     */
    private boolean validate() {
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(TashiCellPostPaid.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (!etMobileNumber.getText().toString().equalsIgnoreCase("")) {

                if (etMobileNumber.getText().toString().length()==8){
                    return true;
                }else {
                    etMobileNumber.requestFocus();
                    etMobileNumber.setError("Mobile number must be 8 digits");
                    return false;
                }
            } else {
                etMobileNumber.requestFocus();
                etMobileNumber.setError("Mobile number cannot be empty");
                return false;
            }
        }
    }

    /**
     * Delegates spinner filling to SelectBankAccount with the TASHI_CELL_POST_PAID value; an
     * exception is caught, so the screen still opens.
     */
    public void getAccounts() {
        try {
            SelectBankAccount account = new SelectBankAccount();
            account.init(accountSpinner, RedirectTo.TASHI_CELL_POST_PAID, TashiCellPostPaid.this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other outcome, including a cancelled picker or another request code, falls through
        // to the "No contact selected" toast.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            try {
                Uri contactUri = data.getData();
                // The picked contact URI yields the contact's _ID, which then selects every phone
                // row with that CONTACT_ID.
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    // Get the contact's ID
                    @SuppressLint("Range")
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    // Query to get phone numbers for the contact
                    Cursor phoneCursor = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id},
                            null
                    );

                    ArrayList<String> phoneNumbers = new ArrayList<>();

                    if (phoneCursor != null) {
                        while (phoneCursor.moveToNext()) {
                            @SuppressLint("Range")
                            String phoneNumber = phoneCursor.getString(
                                    phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                            if (!phoneNumbers.contains(phoneNumber)) {
                                phoneNumbers.add(phoneNumber);
                            }
                        }
                        phoneCursor.close();
                    }

                    if (!phoneNumbers.isEmpty()) {
                        // Clean the phone numbers (remove whitespace)
                        ArrayList<String> cleanedNumbers = new ArrayList<>();
                        for (String number : phoneNumbers) {
                            // Only whitespace is removed; characters such as + or - stay and count
                            // toward the length. Example: "00 11 2233 4455" becomes
                            // "001122334455", which has twelve characters, so only the last eight,
                            // "22334455", are kept.
                            String cleanedNumber = number.replaceAll("\\s+", ""); // Remove spaces
                            // If the number has more than 8 digits, take only the last 8 digits
                            if (cleanedNumber.length() > 8) {
                                cleanedNumber = cleanedNumber.substring(cleanedNumber.length() - 8);
                            }
                            // Cleaning can make two different raw numbers equal, so duplicates are
                            // checked again after cleaning.
                            if (!cleanedNumbers.contains(cleanedNumber.trim())) {
                                cleanedNumbers.add(cleanedNumber.trim());
                            }
                        }

                        // Show dialog to select number
                        if (cleanedNumbers.size() == 1) {
                            String number = cleanedNumbers.get(0);
                            // Automatically set the number if there is only one
                            etMobileNumber.setText(number);
                        } else {
                            // This branch is reached with two or more numbers, because a non-empty
                            // phoneNumbers always gives at least one cleaned entry. The chooser
                            // dialog receives the number field to fill.
                            Utility.showContactSelectionDialog(TashiCellPostPaid.this, cleanedNumbers, etMobileNumber);
                        }
                    } else {
                        Toast.makeText(TashiCellPostPaid.this, "No phone numbers found for this contact", Toast.LENGTH_SHORT).show();
                    }
                }

                if (cursor != null) {
                    cursor.close();
                }

            } catch (Exception e) {
                // Reached, for example, when data is null; the user sees a long toast instead of a
                // filled field.
                Toast.makeText(TashiCellPostPaid.this, "Unable to load selected contact", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(TashiCellPostPaid.this, "No contact selected", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tashi_cell_post_paid);

        //*****************************GoBackButton****************************
        GoBackButton.getInstance().setActivityForBackButton(this);

        // The spinner must be assigned before getAccounts, which hands it to SelectBankAccount;
        // setupUI then runs before init binds the rest.
        accountSpinner = findViewById(R.id.tashi_cell_post_paid_spinner);
        getAccounts();

        Utility.setupUI(this, null);
        init();
    }

    @Override
    protected void onResume() {
        // Registers this activity with the GoBackButton instance again on every resume, as
        // onCreate does, so coming back from another screen registers it again.
        GoBackButton.getInstance().setActivityForBackButton(this);

        super.onResume();
    }
}
