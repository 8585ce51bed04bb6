/*
 * Screen for requesting a cheque book: it fills an account spinner through SelectBankAccount,
 * loads branch names from the GetBranchAtmLocation service into a branch spinner, and on confirm
 * packs device, account, branch and encrypted PIN into a JSON request handed to
 * Mpin.initTransaction. onCreate must bind the account spinner, buttons and PIN view before init
 * runs, because init attaches listeners to them and starts the branch download. The GetBranch task
 * makes the network call off the main thread and fills branchSpinner back on the main thread.
 * Confirm is guarded by a two-second debounce, a network check and validation().
 */
package com.norneto.maximusflexi.offlineRequest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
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

public class BranchForChequeBook extends AppCompatActivity {
    Button confirmButton,cancelButton,submitButton;
    PinView mpinView;

    /**
     * Loaded once in onCreate and used as raw bytes to encrypt the PIN before it goes into the
     * request.
     */
    String encryptionKey;

    /**
     * Text of the selected account; stays "NA" until a confirm passes validation.
     */
    String remitterAccount = "NA";
    //custom identifier to prevent multiple sending.
    private long mLastClickTime = 0;

    Spinner branchSpinner,accountSpinner;

    private void init(){
        // Bound before GetBranch starts, because its onPostExecute sets the adapter on this
        // spinner.
        branchSpinner=findViewById(R.id.sp_branch_name);
        submitButton=findViewById(R.id.btn_submit);

        try {
            // Body for the branch lookup: a fresh reference id plus device, customer and user
            // identifiers read from the local database.
            JSONObject submitJsonObject = new JSONObject();
            submitJsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            submitJsonObject.put("DeviceID", Utility.getDeviceId(BranchForChequeBook.this));
            submitJsonObject.put("CustomerID", new DatabaseHelper(BranchForChequeBook.this).getCustomerId());
            submitJsonObject.put("UserID", new DatabaseHelper(BranchForChequeBook.this).getUserId());

            // Runs asynchronously, so the branch spinner has no items until the response arrives.
            new GetBranch(BranchForChequeBook.this, submitJsonObject).execute();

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
                // ms, a tap at 11500 ms is dropped and one at 12100 ms goes through, since dropped
                // taps do not move the timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (Utility.isNetworkConnected(BranchForChequeBook.this)) {
                    if (validation()) {
                        try {
                            remitterAccount = accountSpinner.getSelectedItem().toString();
                            JSONObject postJsonObject = new JSONObject();
                            postJsonObject.put("DeviceID", Utility.getDeviceId(BranchForChequeBook.this));
                            postJsonObject.put("MobileNumber", new DatabaseHelper(BranchForChequeBook.this).getPhoneNumber());
                            // AccountNumber is always the first locally stored account, while
                            // REMITTERACC carries the spinner choice; an empty stored list throws
                            // and lands in the catch below.
                            postJsonObject.put("AccountNumber", new DatabaseHelper(BranchForChequeBook.this).getAccountNumber().get(0));
                            postJsonObject.put("REMITTERACC", remitterAccount);
                            postJsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                            // Branch items are BankNameGS objects, so the name is read through
                            // getBankName and sent under the key State.
                            postJsonObject.put("State", ((BankNameGS) branchSpinner.getSelectedItem()).getBankName());
                            postJsonObject.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                            // Further handling of the request is left to Mpin, tagged as a cheque
                            // book request.
                            new Mpin().initTransaction(ComingFrom.CHEQUE_BOOK_REQUEST, postJsonObject.toString(), BranchForChequeBook.this);
                        } catch (Exception e) {
                            // Any failure while building the request shows a toast and closes the
                            // screen.
                            Toast.makeText(BranchForChequeBook.this, "Error Occurred", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(BranchForChequeBook.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Checks account, then branch, then PIN, showing a toast and returning false at the first
     * miss; an account item reading "From Account" in any case counts as unselected, and branch
     * position 0 is the placeholder GetBranch adds.
     */
    private boolean validation() {
        try {
            if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                Toast.makeText(BranchForChequeBook.this, "Please Select Account", Toast.LENGTH_SHORT).show();
                return false;
            }
            else  if (branchSpinner.getSelectedItemPosition() == 0) {
                Toast.makeText(BranchForChequeBook.this, "Please Select Branch", Toast.LENGTH_SHORT).show();
                return false;
            } else if (mpinView.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(BranchForChequeBook.this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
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
            new SelectBankAccount().init(accountSpinner, RedirectTo.CHEQUE_BOOK_REQUEST, BranchForChequeBook.this);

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
        setContentView(R.layout.activity_branch_for_cheque_book);

        GoBackButton.getInstance().setActivityForBackButton(this);


        accountSpinner = findViewById(R.id.branch_cheque_book_spinner);
        confirmButton = findViewById(R.id.cheque_book_btn_confirm);
        mpinView = findViewById(R.id.cheque_book_mpin);
        cancelButton = findViewById(R.id.cheque_book_btn_cancel);

        encryptionKey = Utility.getEncryptionKey(BranchForChequeBook.this);

        getAccounts();
        // All views used in init are bound above first; init sets listeners on cancelButton and
        // confirmButton and would otherwise hit null references.
        init();
    }

    @Override
    protected void onResume() {
        // Re-registers this screen with the shared GoBackButton each time it returns to the
        // foreground.
        GoBackButton.getInstance().setActivityForBackButton(BranchForChequeBook.this);
        super.onResume();
    }

    public void resetEdittext() {
        mpinView.setText("");
    }


    /**
     * Fetches the branch and ATM location list and keeps only branch entries for branchSpinner;
     * the raw response is kept in data rather than returned as the result.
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
            // Non-cancelable, so the screen stays blocked until onPostExecute dismisses the
            // dialog.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected String doInBackground(String... args) {
            // Returns null; onPostExecute reads the response from data instead of its result
            // argument.
            data = MakeServiceRequest.postRequest("GetBranchAtmLocation", jsonObject);
            return null;
        }

        protected void onPostExecute(String result) {

            try {
                JSONObject jsonObject = new JSONObject(data);
                // "00" in ResponseCode means success; any other code shows ResponseDesc in a toast
                // and leaves the spinner without an adapter.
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
                e.printStackTrace();

                // A response that cannot be parsed or lacks these keys closes the screen.
                finish();
            }
            // Runs after both the success and failure paths, including after finish(), so the
            // dialog is dismissed either way.
            if (pDialog != null) {
                pDialog.dismiss();
            }
        }
    }
}
