/*
 * Confirms a money request: init shows fields from the "data" JSON extra, and the user picks a
 * source account from a spinner and types a PIN. Confirm is debounced, checks connectivity and
 * validate(), then adds account, device, user and encrypted-PIN fields to the same request object
 * and passes its JSON text to Mpin.initTransaction. The spinner is looked up and filled by
 * getAccounts before init, because init attaches a listener to it. Cancel and back only finish the
 * activity.
 */
package com.norneto.maximusflexi.request_money;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class RequestMoneyConfirmationNew extends AppCompatActivity {

    /**
     * Time of the last accepted confirm click in elapsedRealtime milliseconds; 0 lets the first
     * click through.
     */
    private long mLastClickTime = 0;

    // widgets
    TextView headerView, mobileNumberView, amountView, transactionIdView, accountNumberView;
    Button cancelButton, confirmButton;
    Spinner accountSpinner;
    String encryptionKey;
    PinView mpinView;
    JSONObject requestData;

    // method to handle events
    private void eventHandler() {
        // on click listener for confirm button
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks within 2000 ms of the last accepted one, e.g. after 5,000 ms a
                // click at 6,999 ms is dropped and one at 7,000 ms is handled.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        // on click listener for cancel button
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // method to initialize
    private void init() {

        // initialize widgets
        headerView = findViewById(R.id.tv_header);
        mobileNumberView = findViewById(R.id.tv_mobile_number);
        accountNumberView = findViewById(R.id.tv_account_number);
        amountView = findViewById(R.id.tv_amount);
        transactionIdView = findViewById(R.id.tv_transaction_id);
        mpinView = findViewById(R.id.request_money_mpin);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);

        // Read once here and used by process to encrypt the PIN.
        encryptionKey = Utility.getEncryptionKey(RequestMoneyConfirmationNew.this);

        // initializing data from previous activity
        try {
            // All shown fields come from the single "data" extra; a missing extra, bad JSON or a
            // missing key shows a toast and finishes.
            requestData = new JSONObject(getIntent().getExtras().getString("data"));

            mobileNumberView.setText(requestData.getString("BenificiaryMobileNumber"));
            headerView.setText(requestData.getString("BenificiaryNickName"));
            accountNumberView.setText(requestData.getString("BENIFICIARYACC"));
            amountView.setText(Utility.rupeeFormat(requestData.getString("TXNAMT")));
            transactionIdView.setText(requestData.getString("ReferenceNumber"));

        } catch (Exception e) {
            Toast.makeText(RequestMoneyConfirmationNew.this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }

        // handle the event
        eventHandler();

        // accountSpinner is not null here only because onCreate assigns it before calling init.
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {
                String selectedItem = accountSpinner.getSelectedItem().toString();
                if (selectedItem.equalsIgnoreCase("From Account")) {

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    // method to process after confirmation
    private void process() {

        if (Utility.isNetworkConnected(RequestMoneyConfirmationNew.this)) {
            if (validate()) {
                try {
                    // params is the same object as requestData, not a copy, so every put below
                    // changes requestData, and the text later handed to Mpin carries these fields.
                    JSONObject params = requestData;
                    DatabaseHelper databaseHelper = new DatabaseHelper(RequestMoneyConfirmationNew.this);

                    // The spinner's text is taken as the account; validate has already rejected
                    // the "From Account" placeholder.
                    params.put("REMITTERACC", accountSpinner.getSelectedItem().toString());
                    params.put("DeviceID", Utility.getDeviceId(RequestMoneyConfirmationNew.this));
                    params.put("MobileNumber", databaseHelper.getPhoneNumber());
                    // Only the first account from the database helper is sent as CUST_AC_NO.
                    params.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    params.put("USERID", databaseHelper.getUserId());
                    params.put("CUSTOMERID", databaseHelper.getCustomerId());
                    params.put("REMITTERNAME", Utility.getName(RequestMoneyConfirmationNew.this));
                    params.put("IsPayment", "true");
                    // The PIN text and the key are both turned into bytes with the platform
                    // default charset before encryption.
                    params.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));


                } catch (Exception e) {
                    // A failed put is logged and reported, and no transaction is started.
                    e.printStackTrace();
                    Toast.makeText(RequestMoneyConfirmationNew.this, "Error occurred", Toast.LENGTH_LONG).show();
                    return;
                }


                // Reached only when every put succeeded, because the catch above returns.
                Mpin m = new Mpin();
                m.initTransaction(ComingFrom.BELL_NOTIFICATION, requestData.toString(), RequestMoneyConfirmationNew.this);
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_money_confirmation_new);
        // for back button
        GoBackButton.getInstance().setActivityForBackButton(RequestMoneyConfirmationNew.this);
        // Must run before getAccounts, which fills this spinner, and before init, which sets its
        // listener.
        accountSpinner = findViewById(R.id.requestMoney_spinner);
        getAccounts();
        init();

    }

    @Override
    protected void onResume() {
        // for back button
        GoBackButton.getInstance().setActivityForBackButton(RequestMoneyConfirmationNew.this);
        super.onResume();
    }

    /**
     * Checks the account first, then the PIN, and toasts only the first failure. With the
     * placeholder still selected and no PIN, only "Please Select Account" is shown. It returns
     * true only when both checks pass.
     */
    private boolean validate() {

        String account = accountSpinner.getSelectedItem().toString();
        String mPin = mpinView.getText().toString();
        String toastText = null;
        if (account.equalsIgnoreCase("From Account")) {
            toastText = "Please Select Account";
        } else if (mPin.equalsIgnoreCase("")) {
            toastText = "Please Enter TPin";
        } else {
            return true;
        }
        Toast.makeText(RequestMoneyConfirmationNew.this, toastText, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Fills accountSpinner through SelectBankAccount with RedirectTo.WITHIN_BNB_TRANSFER; any
     * exception is swallowed, so the spinner stays as it was.
     */
    public void getAccounts() {

        try {
            SelectBankAccount selectBankAccount = new SelectBankAccount();
            selectBankAccount.init(accountSpinner, RedirectTo.WITHIN_BNB_TRANSFER, RequestMoneyConfirmationNew.this);
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    /**
     * Clears the PIN entry so it can be typed again.
     */
    public void resetEdittext() {
        mpinView.setText("");
    }
}
