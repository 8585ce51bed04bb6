/*
 * Menu screen with two tappable rows, one opening the cheque book request screen and one the debit
 * card request screen. Each tap checks connectivity first and starts the target activity only when
 * a network is present, otherwise showing a toast. The matching RedirectTo value travels with the
 * Intent under the key "redirectTo".
 */
package com.norneto.maximusflexi.offlineRequest;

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

public class OfflineDashBoard extends AppCompatActivity {

    LinearLayout chequeBookLayout, debitCardLayout;

    private void init() {
        chequeBookLayout = findViewById(R.id.ll_cheque_book_request);
        debitCardLayout = findViewById(R.id.ll_debit_card_request);

        // Checking here avoids opening a screen whose init immediately makes a network call for
        // branches.
        chequeBookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(OfflineDashBoard.this)) {
                    Intent intent = new Intent(OfflineDashBoard.this, BranchForChequeBook.class);
                    // RedirectTo is an enum, so it is added as a Serializable extra.
                    intent.putExtra("redirectTo", RedirectTo.CHEQUE_BOOK_REQUEST);
                    startActivity(intent);
                } else {
                    Toast.makeText(OfflineDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        debitCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isNetworkConnected(OfflineDashBoard.this)) {
                    Intent intent = new Intent(OfflineDashBoard.this, DebitCardSelectType.class);
                    intent.putExtra("redirectTo", RedirectTo.DEBIT_CARD_REQUEST);
                    startActivity(intent);
                } else {
                    Toast.makeText(OfflineDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the dashboard directly instead of calling the superclass method.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_dash_board);

        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Re-registers this screen with the shared GoBackButton whenever it returns to the
        // foreground.
        GoBackButton.getInstance().setActivityForBackButton(OfflineDashBoard.this);
        super.onResume();
    }
}
