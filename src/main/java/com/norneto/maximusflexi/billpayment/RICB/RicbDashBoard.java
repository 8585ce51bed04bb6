/*
 * Menu screen with four tappable rows, each opening a different insurance payment screen (credit
 * payment, life annuity, life insurance, rural life insurance), but only when the device reports a
 * network connection. onCreate inflates the layout and registers this activity with the shared
 * GoBackButton singleton. It then calls Init, which finds the rows and attaches their listeners.
 * Each target screen receives a RedirectTo value under the "redirectTo" extra. Taps while offline
 * show a short toast instead.
 */
package com.norneto.maximusflexi.billpayment.RICB;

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

public class RicbDashBoard extends AppCompatActivity {
    /**
     * Set by Init after setContentView and null before that, so eventHandler must run only after
     * Init has found them or attaching a listener would fail.
     */
    LinearLayout creditPaymentLayout,lifeAnnuityLayout,lifeInsuranceLayout,ruralLifeInsuranceLayout;

    private void Init(){
        creditPaymentLayout = findViewById(R.id.ll_credit_payment);
        lifeAnnuityLayout = findViewById(R.id.ll_life_annuity);
        lifeInsuranceLayout = findViewById(R.id.ll_life_insurance);
        ruralLifeInsuranceLayout = findViewById(R.id.ll_rural_life_insurance);

        eventHandler();
    }
    /**
     * All four listeners follow one pattern. The connectivity check is made at tap time, not once
     * at startup, so a row tapped after the network returns opens its screen. The enum value is
     * put as a Serializable extra under the shared "redirectTo" key.
     */
    private void eventHandler() {
        creditPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isConnected = Utility.isNetworkConnected(RicbDashBoard.this);
                if(isConnected){
                    Intent i = new Intent(RicbDashBoard.this, CreditAndPayment.class);
                    i.putExtra("redirectTo", RedirectTo.CREDIT_INVESTMENT);
                    startActivity(i);
                }else {
                    Toast.makeText(RicbDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }

            }
        });

        lifeAnnuityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isConnected = Utility.isNetworkConnected(RicbDashBoard.this);
                if(isConnected){
                    Intent i = new Intent(RicbDashBoard.this, LifeAnnuity.class);
                    i.putExtra("redirectTo", RedirectTo.LIFE_ANNUITY);
                    startActivity(i);
                }else {
                    Toast.makeText(RicbDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }

            }
        });

        lifeInsuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isConnected = Utility.isNetworkConnected(RicbDashBoard.this);
                if(isConnected){
                    Intent i = new Intent(RicbDashBoard.this, LifeInsurance.class);
                    i.putExtra("redirectTo", RedirectTo.LIFE_INSURANCE);
                    startActivity(i);
                }else {
                    Toast.makeText(RicbDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }

            }
        });

        ruralLifeInsuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isConnected = Utility.isNetworkConnected(RicbDashBoard.this);
                if(isConnected){
                    Intent i = new Intent(RicbDashBoard.this, RuralLifeInsurance.class);
                    i.putExtra("redirectTo", RedirectTo.RURAL_LIFE_INSURANCE);
                    startActivity(i);
                }else {
                    Toast.makeText(RicbDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ricb_dash_board);
        // Registered before Init so the back-button singleton already points at this screen when
        // the rows become tappable.
        GoBackButton.getInstance().setActivityForBackButton(RicbDashBoard.this);
        Init();
    }
    @Override
    protected void onResume() {
        // Registering again on resume makes the singleton point back to this activity after a
        // child screen, such as RuralLifeInsurance, has registered itself in its own onCreate.
        GoBackButton.getInstance().setActivityForBackButton(RicbDashBoard.this);
        super.onResume();

    }


}
