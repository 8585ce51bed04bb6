/*
 * Collects a source account and an 8-digit number beginning with 1 for a postpaid bill lookup,
 * then starts the background request for its outstanding bills. The confirm button and the
 * keyboard Done action both call process. process checks the network, runs validate, builds the
 * request JSON from the spinner, the entered number and DatabaseHelper values, and hands it with
 * the number field to BTpostpaidOutstandingAsync. The contact icon opens the contacts picker under
 * request code 101. onActivityResult cuts the chosen contact's numbers to at most 8 characters,
 * then either fills the field or offers them in a dialog.
 */
package com.norneto.maximusflexi.billpayment.BTBillPayment;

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
import com.norneto.maximusflexi.backgroundservice.BTpostpaidOutstandingAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class BTPostpaid extends AppCompatActivity {
    Spinner accountSpinner;
    EditText mobileNumberInput;
    Button confirmButton;
    ImageView contactPickerIcon;
    /**
     * Both hold "NA" until process reads the spinner. As fields, they keep the last values between
     * taps.
     */
    String accountType = "NA";
    String selectedAccount = "NA";
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btpostpaid);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // The spinner is looked up before getAccounts because SelectBankAccount fills it. The
        // other views are found later, in init.
        accountSpinner = findViewById(R.id.bt_postpaid_spinner);
        Utility.setupUI(this,null);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void init(){
        mobileNumberInput = findViewById(R.id.et_mobile_number);
        confirmButton = findViewById(R.id.btn_confirm);
        contactPickerIcon = findViewById(R.id.iv_contact_open);
        eventHandler();
    }

    private void eventHandler(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        contactPickerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
                // The request code 101 is what onActivityResult checks to recognise this pick.
                startActivityForResult(intent,101);
            }
        });
        mobileNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done calls process without the 2000 ms debounce the button uses. Returning false
                // lets the keyboard's own Done handling run as well.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    process();
                }
                return false;
            }
        });
    }

    private void process(){
        if(Utility.isNetworkConnected(BTPostpaid.this)){
            if(validate()){
                try{
                    // The spinner is read again on every call, so a changed choice is picked up.
                    selectedAccount = accountSpinner.getSelectedItem().toString();
                    accountType = Utility.getAccountType(selectedAccount);
                    DatabaseHelper databaseHelper = new DatabaseHelper(BTPostpaid.this);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("REMITTERACC",selectedAccount);
                    jsonObject.put("DeviceID",Utility.getDeviceId(BTPostpaid.this));
                    jsonObject.put("MobileNumber",databaseHelper.getPhoneNumber());
                    // Only the first stored account number is sent. An empty list throws into the
                    // catch, which shows a message, and then no request is made.
                    jsonObject.put("CUST_AC_NO",databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("RechargeMobileNumber",mobileNumberInput.getText());
                    jsonObject.put("ReferenceNumber",Utility.generateReferenceId());
                    // DeviceLocation is always sent as an empty string.
                    jsonObject.put("DeviceLocation","");
                    jsonObject.put("USERID",databaseHelper.getUserId());
                    jsonObject.put("CUSTOMERID",databaseHelper.getCustomerId());
                    jsonObject.put("accounttype",accountType);

                    // The task is started only after validate passes and every put succeeds. The
                    // number field itself is also passed to it.
                    new BTpostpaidOutstandingAsync(BTPostpaid.this, jsonObject, mobileNumberInput).execute();
                }
                catch (Exception ex){
                    Toast.makeText(BTPostpaid.this, "Unable to process request", Toast.LENGTH_LONG).show();
                }
            }
        }
        else{
            Toast.makeText(BTPostpaid.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validate(){
        String mobileNumber = mobileNumberInput.getText().toString();

        // The spinner entry "From Account", compared case-insensitively, counts as no choice.
        if(accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")){
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_LONG).show();
            return false;
        }
        // Only the length and the first character are tested. For example, 17123456 passes, while
        // 7123456 (7 characters) and 27123456 fail with the same error.
        if(!mobileNumberInput.getText().toString().equalsIgnoreCase("")){
            char startingChar = mobileNumberInput.getText().charAt(0);
            // Character.digit returns -1 for a non-digit, so such a first character fails just as
            // any digit other than 1 does.
            int firstDigit=Character.digit(startingChar, 10);
            if(mobileNumberInput.getText().toString().length()==8){
                if(firstDigit==1){
                    return true;
                }else{
                    mobileNumberInput.requestFocus();
                    mobileNumberInput.setError("Enter Valid Mobile Number");
                    return false;
                }
            }else{
                mobileNumberInput.requestFocus();
                mobileNumberInput.setError("Enter Valid Mobile Number");
                return false;
            }
        }else{
            mobileNumberInput.requestFocus();
            mobileNumberInput.setError("Mobile number cannot be empty");
            return false;
        }
    }

    public void getAccounts(){
        try {
            // Exceptions from SelectBankAccount are caught here, and the screen opens with
            // whatever the spinner holds.
            new SelectBankAccount().init(accountSpinner, RedirectTo.BT_POSTPAID,this);
        }
        catch(Exception ex){
            ex.getStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under code 101 is handled. Every other result, a cancelled pick
        // included, shows "No contact selected".
        if(requestCode==101 && resultCode== RESULT_OK){
            try {
                Uri contactUri = data.getData();
                Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // Phone rows are filtered by the picked contact's _ID, which is written
                    // directly into the selection text.
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    ArrayList<String> rawNumbers = new ArrayList<>();
                    if (phones != null) {
                        while (phones.moveToNext()) {
                            String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Exact duplicates are dropped here, before whitespace is removed.
                            if (!rawNumbers.contains(number)) {
                                rawNumbers.add(number);
                            }
                        }
                        phones.close();
                    }
                    if (!rawNumbers.isEmpty()) {
                        ArrayList<String> phoneNumbers = new ArrayList<>();
                        for (String phone : rawNumbers) {
                            // All whitespace is removed and only the last 8 characters are kept.
                            // For example, "+1 234 5678 9012" becomes "+123456789012" and then
                            // "56789012". Symbols such as '-' remain and count toward the 8.
                            phone = phone.replaceAll("\\s+", "");
                            if (phone.length() > 8) {
                                phone = phone.substring(phone.length() - 8);
                            }
                            // A second duplicate check runs after cutting, since numbers that
                            // differed only in spacing or prefix can now be equal.
                            if (!phoneNumbers.contains(phone.trim())) {
                                phoneNumbers.add(phone.trim());
                            }
                        }

                        // phoneNumbers cannot be empty here, because each raw number adds or
                        // matches an entry. A single distinct number fills the field, and two or
                        // more go to the dialog, which receives the field to fill.
                        if (phoneNumbers.size() == 1) {
                            String selectedPhone = phoneNumbers.get(0);
                            mobileNumberInput.setText(selectedPhone);
                        } else {
                            Utility.showContactSelectionDialog(this, phoneNumbers, mobileNumberInput);
                        }
                    } else {
                        Toast.makeText(this, "No phone numbers found for this contact", Toast.LENGTH_SHORT).show();
                    }
                }
                // The contact cursor is closed even when moveToFirst found no row. The phones
                // cursor was already closed above.
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ex) {
                Toast.makeText(this, "Unable to load selected contact", Toast.LENGTH_LONG).show();
            }
        }
        else{
            Toast.makeText(this, "No contact selected", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
