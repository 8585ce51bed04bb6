/*
 * Checks the six-digit code of the forgot-password path, which the user types or an incoming SMS
 * fills in, and process sends it for checking. The submit button and the keyboard's Done action
 * both lead to process and share one timestamp, so together they send at most one request per 2000
 * ms. init needs the inflated layout, so onCreate calls it after setContentView. init also builds
 * the SMS receiver that onResume registers and onPause removes. process checks the network first,
 * then the code, and only then builds the request.
 */
package com.norneto.maximusflexi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.SmsMessage;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.backgroundservice.ForgotPasswordOtpVerificationAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OTP screen of the forgot-password path. ForgotPasswordAsync opens it, with no extras, once
 * FORGOTPASSWORD has succeeded. The 6-digit code is sent with the stored account and phone number
 * through ForgotPasswordOtpVerificationAsync (VERIFYOTP), which moves on to SetupPassword.
 */
public class ForgotPasswordOtp extends AppCompatActivity {

    PinView otpView;
    Button submitButton;
    BroadcastReceiver smsReceiver;
    /**
     * Elapsed-realtime time of the last accepted submit, read and written by both the button
     * handler and the Done handler.
     */
    private long mLastClickTime = 0;

    private void eventHandling() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2000 ms of the last accepted one are ignored, so one press sends
                // one verification.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        otpView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        // A Done action inside the window is dropped; returning false in either
                        // path leaves the key event to the view's default handling.
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    process();
                }
                return false;
            }
        });
    }

    private void init() {
        otpView = (PinView) findViewById(R.id.pv_otp);
        submitButton = (Button) findViewById(R.id.btn_submit);

        // Fills the field with the first run of six digits of an incoming SMS.
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                // Raw PDUs of the SMS_RECEIVED broadcast; without them there is no message body to
                // read.
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus == null) {
                    return;
                }
                // find takes the first six digits in a row anywhere in the body, so "Code 1234567"
                // gives 123456, and the first PDU with a match wins.
                Pattern pattern = Pattern.compile("[0-9]{6}");
                for (Object pdu : pdus) {
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
                    Matcher matcher = pattern.matcher(sms.getMessageBody());
                    if (matcher.find()) {
                        // This replaces anything already typed, but nothing is sent until the user
                        // submits.
                        otpView.setText(matcher.group(0));
                        break;
                    }
                }
            }
        };

        eventHandling();
    }

    private void process() {
        // When offline, only the toast is shown and the code is not checked at all.
        if (Utility.isNetworkConnected(this)) {
            if (validated()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    // The same account and phone number that ApplicationLogin sent with
                    // FORGOTPASSWORD.
                    jsonObject.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("OTP", otpView.getText().toString());
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    new ForgotPasswordOtpVerificationAsync(this, jsonObject).execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The code must be non-empty and exactly 6 characters; each failure has its own message.
     */
    private boolean validated() {
        String otp = otpView.getText().toString();
        if (otp.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please enter valid OTP", Toast.LENGTH_LONG).show();
            return false;
        }
        // Reached only with a non-empty code, so "123" gets the 6-digit message while an empty
        // field gets the other one.
        if (otp.length() != 6) {
            Toast.makeText(this, "Please enter 6 digit OTP", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_otp);
        Utility.setupUI(this, null);
        // Runs after setContentView, because init looks up the PinView and the button.
        init();
    }

    /**
     * The SMS receiver is registered while the screen is in front and removed on pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    @Override
    protected void onPause() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it lets onPause still reach super.
            unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
}
