/*
 * Serves as the loan menu and offers two rows that can be tapped. Viewing loans opens LoanDetail.
 * Paying opens SelectBankAccount with a "redirectTo" extra of RedirectTo.LOAN_PAYMENT. Each row
 * checks Utility.isNetworkConnected at tap time and shows a toast instead when it returns false.
 * onCreate sets the layout before init binds the rows and attaches their listeners.
 */
package com.norneto.maximusflexi.loananddeposit.Loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

public class Loan extends AppCompatActivity {

    /**
     * Both rows are bound in init and used only to receive taps.
     */
    LinearLayout viewLoanLayout, loanPaymentLayout;

    private void eventHandling()
    {
        viewLoanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on every tap rather than once when the screen opens, so a
                // connection lost later is still caught.
                if(Utility.isNetworkConnected(Loan.this))
                {
                    Intent intent = new Intent(Loan.this, LoanDetail.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(Loan.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }
            }
        });

        loanPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(Loan.this)) {
                    Intent intent = new Intent(Loan.this, SelectBankAccount.class);
                    // The enum is Serializable, so it travels as a serializable extra under the
                    // key "redirectTo".
                    intent.putExtra("redirectTo", RedirectTo.LOAN_PAYMENT);
                    startActivity(intent);
                } else {
                    // This row shows a short toast, while the view row shows a long one.
                    Toast.makeText(Loan.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void init()
    {
        viewLoanLayout = findViewById(R.id.ll_view_loan);
        loanPaymentLayout = findViewById(R.id.ll_loan_payment);

        eventHandling();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Resuming points the shared back-button instance at this screen again.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
