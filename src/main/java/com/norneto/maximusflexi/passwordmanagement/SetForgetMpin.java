/*
 * Lets the user set a new MPIN after a forgot-MPIN flow. The new and confirm entries must match,
 * after which a request is built from stored account, phone, customer and user data plus the
 * encrypted new MPIN and handed to SetMpinAsync. The comingFrom intent extra decides the TypeOfOTP
 * tag sent with it. The confirm button is debounced by one second, while the keyboard Done action
 * submits directly.
 */
package com.norneto.maximusflexi.passwordmanagement;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.SetMpinAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class SetForgetMpin extends AppCompatActivity {

    PinView oldMpinInput, newMpinInput, confirmMpinInput;
    Button confirmButton;
    String encryptionKey, sourceScreen;

    /**
     * Elapsed-realtime of the last accepted Confirm tap; a tap 400 ms after an accepted one is
     * dropped, one 1000 ms or more after it goes through.
     */
    private long mLastClickTime = 0;

    private void init() {
        // Null when the starting intent has no comingFrom extra, in which case process sends no
        // TypeOfOTP key at all.
        sourceScreen = getIntent().getStringExtra("comingFrom");
        encryptionKey = Utility.getEncryptionKey(this);

        oldMpinInput = findViewById(R.id.et_old_mpin);
        newMpinInput = findViewById(R.id.et_new_mpin);
        confirmMpinInput = findViewById(R.id.et_re_new_mpin);
        confirmButton = findViewById(R.id.btn_confirm);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        // Done on the confirm field calls process without the click guard; returning false leaves
        // the event unconsumed.
        confirmMpinInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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
     * Runs only when validate passes and a network is present. The request reuses the stored
     * reference ID, not a new one, and is sent only if encryption succeeds.
     */
    private void process() {
        if(validate()){
            if(Utility.isNetworkConnected(this)){
                JSONObject jsonObject = new JSONObject();
                try {
                    DatabaseHelper helper = new DatabaseHelper(this);
                    jsonObject.put("AccountNumber", helper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", helper.getPhoneNumber());
                    jsonObject.put("ReferenceNumber", Utility.getReferenceID());
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    jsonObject.put("CustomerID", helper.getCustomerId());
                    jsonObject.put("UserID", helper.getUserId());
                    // "withoutAtm" maps to ForgotTpinWithAccount, and any other non-null value
                    // sends an empty string.
                    if(sourceScreen != null){
                        jsonObject.put("TypeOfOTP", (sourceScreen.equals("withoutAtm"))? "ForgotTpinWithAccount" : "");
                    }
                    // The new MPIN is encrypted with the key loaded in init; on any failure a
                    // toast is shown and the method returns before SetMpinAsync is created.
                    try {
                        jsonObject.put("NewMPIN", Utility.encrypt(newMpinInput.getText().toString().getBytes(), encryptionKey.getBytes()));
                    } catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(this, "Unable to process request, please try again", Toast.LENGTH_LONG).show();
                        return;
                    }

                    new SetMpinAsync(SetForgetMpin.this, jsonObject).execute();
                } catch (JSONException e){
                    e.printStackTrace();
                }
            } else{
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks in order that the new entry is not empty, the confirm entry is not empty, and the two
     * are equal ignoring case, then shows a toast for the first failure.
     */
    private boolean validate() {
        String errorMessage;
        if(newMpinInput.getText().toString().equalsIgnoreCase("")){
            errorMessage = "New TPIN cannot be empty";
        } else if(confirmMpinInput.getText().toString().equalsIgnoreCase("")){
            errorMessage = "Confirm New TPIN cannot be empty";
        } else if(!newMpinInput.getText().toString().equalsIgnoreCase(confirmMpinInput.getText().toString())){
            errorMessage = "New TPIN and Confirm New TPIN should be same";
        } else {
            return true;
        }
        Toast.makeText(SetForgetMpin.this, errorMessage, Toast.LENGTH_LONG).show();
        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_forget_mpin);

        Utility.setupUI(this, null);

        GoBackButton.getInstance().setActivityForBackButton(this);

        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
