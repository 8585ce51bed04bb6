/*
 * Shows the details of an incoming money request and, when the user confirms, sends it on to the
 * PIN screen for payment. init parses the "previousData" extra, fills the text views from it, then
 * adds the payer's device, phone, account, user, customer and name fields to the same JSON object.
 * Confirm, debounced at 2000 ms, passes that object as text with ComingFrom.BELL_NOTIFICATION to
 * RequestMoneyMpin, which starts RequestMoneyPaymentAsync for that value. Cancel and Back both
 * return to MainDashBoard.
 */
package com.norneto.maximusflexi.request_money;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class RequestedMoneyPaymentConfirmation extends AppCompatActivity {
    TextView headerText;
    TextView mobileNumberText;
    TextView amountText;
    TextView transactionIdText;
    TextView accountNumberText;

    Button confirmButton;
    Button cancelButton;
    /**
     * Holds the request as received plus the payer fields added in init; process serialises it
     * into the "data" extra.
     */
    JSONObject paymentData;
    /**
     * Last accepted confirm time; a tap within 2000 ms of it is dropped. Example: accepted at 5000
     * ms, a tap at 6900 is ignored.
     */
    private long mLastClickTime = 0;

    private void eventHandler() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent changeActivity = new Intent(RequestedMoneyPaymentConfirmation.this, MainDashBoard.class);
                startActivity(changeActivity);
                finish();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();

            }
        });
    }

    private void init() {
        headerText = findViewById(R.id.tv_header);
        mobileNumberText = findViewById(R.id.tv_mobile_number);
        accountNumberText = findViewById(R.id.tv_account_number);
        amountText = findViewById(R.id.tv_amount);
        transactionIdText = findViewById(R.id.tv_transaction_id);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        try {
            // A missing key or an empty account list throws into the catch below, which shows a
            // toast and finishes.
            paymentData = new JSONObject(getIntent().getExtras().getString("previousData"));
            mobileNumberText.setText(paymentData.getString("BenificiaryMobileNumber"));
            headerText.setText(paymentData.getString("BenificiaryNickName"));
            accountNumberText.setText(paymentData.getString("BENIFICIARYACC"));
            amountText.setText(Utility.rupeeFormat(paymentData.getString("TXNAMT")));
            transactionIdText.setText(paymentData.getString("ReferenceNumber"));
            // The display fields are set before these puts, so what the user sees comes only from
            // the incoming request.
            DatabaseHelper db = new DatabaseHelper(this);
            paymentData.put("DeviceID", Utility.getDeviceId(this));
            paymentData.put("MobileNumber", db.getPhoneNumber());
            paymentData.put("IsPayment", "true");
            // get(0) takes the first stored account as the paying account.
            paymentData.put("CUST_AC_NO", db.getAccountNumber().get(0));
            paymentData.put("USERID", db.getUserId());
            paymentData.put("CUSTOMERID", db.getCustomerId());
            paymentData.put("REMITTERNAME", Utility.getName(this));
        } catch (Exception e) {
            Toast.makeText(this,"Error Occurred",Toast.LENGTH_LONG).show();
            finish();

        }
        eventHandler();
    }

    /**
     * Finishes after starting the PIN screen, so this confirmation is not kept once that screen
     * opens.
     */
    private void process() {
        Intent changeAcitvity = new Intent(this, RequestMoneyMpin.class);
        changeAcitvity.putExtra("comingFrom", ComingFrom.BELL_NOTIFICATION);
        changeAcitvity.putExtra("data", paymentData.toString());
        startActivity(changeAcitvity);
        finish();

    }

    @Override
    public void onBackPressed() {
        Intent changeActivity = new Intent(this, MainDashBoard.class);
        startActivity(changeActivity);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requested_money_payment_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
