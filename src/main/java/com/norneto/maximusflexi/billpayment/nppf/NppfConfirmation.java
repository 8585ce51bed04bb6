/*
 * Shows the chosen loan, lets the user edit the amount and add a remark, and submits the payment
 * once a PIN is entered. init reads the "data" extra built by NppLoanAccount into transactionData
 * and fills the views, pre-filling the amount with the EMI. It also wires cancel, confirm and the
 * remark field's Done key. process adds the amount, remark, loan account, encrypted PIN and a
 * fresh reference number to transactionData, then hands it to Mpin.initTransaction.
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

public class NppfConfirmation extends AppCompatActivity {

    EditText amountField,remarkField;
    TextView nameView,loanProductView,debitAccountView,loanAccountView,emiAmountView;
    Button cancelButton,confirmButton;

    /**
     * Starts as the JSON from the previous screen and is extended in place on each process call,
     * so a second submit overwrites the same keys.
     */
    JSONObject transactionData;
    PinView mpinView;
    /**
     * Fetched once in init; its bytes are the key for encrypting the PIN.
     */
    String encryptionKey;

    /**
     * Shared by the confirm button and the remark Done key, so an accepted press on either blocks
     * both for 2000 ms.
     */
    private long mLastClickTime = 0;

    /**
     * The filter checks the whole text as it would look after the edit. If that text is not a
     * valid amount, the edit is dropped, a deletion too; clearing the field is allowed.
     */
    InputFilter amountFilter = new InputFilter() {
        // maxLength caps the integer part at 7 digits; maxDecimals caps the fraction at 2.
        final int maxDecimals = 2;
        final int maxLength = 7;
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // The pattern needs a first digit 1-9, then up to 6 more digits, then optionally a dot
            // with up to 2 digits. Typing "4" after "12.3" gives "12.34", which is accepted. A
            // further "5" gives "12.345", which is rejected. An "8" after "1234567" is rejected,
            // as is a leading "0" or ".".
            if (builder.length() > 0 && !builder.toString().matches("(([1-9]{1})([0-9]{0,"+(maxLength-1)+"})?)(\\.[0-9]{0,"+maxDecimals+"})?")) {
                source.length();
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };

    private void init(){

        amountField=findViewById(R.id.et_amount);
        remarkField=findViewById(R.id.et_remark);
        remarkField.setFilters(Utility.getFilter());
        nameView=findViewById(R.id.tv_name);
        loanProductView=findViewById(R.id.tv_loan_product);
        debitAccountView=findViewById(R.id.tv_debit_account);
        loanAccountView=findViewById(R.id.tv_loan_account);
        emiAmountView=findViewById(R.id.tv_emi_amount);
        cancelButton=findViewById(R.id.btn_cancel);
        confirmButton=findViewById(R.id.btn_confirm);
        mpinView = findViewById(R.id.nppf_payment_mpin);

        // Set before the setText calls below, so the EMI prefill also passes through the filter.
        // An EMI value that doesn't match the pattern leaves the field empty.
        amountField.setFilters(new InputFilter[]{amountFilter});

        // Read before parsing the extra, so the key is present even if the catch below closes the
        // screen.
        encryptionKey = Utility.getEncryptionKey(NppfConfirmation.this);

        try{

            String data = getIntent().getExtras().getString("data");
            transactionData = new JSONObject(data);

            nameView.setText(transactionData.getString("LoanHolderName"));
            loanAccountView.setText(transactionData.getString("LoanAccount"));
            loanProductView.setText(transactionData.getString("Product"));
            emiAmountView.setText(transactionData.getString("EmiAmount"));
            amountField.setText(transactionData.getString("EmiAmount"));
            debitAccountView.setText(transactionData.getString("REMITTERACC"));

        }
        catch (Exception e){
            // Any missing key closes the screen, but init still goes on to attach the listeners
            // below.
            e.printStackTrace();
            Toast.makeText(NppfConfirmation.this,"Error Occurred",Toast.LENGTH_LONG).show();
            finish();
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same 2000 ms guard as the remark Done key, using the shared mLastClickTime.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                process();
            }
        });

        remarkField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        // Returning false here leaves the keyboard's own Done handling in place
                        // even when the press is ignored.
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });
    }

    private void process(){

        if(Utility.isNetworkConnected(NppfConfirmation.this)){

            if(validate()){

                try{

                    // TXNAMT is the edited amount text, which may differ from the EmiAmount key
                    // kept from the previous screen.
                    transactionData.put("TXNAMT",amountField.getText().toString());
                    transactionData.put("Remark",remarkField.getText().toString());
                    transactionData.put("NPPFLoanAcc",loanAccountView.getText().toString());
                    transactionData.put("Remark",remarkField.getText().toString());
                    // The PIN's bytes are encrypted with the key fetched in init, and only the
                    // encrypted form goes into the request.
                    transactionData.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    // A new reference number replaces the one set on the loan list screen, so each
                    // submit carries its own.
                    transactionData.put("ReferenceNumber",Utility.generateReferenceId());

                    Mpin mpin = new Mpin();
                    // Mpin receives the whole request as one string, tagged as NPPF_LOAN_PAYMENT.
                    mpin.initTransaction(ComingFrom.NPPF_LOAN_PAYMENT,transactionData.toString(),NppfConfirmation.this);
                }
                catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(NppfConfirmation.this,"Error Occurred",Toast.LENGTH_LONG).show();
                }

            }
        }
        else{
            Toast.makeText(NppfConfirmation.this,R.string.no_internet_connection,Toast.LENGTH_LONG).show();
        }
    }

    private boolean validate(){

        // The PIN is checked first, so while it is empty no amount errors are shown.
        if(mpinView.getText().toString().equalsIgnoreCase("")){
            Toast.makeText(NppfConfirmation.this,"Please Enter TPin",Toast.LENGTH_SHORT).show();
            return false;
        }

        else if(amountField.getText().toString().equalsIgnoreCase("")){
            amountField.requestFocus();
            amountField.setError("Amount cannot be empty");
            return false;
        }
        else{
            // The filter allows a trailing dot, as in "5.", which Float.parseFloat reads as 5.0. A
            // zero value focuses the field and shows the error inline.
            if(Float.parseFloat(amountField.getText().toString()) == 0){
                amountField.requestFocus();
                amountField.setError("Amount cannot be 0");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npff_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(NppfConfirmation.this);
        Utility.setupUI(NppfConfirmation.this,null);
        init();
    }

    /**
     * Empties the PIN view, so validate rejects the next submit until a PIN is typed again.
     */
    public void resetEdittext(){
        mpinView.setText("");
    }
}
