/*
 * Presents the "Others" menu screen, where four tappable rows each open a different activity.
 * onCreate inflates the layout, registers this activity with the shared GoBackButton instance and
 * then calls init, which looks up the rows and attaches a click handler to each. init must run
 * after setContentView, because findViewById searches the inflated layout. The handler picks its
 * target by the tapped view's id, and every target except voting opens only when Utility reports a
 * network connection; otherwise a short toast appears instead.
 */
package com.norneto.maximusflexi.Others;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.SayaDakpo.SayaDakpoDashboard;
import com.norneto.maximusflexi.billpayment.DonationPayment;
import com.norneto.maximusflexi.billpayment.Miscellaneous;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.more.voting.ShowDetails;
import com.norneto.maximusflexi.utility.Utility;

public class OthersDashboard extends AppCompatActivity {

    /**
     * Row containers from the inflated layout; each is assigned once in init and is used only to
     * attach the click handler.
     */
    LinearLayout votingLayout, miscellaneousLayout, donateLayout, sayaDakpoLayout;

    public void init() {
        votingLayout = findViewById(R.id.ll_voting);
        miscellaneousLayout = findViewById(R.id.ll_miscelaneous);
        donateLayout = findViewById(R.id.ll_donate);
        sayaDakpoLayout = findViewById(R.id.ll_saya_dakpo);
        votingLayout.setOnClickListener(new onClickListener());
        miscellaneousLayout.setOnClickListener(new onClickListener());
        donateLayout.setOnClickListener(new onClickListener());
        sayaDakpoLayout.setOnClickListener(new onClickListener());
    }

    /**
     * One handler class serves all four rows; init creates a separate instance per row, but the
     * handler keeps no state, so each instance dispatches purely on the clicked view's id.
     */
    private class onClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent;
            String comingFromFp;
            int id = v.getId();
            // Voting is the only destination opened without a connectivity check.
            if (id == R.id.ll_voting) {
                    intent = new Intent(OthersDashboard.this, ShowDetails.class);
                    startActivity(intent);
            } else if (id == R.id.ll_miscelaneous) {
                    if (Utility.isNetworkConnected(OthersDashboard.this)) {
                        intent = new Intent(OthersDashboard.this, Miscellaneous.class);
                        // The RedirectTo value tells the started activity which flow it was opened
                        // for; the donation branch passes its own value below.
                        intent.putExtra("redirectTo", RedirectTo.MISCELLANEOUS);
                        startActivity(intent);
                    } else {
                        Toast.makeText(OthersDashboard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
            } else if (id == R.id.ll_donate) {
                    if (Utility.isNetworkConnected(OthersDashboard.this)) {
                        intent = new Intent(OthersDashboard.this, DonationPayment.class);
                        intent.putExtra("redirectTo", RedirectTo.DONATION_PAYMENT);
                        startActivity(intent);
                    } else {
                        Toast.makeText(OthersDashboard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
            } else if (id == R.id.ll_saya_dakpo) {
                    if (Utility.isNetworkConnected(OthersDashboard.this)) {
                        // The static MainDashBoard.comingFromFP is normalised so the extra is
                        // never null: a null value and an empty value both send "".
                        if (MainDashBoard.comingFromFP == null || MainDashBoard.comingFromFP.isEmpty()) {
                            comingFromFp = "";

                        } else {
                            comingFromFp = MainDashBoard.comingFromFP;
                        }
                        intent = new Intent(OthersDashboard.this, SayaDakpoDashboard.class);
                        intent.putExtra("comingFromFP", comingFromFp);

                        startActivity(intent);
                    } else {
                        Toast.makeText(OthersDashboard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }



    @Override
    public void onBackPressed() {
        // Back closes only this screen, which returns to whatever activity started it.
        this.finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_dashboard);
        GoBackButton.getInstance().setActivityForBackButton(OthersDashboard.this);
        init();
    }
    @Override
    protected void onResume() {
        // Re-registered on every resume so that, after a child activity has claimed GoBackButton,
        // it points back at this screen again.
        GoBackButton.getInstance().setActivityForBackButton(OthersDashboard.this);
        super.onResume();
    }
}
