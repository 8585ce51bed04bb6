package com.norneto.maximusflexi.request_money;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;

import org.json.JSONObject;

/**
 * Shows the server's ResponseDesc, taken from the JSON in the "data" extra.
 */
public class RequestMoneyTransactionResultDisplay extends AppCompatActivity {
    TextView detailText;

    private void init() {
        JSONObject previousData;
        detailText = findViewById(R.id.tv_transaction_detail);
        try {
            previousData = new JSONObject(getIntent().getExtras().getString("data", "null"));
            // Only a ResponseCode of "00" (matched case-insensitively) gets its text normalised.
            // Each CR, LF or literal backslash-n becomes a line break, and "&amp;" becomes "&".
            // Example: "Done\nRef 5 &amp; fee" shows "Done" and "Ref 5 & fee" on two lines. A CRLF
            // pair becomes two line breaks.
            if (previousData.getString("ResponseCode").equalsIgnoreCase("00"))
                detailText.setText(previousData.getString("ResponseDesc").replaceAll("\\r|\\n|\\\\n", "\n").replaceAll("&amp;", "&"));
            else
                detailText.setText(previousData.getString("ResponseDesc"));
        } catch (Exception e) {
            // A missing extra, a missing key or bad JSON leaves the layout's default text in
            // place.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Intent changeActivity = new Intent(this, MainDashBoard.class);
        startActivity(changeActivity);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_money_transaction_result_display);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
