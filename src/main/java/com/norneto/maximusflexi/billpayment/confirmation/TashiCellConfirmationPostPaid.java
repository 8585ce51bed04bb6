/*
 * Shows a post-paid mobile bill that an earlier lookup returned, lets the user edit the amount to
 * pay, and starts the payment with the entered PIN. init reads two JSON strings from the intent
 * extras. previousData holds the request fields gathered so far and is the object finally sent.
 * responseData is the lookup reply and supplies ResponseCode and OutstandingAmount. The confirm
 * handler adds the typed amount, the encrypted PIN and a fresh reference id to previousData, then
 * passes it to Mpin.initTransaction. The amount field is prefilled before its input filter and
 * text watcher are attached.
 */
package com.norneto.maximusflexi.billpayment.confirmation;

import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class TashiCellConfirmationPostPaid extends AppCompatActivity {
    TextView mobileNumberView, billAmountView, accountTypeView, transactionIdView, fromAccountView;
    JSONObject previousData, responseData;
    Button confirmButton, cancelButton;
    EditText amountField;
    PinView mpinView;
    String encryptionKey;
    /**
     * Set by the amount watcher: true when the typed amount is above OutstandingAmount, false
     * otherwise. It starts true and keeps its last value whenever the text cannot be parsed.
     */
    boolean amountExceeded=true;
    /**
     * Time of the last accepted confirm tap, taken from SystemClock.elapsedRealtime(); taps within
     * 2000 ms of it are ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Limits that build the amount pattern: up to 7 digits before the point, the first of them 1
     * to 9, and up to 2 digits after it.
     */
    final int maxIntegerDigits = 7;
    final int maxDecimalDigits = 2;

    /**
     * Checks the text the edit would produce, not just the typed characters: the edit is spliced
     * into a copy of the current text, and the whole result must match the pattern. With 12.3 in
     * the field, typing 4 gives 12.34 and is kept, but typing 5 next gives 12.345 and is refused.
     * Any text starting with 0 or a dot, such as 0.5, is refused as well. An empty result is
     * always allowed, so the field can be cleared.
     */
    InputFilter amountFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            String pattern = "(([1-9]{1})([0-9]{0," + (maxIntegerDigits - 1) + "})?)(\\.[0-9]{0," + maxDecimalDigits + "})?";
            if (builder.length() > 0 && !builder.toString().matches(pattern)) {
                // A deletion is let through only from a text that already fails the pattern (the
                // prefill is set before this filter), so it cannot leave a form such as "05".
                if (source.length() == 0 && !dest.toString().matches(pattern)) {
                    return null;
                }
                // Returning the replaced text drops the rejected edit and leaves the current text
                // as it is.
                return dest.subSequence(dstart, dend);
            }

            return null;

        }
    };

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the double-tap guard, so a tap made while offline
                // only shows the message and leaves mLastClickTime unchanged.
                if (Utility.isNetworkConnected(TashiCellConfirmationPostPaid.this)) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    // The time is stored before validation, so a tap that fails validation also
                    // blocks the next tap for two seconds.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (validate()) {
                        try {
                            // The amount sent is the field text as typed, for example 1250.0 from
                            // the prefill, not the OutstandingAmount from the reply.
                            previousData.put("TXNAMT",amountField.getText().toString());




                            // The PIN bytes are encrypted with the key loaded in init; any
                            // exception here goes to the catch below, which shows the error toast.
                            previousData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(),encryptionKey.getBytes()));

                            // A new id replaces the ReferenceNumber stored in init, and the view
                            // is updated so it shows the id actually sent.
                            String referenceId = Utility.generateReferenceId();
                            previousData.put("ReferenceNumber",referenceId);
                            transactionIdView.setText(referenceId);
                            new Mpin().initTransaction(ComingFrom.TASHI_CELL_POST_PAID, previousData.toString(), TashiCellConfirmationPostPaid.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(TashiCellConfirmationPostPaid.this, "Error occurred", Toast.LENGTH_LONG).show();
                        }

                    }
                } else {
                    Toast.makeText(TashiCellConfirmationPostPaid.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Added after init has prefilled the amount, so the prefill does not trigger this watcher.
        // Empty text makes parseFloat throw, and the empty catch then shows nothing and leaves
        // amountExceeded unchanged.
        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    if(Float.parseFloat( amountField.getText().toString())>Float.parseFloat(responseData.getString("OutstandingAmount"))){
                        Toast.makeText(TashiCellConfirmationPostPaid.this, "You are paying more than outstanding amount", Toast.LENGTH_LONG).show();
                       amountExceeded=true;
                    }
                    else {
                        amountExceeded=false;
                    }

                }catch (Exception e){

                }

            }
        });
    }

    private void init() {
        mobileNumberView = findViewById(R.id.tv_mobile_number);
        billAmountView = findViewById(R.id.tv_bill_amount);
        accountTypeView = findViewById(R.id.tv_account_type);
        transactionIdView = findViewById(R.id.tv_transaction_id);
        fromAccountView = findViewById(R.id.tv_from_account);
        amountField = findViewById(R.id.et_amount);
        mpinView = findViewById(R.id.tashi_cell_leased_line_mpin);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        encryptionKey = Utility.getEncryptionKey(this);
        try {
            // Both extras must be JSON strings. A missing extra or key, or bad JSON, lands in the
            // catch, which shows a toast and closes the screen.
            previousData = new JSONObject(getIntent().getExtras().getString("previousData"));
            responseData = new JSONObject(getIntent().getExtras().getString("data"));
            // Only response code 00 fills the screen; any other code shows the reply's
            // ResponseDesc and closes it.
            if (responseData.getString("ResponseCode").equalsIgnoreCase("00")) {
                mobileNumberView.setText(previousData.getString("RechargeMobileNumber"));
                fromAccountView.setText(previousData.getString("REMITTERACC"));
                accountTypeView.setText(previousData.getString("accounttype"));
                // The id shown here is the same one stored below as ReferenceNumber.
                String referenceId = Utility.generateReferenceId();
                transactionIdView.setText(referenceId);
                previousData.remove("ReferenceNumber");
                previousData.put("ReferenceNumber",referenceId);
                billAmountView.setText(responseData.getString("OutstandingAmount"));
                float outstandingAmount=Float.parseFloat( responseData.getString("OutstandingAmount"));
                // The amount goes through float conversion, so an outstanding 1250 appears as
                // 1250.0, which still matches the amount pattern.
                amountField.setText(""+outstandingAmount);
            } else {
                Toast.makeText(this, "" + responseData.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                finish();
            }

        } catch (Exception e) {
            Toast.makeText(TashiCellConfirmationPostPaid.this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }
        // Attaching the filter after setText means the prefill reaches the field whatever its
        // form. eventHandler also runs after the catch has called finish.
        amountField.setFilters(new InputFilter[]{amountFilter});
        eventHandler();
    }

    /**
     * The PIN is checked before the amount, so when both are empty only the PIN message appears.
     * Any non-empty PIN passes this check.
     */
    private boolean validate() {
        if (mpinView.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Enter TPin", Toast.LENGTH_LONG).show();
            return false;
        } else if (amountField.getText().toString().equalsIgnoreCase("")) {
            amountField.requestFocus();
            amountField.setError("Amount cannot be empty");
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tashi_cell_confirmation);

        // Registers this activity with the GoBackButton instance; onResume registers it again each
        // time the screen returns to the front.
        GoBackButton.getInstance().setActivityForBackButton(TashiCellConfirmationPostPaid.this);
        Utility.setupUI(TashiCellConfirmationPostPaid.this, null);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(TashiCellConfirmationPostPaid.this);
        super.onResume();
    }
    /**
     * Clears the entered PIN and leaves the amount and reference id as they are.
     */
    public void resetEdittext() {
        mpinView.setText("");
    }

    /**
     * Dialog handler that opens the separate Mpin screen instead of starting the transaction here.
     * Its activity field must be set before the dialog is clicked. It adds only TXNAMT, so the
     * data carries whatever ReferenceNumber and other keys previousData already holds.
     */
    static class ProceedToMpinListener implements DialogInterface.OnClickListener {
        TashiCellConfirmationPostPaid activity;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

            try {
                activity.previousData.put("TXNAMT", activity.amountField.getText().toString());
                Intent intent = new Intent(activity, Mpin.class);
                intent.putExtra("comingFrom", ComingFrom.TASHI_CELL_POST_PAID);
                intent.putExtra("data", activity.previousData.toString());
                activity.startActivity(intent);
                // Finishing removes this confirmation screen from the back stack, so Back from
                // Mpin skips it.
                activity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    static class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
