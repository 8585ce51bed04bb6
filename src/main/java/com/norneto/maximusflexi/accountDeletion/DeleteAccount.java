/*
 * On creation, asks GetCustomerMpayAccountsBlockAsync for the customer's accounts, passing the
 * ListView so the task can fill it. The request carries the device id, the customer id and first
 * account number from DatabaseHelper, and a new reference id. With no connection, the screen
 * closes straight away with a toast.
 */
package com.norneto.maximusflexi.accountDeletion;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.GetCustomerMpayAccountsBlockAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteAccount extends AppCompatActivity {
    ListView accountListView;

    private void init() {
        accountListView = findViewById(R.id.lv_remove_bank_account);

        // init() is called only from onCreate, so the request is sent once per activity creation,
        // not on every resume.
        if (Utility.isNetworkConnected(this)) {
            JSONObject jsonObject = new JSONObject();
            try {
                DatabaseHelper db = new DatabaseHelper(this);
                jsonObject.put("DeviceID", Utility.getDeviceId(this));
                jsonObject.put("CustomerID", db.getCustomerId());
                // Needs at least one locally stored account number. get(0) on an empty list throws
                // IndexOutOfBoundsException, which the JSONException handler does not cover.
                jsonObject.put("CUST_AC_NO", db.getAccountNumber().get(0));
                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("DeviceLocation ", "");
                new GetCustomerMpayAccountsBlockAsync(this, jsonObject, accountListView).execute();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // finish() only schedules the close, so the toast call after it still runs with this
            // context.
            finish();
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_account);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
