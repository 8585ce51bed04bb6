/*
 * Collects a source account, an 8-digit number and an amount, checks them against bounds fetched
 * from a service, and hands the assembled request as a JSON string to B_NgulConfirmation. onCreate
 * binds the account spinner and fills it through SelectBankAccount. Then init binds the other
 * views, attaches the amount filter and the listeners, and starts the background task that
 * overwrites the static minBT and maxBT. The confirm button and the keyboard Done action both go
 * through process, which runs validate, builds the payload and finishes this screen. A picked
 * contact fills the number field directly, or through a selection dialog when several distinct
 * numbers remain.
 */
package com.norneto.maximusflexi.billpayment.BTBillPayment;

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
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class B_Ngul extends AppCompatActivity {

    EditText mobileNumberField,amountField;
    Button confirmButton;
    ImageView contactButton;
    Spinner accountSpinner;
    /**
     * Static bounds shared by every instance: validate reads them and the background task writes
     * them, so the accepted range is 0 to 2000 until a service reply replaces it.
     */
    public static double minBT = 0,maxBT = 2000;
    /**
     * Placeholders that process replaces from the spinner selection just before it builds the
     * payload.
     */
    String accountType = "NA",fromAccount = "NA";
    /**
     * Time of the last accepted submit, shared by the button and the Done action, so a tap and a
     * Done within 2000 ms count once.
     */
    private long mLastClickTime = 0;



    /**
     * Rejects any edit whose resulting text is not up to 7 integer digits, optionally followed by
     * a dot and up to 2 digits. For example "1234567.89" passes, "12345678" fails with 8 digits
     * before the dot, and ".5" fails because the first character must be a digit.
     */
    InputFilter amountFilter = new InputFilter() {
        final int integerDigits = 7;
        final int decimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit, so the pattern is tested on the
            // whole result rather than on the inserted piece alone.
            StringBuilder amountText = new StringBuilder(dest);
            amountText.replace(dstart, dend, source.subSequence(start, end).toString());

            // Match the input against the pattern
            if (amountText.length() > 0 && !amountText.toString().matches("(([0-9]{1})([0-9]{0," + (integerDigits - 1) + "})?)(\\.[0-9]{0," + decimalDigits + "})?")) {
                // The replaced text drops the inserted text, and blocks a deletion that would
                // leave a leading dot. The field can still be cleared.
                return dest.subSequence(dstart, dend);
            }
            // Returning null keeps the edit as typed.
            return null;
        }
    };


    private void eventHandler() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that arrive within 2000 ms of the last accepted one are dropped, so one
                // submission cannot open the confirmation screen twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** Creating a Intent to fetch number from AddressBook */
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                /** Setting up the result to receiving activity */
                startActivityForResult(intent, 101);
            }
        });

        amountField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the keyboard submits through the same path and the same
                // 2000 ms guard as the confirm button.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                // Returning false leaves the default Done handling to the framework, even after a
                // submit.
                return false;
            }
        });
    }

    private void init() {
        mobileNumberField = findViewById(R.id.et_mobile_number);
        amountField = findViewById(R.id.et_amount);
        confirmButton = findViewById(R.id.btn_confirm);
        contactButton = findViewById(R.id.iv_contact_open);

        // setFilters replaces any filters set in the layout, so the amount pattern is the only
        // input limit on this field.
        amountField.setFilters(new InputFilter[] {amountFilter});

        eventHandler();

        // The bounds request carries only a fresh reference number. If building it fails, the
        // default bounds stay in place.
        try {
            JSONObject request = new JSONObject();
            request.put("ReferenceNumber", Utility.generateReferenceId());
            // Passing the activity lets the task show its loading dialog over this screen.
            new getMinMaxAmountForB_Ngul(B_Ngul.this, request).execute();
        }catch (Exception e){

        }
    }

    /**
     * Reads the fields only after validate passes, so the payload holds a selected account, an
     * 8-digit number and an amount within bounds. The payload goes to the confirmation screen as
     * the string extra "data". This screen finishes whether building the payload succeeds or
     * throws.
     */
    private void process() {
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                try {
                    fromAccount = accountSpinner.getSelectedItem().toString();
                    accountType = Utility.getAccountType(fromAccount);
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    JSONObject dataJsonObj = new JSONObject();
                    dataJsonObj.put("REMITTERACC", fromAccount);
                    dataJsonObj.put("DeviceID", Utility.getDeviceId(this));
                    dataJsonObj.put("MobileNumber", databaseHelper.getPhoneNumber());
                    dataJsonObj.put("BnuglMobileNumber", mobileNumberField.getText().toString());
                    dataJsonObj.put("ReferenceNumber", Utility.generateReferenceId());
                    dataJsonObj.put("DeviceLocation", "");
                    dataJsonObj.put("USERID", databaseHelper.getUserId());
                    dataJsonObj.put("CUSTOMERID", databaseHelper.getCustomerId());
                    dataJsonObj.put("TXNAMT", amountField.getText().toString());
                    dataJsonObj.put("BANKCODE", "1020");
                    dataJsonObj.put("Text", "B_Ngul");
                    dataJsonObj.put("accounttype", accountType);
                    // CUST_AC_NO takes the first entry of the stored account number list.
                    dataJsonObj.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    Intent mpinIntent = new Intent(this, B_NgulConfirmation.class);
                    mpinIntent.putExtra("data", dataJsonObj.toString());
                    startActivity(mpinIntent);
                    // Finishing takes this form off the back stack, so leaving the confirmation
                    // screen does not return to it.
                    finish();
                } catch (Exception e) {
                    Toast.makeText(this, "Error Occurred", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
        else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in order and stop at the first failure, which gets focus and an error message.
     * The amount is checked only for numbers starting with 16 or 17. For example, "17123456" with
     * "50" and bounds 0 to 2000 returns true, while "18123456" fails the prefix check whatever the
     * amount.
     */
    private boolean validate() {
        // The spinner text "From Account" counts as no account selected.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }else if(mobileNumberField.getText().toString().equalsIgnoreCase("")){
            mobileNumberField.requestFocus();
            mobileNumberField.setError("Leased Line number cannot be empty");
            return false;
        }else if (mobileNumberField.getText().toString().length()!=8){
            mobileNumberField.requestFocus();
            mobileNumberField.setError("Leased Line number must be 8 digits");
            return false;
        }else if (mobileNumberField.getText().toString().startsWith("16") || mobileNumberField.getText().toString().startsWith("17")){
            if(amountField.getText().toString().equalsIgnoreCase("")){
                amountField.requestFocus();
                amountField.setError("Amount cannot be empty");
                return false;
            }else if (Double.parseDouble(amountField.getText().toString()) < minBT){
                amountField.requestFocus();
                amountField.setError("Minimum allowed amount is " + minBT);
                return false;
            }else if (Double.parseDouble(amountField.getText().toString()) > maxBT){
                amountField.requestFocus();
                amountField.setError("Maximum allowed amount is " + maxBT);
                return false;
            }
            return true;
        }else{
            mobileNumberField.requestFocus();
            mobileNumberField.setError("Please enter valid prepaid mobile number");
            return false;
        }
    }

    /**
     * Fills the spinner with accounts through SelectBankAccount, marking the origin as B_NGUL. Any
     * exception is caught, and the spinner is left as it was.
     */
    public void getAccounts(){
        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            selectBankAccount.init(accountSpinner, RedirectTo.B_NGUL, B_Ngul.this);
        }catch (Exception e){
            e.getStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {

        // Any other request code, or a cancelled pick, goes to the else branch and shows "No
        // contact selected".
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == 101 && resultCode == RESULT_OK) {

            try {
                // The picked contact URI is queried for its _ID, and that ID keys the phone number
                // lookup below.
                Uri uri = data.getData();

                // Fetching contact ID
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    // Get all phone numbers for the contact
                    Cursor phones = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{contactId},
                            null
                    );
                    ArrayList<String> phoneNumbers = new ArrayList<String>();

                    if (phones != null) {
                        while (phones.moveToNext()) {
                            String phoneNumber = phones.getString(
                                    phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            );
                            // Exact duplicate strings are dropped here. Numbers that differ only
                            // in spacing are merged in the second pass below.
                            if (!phoneNumbers.contains(phoneNumber)) {
                                phoneNumbers.add(phoneNumber);
                            }
                        }
                        phones.close();
                    }

                    if (phoneNumbers.isEmpty()){
                        Toast.makeText(this, "No phone numbers found for this contact", Toast.LENGTH_SHORT).show();
                    }else{
                        ArrayList<String> phoneNumbersList = new ArrayList<>();
                        for (String phoneNumber : phoneNumbers) {
                            // Strips whitespace and keeps the last 8 characters. For example "+00
                            // 17 12 34 56" becomes "+0017123456" and then "17123456". A number of
                            // 8 characters or fewer is kept whole.
                            String clearedNumber = phoneNumber.replaceAll("\\s+", "");
                            if (clearedNumber.length() > 8) {
                                clearedNumber = clearedNumber.substring(clearedNumber.length() - 8);
                            }
                            if (!phoneNumbersList.contains(clearedNumber.trim())) {
                                phoneNumbersList.add(clearedNumber.trim());
                            }
                        }

                        // A single distinct number goes straight into the field. Two or more open
                        // a dialog that writes the chosen one into mobileNumberField.
                        if(phoneNumbersList.size() == 1){
                            String phoneNumber = phoneNumbersList.get(0);
                            mobileNumberField.setText(phoneNumber);
                        }else{
                            Utility.showContactSelectionDialog(B_Ngul.this, phoneNumbersList, mobileNumberField);
                        }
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
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_b__ngul);
        // The same registration is repeated in onResume, so it is set again each time this screen
        // returns to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        // The spinner is bound before getAccounts fills it; validate and process read its
        // selection later.
        accountSpinner = findViewById(R.id.b_ngul_spinner);
        Utility.setupUI(this,null);
        getAccounts();
        init();
    }
    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Fetches the bounds from the service "GetMinMaxPrepaid" on a background thread, behind a
     * loading dialog that cannot be cancelled. The class is static and nested, so it refers only
     * to the activity passed in.
     */
    private static class getMinMaxAmountForB_Ngul extends AsyncTask<String, String, String> {

        private final Activity activity;
        private JSONObject request;
        private String data;
        private ProgressDialog pDialog;

        getMinMaxAmountForB_Ngul(Activity activity, JSONObject request) {
            this.activity = activity;
            this.request = request;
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
            data = MakeServiceRequest.postRequest("GetMinMaxPrepaid", request);
            // An empty reply skips parsing, and the bounds already set stay in place.
            if(!data.equalsIgnoreCase("")){
                try {
                    JSONObject respObj = new JSONObject(data);
                    JSONArray jsonArray = respObj.getJSONArray("MinMaxData");
                    // Each entry overwrites both bounds, so with several entries the last one
                    // wins. A parse error stops the loop and keeps whatever values were set before
                    // it.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        minBT = Double.parseDouble(jsonObject.getString("BTCASHINMINVAL"));
                        maxBT = Double.parseDouble(jsonObject.getString("BTCASHINMAXVAL"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The result is unused; onPostExecute only dismisses the dialog.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (pDialog != null) {
                    pDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
