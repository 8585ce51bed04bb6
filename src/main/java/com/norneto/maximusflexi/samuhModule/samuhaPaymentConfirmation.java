/*
 * Shows a confirmation screen for a Samuha payment, either a subscription plan or a weekend cinema
 * item, and submits it once the user enters an MPIN. onCreate must run init before setData and
 * clicks, because both use the views that init looks up. getData builds the JSON request from the
 * displayed account and amount, stored customer data, the user id held statically by
 * GetSamuhaUserDetails and the encrypted MPIN. It then passes the request to Mpin.initTransaction
 * with a ComingFrom value chosen by the comingFrom extra.
 */
package com.norneto.maximusflexi.samuhModule;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.GetSamuhaUserDetails;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class samuhaPaymentConfirmation extends AppCompatActivity {

    /**
     * Filled from intent extras. groupId carries either the plan id or the cinema video id,
     * depending on comingFrom.
     */
    String planName, subscriptionAmount, groupId,comingFrom;

    DatabaseHelper databaseHelper;
    TextView accountNumberView, mobileNumberView, amountView, planView, titleView;
    Button confirmButton, cancelButton;
    PinView mpinView;
    /**
     * Key from Utility.getEncryptionKey, used as raw bytes to encrypt the MPIN in getData.
     */
    String encryptionKey;

    JSONObject requestJson;

    private long mLastClickTime = 0;

    private void init() {
        comingFrom=getIntent().getStringExtra("comingFrom");
        accountNumberView = findViewById(R.id.samuha_confirm_acc_num);
        mobileNumberView = findViewById(R.id.samuha_confirm_mob_num);
        amountView = findViewById(R.id.samuha_confirm_amt);
        planView = findViewById(R.id.samuha_confirm_sub_plan);
        confirmButton = findViewById(R.id.samuha_btn_confirm);
        cancelButton = findViewById(R.id.samuha_btn_cancel);
        titleView=findViewById(R.id.tv_confirmation_title);
        mpinView = findViewById(R.id.samuh_mpin);
        encryptionKey=Utility.getEncryptionKey(this);

        // The comparison ignores case. Any value other than weekendCinema is treated as a
        // subscription.
        if(comingFrom.equalsIgnoreCase("weekendCinema")){
            titleView.setText("Movie Title : ");
        }else {
            titleView.setText("Subscription Plan : ");
        }
        GoBackButton.getInstance().setActivityForBackButton(this);

    }

    public void clicks(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A two-second debounce, checked before MPIN validation, so even a tap that fails
                // validation starts the window.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (Utility.mPinValidation(mpinView, samuhaPaymentConfirmation.this)) {
                    getData();
                } else {
                    return;
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void getData() {
        try {
            requestJson=new JSONObject();
            // The account value comes from the displayed text, which setData filled with the first
            // stored account number. The same value goes into AccountNumber, REMITTERACC and
            // CUST_AC_NO.
            requestJson.put("AccountNumber",accountNumberView.getText().toString());
            requestJson.put("MobileNumber",databaseHelper.getPhoneNumber());
            requestJson.put("BankCode","1050");
            requestJson.put("CUSTOMERID",databaseHelper.getCustomerId());
            requestJson.put("BRANCH","Para");
            requestJson.put("ReferenceNumber",Utility.generateReferenceId());
            requestJson.put("TXNAMT",amountView.getText().toString());
            // Read from a static field of GetSamuhaUserDetails, so it holds whatever that class
            // stored there last.
            requestJson.put("SamuhaUserID",GetSamuhaUserDetails.SamuhaUserID);
            requestJson.put("REMITTERACC",accountNumberView.getText().toString());
            requestJson.put("CUST_AC_NO",accountNumberView.getText().toString());
            requestJson.put("DeviceID", Utility.getDeviceId(samuhaPaymentConfirmation.this));
            // The MPIN text and the key are turned into bytes with the platform default charset
            // before encryption.
            requestJson.put("mPIN",Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
            // The id key differs by flow: SamuhaCinemaVideoID goes with SAMUHACINEMAPAYMENT, and
            // SamuhaSubscribedPlan goes with SAMUHASUBCRIBEPAYMENT. Both carry groupId.
            if(comingFrom.equalsIgnoreCase("weekendCinema")) {
                requestJson.put("SamuhaCinemaVideoID", groupId);
                new Mpin().initTransaction(ComingFrom.SAMUHACINEMAPAYMENT,requestJson.toString(),this);
            } else {
                requestJson.put("SamuhaSubscribedPlan", groupId);
                new Mpin().initTransaction(ComingFrom.SAMUHASUBCRIBEPAYMENT, requestJson.toString(), this);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samuha_payment_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        databaseHelper = new DatabaseHelper(this);
        init();
        setData();
        clicks();
    }

    public void resetEdittext(){
        mpinView.setText("");
    }

    /**
     * Reads the extras and fills the views. The mobile number shown is the one kept statically by
     * the mobileNumber screen, not the stored phone number that getData sends.
     */
    public void setData() {
        try {
            planName=getIntent().getStringExtra("subscribeplan");
            subscriptionAmount=getIntent().getStringExtra("subscribtionamt");
            groupId = getIntent().getStringExtra("subscription_group_id");
            // If no account is stored, get(0) throws and the catch leaves the remaining views
            // unset.
            accountNumberView.setText(databaseHelper.getAccountNumber().get(0));
            mobileNumberView.setText(mobileNumber.samuha_entered_mobile_number);
            amountView.setText(subscriptionAmount);
            planView.setText(planName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
