/*
 * Shows the bill-payment menu and opens the screen for whichever service label the user taps.
 * onCreate inflates the layout, registers this screen with the shared GoBackButton, then calls
 * init, which looks up the views and ends by wiring the click listeners. The electricity, BIL,
 * income-tax and credit-card labels check for a network connection when tapped and show a toast
 * instead of navigating when offline. The TashiCell, Samuh, BT and TV labels open their screens
 * with no check. Electricity, income tax and credit card also pass a RedirectTo value under the
 * "redirectTo" extra.
 */
package com.norneto.maximusflexi.billpayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.bil.Screen.BIL_Dashboard;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBillPaymentDashboard;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.samuhModule.mobileNumber;
import com.norneto.maximusflexi.utility.Utility;

public class BillPaymentDashBoard extends AppCompatActivity {

    /**
     * Tappable labels, one per service; each gets its click listener in eventHandler, so they must
     * be assigned before it runs.
     */
    TextView btServicesLabel,tashiCellLabel,electricityLabel,incomeTaxLabel,tvBillPaymentLabel,creditCardBillPayLabel,samuhLabel, bilLabel;
    LinearLayout electricityLayout,tashiCellLayout, btBillPaymentLayout, taxPaymentLayout, tvRechargeLayout
            ,creditCardLayout, samuhCardLayout, bilLayout;

    /**
     * Must run after the findViewById calls in init, because every listener is attached to a label
     * field that is null until then.
     */
    private void eventHandler() {
        electricityLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked on each tap rather than once at startup, so a connection
                // lost after the menu opened still blocks these four screens.
                if(Utility.isNetworkConnected(BillPaymentDashBoard.this)){
                    Intent intent = new Intent(BillPaymentDashBoard.this,Electricity.class);
                    // The RedirectTo enum goes in as a Serializable extra under the key
                    // "redirectTo"; the same key is used for tax payment and credit card below.
                    intent.putExtra("redirectTo", RedirectTo.ELECTRICTY);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(BillPaymentDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        bilLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utility.isNetworkConnected(BillPaymentDashBoard.this)){
                    Intent intent = new Intent(BillPaymentDashBoard.this, BIL_Dashboard.class);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(BillPaymentDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        tashiCellLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens even without a network connection, unlike the electricity, BIL, tax and
                // credit-card entries.
                Intent intent = new Intent(BillPaymentDashBoard.this,TashiCellDashBoard.class);
                startActivity(intent);
            }
        });

        samuhLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BillPaymentDashBoard.this,mobileNumber.class);
                startActivity(intent);
            }
        });

        btServicesLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BillPaymentDashBoard.this,BTBillPaymentDashboard.class);
                startActivity(intent);
            }
        });

        incomeTaxLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utility.isNetworkConnected(BillPaymentDashBoard.this)){
                    Intent intent = new Intent(BillPaymentDashBoard.this,TaxPayment.class);
                    intent.putExtra("redirectTo", RedirectTo.TAX_PAYMENT);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(BillPaymentDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }

            }
        });

        tvBillPaymentLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BillPaymentDashBoard.this,TvRechargeDashBoard.class);
                startActivity(intent);
            }
        });

        creditCardBillPayLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utility.isNetworkConnected(BillPaymentDashBoard.this)){
                    Intent intent = new Intent(BillPaymentDashBoard.this,CreditCard.class);
                    intent.putExtra("redirectTo", RedirectTo.CREDIT_CARD);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(BillPaymentDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Looks up every label and layout from the inflated view, then attaches the listeners, so it
     * must be called after setContentView.
     */
    private void init() {
        btServicesLabel = findViewById(R.id.bt_services_tv);
        tashiCellLabel = findViewById(R.id.tashicell_tv);
        electricityLabel = findViewById(R.id.electricity_tv);
        incomeTaxLabel = findViewById(R.id.income_tax_tv);
        tvBillPaymentLabel = findViewById(R.id.tv_bill_payment_tv);
        creditCardBillPayLabel = findViewById(R.id.credit_card_bill_pay_tv);
        samuhLabel = findViewById(R.id.samuh_tv);
        bilLabel = findViewById(R.id.bilText);

        electricityLayout = findViewById(R.id.ll_electricity);
        tashiCellLayout = findViewById(R.id.ll_tashi_cell);
        btBillPaymentLayout = findViewById(R.id.ll_bt_billpayment);
        taxPaymentLayout = findViewById(R.id.ll_tax_payment);
        tvRechargeLayout = findViewById(R.id.ll_tv_recharge);
        creditCardLayout = findViewById(R.id.ll_credit_card);
        samuhCardLayout = findViewById(R.id.ll_samuh_card);
        bilLayout = findViewById(R.id.ll_BIL);

        // Called last, once all label fields are assigned.
        eventHandler();

    }

    @Override
    public void onBackPressed() {
        // Closes only this screen and returns to whatever activity is beneath it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payment_dash_board);
        // Registers this screen with the GoBackButton singleton before the views are set up.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // CreditCard and DonationPayment register themselves with the same singleton when they
        // open, so this screen registers again on each resume to become the target once the user
        // comes back.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
