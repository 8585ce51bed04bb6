/*
 * Shows a confirmation screen for a transfer between the customer's own accounts and builds the
 * transfer request once a transaction PIN is entered. onCreate sets the layout and calls init.
 * init reads the target account, amount, remark and source account from the launching intent and
 * displays them. It then starts a beneficiary-detail background task with its own JSON request,
 * and only after that wires the buttons through eventHandling. The confirm handler reuses those
 * fields, encrypts the PIN with the key loaded in init, and passes the JSON string to
 * Mpin.initTransaction tagged OWN_ACCOUNT_TRANSFER.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.BeneficiaryDetailForFundTransferConformationAsync;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class FundTransferConfirmationOwnAccount extends AppCompatActivity implements GetResponseData{

    TextView toAccountNumberText, amountText, remarkText;
    /**
     * These are filled from the launching intent's extras in init; when there are no extras they
     * stay null, and the confirm handler uses them as they are.
     */
    String toAccountNumber, amount, remark, fromAccountNumber, transferType;
    Button cancelButton, confirmButton;
    PinView tpinView;
    /**
     * Loaded once in init and used as the key for encrypting the PIN, so the confirm handler
     * depends on init having run first.
     */
    String encryptionKey;
    /**
     * Starts empty and is replaced each time response() is called.
     */
    private String unMaskedAccountNumber = "";

    private void eventHandling(){
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equalsIgnoreCase against an empty string is only an emptiness check, so any
                // typed input, even a partial PIN, goes on to build the request.
                if (!tpinView.getText().toString().equalsIgnoreCase("")){
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // A new DatabaseHelper on each tap supplies the phone number, user id,
                        // customer id and the stored account list.
                        DatabaseHelper databaseHelper = new DatabaseHelper(FundTransferConfirmationOwnAccount.this);
                        jsonObject.put("DeviceID", Utility.getDeviceId(FundTransferConfirmationOwnAccount.this));
                        jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                        jsonObject.put("REMITTERACC", fromAccountNumber);
                        jsonObject.put("BENIFICIARYACC", toAccountNumber);
                        jsonObject.put("BENIFICIARYNAME", BaseApplication.readPref("FIRST_NAME"));
                        jsonObject.put("TXNAMT", amount);
                        // A new reference id is generated on every confirm tap, so two taps give
                        // two requests with different references.
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put("DeviceLocation", "");
                        jsonObject.put("Remark", remark);
                        jsonObject.put("IsMobileFT","false");
                        jsonObject.put("IsAccountFT","true");
                        jsonObject.put("USERID",databaseHelper.getUserId());
                        jsonObject.put("CUSTOMERID",databaseHelper.getCustomerId());
                        jsonObject.put("CUSTOMERNAME", Utility.getName(FundTransferConfirmationOwnAccount.this));
                        jsonObject.put("BANKCODE", "1020");
                        // getBytes() uses the platform default charset for both the PIN and the
                        // key; only the encrypted result goes into the request, never the plain
                        // PIN.
                        String encryptedMPIN = Utility.encrypt(tpinView.getText().toString().getBytes(), encryptionKey.getBytes());
                        jsonObject.put("mPIN", encryptedMPIN);
                        // The first stored account is always used. An empty list throws here, and
                        // the catch below handles it: nothing is sent.
                        jsonObject.put("CUST_AC_NO",databaseHelper.getAccountNumber().get(0));
                    }catch (Exception e){
                        // Any failure while building the request, such as a null key, shows an
                        // error toast and returns before Mpin is reached.
                        e.printStackTrace();
                        Toast.makeText(FundTransferConfirmationOwnAccount.this,"Unable to process the request",Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Reached only when every field was added; the request travels as a JSON
                    // string together with this activity.
                    Mpin tpin = new Mpin();
                    tpin.initTransaction(ComingFrom.OWN_ACCOUNT_TRANSFER,jsonObject.toString(),FundTransferConfirmationOwnAccount.this);
                }else {
                    Toast.makeText(FundTransferConfirmationOwnAccount.this,"Please Enter TPin",Toast.LENGTH_LONG).show();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init(){
        toAccountNumberText = findViewById(R.id.tv_to_account_number);
        amountText = findViewById(R.id.tv_amount);
        remarkText = findViewById(R.id.tv_remark);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        tpinView = findViewById(R.id.own_acc_tpin);

        encryptionKey = Utility.getEncryptionKey(this);

        try {
            Bundle bundle = getIntent().getExtras();
            // With no extras, no field is set and no text is shown, yet init still goes on to
            // start the beneficiary-detail task.
            if (bundle != null) {
                // toAccountNumber and amount fall back to "NA" when their keys are absent, while
                // remark, fromAccountNumber and transferType fall back to null.
                toAccountNumber = bundle.getString("toAccountNumber","NA");
                amount =  bundle.getString("amount","NA");
                remark =  bundle.getString("remark");
                fromAccountNumber = bundle.getString("fromAccountNumber");
                transferType = bundle.getString("typeOfTransfer");

                toAccountNumberText.setText(toAccountNumber);
                amountText.setText(amount);

                // A null remark leaves whatever text the layout already gives remarkText.
                if(remark != null) {
                    remarkText.setText(remark);
                }
            }
        } catch (Exception e) {
            // finish() only marks the activity to close; the rest of init still runs after this.
            finish();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            jsonObject.put("BenificiaryAccountNumber",toAccountNumber);
            // If the stored account list is empty, get(0) throws and the catch below keeps only
            // the fields added so far, yet the task is still started with that partial request.
            jsonObject.put("CUST_AC_NO",databaseHelper.getAccountNumber().get(0));
            jsonObject.put("BenificiaryBankCode","1020");
            jsonObject.put("BenificiaryNickName","");
            jsonObject.put("DeviceID",Utility.getDeviceId(this));
            jsonObject.put("CustomerID",databaseHelper.getCustomerId());
            jsonObject.put("UserID",databaseHelper.getUserId());
            jsonObject.put("IsAccountReg","true");
            jsonObject.put("IsMobileReg","false");
            jsonObject.put("IsFundTrasfer","true");
        } catch (JSONException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // The activity is passed in two argument positions, and "OwnAcc" is a fixed tag; as an
        // implementer of GetResponseData it can receive a value through response().
        BeneficiaryDetailForFundTransferConformationAsync beneficiaryDetailForFundTransferConformationAsync = new BeneficiaryDetailForFundTransferConformationAsync(this, jsonObject, this,"OwnAcc");
        beneficiaryDetailForFundTransferConformationAsync.execute();
        // Buttons are wired only after the task has been started.
        eventHandling();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer_confirmation);
        // Registers this activity with the shared GoBackButton instance before any views are
        // looked up.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Registering again on resume points the shared GoBackButton back at this activity after
        // returning from another screen.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Clears the entered PIN so it can be typed again; nothing in this class calls it.
     */
    public void resetEdittext(){
        tpinView.setText("");
    }

    @Override
    public void response(String accountNumber) {
        this.unMaskedAccountNumber = accountNumber;
    }
}
