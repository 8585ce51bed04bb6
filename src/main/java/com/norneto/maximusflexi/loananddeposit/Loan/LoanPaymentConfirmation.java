/*
 * Shows a loan payment for review and, once a four-digit PIN is entered, passes it to Mpin. Two
 * JSON extras feed the screen. "previousData" supplies txnAmount, remAccount and AccountType, and
 * the first CustomerDetails entry of "data" supplies the holder name and loan account. init fills
 * the summary views. Confirm then builds a request from both objects, encrypts the PIN with the
 * key read at start, and calls initTransaction with ComingFrom.LOAN_PAYMENT. resetEdittext is
 * public so other code can clear the PIN field.
 */
package com.norneto.maximusflexi.loananddeposit.Loan;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class LoanPaymentConfirmation extends AppCompatActivity {

    TextView nameView, transactionIdView, accountTypeView, fromAccountView, loanAccountView, amountView;
    Button cancelButton, confirmButton;
    PinView mpinView;

    /**
     * The key is read once in init and used only when confirm encrypts the PIN.
     */
    String encryptionKey;
    /**
     * Both objects are parsed in init. If parsing fails they stay null, and confirm then hits the
     * exception path.
     */
    JSONObject previousData, detailsData;

    private long mLastClickTime = 0;

    private void init()
    {
        accountTypeView = findViewById(R.id.tv_account_type);
        fromAccountView = findViewById(R.id.tv_from_account);
        loanAccountView = findViewById(R.id.tv_loan_account);
        nameView = findViewById(R.id.tv_name);
        transactionIdView = findViewById(R.id.tv_transaction_id);
        amountView = findViewById(R.id.tv_amount);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        mpinView = findViewById(R.id.loan_payment_mpin);

        encryptionKey = Utility.getEncryptionKey(LoanPaymentConfirmation.this);

        try {
            previousData = new JSONObject(getIntent().getExtras().getString("previousData"));
            detailsData = new JSONObject(getIntent().getExtras().getString("data"));

            // Only the first customer entry is used. An empty array throws here and lands in the
            // catch.
            JSONObject jsonObject = detailsData.getJSONArray("CustomerDetails").getJSONObject(0);

            StringBuilder name = new StringBuilder();
            name.append(jsonObject.getString("FIRST_NAME")).append(" ");
            String lastName = jsonObject.getString("LAST_NAME");

            // getString returns the text "null" for a JSON null. So a FIRST_NAME of "X" with a
            // null LAST_NAME is shown as "X " with a trailing space.
            if (lastName.equalsIgnoreCase("null"))
            {
                lastName = "";
            }
            name.append(lastName);

            nameView.setText(name);
            amountView.setText(previousData.getString("txnAmount"));
            // Confirm replaces this ID with the ReferenceNumber it sends.
            transactionIdView.setText(Utility.generateReferenceId());
            loanAccountView.setText(jsonObject.getString("ACCOUNT_NUMBER"));
            accountTypeView.setText(jsonObject.getString("ACCOUNT_TYPE"));
            fromAccountView.setText(previousData.getString("remAccount"));

        } catch (Exception e) {
            // Views set before the failure keep their text. The screen stays open, and only
            // confirm will later fail.
            Toast.makeText(LoanPaymentConfirmation.this, "Unable to load payment details", Toast.LENGTH_SHORT).show();
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If parsing above failed, previousData or detailsData may be null. Confirm then throws
        // inside its try and shows a message; no request is sent.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // The time is recorded before the network and PIN checks, so an offline tap or a
                // short PIN also starts the two-second block.
                mLastClickTime = SystemClock.elapsedRealtime();

                if (Utility.isNetworkConnected(LoanPaymentConfirmation.this))
                {
                    // The PIN must be exactly four characters. A PIN of "123" or "12345" gets the
                    // prompt instead.
                    if (mpinView.getText().toString().length() == 4)
                    {
                        try {
                            JSONObject jsonObject = new JSONObject();

                            jsonObject.put("DeviceID",Utility.getDeviceId(LoanPaymentConfirmation.this));
                            jsonObject.put("MobileNumber",new DatabaseHelper(LoanPaymentConfirmation.this).getPhoneNumber());
                            jsonObject.put("CUST_AC_NO",new DatabaseHelper(LoanPaymentConfirmation.this).getAccountNumber().get(0));
                            jsonObject.put("REMITTERACC", previousData.getString("remAccount"));
                            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                            transactionIdView.setText(jsonObject.getString("ReferenceNumber"));
                            jsonObject.put("USERID", new DatabaseHelper(LoanPaymentConfirmation.this).getUserId());
                            jsonObject.put("CUSTOMERID", new DatabaseHelper(LoanPaymentConfirmation.this).getCustomerId());
                            // This reads the same first CustomerDetails entry that init displayed,
                            // so the request matches what the user reviewed.
                            jsonObject.put("LoanAccountNumber", detailsData.getJSONArray("CustomerDetails").getJSONObject(0).getString("ACCOUNT_NUMBER"));
                            jsonObject.put("TXNAMT", previousData.getString("txnAmount"));
                            jsonObject.put("AccountType", previousData.getString("AccountType"));
                            // getBytes() with no argument uses the platform default charset for
                            // both the PIN and the key. The encrypted result is sent as "mPIN".
                            jsonObject.put("mPIN", Utility.encrypt(mpinView.getText().toString().getBytes(), encryptionKey.getBytes()));

                            // The request is handed over as a JSON string, with ComingFrom telling
                            // Mpin which flow started it.
                            new Mpin().initTransaction(ComingFrom.LOAN_PAYMENT, jsonObject.toString(), LoanPaymentConfirmation.this);

                        } catch (Exception e) {
                            // Any missing key, null object or empty stored account list lands
                            // here, and no transaction is started.
                            Toast.makeText(LoanPaymentConfirmation.this, "Unable to process payment", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(LoanPaymentConfirmation.this, "Please enter TPin", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(LoanPaymentConfirmation.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }            }
        });
    }

    @Override
    public void onBackPressed() { finish(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_payment_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Clears the entered PIN so the user can type it again.
     */
    public void resetEdittext()
    {
        mpinView.setText("");
    }
}
