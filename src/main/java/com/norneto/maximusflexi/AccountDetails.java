/*
 * Account menu screen whose text views each start another screen; balance enquiry, mini statement
 * and statement first check for a network connection. It also holds an AsyncTask chain that
 * requests each customer ID's accounts one after another and appends the parsed accounts to a
 * static list. After the last ID it opens balance enquiry or shows the server's message. onCreate
 * sets the layout before init, which looks up the views, wires the listeners and takes the
 * customer IDs from MainDashBoard.
 */
package com.norneto.maximusflexi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.accountAddition.AddAccount;
import com.norneto.maximusflexi.accountDeletion.DeleteAccount;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountDetails extends AppCompatActivity {
    /**
     * Static, so it is reachable from other classes; every account parsed by fetchAccountAPI is
     * appended here, and nothing in this class clears it.
     */
    public static ArrayList<SelectAccount> fetchedAccounts = new ArrayList<>();
    private String CustID;
    private String data;
    LinearLayout balanceEnquiryLayout;
    LinearLayout miniStatementLayout;
    LinearLayout addAccountLayout;
    LinearLayout removeAccountLayout;
    LinearLayout statementLayout;
    LinearLayout prematureFdRdLayout;
    TextView balanceEnquiryText;
    TextView lastFiveTransText;
    private ProgressDialog pDialog;
    TextView addAccountsText;
    TextView removeAccountsText;
    TextView requestStatementText;
    TextView prematureFdRdText;
    public ArrayList<String> custID = new ArrayList<>();
    int counter = 0;

    /**
     * One link of a sequential chain: each instance requests the accounts of custID.get(index),
     * and its onPostExecute starts the next instance with index + 1. For three IDs the tasks run
     * with index 0, 1 and 2. Only the task with index 2 (size - 1) decides whether to open balance
     * enquiry or show a message.
     */
    public class fetchAccountAPI extends AsyncTask<String, String, String> {
        /**
         * The same request object is handed down the chain, so each link overwrites its customer
         * keys instead of building a new body.
         */
        private JSONObject jsonObject;
        int index;

        public fetchAccountAPI(JSONObject jsonObject, int index) {
            this.jsonObject = jsonObject;
            this.index = index;
        }

        @Override
        protected void onPreExecute() {
            // Each link opens a fresh non-cancelable dialog in the shared field; the previous link
            // dismissed its own before starting this one, so only one dialog shows at a time.
            AccountDetails.this.pDialog = new ProgressDialog(AccountDetails.this);
            AccountDetails.this.pDialog.setCancelable(false);
            AccountDetails.this.pDialog.setMessage("Loading...");
            AccountDetails.this.pDialog.show();
        }

        @Override
        protected String doInBackground(String... param) {
            try {
                // Both keys carry the same customer ID.
                this.jsonObject.put("CUSTOMERID", AccountDetails.this.custID.get(this.index));
                this.jsonObject.put("UserID", AccountDetails.this.custID.get(this.index));
                // The raw response goes into the activity field so onPostExecute can read it on
                // the main thread; each link overwrites it, so only the last response remains.
                AccountDetails.this.data = MakeServiceRequest.postRequest("GetAllCustomerAccounts", this.jsonObject);
                ArrayList<SelectAccount> AccountList = new ArrayList<>();
                // An empty response adds no accounts, but the chain still moves on to the next ID.
                if (!AccountDetails.this.data.equalsIgnoreCase("")) {
                    try {
                        JSONObject accountsObject = new JSONObject(AccountDetails.this.data);
                        JSONArray CustomerDetails = accountsObject.getJSONArray("CustomerDetails");
                        for (int i = 0; i < CustomerDetails.length(); i++) {
                            JSONObject accountJson = CustomerDetails.getJSONObject(i);
                            // getString throws when a key is missing, so the first five fields are
                            // required, and a bad entry ends the loop for this response with
                            // earlier entries already added; MOBILENUMBER falls back to an empty
                            // string.
                            SelectAccount account = new SelectAccount(accountJson.getString("ACCOUNTNUMBER"), accountJson.getString("STATUS"), accountJson.getString("ACCOUNTTYPE"), accountJson.getString("CCY"), accountJson.getString("ACC_TYPE"), accountJson.optString("MOBILENUMBER", ""));
                            AccountDetails.fetchedAccounts.add(account);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The return value is not used; onPostExecute reads the shared data field instead.
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            if (AccountDetails.this.pDialog != null) {
                AccountDetails.this.pDialog.dismiss();
            }
            // Only the last customer ID's response is checked for ResponseCode "00"; codes from
            // earlier links are never examined.
            if (this.index == AccountDetails.this.custID.size() - 1) {
                try {
                    // An empty or malformed response throws here. It is logged and the user is
                    // shown a message.
                    JSONObject res = new JSONObject(AccountDetails.this.data);
                    if (res.getString("ResponseCode").equalsIgnoreCase("00")) {
                        try {
                            Intent intent = new Intent(AccountDetails.this, BalanceEnquiry.class);
                            intent.putExtra("redirectTo", RedirectTo.BALANCE_ENQUIRY);
                            AccountDetails.this.startActivity(intent);
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                    } else {
                        // Any code other than "00" shows the server's ResponseDesc as a long toast
                        // and stays on this screen.
                        Toast.makeText(AccountDetails.this, res.getString("ResponseDesc").toString(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(AccountDetails.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            } else {
                // fetch the accounts of the next customer ID in the list
                new fetchAccountAPI(this.jsonObject, ++this.index).execute(new String[0]);
            }
        }
    }

    private void eventHandling() {
        // The three network-backed entries start their screen and return early, so the
        // no-connection toast is reached only when the check fails; add, remove and premature
        // FD/RD open without that check.
        this.balanceEnquiryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(AccountDetails.this)) {
                    Intent intent = new Intent(AccountDetails.this, BalanceEnquiry.class);
                    // Each network-backed entry passes a RedirectTo value under the "redirectTo"
                    // key to the screen it starts.
                    intent.putExtra("redirectTo", RedirectTo.BALANCE_ENQUIRY);
                    AccountDetails.this.startActivity(intent);
                    return;
                }
                Toast.makeText(AccountDetails.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
        this.lastFiveTransText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(AccountDetails.this)) {
                    Intent intent = new Intent(AccountDetails.this, MiniStatement.class);
                    intent.putExtra("redirectTo", RedirectTo.MINI_STATEMENT);
                    AccountDetails.this.startActivity(intent);
                    return;
                }
                Toast.makeText(AccountDetails.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
        this.addAccountsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetails.this, AddAccount.class);
                AccountDetails.this.startActivity(intent);
            }
        });
        this.removeAccountsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetails.this, DeleteAccount.class);
                AccountDetails.this.startActivity(intent);
            }
        });
        this.requestStatementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(AccountDetails.this)) {
                    Intent intent = new Intent(AccountDetails.this, Statement.class);
                    intent.putExtra("redirectTo", RedirectTo.STATEMENT);
                    AccountDetails.this.startActivity(intent);
                    return;
                }
                Toast.makeText(AccountDetails.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
        this.prematureFdRdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountDetails.this, PrematureFDRD.class);
                AccountDetails.this.startActivity(intent);
            }
        });
    }

    /**
     * The text views must be looked up before eventHandling runs, since it calls
     * setOnClickListener on these fields; the six layouts are only looked up and get no listeners.
     */
    private void init() {
        this.balanceEnquiryLayout = (LinearLayout) findViewById(R.id.ll_balance_enquiry);
        this.miniStatementLayout = (LinearLayout) findViewById(R.id.ll_ministatement);
        this.addAccountLayout = (LinearLayout) findViewById(R.id.ll_add_account);
        this.removeAccountLayout = (LinearLayout) findViewById(R.id.ll_remove_account);
        this.statementLayout = (LinearLayout) findViewById(R.id.ll_statement);
        this.prematureFdRdLayout = (LinearLayout) findViewById(R.id.ll_premature_fd_rd);
        this.lastFiveTransText = (TextView) findViewById(R.id.last_five_trans_tv);
        this.balanceEnquiryText = (TextView) findViewById(R.id.balance_enq_tv);
        this.addAccountsText = (TextView) findViewById(R.id.add_accounts_tv);
        this.removeAccountsText = (TextView) findViewById(R.id.remove_accounts_tv);
        this.requestStatementText = (TextView) findViewById(R.id.request_account_statement_tv);
        this.prematureFdRdText = (TextView) findViewById(R.id.premature_fd_rd_tv);
        eventHandling();
        this.CustID = getIntent().getStringExtra("custID");
        // This assigns MainDashBoard's list object itself, not a copy, so both classes read and
        // change the same customer IDs that fetchAccountAPI indexes into.
        this.custID = MainDashBoard.custID;
    }

    @Override
    public void onBackPressed() {
        // Back just closes this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before init, since findViewById only finds views in the layout
        // set here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Given again on each resume so GoBackButton gets this activity back after another screen
        // has been shown.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
