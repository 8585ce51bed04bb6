/*
 * Collects an interbank transfer request on one screen and hands it to a confirmation screen.
 * Picking a source account triggers a fetch of the bank list. Picking a bank sets the bank code
 * and the required account-number length, and loads recent transactions. Once an amount is present
 * and the typed account number reaches that length, a verification request is sent. The confirm
 * button or the remark field's Done action then runs process, which re-checks the form and the
 * static isAccountVerify flag before starting FundTransferConfirmationForOtherBank. A result
 * returned to onActivityResult carries a bank name and account number; it selects that bank and
 * fills the number, using shouldClearAccountNumber to stop the bank listener from wiping it.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.OtherBankSpinnerAdapter;
import com.norneto.maximusflexi.backgroundservice.BipsVerificationAsync;
import com.norneto.maximusflexi.backgroundservice.FetchBankNameForTransferAsync;
import com.norneto.maximusflexi.backgroundservice.FetchBeneficiaryListForFundTransfer;
import com.norneto.maximusflexi.backgroundservice.WithInRecentTransactionAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.OtherBankNameGS;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherBankFundTransfer extends AppCompatActivity {

    /**
     * Static, so one value is shared by every instance of this screen and kept after it finishes.
     * process refuses to continue unless it is true. Within this class it is only ever set to
     * false: when the typed number's length differs from the bank's requirement, or when
     * verification cannot run offline.
     */
    public static boolean isAccountVerify = false;

    Spinner fromAccountSpinner, bankNameSpinner;

    EditText toAccountNumber, amount, remark, beneficiaryName;

    Button confirmButton;

    LinearLayout bankNameLayout;

    ImageView searchBeneficiaryIcon;

    /**
     * bankCode starts empty and is replaced with the selected bank's code. It is sent twice in the
     * verification request and compared with "00" in the account watcher. fromAccount is only
     * written in process, just before the transfer screen starts.
     */
    String fromAccount, bankCode = "";

    /**
     * Required account-number length of the selected bank, 0 until a bank is chosen. It drives
     * both the length filter on the account field and the moment verification fires.
     */
    int accountNumberLength = 0;

    /**
     * When false, the next bank selection keeps the account number already in the field instead of
     * clearing it. onActivityResult lowers it before selecting a beneficiary's bank, and the bank
     * listener raises it again after handling that selection.
     */
    boolean shouldClearAccountNumber = true;

    RecyclerView recentTransactionRecycler;

    /**
     * Time of the last accepted confirm, shared by the button and the remark Done action so that
     * either one blocks both for 2000 ms.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_other_bank_fund_transfer);

        GoBackButton.getInstance().setActivityForBackButton(this);

        fromAccountSpinner = (Spinner) findViewById(R.id.other_bank_ft_spinner);
        bankNameLayout = (LinearLayout) findViewById(R.id.other_bank_name_layout);
        recentTransactionRecycler = (RecyclerView) findViewById(R.id.recent_other_transaction_recycler_view);

        // getAccounts fills the source spinner before init attaches the listener that reacts to
        // its selection.
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        // Points the shared back-button helper at this activity again whenever it returns to the
        // foreground, not only on creation.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void init() {
        Utility.setupUI(this, null);
        bankNameSpinner = (Spinner) findViewById(R.id.sp_bank_name);
        toAccountNumber = (EditText) findViewById(R.id.et_to_account_number);
        amount = (EditText) findViewById(R.id.et_amount);
        remark = (EditText) findViewById(R.id.et_remark);
        remark.setFilters(Utility.getFilter());
        beneficiaryName = (EditText) findViewById(R.id.beneficiary_name);

        confirmButton = (Button) findViewById(R.id.btn_confirm);
        searchBeneficiaryIcon = (ImageView) findViewById(R.id.iv_search_beneficiary);

        fromAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder item is skipped. Every other source-account selection reveals
                // the bank section and sends a fresh bank-list request that fills bankNameSpinner.
                if (!fromAccountSpinner.getSelectedItem().equals("Please Select Account")) {
                    JSONObject fetchAllBankName = new JSONObject();
                    try {
                        bankNameLayout.setVisibility(View.VISIBLE);
                        fetchAllBankName.put("ReferenceNumber", Utility.generateReferenceId());
                        fetchAllBankName.put("IsOtherBank", "true");
                        new FetchBankNameForTransferAsync(OtherBankFundTransfer.this,
                                fetchAllBankName, bankNameSpinner)
                                .execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        bankNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!bankNameSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Bank")) {
                    // The account number survives only when onActivityResult has just lowered the
                    // flag for a returning beneficiary. The beneficiary name is always cleared
                    // because it belonged to the previous verification.
                    if (shouldClearAccountNumber) {
                        toAccountNumber.setText("");
                    }
                    beneficiaryName.setText("");
                    OtherBankNameGS otherBankNameGS = (OtherBankNameGS) parent.getItemAtPosition(position);
                    // Example: a bank with length 10 limits the account field to 10 characters,
                    // and the watcher then fires verification on the 10th digit.
                    bankCode = String.valueOf(otherBankNameGS.getBankCode());
                    accountNumberLength = ((OtherBankNameGS) bankNameSpinner.getSelectedItem()).getAccountNumberLegnth();
                    toAccountNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(accountNumberLength) });
                    getRecentTransaction();
                    // Restored here so later manual bank changes clear the account number again.
                    shouldClearAccountNumber = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        amount.setFilters(new InputFilter[] { amountFilter });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                process();
            }
        });
        searchBeneficiaryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Beneficiary search needs an amount first, matching the account watcher, which
                // refuses account input while the amount is empty.
                if (!amount.getText().toString().equalsIgnoreCase("")) {
                    if (Utility.isNetworkConnected(OtherBankFundTransfer.this)) {
                        JSONObject fetchallbeneficiaryjson = new JSONObject();
                        try {
                            fetchallbeneficiaryjson.put("ReferenceNumber", Utility.generateReferenceId());
                            fetchallbeneficiaryjson.put("DeviceID", Utility.getDeviceId(OtherBankFundTransfer.this));
                            fetchallbeneficiaryjson.put("CustomerID", new DatabaseHelper(OtherBankFundTransfer.this).getCustomerId());
                            fetchallbeneficiaryjson.put("UserID", new DatabaseHelper(OtherBankFundTransfer.this).getUserId());
                            fetchallbeneficiaryjson.put("IsAccountReg", "true");
                            fetchallbeneficiaryjson.put("IsMobileReg", "false");
                            fetchallbeneficiaryjson.put("allbenificiarydetails", "false");
                            fetchallbeneficiaryjson.put("IsWithinBank", "false");
                            fetchallbeneficiaryjson.put("IsOtherBank", "true");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The request is sent even if building the JSON threw, in which case it
                        // carries only the fields put before the failure.
                        new FetchBeneficiaryListForFundTransfer(OtherBankFundTransfer.this, fetchallbeneficiaryjson).execute();
                    } else {
                        Toast.makeText(OtherBankFundTransfer.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    amount.requestFocus();
                    amount.setError("Amount cannot be empty");
                }
            }
        });

        remark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Shares the button's 2000 ms click guard. Returning false lets the keyboard also
                // run its default Done handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });

        toAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any exception while reacting to the change is swallowed, so the edit itself
                // still completes.
                try {
                    // The empty-text check also ends the re-entry caused by setText("") below,
                    // since clearing calls this method again with an empty string.
                    if (String.valueOf(s).length() > 0) {
                        if (!amount.getText().toString().equalsIgnoreCase("")) {
                            // Verification runs only on an exact length match. With a required
                            // length of 10, typing the 9th digit marks the account unverified and
                            // the 10th sends the request.
                            if (accountNumberLength == String.valueOf(s).length()) {
                                bips_verification();
                            } else {
                                isAccountVerify = false;
                            }
                        } else {
                            // Without an amount, a typed account number is wiped and focus moves
                            // to the amount, except when bankCode is "00". Before any bank is
                            // chosen bankCode is empty, so the wipe applies then too.
                            if (!bankCode.equalsIgnoreCase("00")) {
                                toAccountNumber.setText("");
                                amount.requestFocus();
                                amount.setError("Amount cannot be empty");
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns true only when a bank other than position 0 is chosen, the account number is
     * non-empty and exactly the bank's length, the beneficiary name is filled, and an amount
     * exists. Each failure puts an error or toast on the first missing item and returns false. It
     * does not look at isAccountVerify; process does that.
     */
    private boolean validate() {
        if (fromAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (bankNameSpinner.getSelectedItemPosition() != 0) {
            if (!toAccountNumber.getText().toString().equalsIgnoreCase("")) {
                int accountNumberLegnth = ((OtherBankNameGS) bankNameSpinner.getSelectedItem()).getAccountNumberLegnth();
                if (toAccountNumber.getText().toString().length() == accountNumberLegnth) {
                    // A filled beneficiary name is taken as evidence that verification produced a
                    // name, since bips_verification hands this field to the async task and clears
                    // it when offline.
                    if (!beneficiaryName.getText().toString().equalsIgnoreCase("")) {
                        if (amount.getText().toString().equalsIgnoreCase("")) {
                            amount.requestFocus();
                            amount.setError("Amount cannot be empty");
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        toAccountNumber.requestFocus();
                        toAccountNumber.setError("Account Number not verify kindly Re-Enter");
                        return false;
                    }
                } else {
                    toAccountNumber.requestFocus();
                    toAccountNumber.setError("Please enter " + accountNumberLegnth + " digit Account Number");
                    return false;
                }
            } else {
                toAccountNumber.requestFocus();
                toAccountNumber.setError("Account Number cannot be empty");
                return false;
            }
        } else {
            // Reached when bank position 0, the placeholder, is still selected.
            if (fromAccountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                toAccountNumber.setError("Please Select Account");
                return false;
            } else {
                Toast.makeText(this, "Please Select Bank Name", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * Builds the account-verification request from the current amount, bank code, typed account
     * and source account. It passes the beneficiary-name and account fields to
     * BipsVerificationAsync so the task can write into them. Offline, it instead clears the name,
     * restores the "Auto Generated" hint and marks the account unverified.
     */
    public void bips_verification() {
        if (Utility.isNetworkConnected(OtherBankFundTransfer.this)) {

            DatabaseHelper databaseHelper = new DatabaseHelper(this);

            try {
                JSONObject bipsverificationJSONObject = new JSONObject();
                bipsverificationJSONObject.put("CustomerID", databaseHelper.getCustomerId());
                bipsverificationJSONObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                bipsverificationJSONObject.put("TXNAMT", amount.getText().toString());
                bipsverificationJSONObject.put("DeviceID", Utility.getDeviceId(this));
                bipsverificationJSONObject.put("Remark", "Account Verification");
                // The same bankCode fills both the acquirer and the beneficiary bank fields, while
                // BankCode below is a fixed value.
                bipsverificationJSONObject.put("AcquirerBankID", bankCode);
                bipsverificationJSONObject.put("REMITTERNAME", Utility.getName(this));
                bipsverificationJSONObject.put("BENIFICIARYACC", toAccountNumber.getText().toString());
                bipsverificationJSONObject.put("BeneficiaryBankCode", bankCode);
                bipsverificationJSONObject.put("ReferenceNumber", Utility.generateReferenceId());
                bipsverificationJSONObject.put("REMITTERACC", fromAccountSpinner.getSelectedItem().toString());
                bipsverificationJSONObject.put("IsAccountFT", "true");
                bipsverificationJSONObject.put("IsMobileFT", "false");
                bipsverificationJSONObject.put("IsMerchant", "");
                bipsverificationJSONObject.put("BankCode", "1020");
                bipsverificationJSONObject.put("BENIFICIARYNAME", "");
                bipsverificationJSONObject.put("IsAccountVerification", "true");
                bipsverificationJSONObject.put("IsQRCodeVerification", "false");
                System.out.println("print request==" + bipsverificationJSONObject.optString("ReferenceNumber"));
                // If anything in building or starting the request throws, the catch drops it
                // without any message.
                new BipsVerificationAsync(this, bipsverificationJSONObject, beneficiaryName, toAccountNumber).execute();
            } catch (Exception e) {

            }
        } else {
            try {
                beneficiaryName.setText("");
                beneficiaryName.setHint("Auto Generated");
                isAccountVerify = false;
                Toast.makeText(OtherBankFundTransfer.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills fromAccountSpinner through SelectBankAccount, tagged with
     * RedirectTo.OTHER_BANK_TRANSFER. Any exception is caught and ignored, leaving the spinner
     * unfilled.
     */
    public void getAccounts() {
        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            selectBankAccount.init(fromAccountSpinner, RedirectTo.OTHER_BANK_TRANSFER, this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    // onActivity result method, which get selected beneficiary
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                // Lowered first so that the bank listener, reacting to the selection made below,
                // keeps the account number this method writes.
                shouldClearAccountNumber = false;
                String name = data.getExtras().getString("bankName", "");
                OtherBankSpinnerAdapter otherBankSpinnerAdapter = (OtherBankSpinnerAdapter) bankNameSpinner.getAdapter();
                int previousPosition = bankNameSpinner.getSelectedItemPosition();
                // Walks the bank adapter for a case-insensitive name match. Each non-matching bank
                // met before the match resets the spinner to position 0 and clears the account
                // field. A name that matches nothing therefore ends at position 0 with an empty
                // field.
                for (int i = 0; i < otherBankSpinnerAdapter.getCount(); i++) {
                    OtherBankNameGS otherBankNameGS = otherBankSpinnerAdapter.getItem(i);
                    if (otherBankNameGS.getBankName().equalsIgnoreCase(name)) {
                        bankNameSpinner.setSelection(i);
                        // Selecting the already-selected position does not make a Spinner call
                        // onItemSelected, so the listener would never restore the flag; it is
                        // restored here instead.
                        if (i == previousPosition) {
                            shouldClearAccountNumber = true;
                        }
                        // Code and length are set directly rather than left to the listener, so
                        // the length filter and the watcher use this bank when the number is
                        // written just after.
                        accountNumberLength = ((OtherBankNameGS) bankNameSpinner.getSelectedItem()).getAccountNumberLegnth();
                        bankCode = String.valueOf(((OtherBankNameGS) bankNameSpinner.getSelectedItem()).getBankCode());
                        toAccountNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(accountNumberLength)});
                        String accountNumber = data.getExtras().getString("accountNumber", "");
                        // Writing the number fires the account watcher, which sends verification
                        // if an amount is present and the length matches.
                        toAccountNumber.setText(accountNumber);
                        break;
                    } else {
                        if (!otherBankNameGS.getBankName().equalsIgnoreCase(name)) {
                            bankNameSpinner.setSelection(0);
                            toAccountNumber.setText("");
                        }
                    }
                }
                // At position 0 the bank listener skips the placeholder and restores nothing, so
                // the flag is raised here.
                if (bankNameSpinner.getSelectedItemPosition() == 0) {
                    shouldClearAccountNumber = true;
                }
            } catch (Exception e) {
                // Any failure, such as missing extras or an unexpected adapter, restores normal
                // clearing.
                shouldClearAccountNumber = true;
            }
        } else {
            // A cancelled or failed result also keeps normal clearing.
            shouldClearAccountNumber = true;
            Toast.makeText(OtherBankFundTransfer.this, "No Beneficiary selected", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Checks the text the field would hold after the edit against a pattern: a first digit of 1 to
     * 9, at most 7 integer digits, and an optional point with up to 2 decimals.
     */
    InputFilter amountFilter = new InputFilter() {
        final int maxIntegerDigits = 7;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // return null to accept the input or the replaced text to reject it

            StringBuilder builder = new StringBuilder(dest);
            // Splices the new input into a copy of the current text. For example, typing 5 at the
            // end of 12.3 gives 12.35, which passes; another digit gives 12.356, which is refused.
            builder.replace(dstart, dend, source.subSequence(start, end).toString());

            // Traced: "1234567", "12.5" and "12." pass. "12345678" fails on the eighth integer
            // digit. "0.5" and ".5" fail because the first character must be 1 to 9. An empty
            // result skips the check and is accepted.
            if (builder.length() > 0 && !builder.toString().matches(
                    "(([1-9]{1})([0-9]{0,"+(maxIntegerDigits-1)+"})?)(\\.[0-9]{0,"+maxDecimalDigits+"})?"

            )) {
                source.length();
                // Returning the replaced text keeps the field as it was, so a deletion whose
                // result would not match is refused too. The field can still be cleared.
                return dest.subSequence(dstart, dend);
            }

            return null;
        }

    };

    @Override
    public void onBackPressed() {
        // Back simply closes this screen without returning a result.
        finish();
    }

    /**
     * Requests recent transfers for the selected source account, using the first account number
     * stored in DatabaseHelper. It hands the recycler and the account field to
     * WithInRecentTransactionAsync with the "otherBank" tag. Any failure while building the
     * request is printed, and nothing is sent.
     */
    private void getRecentTransaction()
    {
        try
        {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            JSONObject recentTransaction = new JSONObject();
            recentTransaction.put("REMITTERACC", fromAccountSpinner.getSelectedItem().toString());
            recentTransaction.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
            recentTransaction.put("MobileNumber", databaseHelper.getPhoneNumber());
            recentTransaction.put("ReferenceNumber", Utility.generateReferenceId());
            recentTransaction.put("CUSTOMERNAME", Utility.getName(this));
            recentTransaction.put("BENIFICIARYNAME", "");
            recentTransaction.put("DeviceID", Utility.getDeviceId(this));
            new WithInRecentTransactionAsync(OtherBankFundTransfer.this, recentTransaction, recentTransactionRecycler, "otherBank", toAccountNumber)
            .execute();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only when online, when validate passes and when isAccountVerify is true does it start the
     * confirmation screen with the form values and the selected bank's name and code. It then
     * finishes this screen, so back does not return to the form. A valid but unverified form
     * instead has its name cleared and an error placed on the account number.
     */
    public void process() {
        if (Utility.isNetworkConnected(OtherBankFundTransfer.this)) {
            if (validate()) {
                if (isAccountVerify) {
                    fromAccount = fromAccountSpinner.getSelectedItem().toString();
                    Intent intent = new Intent(OtherBankFundTransfer.this, FundTransferConfirmationForOtherBank.class);
                    intent.putExtra("fromAccountNumber", fromAccount);
                    intent.putExtra("toAccountNumber", toAccountNumber.getText().toString());
                    intent.putExtra("amount", amount.getText().toString());
                    intent.putExtra("remark", remark.getText().toString());
                    intent.putExtra("beneficiaryname", beneficiaryName.getText().toString());
                    intent.putExtra("bankName", ((OtherBankNameGS) bankNameSpinner.getSelectedItem()).getBankName());
                    intent.putExtra("bankCode", ((OtherBankNameGS)bankNameSpinner.getSelectedItem()).getBankCode());
                    startActivity(intent);
                    finish();
                } else {
                    beneficiaryName.setText("");
                    beneficiaryName.setHint("Auto Generated");
                    toAccountNumber.requestFocus();
                    toAccountNumber.setError("Account Number not verify kindly Re-Enter");
                }
            }
        }else{
            Toast.makeText(OtherBankFundTransfer.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
