/*
 * Offers two ways to recover the PIN: the with-ATM-card panel opens ForgetMpin, and the other
 * panel opens ForgetMpinWithoutAtmCard. This screen does not finish when either opens, so closing
 * that screen returns here. It registers with GoBackButton on create and on every resume.
 */
package com.norneto.maximusflexi.passwordmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;

public class ForgetMpinDashBoard extends AppCompatActivity {
    LinearLayout withAtmCardLayout, withoutAtmCardLayout;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_mpin_dash_board);
        GoBackButton.getInstance().setActivityForBackButton(ForgetMpinDashBoard.this);
        init();
    }

    private void init(){
        withAtmCardLayout = (LinearLayout)findViewById(R.id.ll_with_atm_card);
        withoutAtmCardLayout = (LinearLayout)findViewById(R.id.ll_without_atm_card);
        eventHandling();
    }

    /**
     * Each panel starts its screen with a plain intent that carries no extras.
     */
    private void eventHandling(){
        withAtmCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForgetMpinDashBoard.this,ForgetMpin.class);
                startActivity(intent);
            }
        });

        withoutAtmCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForgetMpinDashBoard.this,ForgetMpinWithoutAtmCard.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // Registering again on resume renews the GoBackButton registration for this screen after
        // returning from either recovery screen.
        GoBackButton.getInstance().setActivityForBackButton(ForgetMpinDashBoard.this);
        super.onResume();
    }
}
