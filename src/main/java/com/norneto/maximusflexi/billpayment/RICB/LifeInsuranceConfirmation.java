/*
 * Shows a life insurance bill that arrived in the "data" extra and pays a chosen number of
 * installments after PIN entry. onCreate first calls init, which parses the "data" and
 * "previousData" extras, fills the summary views and wires the buttons. It then calls getData,
 * which loads the installment spinner and, on each selection, writes the computed amount into the
 * payable field and into data under "result". process reads that "result" as the transaction
 * amount, checks the PIN with mPinValidation, completes previousData and passes its JSON text to
 * Mpin with ComingFrom.LIFE_INSURANCE. The confirm button and the Done key both validate first and
 * then share a two-second window.
 */
package com.norneto.maximusflexi.billpayment.RICB;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.getterandsetter.ProductList;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.norneto.maximusflexi.utility.Utility.encrypt;
import static com.norneto.maximusflexi.utility.Utility.generateReferenceId;
import static com.norneto.maximusflexi.utility.Utility.getEncryptionKey;
import static com.norneto.maximusflexi.utility.Utility.getName;
import static com.norneto.maximusflexi.utility.Utility.isNetworkConnected;
import static com.norneto.maximusflexi.utility.Utility.mPinValidation;
import static com.norneto.maximusflexi.utility.Utility.rupeeFormat;

public class LifeInsuranceConfirmation extends AppCompatActivity {

    Button confirmButton, cancelButton;
    TextView nameView, customerIdView, outstandingAmountView, fromAccountView, accountTypeView
            , paymentModeView ;

    /**
     * Request built by the previous screen; process adds the payment fields to it.
     */
    JSONObject previousData;
    private List<ProductList> product;
    /**
     * Bill response from the "data" extra; the spinner listener adds "result" and process adds
     * "CustomerName".
     */
    JSONObject data;
    Spinner installmentSpinner;
    EditText payableAmountField, remarkField;

    PinView pinView;
    String encryptionKey;
    /**
     * Time of the last accepted submission, shared by the button and the Done key; validation
     * happens first, so a rejected attempt does not start the window.
     */
    private long mLastClickTime = 0;

