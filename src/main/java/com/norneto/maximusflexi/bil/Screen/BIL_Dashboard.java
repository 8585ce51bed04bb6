/*
 * Acts as a menu screen with three tiles (loan repayment, pay premium, PPF/GF), each opening its
 * own activity. It also has a home icon and a back icon. init finds all five views and attaches a
 * click listener to each; onCreate calls it once after inflating the layout. The screen holds no
 * data and keeps no state between clicks.
 */
package com.norneto.maximusflexi.bil.Screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.bil.Screen.loanpayment.LoanRepaymentActivity;
import com.norneto.maximusflexi.bil.Screen.pay_premium.PayPremiumActivity;
import com.norneto.maximusflexi.bil.Screen.ppf_gf.PPF_GF_Activity;

public class BIL_Dashboard extends AppCompatActivity {

    ImageView goBackButton,homeButton;
    private LinearLayout loanPayment,pay_your_premium,ppf_gf;

    private void init(){
        loanPayment = (LinearLayout) findViewById(R.id.ll_loan_repayment);
        pay_your_premium = (LinearLayout) findViewById(R.id.pay_ur_premium);
        ppf_gf = (LinearLayout) findViewById(R.id.ppf_gf);

        homeButton = (ImageView) findViewById(R.id.iv_main_home);
        goBackButton = (ImageView) findViewById(R.id.iv_main_go_back);

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The back icon routes through onBackPressed, so both ways of going back end
                    // in finish.
                    onBackPressed();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain intent with no flags, so a new MainDashBoard is started and this screen
                // stays in the back stack beneath it.
                startActivity(new Intent(BIL_Dashboard.this, MainDashBoard.class));
            }
        });

        loanPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile starts its screen with an empty intent, passing no extras.
                Intent intent = new Intent(BIL_Dashboard.this, LoanRepaymentActivity.class);
                startActivity(intent);
            }
        });

        pay_your_premium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BIL_Dashboard.this, PayPremiumActivity.class);
                startActivity(intent);
            }
        });

        ppf_gf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BIL_Dashboard.this, PPF_GF_Activity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Closes this screen instead of using the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bil_dashboard);
        init();
    }
}
