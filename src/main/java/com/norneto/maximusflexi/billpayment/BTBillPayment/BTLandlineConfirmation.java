/*
 * Shows a summary of a landline bill payment chosen on the previous screen and submits it once the
 * user enters a PIN. The setup step reads the earlier request JSON, the bill response and the
 * chosen bills and total from the intent extras, adds the bill list and session id to the request,
 * and fills the labels. A confirm tap then adds the remitter name, amount, encrypted PIN and a
 * fresh reference number to that same request and passes it to Mpin.initTransaction. If the
 * response code or any extra is wrong, a toast is shown and the screen closes.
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

public class BTLandlineConfirmation extends AppCompatActivity {

    /**
     * Elapsed-realtime timestamp of the last confirm tap that was accepted; a tap less than 2000
     * ms after it is ignored, so a double tap cannot start two transactions.
     */
    private long mLastClickTime = 0;
    TextView mobileNumberText, billAmountText, transactionIdText, accountTypeText, fromAccountText;
    Button confirmButton, cancelButton;
    /**
     * previousDataJson is the request built by earlier screens and is what gets submitted;
     * dataJson is the outstanding-bill response, read for the session id, response code and
     * customer name.
     */
    JSONObject previousDataJson, dataJson;
    String selectedBill;
    double totalAmount;
    PinView mpinView;
    String encryptionKey;

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000)
                    return;
                mLastClickTime = SystemClock.elapsedRealtime();
                // An empty PIN never reaches the transaction call; the user only gets a toast.
                if (!mpinView.getText().toString().equalsIgnoreCase("")) {
                    try {
                        dataJson.put("CustomerName", Utility.getName(BTLandlineConfirmation.this));
                        previousDataJson.put("REMITTERNAME", dataJson.getString("CustomerName"));
                        previousDataJson.put("TXNAMT", totalAmount);
                        // The PIN text and the key from Utility.getEncryptionKey are both turned
                        // into bytes with the platform default charset before encryption.
                        previousDataJson.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        // Each accepted tap sends a newly generated reference number, which is then
                        // shown in place of the one displayed before.
                        previousDataJson.put("ReferenceNumber", Utility.generateReferenceId());
                        transactionIdText.setText(previousDataJson.getString("ReferenceNumber"));
                        // The whole request, including BILLNO and USID added during setup, is sent
                        // as a string and tagged BT_LANDLINE.
                        new Mpin().initTransaction(ComingFrom.BT_LANDLINE, previousDataJson.toString(), BTLandlineConfirmation.this);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(BTLandlineConfirmation.this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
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
        mobileNumberText = (TextView) findViewById(R.id.tv_mobile_number);
        billAmountText = (TextView) findViewById(R.id.tv_bill_amount);
        accountTypeText = (TextView) findViewById(R.id.tv_account_type);
        transactionIdText = (TextView) findViewById(R.id.tv_transaction_id);
        fromAccountText = (TextView) findViewById(R.id.tv_from_account);
        mpinView = (PinView) findViewById(R.id.bt_land_line_mpin);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        encryptionKey = Utility.getEncryptionKey(BTLandlineConfirmation.this);
        try {
            // The key "previousdata" is all lower case, matching what BTLandlineDetails puts in; a
            // missing extra or malformed JSON lands in the catch below.
            previousDataJson = new JSONObject(getIntent().getExtras().getString("previousdata"));
            dataJson = new JSONObject(getIntent().getExtras().getString("data"));
            selectedBill = getIntent().getExtras().getString("selectedBill");
            previousDataJson.put("BILLNO", selectedBill);
            // The session service id sits five objects deep in the bill response; if any level is
            // missing, getJSONObject throws and the screen closes with "Error occurred".
            previousDataJson.put("USID", dataJson.getJSONObject("BTOUTSTANDINGDETAILS").getJSONObject("MFS").getJSONObject("BILLDETAILS").getJSONObject("BILLSUMMARY").getString("SESSIONSERVICEID"));
            // getDouble returns 0 when "total" is absent.
            totalAmount = getIntent().getExtras().getDouble("total");
            // Only the code "00" fills the summary; any other code shows the response's own
            // description and closes the screen.
            if (dataJson.getString("ResponseCode").equalsIgnoreCase("00")) {
                mobileNumberText.setText(previousDataJson.getString("RechargeMobileNumber"));
                fromAccountText.setText(previousDataJson.getString("REMITTERACC"));
                accountTypeText.setText(previousDataJson.getString("accounttype"));
                transactionIdText.setText(Utility.generateReferenceId());
                // The double is turned into text by concatenation before formatting, so a total of
                // 350.5 is passed in as "350.5" and 1500 as "1500.0".
                billAmountText.setText(Utility.rupeeFormat(totalAmount+""));
            } else {
                Toast.makeText(BTLandlineConfirmation.this, dataJson.getString("ResponseDesc") + "", Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(BTLandlineConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }
        eventHandler();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view by id.
        setContentView(R.layout.activity_btlandline_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Clears the PIN field, so the next confirm tap is stopped by the empty-PIN check until a new
     * PIN is typed.
     */
    public void resetEdittext() {
        mpinView.setText("");
    }
}
