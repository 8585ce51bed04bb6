/*
 * Shows three tiles, and each opens a different recharge activity. Every tap first checks the
 * network: when connected it starts the matching activity with a RedirectTo value under the
 * "redirectTo" extra, otherwise it shows a toast and stays on this screen.
 */
package com.norneto.maximusflexi.billpayment;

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

public class TvRechargeDashBoard extends AppCompatActivity {

    LinearLayout llDrukCom, llEmTv, llEmNorling;

    private void eventHandler() {

        llDrukCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(TvRechargeDashBoard.this)) {
                    Intent intent = new Intent(TvRechargeDashBoard.this, DrukCom.class);
                    // The enum goes in as a Serializable extra under the key "redirectTo"; the
                    // three tiles differ only in target class and enum value.
                    intent.putExtra("redirectTo", RedirectTo.DRUK_COM);
                    startActivity(intent);
                } else {
                    Toast.makeText(TvRechargeDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        llEmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(TvRechargeDashBoard.this)) {
                    Intent intent = new Intent(TvRechargeDashBoard.this, EMTV.class);
                    intent.putExtra("redirectTo", RedirectTo.EM_TV);
                    startActivity(intent);
                } else {
                    Toast.makeText(TvRechargeDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        llEmNorling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(TvRechargeDashBoard.this)) {
                    Intent intent = new Intent(TvRechargeDashBoard.this, Norling.class);
                    intent.putExtra("redirectTo", RedirectTo.NORLING);
                    startActivity(intent);
                } else {
                    Toast.makeText(TvRechargeDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Binds the three tiles before eventHandler attaches their listeners; onCreate calls it after
     * setupUI.
     */
    private void init() {

        llDrukCom = findViewById(R.id.ll_druk_com);
        llEmTv = findViewById(R.id.ll_em_tv);
        llEmNorling = findViewById(R.id.ll_em_norling);

        eventHandler();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_recharge_dash_board);

        //*****************************GoBackButton****************************
        GoBackButton.getInstance().setActivityForBackButton(this);


        Utility.setupUI(this, null);
        init();
    }

    /**
     * Registers this activity with GoBackButton again on every resume, as onCreate does, so coming
     * back from one of the launched screens registers it again.
     */
    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);

        super.onResume();
    }
}
