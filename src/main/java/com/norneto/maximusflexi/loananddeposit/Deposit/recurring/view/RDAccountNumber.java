/*
 * Lists the customer's bank accounts from a JSON payload left in DataHolder and, when one is
 * tapped, builds a request for that account and hands it to RDDetailAsync. init reads and clears
 * the payload, turns each CustomerDetails entry into a SelectAccount in selectAccounts, and
 * attaches the list adapter only when ResponseCode is "00". The click listener maps the tapped
 * position straight back into selectAccounts, so the list and the adapter must stay in the same
 * order.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SelectBankAccountAdapter;
import com.norneto.maximusflexi.backgroundservice.RDDetailAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.DataHolder;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RDAccountNumber extends AppCompatActivity {

    ListView bankAccountListView;

    /**
     * Shared by the adapter and the click handler, which casts items back to SelectAccount by
     * position.
     */
    List selectAccounts = new ArrayList();

    //Initialization
    private void init() {
        bankAccountListView = findViewById(R.id.lv_select_bank_account);

        DataHolder dataHolder = DataHolder.getInstance();
        String data = dataHolder.getData();
        // Cleared straight after reading, so the holder is empty once this screen has taken the
        // payload.
        dataHolder.clearDataHolder();

        // With an empty payload nothing is parsed and the list gets no adapter, though the click
        // listener below is still set.
        if (!data.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray customerDetails = jsonObject.optJSONArray("CustomerDetails");
                if (customerDetails == null) {
                    // A missing CustomerDetails array is treated as empty rather than failing.
                    customerDetails = new JSONArray();
                }
                for (int i = 0; i < customerDetails.length(); i++) {
                    JSONObject details = customerDetails.getJSONObject(i);
                    // getString throws when any of the five required keys is missing, jumping to
                    // the catch below so the adapter is never set; only MOBILENUMBER defaults to
                    // an empty string.
                    SelectAccount selectAccount = new SelectAccount(details.getString("ACCOUNTNUMBER"),details.getString("STATUS"),details.getString("ACCOUNTTYPE"),details.getString("CCY"),details.getString("ACC_TYPE"),details.optString("MOBILENUMBER",""));
                    selectAccounts.add(selectAccount);
                }

                //Checking Response Code
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    SelectBankAccountAdapter selectBankAccountAdapter = new SelectBankAccountAdapter(this,selectAccounts);
                    bankAccountListView.setAdapter(selectBankAccountAdapter);
                }
                else {
                    // Any code other than "00" shows the server's ResponseDesc and closes the
                    // screen, even if accounts were parsed above.
                    Toast.makeText(this,jsonObject.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                    finish();
                }

            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        //List View Click Listener
        bankAccountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    //JSONObject
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("DeviceID", Utility.getDeviceId(RDAccountNumber.this));
                    jsonObject.put("MobileNumber",new DatabaseHelper(RDAccountNumber.this).getPhoneNumber());
                    // Uses the first account number stored in the local database as the requesting
                    // account.
                    jsonObject.put("CUST_AC_NO",new DatabaseHelper(RDAccountNumber.this).getAccountNumber().get(0));
                    jsonObject.put("ReferenceNumber",Utility.generateReferenceId());
                    jsonObject.put("USERID",new DatabaseHelper(RDAccountNumber.this).getUserId());
                    jsonObject.put("CUSTOMERID",new DatabaseHelper(RDAccountNumber.this).getCustomerId());
                    // The tapped account number travels under the LoanAccountNumber key; position
                    // i indexes selectAccounts directly.
                    jsonObject.put("LoanAccountNumber",((SelectAccount)selectAccounts.get(i)).getAccountNumber());

                    RDDetailAsync rdDetailAsync = new RDDetailAsync(RDAccountNumber.this,jsonObject);
                    rdDetailAsync.execute();
                }catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        //Closing Activity
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Show Content View
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rdaccount_number);

        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
