/*
 * Shows the result of a loan lookup, lets the user confirm or edit the amount and enter a remark
 * and PIN, and then starts the payment. The activity needs two JSON strings in its intent extras:
 * "previousData", the request built on the earlier screen, and "data", the lookup response. A
 * successful response fills the labels and pre-fills the amount. A failed one shows its
 * description and closes the screen. Confirm or keyboard Done runs process(), which validates the
 * input, adds the amount, PIN and account fields to previousData, and passes it to
 * Mpin.initTransaction.
 */
package com.norneto.maximusflexi.billpayment.RICB;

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
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class CreditAndInvestmentConfirmation extends AppCompatActivity {
    EditText amountInput,remarkInput;
    Button confirmButton,cancelButton;
    TextView nameText,customerIdText,outstandingAmountText,fromAccountText,accountTypeText;
    /**
     * previousData is enriched in process() and becomes the transaction payload; data is read for
     * display, SerialNumber and ResponseCode, and gets CustomerName added.
     */
    JSONObject previousData,data;
    PinView mpinView;
    String encryptionKey;
    /**
     * Starts at 0, so the first tap is accepted unless the device booted less than two seconds
     * earlier.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_and_investment_confirmation);
        // Registers this activity with the shared GoBackButton instance; onResume does it again
        // each time the screen returns.
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this,null);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void init()
    {
        amountInput = findViewById(R.id.et_amount);
        remarkInput = findViewById(R.id.et_remark);
        remarkInput.setFilters(Utility.getFilter());
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        nameText = findViewById(R.id.tv_name);
        customerIdText = findViewById(R.id.tv_cid);
        outstandingAmountText = findViewById(R.id.tv_outstanding_amount);
        mpinView = findViewById(R.id.card_investment_mpin);
        fromAccountText = findViewById(R.id.tv_from_account);
        accountTypeText = findViewById(R.id.tv_account_type);
        amountInput.setFilters(new InputFilter[]{amountFilter});
        // Read once here and used only when the PIN is encrypted in process().
        encryptionKey = Utility.getEncryptionKey(this);
        try {
            // getExtras() and getString with a missing key or bad JSON throw, which lands in the
            // catch below: it shows a toast and closes the screen.
            previousData = new JSONObject(getIntent().getExtras().getString("previousData"));
            data = new JSONObject(getIntent().getExtras().getString("data"));
            // Only code "00" fills the screen; any other code shows ResponseDesc, for example a
            // failed lookup message, and closes.
            if(data.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                nameText.setText(data.getString("LoanHolderName"));
                customerIdText.setText(data.getString("NationalID"));
                outstandingAmountText.setText(Utility.rupeeFormat(data.getString("OverDueAmount")));
                // The amount starts as the overdue amount, and the user may change it within the
                // limits of amountFilter.
                amountInput.setText(data.getString("OverDueAmount"));
                fromAccountText.setText(previousData.getString("REMITTERACC"));
                accountTypeText.setText(previousData.getString("accounttype"));
            }
            else
            {
                Toast.makeText(this, ""+data.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Error Occurred", Toast.LENGTH_SHORT).show();
            finish();
        }
        // finish() only schedules the close, so listeners are still attached on both failure paths
        // above.
        eventHandler();
    }
    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps less than 2000 ms after the last accepted one are ignored, so one tap
                // cannot submit twice. Keyboard Done below uses the same timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });
        remarkInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                // Returning false leaves the keyboard's own Done handling in place after process()
                // runs.
                return false;
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Checks run in order PIN, empty amount, then value, and the first failure is the one shown.
     */
    private boolean validate()
    {
        String errMsg ="";
        if (mpinView.getText().toString().equalsIgnoreCase(""))
        {
            errMsg = "Please Enter TPin";
        }
        else if (amountInput.getText().toString().equalsIgnoreCase(""))
        {
            errMsg = "Please Enter Amount";
        }
        else if (Float.parseFloat(amountInput.getText().toString()) < 1)
        {
            errMsg = "Amount cannot be 0";
        }
        else
            return true;
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        return false;
    }
    private void process()
    {
        // The network check comes before validation, so with no connection no field errors are
        // shown.
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                try{
                    // A whole amount gets ".00" added: "150" becomes "150.00". Any text with a dot
                    // is sent as typed, so "150.5" and "150." stay unchanged.
                    previousData.put("TXNAMT",!amountInput.getText().toString().contains(".")? amountInput.getText().toString()+".00" : amountInput.getText().toString());
                    previousData.put("Remark",remarkInput.getText().toString());
                    // The name is stored in data first and then read back into REMITTERNAME.
                    data.put("CustomerName",Utility.getName(this));
                    previousData.put("REMITTERNAME",data.getString("CustomerName"));
                    // A response without SerialNumber makes getString throw, so no transaction
                    // starts and the error toast is shown.
                    previousData.put("SERIALNO",data.getString("SerialNumber"));
                    // The PIN is never put into the payload in plain text; only the output of
                    // Utility.encrypt with the stored key is sent.
                    previousData.put("mPIN",Utility.encrypt(mpinView.getText().toString().getBytes(),encryptionKey.getBytes()));
                    // Each call creates a new reference id, so a retry after an error sends a
                    // different one.
                    previousData.put("ReferenceNumber",Utility.generateReferenceId());
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    previousData.put("REMITTERACC",fromAccountText.getText().toString());
                    previousData.put("CUST_AC_NO",databaseHelper.getAccountNumber().get(0));
                    // CREDITCARDACC is copied from previousData's NationalID, which the earlier
                    // screen must have set.
                    previousData.put("CREDITCARDACC",previousData.getString("NationalID"));
                    previousData.put("CustomerID",databaseHelper.getCustomerId());
                    previousData.put("UserID",databaseHelper.getUserId());
                    previousData.put("IsAccountFT","true");
                    // ComingFrom.CREDIT_INVESTMENT tells Mpin which flow the payload belongs to.
                    new Mpin().initTransaction(ComingFrom.CREDIT_INVESTMENT,previousData.toString(),this);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(this, "Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Clears only the PIN, while the amount and remark keep their values.
     */
    public void resetEdittext() {
        mpinView.setText("");
    }

    // Allows amounts with up to 9 integer digits (no leading zero) and up to 2 decimals
    InputFilter amountFilter = new InputFilter() {
        // The leading digit counts toward this limit, so the pattern allows 0 to 8 more digits
        // after it.
        final int integerDigitLimit = 9;
        final int decimalDigitLimit = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the full text the edit would produce: dest with dstart..dend replaced by
            // source start..end. The whole result is then checked, not just the typed characters.
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            // Example: with "12.3" in the field, typing "4" gives "12.34", which matches. Typing
            // "5" then gives "12.345", which fails, and since dstart equals dend the empty slice
            // is returned and nothing is inserted. An empty result skips the check, so the field
            // can be cleared.
            if(sb.length() > 0 && !sb.toString().matches("(([1-9]{1})([0-9]{0,"+(integerDigitLimit-1)+"})?)(\\.[0-9]{0,"+decimalDigitLimit+"})?")){
                // Returning the replaced text drops the whole edit, a deletion too, while
                // returning null keeps it unchanged.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };
}
