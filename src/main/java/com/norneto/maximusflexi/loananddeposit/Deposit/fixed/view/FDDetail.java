/*
 * Shows the details of one fixed deposit from the JSON passed in the "data" extra. init binds the
 * labels, and parseData fills them from the first element of RecurringTermDetails; later elements
 * are not read.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FDDetail extends AppCompatActivity {
    TextView accountNumberView,currentBalanceView, interestRateView, maturityAmountView, openDateView, maturityDateView,titleView;

    @Override
    public void onBackPressed() {
        finish ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_fddetail);
        GoBackButton.getInstance ().setActivityForBackButton (this);
        init ();
    }

    private void init() {
        accountNumberView = findViewById (R.id.tv_account_number);
        currentBalanceView = findViewById (R.id.tv_current_balance);
        interestRateView = findViewById (R.id.tv_interest_rate);
        maturityAmountView = findViewById (R.id.tv_maturity_amount);
        openDateView = findViewById(R.id.tv_account_open_date);
        maturityDateView = findViewById (R.id.tv_maturity_date);
        titleView = findViewById (R.id.tv_title);

        try {
            parseData ();
        } catch (Exception e) {
            // Failures are logged only, and the screen stays open with whatever labels were
            // already set.
            e.printStackTrace ();
        }
    }

    private void parseData() throws JSONException {
       // Throws if the intent has no extras, which init catches and logs.
       String data = getIntent ().getExtras ().getString ("data");
       JSONObject object = new JSONObject (data);

       // Requires a non-empty RecurringTermDetails array, because getJSONObject(0) throws
       // otherwise.
       JSONObject jsonObject = object.getJSONArray ("RecurringTermDetails").getJSONObject (0);

       // Labels are set in order, so a missing key stops filling at that point. For example, with
       // MATURITYDATE absent, the account number, title and balance show, but the rest keep their
       // layout text.
       accountNumberView.setText (jsonObject.getString ("ACCOUNTNUMBER"));
       titleView.setText (jsonObject.getString ("ACCHOLDERNAME"));
       currentBalanceView.setText (String.format ("%s", jsonObject.getString ("CURRENTBALANCE")));
       maturityDateView.setText (jsonObject.getString ("MATURITYDATE"));
       // The percent sign is appended before formatting, so a rate of 7.5 displays as "7.5% " with
       // a trailing space.
       interestRateView.setText (String.format("%s ", jsonObject.getString("INTERESTRATE") + "%"));
       maturityAmountView.setText (String.format("%s", jsonObject.getString ("MATURITYAMT")));
       openDateView.setText (jsonObject.getString ("ACCOPENDATE"));
    }

    @Override
    protected void onResume() {
        // Registered again on resume, so the shared back-button helper points here after another
        // screen has registered itself.
        GoBackButton.getInstance ().setActivityForBackButton (this);
        super.onResume ();
    }
}
