/*
 * Card management menu with three entries, each gated on a network check that shows a toast when
 * offline. Manage card opens CardList and activity history opens ActHistory. Manage country
 * instead builds a request from the device ID, a new reference number and the stored customer,
 * phone, user and first account number, and starts FetchAccountWiseCardDetailsAsync with it,
 * leaving any next screen to that task. GoBackButton is set to this activity on create and on
 * resume.
 */
package com.norneto.maximusflexi.CardController;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.ActivityHistory.ActHistory;
import com.norneto.maximusflexi.CardController.BackgroundServices.FetchAccountWiseCardDetailsAsync;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard view for card management.
 * @see GoBackButton
 * @see AppCompatActivity
 */
public class CardManagementDashboard extends AppCompatActivity {

    /**
     * The three tappable menu rows, found in init; each gets its own click listener there.
     */
    LinearLayout manageCardLayout, activityHistoryLayout, manageCountryLayout;

    /**
     * Initialize view and variables
     */
    private void init() {
        manageCardLayout = findViewById(R.id.ll_manage_card);
        activityHistoryLayout = findViewById(R.id.ll_activity_history);
        manageCountryLayout = findViewById(R.id.ll_manage_country);

        manageCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CardList checks the network again before fetching, so this check only avoids
                // opening a screen that would show nothing but a toast.
                if (Utility.isNetworkConnected(CardManagementDashboard.this)){
                    Intent next = new Intent(CardManagementDashboard.this, CardList.class);
                    startActivity(next);
                } else Toast.makeText(CardManagementDashboard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        activityHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(CardManagementDashboard.this)){
                    Intent next = new Intent(CardManagementDashboard.this, ActHistory.class);
                    startActivity(next);
                } else Toast.makeText(CardManagementDashboard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        manageCountryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(CardManagementDashboard.this)) {
                    JSONObject accountData = new JSONObject();
                    try {
                        DatabaseHelper databaseHelper = new DatabaseHelper(CardManagementDashboard.this);
                        accountData.put("DeviceID", Utility.getDeviceId(CardManagementDashboard.this));
                        accountData.put("ReferenceNumber", Utility.generateReferenceId());
                        accountData.put("CustomerID", databaseHelper.getCustomerId());
                        accountData.put("MobileNumber", databaseHelper.getPhoneNumber());
                        accountData.put("UserID", databaseHelper.getUserId());
                        // Only the first stored account number is sent, so the account-wise card
                        // list is fetched for that account alone.
                        accountData.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
                        // Started inside the try so that a failed put prints the trace and sends
                        // no request.
                        new FetchAccountWiseCardDetailsAsync(CardManagementDashboard.this, accountData).execute();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else Toast.makeText(CardManagementDashboard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, closing just this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_management_dashboard);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Restores GoBackButton to this activity when returning from CardList, which registers
        // itself when created.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
