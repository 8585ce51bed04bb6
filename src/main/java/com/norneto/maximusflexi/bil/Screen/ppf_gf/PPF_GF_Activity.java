/*
 * Shows the activity_ppf_gf layout, hands the activity to GoBackButton.getInstance() as it is
 * created, and opens PaymentDetailsActivity when the submit button is tapped.
 */
package com.norneto.maximusflexi.bil.Screen.ppf_gf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;

public class PPF_GF_Activity extends AppCompatActivity {
    Button submitButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppf_gf);
        GoBackButton.getInstance().setActivityForBackButton(PPF_GF_Activity.this);

        submitButton = findViewById(R.id.submitbtn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is enough to build this Intent; this activity is not
                // finished, so it stays beneath the new screen.
                Intent intent = new Intent(getApplicationContext(),PaymentDetailsActivity.class);
                startActivity(intent);
            }
        });
    }
}
