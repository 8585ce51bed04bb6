/*
 * Shows a menu of five tappable layouts and starts one activity per tap. init must run after
 * setContentView because it looks up the layouts, then wires every listener through open, which
 * checks connectivity before each start. The GoBackButton singleton gets this activity in both
 * onCreate and onResume, so it refers to this screen whenever it is in front.
 */
package com.norneto.maximusflexi.billpayment.BTBillPayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.utility.Utility;

/**
 * Menu of the BT services: postpaid, broadband, landline, enterprise leased line and B-Ngul
 * cash-in. Each option opens its own screen and passes its own RedirectTo value under the
 * "redirectTo" extra.
 */
public class BTBillPaymentDashboard extends AppCompatActivity {

    /**
     * Assigned in init; they stay null until onCreate has set the content view.
     */
    LinearLayout postpaidLayout, broadbandLayout, landlineLayout, leasedLineLayout, bNgulLayout;

    /**
     * Opens target when a network is available; otherwise only a toast is shown.
     */
    private void open(Class<?> target, RedirectTo redirectTo) {
        // Connectivity is checked on each tap rather than once, so going offline after the menu
        // opens still blocks navigation.
        if (Utility.isNetworkConnected(BTBillPaymentDashboard.this)) {
            Intent intent = new Intent(BTBillPaymentDashboard.this, target);
            // Each target is paired with its RedirectTo only at the call sites in eventHandler;
            // open does not check that the pair matches.
            intent.putExtra("redirectTo", redirectTo);
            startActivity(intent);
        } else {
            Toast.makeText(BTBillPaymentDashboard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private void eventHandler() {
        postpaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(BTPostpaid.class, RedirectTo.BT_POSTPAID);
            }
        });
        broadbandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(BTBroadband.class, RedirectTo.BT_BROADBAND);
            }
        });
        landlineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(BTLandline.class, RedirectTo.BT_LANDLINE);
            }
        });
        leasedLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(BTLeasedLine.class, RedirectTo.BT_LEASED_LINE);
            }
        });
        bNgulLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(B_Ngul.class, RedirectTo.B_NGUL);
            }
        });
    }

    private void init() {
        postpaidLayout = findViewById(R.id.ll_postpaid_bill);
        broadbandLayout = findViewById(R.id.ll_broadband);
        landlineLayout = findViewById(R.id.ll_landline_bill);
        leasedLineLayout = findViewById(R.id.ll_leasedline_bill);
        bNgulLayout = findViewById(R.id.ll_bngul);
        eventHandler();
    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly without super, so Back simply closes this menu.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btbill_payment_dashboard);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Registered again on every return to this screen, so the singleton points back here after
        // a child screen has replaced it.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
