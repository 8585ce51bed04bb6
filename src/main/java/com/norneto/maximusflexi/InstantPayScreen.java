/*
 * Collects an instant transfer (remitter account, destination bank, destination account number,
 * amount and remark) and passes the values to InstantPayConfirmation as string extras. Choosing a
 * bank sets the account-length filter and the isOtherBank flag. Once an amount is present, typing
 * the account number to exactly that length starts one background lookup: bips_verification when
 * isOtherBank is true, getRemitterAddAccountDetails otherwise. Both lookups get the
 * beneficiaryName and toAccountNumber views. onActivityResult can preselect a bank by name and
 * fill the account number. Confirm runs validation() and then validate() before leaving the
 * screen.
 */
package com.norneto.maximusflexi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.backgroundservice.BipsVerificationAsync;
import com.norneto.maximusflexi.backgroundservice.FetchBeneficiaryListForFundTransfer;
import com.norneto.maximusflexi.backgroundservice.RemitterAddAccountDetailsAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.OtherBankNameGS;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InstantPayScreen extends AppCompatActivity {
    ImageView goBackIcon, searchIcon;
    Spinner accountSpinner, bankSpinner;
    Button confirmButton;
    EditText toAccountNumber, amount, remark, beneficiaryName;
    /**
     * Raw list of OtherBankNameGS items. It is replaced in onActivityResult by the static
     * getBankNames.bankList, so it holds nothing until a result arrives.
     */
    ArrayList bankNames = new ArrayList();
    /**
     * Both come from the selected bank item and stay 0 until a bank is picked. onTextChanged skips
     * lookups while accountNumberLength is 0.
     */
    int bankCode = 0, accountNumberLength = 0;
    /**
     * clearAccountOnSelect is true by default, so picking a bank empties the account field.
     * onActivityResult sets it to false when it moves the spinner to a new position, so the later
     * selection callback keeps the number it filled. The callback then sets it back to true.
     */
    boolean clearAccountOnSelect = true, isOtherBank = false;
    /**
     * remitterAccountNumber is refreshed from the account spinner's selected text each time
     * getRemitterAddAccountDetails runs.
     */
    String remitterAccountNumber, referenceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_pay_screen);
        goBackIcon = (ImageView) findViewById(R.id.iv_go_back);
        accountSpinner = (Spinner) findViewById(R.id.instant_pay_account_spinner);
        bankSpinner = (Spinner) findViewById(R.id.instant_pay_bank_spinner);
        toAccountNumber = (EditText) findViewById(R.id.instant_pay_to_acc_et);
        amount = (EditText) findViewById(R.id.instant_pay_amount);
        remark = (EditText) findViewById(R.id.instant_pay_remark);
        beneficiaryName = (EditText) findViewById(R.id.instant_pay_beneficiaryNAme);
        searchIcon = (ImageView) findViewById(R.id.instant_pay_to_acc_search);
        confirmButton = (Button) findViewById(R.id.instant_pay_confirm_button);
        // Set before any typing so every edit to the amount passes through amountFilter.
        amount.setFilters(new InputFilter[]{amountFilter});
        GoBackButton.getInstance().setActivityForBackButton(InstantPayScreen.this);
        // Fills the remitter account spinner. getBankNames then starts the asynchronous load of
        // the bank spinner.
        getAccounts();
        getBankNames();
        goBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View view) {
                // Finishing after starting the login screen keeps this form off the back stack.
                Intent intent = new Intent(InstantPayScreen.this, ApplicationLogin.class);
                startActivity(intent);
                finish();
            }
        });
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Skipped once after onActivityResult has set a number for the newly chosen
                    // bank. Otherwise an account number typed for the old bank is discarded.
                    if (clearAccountOnSelect) {
                        toAccountNumber.setText("");
                    }
                    // Every bank adapter item must be an OtherBankNameGS. Any other type throws
                    // ClassCastException, which the catch below only prints.
                    OtherBankNameGS gs = (OtherBankNameGS) parent.getItemAtPosition(position);
                    bankCode = gs.getBankCode();
                    accountNumberLength = gs.getAccountNumberLegnth();
                    // Caps the field at the bank's account length. onTextChanged fires a lookup
                    // only when the text reaches exactly this length.
                    toAccountNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(accountNumberLength)});
                    // Codes 0 and 1020 both leave isOtherBank false, so typing routes to
                    // getRemitterAddAccountDetails. Any other nonzero code sets it true and routes
                    // to bips_verification.
                    if (bankCode != 0) {
                        if (bankCode != 1020) {
                            isOtherBank = true;
                        } else {
                            isOtherBank = false;
                        }
                    } else {
                        isOtherBank = false;
                    }
                    // A name found for the previous bank no longer applies. The field is disabled,
                    // so only the lookups fill it.
                    beneficiaryName.setText("");
                    beneficiaryName.setEnabled(false);
                    beneficiaryName.setHint("Auto Generated");
                    clearAccountOnSelect = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A beneficiary search needs an amount and a chosen remitter account. A selected
                // item whose text is "From Account" counts as no account chosen.
                if (!amount.getText().toString().equalsIgnoreCase("")) {
                    if (!accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                        getBeneficiaryDetails();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Select Remitter Account", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    amount.requestFocus();
                    amount.setError("Amount cannot be empty");
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && stops at the first validator that fails, so the user sees one set of
                // messages: presence toasts from validation(), or field errors from validate().
                if (validation() && validate()) {
                    OtherBankNameGS gs = (OtherBankNameGS) bankSpinner.getSelectedItem();
                    String bankName = gs.getBankName();
                    // Every extra is a String, including BankCode, which is converted from the int
                    // field.
                    startActivity(new Intent(InstantPayScreen.this, InstantPayConfirmation.class)
                            .putExtra("FromAccount", accountSpinner.getSelectedItem().toString())
                            .putExtra("BankName", bankName)
                            .putExtra("Amount", amount.getText().toString())
                            .putExtra("BankCode", String.valueOf(bankCode))
                            .putExtra("ToAccount", toAccountNumber.getText().toString())
                            .putExtra("Remark", remark.getText().toString())
                            .putExtra("beneficiaryname", beneficiaryName.getText().toString()));
                    // Finishing means the confirmation screen does not return here on back.
                    finish();
                }
            }
        });
        toAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Lookups run only with an amount entered, because the amount field is read into
                // both lookup requests.
                if (!amount.getText().toString().equalsIgnoreCase("")) {
                    if (isOtherBank) {
                        // Example: with a length of 10, nothing happens for the first nine digits.
                        // The tenth digit clears the name and starts verification, and the length
                        // filter stops an eleventh.
                        if (accountNumberLength > 0 && accountNumberLength == String.valueOf(charSequence).length()) {
                            beneficiaryName.setText("");
                            bips_verification();
                            // Returning ensures that one edit starts at most one lookup.
                            return;
                        }
                    }
                    if (!isOtherBank) {
                        if (accountNumberLength > 0 && accountNumberLength == String.valueOf(charSequence).length()) {
                            beneficiaryName.setText("");
                            getRemitterAddAccountDetails();
                        }
                    }
                } else {
                    // Without an amount, any edit to the account number after a bank with a
                    // nonzero code is chosen moves focus back to the amount with an error.
                    if (bankCode != 0) {
                        amount.requestFocus();
                        amount.setError("Amount cannot be empty");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds a request with a fresh reference ID, the remitter's name, the selected remitter
     * account and the beneficiary account. It hands the request to RemitterAddAccountDetailsAsync
     * with the form values and the beneficiaryName and toAccountNumber views. Any exception is
     * swallowed, so no lookup is started and no message appears.
     */
    private void getRemitterAddAccountDetails() {

        try {

            JSONObject request = new JSONObject();
            if (Utility.isNetworkConnected(this)) {
                remitterAccountNumber = accountSpinner.getSelectedItem().toString();
                DatabaseHelper helper = new DatabaseHelper(InstantPayScreen.this);
                request.put("ReferenceNumber", Utility.generateReferenceId());
                request.put("REMITTERNAME", Utility.getName(this));
                request.put("AccountNumber", remitterAccountNumber);
                request.put("BenificiaryAccountNumber", toAccountNumber.getText().toString());
                new RemitterAddAccountDetailsAsync(InstantPayScreen.this, request, remitterAccountNumber, toAccountNumber.getText().toString(), amount.getText().toString(), remark.getText().toString(), "instantPayWithin", referenceId, "Sample Savings Co.", "", beneficiaryName, toAccountNumber).execute();

            } else {
                // Without a network connection only a toast is shown and no request is built.
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            //ignore
        }

    }

    /**
     * Bank spinner position 0 counts as no bank chosen. With a bank chosen, checks run in this
     * order: non-empty number, exact length, non-empty amount, numeric value above zero, then
     * beneficiary name present. Example: a 12-digit bank with 11 digits typed stops at "Please
     * enter 12 digit Account Number".
     */
    private boolean validate() {
        if (bankSpinner.getSelectedItemPosition() != 0) {
            if (!toAccountNumber.getText().toString().equalsIgnoreCase("")) {
                int numberLength = ((OtherBankNameGS) bankSpinner.getSelectedItem()).getAccountNumberLegnth();
                if (toAccountNumber.getText().toString().length() != numberLength) {
                    toAccountNumber.requestFocus();
                    toAccountNumber.setError("Please enter " + numberLength + " digit Account Number");
                    return false;
                }
                if (amount.getText().toString().equalsIgnoreCase("")) {
                    amount.requestFocus();
                    amount.setError("Amount cannot be empty");
                    return false;
                }
                // A number made only of zeros parses to 0 and is rejected here, even though its
                // length matches.
                if (Long.valueOf(toAccountNumber.getText().toString()) <= 0) {
                    toAccountNumber.requestFocus();
                    toAccountNumber.setError("Enter valid account number");
                    return false;
                }
            } else {
                toAccountNumber.requestFocus();
                toAccountNumber.setError("Account Number cannot be empty");
                return false;
            }
            // The name is filled only by a lookup, so an empty name means no lookup has succeeded
            // for this number yet.
            if (beneficiaryName.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(InstantPayScreen.this, "Beneficiary name should not be empty", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        } else {
            // With no bank chosen, every path below returns false. The message shown depends on
            // whether a remitter account is chosen and whether a name is present.
            if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                toAccountNumber.setError("Please Select Account");
                return false;
            }
            if (beneficiaryName.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(InstantPayScreen.this, "Beneficiary name should not be empty", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                Toast.makeText(InstantPayScreen.this, "Please Select Bank Name", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * Presence checks only. An exception inside is printed and the method returns false.
     */
    private boolean validation() {
        try {
            // The order of the checks decides which single toast appears when several fields are
            // missing.
            if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                Toast.makeText(InstantPayScreen.this, "Please Select Account", Toast.LENGTH_SHORT).show();
                return false;
            }
            // This check depends on the text the selected bank item returns from toString.
            if (bankSpinner.getSelectedItem().toString().equalsIgnoreCase("")) {
                Toast.makeText(InstantPayScreen.this, "Please Select Bank", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (toAccountNumber.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(InstantPayScreen.this, "Please Enter Account Number", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (amount.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(InstantPayScreen.this, "Please Enter Amount", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    InputFilter amountFilter = new InputFilter() {

        // Example: "1234567.89" is accepted. Typing "8" after "1234567" gives eight integer digits
        // and is rejected, as is "12.345". "0.5" is rejected because the first digit must be 1-9.
        // Intermediate "5." is allowed, and deleting everything is allowed because the check skips
        // empty text.
        final int maxIntegerDigits = 7;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Build the text as it would look after the edit
            StringBuilder newVal = new StringBuilder(dest);
            // The edit is merged into a copy of the current text, so the pattern judges the whole
            // resulting value rather than just the typed characters.
            newVal.replace(dstart, dend, source.subSequence(start, end).toString());

            // Reject the edit unless it is an amount with up to 7 integer and 2 decimal digits
            if (newVal.length() > 0 && !newVal.toString().matches("(([1-9]{1})([0-9]{0," + (maxIntegerDigits - 1) + "})?)(\\.[0-9]{0," + maxDecimalDigits + "})?")) {
                // Returning the span being replaced keeps the existing text, which undoes the
                // edit. Returning null accepts the source as typed.
                return dest.subSequence(dstart, dend);
            }
            // Allow the change
            return null;
        }
    };

    /**
     * Builds an account verification request for the typed beneficiary account. It reads customer
     * ID and mobile from DatabaseHelper, takes the amount from the form, and sends bankCode as
     * both AcquirerBankID and BeneficiaryBankCode. The request goes to BipsVerificationAsync with
     * the name and account views.
     */
    public void bips_verification() {
        if (Utility.isNetworkConnected(this)) {
            DatabaseHelper helper = new DatabaseHelper(this);
            JSONObject request = new JSONObject();
            try {
                request.put("CustomerID", helper.getCustomerId());
                request.put("MobileNumber", helper.getPhoneNumber());
                request.put("TXNAMT", amount.getText().toString());
                request.put("DeviceID", Utility.getDeviceId(this));
                request.put("Remark", "Account Verification");
                request.put("AcquirerBankID", String.valueOf(bankCode));
                request.put("REMITTERNAME", Utility.getName(this));
                request.put("BENIFICIARYACC", toAccountNumber.getText().toString());
                request.put("BeneficiaryBankCode", String.valueOf(bankCode));
                request.put("ReferenceNumber", Utility.generateReferenceId());
                // Uses the first entry of the helper's account list, not the spinner selection. An
                // empty list throws here and the catch below drops the request silently.
                request.put("REMITTERACC", helper.getAccountNumber().get(0));
                request.put("IsAccountFT", "true");
                request.put("IsMobileFT", "false");
                request.put("IsMerchant", "");
                request.put("BankCode", "1020");
                request.put("BENIFICIARYNAME", "");
                request.put("IsAccountVerification", "true");
                request.put("IsQRCodeVerification", "false");
                System.out.println("print request==" + request.optString("ReferenceNumber"));
                new BipsVerificationAsync(InstantPayScreen.this, request, beneficiaryName, toAccountNumber).execute();
            } catch (Exception ex) {
                //ignore
            }
        }
         else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * SelectBankAccount fills the account spinner for the RedirectTo.WITHIN_BNB_TRANSFER flow. A
     * failure is printed and the spinner is left as is.
     */
    public void getAccounts() {
        try {
            new SelectBankAccount().init(accountSpinner, RedirectTo.WITHIN_BNB_TRANSFER, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request carries a new reference ID with IsOtherBank "false". onActivityResult later
     * matches against the static getBankNames.bankList, so it finds nothing until this task has
     * filled that list.
     */
    public void getBankNames() {
        try {
            JSONObject request = new JSONObject();
            request.put("ReferenceNumber", Utility.generateReferenceId());
            request.put("IsOtherBank", "false");
            new getBankNames(InstantPayScreen.this, request, bankSpinner).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the account-registered beneficiaries flagged as other-bank. A JSONException is
     * printed and the task still runs with whatever fields were already added.
     */
    public void getBeneficiaryDetails() {
        if (Utility.isNetworkConnected(this)) {
            JSONObject request = new JSONObject();
            try {
                request.put("ReferenceNumber", Utility.generateReferenceId());
                request.put("DeviceID", Utility.getDeviceId(this));
                request.put("CustomerID", new DatabaseHelper(this).getCustomerId());
                request.put("UserID", new DatabaseHelper(this).getUserId());
                request.put("IsAccountReg", "true");
                request.put("IsMobileReg", "false");
                request.put("allbenificiarydetails", "false");
                request.put("IsWithinBank", "false");
                request.put("IsOtherBank", "true");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new FetchBeneficiaryListForFundTransfer(InstantPayScreen.this, request).execute();
        } else {
            Toast.makeText(InstantPayScreen.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles any requestCode that returns RESULT_OK, reading "bankName" and "accountNumber"
     * extras. The bank name is matched case-insensitively against the loaded bank list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String bankName = data.getExtras().getString("bankName", "");
            bankNames = getBankNames.bankList;
            // The loop does not break, so if several banks share a name, each match is applied and
            // the last one wins.
            for (int i = 0; i < bankNames.size(); i++) {
                OtherBankNameGS gs = (OtherBankNameGS) bankNames.get(i);
                if (gs.getBankName().equalsIgnoreCase(bankName)) {
                    if (gs.getBankCode() == 1020) {
                        isOtherBank = false;
                    } else {
                        isOtherBank = true;
                    }
                    accountNumberLength = gs.getAccountNumberLegnth();
                    // The filter is set before setText, so a returned number longer than the
                    // bank's length is cut to that length.
                    toAccountNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(accountNumberLength)});
                    clearAccountOnSelect = bankSpinner.getSelectedItemPosition() == i;
                    String accNumber = data.getExtras().getString("accountNumber", "");
                    bankSpinner.setSelection(i);
                    bankCode = gs.getBankCode();
                    // Setting the text fires onTextChanged with the new flag and length already
                    // set, so a full-length number with an amount entered starts the matching
                    // lookup at once.
                    toAccountNumber.setText(accNumber);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key also goes to login, adding an empty "comingFrom" extra, which the back icon
        // does not send.
        Intent intent = new Intent(this, ApplicationLogin.class);
        intent.putExtra("comingFrom", "");
        startActivity(intent);
        finish();
    }
}
