/*
 * Final step of setting a green PIN. The user enters the old mPIN, a new PIN and its confirmation,
 * and validate() checks all three. submitPin() then sends both PINs encrypted, together with
 * device, account and customer data and the card expiry and number from the previous screen's
 * JSON, through SetGreenPINAsync. The starting intent must carry "previousData" and "data" as JSON
 * strings; init() parses both.
 */
package com.norneto.maximusflexi.more.greenpin;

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
import com.norneto.maximusflexi.backgroundservice.SetGreenPINAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class SetGreenPIN extends AppCompatActivity {

    Button cancelButton, confirmButton;
    PinView oldMpinView, newPinView, confirmPinView;
    /**
     * previousData supplies CARDEXP and CARDNUMBER to submitPin(); requestData is parsed from the
     * "data" extra in init().
     */
    JSONObject previousData, requestData;
    String encryptionKey;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_green_pin);
        Utility.setupUI(SetGreenPIN.this, null);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void init() {
        encryptionKey = Utility.getEncryptionKey(SetGreenPIN.this);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        oldMpinView = findViewById(R.id.et_old_mpin);
        newPinView = findViewById(R.id.et_greenPin);
        confirmPinView = findViewById(R.id.et_confirmGreenPin);

        // A JSON parse failure is only logged, so the screen stays open while the affected object
        // stays unset.
        try {
            previousData = new JSONObject(getIntent().getExtras().getString("previousData"));
            requestData = new JSONObject(getIntent().getExtras().getString("data"));
        } catch (JSONException e){
            e.printStackTrace();
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirm tap within 2000 ms of the last accepted one is dropped. The keyboard
                // Done action on the confirm field calls submitPin() without this check.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                submitPin();
            }
        });

        // Closes the screen without sending anything.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        confirmPinView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPin();
                }
                return false;
            }
        });
    }

    /**
     * Sends a request only after validate() passes and a network is connected; otherwise a field
     * error or a no-connection toast is shown.
     */
    private void submitPin(){
        if (validate()){
            if (Utility.isNetworkConnected(SetGreenPIN.this)) {
                JSONObject requestDataJson = new JSONObject();
                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(SetGreenPIN.this);
                    requestDataJson.put("DeviceID", Utility.getDeviceId(SetGreenPIN.this));
                    requestDataJson.put("ReferenceNumber", Utility.generateReferenceId());
                    // CARDEXP and CARDNUMBER are copied as strings from previousData. If either
                    // key is missing, getString throws and the whole request is abandoned.
                    requestDataJson.put("CARDEXP", previousData.getString("CARDEXP"));
                    requestDataJson.put("CARDNUMBER", previousData.getString("CARDNUMBER"));
                    requestDataJson.put("MobileNumber", databaseHelper.getPhoneNumber());
                    requestDataJson.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    requestDataJson.put("CustomerID", databaseHelper.getCustomerId());
                    requestDataJson.put("UserID", databaseHelper.getUserId());
                } catch (JSONException e){
                    e.printStackTrace();
                    return;
                }

                try {
                    // Both PINs are encrypted with the key read in init(). A failure is only
                    // logged, so the request can go out without the mPIN or ATMPIN key.
                    requestDataJson.put("mPIN", Utility.encrypt(oldMpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    requestDataJson.put("ATMPIN", Utility.encrypt(newPinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                } catch (Exception e){
                    e.printStackTrace();
                }
                // If this put fails, the task is not started.
                try {
                    requestDataJson.put("DeviceLocation", "");
                    new SetGreenPINAsync(SetGreenPIN.this, requestDataJson).execute();
                } catch (JSONException e){
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(SetGreenPIN.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Checks in order: new PIN present and at least 4 characters, confirmation present and at
     * least 4 characters, both equal, then old mPIN present and at least 4 characters. The first
     * failure sets an error and returns false. A mismatch marks both PIN fields but moves no
     * focus.
     */
    private boolean validate(){
        if (!newPinView.getText().toString().isEmpty() && !newPinView.getText().toString().equals("")){
            if (newPinView.getText().toString().length() >= 4){
                if (!confirmPinView.getText().toString().isEmpty() && !confirmPinView.getText().toString().equals("")){
                    if (confirmPinView.getText().toString().length() >= 4) {
                        if (newPinView.getText().toString().equals(confirmPinView.getText().toString())){
                            if (!oldMpinView.getText().toString().isEmpty() && !oldMpinView.getText().toString().equals("")){
                                if (oldMpinView.getText().toString().length() >= 4) {
                                    return true;
                                } else {
                                    oldMpinView.requestFocus();
                                    oldMpinView.setError("TPIN must be of 4 digits");
                                }
                            } else {
                                oldMpinView.requestFocus();
                                oldMpinView.setError("TPIN cannot be empty");
                            }
                        } else {
                            newPinView.setError("New PIN and Confirm New PIN should be same");
                            confirmPinView.setError("New PIN and Confirm New PIN should be same");
                        }
                    } else {
                        confirmPinView.requestFocus();
                        confirmPinView.setError("Confirm New PIN must be of 4 digits");
                    }
                } else {
                    confirmPinView.requestFocus();
                    confirmPinView.setError("Confirm New PIN cannot be empty");
                }
            } else {
                newPinView.requestFocus();
                newPinView.setError("New PIN must be of 4 digits");
            }
        } else {
            newPinView.requestFocus();
            newPinView.setError("New PIN cannot be empty");
        }
        return false;
    }

    /**
     * Clears only the old mPIN entry; the new and confirm PIN fields keep their text.
     */
    public void resetEdittext(){
        oldMpinView.setText("");
    }

    @Override
    protected void onResume() {
        // Repeats the GoBackButton registration from onCreate each time the activity returns to
        // the foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
