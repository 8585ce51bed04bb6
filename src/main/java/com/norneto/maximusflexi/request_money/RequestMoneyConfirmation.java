/*
 * Shows a money request for confirmation. init reads two JSON strings from the launching intent's
 * extras and fills the text views from them, then wires the buttons. Confirm is debounced and,
 * when a network connection is present, hands the "previousData" object to RequestMoneyAsync.
 * Cancel and back only finish the activity, and any failure while reading the extras shows an
 * error toast and finishes.
 */
package com.norneto.maximusflexi.request_money;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.RequestMoneyAsync;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestMoneyConfirmation extends AppCompatActivity {

    /**
     * Time of the last accepted confirm click, in elapsedRealtime milliseconds; starting at 0 lets
     * the first click through.
     */
    private long mLastClickTime = 0;

    // widgets
    TextView requesterNameView, mobileNumberView, amountView, transactionIdView, remarkView;
    Button cancelButton, confirmButton;

    // data passed from previous activity
    JSONObject previousData;
    JSONObject data;

    // method to handle events
    private void eventHandler() {
        // on click listener for confirm button
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops clicks within 2000 ms of the last accepted one. For example, after a click
                // accepted at 10,000 ms, a click at 11,500 ms is ignored and one at 12,000 ms goes
                // on.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        // on click listener for cancel button
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // method to initialize
    private void init() {

        // initialize widgets
        requesterNameView = findViewById(R.id.tv_requester_name);
        mobileNumberView = findViewById(R.id.tv_mobile_number);
        amountView = findViewById(R.id.tv_amount);
        transactionIdView = findViewById(R.id.tv_transaction_id);
        remarkView = findViewById(R.id.tv_remark);

        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);

        // initializing data from previous activity
        try {

            // receive from and setting previous request data
            previousData = new JSONObject(getIntent().getExtras().getString("previousData"));

            // recieve and setting data for view
            data = new JSONObject(getIntent().getExtras().getString("data"));
            // Each CustomerDetails entry overwrites the requester name, so the last entry's
            // FIRST_NAME is shown; an empty array leaves the view as the layout set it.
            JSONArray contactArray = data.getJSONArray("CustomerDetails");


            for (int i = 0; i < contactArray.length(); i++) {
                JSONObject contact = contactArray.getJSONObject(i);
                requesterNameView.setText(contact.getString("FIRST_NAME"));
            }

            mobileNumberView.setText(previousData.getString("BenificiaryMobileNumber"));
            amountView.setText(Utility.rupeeFormat(previousData.getString("Amount")));
            transactionIdView.setText(previousData.getString("ReferenceNumber"));
            remarkView.setText(previousData.getString("Remark"));

        } catch (Exception e) {
            // A null extras bundle, a missing extra or key, or malformed JSON all land here.
            // eventHandler below still runs, since finish() only asks for the activity to close.
            Toast.makeText(RequestMoneyConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }

        // handle the event
        eventHandler();

    }

    // method to process after confirmation
    private void process() {

        // The request sent is previousData, not data; without a connection only a toast is shown
        // and nothing is sent.
        if (Utility.isNetworkConnected(RequestMoneyConfirmation.this))
            new RequestMoneyAsync(RequestMoneyConfirmation.this, previousData).execute();
        else
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_money_confirmation);
        // for back button
        GoBackButton.getInstance().setActivityForBackButton(RequestMoneyConfirmation.this);
        init();
    }

    /**
     * Registers this activity with GoBackButton again each time the screen comes back to the
     * foreground, not only on creation.
     */
    @Override
    protected void onResume() {
        // for back button
        GoBackButton.getInstance().setActivityForBackButton(RequestMoneyConfirmation.this);
        super.onResume();
    }

}
