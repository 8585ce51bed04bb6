/*
 * Runs the login screen, where the user unlocks the app with a numeric PIN or a biometric check
 * and can reach a few screens without logging in. onCreate sets the layout, loads the encryption
 * key, registers the badge receiver and calls init, which finds the views, may start biometric
 * login and then calls eventHandling to attach the listeners. Typing in the PIN view drives
 * process, which builds a JSON login request from the local database, the encrypted PIN, the
 * device ID and a push token, and hands it to LoginAsync. On API 28 and up the biometric path runs
 * faceAuth, then authenticateByFingerprint, then FingerprintLoginAsync; below 28 it runs
 * authenticateByFingerprint, which calls Utility.showFingerPrintDialog. Both paths need the
 * "finger_print_enabled" pref to be "true". State shared across calls includes the static
 * fingerprintData, activity and notificationBadge, and a firebaseToken that is filled in
 * asynchronously.
 */
package com.norneto.maximusflexi;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norneto.maximusflexi.backgroundservice.FingerprintLoginAsync;
import com.norneto.maximusflexi.backgroundservice.ForgotPasswordAsync;
import com.norneto.maximusflexi.backgroundservice.GetProductListAsync;
import com.norneto.maximusflexi.backgroundservice.GetWhatsappMobileDetailsAsync;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.firebase.MyInstanceIDListenerService;
import com.norneto.maximusflexi.request_money.notification.NotificationActivity;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks the whole class as needing API 23, which FingerprintManager and checkSelfPermission need;
 * the checks inside split API 28 (P) and above from older releases.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ApplicationLogin extends AppCompatActivity {

    String forgotPasswordLabel = "<u>Forgot Password?</u>";

    TextView forgotPasswordView;
    PinView passwordView;
    ImageView submitButton, contactUsButton, feedbackButton, scanPayButton, whatsappButton, atmLocatorButton, forexButton, bellIcon;
    LinearLayout fingerprintLayout;
    ImageView fingerprintIcon;
    Spinner productSpinner;
    /**
     * Holds the request built by the latest authenticateByFingerprint call and handed to
     * FingerprintLoginAsync; being static, it outlives this activity instance.
     */
    public static JSONObject fingerprintData;
    private FingerprintManager FingerprintManager;
    private KeyguardManager keyguardManager;
    /**
     * Static, so every instance and every prompt shares this one worker thread, and callbacks
     * queued on it run one at a time in order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set once in onCreate to the number of WhatsApp packages found, 0 to 2; openWhatsApp offers a
     * choice only when it is exactly 2.
     */
    int whatsAppInstallCount;
    /**
     * Stays null unless the launching intent has a "comingFrom" extra; init compares it with
     * ComingFrom.SPLASH_SCREEN.
     */
    ComingFrom comingFrom = null;
    String signedInFlag = "";
    /**
     * Read once in onCreate and passed as bytes to Utility.encrypt along with the PIN, so it must
     * be set before the first edit reaches process.
     */
    String encryptionKey;
    /**
     * Static, so setupdatedValue can reach the badge without an instance; it points at the view
     * found by the most recent init.
     */
    static TextView notificationBadge;
    public static int count;
    /**
     * Stays empty until the FCM token task started in onCreate succeeds; it is only the fallback
     * value for TokenID.
     */
    String firebaseToken = "";
    /**
     * Written on the executor thread by the biometric callbacks; it holds the last error, failure
     * or help text.
     */
    CharSequence authError;

    /**
     * Assigned in onCreate before init, because the network checks in authenticateByFingerprint,
     * process and whatsappCall pass it, and so does the bell icon's intent.
     */
    static Activity activity;
    static Context appContext;
    //FINGER PRINT LOGIN

    private void authenticateByFingerprint() {
        // When offline, no request is built on either path; the user sees only the no-internet
        // toast.
        if (Utility.isNetworkConnected(activity)) {
            JSONObject fingerprintEnabledrequest = new JSONObject();
            try {


                DatabaseHelper db = new DatabaseHelper(this);
                // Uses the first stored account number.
                fingerprintEnabledrequest.put("AccountNumber", db.getAccountNumber().get(0));
                fingerprintEnabledrequest.put("MobileNumber", db.getPhoneNumber());
                fingerprintEnabledrequest.put("ReferenceNumber", Utility.generateReferenceId());
                // When Utility.getTokenID returns "Token" in any letter case, the FCM token from
                // onCreate is sent instead; if that fetch has not completed, TokenID goes out as
                // an empty string.
                fingerprintEnabledrequest.put("TokenID", !Utility.getTokenID(ApplicationLogin.this).equalsIgnoreCase("Token") ? Utility.getTokenID(ApplicationLogin.this) : firebaseToken);
                fingerprintEnabledrequest.put("DeviceType", "Android");
                fingerprintEnabledrequest.put("DeviceID", Utility.getDeviceId(this));


                // Assigned only after every put has succeeded; on a JSONException the static field
                // keeps its previous request.
                fingerprintData = fingerprintEnabledrequest;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // On API 28 and up, the only caller is faceAuth's success callback, which has
                // already written the pref, so the login request is sent straight away.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {


                    if (BaseApplication.readPref("finger_print_enabled").equals("true")) {

                        // The caller has already posted this method to the UI thread, so
                        // runOnUiThread runs the task at once instead of queuing it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                new FingerprintLoginAsync(ApplicationLogin.this, fingerprintData, "Login").execute();
                            }
                        });


                    }
                } else {
                    // Below API 28, Utility.showFingerPrintDialog does the biometric step itself;
                    // without the pref the user sees only "Fingerprint Auth not configured".
                    if (BaseApplication.readPref("finger_print_enabled").equals("true"))
                        Utility.showFingerPrintDialog(this);
                    else
                        Toast.makeText(this, "Fingerprint Auth not configured", Toast.LENGTH_SHORT).show();
                    ;
                }

            } catch (Exception e) {
                // Any other exception is shown as a short toast of "Alert" followed by the
                // exception text.
                Toast.makeText(this, "Alert" + e, Toast.LENGTH_SHORT).show();

            }

    } else

    {
        Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

}

    /**
     * Attaches the screen's listeners. It needs the views that init looked up, and init calls it
     * last.
     */
    private void eventHandling() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite its name, the submit button opens LoginScanPayActivity in "instantPay"
                // mode; the PIN login is started by the text watcher, not by a tap.
                Intent intent = new Intent(ApplicationLogin.this, LoginScanPayActivity.class).putExtra("comingFrom", "instantPay");
                startActivity(intent);
            }
        });
        // On API 28 and up with the pref "true", the icon is shown and a tap opens faceAuth. Below
        // 28 the pref leads only to fingerprintAuth, which checks for hardware. With any other
        // pref value the layout keeps the visibility set in XML.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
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
            if (BaseApplication.readPref("finger_print_enabled").equals("true"))
                fingerprintAuth();

        }


        // This view is looked up here, not in init, so the field is set only once eventHandling
        // runs.
        forgotPasswordView = (TextView) findViewById(R.id.tvForgotPassword);
        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(ApplicationLogin.this)) {
                    JSONObject forgotPasswordRequest = new JSONObject();
                    try {
                        DatabaseHelper db = new DatabaseHelper(ApplicationLogin.this);
                        // The forgot-password request also carries the customer and user IDs from
                        // the local database; nothing is sent while offline.
                        forgotPasswordRequest.put("AccountNumber", db.getAccountNumber().get(0));
                        forgotPasswordRequest.put("MobileNumber", db.getPhoneNumber());
                        forgotPasswordRequest.put("ReferenceNumber", Utility.generateReferenceId());
                        forgotPasswordRequest.put("CustomerID", db.getCustomerId());
                        forgotPasswordRequest.put("UserID", db.getUserId());
                        forgotPasswordRequest.put("DeviceID", Utility.getDeviceId(ApplicationLogin.this));
                        new ForgotPasswordAsync(ApplicationLogin.this, forgotPasswordRequest).execute();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(ApplicationLogin.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The ATM locator and forex screens open only with a connection, while contact us opens
        // without one.
        atmLocatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(ApplicationLogin.this)) {

                    Intent intent = new Intent(ApplicationLogin.this, AtmAndBranchLocator.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(ApplicationLogin.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }
            }
        });

        forexButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(ApplicationLogin.this)) {
                    Intent intent = new Intent(ApplicationLogin.this, Forex.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(ApplicationLogin.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplicationLogin.this, ContactUs.class);
                startActivity(intent);
            }
        });

        passwordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each change that leaves four or more characters sends
                // a new login request: "123" sends nothing, "1234" sends one, and typing a fifth
                // digit sends another.
                process();
            }
        });

        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product-list request holds only a reference number and a device ID; the task
                // also receives productSpinner.
                JSONObject productListReq = new JSONObject();
                try {
                    DatabaseHelper db = new DatabaseHelper(ApplicationLogin.this);
                    productListReq.put("ReferenceNumber", Utility.generateReferenceId());
                    productListReq.put("DeviceID", Utility.getDeviceId(ApplicationLogin.this));

                    new GetProductListAsync(ApplicationLogin.this, productListReq, productSpinner).execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        scanPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ApplicationLogin.this, LoginScanPayActivity.class).putExtra("comingFrom", "Scan&Pay");
                startActivity(intent);
            }
        });

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read at tap time from the static field, so it is whatever the task
                // started by whatsappCall has stored by then.
                openWhatsApp(GetWhatsappMobileDetailsAsync.whatsappNumber);
            }
        });

        bellIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears LoginAsync.IS_LOGIN before opening notifications with comingFrom "LOGIN",
                // as onBackPressed also does.
                LoginAsync.IS_LOGIN = false;
                Intent intent = new Intent(activity, NotificationActivity.class);
                intent.putExtra("comingFrom", "LOGIN");
                startActivity(intent);
            }
        });
    }

    /**
     * The pre-API-28 setup shows the fingerprint icon only when FingerprintManager reports
     * hardware, and a tap on it runs authenticateByFingerprint. Without hardware, the icon keeps
     * its layout visibility and gets no listener.
     */
    private void fingerprintAuth() {
        KeyguardManager keyguard = (KeyguardManager) activity
                .getSystemService(Context.KEYGUARD_SERVICE);


        if (((FingerprintManager) activity
                .getSystemService(Context.FINGERPRINT_SERVICE)).isHardwareDetected()) {
            fingerprintLayout.setVisibility(View.VISIBLE);
            fingerprintIcon.setVisibility(View.VISIBLE);


            fingerprintIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    authenticateByFingerprint();

                }
            });
        }


    }


    private boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Uses the PinView's window token, so the keyboard is hidden for the window that holds the PIN
     * field.
     */
    private void hideKeyboard(Context context, PinView editText_password) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editText_password.getWindowToken(), 0);
    }

    /**
     * Finds the views, so it must follow setContentView. The badge is seeded from
     * MyInstanceIDListenerService's stored count; after that, broadcasts update it.
     */
    private void init() {
        submitButton = (ImageView) findViewById(R.id.btn_submit);
        passwordView = (PinView) findViewById(R.id.et_password);
        atmLocatorButton = (ImageView) findViewById(R.id.iv_atm_branch_locator);
        contactUsButton = (ImageView) findViewById(R.id.iv_contact_us);
        forexButton = (ImageView) findViewById(R.id.iv_forex);
        feedbackButton = (ImageView) findViewById(R.id.iv_feedback);
        scanPayButton = (ImageView) findViewById(R.id.iv_scanpay);
        whatsappButton = (ImageView) findViewById(R.id.iv_whatsapp);
        bellIcon = (ImageView) findViewById(R.id.bell_icon);


        fingerprintLayout = (LinearLayout) findViewById(R.id.ll_fingerprint);
        fingerprintIcon = (ImageView) findViewById(R.id.iv_finger_print);


        notificationBadge = (TextView) findViewById(R.id.notification_badge);
        updateNotificationCount(MyInstanceIDListenerService.getNotificationCount(this));

        try {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("comingFrom")) {
                // The cast needs the extra to be a ComingFrom value; any other type throws
                // ClassCastException, which the catch below takes.
                comingFrom = (ComingFrom) getIntent().getExtras().get("comingFrom");
            }

            // Biometric login starts on its own only after a launch from the splash screen, and
            // only with the pref "true": faceAuth on API 28 and up, authenticateByFingerprint
            // below.
            if (comingFrom != null && comingFrom == ComingFrom.SPLASH_SCREEN) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {


                    if (BaseApplication.readPref("finger_print_enabled").equals("true")) {

                        faceAuth();
                    }
                } else {
                    if (BaseApplication.readPref("finger_print_enabled").equals("true"))
                        authenticateByFingerprint();
                }

            }
            // eventHandling sits inside the try, so an exception earlier in this block skips it
            // and no listener is attached.
            eventHandling();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openWhatsApp(String phone){
        // Used when the install count is anything other than 2; the system then picks whichever
        // app handles the link.
        String url = "https://api.whatsapp.com/send?phone="+ phone;

       // With both packages counted, a dialog lets the user pick: the positive button targets
       // "com.whatsapp" and the negative one "com.whatsapp.w4b", both with a wa.me link.
       if(whatsAppInstallCount==2){
           AlertDialog.Builder builder = new AlertDialog.Builder(this);
           builder.setTitle("Open WhatsApp").setMessage("Which app do you want to open?").setCancelable(false);

           builder.setPositiveButton(Html.fromHtml("<font color='#181D2B'>WhatsApp Messenger</font>"), new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialogInterface, int i) {
                   try{
                       Uri uri = Uri.parse("https://wa.me/" + phone);
                       Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                       sendIntent.setPackage("com.whatsapp");
                       startActivity(sendIntent);

                   }catch(Exception e){
                       // Failures in this branch, such as no activity for the chosen package, are
                       // rethrown unchecked instead of being shown as a toast.
                       throw new RuntimeException(e);
                   }
               }
           });

           builder.setNegativeButton(Html.fromHtml("<font color='#181D2B'>WhatsApp Business</font>"), new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialogInterface, int i) {
                   try{
                       Uri uri = Uri.parse("https://wa.me/" + phone);
                       Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                       sendIntent.setPackage("com.whatsapp.w4b");
                       startActivity(sendIntent);

                   }catch(Exception e){
                       throw new RuntimeException(e);
                   }
               }
           });
           builder.create();
           builder.show();
       } else {
           try {
               Intent intent = new Intent(Intent.ACTION_VIEW);
               intent.setData(Uri.parse(url));
               startActivity(intent);

           } catch (Exception e) {
               // Any failure to start a viewer for the link ends here.
               Toast.makeText(ApplicationLogin.this, "WhatsApp not installed in your device", Toast.LENGTH_SHORT).show();
           }
       }

    }

    /**
     * Checks the connection before length, so while offline every edit shows the no-internet
     * toast, even with fewer than four characters. Online, validated decides whether LoginAsync
     * runs with mode "Login".
     */
    private void process() {
        if (Utility.isNetworkConnected(activity)) {
            if (validated()) {
                JSONObject loginReq = new JSONObject();
                try {
                    DatabaseHelper db = new DatabaseHelper(this);
                    loginReq.put("AccountNumber", db.getAccountNumber().get(0));
                    loginReq.put("MobileNumber", db.getPhoneNumber());
                    loginReq.put("ReferenceNumber", Utility.generateReferenceId());
                    loginReq.put("TokenID", !Utility.getTokenID(this).equalsIgnoreCase("Token") ? Utility.getTokenID(this) : firebaseToken);
                    loginReq.put("DeviceType", "Android");


                    try {
                        // If Utility.encrypt throws, the exception is printed and the request
                        // still goes out, without a "Password" key.
                        loginReq.put("Password", Utility.encrypt(passwordView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loginReq.put("DeviceID", Utility.getDeviceId(this));

                    new LoginAsync(this, loginReq,"Login").execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

    private void processbtn() {
        if (Utility.isNetworkConnected(activity)) {
            if (validatedbtn()) {
                JSONObject loginReq = new JSONObject();
                try {
                    DatabaseHelper db = new DatabaseHelper(this);
                    loginReq.put("AccountNumber", db.getAccountNumber().get(0));
                    loginReq.put("MobileNumber", db.getPhoneNumber());
                    loginReq.put("ReferenceNumber", Utility.generateReferenceId());
                    loginReq.put("TokenID", Utility.getTokenID(this));
                    loginReq.put("DeviceType", "Android");


                    try {
                        loginReq.put("Password", Utility.encrypt(passwordView.getText().toString().getBytes(), encryptionKey.getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loginReq.put("DeviceID", Utility.getDeviceId(this));

                    new LoginAsync(this, loginReq,"Login").execute();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }


    private void requestPermission(String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * A static twin of updateNotificationCount: 5 shows a visible "5", while 0 or a negative count
     * hides the badge. notificationBadge must already be set by init.
     */
    public static void setupdatedValue(int count){
        if(count>0) {
            notificationBadge.setVisibility(View.VISIBLE);
            notificationBadge.setText(String.valueOf(count));
        } else {
            notificationBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Called from init, onResume and the broadcast receiver. Only a count above zero makes the
     * badge visible.
     */
    private void updateNotificationCount(int count) {
        Log.d("MainDashBoard", "Updating notification count: " + count);
        if(count>0) {
            notificationBadge.setVisibility(View.VISIBLE);
            notificationBadge.setText(String.valueOf(count));
        } else {
            notificationBadge.setVisibility(View.GONE);
        }
    }


    /**
     * Four or more characters hides the keyboard and passes, with no upper bound, so "12345"
     * passes; shorter input fails with no message.
     */
    private boolean validated() {

        if (passwordView.getText().toString().length() >= 4) {
            hideKeyboard(this, passwordView);
            return true;
        }
        return false;

    }

    private boolean validatedbtn() {


        if (passwordView.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Password cannot be empty", Toast.LENGTH_LONG).show();
            return false;
        } else if (passwordView.getText().toString().length() >= 4) {
            return true;
        } else {
            Toast.makeText(this, "Password must contain 4 digits", Toast.LENGTH_LONG).show();
            return false;
        }

    }

    /**
     * 28 is API level P. Every callback below runs on the shared single-thread executor rather than
     * on the UI thread, so each posts its toast or login to the UI thread.
     */
    public void faceAuth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            // create biometrics dialog
            new BiometricPrompt.Builder(this)
                    .setTitle("Authentication")
                    .setNegativeButton("Cancel", executor, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .build()

                    // handle user interaction
                    .authenticate(new CancellationSignal(), executor, new BiometricPrompt.AuthenticationCallback() {


                        @Override
                        public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                            if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT) {
                                authError = "Biometric not supported";
                            } else {
                                authError = errString;
                            }
                            showAuthError(authError);
                        }


                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                            authError = "Authentication Failed";
                            showAuthError(authError);
                        }


                        @Override
                        public void onAuthenticationHelp(int helpCode, @NonNull CharSequence helpString) {
                            super.onAuthenticationHelp(helpCode, helpString);
                            // Help text is only stored in authError, not shown.
                            authError = helpString;
                        }


                        @Override
                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);

                            // Writes the pref "true", which the checks in init and eventHandling
                            // read, then moves to the UI thread to send the server request.
                            BaseApplication.writePref("finger_print_enabled", "true");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    authenticateByFingerprint();
                                }
                            });
                        }
                    });

        }

    }

    /**
     * Concatenating with "" turns the CharSequence into a String; a null message would show as
     * "null".
     */
    private void showAuthError(final CharSequence message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ApplicationLogin.this, "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Counts installed apps whose package name equals either WhatsApp package, ignoring case,
     * giving 0 to 2. If listing throws, it returns the count reached so far.
     */
    public int getWhatsAppInstallations(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> pkgAppsList;
        int installCount = 0;
        try {
            pkgAppsList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo appInfo : pkgAppsList) {
                if (appInfo.packageName.equalsIgnoreCase("com.whatsapp") ||
                        appInfo.packageName.equalsIgnoreCase("com.whatsapp.w4b"))
                    installCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installCount;
    }

    @Override
    public void onBackPressed() {
        // Clears IS_LOGIN before asking. Yes calls finishAffinity, which closes this activity and
        // those below it in the task with the same affinity; No only dismisses the dialog.
        LoginAsync.IS_LOGIN = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit").setMessage("Do you want to exit ?").setCancelable(false);


        builder.setPositiveButton(Html.fromHtml("<font color='#181D2B'>Yes</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finishAffinity();
            }
        });

        builder.setNegativeButton(Html.fromHtml("<font color='#181D2B'>No</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init looks up views.
        setContentView(R.layout.activity_application_login);
        Configuration configuration = getResources().getConfiguration();
        // Forces the font scale to 1.0 whatever the system text size is; for example, 1.3 becomes
        // 1.0.
        configuration.fontScale = (float) 1.0;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // Loaded before init, and so before any PIN edit can reach process.
        encryptionKey = Utility.getEncryptionKey(this);
        Utility.setupUI(this, null);

        signedInFlag = BaseApplication.readPref("SignedIN");
        // Must be assigned before init, whose calls read it.
        activity = this;

        // Registered before init so the badge follows broadcasts from the start; onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("NOTIFICATION_COUNT_UPDATED"));

        init();

        // fetch the WhatsApp number from the server
        whatsappCall();
        // Counted once per creation, so apps installed or removed while this activity lives are
        // not seen until it is created again.
        whatsAppInstallCount = getWhatsAppInstallations(this);

        if (Utility.isNetworkConnected(activity)) {
            // The token arrives asynchronously. Until it does, or if the task fails, firebaseToken
            // stays "". Without a configured FirebaseApp (no Firebase project in this build) getInstance
            // throws IllegalStateException: then there is no token either.
            try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful()) {
                                return;
                            }
                            // Get new FCM registration token
                            firebaseToken = task.getResult();
                        }
                    });
            } catch (IllegalStateException e) {
                Log.w("FCM Token", "Firebase is not configured: " + e.getMessage());
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without "count" gives 0, which hides the badge.
            int count = intent.getIntExtra("count", 0);
            Log.d("MainDashBoard", "Broadcast received with count: " + count);
            updateNotificationCount(count);
        }
    };

    @Override
    protected void onResume() {
        //FONT SIZE

        Configuration configuration = getResources().getConfiguration();
        // Puts the font scale back to 1.0 if the system setting changed while the screen was away.
        if (configuration.fontScale != (float) 1.0) { //1 Default
            configuration.fontScale = (float) 1.0;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
        // Re-reads the stored count on each return to the foreground.
        updateNotificationCount(MyInstanceIDListenerService.getNotificationCount(this));
        super.onResume();
    }

    public void resetEdittext() {

        // Clearing the text fires the watcher: the empty text fails validated, so no request goes
        // out, but while offline the no-internet toast still appears.
        passwordView.setText("");

    }

    public void whatsappCall() {
        // Offline, only the toast appears; online, GetWhatsappMobileDetailsAsync runs with a
        // reference number and device ID, and openWhatsApp later reads
        // GetWhatsappMobileDetailsAsync.whatsappNumber.
        if (Utility.isNetworkConnected(activity)) {
            JSONObject whatsapp = new JSONObject();
            try {
                whatsapp.put("ReferenceNumber", Utility.generateReferenceId());
                whatsapp.put("DeviceID", Utility.getDeviceId(this));

                new GetWhatsappMobileDetailsAsync(this, whatsapp).execute();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }

}
