/*
 * Shows the confirmation screen for a beneficiary of bank code 1020 or a mobile-number
 * beneficiary, using the JSON request that AddBeneficiary passes as "param". init parses that
 * request and adds a new ReferenceNumber. If online, it starts
 * BeneficiaryDetailForConformationAsync with the request to load details for display. The confirm
 * button then sends the same JSONObject through AddBeneficiaryAsync, and both tasks share that one
 * object.
 */
package com.norneto.maximusflexi.beneficiarymanagement;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.AddBeneficiaryAsync;
import com.norneto.maximusflexi.backgroundservice.BeneficiaryDetailForConformationAsync;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmBeneficiaryDisplayForBnb extends AppCompatActivity {

    JSONObject beneficiaryJson;
    Button confirmButton;
    /**
     * elapsedRealtime of the last accepted click. Clicks within 2 seconds of it are ignored.
     */
    private long mLastClickTime = 0;

    private void eventHandling() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Preventing multiple clicks, using threshold of 2 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The network is checked at click time, so the user can retry after reconnecting.
                if (Utility.isNetworkConnected(ConfirmBeneficiaryDisplayForBnb.this)) {
                    new AddBeneficiaryAsync(ConfirmBeneficiaryDisplayForBnb.this, beneficiaryJson).
                            execute();
                } else {
                    Toast.makeText(ConfirmBeneficiaryDisplayForBnb.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private void init() {

        try {
            // A missing "param" falls back to "null", which is not a JSON object, so the
            // constructor throws JSONException. A missing extras bundle throws
            // NullPointerException instead. Both cases are caught below.
            beneficiaryJson = new JSONObject(getIntent().getExtras().getString("param", "null"));
            // Each opening of the screen adds its own reference id to the request the two tasks
            // send.
            beneficiaryJson.put("ReferenceNumber", Utility.generateReferenceId());

        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            // Schedules the screen to close after a bad or missing request.
            finish();
        }

        //ui start

        confirmButton = findViewById(R.id.btn_add);

        //ui ends

        if (Utility.isNetworkConnected(this)) {
            // The detail lookup starts as soon as the screen opens, with no click needed.
            new BeneficiaryDetailForConformationAsync(this, beneficiaryJson).execute();
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }

        // Attaches the confirm listener after confirmButton has been bound.
        eventHandling();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_beneficiary_display);
        // Registers this activity with the GoBackButton singleton. onResume repeats the call so it
        // points here again after returning.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
