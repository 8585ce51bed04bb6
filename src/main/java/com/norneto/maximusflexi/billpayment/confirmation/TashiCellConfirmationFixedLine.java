/*
 * Confirms a fixed-line bill payment. It uses two JSON extras: "previousData" is the request built
 * on the earlier screen, and "data" is the lookup response holding the outstanding amount and
 * account id. init shows the details only when the response code is "00", sets a new reference,
 * and prefills an editable amount that amountFilter restricts as it is typed. Confirm checks the
 * network, then runs validate, which needs a PIN and an amount no greater than the outstanding
 * one. It then adds the amount, the encrypted PIN, the account id and a new reference to the
 * request and passes it to Mpin.initTransaction tagged TASHI_CELL_FIXED_LINE.
 */
package com.norneto.maximusflexi.billpayment.confirmation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class TashiCellConfirmationFixedLine extends AppCompatActivity {

    TextView mobileNumberView, billAmountView, transactionIdView, accountTypeView, fromAccountView;
    EditText amountField;
    PinView pinView;
    Button cancelButton, confirmButton;
    /**
     * previousRequestJson is the request that is extended and sent. responseJson is read only for
     * OutstandingAmount, AccountId and the response fields.
     */
    JSONObject previousRequestJson, responseJson;
    /**
     * accountId is taken from the response in init and added to the request as Account_Id on
     * confirm.
     */
    String accountId, encryptionKey;
    private long mLastClickTime = 0;

    /* Handling Amount format for Transaction amount fields i.e. when user entering amount it would restricting upto 2 decimal place*/
    InputFilter amountFilter = new InputFilter() {

        // The pattern built from these two limits is: a first digit from 1 to 9, up to six more
        // digits, then an optional point with up to two digits. So "1234567.89" and "12." pass,
        // while "12345678", "0.5" and "12.345" fail.
        private final int maxIntegerDigits = 7; //length before decimal
        private final int maxDecimalDigits = 2; //length after decimal

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The builder holds the text the field would contain after this edit, for example
            // "12.3" when "3" is typed after "12.".
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // An empty result skips the pattern, which is how the field can be emptied.
            if (builder.length() > 0 && !builder.toString().matches("(([1-9]{1})([0-9]{0," + (maxIntegerDigits - 1) + "})?)(\\.[0-9]{0," + maxDecimalDigits + "})?")) {

                // Returning the replaced text leaves the field as it was, so a deletion that fails
                // the pattern, for example "10" becoming "0", is refused like typed text. The
                // field can still be cleared.
                return dest.subSequence(dstart, dend);
            }

            // Returning null accepts the edit unchanged.
            return null;
        }
    };

    private void eventHandler() {

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // preventing double, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The network check comes before validate, so without a connection no PIN or
                // amount errors are shown.
                if (Utility.isNetworkConnected(TashiCellConfirmationFixedLine.this)) {
                    if (validate()) {
                        try {
                            // The amount is sent exactly as typed, for example "150.5", and not
                            // reformatted.
                            previousRequestJson.put("TXNAMT", amountField.getText().toString());
                            previousRequestJson.put("mPIN", Utility.encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                            previousRequestJson.put("Account_Id", accountId);
                            // A new reference is generated at every confirmation and shown,
                            // replacing the one set in init.
                            transactionIdView.setText(Utility.generateReferenceId());
                            previousRequestJson.put("ReferenceNumber", transactionIdView.getText().toString());

                            Mpin mpin = new Mpin();
                            mpin.initTransaction(ComingFrom.TASHI_CELL_FIXED_LINE, previousRequestJson.toString(), TashiCellConfirmationFixedLine.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(TashiCellConfirmationFixedLine.this, "Error occurred", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(TashiCellConfirmationFixedLine.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Warns on each change when the typed amount is above the outstanding one, for
                    // example 200 against 150.00. Empty text makes parseFloat throw, so the catch
                    // skips the warning.
                    if (!(Float.parseFloat(amountField.getText().toString()) <= Float.parseFloat(responseJson.getString("OutstandingAmount")))) {
                        Toast.makeText(TashiCellConfirmationFixedLine.this, "You are paying more than outstanding amount", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    private void init() {
        mobileNumberView = (TextView) findViewById(R.id.tv_mobile_number);
        billAmountView = (TextView) findViewById(R.id.tv_bill_amount);
        accountTypeView = (TextView) findViewById(R.id.tv_account_type);
        transactionIdView = (TextView) findViewById(R.id.tv_transaction_id);
        fromAccountView = (TextView) findViewById(R.id.tv_from_account);
        amountField = (EditText) findViewById(R.id.et_amount);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        pinView = (PinView)findViewById(R.id.tashi_cell_leased_line_mpin);
        // The filter is installed before the prefill below, so the prefilled amount also passes
        // through it.
        amountField.setFilters(new InputFilter[]{amountFilter});
        encryptionKey = Utility.getEncryptionKey(this);
        try {
            // Both extras must be present and hold valid JSON, or the catch closes the screen.
            previousRequestJson = new JSONObject(this.getIntent().getExtras().getString("previousData"));
            responseJson = new JSONObject(this.getIntent().getExtras().getString("data"));
            // Any response code other than "00" shows the server's ResponseDesc and closes the
            // screen without filling the views.
            if (responseJson.getString("ResponseCode").equalsIgnoreCase("00")) {
                mobileNumberView.setText(previousRequestJson.getString("LeaseLineNumber"));
                fromAccountView.setText(previousRequestJson.getString("REMITTERACC"));
                accountTypeView.setText(previousRequestJson.getString("accounttype"));
                // transactionIdView and the request share one reference, and confirmation
                // replaces both with a new one.
                transactionIdView.setText(Utility.generateReferenceId());
                // The reference carried in the previous request is replaced with the one just
                // shown.
                previousRequestJson.remove("ReferenceNumber");
                previousRequestJson.put("ReferenceNumber", transactionIdView.getText().toString());
                float amount = Float.parseFloat(responseJson.getString("OutstandingAmount"));
                accountId = responseJson.getString("AccountId");
                // The float gives the editable field a form like "150.0" for an outstanding
                // "150.00", while billAmountView shows the server's text unchanged.
                amountField.setText("" + amount);
                billAmountView.setText(responseJson.getString("OutstandingAmount"));
            } else {
                Toast.makeText(this, "" + responseJson.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }
        // Listeners are attached even when finish() was called above, because finish() does not
        // return from init.
        eventHandler();
    }

    /**
     * Returns true only for a non-empty PIN and a non-empty amount that parses to at most
     * OutstandingAmount. With 150.00 outstanding, "150" passes and "150.01" sets an error on the
     * field.
     */
    private boolean validate() {

        if (pinView.getText().toString().equalsIgnoreCase("")){
            Toast.makeText(this,"Please Enter TPin",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!amountField.getText().toString().equalsIgnoreCase("")) {

            try {
                if ((Float.parseFloat(amountField.getText().toString())<= Float.parseFloat(responseJson.getString("OutstandingAmount")))){
                    return true;
                }else {
                    amountField.requestFocus();
                    amountField.setError("Amount should be less-than or equal to outstanding amount ");
                    return false;
                }
            } catch (Exception e) {
                // An amount that cannot be parsed, or a missing OutstandingAmount in the response,
                // fails validation without a message.
                return false;
            }
        } else {
            if (pinView.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(this,"Please Enter TPin",Toast.LENGTH_LONG);
                return false;
            } else {
                amountField.requestFocus();
                // An empty amount puts the focus back on the field with an inline error.
                amountField.setError("Amount cannot be empty");
                return false;
            }
        }
    }

    private void showAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(TashiCellConfirmationFixedLine.this);
        builder.setTitle("Alert");
        builder.setMessage("You are paying your bill more than outstanding amount");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alert= builder.create();
        alert.show();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tashi_cell_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);
        init();
    }

    @Override
    protected void onResume() {
        // Registers this activity with the back-button singleton again on every resume.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    public void resetEdittext() {
        // Clears the PIN field. It is public so that code outside the activity can reset it.
        pinView.setText("");
    }
}
