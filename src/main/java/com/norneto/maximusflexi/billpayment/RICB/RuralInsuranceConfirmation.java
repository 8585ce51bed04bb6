/*
 * Last step of a rural life insurance payment: shows a lookup result passed in by the previous
 * screen and, once an mPIN is entered, starts the transaction. init reads two JSON strings from
 * the intent extras, "previousData" and "data". It fills the text views when the reply code is
 * "00" and otherwise closes the screen. The confirm button and the keyboard Done action both run
 * process. process copies reply fields and the encrypted mPIN into the previousData object and
 * passes it to Mpin.initTransaction. Both JSON objects are shared between init and process.
 */
package com.norneto.maximusflexi.billpayment.RICB;

import android.os.Bundle;
import android.os.SystemClock;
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
import com.norneto.maximusflexi.getterandsetter.ProductList;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import java.util.List;

import org.json.JSONObject;

public class RuralInsuranceConfirmation extends AppCompatActivity {
    private List<ProductList> product;
    TextView citizenNumberView,houseNumberView,householdNumberView,totalMembersView,totalPremiumView,fromAccountView;
    Button confirmButton,cancelButton;
    EditText remarkEditText;
    PinView mpinView;
    /**
     * responseJson holds the reply shown on screen, and previousDataJson is the object process
     * adds to and sends; both must be set by init before any confirm can work.
     */
    JSONObject responseJson,previousDataJson;
    String encryptionKey;
    /**
     * Time of the last accepted confirm in SystemClock.elapsedRealtime milliseconds, shared by the
     * button and the keyboard action so one guard covers both. Example: an attempt accepted at
     * 50,000 and a second at 51,200 are 1,200 ms apart, so the second is ignored; one at 52,100
     * passes. Starting at 0 lets the first attempt through.
     */
    private long mLastClickTime = 0;
    private void eventHandling(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();

            }
        });
        //Confirm from keyboard
        remarkEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Only IME_ACTION_DONE triggers process. Returning false in every case leaves the event
        // unconsumed, so the default Done handling still runs.
        remarkEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView txtSearch, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void init(){
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
        citizenNumberView = findViewById(R.id.tv_citizen_number);
        houseNumberView = findViewById(R.id.tv_house_number);
        householdNumberView = findViewById(R.id.tv_household_number);
        totalMembersView = findViewById(R.id.tv_total_members);
        totalPremiumView = findViewById(R.id.tv_total_premium_payable);
        fromAccountView = findViewById(R.id.tv_from_account);
        remarkEditText = findViewById(R.id.et_remark);
        remarkEditText.setFilters(Utility.getFilter());
        mpinView = findViewById(R.id.rural_life_insurance_mpin);
        encryptionKey = Utility.getEncryptionKey(RuralInsuranceConfirmation.this);

        // A missing extras bundle or an absent key throws here and lands in the catch, which shows
        // a generic toast and closes the screen.
        try{
            previousDataJson = new JSONObject(getIntent().getExtras().getString("previousData"));
            responseJson = new JSONObject(getIntent().getExtras().getString("data"));
            // Only "00", compared ignoring case, counts as success; any other code shows the
            // reply's ResponseDesc and closes the screen.
            if(responseJson.getString("ResponseCode").equalsIgnoreCase("00")){
                citizenNumberView.setText(responseJson.getString("NationalID"));
                houseNumberView.setText(responseJson.getString("HouseNo"));
                householdNumberView.setText(responseJson.getString("HouseHoldNumber"));
                totalMembersView.setText(responseJson.getString("TotalMember"));
                totalPremiumView.setText(responseJson.getString("TotalAmount"));
            }else{
                Toast.makeText(this, ""+responseJson.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                finish();
            }
        }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(this, "Error Occurred", Toast.LENGTH_SHORT).show();
            finish();
        }
        // finish does not return early, so this still runs after either failure path; the
        // listeners are then attached to a screen that is already closing.
        eventHandling();
    }

    /**
     * Does nothing, and shows no message, when offline or when Utility.mPinValidation rejects the
     * PIN. Each run writes into the same previousDataJson, so a repeated confirm overwrites the
     * earlier keys and gets a fresh ReferenceNumber. Any exception is only printed.
     */
    private void process(){
        if(Utility.isNetworkConnected(RuralInsuranceConfirmation.this)) {
            try {
                if (Utility.mPinValidation(mpinView, this)) {
                    previousDataJson.put("REMITTERNAME", Utility.getName(RuralInsuranceConfirmation.this));
                    previousDataJson.put("TXNAMT", responseJson.getString("TotalAmount"));
                    previousDataJson.put("Remark", remarkEditText.getText().toString());
                    previousDataJson.put("HouseHoldNumber", responseJson.getString("HouseHoldNumber"));
                    previousDataJson.put("SerialNo", responseJson.getString("SerialNumber"));
                    previousDataJson.put("HouseNo", responseJson.getString("HouseNo"));
                    previousDataJson.put("TotalMember", responseJson.getString("TotalMember"));
                    previousDataJson.put("NationalID", responseJson.getString("NationalID"));
                    previousDataJson.put("SerialNo ", responseJson.getString("SerialNumber"));
                    // The PIN text and the key string are both converted with the platform default
                    // charset before Utility.encrypt, so the plain PIN is never put into the JSON.
                    previousDataJson.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    previousDataJson.put("ReferenceNumber", Utility.generateReferenceId());
                    new Mpin().initTransaction(ComingFrom.RURAL_LIFE_INSURANCE, previousDataJson.toString(), RuralInsuranceConfirmation.this);

                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    //clear mPin view
    public void resetEdittext(){
        mpinView.setText("");}


    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rural_insurance_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(RuralInsuranceConfirmation.this);
        init();
    }
    @Override
    protected void onResume() {
        // Re-registered on resume so the shared back-button singleton refers to this screen again
        // after another screen has taken it over.
        GoBackButton.getInstance().setActivityForBackButton(RuralInsuranceConfirmation.this);
        super.onResume();

    }
}
