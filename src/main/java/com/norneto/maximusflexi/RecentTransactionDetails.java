/*
 * Shows recent transactions in a RecyclerView. onCreate only finds the list and hands the activity
 * to GoBackButton. getRecentAction builds a request with the first stored account as REMITTERACC,
 * a device id and a fresh reference number, then passes it to RecentActionAsync together with this
 * instance's list.
 */
package com.norneto.maximusflexi;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.backgroundservice.RecentActionAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class RecentTransactionDetails extends AppCompatActivity {
    RecyclerView transactionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_transaction_details);
        transactionList = findViewById(R.id.recent_transaction_list);
        GoBackButton.getInstance().setActivityForBackButton(this);
    }

    /**
     * Uses the given activity for the database and the device id, but this instance's
     * transactionList, which is null until onCreate has run. Exceptions are logged and no request
     * is sent.
     */
    public void getRecentAction(Activity activity) {
        try {
            DatabaseHelper db = new DatabaseHelper(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("REMITTERACC", db.getAccountNumber().get(0));
            jsonObject.put("DeviceID", Utility.getDeviceId(activity));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            new RecentActionAsync(activity, jsonObject, transactionList).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
