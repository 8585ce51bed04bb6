/*
 * Shows the result of a loan payment. onCreate reads a JSON string from the "data" extra, parses
 * it and fills the description, date, time and optional remarks views. A missing or malformed
 * extra leaves the views at their layout defaults instead of failing. Both header icons and the
 * back key start the dashboard activity.
 */
package com.norneto.maximusflexi.bil.Screen.loanpayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FinalReceiptActivity extends AppCompatActivity {

    TextView tv_transaction_detail, tv_date, tv_time, tv_remarks;
    ImageView iv_main_home, iv_main_go_back;

    JSONObject jsonData;

    /**
     * Returns null both for an absent or empty string and for malformed JSON, so callers need only
     * one null check.
     */
    private JSONObject parseJson(String s) {
        if (s == null || s.isEmpty()) return null;
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void populateData(JSONObject receipt) {
        // With no receipt, nothing is set and the layout's own text stays visible.
        if (receipt == null) return;
        try {
            // optString substitutes "N/A" for any missing key, so a partial response still fills
            // every line.
            tv_transaction_detail.setText(receipt.optString("ResponseDesc", "N/A"));
            tv_date.setText("Date : " + receipt.optString("Date", "N/A"));
            tv_time.setText("Time : " + receipt.optString("Time", "N/A"));

            // Trimming makes a whitespace-only remark count as empty, so "   " hides the remarks
            // row instead of showing "Remarks: ".
            String remark = receipt.optString("Remark", "").trim();

            if (!remark.isEmpty()) {
                tv_remarks.setText("Remarks: " + remark);
                tv_remarks.setVisibility(View.VISIBLE);
            } else {
                tv_remarks.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainDashBoard.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_receipt);

        tv_transaction_detail = findViewById(R.id.tv_transaction_detail);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        tv_remarks = findViewById(R.id.tv_remarks);
        iv_main_go_back = findViewById(R.id.iv_main_go_back);
        iv_main_home = findViewById(R.id.iv_main_home);

        Intent intent = getIntent();
        String response = intent.getStringExtra("data");
        // jsonData stays null when the extra is missing or invalid, and populateData then returns
        // early.
        jsonData = parseJson(response);
        populateData(jsonData);

        iv_main_home.setOnClickListener(v -> startActivity(new Intent(FinalReceiptActivity.this, MainDashBoard.class)));

        iv_main_go_back.setOnClickListener(v -> startActivity(new Intent(FinalReceiptActivity.this, MainDashBoard.class)));
    }
}
