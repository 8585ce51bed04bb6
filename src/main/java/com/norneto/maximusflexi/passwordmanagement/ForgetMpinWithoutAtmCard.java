/*
 * Runs the forgot-MPIN flow for a user without an ATM card: the user types an account number,
 * registered mobile number and CID, which are validated and sent with stored device and customer
 * data to ForgetMpinWithoutAtmCardAsync. Results come back through onSuccess, where a code other
 * than 1 starts generateOtp and a code of 1 locks the form and shows the OTP box. The entered OTP
 * then goes to ForgetMpinVerifyOTPAsync. Both buttons share one click timestamp, and init must run
 * after setContentView so the view lookups find the inflated layout.
 */
package com.norneto.maximusflexi.passwordmanagement;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.ForgetMpinWithoutAtmCardAsync;
import com.norneto.maximusflexi.backgroundservice.GenerateOtpWithoutATMAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetMpinWithoutAtmCard extends AppCompatActivity implements ForgotMpinWithoutAtmInterface {

    EditText accountNumberInput, mobileNumberInput, citizenshipNumberInput;
    Button continueButton, confirmButton;
    LinearLayout otpLayout;
    PinView otpInput;
    String encryptionKey, referenceId;

    /**
     * Elapsed-realtime of the last accepted tap, shared by both buttons: if Continue is accepted
     * at 5000 ms, a Confirm tap at 5600 ms is dropped because 600 < 1000.
     */
    private long mLastClickTime = 0;

    private void eventHandling() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                process();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                verifyOTP();
            }
        });

        // The keyboard Done action on the last field calls process directly, without the
        // one-second click guard; returning false leaves the event unconsumed so the default Done
        // handling still runs.
        citizenshipNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    process();
                }
                return false;
            }
        });
    }

    /**
     * Builds the OTP request only from stored data (device ID, saved phone, first saved account),
     * tags it ForgotTpinWithAccount, and hands it to GenerateOtpWithoutATMAsync with this activity
     * as listener; when offline it does nothing.
     */
    private void generateOtp(){
        if(Utility.isNetworkConnected(this)) {
            JSONObject jsonObject = new JSONObject();
            referenceId = Utility.generateReferenceId();
            try {
                DatabaseHelper helper = new DatabaseHelper(this);

                jsonObject.put("DeviceID", Utility.getDeviceId(this));
                jsonObject.put("MobileNumber", helper.getPhoneNumber());
                jsonObject.put("AccountNumber", helper.getAccountNumber().get(0));
                jsonObject.put("ReferenceNumber", Utility.getReferenceID());
                jsonObject.put("TypeOfOTP", "ForgotTpinWithAccount");

                new GenerateOtpWithoutATMAsync(ForgetMpinWithoutAtmCard.this, jsonObject, this).execute();

            } catch (Exception e) {
            }
        }
    }


    /**
     * Caches the views first and only then wires the listeners, because the listeners are attached
     * to those cached views.
     */
    private void init() {
        encryptionKey = Utility.getEncryptionKey(this);
        confirmButton = findViewById(R.id.btn_confirm);
        continueButton = findViewById(R.id.btn_continue);
        otpLayout = findViewById(R.id.linearOtpLayout);
        otpInput = findViewById(R.id.et_otp);
        accountNumberInput = findViewById(R.id.et_account_number);
        mobileNumberInput = findViewById(R.id.et_mobile_number);
        citizenshipNumberInput = findViewById(R.id.et_citizenship_number);

        eventHandling();
    }

    /**
     * Submits only after validate passes and a network is present. The payload mixes typed values
     * (account, registered mobile, CID) with stored ones (phone, customer and user IDs, first
     * saved account as REMITTERACC), plus an empty OTP and a freshly generated reference number,
     * and passes this activity as the result listener.
     */
    private void process() {
        if(validate()){
            if(Utility.isNetworkConnected(this)){
                JSONObject jsonObject = new JSONObject();
                try{
                    DatabaseHelper helper = new DatabaseHelper(this);
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    jsonObject.put("MobileNumber", helper.getPhoneNumber());
                    jsonObject.put("AccountNumber", accountNumberInput.getText().toString());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("CustomerID", helper.getCustomerId());
                    jsonObject.put("UserID", helper.getUserId());
                    jsonObject.put("RegMobileNumber", mobileNumberInput.getText().toString());
                    jsonObject.put("NationalID", citizenshipNumberInput.getText().toString());
                    jsonObject.put("OTP", "");
                    jsonObject.put("REMITTERACC", helper.getAccountNumber().get(0));
                    new ForgetMpinWithoutAtmCardAsync(ForgetMpinWithoutAtmCard.this, jsonObject, this).execute();
                } catch (JSONException e){
                    e.printStackTrace();
                }
            } else{
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure, focusing that field and
     * setting its error. Lengths count characters, not digits: the account number needs exactly 9,
     * the mobile number exactly 8, and the CID 1 to 11, so a 12-character CID fails the last
     * check.
     */
    private boolean validate() {
        if (accountNumberInput.getText().toString().equalsIgnoreCase("")){
            accountNumberInput.requestFocus();
            accountNumberInput.setError("Account Number cannot be empty");

            return false;
        } else if (accountNumberInput.getText().toString().length() != 9){
            accountNumberInput.requestFocus();
            accountNumberInput.setError("Account Number must be 9 digits");

            return false;
        } else if (mobileNumberInput.getText().toString().equalsIgnoreCase("")){
            mobileNumberInput.requestFocus();
            mobileNumberInput.setError("Mobile Number cannot be empty");

            return false;
        } else if (mobileNumberInput.getText().toString().length() != 8){
            mobileNumberInput.requestFocus();
            mobileNumberInput.setError("Mobile number must be 8 digits");

            return false;
        } else if (citizenshipNumberInput.getText().toString().equalsIgnoreCase("")){
            citizenshipNumberInput.requestFocus();
            citizenshipNumberInput.setError("CID cannot be empty");

            return false;
        } else if (citizenshipNumberInput.getText().toString().length() > 11){
            citizenshipNumberInput.requestFocus();
            citizenshipNumberInput.setError("Please enter a valid CID");

            return false;
        } else {
            return true;
        }
    }

    /**
     * Passes only when the trimmed OTP has exactly 6 characters; a 5-character entry shows the
     * same toast as an empty one.
     */
    private boolean validateOTP() {
        String otp = otpInput.getText().toString().trim();

        if (!otp.isEmpty() && otp.length() == 6) {
            return true;
        } else {
            otpInput.requestFocus();
            Toast.makeText(ForgetMpinWithoutAtmCard.this, "OTP cannot be empty", Toast.LENGTH_SHORT).show();

            return false;
        }
    }

    /**
     * Sends the entered OTP with stored device, phone and account data, using the same
     * ForgotTpinWithAccount tag as generateOtp; when offline nothing happens and no message
     * appears.
     */
    private void verifyOTP() {
        if(validateOTP()){

            if (Utility.isNetworkConnected(ForgetMpinWithoutAtmCard.this)) {

                JSONObject jsonObject = new JSONObject();
                try {
                    DatabaseHelper helper = new DatabaseHelper(this);

                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    jsonObject.put("MobileNumber", helper.getPhoneNumber());
                    jsonObject.put("AccountNumber", helper.getAccountNumber().get(0));
                    jsonObject.put("ReferenceNumber", Utility.getReferenceID());
                    jsonObject.put("OTP", otpInput.getText().toString());
                    jsonObject.put("TypeOfOTP", "ForgotTpinWithAccount");

                    new ForgetMpinVerifyOTPAsync(ForgetMpinWithoutAtmCard.this, jsonObject).execute();

                    // Cleared right after the request starts, so each retry needs the OTP typed
                    // again.
                    otpInput.getText().clear();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_mpin_without_atm_card);

        Utility.setupUI(this, null);

        // Registers this activity with the shared GoBackButton instance; onResume repeats this so
        // the registration is current again after returning from another screen.
        GoBackButton.getInstance().setActivityForBackButton(this);

        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    @Override
    public void onSuccess(int success) {
        // 1 - OTP Generation Success
        // Else - Forgot MPIN Success

        if(success == 1){
            // Disables the entry fields and Continue, and hides Continue, so the details cannot be
            // resubmitted once the OTP box is visible.
            accountNumberInput.setEnabled(false);
            mobileNumberInput.setEnabled(false);
            citizenshipNumberInput.setEnabled(false);
            continueButton.setEnabled(false);
            continueButton.setVisibility(View.GONE);
            otpLayout.setVisibility(View.VISIBLE);
        } else{
            // Any other code requests an OTP, and a later call with 1 then reveals the OTP box.
            generateOtp();
        }
    }
}
