/*
 * Runs a payment form where the user picks a source account and a payment category, names a
 * beneficiary account, and then moves on to a confirmation screen. onCreate binds the views, then
 * asks the server for the source accounts and the categories; each answer comes back through an
 * AccountNumberCallback method that fills a spinner. Choosing "Hotels" shows a typed account
 * field, and any other category shows a spinner filled from a server list; the visibility of these
 * two layouts decides everywhere which source the beneficiary number is read from. Each
 * beneficiary is checked by a verification request, and its answer unlocks the amount field only
 * when the beneficiary's currency matches the source account's. Confirm runs validate, asks for a
 * name through GetBeneficiaryName, and onNameVerified packs the form into a PaymentDetailsModel
 * for FundTransferConfirmationForFCY.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.TourSpinnerAdapter;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.fundtransfer.backgroundServices.CustomerFCYAccountAsync;
import com.norneto.maximusflexi.fundtransfer.backgroundServices.GetBeneficiaryName;
import com.norneto.maximusflexi.fundtransfer.backgroundServices.GetFCYToAccountListAsync;
import com.norneto.maximusflexi.fundtransfer.backgroundServices.PaymentCategoryAsync;
import com.norneto.maximusflexi.fundtransfer.backgroundServices.VerifyBenificiaryFCYAccountAsync;
import com.norneto.maximusflexi.fundtransfer.model.FCYAccount;
import com.norneto.maximusflexi.fundtransfer.model.FCYCategory;
import com.norneto.maximusflexi.fundtransfer.model.FCYToAccountList;
import com.norneto.maximusflexi.fundtransfer.model.FCYVerifyAccount;
import com.norneto.maximusflexi.fundtransfer.model.PaymentDetailsModel;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each background task is built with this activity as its callback, so its results land in the
 * on...Received, onNameVerified and onBeneficiaryFCYAccountVerify methods below, never as return
 * values.
 */
