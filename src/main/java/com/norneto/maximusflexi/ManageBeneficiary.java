/*
 * Shows the beneficiary screen, with add and search rows and a back arrow that finishes the
 * activity. The activity is handed to the shared GoBackButton instance in onCreate and again in
 * onResume, so that instance refers to this screen whenever it returns to the front.
 */
package com.norneto.maximusflexi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ManageBeneficiary extends AppCompatActivity {
    LinearLayout addBeneficiaryLayout, searchBeneficiaryLayout;
    ImageView goBackButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_benificiary);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    private void init() {
        addBeneficiaryLayout = findViewById(R.id.ll_add_beneficiary);
        searchBeneficiaryLayout = findViewById(R.id.ll_search_beneficiary);
        goBackButton = findViewById(R.id.iv_go_back);
        eventHandler();
    }

    private void eventHandler() {
        addBeneficiaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        searchBeneficiaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ManageBeneficiary.this.finish();
            }
        });
    }



    @Override
    protected void onResume() {
        // Repeated here because another screen may have handed itself to GoBackButton while this
        // one was in the background.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
