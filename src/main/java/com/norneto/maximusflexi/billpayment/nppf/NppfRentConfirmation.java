/*
 * Shows the rent details passed as JSON in the "data" intent extra, lets the user adjust the
 * amount and add a remark, and submits the payment through Mpin with the entered PIN encrypted.
 * init() binds the views, parses the extra into transactionData and wires the listeners. process()
 * then adds the amount, remark, rent period, flat number, encrypted PIN and a fresh reference
 * number to that same object. validate() runs first and requires a PIN, a non-empty amount and an
 * amount not below the displayed rent. The confirm button and the remark field's Done action share
 * mLastClickTime, so a call through either path blocks both for two seconds.
 */
package com.norneto.maximusflexi.billpayment.nppf;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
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

public class NppfRentConfirmation extends AppCompatActivity {
    TextView nameText, monthText, yearText, rentalAmountText, flatCodeText, debitAccountText;
    EditText amountField, remarkField;
    Button confirmButton, cancelButton;
    PinView pinView;
    /**
     * Parsed from the intent extra in init() and extended by each process() call, so a retry
     * overwrites the keys that the earlier attempt added.
     */
    JSONObject transactionData;
    /**
     * Read once in init() and reused for every PIN encryption on this screen.
     */
    String encryptionKey;
    private long mLastClickTime = 0;
    InputFilter amountInputFilter = new InputFilter() {
        // With 7 integer and 2 decimal digits, the longest accepted amount has the shape
        // 1234567.89.
        final int maxIntegerDigits = 7;
        final int maxDecimalDigits = 2;

        // Rejects any edit whose result is not a positive amount with at most
        // maxIntegerDigits integer digits and maxDecimalDigits decimals
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            // The leading digit must be 1 to 9: "0" and "0.5" are rejected, "12." and "12.3" pass,
            // and "12.345" and "12345678" fail.
            if (sb.length() == 0 || sb.toString().matches(
                    "(([1-9]{1})([0-9]{0," + (maxIntegerDigits - 1)
                            + "})?)(\\.[0-9]{0," + maxDecimalDigits
                            + "})?")) {
                return null;
            }
            // The replaced text keeps the field as it was, so a rejected paste or keystroke is
            // discarded, and so is a deletion whose result fails the pattern, e.g. deleting "1"
            // from "1.5" to leave ".5". The field can still be cleared.
            return dest.subSequence(dstart, dend);
        }

    };

    private void init() {
        amountField = findViewById(R.id.et_amount);
        remarkField = findViewById(R.id.et_remark);
        remarkField.setFilters(Utility.getFilter());
        nameText = findViewById(R.id.tv_name);
        monthText = findViewById(R.id.tv_month);
        debitAccountText = findViewById(R.id.tv_debit_account);
        yearText = findViewById(R.id.tv_year);
        rentalAmountText = findViewById(R.id.tv_rent_amount);
        flatCodeText = findViewById(R.id.tv_flat_code);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        pinView = findViewById(R.id.nppf_rent_payment_mpin);
        encryptionKey = Utility.getEncryptionKey(this);
        // The filter is set before the setText calls below, so the prefilled rental amount also
        // goes through it.
        amountField.setFilters(new InputFilter[]{amountInputFilter});
        try {
            // A missing extra, malformed JSON or a missing key shows a toast and finishes the
            // activity.
            String data = getIntent().getExtras().getString("data");
            transactionData = new JSONObject(data);
            nameText.setText(transactionData.getString("LoanHolderName"));
            yearText.setText(transactionData.getString("Year"));
            monthText.setText(transactionData.getString("Month"));
            rentalAmountText.setText(transactionData.getString("RentalAmount"));
            amountField.setText(transactionData.getString("RentalAmount"));
            debitAccountText.setText(transactionData.getString("REMITTERACC"));
            flatCodeText.setText(transactionData.getString("FlatCode"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error Occurred", Toast.LENGTH_SHORT).show();
            finish();
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();

            }
        });
        remarkField.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the remark field calls process() behind the same tap guard.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });
    }

    private void process() {
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {

                try {
                    // Amount, remark and period are read back from the views, so TXNAMT carries
                    // the possibly edited amount, not RentalAmount from the extra.
                    transactionData.put("TXNAMT", amountField.getText().toString());
                    transactionData.put("Remark", remarkField.getText().toString());
                    transactionData.put("RentMonth", monthText.getText().toString());
                    transactionData.put("RentYear", yearText.getText().toString());
                    transactionData.put("FlatNumber", flatCodeText.getText().toString());
                    transactionData.put("Remark", remarkField.getText().toString());
                    // The PIN bytes are encrypted with the key read in init(), and only the
                    // encrypted value goes into the JSON.
                    transactionData.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    // put replaces any ReferenceNumber already in the passed data, so every
                    // attempt carries a new one.
                    transactionData.put("ReferenceNumber", Utility.generateReferenceId());
                    // Mpin receives the whole object as a string, tagged with
                    // ComingFrom.NPPF_RENTAL_PAYMENT.
                    new Mpin().initTransaction(ComingFrom.NPPF_RENTAL_PAYMENT, transactionData.toString(), this);
                } catch (Exception e) {

                    e.printStackTrace();
                    Toast.makeText(this, "Error Occurred", Toast.LENGTH_SHORT).show();
                }

            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }

    }

    private boolean validate() {
        // Checks run in this order and stop at the first failure: PIN, then empty amount, then
        // amount against rent.
        if (pinView.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (amountField.getText().toString().equalsIgnoreCase("")) {
            amountField.requestFocus();
            amountField.setError("Amount cannot be empty");
            return false;
        }
        // Compared as double: with rent 1500, an amount of 1500 passes and 1499.99 is rejected.
        if (Double.parseDouble(rentalAmountText.getText().toString()) > Double.parseDouble(amountField.getText().toString())) {
            amountField.requestFocus();
            amountField.setError("Amount cannot be less than Rental amount");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nppf_rent_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);
        init();
    }

    public void resetEdittext() {
        // Clears only the PIN; the amount and remark keep their values.
        pinView.setText("");
    }
}
