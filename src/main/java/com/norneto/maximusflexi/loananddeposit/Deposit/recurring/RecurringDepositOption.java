/*
 * Shows the recurring deposit menu with two tappable rows, one opening ViewRD and one opening
 * CreateRecurringDeposit. onCreate inflates the layout, registers the activity with GoBackButton
 * and calls init, which finds both rows before wiring their click handlers.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit.recurring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view.ViewRD;

public class RecurringDepositOption extends AppCompatActivity {

    LinearLayout viewDepositAccountLayout;
    LinearLayout createDepositAccountLayout;

    //Event Handling
    private void eventHandling() {

        //View Deposit
        viewDepositAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing right after starting the next screen drops this menu from the back
                // stack, so leaving that screen does not land back here.
                Intent intent = new Intent(RecurringDepositOption.this, ViewRD.class);
                startActivity(intent);
                finish();
            }
        });

        //Create Deposit
        createDepositAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecurringDepositOption.this, CreateRecurringDeposit.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void init() {
        viewDepositAccountLayout = findViewById(R.id.ll_view_deposit_account);
        createDepositAccountLayout = findViewById(R.id.ll_create_deposit_account);

        // Must run after both findViewById calls, otherwise the listeners would be attached to
        // null fields.
        eventHandling();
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
        setContentView(R.layout.activity_deposit_option);

        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Set again on every resume because the other screens in this flow make the same call with
        // themselves, so the target must be reset when this screen returns to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
