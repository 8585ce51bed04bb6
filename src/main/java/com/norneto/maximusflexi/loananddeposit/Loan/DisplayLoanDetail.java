/*
 * Shows one loan's figures on a read-only screen. The caller passes a JSON object as the "data"
 * extra. init binds sixteen TextViews and copies one field of that object into each. onCreate must
 * set the layout before init runs, because init looks views up by id. A parse failure or a missing
 * key shows a toast and closes the screen, and the back-button helper is registered again on every
 * resume.
 */
package com.norneto.maximusflexi.loananddeposit.Loan;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;

import org.json.JSONObject;

public class DisplayLoanDetail extends AppCompatActivity {

    /**
     * All are bound in init. holderNameView uses the layout's title view, so the holder name
     * appears where the screen title would be.
     */
    TextView loanNumberView, amountFinancedView, principalOutstandingView, interestOutstandingView, penaltyAmountView, totalOutstandingView,
            loanDisbursementView, maturityDateView, emiAmountView, interestRateView, holderNameView,expectedInterestView,overDueDaysView,
            principalOverDueView,interestOverDueView,totalOverDueAmountView;

    private void init()
    {
        loanNumberView = findViewById(R.id.tv_loan_number);
        amountFinancedView = findViewById(R.id.tv_amount_financed);
        principalOutstandingView = findViewById(R.id.tv_principal_outstanding);
        interestOutstandingView = findViewById(R.id.tv_interest_outstanding);
        penaltyAmountView = findViewById(R.id.tv_penalty_amount);
        totalOutstandingView = findViewById(R.id.tv_total_outstanding);
        loanDisbursementView = findViewById(R.id.tv_loan_disbursement);
        maturityDateView = findViewById(R.id.tv_maturity_date);
        emiAmountView = findViewById(R.id.tv_emi_amount);
        interestRateView = findViewById(R.id.tv_interest_rate);
        holderNameView = findViewById(R.id.title);

        expectedInterestView  = findViewById(R.id.tv_expected_interest);
        overDueDaysView = findViewById(R.id.tv_over_due_day);
        principalOverDueView  = findViewById(R.id.tv_principal_overdue);
        interestOverDueView = findViewById(R.id.tv_interest_overdue);
        totalOverDueAmountView = findViewById(R.id.tv_total_overdue_amount);

        // The launching intent must carry a "data" string. If the intent has no extras,
        // getExtras() returns null and this line throws before the try block below.
        String data = getIntent().getExtras().getString("data");

        try
        {
            // The JSONObject constructor throws JSONException on null or malformed text, and the
            // catch below handles it.
            JSONObject jsonObject = new JSONObject(data);

            // getString throws if a key is absent and turns non-string values into text, so a
            // numeric 12500.5 is shown as "12500.5". Keys must match the reply exactly, including
            // case, such as "EMIAMOUNT".
            loanNumberView.setText(jsonObject.getString("LoanAccountNumber"));
            amountFinancedView.setText(jsonObject.getString("AmountFinanced"));
            principalOutstandingView.setText(jsonObject.getString("PrincipalOutstanding"));
            interestOutstandingView.setText(jsonObject.getString("InterestOutstanding"));
            penaltyAmountView.setText(jsonObject.getString("PenalityAmount"));
            totalOutstandingView.setText(jsonObject.getString("TotalOutstandingAmount"));
            loanDisbursementView.setText(jsonObject.getString("LoanDisbursment"));
            maturityDateView.setText(jsonObject.getString("MaturityDate"));
            emiAmountView.setText(jsonObject.getString("EMIAMOUNT"));
            interestRateView.setText(jsonObject.getString("LoanInterestRate"));
            holderNameView.setText(jsonObject.getString("LoanHolderName"));

            expectedInterestView.setText(jsonObject.getString("ExpectedInterest"));
            overDueDaysView.setText(jsonObject.getString("OverDueDays"));
            principalOverDueView.setText(jsonObject.getString("PrincipleOverDue"));
            interestOverDueView.setText(jsonObject.getString("InterestOverDue"));
            totalOverDueAmountView.setText(jsonObject.getString("TotalOverDueAmt"));
        }
        catch (Exception e)
        {
            // Views filled before the failing key keep their text, but the activity closes anyway,
            // so the user never sees a partial screen.
            Toast.makeText(this, "Error Occurred", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen and leaves no other state behind.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_loan_detail);
        // Registration happens before init, because init may call finish() on bad data.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Other screens in this package register themselves with the same shared instance, so
        // resuming has to point it back at this activity.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
