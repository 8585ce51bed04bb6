/*
 * Resets the PIN using an ATM card. The user enters the card number, an MM/YY expiry and a 4-digit
 * ATM PIN, which are checked locally. When the device is online, they are sent through
 * ForgetMpinAsync with stored account, customer and device details. A TextWatcher on the expiry
 * field rewrites the text while the user types, adding a leading zero and the slash. slashInserted
 * remembers whether the slash was added, and process() runs only after validate() passes.
 */
package com.norneto.maximusflexi.passwordmanagement;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.ForgetMpinAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetMpin extends AppCompatActivity {
    EditText cardNumberField,dateField,mpinField;
    Button confirmButton;
    /**
     * Last two digits of the current calendar year, set once in init(), compared against the YY
     * part of the typed expiry.
     */
    int currentYear;
    String expiryDate,cvv,encryptionKey;
    private long mLastClickTime = 0;
    /**
     * Set true once formatCardExpiringDate has appended the slash after the month; lets the
     * watcher tell a freshly typed two-digit month apart from deleting back over the slash.
     */
    boolean slashInserted = false;
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_mpin);
        Utility.setupUI(ForgetMpin.this, null);
        GoBackButton.getInstance().setActivityForBackButton(ForgetMpin.this);
        init();
    }

    private void init(){
        encryptionKey = Utility.getEncryptionKey(ForgetMpin.this);
        confirmButton = (Button)findViewById(R.id.btn_confirm);
        cardNumberField = (EditText)findViewById(R.id.et_card_number);
        dateField = (EditText)findViewById(R.id.et_date);
        mpinField = (EditText)findViewById(R.id.et_mpin);
        currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100;

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        mpinField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    process();
                }
                return false;
            }
        });

        dateField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Non-numeric month text makes Integer.parseInt throw inside the formatter, and this
            // case empties the field, e.g. typing a slash as the first character.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    formatCardExpiringDate(s);
                } catch(NumberFormatException e) {
                    s.clear();
                }
            }
        });
    }

    private void process(){
        if(validate()) {
            if(Utility.isNetworkConnected(ForgetMpin.this)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // cvv is read from the same field as the ATM PIN; the expiry is sent as typed,
                    // while the CVV, PIN and card number are encrypted with the key bytes.
                    expiryDate = dateField.getText().toString();
                    cvv = mpinField.getText().toString();
                    DatabaseHelper helper = new DatabaseHelper(ForgetMpin.this);
                    jsonObject.put("DeviceID",Utility.getDeviceId(ForgetMpin.this));
                    jsonObject.put("MobileNumber",helper.getPhoneNumber());
                    jsonObject.put("AccountNumber",helper.getAccountNumber().get(0));
                    jsonObject.put("ReferenceNumber",Utility.generateReferenceId());
                    jsonObject.put("CustomerID",helper.getCustomerId());
                    jsonObject.put("UserID",helper.getUserId());
                    try {
                        jsonObject.put("ExpiredDate", expiryDate);
                        jsonObject.put("CVV", Utility.encrypt(cvv.getBytes(),encryptionKey.getBytes()));
                        jsonObject.put("mPIN", Utility.encrypt(mpinField.getText().toString().getBytes(),encryptionKey.getBytes()));
                        jsonObject.put("CARDNUMBER", Utility.encrypt(cardNumberField.getText().toString().getBytes(),encryptionKey.getBytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ForgetMpin.this, "Unable to process request, please try again",Toast.LENGTH_LONG).show();
                        return;
                    }
                    new ForgetMpinAsync(ForgetMpin.this, jsonObject).execute();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(ForgetMpin.this, R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Runs after every edit of the expiry field. Text that parses as MM/yyyy is left alone, and
     * everything else goes through the catch block, which may rewrite the field. Each setText or
     * clear here fires the watcher again. The new text then falls to the final branch and returns
     * unchanged, for instance "05/" of length 3.
     */
    private void formatCardExpiringDate(Editable s){
        String userInput = s.toString();
        DateFormat formatter = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(userInput));
        } catch (ParseException e) {
            // Two characters with the slash already inserted means the user just deleted the
            // slash: "05/" becomes "05", the flag resets and the field is cut to "0", dropping the
            // month's last digit too; a value above 12 clears the field instead.
            if (s.length() == 2 && slashInserted) {
                slashInserted = false;
                if (Integer.parseInt(userInput) <= 12) {
                    dateField.setText(dateField.getText().toString().substring(0, 1));
                } else {
                    s.clear();
                    dateField.setText("");
                }
            } else if (s.length() == 2 && !slashInserted) {
                slashInserted = true;
                int month = Integer.parseInt(userInput);
                if (month <= 12) {
                    dateField.setText(dateField.getText().toString() + "/");
                } else if (month > 12) {
                    if (month > 12) {
                        dateField.setSelection(dateField.getText().toString().length());
                        s.clear();
                    }
                    dateField.getText().toString();
                    return;
                }
            }else if (s.length() == 1) {
                int month = Integer.parseInt(userInput);
                if (month > 1 && month < 12) {
                    slashInserted = true;
                    dateField.setText("0" + dateField.getText().toString() + "/");
                } else {
                    dateField.getText().toString();
                    return;
                }
            } else {
                dateField.getText().toString();
                return;
            }
            // Moves the cursor to the end after the text was replaced, so further typing continues
            // after the slash.
            dateField.setSelection(dateField.getText().toString().length());
            dateField.getText().toString();
        }
    }

    /**
     * Checks fields top to bottom and marks only the first bad one with focus and an inline error.
     * The card number must be present and 16 or 19 characters, and the expiry present and exactly
     * 5 characters as MM/YY. The expiry year must not be below currentYear, and the ATM PIN must
     * be present and 4 characters.
     */
    private boolean validate() {
        if(cardNumberField.getText().toString().equalsIgnoreCase("")) {
            cardNumberField.requestFocus();
            cardNumberField.setError("Card number cannot be empty");
            return false;
        } else if(cardNumberField.getText().toString().length()!=16 && cardNumberField.getText().toString().length()!=19) {
            cardNumberField.requestFocus();
            cardNumberField.setError("Please enter a valid card number");
            return false;
        } else if(dateField.getText().toString().equalsIgnoreCase("")) {
            dateField.requestFocus();
            dateField.setError("Exp date cannot be empty");
            return false;
        } else if(dateField.getText().toString().length()!=5) {
            dateField.requestFocus();
            dateField.setError("Please enter a valid expiry date");
            return false;
        } else if(Integer.parseInt(dateField.getText().toString().substring(3))<currentYear) {
            dateField.requestFocus();
            dateField.setError("Please enter a valid expiry date");
            return false;
        } else if(mpinField.getText().toString().equalsIgnoreCase("")) {
            mpinField.requestFocus();
            mpinField.setError("ATM PIN cannot be empty");
            return false;
        } else if(mpinField.getText().toString().length()!=4) {
            mpinField.requestFocus();
            mpinField.setError("Please enter 4 digit ATM PIN");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onResume() {
        // Re-registers with GoBackButton each time the activity returns to the foreground, not
        // only in onCreate.
        GoBackButton.getInstance().setActivityForBackButton(ForgetMpin.this);
        super.onResume();
    }
}
