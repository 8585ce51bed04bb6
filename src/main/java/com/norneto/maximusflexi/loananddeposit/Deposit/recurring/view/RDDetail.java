/*
 * Shows one recurring deposit's details, taken from a JSON string in the launching Intent's "data"
 * extra. onCreate inflates the layout and calls init, which binds the text views and then calls
 * parseData; any failure there is caught and printed, leaving views with their layout defaults.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RDDetail extends AppCompatActivity {

    TextView accountNumberText;
    TextView currentBalanceText;
    TextView installmentAmountText;
    TextView interestRateText;
    TextView nextPaymentDateText;
    TextView maturityAmountText;
    TextView accountOpenDateText;
    TextView maturityDateText;
    TextView titleText;

    //Initialization
    private void init() {
        accountNumberText = findViewById(R.id.tv_account_number);
        currentBalanceText = findViewById(R.id.tv_current_balance);
        installmentAmountText = findViewById(R.id.tv_installment_amount);
        interestRateText = findViewById(R.id.tv_interest_rate);
        nextPaymentDateText = findViewById(R.id.tv_next_payment_date);
        maturityAmountText = findViewById(R.id.tv_maturity_amount);
        accountOpenDateText = findViewById(R.id.tv_account_open_date);
        maturityDateText = findViewById(R.id.tv_maturity_date);
        titleText = findViewById(R.id.tv_title);

        try {
            parseData();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseData() throws JSONException {
        // getExtras returns null when the Intent has no extras, so the resulting
        // NullPointerException, like any JSONException, ends in the catch in init.
        String data = getIntent().getExtras().getString("data");
        JSONObject jsonObject = new JSONObject(data);
        JSONArray details = jsonObject.getJSONArray("RecurringTermDetails");
        // Only the first entry of RecurringTermDetails is shown; an empty array throws here before
        // any view is set.
        JSONObject detail = details.getJSONObject(0);


        // Views are filled in order, so a missing key leaves the earlier views filled and the rest
        // at their defaults.
        accountNumberText.setText(detail.getString("ACCOUNTNUMBER"));
        titleText.setText(detail.getString("ACCHOLDERNAME"));
        // Formatting with "%s" leaves the value unchanged, so the balance appears exactly as the
        // server sent it.
        currentBalanceText.setText(String.format("%s",detail.getString("CURRENTBALANCE")));
        maturityDateText.setText(detail.getString("MATURITYDATE"));
        installmentAmountText.setText(String.format("%s",detail.getString("INSTALLMENTAMT")));
        // The percent sign is appended to the argument, not the format, so a rate of "7.5" is
        // shown as "7.5% " with a trailing space from the format.
        interestRateText.setText(String.format("%s ",detail.getString("INTERESTRATE")+"%"));
        maturityAmountText.setText(String.format("%s",detail.getString("MATURITYAMT")));
        accountOpenDateText.setText(detail.getString("ACCOPENDATE"));
        nextPaymentDateText.setText(detail.getString("NEXTPAYMENTDATE"));

    }

    @Override
    public void onBackPressed() {
        //Closing Activity
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Show Content View
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rddetail);

        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
