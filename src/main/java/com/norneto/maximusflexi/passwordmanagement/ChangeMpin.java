/*
 * Collects the old TPIN and a new TPIN entered twice, and checks them locally. When the device is
 * online, it sends both PINs encrypted, together with stored account, customer and device details,
 * to ChangeMpinAsync. onCreate reads the optional comingFrom extra and then calls init(), which
 * wires the views and listeners. The confirm button and the keyboard Done action on the last field
 * both lead to process(). process() runs validate() first and builds the request only when it
 * returns true.
 */
package com.norneto.maximusflexi.passwordmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.ApplicationLogin;
import com.norneto.maximusflexi.DrawerCreator;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.ChangeMpinAsync;
import com.norneto.maximusflexi.backgroundservice.FingerprintLoginAsync;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMpin extends AppCompatActivity {
    PinView oldMpinView,newMpinView,reNewMpinView;
    ImageView goBackImage,homeImage;
    Button confirmButton,cancelButton;
    /**
     * encryptionKey is read once in init() and used for both PIN values; comingFrom stays null
     * unless the launching intent carried that extra.
     */
    String encryptionKey,comingFrom;
    DrawerCreator drawerCreator;
    /**
     * Elapsed-realtime of the last accepted confirm click; starting at 0 lets the first click
     * through.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mpin);
        Utility.setupUI(ChangeMpin.this, null);
        drawerCreator = DrawerCreator.getInstance();
        if(this.getIntent().hasExtra("comingFrom")) {
            comingFrom = this.getIntent().getStringExtra("comingFrom");
        }
        init();
    }

    private void init(){
        encryptionKey = Utility.getEncryptionKey(ChangeMpin.this);
        cancelButton = (Button)findViewById(R.id.btn_cancel);
        confirmButton = (Button)findViewById(R.id.btn_confirm);
        goBackImage = (ImageView)findViewById(R.id.iv_main_go_back);
        homeImage = (ImageView)findViewById(R.id.iv_main_home);
        oldMpinView = (PinView)findViewById(R.id.et_old_mpin);
        newMpinView = (PinView)findViewById(R.id.et_new_mpin);
        reNewMpinView = (PinView)findViewById(R.id.et_re_new_mpin);
        goBackImage.setOnClickListener(view -> finish());
        homeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Only a comingFrom value of LOGIN, in any letter case, sends the home icon to
                // ApplicationLogin; a missing or different value goes to MainDashBoard, and either
                // way this screen finishes after starting the next one.
                if(comingFrom!=null && "LOGIN".equalsIgnoreCase(comingFrom)) {
                    intent = new Intent(ChangeMpin.this,ApplicationLogin.class);
                } else {
                    intent = new Intent(ChangeMpin.this,MainDashBoard.class);
                }
                startActivity(intent);
                finish();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click less than 1000 ms after the last accepted one is dropped without
                // resetting the timer, e.g. a second tap 400 ms later is ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        reNewMpinView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key submits directly, without the one-second click guard; returning
                // false leaves the default handling of the editor action in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }
                return false;
            }
        });
    }

    /**
     * Does nothing when validation fails, and offline it only shows the no-internet toast;
     * otherwise it fills the request with the account, mobile number, a fresh reference id, and
     * the device, customer and user ids, then adds the encrypted PINs.
     */
    private void process(){
        if(validate()) {
            if(Utility.isNetworkConnected(ChangeMpin.this)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    DatabaseHelper helper = new DatabaseHelper(ChangeMpin.this);
                    jsonObject.put("AccountNumber",helper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber",helper.getPhoneNumber());
                    jsonObject.put("ReferenceNumber",Utility.generateReferenceId());
                    jsonObject.put("DeviceID",Utility.getDeviceId(ChangeMpin.this));
                    jsonObject.put("CustomerID",helper.getCustomerId());
                    jsonObject.put("UserID",helper.getUserId());
                    // CUST_AC_NO is added only when the static changeTPInFlag on LoginAsync, or
                    // failing that the one on FingerprintLoginAsync, equals "0" ignoring case;
                    // both branches put the same first account number.
                    if(LoginAsync.changeTPInFlag!=null && LoginAsync.changeTPInFlag.equalsIgnoreCase("0")) {
                        jsonObject.put("CUST_AC_NO",helper.getAccountNumber().get(0));
                    } else if(FingerprintLoginAsync.changeTPInFlag!=null && FingerprintLoginAsync.changeTPInFlag.equalsIgnoreCase("0")) {
                        jsonObject.put("CUST_AC_NO",helper.getAccountNumber().get(0));
                    }
                    try {
                        // Each PIN's default-charset bytes are encrypted with the key bytes; the
                        // new PIN is sent once because validate() has already required the
                        // re-entry to match it.
                        jsonObject.put("mPIN", Utility.encrypt(oldMpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        jsonObject.put("NewMPIN", Utility.encrypt(newMpinView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    new ChangeMpinAsync(ChangeMpin.this, jsonObject).execute();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(ChangeMpin.this, R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks run in order and only the first failure is shown as a short toast: empty old, empty
     * new, empty re-entry, new differing from re-entry, then new equal to old; returns true only
     * when all pass.
     */
    private boolean validate(){
        String msg = null;
        if(oldMpinView.getText().toString().equalsIgnoreCase("")) {
            msg = "Old TPIN cannot be empty";
        } else if(newMpinView.getText().toString().equalsIgnoreCase("")) {
            msg = "New TPIN cannot be empty";
        } else if(reNewMpinView.getText().toString().equalsIgnoreCase("")) {
            msg = "Re-TPIN cannot be empty";
        } else if(!newMpinView.getText().toString().equalsIgnoreCase(reNewMpinView.getText().toString())) {
            msg = "TPIN does not match";
        } else if(oldMpinView.getText().toString().equalsIgnoreCase(newMpinView.getText().toString())) {
            oldMpinView.requestFocus();
            oldMpinView.setText("");
            newMpinView.setText("");
            reNewMpinView.setText("");
            msg = "New TPIN cannot be same as old TPIN ";
        } else {
            return true;
        }
        if(msg!=null) {
            Toast.makeText(ChangeMpin.this, msg, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
