/*
 * Offers four request-money options. Request and block-request start their screens directly.
 * Transaction history builds a JSON object with the device ID, a new reference number and the
 * stored phone number, and runs RequestMoneyHistoryAsync with it. Split bill opens its contact
 * screen only when a network connection is present and otherwise shows a toast. Back only finishes
 * the activity.
 */
package com.norneto.maximusflexi.request_money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.RequestMoneyHistoryAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.splitBill.SplitBillContact;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestMoneyDashboard extends AppCompatActivity {

    // widgets
    LinearLayout requestLayout, transactionHistoryLayout, blockRequestLayout, splitBillLayout;

    // method to handle all the events
    private void eventHandling() {

        // for request
        requestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent requestMoney = new Intent(RequestMoneyDashboard.this, RequestMoney.class);
                startActivity(requestMoney);
            }
        });

        // for transaction history
        transactionHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on each click, so every history request gets its own reference
                // number from generateReferenceId.
                JSONObject parameters = new JSONObject();

                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(RequestMoneyDashboard.this);
                    parameters.put("DeviceID", Utility.getDeviceId(RequestMoneyDashboard.this));
                    parameters.put("ReferenceNumber", Utility.generateReferenceId());
                    parameters.put("MobileNumber", databaseHelper.getPhoneNumber());

                    // No connectivity check is made before this request, unlike the split bill
                    // option.
                    new RequestMoneyHistoryAsync(RequestMoneyDashboard.this, parameters).execute();
                } catch (JSONException e) {
                    // If any put throws, the stack trace is printed and no history request is
                    // sent.
                    e.printStackTrace();
                }
            }
        });

        // for block request
        blockRequestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent requestMoney = new Intent(RequestMoneyDashboard.this, BlockRequest.class);
                startActivity(requestMoney);
            }
        });

        splitBillLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Split bill is the only option here that checks connectivity before moving on.
                if (Utility.isNetworkConnected(RequestMoneyDashboard.this)) {
                    Intent i = new Intent(RequestMoneyDashboard.this, SplitBillContact.class);
                    startActivity(i);
                } else {
                    Toast.makeText(RequestMoneyDashboard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    // method to initialize
    private void init() {

        // initialize widgets
        requestLayout = findViewById(R.id.ll_request);
        transactionHistoryLayout = findViewById(R.id.ll_transaction_history);
        blockRequestLayout = findViewById(R.id.ll_block_request);
        splitBillLayout = findViewById(R.id.ll_split_bill);

        // handling all the events
        eventHandling();
    }

    /**
     * Back only finishes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_money_dashboard);
        // for back button
        GoBackButton.getInstance().setActivityForBackButton(RequestMoneyDashboard.this);
        init();
    }

    /**
     * Registers this activity with GoBackButton again each time it returns to the foreground.
     */
    @Override
    protected void onResume() {
        // for back button
        GoBackButton.getInstance().setActivityForBackButton(RequestMoneyDashboard.this);
        super.onResume();
    }
}
