/*
 * Lets the user block and unblock mobile numbers and shows the current list of entries. init binds
 * the views, loads the list through FetchBlockedContactAsync and wires the listeners. Blocking
 * goes through confirmButton, a network check, validate and a confirmation dialog before
 * contactBlock sends a request with Flag "0". Tapping a list entry stores its number and reference
 * in unblockPhoneNumber and unblockReferenceNumber, which contactUnblock reads to send Flag "1".
 * After either request is started, Unblocklist is called again to reload the list, and the contact
 * picker can fill mobileNumberField from the phone's contacts.
 */
package com.norneto.maximusflexi.request_money;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.FetchBlockedContactAsync;
import com.norneto.maximusflexi.backgroundservice.GetRequestMoneyMobileBlockAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.UnblockContactGS;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class BlockRequest extends AppCompatActivity {
    EditText mobileNumberField;
    ImageView contactPickerIcon;
    Button confirmButton;
    ListView blockedContactList ;
    LinearLayout blockListLayout;
    /**
     * Time of the last accepted confirm click, taken from SystemClock.elapsedRealtime; the
     * starting zero lets the first click through.
     */
    private long mLastClickTime = 0;
   /**
    * Set by the list item click just before the unblock dialog opens and read by contactUnblock,
    * so they always hold the last tapped entry.
    */
   String unblockPhoneNumber, unblockReferenceNumber;

    /**
     * Loads the blocked numbers into blockedContactList and blockListLayout. Any exception while
     * building the request shows an error message and nothing is fetched.
     */
    private void Unblocklist() {
        JSONObject jsonObject = new JSONObject();
        try {

            DatabaseHelper db = new DatabaseHelper(BlockRequest.this);
            // Only the first stored account number is sent.
            jsonObject.put("AccountNumber", db.getAccountNumber().get(0));
            jsonObject.put("MobileNumber", db.getPhoneNumber());
            jsonObject.put("DeviceID", Utility.getDeviceId(BlockRequest.this));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("CUSTOMERID", db.getCustomerId());

            // The task receives blockedContactList and blockListLayout along with the request.
            new FetchBlockedContactAsync(BlockRequest.this, jsonObject, blockedContactList, blockListLayout).execute();

        } catch (Exception e) {
            Toast.makeText(this, "Error Occurred", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds a block request for the number currently typed in mobileNumberField, with Flag "0",
     * an empty DeviceLocation and a freshly generated reference id. It must run before the field
     * is cleared, as process arranges. On any exception only a toast is shown and the activity
     * stays open.
     */
    private void contactBlock() {
        JSONObject jsonObject = new JSONObject();
        try {
            DatabaseHelper db = new DatabaseHelper(BlockRequest.this);
            jsonObject.put("DeviceID", Utility.getDeviceId(BlockRequest.this));
            jsonObject.put("CUSTOMERID", db.getCustomerId());
            jsonObject.put("REMITTERACC", db.getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceLocation", "");
            jsonObject.put("MobileNumber", db.getPhoneNumber());
            jsonObject.put("BenificiaryMobileNumber", mobileNumberField.getText().toString());
            jsonObject.put("REMITTERNAME", Utility.getName(BlockRequest.this));
            jsonObject.put("Flag", "0");
            new GetRequestMoneyMobileBlockAsync(BlockRequest.this, jsonObject).execute();
        } catch (Exception e) {
            Toast.makeText(this, "Error Occurred", Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Same request shape as contactBlock, but the number and reference id come from the tapped
     * list entry and Flag is "1". Unlike contactBlock, an exception here also finishes the
     * activity.
     */
    private void contactUnblock() {
        JSONObject jsonObject = new JSONObject();
        try {
            DatabaseHelper db = new DatabaseHelper(BlockRequest.this);
            jsonObject.put("DeviceID", Utility.getDeviceId(BlockRequest.this));
            jsonObject.put("CUSTOMERID", db.getCustomerId());
            jsonObject.put("REMITTERACC", db.getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", unblockReferenceNumber);
            jsonObject.put("DeviceLocation", "");
            jsonObject.put("MobileNumber", db.getPhoneNumber());
            jsonObject.put("BenificiaryMobileNumber", unblockPhoneNumber);
            jsonObject.put("REMITTERNAME", Utility.getName(BlockRequest.this));
            jsonObject.put("Flag", "1");
            new GetRequestMoneyMobileBlockAsync(BlockRequest.this, jsonObject).execute();
        } catch (Exception e) {
            Toast.makeText(this, "Error Occurred", Toast.LENGTH_LONG).show();
            finish();
        }
    }


    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores clicks within 2000 ms of the last accepted one. For example, a click at
                // 10000 ms is accepted, one at 11500 ms is dropped (difference 1500) and one at
                // 12000 ms is accepted. Dropped clicks do not move mLastClickTime.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        contactPickerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // Request code 101 is matched in onActivityResult to read the picked contact.
                startActivityForResult(intent, 101);
            }
        });

        blockedContactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter behind blockedContactList must supply UnblockContactGS items, or the
                // cast throws.
                unblockPhoneNumber =   ((UnblockContactGS)parent.getItemAtPosition(position)).getPhoneNumber();
                unblockReferenceNumber =   ((UnblockContactGS)parent.getItemAtPosition(position)).getReferenceNumber();
                AlertDialog.Builder builder = new AlertDialog.Builder(BlockRequest.this);
                builder.setTitle("Unblock")
                        .setMessage("Do you want to Unblock this Contact ?")
                        .setCancelable(false);
                builder.setPositiveButton(Html.fromHtml("<font color='#181D2B'>Yes</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Both tasks are started one after the other here; the list reload is
                        // started without waiting for the unblock request to return.
                        contactUnblock();
                        Unblocklist();
                    }
                });
                builder.setNegativeButton(Html.fromHtml("<font color='#181D2B'>No</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.create();
                builder.show();

            }
        });
    }

    private void init() {
        mobileNumberField = (EditText) findViewById(R.id.et_mobile_number);
        contactPickerIcon = (ImageView) findViewById(R.id.iv_contact_open);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        blockedContactList = (ListView) findViewById(R.id.lv_unblock_number);
        // Views must be bound before Unblocklist and eventHandler, which use blockedContactList,
        // blockListLayout and the other fields.
        blockListLayout = (LinearLayout) findViewById(R.id.ll_block_list);

        Unblocklist();
        eventHandler();

    }

    private void process() {

        // When offline nothing happens and no message is shown.
        if (Utility.isNetworkConnected(BlockRequest.this)) {
            if (validate()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(BlockRequest.this);
                builder.setTitle("Block")
                        .setMessage("Do you want to Block this Contact ?")
                        .setCancelable(false);
                builder.setPositiveButton(Html.fromHtml("<font color='#181D2B'>Yes</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // contactBlock reads mobileNumberField while building its request, so it
                        // has to run before the field is cleared on the next line.
                        contactBlock();
                        mobileNumberField.getText().clear();
                        Unblocklist();
                    }
                });
                builder.setNegativeButton(Html.fromHtml("<font color='#181D2B'>No</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.create();
                builder.show();

            }
        }
    }

    /**
     * Accepts only a non-empty entry of exactly 8 characters that differs from the user's own
     * stored phone number. On failure it focuses the field, sets the matching error and returns
     * false; for example, "1234567" fails with the 8-digit message. The characters are not checked
     * to be digits here.
     */
    private boolean validate() {
        if (!mobileNumberField.getText().toString().equalsIgnoreCase("")) {
            if (mobileNumberField.getText().toString().length() == 8) {
                DatabaseHelper db = new DatabaseHelper(BlockRequest.this);
                if (!mobileNumberField.getText().toString().equals(db.getPhoneNumber())) {
                    return true;
                } else {
                    mobileNumberField.requestFocus();
                    mobileNumberField.setError("Invalid number");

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

        // Any other request code, or a cancelled pick, shows "No contact selected".
        if (requestCode == 101 && resultCode == RESULT_OK) {
            try {
                // If data is null this throws and the catch shows the load error.
                Uri contactUri = data.getData();
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);

                // An empty cursor skips straight to closing it, without any message.
                if (cursor != null && cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // Reads every phone row of the picked contact, with the contact id joined into
                    // the selection string.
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

                    if (!phoneNumbers.isEmpty()) {
                        // Normalize phone numbers by removing spaces and country code
                        ArrayList<String> normalizedPhoneNumbers = new ArrayList<>();
                        for (String phone : phoneNumbers) {
                            // Remove spaces
                            String normalizedPhone = phone.replaceAll("\\s+", "");

                            // Remove country code (assuming the last 8 digits are the local number)
                            if (normalizedPhone.length() > 8) {
                                // Only whitespace was removed above, so "+00 1234 5678" becomes
                                // "+0012345678", and keeping the last 8 characters gives
                                // "12345678". "1234 5678" becomes "12345678", which already has 8
                                // characters and is kept as it is.
                                normalizedPhone = normalizedPhone.substring(normalizedPhone.length() - 8);
                            }

                            // Add to normalized list if not duplicated
                            if (!normalizedPhoneNumbers.contains(normalizedPhone.trim())) {
                                // Checking again after normalising merges entries that differed
                                // only in spacing or prefix, such as "1234 5678" and
                                // "+0012345678".
                                normalizedPhoneNumbers.add(normalizedPhone.trim());
                            }
                        }

                        // One number fills the field directly, while two or more are passed to
                        // Utility.showContactSelectionDialog together with mobileNumberField.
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






    /**
     * Only finishes, so the activity below in the back stack shows again.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init looks up its views.
        setContentView(R.layout.activity_block_request);
        GoBackButton.getInstance().setActivityForBackButton(BlockRequest.this);
        Utility.setupUI(this, null);
        init();

    }

    @Override
    protected void onResume() {
        // The activity is registered with GoBackButton again on each resume, not only in onCreate.
        GoBackButton.getInstance().setActivityForBackButton(BlockRequest.this);
        super.onResume();
    }
}