public class TourPayment extends AppCompatActivity implements AccountNumberCallback {
    Spinner fromAccountSpinner;
    Spinner paymentCategorySpinner;
    Spinner toAccountSpinner;
    EditText amountEditText;
    EditText remarkEditText;
    EditText toAccountNumberEditText;
    EditText nameEditText;
    LinearLayout toAccountSpinnerLayout;
    LinearLayout toAccountEditTextLayout;
    Button confirmButton;
    String customerAccountNumber;
    DatabaseHelper databaseHelper;
    /**
     * Holds the currency name from the last accepted verification and is read by onNameVerified.
     * It stays null until onBeneficiaryFCYAccountVerify accepts a beneficiary.
     */
    String currency;
    private long mLastClickTime = 0; // To counter user from clicking consequently
    /**
     * Set by the source-account spinner listener. Its CCY is compared against each chosen or typed
     * beneficiary's currency.
     */
    FCYAccount selectedFromAccount;
    FCYToAccountList selectedToAccount;
    /**
     * Both messages are loaded once in init and shown as toasts when a beneficiary is rejected.
     */
    String crossCurrencyMessage;
    String dotMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_payment);
        // init must run first, because it binds the views and creates databaseHelper, and the
        // request builders below read both.
        init();
        // Both requests only start background tasks, so the spinners are still empty when listners
        // attaches its handlers; the adapters arrive later through the callbacks.
        getAccounts();
        getPaymentCategory();
        listners();
    }

    /**
     * Sends only a reference number and the device id. When there is no network nothing is sent
     * and no message is shown; the list arrives in onPaymentCategoryReceived.
     */
    private void getPaymentCategory() {
        try {
            if (Utility.isNetworkConnected(TourPayment.this)) {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("DeviceID", Utility.getDeviceId(TourPayment.this));
                    new PaymentCategoryAsync(this, jsonObject, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    /**
     * Fetches the beneficiary list for a non-Hotels category, narrowed by the category and by the
     * currency and account class of the chosen source account. The answer fills the to-account
     * spinner through onToAccountNumberReceived.
     */
    private void GetFCYToAccountList(String selectedCategory) {
        try {
            if (Utility.isNetworkConnected(TourPayment.this)) {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("DeviceID", Utility.getDeviceId(TourPayment.this));
                    jsonObject.put("Category", selectedCategory);
                    jsonObject.put("CUST_AC_NO ", databaseHelper.getAccountNumber().get(0));
                    // With no source account selected, getSelectedItem returns null and reading
                    // CCY throws a NullPointerException; the outer catch takes it, so no request
                    // is sent.
                    FCYAccount selectedItem = (FCYAccount) fromAccountSpinner.getSelectedItem();
                    jsonObject.put("currency", selectedItem.CCY);
                    jsonObject.put("Account_class", selectedItem.ACCOUNT_CLASS);
                    new GetFCYToAccountListAsync(this, jsonObject, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Builds the beneficiary verification request that both the to-account spinner and the typed
     * account field use. The answer arrives in onBeneficiaryFCYAccountVerify.
     */
    private void callApi() {
        try {
            if (Utility.isNetworkConnected(TourPayment.this)) {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("CustomerID", databaseHelper.getCustomerId());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("DeviceID", Utility.getDeviceId(TourPayment.this));
                    jsonObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    // The beneficiary comes from whichever of the two layouts is showing. If
                    // neither pairing of visibilities holds, BENIFICIARYACC is left out of the
                    // request.
                    if (toAccountSpinnerLayout.getVisibility() == View.VISIBLE && toAccountEditTextLayout.getVisibility() == View.GONE) {
                        FCYToAccountList selectedItem = (FCYToAccountList) toAccountSpinner.getSelectedItem();
                        jsonObject.put("BENIFICIARYACC", selectedItem.Benificiary_Ac_No);
                    } else if (toAccountSpinnerLayout.getVisibility() == View.GONE && toAccountEditTextLayout.getVisibility() == View.VISIBLE) {
                        jsonObject.put("BENIFICIARYACC", toAccountNumberEditText.getText().toString());
                    }
                    jsonObject.put("FCYCategory", paymentCategorySpinner.getSelectedItem().toString());


                    new VerifyBenificiaryFCYAccountAsync(this, jsonObject, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Requests the customer's source accounts, keyed by the customer id and the first account
     * number stored locally. The list arrives in onAccountNumberReceived.
     */
    private void getAccounts() {
        try {
            if (Utility.isNetworkConnected(TourPayment.this)) {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("CustomerID", databaseHelper.getCustomerId());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("DeviceID", Utility.getDeviceId(TourPayment.this));
                    jsonObject.put("CUST_AC_NO ", databaseHelper.getAccountNumber().get(0));

                    new CustomerFCYAccountAsync(this, jsonObject, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * This is the final step before confirmation. It looks up the beneficiary name, and
     * onNameVerified is called with the name it returns.
     */
    private void getRemitterAddAccountDetails() {

        try {
            // The JSON object is built before the network check, but it is only filled and sent
            // when a connection exists.
            JSONObject jsonObject = new JSONObject();
            if (Utility.isNetworkConnected(TourPayment.this)) {
                customerAccountNumber = databaseHelper.getAccountNumber().get(0);

                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("REMITTERNAME", Utility.getName(TourPayment.this));
                jsonObject.put("AccountNumber", fromAccountSpinner.getSelectedItem().toString());
                String benificiaryAC;
                // The else branch covers the spinner case and any other visibility pairing. In
                // that branch the spinner item's toString becomes the beneficiary number.
                if (toAccountSpinnerLayout.getVisibility() == View.GONE && toAccountEditTextLayout.getVisibility() == View.VISIBLE) {
                    benificiaryAC = toAccountNumberEditText.getText().toString();
                } else {
                    benificiaryAC = toAccountSpinner.getSelectedItem().toString();
                }
                jsonObject.put("BenificiaryAccountNumber", benificiaryAC);
                // Unlike the other requests, this one uses plain execute, so on AsyncTask's serial
                // executor it waits behind any other serially run task.
                new GetBeneficiaryName(TourPayment.this, jsonObject, this).execute();
            } else {
                // This is the only request builder that tells the user when there is no
                // connection.
                Toast.makeText(TourPayment.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {

        }
    }

    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    /**
     * Returns 0 for text that does not parse, so validate's "greater than 0" check also rejects
     * it. For example, "12." parses to 12.0 and passes.
     */
    private double parseAmount() {
        try {
            return Double.parseDouble(amountEditText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Besides binding the views, this registers the activity with GoBackButton and creates the
     * DatabaseHelper that every request builder reads account data from.
     */
    private void init() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        fromAccountSpinner = findViewById(R.id.sp_from_account);
        paymentCategorySpinner = findViewById(R.id.sp_payment_category);
        toAccountSpinner = findViewById(R.id.sp_to_Account);
        toAccountNumberEditText = findViewById(R.id.et_to_account_number);
        amountEditText = findViewById(R.id.et_amount);
        remarkEditText = findViewById(R.id.et_remark);
        nameEditText = findViewById(R.id.etName);
        toAccountSpinnerLayout = findViewById(R.id.ll_toAccountSpinner);
        toAccountEditTextLayout = findViewById(R.id.ll_toAccountEdittext);
        confirmButton = findViewById(R.id.btn_confirm);
        databaseHelper = new DatabaseHelper(this);
        crossCurrencyMessage = Utility.getFCYMsgCrossCurrency(this);
        dotMessage = Utility.getFCYDotMsg(this);
    }

    /**
     * With no network this does nothing and shows no message. Otherwise validate must pass before
     * the name lookup starts.
     */
    private void process() {
        if (Utility.isNetworkConnected(TourPayment.this))
            if (validate()) {
                getRemitterAddAccountDetails();
            }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message or field error and
     * stops. The placeholder checks compare each spinner item's toString with the first-row text,
     * such as "From Account".
     */
    private boolean validate() {
        if ("From Account".equalsIgnoreCase(fromAccountSpinner.getSelectedItem().toString())) {
            Toast.makeText(this, "Please Select From Account", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("Select Payment Category".equalsIgnoreCase(paymentCategorySpinner.getSelectedItem().toString())) {
            Toast.makeText(this, "Please Select Payment Category", Toast.LENGTH_SHORT).show();
            return false;

        } else if (toAccountSpinnerLayout.getVisibility() == View.VISIBLE && toAccountEditTextLayout.getVisibility() == View.GONE && "Select To Account".equalsIgnoreCase(toAccountSpinner.getSelectedItem().toString())) {
            Toast.makeText(this, "Please Select To Account", Toast.LENGTH_SHORT).show();
            return false;

        } else if (toAccountSpinnerLayout.getVisibility() == View.GONE && toAccountEditTextLayout.getVisibility() == View.VISIBLE) {
            // A typed account only has to be non-empty here; the 9-character check is done by the
            // field's focus and editor-action listeners.
            if (toAccountNumberEditText.getText().toString().trim().isEmpty()) {
                toAccountNumberEditText.requestFocus();
                toAccountNumberEditText.setError("To Account Number cannot be empty");
                return false;
            } else if (amountEditText.getText().toString().trim().isEmpty()) {
                amountEditText.requestFocus();
                amountEditText.setError("Amount cannot be empty");
                return false;
            } else if (parseAmount() <= 0) {
                amountEditText.requestFocus();
                amountEditText.setError("Amount should be greater than 0");
                return false;
            } else if (remarkEditText.getText().toString().trim().isEmpty()) {
                remarkEditText.requestFocus();
                remarkEditText.setError("Remarks cannot be empty");
                return false;
            }
        } else {
            if (amountEditText.getText().toString().trim().isEmpty()) {
                amountEditText.requestFocus();
                amountEditText.setError("Amount cannot be empty");
                return false;
            } else if (parseAmount() <= 0) {
                amountEditText.requestFocus();
                amountEditText.setError("Amount should be greater than 0");
                return false;
            } else if (remarkEditText.getText().toString().trim().isEmpty()) {
                remarkEditText.requestFocus();
                remarkEditText.setError("Remarks cannot be empty");
                return false;
            }
        }
        return true;
    }


    private void listners() {
        confirmButton.setOnClickListener(v -> {
            // Taps within 2000 ms of the last accepted tap are ignored. For example, a second tap
            // 1500 ms after the first does nothing. mLastClickTime only moves on accepted taps, so
            // the first tap passes once the device has been up for more than two seconds.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            process();
        });
        fromAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the source account clears the category, the beneficiary and the name,
                // and locks the amount, because the beneficiary list and every currency check
                // depend on this account.
                selectedFromAccount = (FCYAccount) parent.getItemAtPosition(position);
                toAccountSpinner.setSelection(0); //Select To Account
                paymentCategorySpinner.setSelection(0);
                toAccountNumberEditText.setText("");
                toAccountNumberEditText.setError(null);
                nameEditText.setText("");
                amountEditText.setEnabled(false);
                amountEditText.setHint("");
                Log.d("fcyAccount", selectedFromAccount.CCY);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        paymentCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder category leaves the form unchanged. "Hotels" switches to typed
                // entry, and any other category switches to the spinner and fetches its list.
                FCYCategory selectedItem = (FCYCategory) parent.getItemAtPosition(position);
                if (!selectedItem.category.equalsIgnoreCase("Select Payment Category")) {
                    if (selectedItem.category.equalsIgnoreCase("Hotels")) {
                        toAccountEditTextLayout.setVisibility(View.VISIBLE);
                        toAccountSpinnerLayout.setVisibility(View.GONE);
                        nameEditText.setText("");
                        amountEditText.setEnabled(false);
                        amountEditText.setHint("");
                    } else {
                        amountEditText.setEnabled(false);
                        amountEditText.setHint("");
                        toAccountNumberEditText.clearFocus();
                        toAccountNumberEditText.setError(null);
                        toAccountEditTextLayout.setVisibility(View.GONE);
                        toAccountSpinnerLayout.setVisibility(View.VISIBLE);
                        // The category text sent to the server is the selected item's toString,
                        // not its category field.
                        loadToAccountsForCategory(TourPayment.this, paymentCategorySpinner.getSelectedItem().toString());
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        toAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every new selection starts from a cleared name and a locked, empty amount. The
                // amount is unlocked again only by a successful verification.
                toAccountNumberEditText.setText("");
                toAccountNumberEditText.setError(null);
                nameEditText.setText("");
                amountEditText.setEnabled(false);
                amountEditText.setHint("");
                amountEditText.setText("");
                selectedToAccount = (FCYToAccountList) toAccountSpinner.getSelectedItem();
                // When the source account's currency is empty, neither the mismatch check nor
                // verification runs. Otherwise the currencies are compared ignoring case: for
                // example, source "USD" and beneficiary "EUR" shows the cross-currency message and
                // resets the spinner to the placeholder, while "usd" against "USD" goes on to
                // verification.
                if (!("Select To Account").equalsIgnoreCase(toAccountSpinner.getSelectedItem().toString()) && !selectedFromAccount.CCY.isEmpty()) {
                    if (!selectedFromAccount.CCY.equalsIgnoreCase(selectedToAccount.CCY)) {
                        Toast.makeText(TourPayment.this, crossCurrencyMessage, Toast.LENGTH_SHORT).show();
                        toAccountSpinner.setSelection(0);
                        return;
                    }
                }
                // Only a same-currency selection that is not the placeholder reaches verification,
                // and its result arrives in onBeneficiaryFCYAccountVerify.
                if (!("Select To Account").equalsIgnoreCase(toAccountSpinner.getSelectedItem().toString()) && !selectedFromAccount.CCY.isEmpty()) {
                    if (selectedFromAccount.CCY.equalsIgnoreCase(selectedToAccount.CCY)) {
                        verifyBeneficiaryAccount(TourPayment.this);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // When the field loses focus, exactly 9 characters starts verification. For example, 8
        // characters sets an error and takes focus back, which keeps the user in the field.
        toAccountNumberEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (toAccountNumberEditText.getText().toString().length() == 9) {
                    nameEditText.setText("");
                    amountEditText.setEnabled(false);
                    amountEditText.setHint("");
                    amountEditText.setText("");
                    callApi();
                    hideKeyboard(toAccountNumberEditText);
                } else {
                    toAccountNumberEditText.setError("Enter Valid Account Number");
                    toAccountNumberEditText.requestFocus();
                }
            }
        });

        // Only the Done action is handled and consumed, and other actions return false so the
        // default handling runs. The keyboard is hidden here on both outcomes. Because the focus
        // listener also verifies, a later focus loss with 9 characters sends the request again.
        toAccountNumberEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (toAccountNumberEditText.getText().toString().length() == 9) {
                    nameEditText.setText("");
                    amountEditText.setEnabled(false);
                    amountEditText.setHint("");
                    amountEditText.setText("");
                    callApi();
                } else {
                    toAccountNumberEditText.setError("Enter Valid Account Number");
                    toAccountNumberEditText.requestFocus();
                }
                hideKeyboard(toAccountNumberEditText);
                handled = true;
            }
            return handled;
        });

        // Only the inserted text is checked, not the whole field. A chunk holding any character
        // other than a letter, digit or space is dropped entirely: for example, pasting "ab-c"
        // inserts nothing. Deletions pass, because their empty source matches the pattern.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (!source.toString().matches("^[a-zA-Z0-9 ]*$"))
                return "";
            else
                return null;
        };
        remarkEditText.setFilters(new InputFilter[]{filter});
        InputFilter amountFilter = new InputFilter() {
            final int maxIntegerDigits = 7;
            final int maxDecimalDigits = 2;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text the field would hold after the edit: dest with its range from
                // dstart to dend replaced by the inserted characters. For example, dest "12" with
                // "3" typed at the end gives "123".
                StringBuilder builder = new StringBuilder(dest);
                builder.replace(dstart, dend, source.subSequence(start, end).toString());
                // The whole field as it would read after this edit must match. That means a first
                // digit of 1 to 9, at most 7 digits before the point and at most 2 after it. So
                // "1234567.89" and "12." pass, while "0.5", "12345678" and "1.234" are refused.
                // Returning the replaced text keeps the field as it was, so a deletion that would
                // leave ".5" is refused too. The field can still be cleared.
                if (builder.length() > 0 && !builder.toString().matches("(([1-9]{1})([0-9]{0,6})?)(\\.[0-9]{0,2})?")) {
                    return dest.subSequence(dstart, dend);
                }
                return null;
            }
        };
        amountEditText.setFilters(new InputFilter[]{amountFilter});
    }

    @Override
    public void onAccountNumberReceived(ArrayList<FCYAccount> list) {
        try {

            // An empty list shows the message, starts a new instance of this screen once and
            // finishes the current one.
            if (list.size() > 0) {
                // The source accounts are shown through TourSpinnerAdapter. That adapter's
                // toString of each item is what validate and the name lookup read as the account
                // text.
                TourSpinnerAdapter fcyAccountArrayAdapter = new TourSpinnerAdapter(this, list);
                fromAccountSpinner.setAdapter(fcyAccountArrayAdapter);
            } else {
                Toast.makeText(this, "Account number is not within DOT list", Toast.LENGTH_SHORT).show();
                if (!getIntent().getBooleanExtra("restartedForEmptyList", false)) {
                    startActivity(new Intent(this, TourPayment.class).putExtra("restartedForEmptyList", true));
                }
                // finish runs on every empty result. If this instance was itself the restart, it
                // closes without starting another.
                finish();
            }

        } catch (Exception ex) {
            // A null list throws at size() and is only printed here, so the source spinner stays
            // empty.
            ex.printStackTrace();
        }
    }

    @Override
    public void onToAccountNumberReceived(ArrayList<FCYToAccountList> list) {
        try {
            // ArrayAdapter shows each item's toString in tv_spinner_text. The placeholder checks
            // in validate and in the spinner listener rely on that same text. Setting a new
            // adapter replaces the list from any earlier category.
            ArrayAdapter<FCYToAccountList> fcyToAccountListArrayAdapter = new ArrayAdapter<FCYToAccountList>(this, R.layout.custom_spinner_layout, R.id.tv_spinner_text, list);
            toAccountSpinner.setAdapter(fcyToAccountListArrayAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPaymentCategoryReceived(ArrayList<FCYCategory> list) {
        try {
            // The category spinner reads items as FCYCategory in its listener, so each list item
            // must be of that type.
            ArrayAdapter<FCYCategory> categoryArrayAdapter = new ArrayAdapter<FCYCategory>(this, R.layout.custom_spinner_layout, R.id.tv_spinner_text, list);
            paymentCategorySpinner.setAdapter(categoryArrayAdapter);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNameVerified(String fromAccountName) {
        String benificiaryAC;
        String name;
        String fromAccountNumber = fromAccountSpinner.getSelectedItem().toString();
        String paymentCategory = paymentCategorySpinner.getSelectedItem().toString();
        FCYToAccountList selectedToAccount = (FCYToAccountList) toAccountSpinner.getSelectedItem();
        // This is the currency recorded by the last accepted verification.
        String currency = this.currency;
        if (toAccountSpinnerLayout.getVisibility() == View.VISIBLE && toAccountEditTextLayout.getVisibility() == View.GONE) {
            FCYToAccountList selectedItem = (FCYToAccountList) toAccountSpinner.getSelectedItem();
            name = selectedItem.Name;
            benificiaryAC = selectedItem.Benificiary_Ac_No;
        } else if (toAccountSpinnerLayout.getVisibility() == View.GONE && toAccountEditTextLayout.getVisibility() == View.VISIBLE) {
            name = nameEditText.getText().toString();
            benificiaryAC = toAccountNumberEditText.getText().toString();
        } else {
            benificiaryAC = "";
            name = "";
        }
        String amount = amountEditText.getText().toString();
        String text = "";
        String remarks = remarkEditText.getText().toString();

        PaymentDetailsModel detailsModel = new PaymentDetailsModel(fromAccountNumber, paymentCategory, currency, name, benificiaryAC, amount, text, remarks, fromAccountName);
        Intent intent = new Intent(TourPayment.this, FundTransferConfirmationForFCY.class);
        // The model travels as an extra under the key "paymentDetailsModel", so its type must fit
        // one of Intent's putExtra overloads, such as Parcelable or Serializable.
        intent.putExtra("paymentDetailsModel", detailsModel);
        startActivity(intent);
    }

    @Override
    public void onBeneficiaryFCYAccountVerify(FCYVerifyAccount verifyAccount) {
        if (verifyAccount != null) {
            String msg;
            if (("Hotels").equalsIgnoreCase(paymentCategorySpinner.getSelectedItem().toString())) {
                if (verifyAccount.AccountClass == null) return;
                // For example, the class "cufcho" with a matching CCY is accepted, a matching
                // class with another CCY gets the cross-currency message, and any other class gets
                // the DOT message.
                if (verifyAccount.AccountClass.equalsIgnoreCase("CUFCHO") || verifyAccount.AccountClass.equalsIgnoreCase("CUHOIN")) {
                    if (verifyAccount.CCY.equalsIgnoreCase(selectedFromAccount.CCY)) {
                        amountEditText.setHint(verifyAccount.Currency);
                        currency = verifyAccount.Currency;
                        amountEditText.requestFocus();
                        nameEditText.setText(verifyAccount.AC_DESC);
                        amountEditText.setEnabled(true);
                        return;
                    } else {
                        toAccountNumberEditText.setText("");
                        toAccountNumberEditText.setError(null);
                        nameEditText.setText("");
                        amountEditText.setEnabled(false);
                        amountEditText.setHint("");
                        msg = crossCurrencyMessage;
                    }
                } else {
                    toAccountNumberEditText.setText("");
                    toAccountNumberEditText.setError(null);
                    nameEditText.setText("");
                    amountEditText.setEnabled(false);
                    amountEditText.setHint("");
                    msg = dotMessage;
                }
            } else {
                if (verifyAccount.CCY.equalsIgnoreCase(selectedFromAccount.CCY)) {
                    amountEditText.setHint(verifyAccount.Currency);
                    currency = verifyAccount.Currency;
                    amountEditText.requestFocus();
                    nameEditText.setText(verifyAccount.AC_DESC);
                    amountEditText.setEnabled(true);
                    return;
                } else {
                    toAccountNumberEditText.setText("");
                    toAccountNumberEditText.setError(null);
                    nameEditText.setText("");
                    amountEditText.setEnabled(false);
                    amountEditText.setHint("");
                    msg = crossCurrencyMessage;
                }
            }
            // Only the rejection paths reach this toast, because each acceptance path returns
            // first. By this point the typed account, the name and the amount have already been
            // cleared and locked.
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static entry point used by the category listener to start the beneficiary-list request for
     * the chosen category.
     */
    static void loadToAccountsForCategory(TourPayment tourPayment, String selectedCategory) {
        tourPayment.GetFCYToAccountList(selectedCategory);
    }

    /**
     * Static entry point used by the to-account spinner listener to start verification of the
     * chosen beneficiary.
     */
    static void verifyBeneficiaryAccount(TourPayment tourPayment) {
        tourPayment.callApi();
    }


}
