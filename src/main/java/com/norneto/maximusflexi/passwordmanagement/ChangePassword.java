/*
 * Lets the user change the login password. The old password and a new one entered twice are
 * checked locally, then sent encrypted through ChangePasswordAsync when the device is online,
 * along with stored account, customer and device details. The confirm button and the keyboard Done
 * action on the re-entry field both run process(), which proceeds only if validate() passes. The
 * activity registers itself with the shared GoBackButton instance in onCreate and again on every
 * resume.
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
import com.norneto.maximusflexi.backgroundservice.ChangePasswordAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends AppCompatActivity {
    PinView oldPasswordView,newPasswordView,reNewPasswordView;
    Button confirmButton,cancelButton;
    String encryptionKey;
    /**
     * Time of the last accepted confirm click from SystemClock.elapsedRealtime(); 0 lets the first
     * click pass.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        Utility.setupUI(ChangePassword.this, null);
        GoBackButton.getInstance().setActivityForBackButton(ChangePassword.this);
        init();
    }

    private void init(){
        encryptionKey = Utility.getEncryptionKey(ChangePassword.this);
        cancelButton = (Button)findViewById(R.id.btn_cancel);
        confirmButton = (Button)findViewById(R.id.btn_confirm);
        oldPasswordView = (PinView)findViewById(R.id.et_old_password);
        newPasswordView = (PinView)findViewById(R.id.et_new_password);
        reNewPasswordView = (PinView)findViewById(R.id.et_re_new_password);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click within 1000 ms of the previous accepted click returns early and leaves
                // the timestamp unchanged, so steady fast tapping submits at most once per second.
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

        reNewPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the re-entry field submits without the click guard; returning false
                // keeps the default editor action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }
                return false;
            }
        });
    }

    /**
     * Builds at most one long toast, for the first failed check in this order: empty old, empty
     * new, empty re-entry, new and re-entry differing, new equal to old; returns true only if none
     * fails.
     */
    private boolean validate(){
        Toast toast = null;
        if(oldPasswordView.getText().toString().equalsIgnoreCase("")) {
            toast = Toast.makeText(ChangePassword.this, "Old Password cannot be empty",Toast.LENGTH_LONG);
        } else if(newPasswordView.getText().toString().equalsIgnoreCase("")) {
            toast = Toast.makeText(ChangePassword.this, "New Password cannot be empty",Toast.LENGTH_LONG);
        } else if(reNewPasswordView.getText().toString().equalsIgnoreCase("")) {
            toast = Toast.makeText(ChangePassword.this, "Re-enter Password cannot be empty",Toast.LENGTH_LONG);
        } else if(!newPasswordView.getText().toString().equalsIgnoreCase(reNewPasswordView.getText().toString())) {
            toast = Toast.makeText(ChangePassword.this, "Password's don't match",Toast.LENGTH_LONG);
        } else if(oldPasswordView.getText().toString().equalsIgnoreCase(newPasswordView.getText().toString())) {
            oldPasswordView.requestFocus();
            oldPasswordView.setText("");
            newPasswordView.setText("");
            reNewPasswordView.setText("");
            toast = Toast.makeText(ChangePassword.this, "New password cannot be same as old password ",Toast.LENGTH_LONG);
        } else {
            return true;
        }
        if(toast!=null) {
            toast.show();
        }
        return false;
    }

    private void process(){
        if(validate()) {
            if(Utility.isNetworkConnected(ChangePassword.this)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    DatabaseHelper helper = new DatabaseHelper(ChangePassword.this);
                    // Account, mobile number and the customer and user ids come from the local
                    // DatabaseHelper; a new reference id is generated for each submission.
                    jsonObject.put("AccountNumber",helper.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber",helper.getPhoneNumber());
                    jsonObject.put("ReferenceNumber",Utility.generateReferenceId());
                    jsonObject.put("DeviceID",Utility.getDeviceId(ChangePassword.this));
                    jsonObject.put("CustomerID",helper.getCustomerId());
                    jsonObject.put("UserID",helper.getUserId());
                    // If encrypting either password throws, the user sees a retry toast and
                    // returns before any request is sent.
                    try {
                        jsonObject.put("Password", Utility.encrypt(oldPasswordView.getText().toString().getBytes(), encryptionKey.getBytes()));
                        jsonObject.put("NewPassword", Utility.encrypt(newPasswordView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ChangePassword.this, "Unable to process request, please try again",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The built request is handed to ChangePasswordAsync together with this
                    // activity, which runs the call and handles its reply.
                    new ChangePasswordAsync(ChangePassword.this, jsonObject).execute();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(ChangePassword.this, R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        // Registers again before super.onResume(), so the registration is renewed each time this
        // activity comes back to the foreground, not only when it is first created.
        GoBackButton.getInstance().setActivityForBackButton(ChangePassword.this);
        super.onResume();
    }
}
