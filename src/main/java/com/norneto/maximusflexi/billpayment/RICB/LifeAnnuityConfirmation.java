/*
 * Shows a life annuity bill that arrived in the "data" extra and, once a PIN is entered, submits a
 * payment through Mpin. onCreate first calls init. init parses the "data" and "previousData"
 * extras into fields, fills the summary views and wires the buttons. onCreate then calls getData,
 * which fills the installment spinner and recomputes the payable amount on each selection. Both
 * JSON objects are shared state: the spinner listener writes "result" into data, and process
 * copies values from data and the views into previousData before serialising it. The confirm
 * button and the keyboard Done key both reach process only through validate and a shared
 * two-second window.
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
import static com.norneto.maximusflexi.utility.Utility.rupeeFormat;

public class LifeAnnuityConfirmation extends AppCompatActivity {

    Button confirmButton, cancelButton;
    TextView nameView, customerIdView, outstandingAmountView, fromAccountView, accountTypeView
            , paymentModeView ;
    private List<ProductList> product;
    PinView pinView;
    Spinner installmentSpinner;
    EditText payableAmountField, remarkField;
    /**
     * data holds the bill response from the "data" extra and later gains "result" and
     * "CustomerName"; previousData holds the request from the previous screen and is extended into
     * the payment request.
     */
    JSONObject data, previousData;
    String encryptionKey;
    /**
     * Time of the last accepted submission from SystemClock.elapsedRealtime, shared by the button
     * and the Done key; the starting zero lets the first attempt pass, since elapsedRealtime
     * counts from boot.
     */
    private long mLastClickTime = 0;

    /**
     * The confirm button validates first and then applies the two-second window. The keyboard Done
     * path validates and goes through the same window.
     */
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

        // Returns false in every branch, so the Done action is never consumed and the editor's
        // default handling still runs.
        remarkField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && validate()){
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });


        // Cancel only closes the screen; nothing has been sent at that point.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData(){
        try {
            // The local JSONArray named data shadows the field only inside this try; the listener
            // below reads the field set by init, so init must run first.
            JSONArray data = new JSONObject(getIntent().getExtras().getString("data")).getJSONArray("INSTALLMENT");
            List<String> installments = new ArrayList();
            for (int i=0;i<data.length();i++){
                JSONObject jObj = data.getJSONObject(i);
                // Entries are taken in array order, so spinner position i matches INSTALLMENT
                // entry i.
                installments.add(jObj.getString("Installment"));
            }
            ArrayAdapter<String> adapter= new ArrayAdapter<>(this,R.layout.feedback_spinner_layout,R.id.tv_feedback_text,installments);
            installmentSpinner.setAdapter(adapter);
        }catch (Exception ignore){
            ignore.printStackTrace();
        }

        installmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Object item = adapterView.getItemAtPosition(i);
                // Positions count from zero, so picking the first entry means one installment.
                int installmentCount = i + 1;

                try {
                    // payable amount is the number of installments times the overdue amount
                    int amount = Integer.parseInt(String.valueOf(installmentCount))*Integer.parseInt(data.getString("OverDueAmount"));
                    // For example, position 2 with OverDueAmount "500" gives 3 × 500 = 1500: the
                    // field shows rupeeFormat("1500") and "result" becomes "1500"; an
                    // OverDueAmount such as "500.00" fails parseInt, and both stay unchanged.
                    payableAmountField.setText(rupeeFormat(String.valueOf(amount)));
                    data.put("result", String.valueOf(amount));
                }catch (Exception ignore){
                    ignore.printStackTrace();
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
        pinView = findViewById(R.id.lie_annuity_mpin);
        remarkField = findViewById(R.id.et_remark);

        remarkField.setFilters(Utility.getFilter());


        // Read once here; process uses it to encrypt the PIN.
        encryptionKey = getEncryptionKey(this);

        try {
            previousData = new JSONObject(getIntent().getExtras().getString("previousData"));
            data = new JSONObject(getIntent().getExtras().getString("data"));
            // Only response code "00" (ignoring case) fills the summary; the payable field starts
            // as the raw OverDueAmount until a spinner selection replaces it with formatted text.
            if (data.getString("ResponseCode").equalsIgnoreCase("00")){
                nameView.setText(data.getString("LoanHolderName"));
                payableAmountField.setText(data.getString("OverDueAmount"));
                customerIdView.setText(data.getString("NationalID"));
                outstandingAmountView.setText(rupeeFormat(data.getString("OverDueAmount")));
                paymentModeView.setText(data.getString("MODEOFTXN"));
                fromAccountView.setText(previousData.getString("REMITTERACC"));
                accountTypeView.setText(previousData.getString("accounttype"));
            }else {
                Toast.makeText(this, ""+data.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                // finish does not stop onCreate, so eventHandling and getData still run on the
                // closing activity.
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "Error Occurred", Toast.LENGTH_SHORT).show();
            finish();
        }

        eventHandling();
    }

    /**
     * Builds the payment request in previousData and hands its JSON text to Mpin with
     * ComingFrom.LIFE_ANNUITY; without a network connection this method sends nothing.
     */
    private void process(){
        if (isNetworkConnected(LifeAnnuityConfirmation.this)){
            try {
                    // The name from getName is stored in data first and then copied into the
                    // request as REMITTERNAME.
                    data.put("CustomerName", getName(this));
                    previousData.put("REMITTERNAME", data.getString("CustomerName"));
                    previousData.put("Remark", remarkField.getText().toString());
                    // TXNAMT is whatever the payable field shows: the raw OverDueAmount from init,
                    // or the rupeeFormat text after a spinner selection.
                    previousData.put("TXNAMT", payableAmountField.getText().toString());
                    previousData.put("SERIALNO", data.getString("SerialNumber"));
                    // Both the PIN text and the key are turned into bytes with the platform
                    // default charset before encrypt.
                    previousData.put("mPIN", encrypt(pinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    previousData.put("ReferenceNumber", generateReferenceId());
                    new Mpin().initTransaction(ComingFrom.LIFE_ANNUITY, previousData.toString(), LifeAnnuityConfirmation.this);
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only the PIN length is checked: fewer than four characters is rejected with a message, and
     * the content is not examined here.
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
        setContentView(R.layout.activity_life_annuity_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
        getData();
    }

    @Override
    protected void onResume() {
        // Registers this activity with GoBackButton again each time it returns to the foreground,
        // as onCreate did.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
    /**
     * Clears the PIN, so validate fails until a new one of at least four characters is entered.
     */
    public void resetEdittext(){
        pinView.setText("");
    }
}
