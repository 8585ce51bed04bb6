/*
 * Collects a miscellaneous payment to a recipient and hands it to a confirmation screen. On
 * creation the source-account spinner is passed to SelectBankAccount, the recipient spinner gets a
 * one-entry placeholder list, and a background task posts GET_LISTOFDONOR and swaps in the
 * returned donor names, closing the screen if the reply code is not "00". A confirm tap or the
 * keyboard Done action checks the network and validates the form. It then packs the inputs with
 * stored user data into JSON, passed as the "data" extra to MiscellaneousConfirmation.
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
import com.norneto.maximusflexi.billpayment.confirmation.MiscellaneousConfirmation;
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

public class Miscellaneous extends AppCompatActivity {
    EditText remarkInput, amountInput;
    Button confirmButton;
    Spinner donorSpinner, accountSpinner;
    /**
     * Both hold "NA" until process() overwrites them from the account spinner's selected text.
     */
    String accountType = "NA";
    String selectedAccount = "NA";
    /**
     * Time of the last accepted confirm, in SystemClock.elapsedRealtime() milliseconds. The button
     * and the Done action read and update this one field, so a tap followed by Done within two
     * seconds runs process() only once.
     */
    private long mLastClickTime = 0;

    private void eventHandler() {
        try {
            // Request body for the donor list; each DatabaseHelper call reads stored user data,
            // and CUST_AC_NO takes the first stored account number.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DeviceID", Utility.getDeviceId(Miscellaneous.this));
            jsonObject.put("MobileNumber", new DatabaseHelper(Miscellaneous.this).getPhoneNumber());
            jsonObject.put("CUST_AC_NO", new DatabaseHelper(Miscellaneous.this).getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("USERID", new DatabaseHelper(Miscellaneous.this).getUserId());
            jsonObject.put("CUSTOMERID", new DatabaseHelper(Miscellaneous.this).getCustomerId());
            jsonObject.put("IsMisc", "true");
            // The task's progress dialog cannot be cancelled, so the form stays covered until the
            // reply has been handled.
            new getDonorID(Miscellaneous.this, jsonObject).execute();
        } catch (Exception e) {

        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });
        // The keyboard Done action shares the two-second tap guard the button has.
        amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                // Returning false leaves the Done event unconsumed, so the keyboard's default
                // handling still runs.
                return false;
            }
        });
    }

    private void init() {
        donorSpinner = findViewById(R.id.sp_donor_id);
        remarkInput = findViewById(R.id.et_remark);
        remarkInput.setFilters(Utility.getFilter());
        amountInput = findViewById(R.id.et_amount);
        confirmButton = findViewById(R.id.btn_confirm);
        // Replaces any filters set in the layout with the amount pattern check defined below.
        amountInput.setFilters(new InputFilter[]{amountFilter});
        // The placeholder goes in before eventHandler() starts the donor request, so the spinner
        // has a position 0 that validate() treats as no recipient chosen.
        preLoadDummyData();
        eventHandler();
    }

    private void preLoadDummyData() {
        List<BankNameGS> bankNameGSList = new ArrayList<>();
        bankNameGSList.add(new BankNameGS("Select Recipient", -1));
        AddAccountAdapter addAccountAdapter = new AddAccountAdapter(Miscellaneous.this, bankNameGSList);
        donorSpinner.setAdapter(addAccountAdapter);
    }

    /**
     * Fetches donor names off the UI thread. doInBackground keeps the raw reply in data and fills
     * accountList, and onPostExecute reads both on the UI thread to either show the list or close
     * the screen.
     */
    private class getDonorID extends AsyncTask<String, String, String> {

        private Activity activity;
        private ProgressDialog pDialog;
        private JSONObject jsonObject;
        private List<BankNameGS> accountList = new ArrayList<>();
        private String data;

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
            data = MakeServiceRequest.postRequest("GET_LISTOFDONOR", jsonObject);
            // An empty reply skips parsing and leaves accountList empty; onPostExecute then cannot
            // parse data and closes the activity.
            if (!data.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("ListOfCustomerID");
                    // The placeholder is added first so position 0 still means no recipient after
                    // the real list replaces the preloaded one. For a reply with two donors the
                    // list has three entries, with the names at positions 1 and 2.
                    BankNameGS bankNameGS = new BankNameGS("Select Recipient", -1);
                    accountList.add(bankNameGS);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject donorJson = jsonArray.getJSONObject(i);
                        BankNameGS donor = new BankNameGS(donorJson.getString("DONORNAME"), -1);
                        accountList.add(donor);
                    }
                } catch (Exception e) {
                    // A malformed entry stops the loop and leaves accountList partly filled;
                    // whether it is shown still depends on ResponseCode below.
                    e.printStackTrace();
                }
            }
            // The reply travels to onPostExecute through the data field, not through this return
            // value.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (pDialog != null)
                pDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Only code "00" shows the list. Any other code shows ResponseDesc and closes the
                // screen, because no recipient could be chosen.
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    AddAccountAdapter addAccountAdapter = new AddAccountAdapter(activity, accountList);
                    donorSpinner.setAdapter(addAccountAdapter);
                } else {
                    Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse failures also close the screen, for example an empty reply, where new
                // JSONObject("") throws.
                activity.finish();
            }
        }
    }

    private void process() {
        if (Utility.isNetworkConnected(Miscellaneous.this)) {
            if (validate()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The selected account's display text is used both as the account sent in
                    // REMITTERACC and as the input to getAccountType.
                    accountType = Utility.getAccountType(accountSpinner.getSelectedItem().toString());
                    selectedAccount = accountSpinner.getSelectedItem().toString();
                    jsonObject.put("DeviceID", Utility.getDeviceId(Miscellaneous.this));
                    jsonObject.put("REMITTERACC", selectedAccount);
                    jsonObject.put("REMITTERACCTYPE", accountType);
                    jsonObject.put("MobileNumber", new DatabaseHelper(Miscellaneous.this).getPhoneNumber());
                    // AccountNumber and CUST_AC_NO both carry the first stored account number,
                    // separate from the REMITTERACC chosen in the spinner.
                    jsonObject.put("AccountNumber", new DatabaseHelper(Miscellaneous.this).getAccountNumber().get(0));
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", new DatabaseHelper(Miscellaneous.this).getUserId());
                    jsonObject.put("CUSTOMERID", new DatabaseHelper(Miscellaneous.this).getCustomerId());
                    jsonObject.put("Remark", remarkInput.getText().toString());
                    // Sent as typed. The filter limits it to forms like "2500" or "2500.5", and
                    // "2500." also passes because the decimal part may have no digits.
                    jsonObject.put("TXNAMT", amountInput.getText().toString());
                    // DONORID carries the donor name shown in the spinner, since donor entries
                    // hold only that name and -1.
                    jsonObject.put("DONORID", ((BankNameGS) donorSpinner.getSelectedItem()).getBankName());
                    jsonObject.put("CUST_AC_NO", new DatabaseHelper(Miscellaneous.this).getAccountNumber().get(0));
                    jsonObject.put("IsMisc", "true");
                    Intent intent = new Intent(Miscellaneous.this, MiscellaneousConfirmation.class);
                    intent.putExtra("data", jsonObject.toString());
                    startActivity(intent);
                    // Finishing here means Back from the confirmation screen does not return to
                    // this form.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Miscellaneous.this, "Error occurred", Toast.LENGTH_LONG).show();
                }
            }

        } else {
            Toast.makeText(Miscellaneous.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    private boolean validate() {
        // Checks run in order and stop at the first failure, so at most one message shows. A
        // selected text of "From Account" counts as no account chosen.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast.makeText(Miscellaneous.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        } else if (donorSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(Miscellaneous.this, "Please select Recipient", Toast.LENGTH_SHORT).show();
            return false;
        } else if (amountInput.getText().toString().equalsIgnoreCase("")) {
            amountInput.requestFocus();
            amountInput.setError("Amount cannot be empty");
            return false;
        }
        return true;
    }

    // Allows at most 7 integer digits (no leading zero) and 2 decimal digits
    InputFilter amountFilter = new InputFilter() {
        final int maxIntegerDigits = 7;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(
                CharSequence source,
                int start, int end, Spanned dest, int dstart, int dend
        ) {
            // Builds the text the field would hold after this edit and tests that whole string,
            // not just the inserted characters.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // The pattern is one digit 1 to 9, up to six more digits, then optionally a dot and up
            // to two digits. "1234567.89" matches, while ".5", "0.5" and "12.345" do not.
            if (builder.length() > 0 && !builder.toString().matches(
                    "(([" + "1-9" + "]{1})([" + "0-9" + "]{0," + (maxIntegerDigits - 1) + "})?)" +
                            "(\\" + "." + "[" + "0-9" + "]{0," + maxDecimalDigits + "})?"
            )) {
                // Returning the replaced text keeps the field as it was, so a deletion that would
                // leave a leading "0" (as in "10" to "0") is refused like a typed insertion. The
                // field can still be cleared.
                return dest.subSequence(dstart, dend);
            }
            // Returning null accepts the edit unchanged.
            return null;
        }
    };

    public void getAccounts() {
        try {
            // Hands the spinner to SelectBankAccount with the MISCELLANEOUS redirect; onCreate
            // calls this only after accountSpinner has been found.
            new SelectBankAccount().init(accountSpinner, RedirectTo.MISCELLANEOUS, Miscellaneous.this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miscellaneous);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // Looked up before getAccounts() passes it on and before any listener set in init() can
        // read it.
        accountSpinner = findViewById(R.id.miscellaneous_spinner);
        Utility.setupUI(Miscellaneous.this, null);
        getAccounts();
        // init() runs after getAccounts(), so the donor request starts once the account spinner
        // has been handed over.
        init();
    }

    @Override
    protected void onResume() {
        // Registers again on every resume, so the shared back button points at this screen after
        // returning from another one.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
