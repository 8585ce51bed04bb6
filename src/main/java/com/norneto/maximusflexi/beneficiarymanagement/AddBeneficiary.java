/*
 * Lets the user register a payee either by an account number at a bank picked from a list fetched
 * from the server, or by an 8-digit mobile number that can be typed or taken from a contact. The
 * payment-mode spinner decides which fields are shown and how long the input may be. Picking a
 * bank sets bankCode and accountLength, and once an account number reaches that length the text
 * watcher sends a verification request. process checks the network, the mode and validate, then
 * builds a JSON request and passes it as the intent extra "param" to one of two confirmation
 * screens before closing this one. The fields bankCode, accountLength and accountMode hold state
 * that the listeners share.
 */
package com.norneto.maximusflexi.beneficiarymanagement;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.BipsVerificationAsync;
import com.norneto.maximusflexi.backgroundservice.FetchBankNameAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBeneficiary extends AppCompatActivity {

    EditText nickNameInput, accountOrMobileInput;
    TextView accountOrMobileLabel;
    Spinner paymentModeSpinner, bankNameSpinner;
    Button confirmButton;
    ImageView contactPickerIcon;
    LinearLayout bankListLayout;
    /**
     * Index 0 is a placeholder. The listeners, process and validate compare positions 1 (Account)
     * and 2 (Mobile) as literals, so this order must not change.
     */
    String[] paymentModes = {"Select Payment Mode", "Account", "Mobile"};
    /**
     * bankCode comes from the selected bank and is 0 when no bank is chosen or in mobile mode.
     * accountLength is the selected bank's account length, and the text watcher compares against
     * it.
     */
    int bankCode = 0, accountLength = 0;
    /**
     * True only while Account mode is selected. The text watcher checks it before starting
     * verification.
     */
    boolean accountMode = false;
    /**
     * elapsedRealtime of the last confirm click that was accepted, used to ignore clicks that come
     * within 2 seconds of it.
     */
    private long mLastClickTime = 0;

    /**
     * Wires every listener. init calls it once, after all views are bound.
     */
    private void eventHandling() {

        // Reconfigures the form for the chosen mode: 0 resets it, 1 sets up account entry, 2 sets
        // up mobile entry.
        paymentModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long id) {

                // The placeholder hides the bank list and the contact picker but leaves the
                // current text and length filter as they are.
                if (itemPosition == 0) {

                    accountMode = false;
                    bankListLayout.setVisibility(View.GONE);
                    bankNameSpinner.setVisibility(View.INVISIBLE);
                    accountOrMobileLabel.setText("Account/Mobile No.");
                    contactPickerIcon.setVisibility(View.GONE);

                }

                // Every selection builds a new reference id. Only the account branch uses it, as
                // the body of the bank list request.
                JSONObject param = new JSONObject();
                try {

                    param.put("ReferenceNumber", Utility.generateReferenceId());
                    if (itemPosition == 1) {

                        accountMode = true;
                        accountOrMobileInput.setText("");
                        nickNameInput.setText("");
                        // Limits the account number to 9 characters until a bank is chosen. The
                        // bank listener then replaces this filter.
                        accountOrMobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                        accountOrMobileLabel.setText(getResources().getString(R.string.account_number));
                        bankListLayout.setVisibility(View.VISIBLE);
                        bankNameSpinner.setVisibility(View.VISIBLE);
                        contactPickerIcon.setVisibility(View.GONE);

                        if (Utility.isNetworkConnected(AddBeneficiary.this)) {
                            // The task fills bankNameSpinner, and selecting an item there runs the
                            // bank listener below.
                            new FetchBankNameAsync(AddBeneficiary.this, param, bankNameSpinner).execute();
                        } else {
                            // Offline, the mode goes back to the placeholder. That selection
                            // change passes through this listener, so the position-0 branch hides
                            // the bank list again.
                            paymentModeSpinner.setSelection(0);
                            Toast.makeText(AddBeneficiary.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                        }

                    } else if (itemPosition == 2) {

                        accountMode = false;
                        accountOrMobileInput.setText("");
                        nickNameInput.setText("");
                        // Limits input to 8 characters, the exact length validate requires for a
                        // mobile number.
                        accountOrMobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                        accountOrMobileLabel.setText(getResources().getString(R.string.mobile_number));
                        bankListLayout.setVisibility(View.GONE);
                        bankNameSpinner.setVisibility(View.INVISIBLE);
                        contactPickerIcon.setVisibility(View.VISIBLE);
                        // Clears any bank code left from account mode. process sets 1020 itself
                        // when submitting in mobile mode.
                        bankCode = 0;
                    }

                } catch (JSONException e) {
                    // A JSON error is only logged. Any view changes already made in the try block
                    // stay in place.
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Sets bankCode, the input length filter and the nickname behaviour from the chosen bank.
        bankNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long id) {

                // Clearing the text first means the watcher sees empty input, so the change cannot
                // trigger verification.
                accountOrMobileInput.setText("");
                // The items are BankNameGS objects taken from the adapter that the fetch task
                // installed.
                BankNameGS bankNameGS = (BankNameGS) parent.getItemAtPosition(itemPosition);
                bankCode = bankNameGS.getBankCode();

                // Bank code 1020 lets the user type the nickname and keeps the 9-character limit.
                if (bankCode == 1020) {

                    nickNameInput.setEnabled(true);
                    nickNameInput.setHint("");
                    nickNameInput.setText("");
                    if (accountOrMobileInput.getText().length() > 13) {
                        accountOrMobileInput.setText("");
                    }

                    accountOrMobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

                } else {

                    // With code 0, the filter stays but accountLength is cleared, so the text
                    // watcher does not start verification.
                    if (bankCode != 0) {

                        BankNameGS selectedBank = (BankNameGS) parent.getItemAtPosition(itemPosition);
                        // The account length arrives as a string. For example, "13" sets a
                        // 13-character filter, and verification then starts when the 13th digit is
                        // typed. A value that is not numeric would throw NumberFormatException.
                        accountLength = Integer.parseInt(selectedBank.getBank_acc_length());
                        nickNameInput.setText("");
                        // The nickname field is cleared, disabled and labelled "Auto Generated".
                        // The verification task receives this field.
                        nickNameInput.setEnabled(false);
                        nickNameInput.setHint("Auto Generated");
                        accountOrMobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(accountLength)});
                    } else {
                        accountLength = 0;
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Submits the form through process, guarded against repeated taps.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Preventing multiple clicks, using threshold of 2 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // The timestamp changes only when a click is accepted. For example, if a click is
                // accepted at 10000 ms, a tap at 11500 is ignored and a tap at 12000 is accepted.
                mLastClickTime = SystemClock.elapsedRealtime();

                process();
            }
        });

        contactPickerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // Request code 101 is the one matched in onActivityResult.
                startActivityForResult(i, 101);

            }
        });

        accountOrMobileInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The Done key also submits the form. Returning false leaves the keyboard's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    process();
                }

                return false;
            }
        });

        accountOrMobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs only in account mode with non-empty text. The empty check also stops the
                // watcher from acting on the setText("") calls in the listeners.
                if (accountMode && !accountOrMobileInput.getText().toString().equalsIgnoreCase("")) {

                    // The filter caps input at accountLength, so this fires as the last digit is
                    // typed. It fires again on any edit that keeps the text at full length, such
                    // as replacing one digit.
                    if (accountLength == String.valueOf(s).length()) {

                        bips_verification();   // Verification API Calling..

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Binds the views, gives the mode spinner its adapter and wires the events. onCreate calls it
     * once, after setContentView.
     */
    private void init() {

        nickNameInput = findViewById(R.id.et_nick_name);
        accountOrMobileInput = findViewById(R.id.et_account_or_mobile);
        accountOrMobileLabel = findViewById(R.id.til_account_or_mobile);
        paymentModeSpinner = findViewById(R.id.sp_list_beneficiary_by);
        bankNameSpinner = findViewById(R.id.sp_bank_name_list);
        confirmButton = findViewById(R.id.btn_confirm);
        contactPickerIcon = findViewById(R.id.iv_contact_open);
        bankListLayout = findViewById(R.id.ll_bank_list);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.custom_spinner_layout, R.id.tv_spinner_text, paymentModes);
        paymentModeSpinner.setAdapter(adapter);

        // Must come after the findViewById calls, because the listeners are attached to those
        // views.
        eventHandling();
    }

    /**
     * Runs the checks in order (network, then mode, then validate) and shows a toast at the first
     * one that fails.
     */
    private void process() {
        if (Utility.isNetworkConnected(this)) {
            String error_message;
            // Position 0 is the placeholder, meaning no mode has been chosen.
            if (paymentModeSpinner.getSelectedItemPosition() != 0) {

                if (validate()) {

                    JSONObject param = new JSONObject();
                    // There are three routes. Mobile mode, or a bank with code 1020, goes to
                    // ConfirmBeneficiaryDisplayForBnb. Any other bank at a position other than 0
                    // goes to the other-bank screen. Anything else asks the user to select a bank.
                    if (paymentModeSpinner.getSelectedItemPosition() == 2 || (bankNameSpinner.getSelectedItem() != null && ((BankNameGS) bankNameSpinner.getItemAtPosition(bankNameSpinner.getSelectedItemPosition())).getBankCode() == 1020)) {

                        try {
                            // Replaces bankCode with 1020 on this route, including mobile mode,
                            // where it was 0.
                            bankCode = 1020;
                            DatabaseHelper databaseHelper = new DatabaseHelper(this);

                            if (paymentModeSpinner.getSelectedItemPosition() == 1) {

                                param.put("BenificiaryAccountNumber", accountOrMobileInput.getText().toString());
                                param.put("addingThrough", "ACC");

                            } else if (paymentModeSpinner.getSelectedItemPosition() == 2) {

                                param.put("BenificiaryMobileNumber", accountOrMobileInput.getText().toString());
                                param.put("addingThrough", "MOB");

                            }
                            param.put("BenificiaryBankCode", bankCode);
                            param.put("BenificiaryNickName", nickNameInput.getText().toString());
                            param.put("DeviceID", Utility.getDeviceId(this));
                            param.put("CustomerID", databaseHelper.getCustomerId());
                            param.put("UserID", databaseHelper.getUserId());
                            // The flags are sent as the strings "true" or "false", not as JSON
                            // booleans.
                            param.put("IsAccountReg", "" + (paymentModeSpinner.getSelectedItemPosition() == 1));
                            param.put("IsMobileReg", "" + (paymentModeSpinner.getSelectedItemPosition() == 2));

                        } catch (JSONException e) {
                            // A JSON error is only logged. The intent still carries whatever
                            // fields were added before it.
                            e.printStackTrace();
                        }

                        Intent intent = new Intent(this, ConfirmBeneficiaryDisplayForBnb.class);
                        intent.putExtra("param", param.toString());

                        // A fixed name is used in mobile mode, where no bank is chosen. Account
                        // mode uses the spinner item's toString.
                        String bankName = "Example Lender";
                        if (paymentModeSpinner.getSelectedItemPosition() == 1) {
                            bankName = bankNameSpinner.getSelectedItem().toString();
                        }

                        intent.putExtra("bankName", bankName);
                        startActivity(intent);
                        // Closes this form so that Back from the confirmation screen does not
                        // return to it.
                        finish();

                    } else if (bankNameSpinner.getSelectedItem() != null && bankNameSpinner.getSelectedItemPosition() != 0) {

                        try {

                            DatabaseHelper databaseHelper = new DatabaseHelper(this);

                            param.put("BenificiaryAccountNumber", accountOrMobileInput.getText().toString());
                            param.put("BenificiaryBankCode", bankCode);
                            // The account number is also put into the mobile number field on this
                            // route.
                            param.put("BenificiaryMobileNumber", accountOrMobileInput.getText().toString());
                            param.put("BenificiaryNickName", nickNameInput.getText().toString());
                            param.put("DeviceID", Utility.getDeviceId(this));
                            param.put("CustomerID", databaseHelper.getCustomerId());
                            param.put("UserID", databaseHelper.getUserId());
                            param.put("IsAccountReg", "true");
                            param.put("IsMobileReg", "false");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Intent intent = new Intent(this, ConfirmationBeneficiaryDisplayForOtherBank.class);
                        intent.putExtra("param", param.toString());
                        // The bank name, nickname and account number travel as separate extras so
                        // the other-bank screen can display them.
                        intent.putExtra("bankName", ((BankNameGS) bankNameSpinner.getItemAtPosition(bankNameSpinner.getSelectedItemPosition())).getBankName());
                        intent.putExtra("nickName", nickNameInput.getText().toString());
                        intent.putExtra("accountNumber", accountOrMobileInput.getText().toString());
                        startActivity(intent);
                        finish();

                    } else {
                        error_message = "Please select bank name";
                        Toast.makeText(this, error_message, Toast.LENGTH_SHORT).show();
                    }

                }

            } else {

                error_message = "Please select mode of payment";
                Toast.makeText(this, error_message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when both fields are filled and the entry is not the user's own. In mobile
     * mode it must be exactly 8 digits and differ from the stored phone number. In account mode it
     * must differ from the first stored account number. Every other case shows an error and
     * returns false.
     */
    private boolean validate() {

        if (!accountOrMobileInput.getText().toString().equalsIgnoreCase("")) {

            if (!nickNameInput.getText().toString().equalsIgnoreCase("")) {

                if (paymentModeSpinner.getSelectedItemPosition() == 2) {

                    if (accountOrMobileInput.getText().length() == 8) {

                        DatabaseHelper databaseHelper = new DatabaseHelper(AddBeneficiary.this);

                        if (!accountOrMobileInput.getText().toString().equalsIgnoreCase(databaseHelper.getPhoneNumber())) {
                            return true;

                        } else {

                            Toast.makeText(this, "Registered Account number/Mobile number cannot be added as beneficiary", Toast.LENGTH_SHORT).show();
                            return false;
                        }

                    } else {

                        accountOrMobileInput.requestFocus();
                        accountOrMobileInput.setError("Mobile number must contain 8 digits");
                        return false;
                    }
                } else if (paymentModeSpinner.getSelectedItemPosition() == 1) {
                    DatabaseHelper databaseHelper = new DatabaseHelper(AddBeneficiary.this);
                    // Compares the entry only with the first element of the stored account list.
                    if (!accountOrMobileInput.getText().toString().equalsIgnoreCase(databaseHelper.getAccountNumber().get(0))) {
                        return true;

                    } else {

                        // Falls through to the final return false after the toast.
                        Toast.makeText(this, "Registered Account number/Mobile number cannot be added as beneficiary", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Placeholder mode. process already filters it out before calling validate.
                    return false;
                }

            } else {

                nickNameInput.requestFocus();
                nickNameInput.setError("Nick name cannot be empty");
                return false;
            }

        } else {

            // An empty input gets a message that matches the current mode.
            if (paymentModeSpinner.getSelectedItemPosition() == 1) {
                accountOrMobileInput.requestFocus();
                accountOrMobileInput.setError("Account number cannot be empty");
                return false;

            } else {

                accountOrMobileInput.requestFocus();
                accountOrMobileInput.setError("Mobile number cannot be empty");
                return false;
            }
        }
        return false;
    }

    /**
     * Builds a zero-amount account verification request for the typed account at bankCode and
     * starts BipsVerificationAsync. The text watcher calls it once the account number reaches the
     * bank's length.
     */
    public void bips_verification() {

        if (Utility.isNetworkConnected(this)) {

            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            JSONObject param = new JSONObject();

            try {

                param.put("CustomerID", databaseHelper.getCustomerId());
                param.put("MobileNumber", databaseHelper.getPhoneNumber());
                // The amount is "0" and IsAccountVerification is "true", marking the request as a
                // check rather than a transfer.
                param.put("TXNAMT", "0");
                param.put("DeviceID", Utility.getDeviceId(this));
                param.put("Remark", "Account Verification");
                // bankCode is sent both as the acquirer and as the beneficiary bank code, while
                // BankCode stays fixed at "1020".
                param.put("AcquirerBankID", bankCode);
                param.put("REMITTERNAME", Utility.getName(this));
                param.put("BENIFICIARYACC", accountOrMobileInput.getText().toString());
                param.put("BeneficiaryBankCode", bankCode);
                param.put("ReferenceNumber", Utility.generateReferenceId());
                param.put("REMITTERACC", databaseHelper.getAccountNumber().get(0));
                param.put("IsAccountFT", "true");
                param.put("IsMobileFT", "false");
                param.put("IsMerchant", "");
                param.put("BankCode", "1020");
                param.put("BENIFICIARYNAME", "");
                param.put("IsAccountVerification", "true");
                param.put("IsQRCodeVerification", "false");

                System.out.println("print request==" + param);

                // The task receives both input fields along with the request.
                new BipsVerificationAsync(this, param, nickNameInput, accountOrMobileInput).execute();


            } catch (Exception e) {

            }
        } else {

            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the result of the contact picker started with request code 101.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Uri contactUri = data.getData();
                        // The contact row is read only for its _ID, which is then used to look up
                        // that contact's phone rows.
                        Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                            // The contact id is passed as a selection argument, not concatenated
                            // into the query.
                            Cursor phoneCursor = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                            ArrayList<String> phoneNumbers = new ArrayList<>();
                            if (phoneCursor != null) {
                                while (phoneCursor.moveToNext()) {
                                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    // Skips exact duplicates. Numbers with different formatting
                                    // are merged after cleaning below.
                                    if (!phoneNumbers.contains(phoneNumber)) {
                                        phoneNumbers.add(phoneNumber);
                                    }
                                }
                                // The phone cursor is closed here. The contact cursor is closed
                                // after the if block.
                                phoneCursor.close();
                            }
                            if (!phoneNumbers.isEmpty()) {
                                // Normalize phone numbers: strip non-digit characters and keep at most the last 8 digits
                                ArrayList<String> cleanedPhoneNumbers = new ArrayList<>();
                                for (String number : phoneNumbers) {
                                    // Remove non-digit characters
                                    String cleanedNumber = number.replaceAll("\\D", "");
                                    // Example: "+1 5550 1234 5678" becomes "1555012345678", and
                                    // keeping the last 8 gives "12345678".
                                    if (cleanedNumber.length() > 8) {
                                        cleanedNumber = cleanedNumber.substring(cleanedNumber.length() - 8);
                                    }
                                    // Deduplicates after cleaning. For example, "5550 1234" and
                                    // "55501234" both become "55501234" and are kept once.
                                    if (!cleanedPhoneNumbers.contains(cleanedNumber.trim())) {
                                        cleanedPhoneNumbers.add(cleanedNumber.trim());
                                    }
                                }

                                // A single number is filled in directly, several are offered in a selection dialog
                                if (cleanedPhoneNumbers.size() == 1) {
                                    // A number shorter than 8 digits is filled in unchanged, and
                                    // validate rejects it on submit. Mobile mode leaves
                                    // accountMode false, so this setText starts no verification.
                                    String number = cleanedPhoneNumbers.get(0);
                                    accountOrMobileInput.setText(number);
                                } else {
                                    // Utility receives the cleaned numbers and the input field to
                                    // present the choices.
                                    Utility.showContactSelectionDialog(this, cleanedPhoneNumbers, accountOrMobileInput);
                                }

                            } else {
                                Toast.makeText(this, "No phone numbers found for this contact", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // The contact cursor is closed even when moveToFirst failed.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    // A cancelled pick, or any other non-OK result, only shows a toast.
                    Toast.makeText(this, "No contact selected", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any other request code also shows the "No contact selected" toast.
                Toast.makeText(this, "No contact selected", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        Utility.setupUI(AddBeneficiary.this, null);
        // Registers this activity with the GoBackButton singleton. onResume repeats the call so it
        // points at this screen again after returning to it.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }


}