    private void eventHandling(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()){
                    // ignore repeated taps within two seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
            }
        });

        // Set before the listener, so the keyboard offers the Done action the listener waits for.
        remarkField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        remarkField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key applies the same two-second window as the confirm button.
                if (actionId == EditorInfo.IME_ACTION_DONE && validate()){
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                // Returns false in every branch, leaving the Done action unconsumed.
                return false;
            }
        });
        // Cancel closes the screen without sending anything.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData(){
        try {
            // The local array shadows the data field only inside this try; the listener below
            // reads the field, so init must already have set it.
            JSONArray data = new JSONObject(getIntent().getExtras().getString("data")).getJSONArray("INSTALLMENT");
            List<String> installments = new ArrayList();
            for (int i=0;i<data.length();i++){
                JSONObject jObj = data.getJSONObject(i);
                // Entries are taken in array order, so spinner position i is INSTALLMENT entry i.
                installments.add(jObj.getString("Installment"));
            }
            ArrayAdapter<String> adapter= new ArrayAdapter<>(this,R.layout.feedback_spinner_layout,R.id.tv_feedback_text,installments);
            installmentSpinner.setAdapter(adapter);
        }catch (Exception ignore){
            ignore.printStackTrace();
        }


        // A spinner with items reports its first item once it is laid out, so "result" is normally
        // set for one installment before any tap.
        installmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Object item = adapterView.getItemAtPosition(i);
                // Position zero means one installment.
                int installmentCount = i + 1;

                try {
                    // payable amount is the number of installments times the overdue amount
                    int amount = Integer.parseInt(String.valueOf(installmentCount))*Integer.parseInt(data.getString("OverDueAmount"));
                    // For example, position 1 with OverDueAmount "250" gives 2 × 250 = 500:
                    // "result" becomes "500" and the field shows rupeeFormat("500"); a non-integer
                    // amount is dropped by the empty catch, leaving "result" as it was.
                    payableAmountField.setText(rupeeFormat(String.valueOf(amount)));
                    data.put("result", String.valueOf(amount));
                }catch (Exception ignore){
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void init(){
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        nameView = findViewById(R.id.tv_name);
        customerIdView = findViewById(R.id.tv_cid);
        outstandingAmountView = findViewById(R.id.tv_outstanding_amount);
        fromAccountView = findViewById(R.id.tv_from_account);
        paymentModeView = findViewById(R.id.tv_mode_of_payment);
        accountTypeView = findViewById(R.id.tv_account_type);
        installmentSpinner = findViewById(R.id.sp_installment);
        payableAmountField = findViewById(R.id.et_payable_amount);
        remarkField = findViewById(R.id.et_remark);

        remarkField.setFilters(Utility.getFilter());

        pinView = findViewById(R.id.life_insurance_mpin);

        // Read once here; process uses it to encrypt the PIN.
        encryptionKey = getEncryptionKey(this);

        try {
            previousData = new JSONObject(getIntent().getExtras().getString("previousData"));
            data = new JSONObject(getIntent().getExtras().getString("data"));
            // Only response code "00" (ignoring case) fills the summary; the payable field is not
            // set here and waits for a spinner selection.
            if (data.getString("ResponseCode").equalsIgnoreCase("00")){
                nameView.setText(data.getString("LoanHolderName"));
                customerIdView.setText(data.getString("NationalID"));
                outstandingAmountView.setText(rupeeFormat(data.getString("OverDueAmount")));
                paymentModeView.setText(data.getString("MODEOFTXN"));
                fromAccountView.setText(previousData.getString("REMITTERACC"));
                accountTypeView.setText(previousData.getString("accounttype"));
            }else {
                Toast.makeText(this, ""+data.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                // finish does not stop onCreate, so eventHandling and getData still run
                // afterwards.
                finish();
            }
        }catch (Exception e){
            // Missing extras or keys are printed and reported, and the screen is closed.
            e.printStackTrace();
            Toast.makeText(this, "Error Occurred", Toast.LENGTH_SHORT).show();
            finish();
        }

        eventHandling();
    }

    private void process(){
        if (isNetworkConnected(LifeInsuranceConfirmation.this)){
            try {
                // Submission continues only when mPinValidation returns true for the pin view;
                // otherwise nothing is sent.
                if (mPinValidation(pinView,LifeInsuranceConfirmation.this) == true) {
                    // The name from getName is stored in data and then copied into the request as
                    // REMITTERNAME.
                    data.put("CustomerName", getName(this));
                    previousData.put("REMITTERNAME", data.getString("CustomerName"));
                    // If no selection stored "result" (for example an empty installment list or a
                    // non-integer OverDueAmount), getString throws. The catch then ends the
                    // submission with a log and a message.
                    previousData.put("TXNAMT", data.getString("result"));
                    previousData.put("Remark", remarkField.getText().toString());
                    previousData.put("SERIALNO", data.getString("SerialNumber"));
                    // Both the PIN text and the key become bytes in the platform default charset
                    // before encrypt.
                    previousData.put("mPIN", encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    previousData.put("ReferenceNumber", generateReferenceId());
                    new Mpin().initTransaction(ComingFrom.LIFE_INSURANCE, previousData.toString(), LifeInsuranceConfirmation.this);
                }
            }catch (Exception e){
                // Fields already written to previousData before the failure stay there.
                e.printStackTrace();
                Toast.makeText(this, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rejects a PIN shorter than four characters with a message; this runs before the two-second
     * window is checked.
     */
    private boolean validate(){
        if (pinView.getText().toString().length()<4){
            Toast.makeText(this, "Please Enter TPin", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, the same as cancel.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_insurance_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
        getData();
    }

    @Override
    protected void onResume() {
        // Registers this activity with GoBackButton again each time it returns to the foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Clears the PIN view, so validate fails until at least four characters are entered again.
     */
    public void resetEdittext(){
        pinView.setText("");
    }
}
