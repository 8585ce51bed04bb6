/*
 * Shows the activity_payment_details layout and hands itself to GoBackButton.getInstance(); it
 * reads no Intent extras and has no other behaviour.
 */
package com.norneto.maximusflexi.bil.Screen.ppf_gf;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;

public class PaymentDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        GoBackButton.getInstance().setActivityForBackButton(PaymentDetailsActivity.this);
    }
}
