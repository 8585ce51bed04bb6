/*
 * Holds two tappable rows whose listeners init attaches, so init must run after setContentView or
 * the lookups return null. Each tap checks connectivity, then starts the chosen screen on top of
 * this one without finishing it, so going back from there lands here again. Back on this screen
 * only closes it.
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

/**
 * Menu screen for TashiCell bills: postpaid opens TashiCellPostPaid and leased line opens
 * TashiCellFixedLine, each with its own RedirectTo value under the "redirectTo" extra.
 */
public class TashiCellDashBoard extends AppCompatActivity {

    /**
     * Both are null until init looks them up from the layout, and every listener depends on them.
     */
    LinearLayout postPaidLayout, leasedLineLayout;

    private void eventHandler() {
        postPaidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Network is checked at tap time; while offline only a toast appears.
                if (Utility.isNetworkConnected(TashiCellDashBoard.this)) {
                    Intent intent = new Intent(TashiCellDashBoard.this, TashiCellPostPaid.class);
                    // An enum is Serializable, so the value travels as a serializable extra under
                    // the "redirectTo" key.
                    intent.putExtra("redirectTo", RedirectTo.TASHI_CELL_POST_PAID);
                    startActivity(intent);
                } else {
                    Toast.makeText(TashiCellDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        leasedLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tap-time connectivity gate as the postpaid row, with the same toast when
                // offline.
                if (Utility.isNetworkConnected(TashiCellDashBoard.this)) {
                    Intent intent = new Intent(TashiCellDashBoard.this, TashiCellFixedLine.class);
                    intent.putExtra("redirectTo", RedirectTo.TASHI_CELL_FIXED_LINE);
                    // This screen stays open underneath.
                    startActivity(intent);
                } else {
                    Toast.makeText(TashiCellDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void init() {
        postPaidLayout = findViewById(R.id.ll_postpaid);
        leasedLineLayout = findViewById(R.id.ll_leasedline);
        // Listeners go on only after both lookups, since setOnClickListener on a null view would
        // throw.
        eventHandler();
    }

    @Override
    public void onBackPressed() {
        // Nothing is saved or sent on back.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tashi_cell_dash_board);
        // Sets this screen as the one the shared back button acts on.
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Registered again on resume, because the screens opened from here register themselves.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
