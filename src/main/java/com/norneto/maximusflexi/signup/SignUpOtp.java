/*
 * Accepts a six-digit one-time code and sends it, with the stored account and phone number, for
 * sign-up verification. The contact flags arrive as intent extras and are passed back unchanged.
 * The submit button and the keyboard Done action share one two-second repeat guard before process
 * checks the network, validates the code and starts SignUpOtpVerificationAsync. An SMS receiver is
 * registered during onCreate and is dropped in onPause and re-added in onResume, with
 * smsReceiverRegistered tracking its state.
 */
package com.norneto.maximusflexi.signup;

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

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.SignUpOtpVerificationAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpOtp extends AppCompatActivity {

    PinView otpView;
    Button submitButton;

    /**
     * Kept as the strings received in the intent ("true"/"false" when set), not parsed as
     * booleans.
     */
    String emailContactFlag, mobileContactFlag;

    private long mLastClickTime = 0;

    BroadcastReceiver smsReceiver;
    /**
     * Set by init and onResume, cleared by onPause, so onResume does not register the receiver a
     * second time.
     */
    private boolean smsReceiverRegistered = false;

    private void eventHandling() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps within 2000 ms of the last accepted one. The keyboard Done path
                // below shares this check.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        // Only the Done action is handled; every path returns false, so the keyboard keeps its
        // default behaviour.
        otpView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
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

        Intent intent = getIntent();
        // A missing extra leaves the flag null.
        mobileContactFlag = intent.getStringExtra("IsMobileContact");
        emailContactFlag = intent.getStringExtra("IsEmailContact");
        intent.getStringExtra("OTP");

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");

        // Each PDU of an incoming SMS is decoded separately and its body scanned for a run of six
        // digits.
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();        //---get the SMS message passed in---
                if (bundle != null) {
                    //---retrieve the SMS message received---

                    String messageBody = "";
                    // The PDUs are read from the "pdus" extra; a missing extra skips the scan.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    if (pdus != null) {
                        for (int i = 0; i < pdus.length; i++) {
                            SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            messageBody = sms.getMessageBody();

                            // [0-9]{6} also matches inside a longer digit run, so "12345678"
                            // yields "123456".
                            String OTP_REGEX = "[0-9]{6}";
                            Pattern pattern = Pattern.compile(OTP_REGEX);
                            Matcher matcher = pattern.matcher(messageBody);
                            while (matcher.find()) {
                                matcher.toMatchResult().group(0); // get first group
                                break;
                            }
                        }
                    }
                }
            }
        };
        // Registering here makes the flag true before the first onResume, so that call skips a
        // second registration.
        registerReceiver(smsReceiver, filter);
        smsReceiverRegistered = true;

        eventHandling();
    }

    private void process() {
        if (Utility.isNetworkConnected(SignUpOtp.this)) {
            JSONObject mJsonObject = new JSONObject();
            if (validated()) {
                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    // Uses the first stored account number and the stored phone number rather than
                    // fields on this screen.
                    mJsonObject.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
                    mJsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    mJsonObject.put("ReferenceNumber", Utility.getReferenceID());
                    mJsonObject.put("OTP", otpView.getText().toString());
                    mJsonObject.put("DeviceID", Utility.getDeviceId(SignUpOtp.this));
                    // With org.json, a null flag removes the key, so a flag missing from the
                    // intent is left out of the request.
                    mJsonObject.put("IsEmailContact", emailContactFlag);
                    mJsonObject.put("IsMobileContact", mobileContactFlag);
                    new SignUpOtpVerificationAsync(SignUpOtp.this, mJsonObject).execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(SignUpOtp.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty code and a code of the wrong length get different toasts; only exactly six
     * characters pass.
     */
    private boolean validated() {
        boolean value = false;
        String otp;

        otp = otpView.getText().toString();

        if (!otp.equalsIgnoreCase("")) {
            if (otpView.getText().toString().length() == 6) {
                value = true;
            } else {
                value = false;
                Toast.makeText(SignUpOtp.this, "Please enter 6 digit OTP", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(SignUpOtp.this, "Please enter valid OTP", Toast.LENGTH_LONG).show();
            value = false;
        }
        return value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_otp);
        Utility.setupUI(SignUpOtp.this, null);
        init();
    }

    @Override
    protected void onPause() {
        // unregisterReceiver throws if the receiver is not registered. The catch absorbs that.
        if (smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when unregistering threw, so the next onResume registers again.
            smsReceiverRegistered = false;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver from init is reused with a fresh filter for the same SMS action.
        if (smsReceiver != null && !smsReceiverRegistered) {
            registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
            smsReceiverRegistered = true;
        }
    }
}
