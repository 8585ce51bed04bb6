/*
 * Shows the final review screen for paying the selected leased-line bills and submits the payment
 * once an MPIN is entered. init reads the request JSON, the bill response JSON, the selected-bill
 * string and the total from the launching intent. It adds BILLNO and USID to the request and fills
 * the labels only when the response code is "00". The confirm handler then adds the customer name,
 * amount, encrypted MPIN and a new reference number to the same previousData object and passes its
 * JSON text to a new Mpin's initTransaction. Both JSON objects are fields shared by init and the
 * click handler, so init must run before any tap.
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

public class BTLeasedlineConfirmation extends AppCompatActivity {
    /**
     * previousData is the request that init and the confirm tap both extend. billData is the
     * outstanding-bill response, and its nested SESSIONSERVICEID becomes USID.
     */
    JSONObject previousData, billData;
    Button confirmButton;
    Button cancelButton;
    /**
     * Sum of the selected bills, read from the "total" extra. Bundle.getDouble returns 0.0 when
     * that extra is absent.
     */
    double totalAmount;
    /**
     * Comma-joined "BILLNO-BILLAMOUNT" pairs from the "selectedBill" extra, sent unchanged as
     * BILLNO.
     */
    String selectedBill;
    String encryptionKey;
    PinView mpinView;
    TextView mobileNumberText, billAmountText, transactionIdText, accountTypeText, fromAccountText;
    /**
     * Time of the last accepted confirm tap, in elapsedRealtime milliseconds. Taps within 2000 ms
     * of it are ignored.
     */
    private long mLastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btleasedline_confirmation);
        // This is repeated in onResume, so the singleton is pointed back at this activity whenever
        // it returns to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this,null);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void init(){
        mobileNumberText = findViewById(R.id.tv_mobile_number);
        billAmountText = findViewById(R.id.tv_bill_amount);
        accountTypeText = findViewById(R.id.tv_account_type);
        transactionIdText = findViewById(R.id.tv_transaction_id);
        fromAccountText = findViewById(R.id.tv_from_account);
        mpinView = findViewById(R.id.bt_leased_line_mpin);
        encryptionKey = Utility.getEncryptionKey(this);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        try {
            // A null extras bundle, a missing extra or malformed JSON throws into the catch below,
            // which shows a message and finishes the activity.
            previousData = new JSONObject(getIntent().getExtras().getString("previousdata"));
            billData = new JSONObject(getIntent().getExtras().getString("data"));
            selectedBill = getIntent().getExtras().getString("selectedBill");
            previousData.put("BILLNO",selectedBill);
            // If any level of BTOUTSTANDINGDETAILS.MFS.BILLDETAILS.BILLSUMMARY is missing,
            // getJSONObject throws before any label is filled.
            previousData.put("USID",billData.getJSONObject("BTOUTSTANDINGDETAILS").getJSONObject("MFS").getJSONObject("BILLDETAILS").getJSONObject("BILLSUMMARY").getString("SESSIONSERVICEID"));
            totalAmount = getIntent().getExtras().getDouble("total");

            // Only code "00", compared case-insensitively, fills the screen. Any other code shows
            // ResponseDesc and closes it.
            if (billData.getString("ResponseCode").equalsIgnoreCase("00")) {
                mobileNumberText.setText(previousData.getString("LeaseLineNumber"));
                fromAccountText.setText(previousData.getString("REMITTERACC"));
                accountTypeText.setText(previousData.getString("accounttype"));
                // This id is only displayed. It is never put into previousData.
                transactionIdText.setText(Utility.generateReferenceId());
                // The double is turned into its Java string before formatting, so 200.5 is passed
                // as "200.5".
                billAmountText.setText(Utility.rupeeFormat("" + totalAmount));
            } else {
                Toast.makeText(this, "" + billData.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                finish();
            }
        }
        catch(Exception ex){
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }
        eventHandler();
    }

    private void eventHandler(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Nothing is added or sent unless mPinValidation accepts the PinView contents.
                    if (Utility.mPinValidation(mpinView, BTLeasedlineConfirmation.this)) {
                        // The name is stored on billData first and then copied into REMITTERNAME,
                        // so both objects carry it.
                        billData.put("CustomerName", Utility.getName(BTLeasedlineConfirmation.this));
                        previousData.put("REMITTERNAME",billData.getString("CustomerName"));
                        // TXNAMT is stored as a JSON number, so a total of 200.5 is written as
                        // 200.5, not as text.
                        previousData.put("TXNAMT", totalAmount);
                        // The MPIN text and the key from init are both converted with the platform
                        // default charset. Only the encrypted value enters the request.
                        previousData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        // Each accepted tap sends a newly generated reference number, which is then
                        // shown in place of the one displayed before.
                        previousData.put("ReferenceNumber", Utility.generateReferenceId());
                        transactionIdText.setText(previousData.getString("ReferenceNumber"));
                        // The request goes over as a JSON string built at this moment, so later
                        // puts on previousData are not part of it.
                        new Mpin().initTransaction(ComingFrom.BT_LEASEDLINE, previousData.toString(), BTLeasedlineConfirmation.this);
                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                    Toast.makeText(BTLeasedlineConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void resetEdittext(){
        // Clears the entered MPIN.
        mpinView.setText("");
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
