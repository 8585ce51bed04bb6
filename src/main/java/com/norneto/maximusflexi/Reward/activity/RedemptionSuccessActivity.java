/*
 * Final screen after a redemption, showing the message passed in the "data" extra; when that extra
 * is null or empty, the layout's own text stays.
 */
package com.norneto.maximusflexi.Reward.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;

public class RedemptionSuccessActivity extends AppCompatActivity {
    TextView descriptionView;
    String data;

    @Override
    public void onBackPressed() {
        // Back opens the main dashboard rather than returning to the confirmation steps, and this
        // activity itself is not finished here.
        Intent intent = new Intent(RedemptionSuccessActivity.this, MainDashBoard.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redemption_success);
        GoBackButton.getInstance().setActivityForBackButton(RedemptionSuccessActivity.this);

        descriptionView=findViewById(R.id.tvDesc);
        data=getIntent().getStringExtra("data");
        if (data !=null && !data.isEmpty()){
            descriptionView.setText(data);
        }
    }
}
