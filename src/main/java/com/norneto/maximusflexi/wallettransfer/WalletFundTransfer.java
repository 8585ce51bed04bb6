/*
 * Collects a transfer from one of the user's accounts to a wallet identified by an 8-character
 * mobile number, then hands off to the confirmation screen. onCreate fills the source-account
 * spinner, wires listeners in init, and requests the recent-transaction list. Typing exactly 8
 * characters starts a wallet lookup through ValidateMyPayAccountAsync, and any other length clears
 * the static wallet fields. The debounced confirm button requires validate() and a static
 * isvalidateaccount of "true". It then posts GetNameOfcustomer through asycntask, and on code "00"
 * WalletAccountFundTransfer starts WalletTransferConfirmation with the static WalletAccountNumber.
 * onActivityResult handles contact, beneficiary and QR results and fills the recipient field.
 */
package com.norneto.maximusflexi.wallettransfer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.ValidateMyPayAccountAsync;
import com.norneto.maximusflexi.backgroundservice.WithInRecentTransactionAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WalletFundTransfer extends AppCompatActivity {
    Spinner fromAccountSpinner;
    EditText toAccountNumberInput, amountInput, remarkInput,beneficiaryNameInput;
    Button confirmButton;
    TextView accountOrMobileLabel;
    ImageView scanQrButton, contactPickButton;
    RecyclerView recentTransactionRecycler;
    String transferType, enteredMobileNumber, selectedFromAccount;
    /**
     * Time of the last accepted confirm tap, read from SystemClock.elapsedRealtime(); the click
     * handler uses it to ignore taps that come less than 1000 ms apart.
     */
    private long mLastClickTime = 0;
    String[] paymentModes = {"Select Payment Mode", "To Account", "To Mobile"};
    /**
     * Static, so it is shared by every instance and outlives a finished screen within the process.
     * The confirm path goes ahead only when it equals "true", ignoring case. This class only ever
     * writes "false", both before each lookup and in resetvariables.
     */
    public static  String isvalidateaccount="false";
    /**
     * Static wallet details; WalletAccountNumber becomes the toAccountNumber extra for the
     * confirmation screen, and resetvariables sets all four to "" rather than null.
     */
    public static String WalletAccountNumber,WalletMobileNumber,WalletHolderName,WalletID;

    /**
     * Request codes compared in onActivityResult; the contact picker uses the literal 101 instead
     * of one of these.
     */
    private int BENEFICIARY_SEARCH = 1;
    private int SCAN_AND_PICK = 2;
    private int SCAN_FROM_GALLERY = 3;

    /**
     * Rebuilds the text as it would read after this edit and checks the whole result, not just the
     * typed characters. Returning the replaced text drops the edit and returning null keeps it,
     * so a deletion cannot leave text that does not match ("1" cannot be deleted from "105" to
     * leave "05"). The field can still be cleared.
     */
    InputFilter amountFilter = new InputFilter() {
        // These two limits are enforced by the regex below, not read directly: 1 leading digit
        // plus up to 6 more gives 7 integer digits.
        final int maxIntegerDigits = 7;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Splices the incoming characters into a copy of the current text, so the check sees
            // the full candidate value; dstart..dend is the span being replaced (empty for a plain
            // insert).
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());

            String updatedText = builder.toString();

            // Regex for cash input (up to 7 digits before decimal and up to 2 after)
            String regex = "(([1-9]{1})([0-9]{0,6})?)(\\.[0-9]{0,2})?";

            // Examples: "1234567" passes, and adding "8" gives eight integer digits and is
            // refused; "12." and "12.34" pass, but "12.345" does not. A first character of "0" or
            // "." never matches, so an amount cannot start with zero.
            if (!updatedText.isEmpty() && !updatedText.matches(regex)) {
                return dest.subSequence(dstart, dend);
            }

            return null;
        }
    };

    /**
     * Reads the spinner at call time and passes the amount and remark text unchanged. finish()
     * removes this screen, so going back from the confirmation does not return here. When offline,
     * only a toast is shown and nothing is sent.
     */
    private void WalletAccountFundTransfer() {
        try {
            if (Utility.isNetworkConnected(this)) {
                selectedFromAccount = fromAccountSpinner.getSelectedItem().toString();
                Intent intent = new Intent(this, WalletTransferConfirmation.class);
                intent.putExtra("fromAccountNumber", selectedFromAccount);
                intent.putExtra("toAccountNumber", WalletAccountNumber);
                intent.putExtra("amount", amountInput.getText().toString());
                intent.putExtra("remark", remarkInput.getText().toString());
                intent.putExtra("typeOfTransfer", transferType);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the first stored account number both as remitter and as customer account, with a fixed
     * amount of "00". If the database returns no accounts, get(0) throws, the exception is
     * printed, and no history request is made.
     */
    private void getRecentTransaction() {
        try {
            DatabaseHelper db = new DatabaseHelper(this);
            JSONObject object = new JSONObject();
            object.put("REMITTERACC", db.getAccountNumber().get(0));
            object.put("CUST_AC_NO", db.getAccountNumber().get(0));
            object.put("MobileNumber", db.getPhoneNumber());
            object.put("TXNAMT", "00");
            object.put("ReferenceNumber", Utility.generateReferenceId());
            object.put("CUSTOMERID", db.getCustomerId());
            object.put("TransType", "MypayFT");
            object.put("DeviceID", Utility.getDeviceId(this));

            // The task gets the recycler to fill and the recipient field, so picking a recent
            // entry can write into toAccountNumberInput.
            new WithInRecentTransactionAsync(this, object, recentTransactionRecycler, "within_wallet_transfer", toAccountNumberInput).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after onCreate assigns fromAccountSpinner, because a listener is attached to it
     * below; a null spinner would throw here.
     */
    private void init() {
        Utility.setupUI(this, null);

        accountOrMobileLabel = findViewById(R.id.til_account_or_mobile);
        toAccountNumberInput = findViewById(R.id.et_to_account_number);
        amountInput = findViewById(R.id.et_amount);
        beneficiaryNameInput = findViewById(R.id.beneficiary_name);
        remarkInput = findViewById(R.id.et_remark);
        remarkInput.setFilters(Utility.getFilter());
        confirmButton = findViewById(R.id.btn_confirm);
        scanQrButton = findViewById(R.id.iv_scan_qr_code);
        contactPickButton = findViewById(R.id.iv_contact_open);

        // setFilters replaces the field's whole filter array, so amountFilter is the only filter
        // on the amount field afterwards.
        amountInput.setFilters(new InputFilter[]{amountFilter});
        List<BankNameGS> paymentModesList = new ArrayList<>();
        for (int i = 0; i < paymentModes.length; i++) {
            paymentModesList.add(new BankNameGS((paymentModes[i]), 1020));
        }


        toAccountNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Text set by code also arrives here: contact autofill, a beneficiary result or
                // clearing the field. An 8-character value forces the flag back to "false" before
                // the lookup, so an earlier success cannot authorise a new number. Any other
                // length, such as 7 or 9, clears all static wallet fields.
                if (editable.length() == 8) {
                    isvalidateaccount = "false";
                    validatewallet();
                }
                else
                {
                    resetvariables();
                }
            }
        });



        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap within one second is dropped without a message; elapsedRealtime is
                // monotonic, so changes to the wall clock do not affect the debounce.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                else {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (validate()) {
                        // The lookup started by the text watcher is asynchronous, so tapping
                        // before its result is applied still shows the prompt.
                        if (isvalidateaccount.equalsIgnoreCase("true")) {
                            getRemitterAddAccName();
                        } else {
                            Toast.makeText(WalletFundTransfer.this, "Please validate Mobile number", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });



        fromAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                fromAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Starts the QR screen directly, not for a result, passing the source tag and the
        // MERCHANT_PAY redirect.
        scanQrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WalletFundTransfer.this, QrActivity_WalletTransfer.class);
                intent.putExtra("comingFrom", "wallet");
                intent.putExtra("redirectTo", RedirectTo.MERCHANT_PAY);
                startActivity(intent);
            }
        });

        contactPickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system contact picker; the chosen contact comes back in
                // onActivityResult under request code 101.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 101);
            }
        });
    }

    /**
     * Checks in order: the spinner must not show the "From Account" placeholder, the recipient
     * must be non-empty, then the amount must be non-empty. Only emptiness is tested here; amount
     * format comes from amountFilter and recipient length from the text watcher.
     */
    private boolean validate() {
        if (fromAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!toAccountNumberInput.getText().toString().equalsIgnoreCase("")) {
            if (!amountInput.getText().toString().equalsIgnoreCase("")) {
                return true;
            } else {
                amountInput.requestFocus();
                amountInput.setError("Amount cannot be empty");
                return false;
            }

        } else {
            if (fromAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                toAccountNumberInput.requestFocus();
                toAccountNumberInput.setError("Enter Mobile Number");
                return false;
            }

        }
    }

    /**
     * When offline, clearing the recipient field fires the text watcher with length 0, which calls
     * resetvariables. Any exception in building or sending the lookup is swallowed without a
     * message.
     */
    private void validatewallet() {
        try {

            JSONObject object = new JSONObject();

            if (Utility.isNetworkConnected(this)) {

                enteredMobileNumber = toAccountNumberInput.getText().toString();
                DatabaseHelper db = new DatabaseHelper(this);

                object.put("ReferenceNumber", Utility.generateReferenceId());
                object.put("DeviceID", Utility.getDeviceId(this));
                object.put("CustomerID", db.getCustomerId());
                object.put("MobileNumber", enteredMobileNumber);

                // The async task is given beneficiaryNameInput as the view for the lookup result.
                new ValidateMyPayAccountAsync(this, object, beneficiaryNameInput).execute();

            } else {
                toAccountNumberInput.setText("");
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    public void getAccounts() {
        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            // Fills the source-account spinner using the WITHIN_BNB_TRANSFER mode; a failure
            // leaves the spinner as it is.
            selectBankAccount.init(fromAccountSpinner, RedirectTo.WITHIN_BNB_TRANSFER, this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Looks up the remitter name for the selected source account, with an empty beneficiary
     * account. The transfer screen opens only from this task's success path.
     */
    public void getRemitterAddAccName() {
        String selectedPyeeAccount = fromAccountSpinner.getSelectedItem().toString();

        try {
            JSONObject request = new JSONObject();

            if (Utility.isNetworkConnected(this)) {


                DatabaseHelper db = new DatabaseHelper(this);
                request.put("ReferenceNumber", Utility.generateReferenceId());
                request.put("REMITTERNAME", Utility.getName(this));
                request.put("AccountNumber", selectedPyeeAccount);
                request.put("BenificiaryAccountNumber","");
                new asycntask(request).execute();
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancellable dialog, posts the request on a background thread, and reads the
     * parsed response on the UI thread. The JSON travels through the response field, not through
     * the task's return value.
     */
    class asycntask extends AsyncTask<String, String, String> {


        String responseText;
        JSONObject response, request;
        ProgressDialog progressDialog;

        public asycntask(JSONObject requestObject) {
            this.request = requestObject;
        }

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(WalletFundTransfer.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // If the post or the parse fails, response stays null. Then response.getString in
                // onPostExecute throws, and the exception is caught and printed.
                responseText = MakeServiceRequest.postRequest("GetNameOfcustomer", request);
                response = new JSONObject(responseText);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(String result) {

            try {
                // "00" counts as success; any other code shows the server's ResponseDesc as a long
                // toast and the user stays on this screen.
                if (response.getString("ResponseCode").equalsIgnoreCase("00")) {

                    // The remitter name is saved under "remitterAddAccountName" before navigating.
                    BaseApplication.writePref("remitterAddAccountName", response.getString("REMITTERNAME"));

                    WalletAccountFundTransfer();
                } else {
                    Toast.makeText(WalletFundTransfer.this, response.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
            // Placed after the try block, so the dialog closes on success, on failure and after an
            // exception.
            progressDialog.dismiss();
            super.onPostExecute(result);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code; only the beneficiary, QR-scan, contact (101) and gallery
        // codes are handled, and any other code is ignored.
        if (requestCode == BENEFICIARY_SEARCH) {
            if (resultCode == RESULT_OK) {
                String accountNumber = data.getExtras().getString("accountNumber", "");
                toAccountNumberInput.setText(accountNumber);
            } else {
                Toast.makeText(this, "No Beneficiary selected", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (requestCode == SCAN_AND_PICK) {
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent(this, QrActivity_WalletTransfer.class);
                    // selectedFromAccount is assigned only in WalletAccountFundTransfer, so here
                    // it holds the last value stored there, or null.
                    intent.putExtra("data", data.getStringExtra("SCAN_RESULT"));
                    intent.putExtra("accountNumber", selectedFromAccount);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(this, "Quick pay transaction cancelled", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 101) {
                if (resultCode == RESULT_OK) {
                    String errorMessage = "Unable to load selected contact";
                    try {
                        Uri contactUri = data.getData();
                        String[] projection = null; // null retrieves all columns.
                        // A null projection returns every column of the picked contact; only the
                        // first row's _ID is read.
                        Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);

                        if (cursor != null && cursor.moveToFirst()) {
                            // Retrieve the contact ID to query their phone numbers.
                            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                            // Query the contact's phone numbers using the contact ID.
                            Cursor phoneCursor = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{id},
                                    null
                            );

                            // Collect the contact's phone numbers, skipping exact duplicates.
                            ArrayList<String> possibleNumbers = new ArrayList<>();

                            // Duplicates are dropped here only as exact strings, so "+12 345" and
                            // "12345" are both kept until sanitising makes them equal.
                            if (phoneCursor != null) {
                                while (phoneCursor.moveToNext()) {
                                    String number = phoneCursor.getString(
                                            phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                    );

                                    // Check if the list already contains this exact number string
                                    if (!possibleNumbers.contains(number)) {
                                        possibleNumbers.add(number);
                                    }
                                }
                                phoneCursor.close();
                            }

                            if (!possibleNumbers.isEmpty()) {
                                // Process the list to keep only the last 8 digits for selection.
                                ArrayList<String> sanitizedNumbers = new ArrayList<>();
                                for (String rawNumber : possibleNumbers) {
                                    // Numbers with 8 or fewer digits are kept whole, so "12-34"
                                    // becomes "1234". That fills a 4-character field, which does
                                    // not start a wallet lookup.
                                    String cleanNumber = rawNumber.replaceAll("\\D+", "");

                                    // Get the last 8 digits if the number is longer.
                                    if (cleanNumber.length() > 8) {
                                        // Every non-digit is removed, so separators such as '-'
                                        // or '+' do not count toward the 8. For example, "+1 23 45
                                        // 67 89 0" becomes "1234567890" and then "34567890".
                                        cleanNumber = cleanNumber.substring(cleanNumber.length() - 8);
                                    }

                                    // Add the number to the list if it's not already there.
                                    // This ensures the displayed list is unique.
                                    if (!sanitizedNumbers.contains(cleanNumber.trim())) {
                                        sanitizedNumbers.add(cleanNumber.trim());
                                    }
                                }

                                // --- Decision Logic ---
                                if (sanitizedNumbers.size() == 1) {
                                    // If only one unique number was found, autofill it directly.
                                    String autoFilledNumber = sanitizedNumbers.get(0);
                                    // setText fires the text watcher, so an 8-digit result starts
                                    // the wallet lookup without further input.
                                    toAccountNumberInput.setText(autoFilledNumber);

                                } else {
                                    // If there are multiple unique numbers, show the selection dialog.
                                    Utility.showContactSelectionDialog(this, sanitizedNumbers, toAccountNumberInput);
                                }

                            } else {
                                Toast.makeText(this, "No phone numbers found for this contact", Toast.LENGTH_SHORT).show();
                            }
                        }

                        if (cursor != null) {
                            cursor.close();
                        }

                    } catch (Exception e) {
                        // Any failure while reading the contact or its phones ends in this one
                        // generic toast.
                        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "No contact selected", Toast.LENGTH_LONG).show();
                }

            } else if (requestCode == SCAN_FROM_GALLERY) {
                if (resultCode == RESULT_OK) {
                    String errorMessage = "Unable to read the selected image";

                    try {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // The picked image URI is turned into a file path, and its QR content
                            // is forwarded with the selected account; this screen then closes.
                            final String path = Utility.getPathFromURI(WalletFundTransfer.this, uri);
                            String qrData = Utility.readQRCodeFromGallery(path);
                            Intent intent = new Intent(this, QrActivity_WalletTransfer.class);
                            intent.putExtra("data", qrData);
                            intent.putExtra("accountNumber", selectedFromAccount);
                            startActivity(intent);
                            finish();

                        }
                    } catch (Exception e) {
                        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "No image selected", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Closes the screen directly instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The order matters: fromAccountSpinner is found before getAccounts and init, which both use
     * it. getRecentTransaction runs after init, so it passes an assigned toAccountNumberInput.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_fund_transfer);
        GoBackButton.getInstance().setActivityForBackButton(this);
        fromAccountSpinner = findViewById(R.id.with_in_ft_spinner);
        recentTransactionRecycler = findViewById(R.id.recent_transaction_recycler_view);
        getAccounts();
        init();
        getRecentTransaction();

    }

    @Override
    protected void onResume() {
        // Re-registers this screen with the GoBackButton singleton each time it returns to the
        // front, not only when it is created.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Called by the text watcher whenever the recipient is not exactly 8 characters long, clearing
     * the validation flag and all cached wallet details.
     */
    public void resetvariables() {
        isvalidateaccount = "false";
        WalletAccountNumber = "";
        WalletMobileNumber = "";
        WalletHolderName = "";
        WalletID = "";
    }
}
