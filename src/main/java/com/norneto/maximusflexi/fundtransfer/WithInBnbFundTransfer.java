/*
 * Screen for a transfer between two accounts of the same bank. The user picks a source account, a
 * payment mode (to an account or to a mobile number), enters the destination, an amount and a
 * remark, and a confirm step validates the input and sends a JSON request through
 * RemitterAddAccountDetailsAsync. onCreate fills the source spinner, wires every widget in init,
 * then fetches recent transactions. The destination can be typed, returned by a beneficiary
 * search, or picked from the phone's contacts. The paymentMode and fromAccountNumber fields carry
 * state between the listeners and the outgoing request.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.norneto.maximusflexi.NewQrActivity;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.AddAccountAdapter;
import com.norneto.maximusflexi.backgroundservice.FetchBeneficiaryListForFundTransfer;
import com.norneto.maximusflexi.backgroundservice.FingerprintLoginAsync;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.backgroundservice.RemitterAddAccountDetailsAsync;
import com.norneto.maximusflexi.backgroundservice.WithInRecentTransactionAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.Utility;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose widgets are looked up once and shared by all listeners, so any method reading a
 * view field depends on init having run first.
 */
public class WithInBnbFundTransfer extends AppCompatActivity {
    EditText toAccountNumberField, amountField, remarkField;
    Spinner transferTypeSpinner, fromAccountSpinner;
    Button confirmButton;
    TextView accountOrMobileLabel;
    ImageView scanQrButton, searchBeneficiaryButton,contactButton;
    RecyclerView recentTransactionList;
    /**
     * Spinner labels whose positions carry meaning: 0 is the prompt, 1 is account mode and 2 is
     * mobile mode. The transfer-type listener, validate and the beneficiary search all test these
     * positions, so reordering the array changes their behaviour.
     */
    String[] paymentModes = {"Select Payment Mode", "To Account", "To Mobile"};
    /**
     * Request codes that onActivityResult uses to tell results apart; they must stay distinct from
     * each other and from the literal 101 used for the contact picker.
     */
    private int BENEFICIARY_SEARCH = 1;
    private int SCAN_AND_PICK = 2;
    private int SCAN_FROM_GALLERY = 3;
    /**
     * paymentMode is set by the transfer-type listener to "To Account", "To Mobile" or "".
     * fromAccountNumber is assigned only in getRemitterAddAccountDetails, so the QR result paths
     * and process read the value captured at the last confirm.
     */
    String paymentMode, fromAccountNumber;

