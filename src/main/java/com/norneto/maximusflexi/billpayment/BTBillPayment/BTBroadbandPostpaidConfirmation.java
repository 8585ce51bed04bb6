/*
 * Shows the confirmation step of a broadband postpaid bill payment, collects the PIN and hands the
 * finished request to Mpin.initTransaction. init reads the extras sent by the bill-selection
 * screen, adds BILLNO and USID to the request JSON in previousData, and fills the summary views
 * only when the response in data has ResponseCode "00". At its end init calls eventHandler, so the
 * buttons are wired after the fields exist. Each accepted confirm tap adds the customer name,
 * encrypted PIN, amount and a new reference number to previousData and submits it whole.
 */
package com.norneto.maximusflexi.billpayment.BTBillPayment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class BTBroadbandPostpaidConfirmation extends AppCompatActivity {
    TextView mobileNumberView, billAmountView, transactionIdView, accountTypeView, fromAccountView;
    Button confirmButton, cancelButton;
    PinView mpinView;
    /**
     * previousData is the outgoing request, changed first in init and again on each confirm tap;
     * data is the outstanding-bill response.
     */
    JSONObject previousData, data;
    String selectedBill, encryptionKey;
    double total;
    boolean enabled = true;

    /**
     * Uptime of the last accepted confirm tap; a tap less than 2000 ms after it is dropped.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btbroadband_postpaid_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);
        // init looks up views, so it must come after setContentView.
        init();
    }

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap at 10,000 ms is accepted, one at 11,500 ms is ignored (gap
                // 1,500), and one at 12,100 ms is accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Only emptiness is checked here; any non-empty PIN is sent on.
                if (!mpinView.getText().toString().equalsIgnoreCase("")) {
                    try {
                        data.put("CustomerName", Utility.getName(BTBroadbandPostpaidConfirmation.this));
                        previousData.put("REMITTERNAME", data.getString("CustomerName"));
                        // The PIN bytes are encrypted with the key that init fetched into
                        // encryptionKey.
                        previousData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        previousData.put("TXNAMT", total);
                        // Each accepted tap sends a newly generated reference number, which is then
                        // shown in place of the one displayed before.
                        previousData.put("ReferenceNumber", Utility.generateReferenceId());
                        transactionIdView.setText(previousData.getString("ReferenceNumber"));
                        Mpin m = new Mpin();
                        // The whole of previousData goes out as one JSON string.
                        m.initTransaction(ComingFrom.BT_BROADBAND_POSTPAID, previousData.toString(), BTBroadbandPostpaidConfirmation.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(BTBroadbandPostpaidConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(BTBroadbandPostpaidConfirmation.this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        mobileNumberView = findViewById(R.id.tv_mobile_number);
        billAmountView = findViewById(R.id.tv_bill_amount);
        accountTypeView = findViewById(R.id.tv_account_type);
        transactionIdView = findViewById(R.id.tv_transaction_id);
        fromAccountView = findViewById(R.id.tv_from_account);
        mpinView = findViewById(R.id.bt_broadband_postpaid_mpin);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        try {
            // Missing extras or bad JSON throw into the catch below, which shows a message and
            // closes the screen.
            previousData = new JSONObject(getIntent().getExtras().getString("previousdata"));
            data = new JSONObject(getIntent().getExtras().getString("data"));
            selectedBill = getIntent().getExtras().getString("selectedBill");
            encryptionKey = Utility.getEncryptionKey(this);
            previousData.put("BILLNO", selectedBill);
            // USID comes from a deep response path, and a missing level throws. This runs before
            // the ResponseCode check, so it can fail even on an error response.
            previousData.put("USID", data.getJSONObject("BTOUTSTANDINGDETAILS").getJSONObject("MFS").getJSONObject("BILLDETAILS").getJSONObject("BILLSUMMARY").getString("SESSIONSERVICEID"));
            // The total arrives as a double that the selection screen converted from its exact
            // sum.
            total = getIntent().getExtras().getDouble("total");
            if (data.getString("ResponseCode").equalsIgnoreCase("00")) {
                mobileNumberView.setText(previousData.getString("RechargeMobileNumber"));
                fromAccountView.setText(previousData.getString("REMITTERACC"));
                accountTypeView.setText(previousData.getString("accounttype"));
                // The reference shown at load is generated separately and is not the one sent.
                transactionIdView.setText(Utility.generateReferenceId());
                // total + "" gives the double's text, for example 350.5 becomes "350.5", before
                // rupeeFormat.
                billAmountView.setText(Utility.rupeeFormat(total + ""));
            } else {
                Toast.makeText(this, data.getString("ResponseDesc") + "", Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();

        }
        // finish() does not return from init, so the listeners are attached on the error paths
        // too.
        eventHandler();
    }

    /**
     * Public so that other code can clear the PIN box.
     */
    public void resetEdittext() {
        mpinView.setText("");

    }

    @Override
    protected void onResume() {
        // Registers this activity with GoBackButton again each time it comes back to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
