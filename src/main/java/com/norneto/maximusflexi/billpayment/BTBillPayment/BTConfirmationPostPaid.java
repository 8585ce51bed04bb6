/*
 * Shows the confirmation step of a BT postpaid bill payment and, after the PIN passes
 * Utility.mPinValidation, sends the request through Mpin.initTransaction tagged BT_POSTPAID. init
 * fetches the encryption key, reads the selection screen's extras, adds BILLNO and USID to
 * previousData, and fills the summary only on ResponseCode "00". eventHandler, called last in
 * init, wires confirm and cancel. Each accepted confirm adds name, amount, encrypted PIN and a new
 * reference number to previousData before sending it.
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

public class BTConfirmationPostPaid extends AppCompatActivity {
    TextView mobileNumberView, billAmountView, transactionIdView, accountTypeView, fromAccountView;
    Button confirmButton, cancelButton;
    String encryptionKey;
    PinView mpinView;
    /**
     * previousData is the outgoing request and is changed on every accepted tap; data is the
     * outstanding-bill response.
     */
    JSONObject previousData, data;
    String selectedBill;
    double total;
    boolean enabled = true;
    /**
     * Uptime of the last accepted confirm tap; taps within 2000 ms of it are ignored.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btconfirmation_post_paid);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);
        init();
    }

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Validation and any message for a bad PIN are left to Utility.mPinValidation; on
                // false nothing is sent.
                if (Utility.mPinValidation(mpinView, BTConfirmationPostPaid.this)) {
                    try {
                        data.put("CustomerName", Utility.getName(BTConfirmationPostPaid.this));
                        previousData.put("REMITTERNAME", data.getString("CustomerName"));
                        previousData.put("TXNAMT", total);
                        previousData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        // Each accepted tap sends a newly generated reference number, which is then
                        // shown in place of the one displayed before.
                        previousData.put("ReferenceNumber", Utility.generateReferenceId());
                        transactionIdView.setText(previousData.getString("ReferenceNumber"));
                        Mpin m = new Mpin();
                        // Sending is the last step, so a JSON or encryption failure above leaves
                        // the request unsent.
                        m.initTransaction(ComingFrom.BT_POSTPAID, previousData.toString(), BTConfirmationPostPaid.this);
                    } catch (Exception e) {
                        Toast.makeText(BTConfirmationPostPaid.this, "Error occurred", Toast.LENGTH_LONG).show();
                    }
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
        mpinView = findViewById(R.id.bt_post_paid_mpin);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        // The key is fetched before the try, so it is set even when reading the extras fails.
        encryptionKey = Utility.getEncryptionKey(this);
        try {
            previousData = new JSONObject(getIntent().getExtras().getString("previousdata"));
            data = new JSONObject(getIntent().getExtras().getString("data"));
            selectedBill = getIntent().getExtras().getString("selectedBill");
            previousData.put("BILLNO", selectedBill);
            // A missing level in this path throws, even when the response is an error.
            previousData.put("USID", data.getJSONObject("BTOUTSTANDINGDETAILS").getJSONObject("MFS").getJSONObject("BILLDETAILS").getJSONObject("BILLSUMMARY").getString("SESSIONSERVICEID"));
            total = getIntent().getExtras().getDouble("total");
            if (data.getString("ResponseCode").equalsIgnoreCase("00")) {
                mobileNumberView.setText(previousData.getString("RechargeMobileNumber"));
                fromAccountView.setText(previousData.getString("REMITTERACC"));
                accountTypeView.setText(previousData.getString("accounttype"));
                // This displayed reference differs from the one generated and sent on confirm.
                transactionIdView.setText(Utility.generateReferenceId());
                billAmountView.setText(Utility.rupeeFormat(total + ""));
            } else {
                Toast.makeText(this, data.getString("ResponseDesc") + "", Toast.LENGTH_LONG).show();
                // init carries on after finish(), so eventHandler still runs.
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();

        }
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
        // Registers this activity with GoBackButton again on each return to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
