/*
 * Logs the user in by PIN or by biometrics, building a JSON request from stored account data and
 * handing it to LoginAsync or FingerprintLoginAsync together with the "comingFrom" extra. When the
 * "finger_print_enabled" preference is "true", init starts authentication as soon as the screen
 * opens. From Android P it shows the system biometric prompt through faceAuth, whose success leads
 * to authenticateByFingerprint; below P it calls authenticateByFingerprint directly, which shows
 * Utility's fingerprint dialog. PIN entry goes through process on each text change and through
 * processbtn on the submit button, and both encrypt the PIN with the key read in onCreate. The
 * static currentActivity is set in onCreate and used for system services and network checks.
 */
package com.norneto.maximusflexi;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.backgroundservice.FingerprintLoginAsync;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginScanPayActivity extends AppCompatActivity {
    ImageView goBackButton, fingerprintIcon;
    /**
     * Static, so it outlives a single instance; onCreate sets it before init, and onDestroy clears
     * it only while it still points to that instance.
     */
    static Activity currentActivity;
    PinView passwordField;
    Button submitButton;
    LinearLayout fingerprintLayout;
    String encryptionKey, comingFrom;
    /**
     * Last message from a biometric callback; it is written on the biometric executor thread and
     * copied by showBiometricError before the toast is posted to the UI thread.
     */
    CharSequence biometricError;
    /**
     * Created on first use by faceAuth and reused for later prompts, so every biometric callback
     * and the Cancel listener run on this one background thread; onDestroy shuts it down.
     */
    ExecutorService biometricExecutor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_scan_pay);
        encryptionKey = Utility.getEncryptionKey(this);
        // Must come before init: below P, init may call authenticateByFingerprint and
        // fingerprintAuth, which use currentActivity for the network check and for system
        // services.
        currentActivity = this;
        init();
    }

    @Override
    protected void onDestroy() {
        if (biometricExecutor != null) {
            biometricExecutor.shutdown();
        }
        // If a newer instance has already replaced the field, it is left alone so that instance
        // keeps its reference.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void init() {
        submitButton = findViewById(R.id.btn_submit);
        passwordField = findViewById(R.id.et_password);
        goBackButton = findViewById(R.id.iv_go_back);
        fingerprintLayout = findViewById(R.id.ll_fingerprint);
        fingerprintIcon = findViewById(R.id.iv_finger_print);
        // Null when the extra is absent; it is passed unchanged to LoginAsync and
        // FingerprintLoginAsync.
        comingFrom = getIntent().getStringExtra("comingFrom");
        // Starts authentication as soon as the screen opens; any exception here, such as one from
        // reading the preference, is only logged, so the rest of init still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (BaseApplication.readPref("finger_print_enabled").equals("true")) {
                    faceAuth();
                }
            } else {
                if (BaseApplication.readPref("finger_print_enabled").equals("true")) {
                    authenticateByFingerprint();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processbtn();
            }
        });


        // Sets up the fingerprint icon: from P it is shown and tapping it reopens the biometric
        // prompt; below P, fingerprintAuth shows it only when fingerprint hardware is detected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (BaseApplication.readPref("finger_print_enabled").equals("true")) {
                fingerprintLayout.setVisibility(View.VISIBLE);
                fingerprintIcon.setVisibility(View.VISIBLE);
                fingerprintIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        faceAuth();
                    }
                });
            }
        } else {
            if (BaseApplication.readPref("finger_print_enabled").equals("true")) {
                fingerprintAuth();
            }
        }



        // Returns to ApplicationLogin and finishes, so this screen is not left on the back stack.
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginScanPayActivity.this, ApplicationLogin.class);
                startActivity(intent);
                finish();
            }
        });

        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Auto-submits: every edit that leaves at least 4 characters starts a new
                // LoginAsync through process; typing 1, 2, 3, 4 sends on the fourth key, and a
                // fifth key sends again.
                process();
            }
        });
    }

    /**
     * Reached only below P with fingerprint login enabled; when no hardware is detected, the
     * layout and icon keep their previous visibility and no click listener is attached.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void fingerprintAuth() {
        KeyguardManager keyguardManager = (KeyguardManager) currentActivity.getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager = (FingerprintManager) currentActivity.getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager.isHardwareDetected()) {
            fingerprintLayout.setVisibility(View.VISIBLE);
            fingerprintIcon.setVisibility(View.VISIBLE);
            fingerprintIcon.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onClick(View view) {
                    authenticateByFingerprint();
                }
            });
        }
    }

    /**
     * Builds the fingerprint login request without a password and stores it in the static
     * ApplicationLogin.fingerprintData. From P that object is passed to FingerprintLoginAsync;
     * below P, Utility.showFingerPrintDialog is shown instead. When offline, only a toast appears.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void authenticateByFingerprint() {
        Toast toast;
        if (Utility.isNetworkConnected(currentActivity)) {
            JSONObject jsonObject = new JSONObject();
            try {
                DatabaseHelper db = new DatabaseHelper(this);
                jsonObject.put("AccountNumber", db.getAccountNumber().get(0));
                jsonObject.put("MobileNumber", db.getPhoneNumber());
                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("TokenID", Utility.getTokenID(this));
                jsonObject.put("DeviceType", "Android");
                jsonObject.put("DeviceID", Utility.getDeviceId(this));
                // This assignment sits inside the try, so if any put throws, it is skipped and the
                // steps below use whatever fingerprintData already held.
                ApplicationLogin.fingerprintData = jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (BaseApplication.readPref("finger_print_enabled").equals("true")) {
                        // From P this method is reached from onAuthenticationSucceeded on the
                        // biometric executor thread, so the task is started on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new FingerprintLoginAsync(LoginScanPayActivity.this, ApplicationLogin.fingerprintData, comingFrom).execute();
                            }
                        });
                    }

                } else {
                    if (BaseApplication.readPref("finger_print_enabled").equals("true")) {
                        Utility.showFingerPrintDialog(this);
                    } else {
                        toast = Toast.makeText(this, "Fingerprint Auth not configured", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            } catch (Exception e) {
                // The exception's text is appended to the toast.
                toast = Toast.makeText(this, "Alert" + e, Toast.LENGTH_SHORT);
                toast.show();
            }

        } else {
            // Posted to the UI thread because the caller may be on the biometric executor thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(LoginScanPayActivity.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Called on every text change. Unlike processbtn, it shows nothing when the PIN is too short,
     * so typing stays quiet until 4 characters are reached; with no network, though, it shows the
     * offline toast on each change.
     */
    private void process() {
        Toast toast;
        if (Utility.isNetworkConnected(currentActivity)) {
            if (validated()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    DatabaseHelper db = new DatabaseHelper(this);
                    jsonObject.put("AccountNumber", db.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", db.getPhoneNumber());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("TokenID", Utility.getTokenID(this));
                    jsonObject.put("DeviceType", "Android");
                    // If encryption throws, the error is logged and the request is still sent
                    // without a Password key.
                    try {
                        // encryption
                        jsonObject.put("Password", Utility.encrypt(passwordField.getText().toString().getBytes(), encryptionKey.getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    new LoginAsync(this, jsonObject, comingFrom).execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            toast = Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Submit-button variant of process: it builds the same request, but validatedbtn tells the
     * user why an empty or short PIN is rejected.
     */
    private void processbtn() {
        Toast toast;
        if (Utility.isNetworkConnected(currentActivity)) {
            if (validatedbtn()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    DatabaseHelper db = new DatabaseHelper(this);
                    jsonObject.put("AccountNumber", db.getAccountNumber().get(0));
                    jsonObject.put("MobileNumber", db.getPhoneNumber());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("TokenID", Utility.getTokenID(this));
                    jsonObject.put("DeviceType", "Android");
                    try {
                        // encryption
                        jsonObject.put("Password", Utility.encrypt(passwordField.getText().toString().getBytes(), encryptionKey.getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    jsonObject.put("DeviceID", Utility.getDeviceId(this));
                    new LoginAsync(this, jsonObject, comingFrom).execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            toast = Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Passes on length alone, with no upper limit or digit check: "12" fails, while "1234" and
     * "12345" pass.
     */
    private boolean validated() {
        boolean isValid = false;
        if (passwordField.getText().toString().length() >= 4) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Empty text gives "Password cannot be empty", 1 to 3 characters give "Password must contain 4
     * digits", and 4 or more return true without a toast.
     */
    private boolean validatedbtn() {
        String msg;
        if (!passwordField.getText().toString().equalsIgnoreCase("")) {
            if (passwordField.getText().toString().length() >= 4) {
                return true;
            } else {
                msg = "Password must contain 4 digits";
            }
        } else {
            msg = "Password cannot be empty";
        }
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.show();
        return false;

    }


    /**
     * Shows the system biometric prompt from P. Below P it does nothing. Callbacks, including
     * Cancel, run on a single-thread executor, not the UI thread.
     */
    public void faceAuth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Reused across calls, so repeated taps on the icon do not create new threads.
            if (biometricExecutor == null) {
                biometricExecutor = Executors.newSingleThreadExecutor();
            }
            ExecutorService newExecutor = biometricExecutor;
            BiometricPrompt biometricPrompt = new BiometricPrompt.Builder(this)
                    .setTitle("Authentication")
                    .setNegativeButton("Cancel", newExecutor, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).build();


            CancellationSignal cancellationSignal = new CancellationSignal();
            BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    // Missing hardware gets a fixed message; every other error shows the system's
                    // text.
                    if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT) {
                        biometricError = "Biometric not supported";
                    } else {
                        biometricError = errString;
                    }
                    showBiometricError();
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    biometricError = "Authentication Failed";
                    showBiometricError();
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    super.onAuthenticationHelp(helpCode, helpString);
                    biometricError = helpString;
                    showBiometricError();

                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // Marks fingerprint login as enabled before sending the request; when faceAuth
                    // is started from init or from the icon, the preference was already "true".
                    BaseApplication.writePref("finger_print_enabled", "true");
                    authenticateByFingerprint();
                }
            };

            biometricPrompt.authenticate(cancellationSignal, newExecutor, authenticationCallback);


        }
    }

    private void showBiometricError() {
        // Copied on the calling thread, so the toast shows this callback's message even if a later
        // callback overwrites biometricError before the runnable runs.
        final CharSequence message = biometricError;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null message shows no toast; "" + turns the CharSequence into a String.
                if (message != null) {
                    Toast.makeText(LoginScanPayActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Clearing the text fires the watcher, so process runs: offline it shows the no-internet
     * toast, and online the empty text fails validation, so nothing is sent.
     */
    public void resetEdittext() {
        passwordField.setText("");
    }
}
