package com.norneto.maximusflexi.loananddeposit.Deposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.FixedDepositOption;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.RecurringDepositOption;

/**
 * Deposit menu: recurring deposit and term (fixed) deposit. Each opens its option screen, where
 * the user views existing accounts or creates a new one.
 */
public class Deposit extends AppCompatActivity {

    LinearLayout recurringDepositLayout, termDepositLayout;

    private void eventHandling() {
        recurringDepositLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Deposit.this, RecurringDepositOption.class);
                startActivity(intent);
            }
        });

        termDepositLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Deposit.this, FixedDepositOption.class);
                startActivity(intent);
            }
        });
    }

    private void init() {
        recurringDepositLayout = findViewById(R.id.ll_recurring_deposit);
        termDepositLayout = findViewById(R.id.ll_term_deposit);
        eventHandling();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // The option screens register themselves with GoBackButton, so this screen registers
        // again when it comes back to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
