/*
 * Collects how many Try Your Luck entries to buy and from which account, shows the running amount,
 * and hands a JSON request to TryYourLuckConfirmation. onCreate binds the account spinner and
 * fills it through SelectBankAccount. init then reads the entry field's length limit and the
 * per-entry charge from the static values on FingerprintLoginAsync or LoginAsync. A TextWatcher
 * keeps entryCount and the shown amount in step with the field. The submit tap runs process, which
 * checks connectivity and validate before building the request.
 */
package com.norneto.maximusflexi.SayaDakpo;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.FingerprintLoginAsync;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

public class TryYourLuck extends AppCompatActivity {

    Spinner accountSpinner;
    EditText voteCountEdit;
    TextView amountText;
    double charges, amount;
    int entryCount;
    Button submitButton;
    /**
     * Holds the same value as checkMax in init, which limits how many characters the field takes
     * rather than how many entries are bought.
     */
    int tryLuckCount; //  any condition over the edittext, like the max length


    /**
     * Time of the last accepted submit tap in elapsedRealtime milliseconds; starting at 0 lets the
     * first tap through.
     */
    private long mLastClickTime = 0;

    public void init() {

        int checkMax = 0;
        try {
            // The fingerprint login value is tried first, and any failure, including a null value,
            // falls through to LoginAsync. If both fail, checkMax stays 0.
            checkMax = Integer.parseInt(FingerprintLoginAsync.tryLuckCount);
            tryLuckCount = checkMax;

        } catch (Exception e) {
            try {
                checkMax = Integer.parseInt(LoginAsync.tryLuckCount);
                tryLuckCount = checkMax;

            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }

        submitButton = findViewById(R.id.btn_Submit);
        amountText = findViewById(R.id.tv_amount);
        voteCountEdit = findViewById(R.id.et_vote_count);
        // Caps the digit count, not the number: with checkMax 3 the field accepts up to 999. A
        // length of 0 admits no characters at all.
        voteCountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(checkMax)});

        try {
            // Both parses run, and a successful LoginAsync parse below overwrites this result.
            // Example: fingerprint 10 with a null LoginAsync value keeps 10, since
            // parseDouble(null) throws and is caught. If neither parses, charges stays 0.0 and
            // every amount shows as .00.
            charges = Double.parseDouble(FingerprintLoginAsync.SaydakpoTryluckCharges);

        } catch (Exception e) {
            e.printStackTrace();

        }

        try {
            charges = Double.parseDouble(LoginAsync.SaydakpoTryluckCharges);

        } catch (Exception e) {
            e.printStackTrace();
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(TryYourLuck.this, TryYourLuckConfirmation.class);
                startActivity(intent);
            }
        });


        // Attaches the field watcher and the submit handler once the views, length limit and
        // charges are in place.
        eventHandler();

    }

    private void eventHandler() {

        voteCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty text clears the label but leaves entryCount at its last value;
                    // validate rejects empty text before it looks at entryCount.
                    if (!voteCountEdit.getText().toString().equalsIgnoreCase("")) {
                        entryCount = Integer.parseInt(voteCountEdit.getText().toString());
                        // Example: 12 entries at a charge of 50 give 600.0, shown as 600.00, and
                        // 1500 shows as 1,500.00. The pattern has no required leading digit, so
                        // 0.5 shows as .50. US symbols keep a period for decimals and a comma for
                        // grouping on any device locale.
                        amount = entryCount * charges;
                        double pay = Double.parseDouble(String.valueOf(amount));
                        String amt = new DecimalFormat("#,###.00", DecimalFormatSymbols.getInstance(Locale.US)).format(pay);
                        // process reads the amount back from this label, so this prefix text and
                        // the substring offset there must change together.
                        amountText.setText("Amount Nu. " + amt);
                    } else {
                        amountText.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();

            }
        });

    }

    private void process() {

        // Connectivity is checked before validation, so an offline tap only shows the
        // no-connection toast.
        if (Utility.isNetworkConnected(this)) {
            if (validate()) {
                JSONObject body = new JSONObject();
                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(this);
                    // The confirmation screen replaces this reference number with a fresh one when
                    // it submits.
                    body.put("ReferenceNumber", Utility.generateReferenceId());
                    body.put("DeviceID", Utility.getDeviceId(this));
                    body.put("VoteCount", voteCountEdit.getText().toString());
                    body.put("REMITTERACC", accountSpinner.getSelectedItem().toString());
                    // Takes the first account number stored by DatabaseHelper; the spinner's
                    // choice is sent separately as REMITTERACC.
                    body.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    body.put("MobileNumber", databaseHelper.getPhoneNumber());
                    // The prefix Amount Nu. with its trailing space is 11 characters, so Amount
                    // Nu. 1,500.00 yields 1,500.00, grouping comma included.
                    body.put("TXNAMT", amountText.getText().toString().substring(11));//We need to substring this because amountText contains whole value which is amount + text
                    body.put("CUSTOMERID", databaseHelper.getCustomerId());
                    body.put("REMITTERNAME", Utility.getName(this));

                    Intent intent = new Intent(this, TryYourLuckConfirmation.class);
                    intent.putExtra("redirectTo", RedirectTo.TRYLUCKPAYMENT);
                    // The request travels as a JSON string in the data extra, which the
                    // confirmation screen parses back.
                    intent.putExtra("data", body.toString());
                    startActivity(intent);
                } catch (Exception e) {
                    // Any failure while building the request shows a toast and closes this screen.
                    Toast.makeText(this, "Error Occurred", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        } else {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    private boolean validate() {
        // Checks run in order and stop at the first failure, each with its own toast. A selected
        // item reading From Account, in any case, is rejected. entryCount comes from the text
        // watcher, so input such as 0 or 00 passes the empty check but fails the last one.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            Toast toast = Toast.makeText(this, "Please Select Account", Toast.LENGTH_LONG);
            toast.show();
            return false;
        } else if (voteCountEdit.getText().toString().equalsIgnoreCase("")) {
            Toast toast = Toast.makeText(this, "No. of entries cannot be empty", Toast.LENGTH_LONG);
            toast.show();
            return false;

        } else if (entryCount == 0) {
            Toast toast = Toast.makeText(this, "No. of entries cannot be 0", Toast.LENGTH_LONG);
            toast.show();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes without starting another screen, so the activity below in the stack reappears.
        finish();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    public void getAccounts() {
        try {
            // Any exception while filling the spinner is caught and not shown, so the screen still
            // opens.
            new SelectBankAccount().init(accountSpinner, RedirectTo.TRYLUCKPAYMENT, this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_try_your_luck);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // The spinner is bound before getAccounts and init, since getAccounts fills it and the
        // submit path reads its selection.
        accountSpinner = findViewById(R.id.tryLuck_acc_spinner);
        getAccounts();
        init();
    }
}
