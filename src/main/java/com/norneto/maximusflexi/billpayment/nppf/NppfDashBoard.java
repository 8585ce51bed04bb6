/*
 * Menu for NPPF payments with two tiles. The loan tile opens Nppf and the rent tile opens
 * NppfRent, each with a RedirectTo value under the "redirectTo" extra. Both tiles check for a
 * network connection first and only show a toast when it is missing. onCreate registers with
 * GoBackButton and calls init, which finds the tiles and attaches the handlers.
 */
package com.norneto.maximusflexi.billpayment.nppf;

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

public class NppfDashBoard extends AppCompatActivity {

    LinearLayout loanPaymentLayout,rentPaymentLayout;

    private void eventHandler(){

        loanPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check happens at tap time; Nppf checks again in process before it sends its
                // request.
                if(Utility.isNetworkConnected(NppfDashBoard.this)){
                    Intent intent = new Intent(NppfDashBoard.this,Nppf.class);
                    // The enum value itself is put under "redirectTo", not its name string.
                    intent.putExtra("redirectTo", RedirectTo.NPFF_LOAN_PAYMENT);
                    startActivity(intent);
                }
                else{
                    Toast.makeText(NppfDashBoard.this,R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
                }
            }
        });

        rentPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Utility.isNetworkConnected(NppfDashBoard.this)){
                    // Same pattern as the loan tile, with the rent screen and NPPF_RENT_PAYMENT.
                    Intent intent = new Intent(NppfDashBoard.this,NppfRent.class);
                    intent.putExtra("redirectTo",RedirectTo.NPPF_RENT_PAYMENT);
                    startActivity(intent);
                }
                else{
                    Toast.makeText(NppfDashBoard.this,R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void init(){

        loanPaymentLayout=findViewById(R.id.ll_loan_payment);
        rentPaymentLayout=findViewById(R.id.ll_rent_payment);

        eventHandler();
    }

    @Override
    public void onBackPressed() {
        // Back closes this menu and returns to the screen below it in the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npff_dash_board);
        GoBackButton.getInstance().setActivityForBackButton(NppfDashBoard.this);
        init();
    }

    @Override
    protected void onResume() {
        // Registers this screen again each time it returns to the foreground, because the screens
        // it opens register themselves with the same GoBackButton instance.
        GoBackButton.getInstance().setActivityForBackButton(NppfDashBoard.this);
        super.onResume();
    }
}
