/*
 * Shows the request-money transaction history passed in through intent extras. init reads the raw
 * JSON body, the outer response code and a previous-data string, then parses the CustomerDetails
 * array into TransactionHistoryGS rows for a RequestMoneyTransactionHistoryAdapter. An outer code
 * other than "00" switches to the no-history layout instead of parsing. onCreate must set the
 * content view before calling init so that the findViewById calls find their views.
 */
package com.norneto.maximusflexi.request_money;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.RequestMoneyTransactionHistoryAdapter;
import com.norneto.maximusflexi.getterandsetter.TransactionHistoryGS;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionHistory extends AppCompatActivity {

    ListView transactionListView;
    String previousData, historyData, responseCode;
    RequestMoneyTransactionHistoryAdapter historyAdapter;
    /**
     * Filled by init in array order; the adapter receives this same list object.
     */
    List transactionList = new ArrayList<>();
    LinearLayout historyLayout, noHistoryLayout;

    private void init() {
        transactionListView = findViewById(R.id.lv_transaction_history);
        historyLayout = findViewById(R.id.ll_history);
        noHistoryLayout = findViewById(R.id.ll_no_history);

        // All three extras are read without a null check, so the launching screen must supply
        // them; an empty data string skips every branch below and leaves both layouts as inflated.
        historyData = getIntent().getExtras().getString("data");
        previousData = getIntent().getExtras().getString("previousData");
        responseCode = getIntent().getExtras().getString("ResponseCode");

        if (!historyData.equalsIgnoreCase("")) {

            if (responseCode.equalsIgnoreCase("00")) {
                //Creating JSON OBJECT FROM RESPONSE STRING...
                try {
                    JSONObject postDataObject = new JSONObject(historyData);

                    // When the body's own ResponseCode is not "00" an empty array is used, so the
                    // loop adds nothing and the else branch below shows the message.
                    JSONArray jsonArray = postDataObject.getString("ResponseCode").equalsIgnoreCase("00")
                            ? postDataObject.getJSONArray("CustomerDetails") : new JSONArray();

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each field is read with getString, so an item lacking any of the six
                        // keys throws, jumps to the catch and leaves the list without an adapter.
                        TransactionHistoryGS transactionHistoryGS = new TransactionHistoryGS(
                                jsonObject.getString("BenificiaryName"),
                                jsonObject.getString("REFERENCENUMBER"),
                                jsonObject.getString("TRANSACTIONDATE"),
                                jsonObject.getString("Remark"),
                                jsonObject.getString("APPROVE_DECLINE"),
                                jsonObject.getString("amount"));

                        transactionList.add(transactionHistoryGS);

                    }

                    // The details array is read only for a "00" ResponseCode inside the body; a
                    // non-"00" body shows its ResponseDesc and closes the screen.
                    if (postDataObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                        historyAdapter = new RequestMoneyTransactionHistoryAdapter(this, transactionList);
                        transactionListView.setAdapter(historyAdapter);

                    } else {
                        Toast.makeText(this, postDataObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // An outer code other than "00", for example "01", hides the history list and
                // shows the empty-state layout without reading the body.
                historyLayout.setVisibility(View.GONE);
                noHistoryLayout.setVisibility(View.VISIBLE);
            }

        }

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        // The back-button helper is pointed at this activity here and again in onResume, so it
        // targets this screen whenever it returns to the foreground.
        GoBackButton.getInstance().setActivityForBackButton(TransactionHistory.this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(TransactionHistory.this);
        super.onResume();
    }
}
