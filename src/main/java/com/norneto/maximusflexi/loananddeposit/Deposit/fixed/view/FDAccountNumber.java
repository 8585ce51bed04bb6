/*
 * Lists the fixed-deposit accounts handed over through the shared DataHolder and requests details
 * for the one the user taps. init reads and clears the held JSON, builds SelectAccount entries
 * from CustomerDetails, and binds them to the list only when ResponseCode is 00. A tap builds a
 * request from stored user details plus the tapped account number and passes it to FDDetailAsync
 * to execute.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SelectBankAccountAdapter;
import com.norneto.maximusflexi.backgroundservice.FDDetailAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.DataHolder;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FDAccountNumber extends AppCompatActivity {
    ListView accountListView;
    /**
     * Filled once in init. The click handler indexes it by the tapped position, which works
     * because the adapter is built from this same list.
     */
    List<SelectAccount> accountList = new ArrayList<> ();
    @Override
    public void onBackPressed() {
        finish ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_fdaccount_number);
        GoBackButton.getInstance ().setActivityForBackButton (this);
        init ();
    }

    private void init() {
        accountListView = findViewById (R.id.lv_select_bank_account);

        DataHolder dataHolder = DataHolder.getInstance ();
        String dataString = dataHolder.getData ();
        // Cleared immediately after reading, so a later screen does not pick up this response
        // again.
        dataHolder.clearDataHolder ();

        // An empty string skips parsing and leaves the list without an adapter; the click listener
        // is still attached.
        if (!dataString.equalsIgnoreCase ("")) {
            try {
                JSONObject jsonObject = new JSONObject(dataString);

                JSONArray array = jsonObject.optJSONArray ("CustomerDetails");
                // Accounts are parsed before the response code is checked. A missing account array
                // is skipped; a missing required key in an account aborts parsing, and the adapter
                // is never set. MOBILENUMBER is optional and defaults to "".
                for (int i = 0; array != null && i < array.length (); i++) {
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    SelectAccount account = new SelectAccount (jsonObject1.getString ("ACCOUNTNUMBER"),
                            jsonObject1.getString ("STATUS"),jsonObject1.getString ("ACCOUNTTYPE"),
                            jsonObject1.getString ("CCY"),jsonObject1.getString ("ACC_TYPE"),
                            jsonObject1.optString ("MOBILENUMBER",""));
                    accountList.add(account);
                }

                if (jsonObject.getString ("ResponseCode").equalsIgnoreCase ("00")){
                    SelectBankAccountAdapter accountAdapter = new SelectBankAccountAdapter (this,accountList);
                    accountListView.setAdapter (accountAdapter);
                }else {
                    // A non-00 code shows ResponseDesc and closes the screen, discarding any
                    // accounts already parsed.
                    Toast.makeText (FDAccountNumber.this,jsonObject.getString ("ResponseDesc"),Toast.LENGTH_SHORT).show ();
                    finish ();
                }
                } catch (Exception e) {
                // A parse failure is only logged, and the screen stays open with an empty list.
                e.printStackTrace();
            }
        }

        accountListView.setOnItemClickListener (new AdapterView.OnItemClickListener () {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    JSONObject jsonObject = new JSONObject ();

                    jsonObject.put ("DeviceID",Utility.getDeviceId (FDAccountNumber.this));
                    jsonObject.put ("MobileNumber",new DatabaseHelper (FDAccountNumber.this).getPhoneNumber ());
                    // Takes the first stored account, so at least one must be saved. Otherwise the
                    // exception is swallowed and the tap does nothing.
                    jsonObject.put ("CUST_AC_NO",new DatabaseHelper(FDAccountNumber.this).getAccountNumber().get(0));
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put ("USERID",new DatabaseHelper(FDAccountNumber.this).getUserId());
                    jsonObject.put ("CUSTOMERID",new DatabaseHelper(FDAccountNumber.this).getCustomerId());
                    // The position comes from the adapter built on accountList, so it selects the
                    // matching SelectAccount.
                    jsonObject.put ("LoanAccountNumber",accountList.get(position).getAccountNumber());
                    new FDDetailAsync(FDAccountNumber.this,jsonObject).execute ();
                }catch (Exception e){

                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Registered again on resume, so the shared back-button helper points here after another
        // screen has registered itself.
        GoBackButton.getInstance ().setActivityForBackButton (this);
        super.onResume ();
    }
}
