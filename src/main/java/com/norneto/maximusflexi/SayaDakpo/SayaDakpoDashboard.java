/*
 * Presents the Saya Dakpo menu as three tappable layouts and sends each tap to its screen. The Try
 * Your Luck and Wild Card taps are gated by string flags kept in static fields of
 * FingerprintLoginAsync. When the fingerprint field is null, the flags come from LoginAsync
 * instead. A parsed value of 1 shows the matching disable message instead of opening the screen.
 * The quiz tap opens SDAudienceQuiz with no check, and Back always returns to MainDashBoard.
 */
package com.norneto.maximusflexi.SayaDakpo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.FingerprintLoginAsync;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;

public class SayaDakpoDashboard extends AppCompatActivity {

    LinearLayout tryYourLuckLayout, sayaDakpoQuizLayout, wildCardEntryLayout;
    public static String comingfromSD = "LoginFingerPrint";
    /**
     * Static, so one value is shared by every instance of this screen and survives from one launch
     * to the next.
     */
    public static String comingFrom = null;

    private void init() {
        tryYourLuckLayout = findViewById(R.id.ll_try_your_luck);
        sayaDakpoQuizLayout = findViewById(R.id.ll_saya_dakpo_quiz);
        wildCardEntryLayout = findViewById(R.id.ll_wild_card_entry);
        try {
            // getExtras() returns null when the launching intent carried no extras; the resulting
            // exception is caught, and comingFrom keeps whatever an earlier launch stored.
            comingFrom = (String) getIntent().getExtras().get("comingFromFP");

        } catch (Exception e) {
            e.printStackTrace();
        }

        tryYourLuckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fingerprint-login values win whenever their flag is non-null, even if
                // LoginAsync also holds values, and the toast message then comes from that same
                // source.
                if(FingerprintLoginAsync.TryluckEnableDisable!=null){
                    try {
                        int checkEnabling = 0;
                        // The literal text null, in any case, counts as enabled because
                        // checkEnabling stays 0. Traced: 1 shows the toast, while 0, NULL or 2
                        // open TryYourLuck. Non-numeric text throws NumberFormatException, which
                        // is caught, so the tap does nothing visible.
                        if(!FingerprintLoginAsync.TryluckEnableDisable.equalsIgnoreCase("null")) {
                            checkEnabling = Integer.parseInt(FingerprintLoginAsync.TryluckEnableDisable);
                        }
                        if(checkEnabling==1) {
                            Toast toast = Toast.makeText(SayaDakpoDashboard.this, FingerprintLoginAsync.TryluckDisableMsg, Toast.LENGTH_LONG);
                            toast.show();
                        } else {
                            Intent intent = new Intent(SayaDakpoDashboard.this,TryYourLuck.class);
                            // Only this path passes the comingFromFP value this screen received on
                            // to the next screen.
                            intent.putExtra("comingFromFP",comingFrom);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Neither login source has set the flag, so the tap is ignored without any
                    // message.
                    if(LoginAsync.TryluckEnableDisable==null){
                        return;
                    }
                    try {
                        int checkEnabling = 0;
                        if(!LoginAsync.TryluckEnableDisable.equalsIgnoreCase("null")) {
                            checkEnabling = Integer.parseInt(LoginAsync.TryluckEnableDisable);
                        }
                        if(checkEnabling==1) {
                            Toast toast = Toast.makeText(SayaDakpoDashboard.this, LoginAsync.TryluckDisableMsg, Toast.LENGTH_LONG);
                            toast.show();
                        } else {
                            Intent intent = new Intent(SayaDakpoDashboard.this,TryYourLuck.class);
                            intent.putExtra("comingFromFP",comingFrom);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        sayaDakpoQuizLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SayaDakpoDashboard.this,SDAudienceQuiz.class);
                startActivity(intent);
            }
        });

        wildCardEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fingerprint-first gate as Try Your Luck, read from the
                // WildcardPaymentDisable flag and its message; the same null, numeric and
                // non-numeric cases apply.
                if(FingerprintLoginAsync.WildcardPaymentDisable!=null){

                    try {
                        int checkEnabling = 0;
                        if(!FingerprintLoginAsync.WildcardPaymentDisable.equalsIgnoreCase("null")) {
                            checkEnabling = Integer.parseInt(FingerprintLoginAsync.WildcardPaymentDisable);
                        }
                        if(checkEnabling==1) {
                            Toast toast = Toast.makeText(SayaDakpoDashboard.this, FingerprintLoginAsync.WildcardPaymentDisableMsg, Toast.LENGTH_LONG);
                            toast.show();
                        } else {
                            Intent intent = new Intent(SayaDakpoDashboard.this, WildCardEntry.class);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Both sources are null here, so the tap does nothing.
                    if(LoginAsync.WildcardPaymentDisable==null){
                        return;
                    }
                    try {
                        int checkEnabling = 0;
                        if(!LoginAsync.WildcardPaymentDisable.equalsIgnoreCase("null")) {
                            checkEnabling = Integer.parseInt(LoginAsync.WildcardPaymentDisable);
                        }
                        if(checkEnabling==1) {
                            Toast toast = Toast.makeText(SayaDakpoDashboard.this, LoginAsync.WildcardPaymentDisableMsg, Toast.LENGTH_LONG);
                            toast.show();
                        } else {
                            Intent intent = new Intent(SayaDakpoDashboard.this, WildCardEntry.class);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the screen below in the stack; it starts MainDashBoard and
        // finishes this activity.
        Intent i = new Intent(getApplicationContext(), MainDashBoard.class);
        startActivity(i);
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saya_dakpo_dashboard);
        // Registers this activity with the GoBackButton singleton. onResume repeats this so the
        // registration points back here after another screen that registered itself has closed.
        GoBackButton.getInstance().setActivityForBackButton(this);
        // init runs after setContentView because its findViewById calls need the inflated layout.
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
