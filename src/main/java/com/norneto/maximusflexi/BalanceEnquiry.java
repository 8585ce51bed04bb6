/*
 * Shows a spinner of the customer's accounts and, when one is picked, asks the server for that
 * account's balance or details. onCreate binds the views, reads the redirect target from the
 * intent extras and calls getAccounts(), which builds a request from values stored in
 * DatabaseHelper and starts FetchAccountNumberBalanceEnquiryAsync. The activity also implements
 * the response interface: its getAccounts(list, numbers) override fills the spinner and selects
 * position 1. The selection listener then picks a task by account type: loan, term deposit,
 * recurring deposit, or a plain balance enquiry. Every request is sent only while
 * Utility.isNetworkConnected reports a connection.
 */
package com.norneto.maximusflexi;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.ResponseInterface.response;
import com.norneto.maximusflexi.adapter.CustomSpinnerAdapter;
import com.norneto.maximusflexi.backgroundservice.BalanceEnquiryAsync;
import com.norneto.maximusflexi.backgroundservice.FDDetailAsync;
import com.norneto.maximusflexi.backgroundservice.FetchAccountNumberBalanceEnquiryAsync;
import com.norneto.maximusflexi.backgroundservice.LoanDetailAsync;
import com.norneto.maximusflexi.backgroundservice.RDDetailAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceEnquiry extends AppCompatActivity implements response {

    /**
     * Passed to the fetch task in getAccounts; this class never changes it from 0.
     */
    int accountIndex = 0;

    LinearLayout balanceDetailLayout;

    Spinner accountSpinner;

    /**
     * Read from the launching intent's extras in onCreate.
     */
    RedirectTo redirectTo;

    /**
     * Replaced wholesale by the response callback, and its positions line up with the spinner's,
     * so onItemSelected can index it with the spinner position directly.
     */
    private ArrayList<SelectAccount> accountList = new ArrayList<>();


    /**
     * Builds the account-list request for this screen: IsBLQ is the only flag set to "true", and
     * the other Is* flags are "false". DeviceID and ReferenceNumber are each put twice, and
     * JSONObject.put replaces the earlier value, so the later reference id is the one sent.
     */
    private void getAccounts() {
        // finish() does not return from this method, so the code below still runs; only the second
        // connectivity check keeps the task from starting.
        if(!Utility.isNetworkConnected(this))
        {
            Toast.makeText(this,R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
            finish();
        }
        DatabaseHelper db = new DatabaseHelper(this);
        JSONObject accountsRequest = new JSONObject();
        try {
            accountsRequest.put("CustomerID",db.getCustomerId());
            accountsRequest.put("UserID",db.getUserId());
            accountsRequest.put("ReferenceNumber", Utility.generateReferenceId());
            accountsRequest.put("DeviceID",Utility.getDeviceId(this));
            accountsRequest.put("IsFundTrasfer","false");
            accountsRequest.put("IsManageAccount","false");
            accountsRequest.put("IsBLQ","true");
            accountsRequest.put("IsMini","false");
            accountsRequest.put("IsPayment","false");
            accountsRequest.put("IsCreditCard","false");
            accountsRequest.put("IsCardless","false");
            accountsRequest.put("DeviceID", Utility.getDeviceId(BalanceEnquiry.this));
            accountsRequest.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            // Uses the first stored account number; an empty stored list makes get(0) throw
            // IndexOutOfBoundsException, which the JSONException catch does not take, so it
            // reaches the catch-all in onCreate and no accounts load.
            accountsRequest.put("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));
            accountsRequest.put("ReferenceNumber",Utility.generateReferenceId());
            accountsRequest.put("USERID",new DatabaseHelper(this).getUserId());
            accountsRequest.put("CustomerBaseNumber",new DatabaseHelper(this).getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(Utility.isNetworkConnected(this)) {
            // The activity goes in twice, once as the Context and once as the response listener
            // whose getAccounts(list, numbers) receives the result.
            new FetchAccountNumberBalanceEnquiryAsync(this, accountsRequest, MainDashBoard.custID,
                    accountIndex,BalanceEnquiry.this).execute();
        } else {
            finish();
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Response callback that clears the old list object, then points accountList at the received
     * list so the spinner and the selection listener share it. setSelection(1) picks the first
     * real account, because position 0 is ignored by the listener.
     */
    @Override
    public void getAccounts(ArrayList<SelectAccount> all_accounts, ArrayList<String> all_mobile_no) {
        accountList.clear();
        accountList = all_accounts;

        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(BalanceEnquiry.this, accountList);
        accountSpinner.setAdapter(customSpinnerAdapter);
        accountSpinner.setSelection(1); //TO load first Constant AccountNUmber balance enquiry
    }


    /**
     * Builds the same balance-enquiry payload as the default branch of onItemSelected, but for the
     * account number passed in, and does nothing at all when offline.
     */
    private void init(String AccountNo) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        if (Utility.isNetworkConnected(this)) {
            jsonObject.put("DeviceID", Utility.getDeviceId(BalanceEnquiry.this));
            jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            jsonObject.put("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceLocation", "");
            jsonObject.put("REMITTERACC", AccountNo);
            jsonObject.put("transType","balanceEnquiry");
            new BalanceEnquiryAsync(this, jsonObject).execute();
        }
    }

    /**
     * Finishes this screen directly instead of calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_enquiry);

        // Points the shared GoBackButton instance at this screen; onResume does it again on each
        // return.
        GoBackButton.getInstance().setActivityForBackButton(this);

        accountSpinner=(Spinner) findViewById(R.id.balance_enq_spinner);

        balanceDetailLayout = findViewById(R.id.balance_detail_layout);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, since getExtras() returns null otherwise and
        // this line then throws.
        redirectTo = (RedirectTo) extras.get("redirectTo");

        // Any exception from building or starting the request is printed and swallowed, so the
        // screen stays open with an empty spinner.
        try {
            getAccounts();
        } catch (Exception e) {
            e.printStackTrace();
        }

        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 never triggers a request. Example: for a list [placeholder, savings,
                // loan] where the loan entry has type "CL", selecting position 2 starts
                // LoanDetailAsync.
                if (position > 0) {
                    if (Utility.isNetworkConnected(BalanceEnquiry.this)) {
                        SelectAccount selectedAccount = accountList.get(position);
                        System.out.print(selectedAccount);
                        String accountType = accountList.get(position).getAccountType();
                        // Type matching ignores case; loan, deposit and recurring branches build
                        // the same payload and differ only in the task started.
                        if (accountType.equalsIgnoreCase("CL")) {
                            try {
                                JSONObject object = new JSONObject();
                                object.put("DeviceID", Utility.getDeviceId(BalanceEnquiry.this));
                                object.put("MobileNumber", new DatabaseHelper(BalanceEnquiry.this).getPhoneNumber());
                                object.put("CUST_AC_NO", new DatabaseHelper(BalanceEnquiry.this).getAccountNumber().get(0));
                                object.put("ReferenceNumber",Utility.generateReferenceId());
                                object.put("USERID",new DatabaseHelper(BalanceEnquiry.this).getUserId());
                                object.put("CUSTOMERID", new DatabaseHelper(BalanceEnquiry.this).getCustomerId());
                                // This value is the selected adapter item's toString(), while the
                                // balance branch sends getAccountNumber() from the list entry.
                                object.put("LoanAccountNumber", accountSpinner.getSelectedItem().toString());
                                // Sends the raw account type string as the transaction type, not a
                                // fixed code.
                                object.put("transType",accountType);
                                new LoanDetailAsync(BalanceEnquiry.this, object).execute();
                            } catch (Exception e) {
                                // the request is skipped when it cannot be built
                            }
                        } else if (accountType.equalsIgnoreCase("TERM DEPOSIT") ||
                                accountType.equalsIgnoreCase("TERM DEPOSIT PLUS RETAIL")) {
                            // Either of the two term-deposit type names routes to FDDetailAsync,
                            // still under the LoanAccountNumber key.
                            try {
                                JSONObject object = new JSONObject();
                                object.put("DeviceID", Utility.getDeviceId(BalanceEnquiry.this));
                                object.put("MobileNumber", new DatabaseHelper(BalanceEnquiry.this).getPhoneNumber());
                                object.put("CUST_AC_NO", new DatabaseHelper(BalanceEnquiry.this).getAccountNumber().get(0));
                                object.put("ReferenceNumber",Utility.generateReferenceId());
                                object.put("USERID",new DatabaseHelper(BalanceEnquiry.this).getUserId());
                                object.put("CUSTOMERID", new DatabaseHelper(BalanceEnquiry.this).getCustomerId());
                                object.put("LoanAccountNumber", accountSpinner.getSelectedItem().toString());
                                object.put("transType",accountType);
                                new FDDetailAsync(BalanceEnquiry.this, object).execute();
                            } catch (Exception e) {
                                // the request is skipped when it cannot be built
                            }
                        } else if (accountType.equalsIgnoreCase("RECURRING")) {
                            // Only the exact type "RECURRING", ignoring case, routes to
                            // RDDetailAsync.
                            try {
                                JSONObject object = new JSONObject();
                                object.put("DeviceID", Utility.getDeviceId(BalanceEnquiry.this));
                                object.put("MobileNumber", new DatabaseHelper(BalanceEnquiry.this).getPhoneNumber());
                                object.put("CUST_AC_NO", new DatabaseHelper(BalanceEnquiry.this).getAccountNumber().get(0));
                                object.put("ReferenceNumber",Utility.generateReferenceId());
                                object.put("USERID",new DatabaseHelper(BalanceEnquiry.this).getUserId());
                                object.put("CUSTOMERID", new DatabaseHelper(BalanceEnquiry.this).getCustomerId());
                                object.put("LoanAccountNumber", accountSpinner.getSelectedItem().toString());
                                object.put("transType",accountType);
                                new RDDetailAsync(BalanceEnquiry.this, object).execute();
                            } catch (Exception e) {
                                // the request is skipped when it cannot be built
                            }
                        } else {
                            // Any other account type falls back to a plain balance enquiry keyed
                            // by REMITTERACC, matching what init(AccountNo) sends.
                            JSONObject jsonObject = new JSONObject();
                            if (Utility.isNetworkConnected(BalanceEnquiry.this)) {
                                try {
                                    jsonObject.put("DeviceID", Utility.getDeviceId(BalanceEnquiry.this));
                                    jsonObject.put("MobileNumber", new DatabaseHelper(BalanceEnquiry.this).getPhoneNumber());
                                    jsonObject.put("CUST_AC_NO", new DatabaseHelper(BalanceEnquiry.this).getAccountNumber().get(0));
                                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                                    jsonObject.put("DeviceLocation", "");
                                    jsonObject.put("REMITTERACC", accountList.get(position).getAccountNumber());
                                    jsonObject.put("transType","balanceEnquiry");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                new BalanceEnquiryAsync(BalanceEnquiry.this, jsonObject).execute();
                            }
                        }
                    } else {
                        // Offline, the selection only shows a message and the screen stays open
                        // for another try.
                        Toast.makeText(BalanceEnquiry.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        // Re-registers on every resume, so the shared GoBackButton instance points back at this
        // screen after another activity has set it.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
