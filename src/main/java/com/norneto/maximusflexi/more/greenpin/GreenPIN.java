/*
 * Verifies a card in two steps before a green PIN can be set. The user enters a 16- or 19-digit
 * card number and an MM/yy expiry date. A text watcher reformats the expiry date while the user
 * types. validate() checks both fields, and submitVerification() then sends device, user, account
 * and encrypted card data through GreenPINVerificationAsync, which also receives the OTP layout,
 * both fields and the confirm button. The OTP goes through OtpValidate() and submitOtp(), which
 * read the card fields again and add the OTP for GreenPINOtpVerificationAsync. The card and expiry
 * fields must therefore keep their values between the two requests.
 */
package com.norneto.maximusflexi.more.greenpin;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.norneto.maximusflexi.backgroundservice.GreenPINOtpVerificationAsync;
import com.norneto.maximusflexi.backgroundservice.GreenPINVerificationAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GreenPIN extends AppCompatActivity {
    Button confirmButton, otpSubmitButton;
    EditText cardNumberField, otpField;
    EditText expiryDateField;
    /**
     * Holds the expiry text exactly as typed; both submit methods overwrite it just before they
     * build a request.
     */
    String encryptionKey, cardExpiry;
    LinearLayout otpLayout;
    /**
     * Two-digit year, from 0 to 99, taken once in init() and compared with the yy part of the
     * expiry date.
     */
    int currentYear;
    /**
     * Set to true once a month has been completed with an added slash. A later two-character text
     * is then read as a deleted slash rather than as a newly typed second month digit.
     */
    boolean expiryMonthComplete = false;
    /**
     * Time of the last accepted confirm click, from the elapsedRealtime clock, which is not
     * affected by changes to the wall clock.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_pin);
        Utility.setupUI(GreenPIN.this, null);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    /**
     * Only finishes this activity; super.onBackPressed() is not called.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    private void init() {
        encryptionKey = Utility.getEncryptionKey(GreenPIN.this);
        confirmButton = findViewById(R.id.btn_confirm);
        cardNumberField = findViewById(R.id.et_card_number);
        expiryDateField = findViewById(R.id.et_date);
        otpLayout = findViewById(R.id.ll_otp);
        otpField = findViewById(R.id.et_otp);
        otpSubmitButton = findViewById(R.id.btn_otp_submit);

        // The current year is formatted as two digits, e.g. 2024 gives "24", which parses to 24. That
        // two-digit year is compared with the yy part of the expiry field.
        String twoDigitYear = new SimpleDateFormat("yy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        currentYear = Integer.parseInt(twoDigitYear);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirm tap within 2000 ms of the last accepted one is dropped. The keyboard
                // Done action on the expiry field calls submitVerification() without this check.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                submitVerification();
            }
        });

        expiryDateField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitVerification();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the submit.
                return false;
            }
        });

        otpField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitOtp();
                }
                return false;
            }
        });

        otpSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOtp();
            }
        });

        expiryDateField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText() and clear() calls made inside
                // formatCardExpiringDate, which enter this watcher again with the new text.
                try {
                    formatCardExpiringDate(s);
                } catch (NumberFormatException e) {
                    // A month part that is not a number, such as "a" or "1/", makes
                    // Integer.parseInt throw, and the whole entry is erased.
                    s.clear();
                }
            }
        });
    }

    /**
     * Sends a request only when validate() passes and a network is connected. Otherwise validate()
     * has already flagged a field, or a toast reports that there is no connection.
     */
    private void submitVerification(){
        if (validate()){
            if (Utility.isNetworkConnected(GreenPIN.this)) {
                JSONObject requestDataJson = new JSONObject();
                // Identity values come from DatabaseHelper; the account is the first entry of
                // getAccountNumber(). A JSONException here abandons the request before any task
                // starts.
                try {
                    cardExpiry = expiryDateField.getText().toString();
                    DatabaseHelper databaseHelper = new DatabaseHelper(GreenPIN.this);
                    requestDataJson.put("DeviceID", Utility.getDeviceId(GreenPIN.this));
                    requestDataJson.put("USERID", databaseHelper.getUserId());
                    requestDataJson.put("CustomerID", databaseHelper.getCustomerId());
                    requestDataJson.put("ReferenceNumber", Utility.generateReferenceId());
                    requestDataJson.put("MobileNumber", databaseHelper.getPhoneNumber());
                    requestDataJson.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                } catch (JSONException e){
                    e.printStackTrace();
                    return;
                }

                // A failure while adding the expiry or encrypting the card number is only logged.
                // The task below still starts with whatever keys were added.
                try {
                    requestDataJson.put("CARDEXP", cardExpiry);
                    // The card number is encrypted with the key read in init(), while the expiry
                    // is sent as typed, e.g. "05/27".
                    requestDataJson.put("CARDNUMBER", Utility.encrypt(cardNumberField.getText().toString().getBytes(), encryptionKey.getBytes()));
                } catch (Exception e){
                    e.printStackTrace();
                }
                new GreenPINVerificationAsync(GreenPIN.this, requestDataJson, otpLayout, cardNumberField, expiryDateField, confirmButton).execute();
            } else {
                Toast.makeText(GreenPIN.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs its checks in order: card empty, card length, expiry empty, expiry length, expiry date.
     * The first failing check focuses its field, shows an error and returns false, so later checks
     * do not run.
     */
    private boolean validate(){
        if (!cardNumberField.getText().toString().equalsIgnoreCase("")){
            // Counts the characters of the field text, so only 16 or 19 characters pass.
            if (cardNumberField.getText().toString().length() == 16 || cardNumberField.getText().toString().length() == 19){
                if (!expiryDateField.getText().toString().equalsIgnoreCase("")){
                    if (expiryDateField.getText().toString().length() == 5){
                        // For "MM/yy", index 3 onward is the two-digit year. In the current year
                        // the month must not be earlier than the current month.
                        int year = Integer.parseInt(expiryDateField.getText().toString().substring(3));
                        int month = Integer.parseInt(expiryDateField.getText().toString().substring(0, 2));
                        // Calendar.MONTH counts from 0, so +1 gives the calendar month. With a
                        // current year of 24 and month 3, "03/24" and "01/25" pass, while "02/24"
                        // and "12/23" fail.
                        if (year > currentYear || (year == currentYear && month >= Calendar.getInstance().get(Calendar.MONTH) + 1)){
                            return true;
                        } else {
                            expiryDateField.requestFocus();
                            expiryDateField.setError("Please enter a valid expiry date");
                        }
                    } else {
                        expiryDateField.requestFocus();
                        expiryDateField.setError("Please enter a valid expiry date");
                    }
                } else {
                    expiryDateField.requestFocus();
                    expiryDateField.setError("Exp date cannot be empty");
                }
            } else {
                cardNumberField.requestFocus();
                cardNumberField.setError("Please enter a valid card number");
            }
        } else {
            cardNumberField.requestFocus();
            cardNumberField.setError("Card number cannot be empty");
        }
        return false;
    }

    /**
     * Follows submitVerification(), but takes the reference from getReferenceID() instead of
     * generateReferenceId(), sends no USERID key and adds the OTP unencrypted.
     */
    private void submitOtp(){
        if (OtpValidate()){
            if (Utility.isNetworkConnected(GreenPIN.this)) {
                JSONObject requestDataJson = new JSONObject();
                try {
                    cardExpiry = expiryDateField.getText().toString();
                    DatabaseHelper databaseHelper = new DatabaseHelper(GreenPIN.this);
                    requestDataJson.put("DeviceID", Utility.getDeviceId(GreenPIN.this));
                    requestDataJson.put("CustomerID", databaseHelper.getCustomerId());
                    requestDataJson.put("ReferenceNumber", Utility.getReferenceID());
                    requestDataJson.put("MobileNumber", databaseHelper.getPhoneNumber());
                    requestDataJson.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                } catch (JSONException e){
                    e.printStackTrace();
                    return;
                }

                try {
                    requestDataJson.put("CARDEXP", cardExpiry);
                    requestDataJson.put("CARDNUMBER", Utility.encrypt(cardNumberField.getText().toString().getBytes(), encryptionKey.getBytes()));
                    requestDataJson.put("OTP", otpField.getText().toString());
                } catch (Exception e){
                    e.printStackTrace();
                }
                new GreenPINOtpVerificationAsync(GreenPIN.this, requestDataJson).execute();
            } else {
                Toast.makeText(GreenPIN.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks only that the OTP is present and exactly 6 characters long; its content is not
     * checked.
     */
    private boolean OtpValidate(){
        if (!otpField.getText().toString().equalsIgnoreCase("")){
            if (otpField.getText().toString().length() == 6){
                return true;
            } else {
                otpField.requestFocus();
                otpField.setError("Please enter 6 digit OTP");
            }
        } else {
            otpField.requestFocus();
            otpField.setError("OTP cannot be empty");
        }
        return false;
    }

    /**
     * If the text parses against "MM/yyyy", it is left unchanged. Only text that fails to parse,
     * i.e. a partial entry, reaches the branches below, which pick a rewrite by text length and by
     * expiryMonthComplete.
     */
    private void formatCardExpiringDate(Editable inputText) {
        String currentDate = inputText.toString();
        SimpleDateFormat format = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH);

        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(format.parse(currentDate));
        } catch (ParseException e) {
            String dateValue;

            // Two characters with the flag set mean the auto-added slash was deleted, e.g. "05/"
            // becomes "05". The text is cut to its first character, "0", so one backspace removes
            // the slash and the last month digit together. The watcher then sees "0", which the
            // one-character branch leaves alone.
            if (inputText.length() == 2 && expiryMonthComplete){
                expiryMonthComplete = false;
                int month = Integer.parseInt(currentDate);
                if (month > 12){
                    dateValue = "";
                    inputText.clear();
                } else {
                    dateValue = expiryDateField.getText().toString().substring(0, 1);
                }
                expiryDateField.setText(dateValue);
                expiryDateField.setSelection(expiryDateField.getText().toString().length());
                currentDate = expiryDateField.getText().toString();
                return;
            }

            // Second month digit typed: "1" then "2" gives "12", which becomes "12/" with the flag
            // set. "13" is over 12, so the flag is reset and the field is cleared.
            if (inputText.length() == 2 && !expiryMonthComplete){
                expiryMonthComplete = true;
                int month = Integer.parseInt(currentDate);
                if (month > 12){
                    expiryMonthComplete = false;
                    if (month > 12){
                        expiryDateField.setSelection(expiryDateField.getText().toString().length());
                        inputText.clear();
                    }
                    currentDate = expiryDateField.getText().toString();
                    return;
                } else {
                    dateValue = expiryDateField.getText().toString() + "/";
                }
                expiryDateField.setText(dateValue);
                expiryDateField.setSelection(expiryDateField.getText().toString().length());
                currentDate = expiryDateField.getText().toString();
                return;
            }

            // A single digit can only satisfy this range for 2 through 9. "7" therefore becomes
            // "07/" at once, since no second digit could make a valid month. "0" and "1" stay as
            // they are and wait for a second digit.
            if (inputText.length() == 1){
                int month = Integer.parseInt(currentDate);
                if (month > 1 && month < 12){
                    expiryMonthComplete = true;
                    dateValue = "0" + expiryDateField.getText().toString() + "/";
                } else {
                    currentDate = expiryDateField.getText().toString();
                    return;
                }
                expiryDateField.setText(dateValue);
                expiryDateField.setSelection(expiryDateField.getText().toString().length());
                currentDate = expiryDateField.getText().toString();
                return;
            }
            // Any other partial text, such as "05/" right after the slash was added, is left as it
            // is.
            currentDate = expiryDateField.getText().toString();
            return;
        }
    }

    @Override
    protected void onResume() {
        // Repeats the GoBackButton registration from onCreate each time the activity returns to
        // the foreground.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
