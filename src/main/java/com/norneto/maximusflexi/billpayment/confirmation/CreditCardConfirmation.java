/*
 * Shows a credit card payment for confirmation, lets the user enter an amount up to the returned
 * available balance and a PIN, and then starts the transaction. onCreate sets the layout and calls
 * init. init reads the "previousData" and "data" intent extras as JSON, fills the views only when
 * the response code is "00", installs the amount filter and wires the buttons through
 * eventHandler. On confirm, validate checks the PIN and the amount. previousData then gets the
 * amount, the encrypted PIN and a fresh ReferenceNumber, and goes as a JSON string to
 * Mpin.initTransaction tagged CREDIT_CARD.
 */
package com.norneto.maximusflexi.billpayment.confirmation;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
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

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditCardConfirmation extends AppCompatActivity {
    TextView tvCreditCardNumber, tvBillAmount, tvTransactionId, tvAccountType, tvFromAccount, tvCurrencyCode, tvEnterAmount;
    EditText etAmount;
    Button btnCancel, btnConfirm;
    /**
     * previousData is the payload that is edited and sent on confirm. responseData supplies
     * AvailableBalance, both for the prefill and as the upper bound in validate.
     */
    JSONObject previousData,responseData;
    /**
     * Holds the SystemClock.elapsedRealtime of the last accepted confirm tap. It starts at zero,
     * so the first tap passes once the device has been up more than two seconds.
     */
    private long mLastClickTime = 0;
    PinView mpinView;

    /**
     * Its bytes are the key used to encrypt the PIN before it goes into the payload.
     */
    String encryptionKey;

    /**
     * Accepts an edit only if the whole resulting text is a valid amount or is empty. A valid
     * amount is one to seven whole digits with no leading zero, optionally followed by a point and
     * at most two decimals.
     */
    InputFilter amountFilter = new InputFilter() {
        final int maxIntegerDigits = 7;
        final int maxDecimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Rebuilds the text as it would be after the edit: the kept start of dest, the
            // inserted slice of source, then the kept end of dest. Example: dest "12.3" with "4"
            // inserted at 4..4 gives "12.34", which matches. Inserting a further "5" gives
            // "12.345", which does not match.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());

            // The pattern is [1-9] followed by zero to six digits, so "0.5", "012" and an
            // eight-digit whole part are refused. "5." matches because the decimal group allows
            // zero digits.
            Pattern amountPattern = Pattern.compile("(([1-9]{1})([0-9]{0," + (maxIntegerDigits - 1) + "})?)(\\.[0-9]{0," + maxDecimalDigits + "})?");
            Matcher amountMatcher = amountPattern.matcher(result);
            // Returning the replaced text leaves the field as it was, so a deletion that would not
            // match is refused too: the "1" of "1.5" cannot be deleted to leave ".5". The field
            // can be cleared, and a prefill that does not match (it is set before this filter) can
            // still be edited away.
            if (result.length() > 0 && !amountMatcher.matches())
                return amountPattern.matcher(dest).matches() ? dest.subSequence(dstart, dend) : "";

            // Null tells the framework to keep the edit as typed.
            return null;
        }
    };


    /**
     * Sets up both button listeners. It is called once, at the end of init.
     */
    private void eventHandler() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes before the throttle, so offline taps only show the toast
                // and leave mLastClickTime unchanged.
                if(Utility.isNetworkConnected(CreditCardConfirmation.this)) {
                    // Preventing multiple clicks, using threshold of 2 seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // validate shows its own message when it fails, so a false result just ends
                    // the tap.
                    if (validate()) {
                        try {
                            // The amount is sent as the field text exactly as typed, for example
                            // "150.5", not as a parsed number.
                            previousData.put("TXNAMT", etAmount.getText().toString());
                            // The PIN's bytes in the platform default charset are encrypted with
                            // the key's bytes, and the result is stored under mPIN.
                            previousData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(),  encryptionKey.getBytes()));
                            // Each confirm writes a new ReferenceNumber over the one from init and
                            // shows it. A retry after a failure therefore carries a different id.
                            previousData.put("ReferenceNumber", Utility.generateReferenceId());
                            tvTransactionId.setText(previousData.getString("ReferenceNumber"));
                            Mpin mpin = new Mpin();
                            // Hands the whole payload as a JSON string to Mpin, with this activity
                            // as the context.
                            mpin.initTransaction(ComingFrom.CREDIT_CARD, previousData.toString(), CreditCardConfirmation.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Catches JSON and encryption failures alike; the stack trace is
                            // printed and a generic toast is shown.
                            Toast.makeText(CreditCardConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                else {
                    Toast.makeText(CreditCardConfirmation.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }


        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen without sending anything.
                finish();


            }
        });
    }

    /**
     * Binds the views, loads the key, parses both extras and fills the screen. A missing extra,
     * bad JSON or a missing key goes to the catch, which toasts and finishes.
     */
    private void init() {
        tvCreditCardNumber = findViewById(R.id.tv_credit_card_number);
        tvBillAmount = findViewById(R.id.tv_bill_amount);
        tvAccountType = findViewById(R.id.tv_account_type);
        tvTransactionId = findViewById(R.id.tv_transaction_id);
        tvFromAccount = findViewById(R.id.tv_from_account);
        etAmount = findViewById(R.id.et_amount);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        tvCurrencyCode = findViewById(R.id.tv_currency_code);
        tvEnterAmount = findViewById(R.id.tv_enter_amount);
        mpinView=findViewById(R.id.credit_card_mpin);
        encryptionKey = Utility.getEncryptionKey(this);

        try {
            // "previousData" holds the payload built earlier. "data" is a response carrying
            // ResponseCode, AvailableBalance, CCY and ResponseDesc.
            previousData = new JSONObject(getIntent().getExtras().getString("previousData"));
            responseData = new JSONObject(getIntent().getExtras().getString("data"));
            // Only a ResponseCode equal to "00", ignoring case, fills the screen. Any other code
            // shows ResponseDesc and closes.
            if (responseData.getString("ResponseCode").equalsIgnoreCase("00")) {
                tvCreditCardNumber.setText(previousData.getString("CREDITCARDACC"));
                tvFromAccount.setText(previousData.getString("REMITTERACC"));
                tvAccountType.setText(previousData.getString("accounttype"));
                // The shown id is the stored ReferenceNumber; both are replaced together on
                // confirm.
                previousData.remove("ReferenceNumber");
                previousData.put("ReferenceNumber", Utility.generateReferenceId());
                tvTransactionId.setText(previousData.getString("ReferenceNumber"));
                // The balance is parsed as a float and its string form prefills the amount, so
                // "2500" becomes "2500.0". Text that does not parse goes to the catch.
                float amt=Float.parseFloat(responseData.getString("AvailableBalance"));
                etAmount.setText(amt+"");
                // The bill amount label shows the balance text unchanged, not the float form.
                tvBillAmount.setText(responseData.getString("AvailableBalance"));
                tvCurrencyCode.setText(responseData.getString("CCY"));
                tvEnterAmount.setText("Enter Amount " + responseData.getString("CCY"));
            } else {
                Toast.makeText(this, "" + responseData.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (Exception ex) {
            Toast.makeText(this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }

        etAmount.setFilters(new InputFilter[]{amountFilter});
        eventHandler();
    }

    /**
     * Returns true only when a PIN is entered and the amount parses as a decimal no greater than
     * AvailableBalance. The PIN is checked first, so with both fields empty only the PIN toast
     * appears.
     */
    private boolean validate() {
        if(mpinView.getText().toString().equalsIgnoreCase(""))
        {
            Toast.makeText(CreditCardConfirmation.this,"Please Enter TPin",Toast.LENGTH_LONG).show();
            return false;
        }
        if(!etAmount.getText().toString().equalsIgnoreCase("")) {
            try {
                // Both sides are compared as exact decimals, and an amount equal to the balance passes.
                if (new BigDecimal(etAmount.getText().toString().trim()).compareTo(new BigDecimal(responseData.getString("AvailableBalance").trim())) <= 0) {
                    return true;
                } else {
                    etAmount.requestFocus();
                    etAmount.setError("Amount should be less-than or equal to bill amount ");
                    return false;
                }
            } catch (Exception ex) {
                // unparsable amount counts as invalid
            }
            // Reached only after a parse failure. No error is set on the field in that case.
            return false;
        }
        etAmount.requestFocus();
        etAmount.setError("Amount cannot be empty");
        return false;
    }

    /**
     * Back closes the screen directly, the same as cancel.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_confirmation);
        // Registers this activity with the GoBackButton singleton. onResume repeats this every
        // time the screen comes back to the foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        // Utility.setupUI runs with this activity and null before init. Among these screens, only
        // this one makes the call.
        Utility.setupUI(this,null);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Empties the PIN view so that a new PIN must be typed.
     */
    public void resetEdittext(){
        mpinView.setText("");
    }


}
