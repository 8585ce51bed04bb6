/*
 * Holds three tappable rows whose listeners init attaches after the layout is set. Only the
 * deposit row has a 2 second tap threshold, kept in mLastClickTime; stop and release open their
 * screens straight away with a RedirectTo extra. The deposit row reads a stored flag to choose
 * between the terms screen and fetchAccounts. Only fetchAccounts checks connectivity, so the
 * terms, stop and release screens open even while offline.
 */
package com.norneto.maximusflexi.chequedeposit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.GetCustomerAccountsAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cheque menu of the dashboard: deposit a cheque, stop a cheque, release a stopped cheque.
 * Deposit shows ChequeDepositTermAndCondition until the user has agreed once (it stores
 * "discShown" in the "DisclaimerInfo" preferences); after that the accounts are fetched straight
 * away, and GetCustomerAccountsAsync opens ChequeDeposit with them.
 */
public class ChequeDashboard extends AppCompatActivity {

    LinearLayout chequeDepositLayout, stopChequeLayout, releaseChequeLayout;
    /**
     * With 0 the first tap passes once the device has been up over 2 seconds. Example: a tap at
     * 10,000 ms stores 10,000; a tap at 11,500 ms gives 1,500 < 2000 and is ignored, and one at
     * 12,100 ms passes.
     */
    private long mLastClickTime = 0;

    private void eventHandling() {
        chequeDepositLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // The time is stored before the flag is read, so both branches start a new 2
                // second window.
                mLastClickTime = SystemClock.elapsedRealtime();

                SharedPreferences pref = getSharedPreferences("DisclaimerInfo", MODE_PRIVATE);
                // A missing key reads as false, so a user who has never agreed gets the terms
                // screen.
                if (pref.getBoolean("discShown", false)) {
                    fetchAccounts();
                } else {
                    // This screen is not finished, so back from the terms returns here.
                    startActivity(new Intent(ChequeDashboard.this, ChequeDepositTermAndCondition.class));
                }
            }
        });

        stopChequeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChequeDashboard.this, StopCheque.class);
                // No tap threshold or network check is applied for stop or release.
                intent.putExtra("redirectTo", RedirectTo.STOP_CHEQUE);
                startActivity(intent);
            }
        });

        releaseChequeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChequeDashboard.this, ReleaseCheque.class);
                intent.putExtra("redirectTo", RedirectTo.RELEASE_CHEQUE);
                startActivity(intent);
            }
        });
    }

    /**
     * The same GetCustomerAccounts request that ChequeDepositTermAndCondition sends on Agree.
     */
    private void fetchAccounts() {
        if (Utility.isNetworkConnected(this)) {
            // Built outside the try because put declares JSONException; the catch below only
            // covers those puts.
            JSONObject jsonObject = new JSONObject();
            try {
                DatabaseHelper db = new DatabaseHelper(this);
                jsonObject.put("CustomerID", db.getCustomerId());
                jsonObject.put("UserID", db.getUserId());
                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("DeviceID", Utility.getDeviceId(this));
                // The key and the string value "true" are sent exactly as written here.
                jsonObject.put("IsFundTrasfer", "true");
                // The request runs in the background and this screen stays open.
                new GetCustomerAccountsAsync(this, jsonObject, null).execute();
            } catch (JSONException e) {
                // A JSON failure only logs: no request goes out and the user sees nothing.
                e.printStackTrace();
            }
        } else {
            // Offline, the tap only shows a toast, yet it has still used up the 2 second window.
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private void init() {
        chequeDepositLayout = findViewById(R.id.ll_cheque_deposit);
        stopChequeLayout = findViewById(R.id.ll_stop_cheque);
        releaseChequeLayout = findViewById(R.id.ll_release_cheque);
        // Listeners are attached only after all three rows are found.
        eventHandling();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_dashboard);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Registers this screen again, since screens opened from here set themselves on the shared
        // back button.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
