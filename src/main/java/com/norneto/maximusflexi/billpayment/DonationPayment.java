/*
 * Collects a donation: a source account, a recipient, an amount and a remark, then passes them to
 * DonationPaymentConfirmation as JSON. onCreate fills the account spinner through
 * SelectBankAccount and then calls init. init shows a "Select Recipient" placeholder, limits the
 * amount format, and calls eventHandler, which starts the getDonorID background fetch of
 * recipients and wires the confirm button and the keyboard Done action. Both paths share one
 * 2-second guard and go through submit into process. process checks connectivity, runs validate,
 * builds the request and moves to the confirmation screen.
 */
package com.norneto.maximusflexi.billpayment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.AddAccountAdapter;
import com.norneto.maximusflexi.adapter.SpinnerAdapter;
import com.norneto.maximusflexi.billpayment.confirmation.DonationPaymentConfirmation;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DonationPayment extends AppCompatActivity {

    Spinner accountSpinner, donorSpinner;
    EditText remarkField, amountField;
    Button confirmButton;
    String accountType = "NA", accountNumber = "NA";

    /**
     * Shared by the button and the Done action, so a tap followed within 2 seconds by Done submits
     * only once.
     */
    private long mLastClickTime = 0;

    /**
     * Fetches the recipient list with GET_LISTOFDONOR behind a non-cancelable progress dialog and
     * replaces the placeholder adapter of donorSpinner on success.
     */
    private class getDonorID extends AsyncTask<String, String, String> {
        private ProgressDialog pDialog;
        private Activity activity;
        private JSONObject jsonObject;
        private String data;
        private List<BankNameGS> accountList = new ArrayList<>();

        getDonorID(Activity activity, JSONObject jsonObject) {
            this.activity = activity;
            this.jsonObject = jsonObject;

        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(activity);
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // An empty response skips parsing and leaves accountList empty.
            data = MakeServiceRequest.postRequest("GET_LISTOFDONOR", jsonObject);
            if (!data.equalsIgnoreCase("")) {
                try {
                    JSONArray array = new JSONObject(data).getJSONArray("ListOfCustomerID");
                    // The placeholder is added first so that it sits at position 0, which validate
                    // treats as "no recipient chosen".
                    BankNameGS gs = new BankNameGS("Select Recipient", -1);
                    accountList.add(gs);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // Each donor's DONORNAME goes in the name field; process later sends that
                        // name as DONORID.
                        BankNameGS bankNameGS = new BankNameGS(object.getString("DONORNAME"), -1);
                        accountList.add(bankNameGS);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            try {
                // An empty response makes this JSONObject constructor throw, so the screen closes
                // through the catch below.
                JSONObject resp = new JSONObject(data);
                // Only ResponseCode "00" shows the list; any other code shows the server's
                // ResponseDesc and closes the screen.
                if (resp.getString("ResponseCode").equalsIgnoreCase("00")) {
                    SpinnerAdapter adapter = new SpinnerAdapter(activity, accountList);
                    donorSpinner.setAdapter(adapter);
                } else {
                    Toast.makeText(activity, resp.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                activity.finish();
            }
        }
    }
    private void eventHandler() {

        // The recipient fetch starts before the listeners are wired; if building the request
        // throws, the fetch is skipped and only the placeholder stays in the spinner.
        try {
            JSONObject object = new JSONObject();
            object.put("DeviceID", Utility.getDeviceId(this));
            object.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            object.put("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));
            object.put("ReferenceNumber", Utility.generateReferenceId());
            object.put("USERID", new DatabaseHelper(this).getUserId());
            object.put("CUSTOMERID", new DatabaseHelper(this).getCustomerId());

            new getDonorID(this, object).execute();
        } catch (Exception e) {

        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Goes through the static submit, the same entry point the Done action uses.
                submit(DonationPayment.this);

            }
        });
        amountField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // The keyboard Done action shares the 2-second click guard with the button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    submit(DonationPayment.this);
                }

                // Returning false in every case leaves the keyboard's own Done handling in place.
                return false;
            }
        });
    }

    private void init() {

        donorSpinner = findViewById(R.id.sp_donor_id);
        remarkField = findViewById(R.id.et_remark);
        // The remark field gets the shared input filter from Utility.
        remarkField.setFilters(Utility.getFilter());
        amountField = findViewById(R.id.et_amount);
        confirmButton = findViewById(R.id.btn_confirm);
        // The amount field uses amountFilter, replacing any other filters set on it.
        amountField.setFilters(new InputFilter[]{amountFilter});
        // init list
        preLoadDummyData();
        // Runs after all views are assigned, since it attaches listeners to confirmButton and
        // amountField.
        eventHandler();

    }

    /**
     * Rejects any edit whose result is not an amount with up to 7 integer digits (no leading zero)
     * and up to 2 decimals. For example, "1234567.89" is accepted, while "12345678", "1.234" and
     * "0.5" and ".5" are refused, by deletion too. Clearing the field is allowed.
     */
    InputFilter amountFilter = new InputFilter() {
        // With 2 and 7 the pattern becomes (([1-9]{1})([0-9]{0,6})?)(\.[0-9]{0,2})?, so an
        // intermediate value like "1." is accepted while the user is typing.
        final int maxDecimalDigits = 2;
        final int maxIntegerDigits = 7;

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would look after the edit, by replacing the range from dstart
            // to dend of the current text with the new characters.
            StringBuilder stringBuilder = new StringBuilder(dest);
            stringBuilder.replace(dstart, dend, source.subSequence(start, end).toString());
            // The length check lets an edit that empties the field through without matching.
            if (stringBuilder.length() > 0 && !stringBuilder.toString().matches
                    (
                            "(([1-9]{1})([0-9]{0,"
                                    + (maxIntegerDigits - 1) + "})?)" +
                                    "(\\.[0-9]{0," + maxDecimalDigits + "})?"

                    )
               ) {
                // Returning the replaced text drops the edit, and returning null keeps it as typed.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };

    /**
     * Gives donorSpinner a position 0 at once, so validate can run before the recipient fetch
     * finishes.
     */
    private void preLoadDummyData() {
        List<BankNameGS> list = new ArrayList<>();
        list.add(new BankNameGS("Select Recipient", -1));

        AddAccountAdapter adapter = new AddAccountAdapter(this, list);
        donorSpinner.setAdapter(adapter);
    }

    private void process() {
        if (Utility.isNetworkConnected(DonationPayment.this)) {
            if (validate()) {
                try {
                    // The account type is derived from the selected account string itself.
                    accountType = Utility.getAccountType(accountSpinner.getSelectedItem().toString());
                    accountNumber = accountSpinner.getSelectedItem().toString();

                    JSONObject object = new JSONObject();
                    object.put("DeviceID", Utility.getDeviceId(DonationPayment.this));
                    object.put("REMITTERACC", accountNumber);
                    object.put("REMITTERACCTYPE", accountType);
                    object.put("MobileNumber", new DatabaseHelper(DonationPayment.this).getPhoneNumber());
                    // AccountNumber and CUST_AC_NO below both take the first account stored in the
                    // local database.
                    object.put("AccountNumber", new DatabaseHelper(DonationPayment.this).getAccountNumber().get(0));
                    object.put("ReferenceNumber", Utility.generateReferenceId());
                    object.put("USERID", new DatabaseHelper(DonationPayment.this).getUserId());
                    object.put("CUSTOMERID", new DatabaseHelper(DonationPayment.this).getCustomerId());
                    object.put("Remark", remarkField.getText().toString());
                    // The amount goes as typed, already constrained by amountFilter; for example,
                    // "1." would be sent as is.
                    object.put("TXNAMT", amountField.getText().toString());
                    object.put("DONORID", ((BankNameGS) donorSpinner.getSelectedItem()).getBankName());
                    object.put("CUST_AC_NO", new DatabaseHelper(DonationPayment.this).getAccountNumber().get(0));

                    // move to confirmation page
                    Intent intent = new Intent(DonationPayment.this, DonationPaymentConfirmation.class);
                    intent.putExtra("data", object.toString());
                    startActivity(intent);
                    // This form is closed once the confirmation screen starts, so going back from
                    // there skips it.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(DonationPayment.this, "Error occurred", Toast.LENGTH_LONG).show();
                }

            }

        } else {
            Toast.makeText(DonationPayment.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks in order: source account, recipient, amount. The first failure shows its message and
     * stops, so only one error appears at a time.
     */
    private boolean validate() {

        // "From Account" is the placeholder entry of the account spinner.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        } else if (donorSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(DonationPayment.this, "Please select Recipient", Toast.LENGTH_SHORT).show();
            return false;
        } else if (amountField.getText().toString().equalsIgnoreCase("")) {
            amountField.requestFocus();
            amountField.setError("Amount cannot be empty");
            return false;
        }
        return true;
    }

    public void getAccounts() {
        try {
            // Fills accountSpinner using the within-bank transfer account selection.
            new SelectBankAccount().init(accountSpinner, RedirectTo.WITHIN_BNB_TRANSFER, this);
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    /**
     * Single entry point for the button and the Done action; it only delegates to the instance's
     * process.
     */
    static void submit(DonationPayment donationPayment) {
        donationPayment.process();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation_payment);

        GoBackButton.getInstance().setActivityForBackButton(this);

        // accountSpinner is looked up here because getAccounts fills it before init runs.
        accountSpinner = findViewById(R.id.donation_spinner);
        Utility.setupUI(DonationPayment.this, null);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        // Registers again on each resume so that GoBackButton targets this screen after returning
        // from another one.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
