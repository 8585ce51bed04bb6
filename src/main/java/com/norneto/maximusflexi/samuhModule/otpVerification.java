/*
 * Takes a 4-digit OTP for the number kept in mobileNumber.samuha_entered_mobile_number and asks
 * GetSamuhaUserDetails to fetch the user's details with it. The verify button checks the length
 * and applies a one-second debounce, and then verifyUser builds the JSON request and starts the
 * background task. init wires the back, home and sign-out icons in the header.
 */
package com.norneto.maximusflexi.samuhModule;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.GetSamuhaUserDetails;
import com.norneto.maximusflexi.utility.Utility;
import com.chaos.view.PinView;

import org.json.JSONObject;

public class otpVerification extends AppCompatActivity {

    PinView otpView;
    Button verifyButton;
    private long mLastClickTime = 0;

    /**
     * The number comes from the static set on the mobileNumber screen. If that screen has not sent
     * in this process, the value is null and JSONObject.put removes the MobileNumber key instead
     * of storing it.
     */
    private void verifyUser() {
        JSONObject GetSamuhaUserRequest = new JSONObject();
        try {
            if (Utility.isNetworkConnected(this)) {

                GetSamuhaUserRequest.put("ReferenceNumber", Utility.generateReferenceId());
                GetSamuhaUserRequest.put("MobileNumber", mobileNumber.samuha_entered_mobile_number);
                GetSamuhaUserRequest.put("OTP", otpView.getText().toString());
                // The OTP is cleared once it is read, so a repeat tap fails the length check and
                // gets the 4-digit toast instead of resending.
                otpView.setText("");

                GetSamuhaUserDetails getSamuhaUserDetails = new GetSamuhaUserDetails(this, GetSamuhaUserRequest);
                getSamuhaUserDetails.execute();
            } else {
                Toast.makeText(otpVerification.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }


    public void init() {
        try {
            ImageView back = findViewById(R.id.iv_main_go_back);
            ImageView home = findViewById(R.id.iv_main_home);
            ImageView signout = findViewById(R.id.iv_logout);
            ImageView help = findViewById(R.id.iv_help);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the dashboard and finishes this activity, so pressing back does not
                    // return to OTP entry.
                    Intent intent = new Intent(otpVerification.this, MainDashBoard.class);
                    startActivity(intent);
                    finish();
                }
            });

            signout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.logoutUser(otpVerification.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        verifyButton = findViewById(R.id.pv_samuh_button);
        otpView = findViewById(R.id.pv_samuh_otp);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only exactly four characters pass. The length check runs before the debounce, so
                // a short entry shows a toast without updating mLastClickTime.
                if (otpView.getText().length() == 4) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    verifyUser();

                } else {
                    Toast.makeText(otpVerification.this, "Please Enter 4 Digit OTP", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The header icons are wired after setContentView, because findViewById needs the inflated
        // layout.
        init();
    }
}
