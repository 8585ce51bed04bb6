/*
 * Shows the other-payments menu and opens the matching screen for each of its five tiles. The
 * NPPF, insurance and TV recharge tiles open their dashboards directly. The donation and
 * miscellaneous tiles first check the network, then open SelectBankAccount with a RedirectTo value
 * in the "redirectTo" extra. A DrawerCreator instance supplies the side drawer, and Back closes it
 * before leaving the screen.
 */
package com.norneto.maximusflexi.billpayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.DrawerCreator;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.billpayment.RICB.RicbDashBoard;
import com.norneto.maximusflexi.billpayment.nppf.NppfDashBoard;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

public class OtherPaymentDashBoard extends AppCompatActivity {
    DrawerCreator drawerCreator;
    LinearLayout nppfLayout, donationLayout, tvRechargeLayout, miscellaneousLayout, royalInsuranceLayout;

    private void eventHandler() {
        nppfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OtherPaymentDashBoard.this, NppfDashBoard.class);
                startActivity(intent);
            }
        });
        donationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the two tiles that go through SelectBankAccount check the network first;
                // without a connection a short toast shows and nothing opens.
                if (Utility.isNetworkConnected(OtherPaymentDashBoard.this)) {
                    Intent intent = new Intent(OtherPaymentDashBoard.this, SelectBankAccount.class);
                    // Carries the payment type to SelectBankAccount under "redirectTo";
                    // MISCELLANEOUS below is the same value Miscellaneous passes when filling its
                    // own spinner.
                    intent.putExtra("redirectTo", RedirectTo.DONATION_PAYMENT);
                    startActivity(intent);
                } else {
                    Toast.makeText(OtherPaymentDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        miscellaneousLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnected(OtherPaymentDashBoard.this)) {
                    Intent intent = new Intent(OtherPaymentDashBoard.this, SelectBankAccount.class);
                    intent.putExtra("redirectTo", RedirectTo.MISCELLANEOUS);
                    startActivity(intent);
                } else {
                    Toast.makeText(OtherPaymentDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
        royalInsuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OtherPaymentDashBoard.this, RicbDashBoard.class);
                startActivity(intent);
            }
        });
        tvRechargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OtherPaymentDashBoard.this, TvRechargeDashBoard.class);
                startActivity(intent);
            }
        });
    }

    private void init() {
        nppfLayout = findViewById(R.id.ll_npff);
        donationLayout = findViewById(R.id.ll_donation_payment);
        miscellaneousLayout = findViewById(R.id.ll_miscellaneous_payment);
        tvRechargeLayout = findViewById(R.id.ll_tv_recharge);
        royalInsuranceLayout = findViewById(R.id.ll_royal_insurance);
        // Listeners are attached only after all five layouts are found, since eventHandler() uses
        // each of them.
        eventHandler();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only finishes the activity when the drawer is
        // already closed.
        if (drawerCreator.isDrawerOpen()) {
            drawerCreator.closeDrawer();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_payment_dash_board);
        GoBackButton.getInstance().setActivityForBackButton(this);
        // Assigned before init() and needed by onBackPressed(), which reads drawerCreator.
        drawerCreator = DrawerCreator.getInstance();
        drawerCreator.createDrawer(this);
        init();
    }

    @Override
    protected void onResume() {
        // createDrawer runs here as well as in onCreate, so on first start it is called twice, and
        // on every later return it is called with this activity again.
        drawerCreator.createDrawer(this);
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
