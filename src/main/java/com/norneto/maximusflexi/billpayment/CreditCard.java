/*
 * Lets the user pick a source account and one of their credit cards, then starts a background
 * request about that card's outstanding amount. onCreate fills the account spinner through
 * SelectBankAccount before init runs. init reads optional account extras, starts
 * FetchCreditCardNumberAsync to fill the card spinner, and wires the confirm button. On confirm,
 * validation rejects the "From Account" placeholder, and the handler builds a JSON request from
 * the selections and the locally stored customer data. It then hands that request to
 * CreditCardOutStandingAsync.
 */
package com.norneto.maximusflexi.billpayment;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.CreditCardOutStandingAsync;
import com.norneto.maximusflexi.backgroundservice.FetchCreditCardNumberAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class CreditCard extends AppCompatActivity {

    Spinner accountSpinner, creditCardNumberSpinner;
    Button confirmButton;
    /**
     * Both default to "NA", may be seeded from intent extras in init, and are overwritten from the
     * account spinner on every confirm.
     */
    String accountType = "NA", accountNumber = "NA";

    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds; 0 means no tap
     * yet, so the first tap always passes.
     */
    private long mLastClickTime = 0;
    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Debounce: taps at 10.0 s and 11.5 s let only the first through, and a tap at
                    // 12.1 s passes again.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    if (validation()) {
                        DatabaseHelper helper = new DatabaseHelper(CreditCard.this);
                        JSONObject jsonObject = new JSONObject();

                        // The remitter account is the one chosen in accountSpinner (checked by
                        // validation()), as on the other bill screens.
                        accountNumber = accountSpinner.getSelectedItem().toString();
                        // The account type is derived from the selected account number rather than
                        // taken from the intent extra.
                        accountType = Utility.getAccountType(accountNumber);
                        jsonObject.put("REMITTERACC", accountNumber);
                        // Uses the first account stored in the local database as the customer
                        // account.
                        jsonObject.put("CUST_AC_NO", helper.getAccountNumber().get(0));
                        jsonObject.put("MobileNumber", helper.getPhoneNumber());
                        jsonObject.put("DeviceID", Utility.getDeviceId(CreditCard.this));
                        // The card spinner holds BankNameGS items whose name field carries the
                        // card number shown to the user.
                        jsonObject.put("CREDITCARDACC", ((BankNameGS) creditCardNumberSpinner.getSelectedItem()).getBankName());
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put("USERID", helper.getUserId());
                        jsonObject.put("CUSTOMERID", helper.getCustomerId());
                        jsonObject.put("accounttype", accountType);
                        new CreditCardOutStandingAsync(CreditCard.this, jsonObject).execute();
                    }

                }
                catch (Exception e) {
                    e.printStackTrace();
                    // Clearing the timestamp lets the user retry at once after a failure instead
                    // of waiting out the 2-second guard.
                    mLastClickTime = 0;
                    Toast.makeText(CreditCard.this, "Unable to process request", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void init() {
        creditCardNumberSpinner = findViewById(R.id.sp_credit_card_number);
        confirmButton = findViewById(R.id.btn_confirm);
        try {
            // getExtras() is null when the activity starts with no extras, which throws and leaves
            // both fields at "NA"; missing keys also yield "NA".
            accountType = getIntent().getExtras().getString("accountType", "NA");
            accountNumber = getIntent().getExtras().getString("accountNumber", "NA");
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatabaseHelper helper = new DatabaseHelper(this);
        try {
            JSONObject object = new JSONObject();
            object.put("CustomerID", helper.getCustomerId());
            object.put("UserID", helper.getUserId());
            object.put("ReferenceNumber", Utility.generateReferenceId());
            object.put("DeviceID", Utility.getDeviceId(this));
            // Of these request flags, only IsCC is set to "true".
            object.put("IsFundTrasfer", "false");
            object.put("IsManageAccount", "false");
            object.put("IsBLQ", "false");
            object.put("IsMini", "false");
            object.put("IsCC", "true");

            // Fills creditCardNumberSpinner in the background, so the spinner may still be empty
            // while the user is already on the screen.
            new FetchCreditCardNumberAsync(this, object, creditCardNumberSpinner).execute();

        } catch (Exception e) {
            // If the card-list request cannot be built, the screen closes.
            finish();
        }
        eventHandler();
    }

    private boolean validation() {

        try {
            // "From Account" is the placeholder entry; choosing it blocks submission.
            if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return true;
    }

    public void getAccounts() {
        try {
            // Fills accountSpinner with the user's accounts for the credit-card flow.
            new SelectBankAccount().init(accountSpinner, RedirectTo.CREDIT_CARD, this);

        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);
        // accountSpinner is looked up here rather than in init because getAccounts, called next,
        // fills it before init runs.
        accountSpinner = findViewById(R.id.credit_card_spinner);
        GoBackButton.getInstance().setActivityForBackButton(this);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