    /**
     * Order matters: the source spinner must exist before getAccounts fills it, and init must run
     * before getRecentTransaction, which hands toAccountNumberField to the background task.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_in_bnb_fund_trasfer);
        // Registers this screen with the shared back-button helper; onResume repeats this every
        // time the screen returns to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        fromAccountSpinner = (Spinner) findViewById(R.id.with_in_ft_spinner);
        recentTransactionList = findViewById(R.id.recent_transaction_recycler_view);
        getAccounts();
        init();
        getRecentTransaction();
    }

    /**
     * Builds the recent-transactions request from the first stored account number, sent as both
     * the remitter and customer account, plus the phone number, a fresh reference id, the customer
     * name and a beneficiary name read from preferences. The task gets the recycler view to fill
     * and the destination field, tagged "within". Any exception while building or starting is
     * printed and the list stays empty.
     */
    private void getRecentTransaction() {
        try {
            DatabaseHelper db = new DatabaseHelper(WithInBnbFundTransfer.this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("REMITTERACC", db.getAccountNumber().get(0));
            jsonObject.put("CUST_AC_NO", db.getAccountNumber().get(0));
            jsonObject.put("MobileNumber", db.getPhoneNumber());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("CUSTOMERNAME", Utility.getName(WithInBnbFundTransfer.this));
            jsonObject.put("BENIFICIARYNAME", BaseApplication.readPref("beneficiaryAddAccountName"));
            jsonObject.put("DeviceID", Utility.getDeviceId(WithInBnbFundTransfer.this));
            WithInRecentTransactionAsync withInRecentTransactionAsync = new WithInRecentTransactionAsync(WithInBnbFundTransfer.this, jsonObject, recentTransactionList,"within",toAccountNumberField);
            withInRecentTransactionAsync.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Offers two ways to get a QR code. Camera starts the capture activity with the scan action,
     * and its result comes back under SCAN_AND_PICK. Gallery opens a system chooser for images,
     * and its result comes back under SCAN_FROM_GALLERY.
     */
    private void createDialogForScanning() {
        AlertDialog.Builder scan = new AlertDialog.Builder(this);
        scan.setTitle("Select scanning method");
        scan.setMessage("Select camera if you want to scan QR-Code or select gallery to choose QR-Code from gallery");
        scan.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent captureIntent = new Intent(getApplicationContext(), CaptureActivity.class);
                captureIntent.setAction("com.google.zxing.client.android.SCAN");
                captureIntent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                startActivityForResult(captureIntent, SCAN_AND_PICK);
            }
        });
        scan.setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), SCAN_FROM_GALLERY);
            }
        });
        scan.create().show();
    }

    /**
     * Sends the transfer request when the network is up, otherwise shows a toast. The selected
     * source account is stored in fromAccountNumber before use, and the raw field texts, the
     * "withInBnb" tag and the current paymentMode are passed to the task alongside the JSON body.
     */
    private void getRemitterAddAccountDetails() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (Utility.isNetworkConnected(this)) {
                fromAccountNumber = fromAccountSpinner.getSelectedItem().toString();

                new DatabaseHelper(this);

                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("REMITTERNAME", Utility.getName(WithInBnbFundTransfer.this));
                jsonObject.put("AccountNumber", fromAccountNumber);
                jsonObject.put("BenificiaryAccountNumber", toAccountNumberField.getText().toString());
                RemitterAddAccountDetailsAsync client = new RemitterAddAccountDetailsAsync(this, jsonObject, fromAccountNumber, toAccountNumberField.getText().toString(), amountField.getText().toString(), remarkField.getText().toString(), "withInBnb", paymentMode, "", "");
                client.execute();
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Looks up every widget, installs input filters, fills the payment-mode spinner and attaches
     * all click, selection and editor listeners; nothing here reads user input yet.
     */
    private void init() {
        Utility.setupUI(this, null);
        accountOrMobileLabel = findViewById(R.id.til_account_or_mobile);
        toAccountNumberField = findViewById(R.id.et_to_account_number);
        amountField = findViewById(R.id.et_amount);
        remarkField = (EditText) findViewById(R.id.et_remark);
        // The remark field uses the shared filter from Utility, while the amount field below gets
        // amountFilter as its only filter, since setFilters replaces any earlier ones.
        remarkField.setFilters(Utility.getFilter());
        transferTypeSpinner = (Spinner) findViewById(R.id.sp_transfer_type);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        scanQrButton = (ImageView) findViewById(R.id.iv_scan_qr_code);
        searchBeneficiaryButton = (ImageView) findViewById(R.id.iv_search_beneficiary);
        contactButton = (ImageView) findViewById(R.id.iv_contact_open);
        amountField.setFilters(new InputFilter[]{amountFilter});
        List<BankNameGS> typeList = new ArrayList<BankNameGS>();
        // Each label is wrapped in a BankNameGS with the same second argument, so the adapter
        // shows the three labels in array order.
        for (int i = 0; i < paymentModes.length; i++) {
            typeList.add(new BankNameGS(paymentModes[i], 1020));
        }
        AddAccountAdapter adapter = new AddAccountAdapter(this, typeList);
        transferTypeSpinner.setAdapter(adapter);

        // Confirm runs validate and only then sends the request; the remark keyboard's Done action
        // below follows the same path.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    getRemitterAddAccountDetails();
                }
            }
        });
        // Each change of mode clears the destination and swaps its length limit: 9 characters for
        // accounts and for the prompt, 8 for mobiles. Clearing first matters because a new filter
        // checks only later edits, so old text longer than the new limit would otherwise stay. The
        // contact button is visible only in mobile mode.
        transferTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    contactButton.setVisibility(View.INVISIBLE);
                    accountOrMobileLabel.setText(getResources().getString(R.string.beneficiary_account_number));
                    paymentMode = "To Account";
                    toAccountNumberField.setText("");
                    toAccountNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                } else if (position == 2) {
                    contactButton.setVisibility(View.VISIBLE);
                    accountOrMobileLabel.setText(getResources().getString(R.string.beneficiary_mobile_number));
                    paymentMode = "To Mobile";
                    toAccountNumberField.setText("");
                    toAccountNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                } else {
                    contactButton.setVisibility(View.INVISIBLE);
                    accountOrMobileLabel.setText("Account/Mobile No.");
                    paymentMode = "";
                    toAccountNumberField.setText("");
                    toAccountNumberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        fromAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Beneficiary search needs a network and a chosen mode. Account mode sends IsAccountReg
        // "true" and mobile mode sends IsMobileReg "true", always with the within-bank flags. The
        // task is started with the built JSON even if a put failed, since that failure is only
        // printed.
        searchBeneficiaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast;
                if (!Utility.isNetworkConnected(WithInBnbFundTransfer.this)) {
                    toast = Toast.makeText(WithInBnbFundTransfer.this, R.string.no_internet_connection, Toast.LENGTH_SHORT);
                } else {
                    if (transferTypeSpinner.getSelectedItemPosition() != 0) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                            jsonObject.put("DeviceID", Utility.getDeviceId(WithInBnbFundTransfer.this));
                            jsonObject.put("CustomerID", new DatabaseHelper(WithInBnbFundTransfer.this).getCustomerId());
                            jsonObject.put("UserID", new DatabaseHelper(WithInBnbFundTransfer.this).getUserId());
                            if (transferTypeSpinner.getSelectedItemPosition() == 1) {
                                jsonObject.put("IsAccountReg", "true");
                                jsonObject.put("IsMobileReg", "false");
                            } else if (transferTypeSpinner.getSelectedItemPosition() == 2) {
                                jsonObject.put("IsAccountReg", "false");
                                jsonObject.put("IsMobileReg", "true");
                            }
                            jsonObject.put("allbenificiarydetails", "false");
                            jsonObject.put("IsWithinBank", "true");
                            jsonObject.put("IsOtherBank", "false");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        FetchBeneficiaryListForFundTransfer client = new FetchBeneficiaryListForFundTransfer(WithInBnbFundTransfer.this, jsonObject);
                        client.execute();
                        // Ends the request path early; without this return the shared toast.show()
                        // below would be reached with toast never assigned, which the compiler
                        // rejects.
                        return;
                    } else {
                        toast = Toast.makeText(WithInBnbFundTransfer.this, "Please select mode of payment", Toast.LENGTH_SHORT);
                    }
                }
                toast.show();
            }
        });
        // Opens the QR screen with a "Within" origin and a merchant-pay redirect. It uses
        // startActivity, so no result returns to onActivityResult here.
        scanQrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithInBnbFundTransfer.this, NewQrActivity.class);
                intent.putExtra("comingFrom", "Within");
                intent.putExtra("redirectTo", RedirectTo.MERCHANT_PAY);
                startActivity(intent);
            }
        });
        // On Done, a valid form sends the request. Both paths return false, so the action is not
        // consumed and the keyboard's default handling still runs.
        remarkField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (validate()) {
                        getRemitterAddAccountDetails();
                        return false;
                    }
                }
                return false;
            }
        });
        // Opens the system contact picker; the chosen contact comes back under request code 101.
        contactButton.setOnClickListener(view -> {
            Intent contactPickIntent = new Intent(android.content.Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(contactPickIntent,101);
        });
    }

    /**
     * Field initializer, so it runs when the activity object is built.
     * LoginAsync.AmountDigitLength must already hold a parseable number by then, or parseInt
     * throws and the activity cannot be created.
     */
    InputFilter amountFilter = new InputFilter() {
        // Three characters are kept back for the point and two decimals. For example "10" gives 7
        // integer digits, so "1234567.89" fills exactly 10 characters.
        final int maxIntegerDigits = Integer.parseInt(LoginAsync.AmountDigitLength) - 3;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would look after the edit and tests it against the pattern: a
            // first digit 1-9, more digits up to maxIntegerDigits in all, then an optional point
            // with at most two decimals. So "0.5", ".5" and "12.345" cannot be typed. Returning the
            // replaced text keeps the field as it was, so a deletion cannot leave such text
            // either; the field can still be cleared.
            StringBuilder builder = new StringBuilder(dest);
            // Applies the pending edit to a copy. With 7 integer digits allowed, typing an eighth
            // digit into "1234567" yields "12345678", which fails the pattern.
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // Reject any edit that would leave a malformed amount
            if (builder.length() > 0 && !builder.toString().matches("(([1-9]{1})([0-9]{0," + (maxIntegerDigits - 1) + "})?)(\\.[0-9]{0," + maxDecimalDigits + "})?")) {
                return dest.subSequence(dstart, dend);
            }
            // Null tells the framework to accept the typed text unchanged.
            return null;
        }
    };

    /**
     * Validates, then opens the confirmation screen with the form values as extras and closes this
     * one. The transfer type sent is the label of the selected mode, and the source account is the
     * value last stored in fromAccountNumber.
     */
    private void process() {
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                Intent intent = new Intent(this, FundTransferConfirmationForBnb.class);
                intent.putExtra("fromAccountNumber", fromAccountNumber);
                intent.putExtra("toAccountNumber", toAccountNumberField.getText().toString());
                intent.putExtra("amount", amountField.getText().toString());
                intent.putExtra("remark", remarkField.getText().toString());
                intent.putExtra("typeOfTransfer", ((BankNameGS) transferTypeSpinner.getSelectedItem()).getBankName());
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its message and returns false. The
     * order is source account (the "From Account" prompt, case-insensitive), mode, destination,
     * then amount. Amount is checked only once a destination exists, and only for emptiness,
     * because amountFilter already limits its format.
     */
    private boolean validate() {
        if (fromAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (transferTypeSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select payment mode", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (toAccountNumberField.getText().toString().equalsIgnoreCase("")) {
            if (fromAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
                return false;
            }
            toAccountNumberField.requestFocus();
            if (transferTypeSpinner.getSelectedItemPosition() == 1) {
                // The empty-destination message follows the chosen mode: position 1 asks for an
                // account number, any other position for a mobile number.
                toAccountNumberField.setError("Account Number cannot be empty");
            } else {
                toAccountNumberField.setError("Mobile Number cannot be empty");
            }
            return false;
        } else {
            if (amountField.getText().toString().equalsIgnoreCase("")) {
                amountField.requestFocus();
                amountField.setError("Amount cannot be empty");
                return false;

            }
        }
        return true;
    }

    /**
     * Hands the source spinner to SelectBankAccount, which fills it for the within-bank transfer
     * flow; any exception is dropped.
     */
    public void getAccounts() {
        try {
            SelectBankAccount selectBankAccountClient = new SelectBankAccount();
            selectBankAccountClient.init(fromAccountSpinner, RedirectTo.WITHIN_BNB_TRANSFER, this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }


    /**
     * Dispatches on the request code: beneficiary search, camera scan, gallery image, or contact
     * pick (101). Each branch shows a toast when the user cancels.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == BENEFICIARY_SEARCH) {
            if (resultCode == RESULT_OK) {
                // Reads the chosen number from the result extras, defaulting to "" when the key is
                // absent.
                String accountOrMobileNumber = data.getExtras().getString("accountNumber", "");
                String message = "";
                // A message is taken from the login task's static text unless it is null or the
                // literal "null". The fingerprint login text, when usable, overwrites it because
                // it is checked second.
                if (LoginAsync.invalidMessage != null) {
                    try {
                        if (!LoginAsync.invalidMessage.equalsIgnoreCase("null")) {
                            message = LoginAsync.invalidMessage;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (FingerprintLoginAsync.invalidMessage != null) {
                    try {
                        if (!FingerprintLoginAsync.invalidMessage.equalsIgnoreCase("null")) {
                            message = FingerprintLoginAsync.invalidMessage;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Length decides the outcome: a 13-character value shows the message and clears
                // the field, while 9 (account) or 8 (mobile) characters fill the field. Any other
                // length, including "", leaves the field unchanged.
                if (accountOrMobileNumber.length() == 13) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    toAccountNumberField.setText("");
                } else if (accountOrMobileNumber.length() == 9 || accountOrMobileNumber.length() == 8) {
                    toAccountNumberField.setText(accountOrMobileNumber);
                }
            } else {
                Toast.makeText(this, "No Beneficiary selected", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == SCAN_AND_PICK) {
            if (resultCode == RESULT_OK) {
                // The scanned text and the stored source account go to the QR screen, and this
                // screen closes.
                String result = data.getStringExtra("SCAN_RESULT");
                Intent intent = new Intent(this, NewQrActivity.class);
                intent.putExtra("data", result);
                intent.putExtra("accountNumber", fromAccountNumber);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, "Quick pay transaction cancelled", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == SCAN_FROM_GALLERY) {
            if (resultCode == RESULT_OK) {
                // Any failure while resolving the image path or decoding the QR code shows this
                // message. A result with no URI does nothing and keeps this screen open.
                String message = "Unable to read the selected image";
                try {
                    String path;
                    Uri contentURI = data.getData();
                    if (contentURI != null) {
                        path = Utility.getPathFromURI(this, contentURI);
                        Intent intent = new Intent(this, NewQrActivity.class);
                        intent.putExtra("data", Utility.readQRCodeFromGallery(path));
                        intent.putExtra("accountNumber", fromAccountNumber);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "No image selected", Toast.LENGTH_LONG).show();
            }
        }else if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // Handle the selected contact
                if (data != null) {
                    Uri contactUri = data.getData();
                    // Queries the picked contact first to get its id, then fetches that contact's
                    // phone rows by id.
                    Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // Retrieve the contact ID
                        @SuppressLint("Range") String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                        // Query phone numbers for the contact ID
                        Cursor phoneCursor = getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{contactId},
                                null
                        );

                        ArrayList<String> phoneNumbers = new ArrayList<>();
                        if (phoneCursor != null) {
                            while (phoneCursor.moveToNext()) {
                                @SuppressLint("Range") String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                // Drops exact repeats of the raw numbers as stored in the contact.
                                if (!phoneNumbers.contains(phoneNumber)) {
                                    phoneNumbers.add(phoneNumber);
                                }
                            }
                            phoneCursor.close();
                        }

                        // Handle the case where no phone numbers are found
                        if (phoneNumbers.isEmpty()) {
                            Toast.makeText(this, "No phone numbers found for this contact", Toast.LENGTH_SHORT).show();
                        } else {
                            // Remove non-digit characters and keep only the last 8 digits of each number
                            ArrayList<String> sanitizedPhoneNumbers = new ArrayList<>();
                            for (String number : phoneNumbers) {
                                String sanitizedNumber = number.replaceAll("\\D+", "");
                                // Every non-digit character is removed, then the last 8 characters
                                // are kept to match the mobile limit: "+1 234 5678 9012" becomes
                                // "123456789012" and then "56789012". Numbers of 8 characters or
                                // fewer are kept as they are.
                                if (sanitizedNumber.length() > 8) {
                                    sanitizedNumber = sanitizedNumber.substring(sanitizedNumber.length() - 8);
                                }
                                // Deduplicates again after sanitizing, since differently formatted
                                // entries can collapse to the same 8 digits: "+1 234 5678 9012"
                                // and "5678 9012" both become "56789012".
                                if (!sanitizedPhoneNumbers.contains(sanitizedNumber.trim())) {
                                    sanitizedPhoneNumbers.add(sanitizedNumber.trim());
                                }
                            }

                            // If single number, set it directly
                            if (sanitizedPhoneNumbers.size() == 1) {
                                String selectedNumber = sanitizedPhoneNumbers.get(0);
                                toAccountNumberField.setText(selectedNumber);
                            } else {
                                // Show dialog for multiple numbers
                                showContactSelectionDialog(sanitizedPhoneNumbers);
                            }
                        }
                    }
                    // Closing here, outside the moveToFirst check, also releases a cursor that
                    // came back with no rows.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                Toast.makeText(this, "No contact selected", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Lists the numbers in a dialog. The array is built from the same list in the same order, so
     * the tapped index maps straight back to the chosen number.
     */
    private void showContactSelectionDialog(ArrayList<String> phoneNumbers) {
        CharSequence[] phoneArray = phoneNumbers.toArray(new CharSequence[phoneNumbers.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select a Phone Number");
        builder.setItems(phoneArray, (dialog, which) -> {
            String selectedNumber = phoneNumbers.get(which);
            toAccountNumberField.setText(selectedNumber);
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish().
        finish();
    }

    @Override
    protected void onResume() {
        // Repeats the back-button registration from onCreate each time the screen comes back to
        // the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Public entry point for other code to put a chosen value into the destination field; any
     * exception from setText is printed and ignored.
     */
    public void setSelectedData(String data) {
        try {
            toAccountNumberField.setText(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
