/*
 * Screen for requesting a debit card: the user picks a card type from a fixed list, an account
 * filled by SelectBankAccount and a branch loaded from the GetBranchAtmLocation service, then
 * enters a PIN. On confirm, after a two-second debounce, a network check, validation() and a
 * separate PIN check, the choices and encrypted PIN are packed into JSON and handed to
 * Mpin.initTransaction as a debit card request. onCreate binds every spinner, button and the PIN
 * view before init, since init sets adapters and listeners on them and starts the GetBranch task,
 * whose onPostExecute fills branchSpinner on the main thread.
 */
package com.norneto.maximusflexi.offlineRequest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.AddAccountAdapter;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DebitCardSelectType extends AppCompatActivity {
    Button confirmButton, cancelButton, submitButton;
    PinView mpinView;

    /**
     * Loaded once in onCreate and used as raw bytes to encrypt the PIN.
     */
    String encryptionKey;

    /**
     * Index 0 "Select" is a placeholder that validation() rejects; the other labels are sent as
     * CARDTYPE text.
     */
    String[] cardTypeOptions = {"Select", "New Debit Card", "Renew/Replace Debit Card"};
    /**
     * Text of the selected account; stays "NA" until a confirm passes validation.
     */
    String remitterAccount = "NA";
    //custom identifier to prevent multiple sending.
    private long mLastClickTime = 0;

    Spinner cardTypeSpinner, branchSpinner, accountSpinner;

    private void init() {
        submitButton = findViewById(R.id.btn_submit);

        // Wraps each label as a BankNameGS so the same AddAccountAdapter as the branch list can
        // show it, with -1 passed for every item.
        List<BankNameGS> list = new ArrayList<>();
        //adding values in arraylist for custom adapter
        for (int i = 0; i < cardTypeOptions.length; i++) {
            list.add(new BankNameGS(cardTypeOptions[i], -1));
        }

        AddAccountAdapter adapter = new AddAccountAdapter(DebitCardSelectType.this, list);
        cardTypeSpinner.setAdapter(adapter);

        try {
            // Body for the branch lookup: a fresh reference id plus device, customer and user
            // identifiers from the local database.
            JSONObject submitJsonObject = new JSONObject();
            submitJsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            submitJsonObject.put("DeviceID", Utility.getDeviceId(DebitCardSelectType.this));
            submitJsonObject.put("CustomerID", new DatabaseHelper(DebitCardSelectType.this).getCustomerId());
            submitJsonObject.put("UserID", new DatabaseHelper(DebitCardSelectType.this).getUserId());

            // Runs asynchronously; until it finishes the branch spinner has no selection and
            // validation() rejects it.
            new GetBranch(DebitCardSelectType.this, submitJsonObject).execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps less than 2000 ms after the last accepted one; e.g. accepted at 10000
                // ms, a tap at 11500 ms is dropped and one at 12100 ms passes, because dropped
                // taps leave the timestamp unchanged.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (Utility.isNetworkConnected(DebitCardSelectType.this)) {
                    if (validation()) {
                        // validation() does not look at the PIN, so an empty PIN is caught here
                        // with its own toast.
                        if (!mpinView.getText().toString().equalsIgnoreCase("")) {
                            try {
                                remitterAccount = accountSpinner.getSelectedItem().toString();
                                // One DatabaseHelper serves all the database reads for this
                                // request.
                                DatabaseHelper databaseHelper = new DatabaseHelper(DebitCardSelectType.this);
                                JSONObject postJsonObject = new JSONObject();
                                postJsonObject.put("DeviceID", Utility.getDeviceId(DebitCardSelectType.this));
                                postJsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                                // AccountNumber is always the first locally stored account, while
                                // REMITTERACC carries the spinner choice; an empty stored list
                                // throws into the catch below.
                                postJsonObject.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
                                postJsonObject.put("REMITTERACC", remitterAccount);
                                // Sends the label text, e.g. "New Debit Card" when position 1 is
                                // selected.
                                postJsonObject.put("CARDTYPE", ((BankNameGS) cardTypeSpinner.getSelectedItem()).getBankName());
                                postJsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                                // The selected branch name is sent under the key State.
                                postJsonObject.put("State", ((BankNameGS) branchSpinner.getSelectedItem()).getBankName());
                                // The PIN text is encrypted with the activity's key; only the
                                // encrypted form goes into the JSON.
                                postJsonObject.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                                // Further handling of the request is left to Mpin, tagged as a
                                // debit card request.
                                new Mpin().initTransaction(ComingFrom.DEBIT_CARD_REQUEST, postJsonObject.toString(), DebitCardSelectType.this);
                            } catch (Exception e) {
                                // Any failure while building or handing off the request is logged,
                                // shown to the user, and closes the screen.
                                Log.e("Debit", "Debit card request failed", e);
                                Toast.makeText(DebitCardSelectType.this, "Unable to process request", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            Toast.makeText(DebitCardSelectType.this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(DebitCardSelectType.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Checks card type, account and branch in that order, returning false with a toast at the
     * first miss. A branch position of 0 or less covers both the placeholder and -1, which a
     * spinner returns while nothing is selected, such as before GetBranch has filled it.
     */
    private boolean validation() {
        try {
            int pos = cardTypeSpinner.getSelectedItemPosition();
            // If the account spinner has no item, getSelectedItem returns null and toString
            // throws; the catch then reports it as an unselected account and returns false.
            String selectedAccount = accountSpinner.getSelectedItem().toString();
            Log.d("Debit", String.valueOf(pos));
            Log.d("Debit", selectedAccount);
            if (cardTypeSpinner.getSelectedItemPosition() == 0) {
                Toast.makeText(DebitCardSelectType.this, "Select Card Type", Toast.LENGTH_SHORT).show();
                return false;
            } else if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                Toast.makeText(DebitCardSelectType.this, "Please Select Account", Toast.LENGTH_SHORT).show();
                return false;
            } else if (branchSpinner.getSelectedItemPosition() <= 0) {
                Toast.makeText(DebitCardSelectType.this, "Please Select branch", Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(DebitCardSelectType.this, "Please Select Account", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * following method is used to set accounts to the account spinner.
     * a redirect to parameter is passed to identify the source activity
     * from where the method is called
     */
    public void getAccounts() {
        try {
            // SelectBankAccount fills the account spinner for the debit card flow; called before
            // init, so accounts are requested before branches.
            new SelectBankAccount().init(accountSpinner, RedirectTo.DEBIT_CARD_REQUEST, DebitCardSelectType.this);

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
        setContentView(R.layout.activity_debit_card_select_type);

        GoBackButton.getInstance().setActivityForBackButton(this);


        // Every view used in init is bound here first; init would otherwise fail on null spinners
        // and buttons.
        accountSpinner = findViewById(R.id.debit_card_type_spinner);
        cardTypeSpinner = findViewById(R.id.sp_debit_card_type);
        branchSpinner = findViewById(R.id.sp_branch_name);
        cancelButton = findViewById(R.id.debit_card_btn_cancel);
        confirmButton = findViewById(R.id.debit_card_btn_confirm);
        mpinView = findViewById(R.id.debit_card_mpin);

        encryptionKey = Utility.getEncryptionKey(DebitCardSelectType.this);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        // Re-registers this screen with the shared GoBackButton each time it returns to the
        // foreground.
        GoBackButton.getInstance().setActivityForBackButton(DebitCardSelectType.this);
        super.onResume();
    }

    public void resetEdittext() {
        mpinView.setText("");
    }

    /**
     * Fetches the branch and ATM location list and keeps only branch entries for branchSpinner;
     * the raw response is stored in data rather than returned as the result.
     */
    private class GetBranch extends AsyncTask<String, String, String> {
        private Activity activity;
        private ProgressDialog pDialog;
        private JSONObject jsonObject;
        private String data;

        public GetBranch(Activity activity, JSONObject jsonObject) {
            this.activity = activity;
            this.jsonObject = jsonObject;
        }

        @Override
        protected void onPreExecute() {
            // Non-cancelable, so the screen stays blocked until onPostExecute dismisses it.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected String doInBackground(String... args) {
            // Returns null; onPostExecute reads the response from data.
            data = MakeServiceRequest.postRequest("GetBranchAtmLocation", jsonObject);
            return null;
        }

        protected void onPostExecute(String result) {

            try {
                JSONObject jsonObject = new JSONObject(data);
                // "00" in ResponseCode means success; any other code shows ResponseDesc and leaves
                // the spinner without an adapter.
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    JSONArray bankArray = jsonObject.getJSONArray("BankDetails");
                    JSONObject bankObject;
                    //adding values in arraylist for custom adapter
                    List<BankNameGS> list = new ArrayList<>();

                    // Placeholder at position 0, which validation() rejects.
                    list.add(new BankNameGS("Select branch name", -1));
                    for (int i = 0; i < bankArray.length(); i++) {

                        bankObject = bankArray.getJSONObject(i);
                        // Keeps entries whose LOCATIONTYPE is "branch" in any case; e.g. one
                        // Branch and one ATM entry give [placeholder, that branch's
                        // BRANCHLOCATION].
                        if (bankObject.getString("LOCATIONTYPE").equalsIgnoreCase("branch")) {
                            list.add(new BankNameGS(bankObject.getString("BRANCHLOCATION"), -1));

                        }

                    }
                    AddAccountAdapter adapter = new AddAccountAdapter(activity, list);
                    branchSpinner.setAdapter(adapter);
                } else {
                    Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                // A parse failure only logs here; the screen stays open, and if no adapter was set
                // the branch check in validation() rejects the empty spinner.
                e.printStackTrace();
            }
            // Runs after both paths, so the dialog is dismissed either way.
            if (pDialog != null) {
                pDialog.dismiss();
            }
        }
    }
}
