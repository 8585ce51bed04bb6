/*
 * Shows a card activity history screen. onCreate sets the layout, passes this activity to
 * GoBackButton, then runs init. init builds a JSON request from the device ID, the stored phone,
 * customer and user IDs, and a fresh reference number. If a network is available it hands the
 * request and the list view to ActivityHistoryAsync, which fills the list. If not, it shows a
 * toast and closes the screen.
 */
package com.norneto.maximusflexi.ActivityHistory;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.ActivityHistory.BackgroundServices.ActivityHistoryAsync;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ActHistory extends AppCompatActivity {

    ExpandableListView historyList;

    /**
     * Must run after setContentView, because it looks up the list view from the inflated layout.
     */
    void init(){
        historyList = (ExpandableListView)findViewById(R.id.expandableListView);
        historyList.setVerticalScrollBarEnabled(false);

        JSONObject requestParam = new JSONObject();
        String phoneNumber = new DatabaseHelper(this).getPhoneNumber();
        // A JSONException is only printed, so the request still goes out with whatever keys were
        // added before the failure.
        try {
            requestParam.put("DeviceID",Utility.getDeviceId(this));
            requestParam.put("MOBILENUMBER",phoneNumber);
            requestParam.put("CustomerID",new DatabaseHelper(this).getCustomerId());
            requestParam.put("UserID",new DatabaseHelper(this).getUserId());
            requestParam.put("ReferenceNumber",Utility.generateReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a connection no request is made; the user sees a toast and the activity finishes
        // at once.
        if(Utility.isNetworkConnected(this)){
            ActivityHistoryAsync asynHistory = new ActivityHistoryAsync(ActHistory.this,requestParam,historyList);
            asynHistory.execute();
        }else {
            Toast.makeText(ActHistory.this, R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
            finish();
        }



    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_history);
        GoBackButton.getInstance().setActivityForBackButton(ActHistory.this);
        init();

    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onResume(){
        // Passes this activity to GoBackButton again on every resume, not only once in onCreate.
        GoBackButton.getInstance().setActivityForBackButton(ActHistory.this);
        super.onResume();

    }
}
