/*
 * Shows a tax payment voucher returned by an earlier lookup and starts the payment for the full
 * outstanding amount once a PIN is entered. init reads previousData (the request fields so far)
 * and data (the lookup reply) from the intent extras and copies reply fields into the views. The
 * confirm handler adds the taxpayer number, amount, consumer name, a new reference id and the
 * encrypted PIN to previousData. It then passes previousData to Mpin.initTransaction. The amount
 * cannot be edited here, and no network check runs before sending.
 */
package com.norneto.maximusflexi.billpayment.confirmation;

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

import org.json.JSONException;
import org.json.JSONObject;

public class TaxPaymentConfirmation extends AppCompatActivity {
    TextView nameView, voucherNumberView, debitAccountView, voucherDateView, amountView, taxpayerNumberView;
    JSONObject previousData, responseData;
    Button confirmButton, cancelButton;
    PinView mpinView;
    String encryptionKey;
    private long mLastClickTime = 0;

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2000 ms of the last accepted tap are ignored. The time is stored
                // before the PIN check, so a rejected PIN also starts the wait.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (Utility.mPinValidation(mpinView, TaxPaymentConfirmation.this)) {
                    try {
                        previousData.put("TPN", responseData.getString("TPN"));
                        // The amount is always the reply's OutstandingAmount, since nothing on
                        // this screen changes it.
                        previousData.put("TXNAMT", responseData.getString("OutstandingAmount"));
                        // The name is read back from the view, which init filled from the reply's
                        // ConsumerName.
                        previousData.put("ConsumerName", nameView.getText().toString());
                        // This id replaces the one set in init, so the id sent is the one
                        // generated at the tap.
                        previousData.put("ReferenceNumber", Utility.generateReferenceId());
                        previousData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                        new Mpin().initTransaction(ComingFrom.TAX_PAYMENT, previousData.toString(), TaxPaymentConfirmation.this);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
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
        nameView = findViewById(R.id.tv_name);
        voucherNumberView = findViewById(R.id.tv_voucher_number);
        debitAccountView = findViewById(R.id.tv_debit_account);
        voucherDateView = findViewById(R.id.tv_voucher_date);
        amountView = findViewById(R.id.tv_amount);
        taxpayerNumberView = findViewById(R.id.tv_taxpayer_number);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        mpinView = findViewById(R.id.tax_mpin);
        encryptionKey = Utility.getEncryptionKey(this);
        try {
            // A missing extra, bad JSON or a missing reply key jumps to the catch, which shows a
            // toast and closes the screen. eventHandler still runs afterwards.
            previousData = new JSONObject(getIntent().getExtras().getString("previousData"));
            responseData = new JSONObject(getIntent().getExtras().getString("data"));
            nameView.setText(responseData.getString("ConsumerName"));
            voucherDateView.setText(responseData.getString("LastDate"));
            debitAccountView.setText(previousData.getString("REMITTERACC"));
            voucherNumberView.setText(responseData.getString("VoucherNumber"));
            taxpayerNumberView.setText(responseData.getString("TPN"));
            previousData.remove("ReferenceNumber");
            previousData.put("ReferenceNumber", Utility.generateReferenceId());
            amountView.setText(responseData.getString("OutstandingAmount"));

        } catch (Exception e) {
            Toast.makeText(TaxPaymentConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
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
        setContentView(R.layout.activity_tax_payment_confirmation);
        init();
    }

    @Override
    protected void onResume() {
        // Registration with GoBackButton happens only here, on every resume including the first,
        // because onCreate does not do it.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
    /**
     * Clears the entered PIN so it must be typed again.
     */
    public void resetEdittext() {
        mpinView.setText("");
    }
}
