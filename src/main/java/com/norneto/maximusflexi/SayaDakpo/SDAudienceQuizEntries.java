/*
 * Reads the vote limit, per-entry charge and amount cap from static fields on LoginAsync and
 * FingerprintLoginAsync. The vote limit and charge are read once in init, and the cap on every
 * validate. A text watcher keeps voteCount, totalAmount and the amount label in step with the
 * typed count. process then checks the network, runs validate and builds the order from the
 * inputs, the stored customer data and the label text. The order string goes to
 * SDAudienceQuizConfirmation under "data", and Back closes this screen and returns to the answer
 * choice.
 */
package com.norneto.maximusflexi.SayaDakpo;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * Second step of the audience quiz, the twin of WildCardEntry: collects the number of entries and
 * the paying account, prices the entries at the quiz charge from the login reply, and hands the
 * order, with the answer chosen on SDAudienceQuiz, as a JSON string to SDAudienceQuizConfirmation.
 */
public class SDAudienceQuizEntries extends AppCompatActivity {

    Spinner accountSpinner;
    EditText voteCountInput;
    Button submitButton;
    TextView amountText;
    String answer;
    /**
     * Stays 0 when no vote limit parses, and then validate refuses any count above 0.
     */
    int maxVoteCount;
    /**
     * voteCount and totalAmount are set only by the text watcher; clearing the input leaves their
     * last values, which validate never reaches because it checks for empty text first.
     */
    int voteCount;
    double maxAmount;
    /**
     * Stays 0 when no charge parses, so every total is 0 and formats as ".00".
     */
    double charges;
    double totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdaudience_quiz_entries);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // accountSpinner must be bound before getAccounts() fills it.
        accountSpinner = findViewById(R.id.quiz_acc_spinner);
        getAccounts();
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void eventHandler() {
        voteCountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (!voteCountInput.getText().toString().equalsIgnoreCase("")) {
                        // Text that does not parse as an int throws here and is caught below, so
                        // count, total and label all keep their previous values.
                        voteCount = Integer.parseInt(voteCountInput.getText().toString());
                        // For example, 3 entries at a charge of 10.0 show "Amount: Nu. 30.00".
                        totalAmount = voteCount * charges;
                        // Locale.US fixes the separators as comma and point; with no required
                        // leading digit, 1234.5 becomes "1,234.50" and 0.5 becomes ".50".
                        String pay = new DecimalFormat("#,###.00", DecimalFormatSymbols.getInstance(Locale.US)).format(totalAmount);
                        // The label prefix is 12 characters long; process() cuts TXNAMT at index
                        // 12, so editing this prefix shifts that value.
                        amountText.setText("Amount: Nu. " + pay);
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
                process();
            }
        });
    }

    private void process() {
        // Network is checked first, so an offline tap shows only the no-connection toast and skips
        // validation.
        if (Utility.isNetworkConnected(SDAudienceQuizEntries.this)) {
            if (validate()) {
                JSONObject data = new JSONObject();
                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(SDAudienceQuizEntries.this);

                    // The confirmation screen replaces this reference with a fresh one on each
                    // confirm.
                    data.put("ReferenceNumber", Utility.generateReferenceId());
                    data.put("DeviceID", Utility.getDeviceId(SDAudienceQuizEntries.this));
                    data.put("VoteCount", voteCountInput.getText().toString());
                    data.put("Answer", answer);
                    data.put("REMITTERACC", accountSpinner.getSelectedItem().toString());
                    // The first stored account number is sent as CUST_AC_NO, apart from the
                    // account picked as REMITTERACC.
                    data.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
                    data.put("MobileNumber", databaseHelper.getPhoneNumber());
                    // Strip the "Amount: Nu. " prefix
                    data.put("TXNAMT", amountText.getText().toString().substring(12));
                    data.put("CUSTOMERID", databaseHelper.getCustomerId());
                    data.put("REMITTERNAME", Utility.getName(SDAudienceQuizEntries.this));

                    Intent intent = new Intent(SDAudienceQuizEntries.this, SDAudienceQuizConfirmation.class);
                    // SDAudienceQuizConfirmation as shown reads only the "data" extra.
                    intent.putExtra("redirectTo", RedirectTo.SAYO_DAKPO_QUIZPAYMENT);
                    intent.putExtra("data", data.toString());
                    startActivity(intent);
                } catch (Exception e) {
                    // Any failure while building the order shows a toast and closes this screen,
                    // leaving SDAudienceQuiz in front.
                    Toast.makeText(SDAudienceQuizEntries.this, "Error Occurred", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        } else {
            Toast.makeText(SDAudienceQuizEntries.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a toast and returns false on every failing path. The account, then the count (not
     * empty, at most SayadakpoAuditVoteCount, not 0), then the total (at most SayadakpoAuditMaxAMT)
     * are checked.
     */
    private boolean validate() {
        String msg;
        // The LoginAsync value wins here, as in WildCardEntry. If neither parses, maxAmount stays
        // 0 and any positive total is refused.
        if (LoginAsync.SayadakpoAuditMaxAMT != null) {
            try {
                // Parsed on every call, so a cap updated by a later login is picked up; a failed
                // parse keeps the previous maxAmount.
                maxAmount = Double.parseDouble(LoginAsync.SayadakpoAuditMaxAMT);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (FingerprintLoginAsync.SayadakpoAuditMaxAMT != null) {
            try {
                maxAmount = Double.parseDouble(FingerprintLoginAsync.SayadakpoAuditMaxAMT);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // An item reading "From Account" counts as no account chosen.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            msg = "Select source account";
        } else if (voteCountInput.getText().toString().equalsIgnoreCase("")) {
            msg = "No. of entries cannot be empty";
        } else if (Integer.parseInt(voteCountInput.getText().toString()) > maxVoteCount) {
            msg = "No. of entries cannot be greater than " + maxVoteCount;
        } else if (voteCount == 0) {
            msg = "No. of entries cannot be 0";
        } else if (totalAmount > maxAmount) {
            // maxAmount is printed as a double, so a cap of 5000 reads "nu.5000.0".
            msg = "amount cannot be greater than nu." + maxAmount;
        } else {
            return true;
        }
        Toast.makeText(SDAudienceQuizEntries.this, msg, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Needs accountSpinner bound first; an exception from SelectBankAccount is caught and the
     * spinner is left as it was.
     */
    public void getAccounts() {
        try {
            new SelectBankAccount().init(accountSpinner, RedirectTo.SAYO_DAKPO_QUIZPAYMENT, SDAudienceQuizEntries.this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    public void init() {
        submitButton = findViewById(R.id.btn_Submit);
        amountText = findViewById(R.id.tv_amount);
        voteCountInput = findViewById(R.id.et_vote_count);
        // Null when started without the extra, and JSONObject.put with a null value leaves
        // "Answer" out of the order.
        answer = getIntent().getStringExtra("answer");

        // FingerprintLoginAsync values take precedence over LoginAsync ones, as in WildCardEntry.
        // The length filter caps input at the number of digits in the limit.
        if (FingerprintLoginAsync.SayadakpoAuditVoteCount != null) {
            try {
                maxVoteCount = Integer.parseInt(FingerprintLoginAsync.SayadakpoAuditVoteCount);
                // The filter allows as many digits as the limit has: a limit of "50" allows two
                // digits, so "99" can be typed and validate then refuses it.
                voteCountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FingerprintLoginAsync.SayadakpoAuditVoteCount.length())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (LoginAsync.SayadakpoAuditVoteCount != null) {
            try {
                maxVoteCount = Integer.parseInt(LoginAsync.SayadakpoAuditVoteCount);
                voteCountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LoginAsync.SayadakpoAuditVoteCount.length())});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (FingerprintLoginAsync.SaydakpoQuizCharges != null) {
            try {
                charges = Double.parseDouble(FingerprintLoginAsync.SaydakpoQuizCharges);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (LoginAsync.SaydakpoQuizCharges != null) {
            try {
                charges = Double.parseDouble(LoginAsync.SaydakpoQuizCharges);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Listeners are attached only after the limit and charge are read, so the first computed
        // total already uses the charge.
        eventHandler();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
