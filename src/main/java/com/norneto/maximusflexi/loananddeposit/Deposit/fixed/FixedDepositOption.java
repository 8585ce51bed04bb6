/*
 * Offers two choices for fixed deposits: viewing existing accounts through ViewFD, or opening a
 * new one through CreateFixedDeposit. init finds the two layouts, and eventHandling attaches a
 * click listener to each.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit.fixed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view.ViewFD;

public class FixedDepositOption extends AppCompatActivity {
    LinearLayout viewAccountLayout;
    LinearLayout createAccountLayout;

    @Override
    public void onBackPressed() {
        finish ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_fixed_deposit);
        GoBackButton.getInstance ().setActivityForBackButton (this);
        init ();
    }

    private void eventHandling() {
        viewAccountLayout.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (FixedDepositOption.this, ViewFD.class);
                startActivity (intent);
                // Finishing after starting the next screen removes this menu from the back stack,
                // so going back from there skips it.
                finish ();
            }
        });

        createAccountLayout.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (FixedDepositOption.this, CreateFixedDeposit.class);
                startActivity (intent);
                finish ();
            }
        });
    }

    private void init() {
        viewAccountLayout = findViewById (R.id.ll_view_deposit_account);
        createAccountLayout = findViewById(R.id.ll_create_deposit_account);
        eventHandling ();
    }

    @Override
    protected void onResume() {
        // Registered again on resume, so the shared back-button helper points here after another
        // screen has registered itself.
        GoBackButton.getInstance ().setActivityForBackButton (this);
        super.onResume ();
    }
}
