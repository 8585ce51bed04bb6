/*
 * Runs the screen where a user picks a source account and enters a number of wild card entries,
 * and shows the cost as the count times a per-entry charge. init reads the vote limit and the
 * charge from whichever login result is set, binds the views, and then calls eventHandler. The
 * text watcher keeps voteCount and totalAmount in step with the input; validate reads both. When a
 * tap on submit passes the network check and validate, process packs the order into JSON and
 * passes it to WildCardEntryConfirmation.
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

public class WildCardEntry extends AppCompatActivity {

    Spinner accountSpinner;
    EditText voteCountInput;
    Button submitButton;
    TextView amountText;
    /**
     * The limits and the charge are parsed once in init, and maxAmount is parsed again on each
     * validate; if no login value is present they stay at 0.
     */
    int maxVoteCount;
    int voteCount;
    double maxAmount;
    double charges;
    double totalAmount;
    /**
     * Time of the last accepted submit tap. Both submit listeners share it for their one-second
     * debounce.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wild_card_entry);

        GoBackButton.getInstance().setActivityForBackButton(this);

        accountSpinner = findViewById(R.id.wild_card_entry_acc_spinner);

        // Fills the spinner first; init then binds the other views, and eventHandler needs them
        // bound.
        getAccounts();
        init();

    }


    @Override
    protected void onResume() {
        // Registers this activity with the GoBackButton singleton again each time it returns to
        // the foreground, as other screens may have registered themselves in between.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void eventHandler(){
        voteCountInput.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {

                    // Empty input clears the amount. If the text fails to parse, the exception is
                    // caught and amountText keeps its previous text while voteCount and
                    // totalAmount keep their old values.
                    if (!voteCountInput.getText().toString().equalsIgnoreCase("")){
                        voteCount = Integer.parseInt(voteCountInput.getText().toString());

                        // For example, 3 entries at a charge of 500.0 gives 1500.0.
                        totalAmount = voteCount * charges;
                        double pay = Double.parseDouble(String.valueOf(totalAmount));
                        // US symbols fix the comma and period whatever the device locale is, so
                        // 1500.0 becomes "1,500.00". The pattern has no leading zero, so 0.5
                        // becomes ".50".
                        String str_pay = new DecimalFormat("#,###.00", DecimalFormatSymbols.getInstance(Locale.US)).format(pay);

                        amountText.setText("Amount: Nu. "+str_pay);
                    }
                    else {
                        amountText.setText("");
                    }


                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        // Replaces the listener set in init()
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops any tap that comes within 1000 ms of the last accepted one, so a double
                // tap cannot open two confirmation screens.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });
    }

    private void process(){

        // Without a connection only a toast is shown and validate is not run.
        if (Utility.isNetworkConnected(WildCardEntry.this)){
            if (validate()) {

                JSONObject data = new JSONObject();

                try {
                    DatabaseHelper databaseHelper = new DatabaseHelper(WildCardEntry.this);

                    // The keys are the ones WildCardEntryConfirmation reads back. That screen
                    // overwrites ReferenceNumber with a fresh one on confirm.
                    data.put("ReferenceNumber",Utility.generateReferenceId());
                    data.put("DeviceID",Utility.getDeviceId(WildCardEntry.this));
                    data.put("VoteCount",voteCountInput.getText().toString());
                    data.put("REMITTERACC",accountSpinner.getSelectedItem().toString());
                    // Takes the first account number stored in the local database, whichever
                    // account was picked in the spinner.
                    data.put("CUST_AC_NO",databaseHelper.getAccountNumber().get(0));
                    data.put("MobileNumber",databaseHelper.getPhoneNumber());
                    // Strip the "Amount: Nu. " prefix
                    data.put("TXNAMT",amountText.getText().toString().substring(12));
                    data.put("CUSTOMERID",databaseHelper.getCustomerId());
                    data.put("REMITTERNAME", Utility.getName(WildCardEntry.this));

                    Intent intent = new Intent(WildCardEntry.this, WildCardEntryConfirmation.class);
                    intent.putExtra("redirectTo", RedirectTo.WILDCARDENTRY);
                    intent.putExtra("data", data.toString());
                    startActivity(intent);
                }
                catch (Exception e){
                    // Any failure while building the order closes this screen instead of leaving
                    // it half done.
                    Toast.makeText(WildCardEntry.this, "Error Occurred", Toast.LENGTH_LONG).show();
                    finish();
                }

            }
        }else {
            Toast.makeText(WildCardEntry.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }


    private boolean validate() {

        String msg = "";
        // The password login's limit wins over the fingerprint login's limit here, the reverse of
        // the order init uses for the count and the charge. A value that fails to parse leaves
        // maxAmount as it was.
        if (LoginAsync.WildCardEntryAuditMaxAMT!=null) {
            try {
                maxAmount = Double.parseDouble(LoginAsync.WildCardEntryAuditMaxAMT);
            }
            catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        else if (FingerprintLoginAsync.WildCardEntryAuditMaxAMT!=null){
            try {
                maxAmount = Double.parseDouble(FingerprintLoginAsync.WildCardEntryAuditMaxAMT);
            }
            catch (NumberFormatException e){
                e.printStackTrace();
            }
        }

        // The spinner's placeholder item counts as no account chosen.
        if (accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
            msg = "Select source account";
        } else if (!voteCountInput.getText().toString().equalsIgnoreCase("")){
            // The count is parsed again from the text, while the zero check below uses voteCount
            // as set by the watcher.
            if (Integer.parseInt(voteCountInput.getText().toString()) <= maxVoteCount ){
                if (voteCount == 0){
                    msg = "No. of entries cannot be 0";
                }
                else {

                    // totalAmount comes from the watcher. If maxAmount was never set it is 0, so
                    // any count with a positive charge fails here.
                    if (totalAmount <= maxAmount){
                        return true;
                    }
                    else {
                        msg = "amount cannot be greater than nu."+maxAmount;
                    }

                }
            }
            else {
                msg = "No. of entries cannot be greater than "+maxVoteCount;
            }

        } else {
            msg = "No. of entries cannot be empty";
        }

        // Reached only by the failure branches, each of which set msg.
        Toast.makeText(WildCardEntry.this, msg, Toast.LENGTH_LONG).show();
        return false;
    }


    public void getAccounts() {
        try {
            // SelectBankAccount fills the spinner for the WILDCARDENTRY flow. Any exception is
            // swallowed and the spinner is left as it was.
            new SelectBankAccount().init(accountSpinner, RedirectTo.WILDCARDENTRY, WildCardEntry.this);
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    public void init(){
        submitButton = (Button) findViewById(R.id.btn_Submit);
        amountText = (TextView) findViewById(R.id.tv_amount);
        voteCountInput = (EditText) findViewById(R.id.et_vote_count);

        // The fingerprint login's value wins over the password login's. The length filter allows
        // as many digits as the limit string has: a limit of "50" lets the user type up to 99, and
        // validate then rejects anything above 50.
        if (FingerprintLoginAsync.SayadakpoWildCardEntryVoteCount!=null){
            try {
                maxVoteCount = Integer.parseInt(FingerprintLoginAsync.SayadakpoWildCardEntryVoteCount);
                voteCountInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(FingerprintLoginAsync.SayadakpoWildCardEntryVoteCount.length())});
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else if (LoginAsync.SayadakpoWildCardEntryVoteCount!=null) {
            try {
                maxVoteCount = Integer.parseInt(LoginAsync.SayadakpoWildCardEntryVoteCount);
                voteCountInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LoginAsync.SayadakpoWildCardEntryVoteCount.length())});
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        // If neither value is set, charges stays 0 and any count shows "Amount: Nu. .00".
        if (FingerprintLoginAsync.SaydakpoWildCardEntryCharges!=null){
            try{
                charges = Double.parseDouble(FingerprintLoginAsync.SaydakpoWildCardEntryCharges);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else if (LoginAsync.SaydakpoWildCardEntryCharges!=null){
            try{
                charges = Double.parseDouble(LoginAsync.SaydakpoWildCardEntryCharges);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

        // Same one-second debounce, but it opens the confirmation screen with no "data" extra.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(WildCardEntry.this, WildCardEntryConfirmation.class);
                startActivity(intent);
            }
        });

        // Must run after the views are bound and after the listener above, so that the submit
        // listener left in place is the one that validates.
        eventHandler();
    }

    @Override
    public void onBackPressed() {
        // Only closes this screen.
        finish();
    }
}
