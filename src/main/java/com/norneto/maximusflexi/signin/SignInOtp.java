/*
 * Takes a six-digit one-time code and sends it for verification together with stored account data.
 * init reads the contact flags from the launching intent, registers an SMS receiver that scans
 * incoming message bodies for a six-digit run, and wires the listeners. The submit button and the
 * keyboard's done action share a two-second guard before calling process. process checks the
 * network and the code length, builds a JSON payload from the database, the reference ID, the
 * device ID and the intent flags, and passes it to SignInOtpVerificationAsync. onResume and
 * onPause register and unregister the receiver, and smsRegistered tracks which state it is in.
 */
package com.norneto.maximusflexi.signin;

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
import com.norneto.maximusflexi.backgroundservice.SignInOtpVerificationAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SignInOtp extends AppCompatActivity {
    Button submitButton;
    PinView otpField;

    BroadcastReceiver smsReceiver;
   
    /**
     * This timestamp is shared by the button and the done action, so a tap followed by done within
     * two seconds sends only once.
     */
    private long mLastClickTime = 0;

    /**
     * Tracks whether smsReceiver is registered, so onResume does not register it a second time
     * right after init has done so in onCreate.
     */
    private boolean smsRegistered = false;
    
    /**
     * These contact flags are copied from the launching intent and sent back unchanged in the
     * verification payload. Each is null if the intent lacked it.
     */
    String  isMobileContact;
    String isEmailContact;

    /**
     * 
     *           
     * Initialise the interaction with the data.
     *            
     */
    private void eventHandling()
    {
        

       
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                process();
            }
        });
        otpField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;

                // Returning false on both paths leaves the keyboard's default done handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return false;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    process();

                    handled = false;
                }
                return handled;
            }
        });
    }
    
    /**       
     * 
     * 
     * Initialise the interaction with the data.
     *  
     */
    private void init()
    {
        
        submitButton=findViewById(R.id.btn_submit);
        otpField=findViewById(R.id.pv_otp);

        Intent intent= getIntent();

        String OTP=intent.getStringExtra("OTP");
        isMobileContact=intent.getStringExtra("IsMobileContact");
        isEmailContact=intent.getStringExtra("IsEmailContact");

        // This is the system broadcast for incoming SMS. Its pdus extra holds one raw PDU per
        // message part.
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");

        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                Bundle bundle = intent.getExtras();

                if (bundle != null) {

                    Object[] pdus = (Object[]) bundle.get("pdus");

                    if (pdus != null){

                        // Each part is decoded separately and searched for the first run of six
                        // digits. For example, a body "Code 482913 valid" matches 482913.
                        for (int i = 0; i < pdus.length; i++) {

                            SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdus[i]);

                            String sms_message =sms.getMessageBody();

                            Pattern pattern = Pattern.compile("[0-9]{6}");
                            Matcher matcher = pattern.matcher(sms_message);

                            if (matcher.find()){

                                String messageText = matcher.toMatchResult().group(0);
                            }


                        }
                    }
                }
            }

        };
        
        // The receiver is kept in a field so onResume and onPause register and unregister the same
        // instance.
        smsReceiver = receiver;
        
        registerReceiver(receiver, filter);
        smsRegistered = true;

        
       
        eventHandling();
    }

    private void process()
    {
        if (Utility.isNetworkConnected(SignInOtp.this)){

            JSONObject jsonObject= new JSONObject();
            
            if(validated()){
                
                try {

                    // The account number is the first entry of the list returned by the database
                    // helper. Any exception from reading it or building the payload is printed,
                    // and no request is sent.
                    DatabaseHelper databaseHelper= new DatabaseHelper(SignInOtp.this);

                    jsonObject.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
                    jsonObject.put("ReferenceNumber", Utility.getReferenceID());
                    jsonObject.put("OTP",otpField.getText().toString());
                    jsonObject.put("DeviceID",Utility.getDeviceId(SignInOtp.this));
                    jsonObject.put("IsEmailContact",isEmailContact);
                    jsonObject.put("IsMobileContact", isMobileContact);

                    new SignInOtpVerificationAsync(SignInOtp.this,jsonObject).execute();

                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        else {
            Toast.makeText(SignInOtp.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

 

    /**
     * 
     *
     * Validating all the field interaction for button before submit
     */
    private boolean validated()
    {
        // Returns true only for exactly six characters. An empty field gets a generic message, and
        // any other length, such as "12345", gets the six-digit message, both shown as a long
        // toast.
        boolean flag=false;

        String message="";


        if(!otpField.getText().toString().equalsIgnoreCase("")){

            if(otpField.getText().toString().length()!=6){
                message="Please enter 6 digit OTP";
                flag=false;
            }
            else {
                flag=true;
            }
        }
        else {
            message="Please enter valid OTP";
            flag=false;
        }
        
        if(message.length()>0){

            Toast.makeText(SignInOtp.this,message,Toast.LENGTH_LONG).show();
        }
        
        return flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_otp);
        Utility.setupUI(SignInOtp.this,null);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onPause, the receiver is registered again here. On the first resume after
        // onCreate, the flag is already true, so this step is skipped.
        if (smsReceiver != null && !smsRegistered) {
            registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
            smsRegistered = true;
        }
    }
    
    @Override
    protected void onPause() {
        
        // unregisterReceiver throws if the receiver is not currently registered. The catch keeps
        // that from crashing the pause.
        try {
            
            if (smsReceiver!=null)
            unregisterReceiver(smsReceiver);
            smsRegistered = false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onPause();
    }
}
