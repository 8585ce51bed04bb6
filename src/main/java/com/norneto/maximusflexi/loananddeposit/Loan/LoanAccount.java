/*
 * Lists the loan accounts from an earlier reply and requests details for the one the user taps.
 * The "data" extra holds that reply. init turns each ListOfLoanAccounts entry into a SelectAccount
 * in the accounts list, which also backs the adapter, so list index and row position match. A tap
 * builds a request from stored device and user values plus the chosen account number, then
 * executes LoanDetailAsync with it. A ResponseCode other than "00" shows ResponseDesc and closes
 * the screen.
 */
package com.norneto.maximusflexi.loananddeposit.Loan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SelectBankAccountAdapter;
import com.norneto.maximusflexi.backgroundservice.LoanDetailAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoanAccount extends AppCompatActivity {

    ListView accountListView;
    /**
     * This list is shared by the adapter and the click handler. Entries are added in reply order
     * and never reordered, which keeps a row position valid as an index into it.
     */
    List accounts = new ArrayList();

    private void init()
    {
        accountListView = findViewById(R.id.lv_select_bank_account);

        // If the intent has no extras, this throws before the try, the same as in the other detail
        // screens.
        String data = getIntent().getExtras().getString("data");

        // An empty reply skips parsing entirely. The list then has no adapter, so no rows appear
        // and the click listener never fires.
        if (!data.equalsIgnoreCase(""))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(data);

                JSONArray jsonArray = jsonObject.getString("ResponseCode").equalsIgnoreCase("00")
                        ? jsonObject.getJSONArray("ListOfLoanAccounts") : new JSONArray();

                // Accounts are collected only when ResponseCode is "00". A missing required key
                // stops the loop, and the catch below leaves the list without an adapter.
                for (int i=0; i<jsonArray.length(); i++)
                {
                    JSONObject accountDetails = jsonArray.getJSONObject(i);

                    SelectAccount selectAccount = new SelectAccount(accountDetails.getString("CUSTACNO"),
                            accountDetails.getString("ACCSTATUS"),
                            accountDetails.getString("ACCOUNT_TYPE"),
                            accountDetails.getString("CCY"),
                            accountDetails.getString("ACC_TYPE"),
                            accountDetails.optString("MOBILENUMBER",""));

                    accounts.add(selectAccount);
                }

                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00"))
                {
                    SelectBankAccountAdapter selectBankAccountAdapter = new SelectBankAccountAdapter(this, accounts);
                    accountListView.setAdapter(selectBankAccountAdapter);
                }
                else
                {
                    // A failure reply gives the user the server's own description before the
                    // screen closes.
                    Toast.makeText(this, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            catch (Exception e)
            {
                // A parse failure is only logged, and the screen stays open with an empty list.
                e.printStackTrace();
            }
        }

        accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try
                {
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("DeviceID", Utility.getDeviceId(LoanAccount.this));
                    // Each field opens its own DatabaseHelper. get(0) takes the first stored
                    // account number and throws if none are stored, and the empty catch below then
                    // drops the tap.
                    jsonObject.put("MobileNumber",new DatabaseHelper(LoanAccount.this).getPhoneNumber());
                    jsonObject.put("CUST_AC_NO",new DatabaseHelper(LoanAccount.this).getAccountNumber().get(0));
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", new DatabaseHelper(LoanAccount.this).getUserId());
                    jsonObject.put("CUSTOMERID", new DatabaseHelper(LoanAccount.this).getCustomerId());
                    // Because the adapter was built from this same list, tapping the third row
                    // (position 2) sends the third account's number.
                    jsonObject.put("LoanAccountNumber", ((SelectAccount)accounts.get(position)).getAccountNumber());

                    LoanDetailAsync loanDetailService = new LoanDetailAsync(LoanAccount.this, jsonObject);
                    // The request is sent from LoanDetailAsync. A failure while building it falls
                    // to the empty catch, and the tap does nothing.
                    loanDetailService.execute();
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_account);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
