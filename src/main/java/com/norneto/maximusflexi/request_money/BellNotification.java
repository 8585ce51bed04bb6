/*
 * Shows the user's loyalty notifications in a list, or an empty-state layout when there are none.
 * On creation the activity binds its views, then builds a JSON request from the stored phone
 * number, the first account number and a fresh reference id. If the network is up, it hands that
 * request to LoyaltyNotificationAsync with itself as the listener. The result comes back through
 * onLoyaltyNotificationReceived, which fills notificationRecycler and toggles the two layouts.
 * Both the back icon and the back key open MainDashBoard and finish this screen.
 */
package com.norneto.maximusflexi.request_money;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.adapter.NotificationAdapter;
import com.norneto.maximusflexi.Reward.async.LoyaltyNotificationAsync;
import com.norneto.maximusflexi.Reward.async.OnLoyaltyNotificationReceived;
import com.norneto.maximusflexi.Reward.model.LoyaltyNotificationModel;
import com.norneto.maximusflexi.backgroundservice.RequestMoneyBellAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BellNotification extends AppCompatActivity implements OnLoyaltyNotificationReceived {
    LinearLayout noNotificationLayout,notificationCountLayout;
    ImageView goBackIcon;
    ListView bellListView;
    RecyclerView notificationRecycler;
    List notifications = new ArrayList<>();
    private void callRedeemNotification(){
        JSONObject jsonObject = new JSONObject();

        try {
            DatabaseHelper db = new DatabaseHelper(this);
            jsonObject.put("MobileNumber",db.getPhoneNumber());
            jsonObject.put("AccountNumber",db.getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber",Utility.generateReferenceId());
        } catch (JSONException e) {
            // A JSONException is only printed, so the request still goes out with whatever fields
            // were put before the failure.
            e.printStackTrace();
        }


        // Offline, no request is sent. The dialog cannot be cancelled, so the user must press Ok,
        // which also finishes the activity.
        if (Utility.isNetworkConnected(BellNotification.this)){
            // The third argument registers this activity as the listener whose
            // onLoyaltyNotificationReceived gets the result.
            new LoyaltyNotificationAsync(this,jsonObject, this).execute();
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(BellNotification.this);
            builder.setTitle("Internet Required")
                    .setMessage(R.string.no_internet_connection)
                    .setCancelable(false);
            builder.setPositiveButton("Ok", (dialog, id) -> {
                dialog.dismiss();
                finish();
            });
            builder.create();
            builder.show();
        }



    }
    private void initNew(){
        goBackIcon = (ImageView) findViewById(R.id.iv_go_back);
        bellListView = (ListView) findViewById(R.id.lv_select_bell_notification);
        notificationRecycler = findViewById(R.id.notificationRecycler);
        noNotificationLayout = findViewById(R.id.ll_no_notification);
        notificationCountLayout = findViewById(R.id.ll_notification_count);

        goBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening MainDashBoard and then finishing keeps this screen out of the back
                // stack; onBackPressed does the same.
                Intent intent = new Intent(BellNotification.this,MainDashBoard.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Builds a request with the phone number, a fresh reference id and the device id, and hands
     * the bell list view and both layouts to RequestMoneyBellAsync together with it.
     */
    private void setNotification() {
        JSONObject json = new JSONObject();
        DatabaseHelper db = null;
        try {
            db = new DatabaseHelper(BellNotification.this);
            json.put("MobileNumber", db.getPhoneNumber());
            json.put("ReferenceNumber", Utility.generateReferenceId());
            json.put("DeviceID", Utility.getDeviceId(this));
            new RequestMoneyBellAsync(this, json, bellListView, noNotificationLayout, notificationCountLayout).execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(BellNotification.this, MainDashBoard.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initNew, whose findViewById calls would otherwise find no
        // views.
        setContentView(R.layout.activity_bell_notification);
        GoBackButton.getInstance().setActivityForBackButton(BellNotification.this);
        initNew();
        // Runs after initNew because the callback writes to notificationRecycler and the two
        // layouts bound there.
        callRedeemNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onLoyaltyNotificationReceived(LoyaltyNotificationModel loyaltyNotificationModel) {
        // With one or more items the list is shown and the empty-state layout hidden; with zero
        // items it is the reverse.
        if(loyaltyNotificationModel.loyaltyNotification.size()>0) {
            RecyclerView.Adapter adapter = new NotificationAdapter(this,loyaltyNotificationModel.loyaltyNotification);
            // A new LinearLayoutManager and adapter are set on each callback, replacing any list
            // shown before.
            notificationRecycler.setLayoutManager(new LinearLayoutManager(this));

            notificationRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            noNotificationLayout.setVisibility(View.GONE);
            notificationCountLayout.setVisibility(View.VISIBLE);
        }
        else{
            noNotificationLayout.setVisibility(View.VISIBLE);
            notificationCountLayout.setVisibility(View.GONE);
        }
    }


}
