/*
 * Collects a mobile number, either typed or picked from the device contacts, and sends an OTP
 * request for it. A send click passes length validation and a one-second debounce, and then init
 * builds a JSON request with the stored account number and starts SamuhaSendOTP. The number is
 * also kept in the static samuha_entered_mobile_number, which otpVerification and
 * samuhaPaymentConfirmation read later, so this screen must run first in the flow. A contact pick
 * comes back through onActivityResult, which fills the input with a shortened number or passes
 * several candidates to a selection dialog.
 */
package com.norneto.maximusflexi.samuhModule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.GetSamuhaUserDetails;
import com.norneto.maximusflexi.backgroundservice.SamuhaSendOTP;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class mobileNumber extends AppCompatActivity {

    Button sendButton;
    EditText mobileInput;
    ImageView contactButton;
    /**
     * Static so that later screens in this flow can read the number after this activity is gone.
     * It is overwritten on each send and is null until the first send in the process.
     */
    public static String samuha_entered_mobile_number;
    /**
     * Time of the last accepted send click, taken from elapsedRealtime, which does not change when
     * the wall clock is adjusted.
     */
    private long mLastClickTime = 0;

    /**
     * Asks GetSamuhaUserDetails, as an asynchronous task, for the typed number's user details with
     * an empty OTP, and also updates the shared static number.
     */
    private void verifyUser() {
        JSONObject GetSamuhaUserRequest = new JSONObject();
        samuha_entered_mobile_number = mobileInput.getText().toString();
        try {
            if (Utility.isNetworkConnected(this)) {
                GetSamuhaUserRequest.put("ReferenceNumber", Utility.generateReferenceId());
                GetSamuhaUserRequest.put("MobileNumber", samuha_entered_mobile_number);
                GetSamuhaUserRequest.put("OTP", "");

                GetSamuhaUserDetails getSamuhaUserDetails = new GetSamuhaUserDetails(this, GetSamuhaUserRequest);
                getSamuhaUserDetails.execute();
            } else {
                Toast.makeText(mobileNumber.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the send-OTP request and starts SamuhaSendOTP asynchronously. With no network
     * connection it only shows a toast and sends nothing.
     */
    public void init() {
        JSONObject samuhaUserRequest = new JSONObject();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(mobileNumber.this);
            if (Utility.isNetworkConnected(this)) {
                // Uses the first stored account number. If the stored list is empty, get(0)
                // throws, the catch below only prints the stack trace, and no request goes out.
                samuhaUserRequest.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
                samuhaUserRequest.put("MobileNumber", mobileInput.getText().toString());
                // Read before the field is cleared below, so the shared static keeps the number
                // that was actually sent.
                samuha_entered_mobile_number = mobileInput.getText().toString();
                samuhaUserRequest.put("BankCode", "1050");
                samuhaUserRequest.put("ReferenceNumber", Utility.generateReferenceId());
                // Clearing the input means a second tap finds an empty field, and validation stops
                // it in addition to the time check.
                mobileInput.setText("");

                SamuhaSendOTP sendOTP = new SamuhaSendOTP(mobileNumber.this, samuhaUserRequest);
                sendOTP.execute();
            } else {
                Toast.makeText(mobileNumber.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the request code used when the contact picker starts. Any other code, or a
        // cancelled pick, falls through to the "No contact selected" toast.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Cursor contactCursor = null;
            try {
                Uri uri = data.getData();

                // Reads the picked contact row only to get its _ID, which keys the phone query
                // below.
                contactCursor = getContentResolver().query(uri, null, null, null, null);
                if (contactCursor != null && contactCursor.moveToFirst()) {

                    @SuppressLint("Range") String contactId =
                            contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));

                    // Selects every phone row whose CONTACT_ID matches, passing the id as a
                    // selection argument rather than placing it in the SQL text.
                    Cursor phoneCursor = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{contactId}, null);

                    ArrayList<String> phoneNumberList = new ArrayList<>();

                    if (phoneCursor != null) {
                        while (phoneCursor.moveToNext()) {
                            @SuppressLint("Range") String phoneNumber =
                                    phoneCursor.getString(phoneCursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER));

                            // Skips exact duplicate strings only. The same number written two ways
                            // survives until it is normalised below.
                            if (!phoneNumberList.contains(phoneNumber)) {
                                phoneNumberList.add(phoneNumber);
                            }
                        }
                        phoneCursor.close();
                    }

                    if (!phoneNumberList.isEmpty()) {
                        // Clean and shorten to last 8 digits
                        ArrayList<String> shortNumbers = new ArrayList<>();

                        // Every non-digit is removed: "+1 555 123 4567" becomes "15551234567",
                        // then "51234567". With "(555) 123-4567" the result is "51234567".
                        for (String num : phoneNumberList) {
                            num = num.replaceAll("\\D+", ""); // remove non-digits
                            // Numbers of 8 digits or fewer are kept whole, so "1234567" stays 7
                            // digits and validation rejects it when sending.
                            if (num.length() > 8) {
                                num = num.substring(num.length() - 8);
                            }
                            // After shortening, "+1 555 123 4567" and "555-123-4567" both become
                            // "51234567" and collapse into one entry.
                            if (!shortNumbers.contains(num.trim())) {
                                shortNumbers.add(num.trim());
                            }
                        }

                        // A single distinct number fills the input directly. Two or more go to the
                        // selection dialog, which receives the input field to fill.
                        if (shortNumbers.size() == 1) {
                            String number = shortNumbers.get(0);
                            mobileInput.setText(number);
                        }


                        else { Utility.showContactSelectionDialog(this, shortNumbers,mobileInput);
                        }

                    } else {
                        Toast.makeText(this, "No phone numbers found for this contact", Toast.LENGTH_SHORT).show();
                    }
                }

                // Closed here on success and in the catch on failure. The phone cursor is closed
                // separately above.
                if (contactCursor != null) contactCursor.close();

            } catch (Exception e) {
                if (contactCursor != null) contactCursor.close();
                Toast.makeText(this, "Unable to load selected contact", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(this, "No contact selected", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number);
        GoBackButton.getInstance().setActivityForBackButton(this);
        sendButton = findViewById(R.id.samuha_send_mobile_number);
        mobileInput = findViewById(R.id.samuha_mobile_number);
        contactButton = findViewById(R.id.samuha_contact_open);


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validation()) {
                    // Preventing multiple clicks, using threshold of 1000 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // The OTP is sent first; otpVerification then looks the user up with it.
                    init();
                }
            }
        });


        // Opens the system contact picker, whose result comes back to onActivityResult with
        // request code 101.
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 101);
            }
        });
    }

    /**
     * Accepts any text of 8 or more characters. Digits are not checked, so a typed "123-4567"
     * style value passes.
     */
    public boolean validation() {
        if (mobileInput.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(mobileNumber.this, "Please Enter the mobile number", Toast.LENGTH_LONG).show();
            return false;
        } else if (mobileInput.getText().length() < 8) {
            Toast.makeText(mobileNumber.this, "Please Enter Proper mobile number", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
