/*
 * Shows the total and the per-person split passed from the amount screen, and on confirm sends one
 * money-request call covering every entry. init reads the extras and fills the list; confirm
 * passes a two-second repeat guard before process. process joins the user's stored identity, token
 * and account with a flattened split string and starts RequestMoneyAsync, while cancel just closes
 * the screen.
 */
package com.norneto.maximusflexi.splitBill;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.ConfirmSplitBillAdapter;
import com.norneto.maximusflexi.backgroundservice.RequestMoneyAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.ContactModel;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplitBillConfirmation extends AppCompatActivity {

    TextView totalAmountView;
    String totalAmount;
    ListView confirmListView;
    Button confirmButton, cancelButton;
    ArrayList contactDetails;

    /**
     * Elapsed-realtime stamp of the last accepted confirm tap, used for the two-second guard.
     */
    private long mLastClickTime = 0;

    private void eventHandling() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        totalAmountView = (TextView) findViewById(R.id.tv_total_amount);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        ConfirmSplitBillAdapter adapter;
        try {
            Intent intent = getIntent();
            totalAmount = intent.getStringExtra("TotalAmount");
            // The total is shown with an "NU. " prefix, exactly as typed on the previous screen.
            totalAmountView.setText("NU. " + totalAmount);
            confirmListView = (ListView) findViewById(R.id.lv_split_confirmation);
            contactDetails = (ArrayList) intent.getSerializableExtra("ContactDetail");
        } catch (Exception e) {
        }
        // The list is the one sent as ContactDetail, so the user's own share appears first.
        adapter = new ConfirmSplitBillAdapter(SplitBillConfirmation.this, contactDetails);
        confirmListView.setAdapter(adapter);
        eventHandling();
    }

    private void process() {
        JSONObject mJsonObject;
        String splitBill = "";
        if (Utility.isNetworkConnected(this)) {
            mJsonObject = new JSONObject();
            try {
                DatabaseHelper helper = new DatabaseHelper(SplitBillConfirmation.this);
                mJsonObject.put("DeviceID", Utility.getDeviceId(SplitBillConfirmation.this));
                mJsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                mJsonObject.put("MobileNumber", helper.getPhoneNumber());
                mJsonObject.put("USERID", helper.getUserId());
                mJsonObject.put("CUSTOMERID", helper.getCustomerId());
                mJsonObject.put("TokenID", Utility.getTokenID(SplitBillConfirmation.this));
                mJsonObject.put("Remark", "");
                mJsonObject.put("REMITTERNAME", Utility.getName(this));
                mJsonObject.put("AccountNumber", helper.getAccountNumber().get(0));
                JSONArray jsonArray = new JSONArray();
                // Each entry becomes name|number|amount followed by "-", so two entries give
                // "n1|p1|33.34-n2|p2|33.33-" with a trailing dash.
                for (int i = 0; i < contactDetails.size(); i++) {
                    splitBill = splitBill + ((ContactModel) contactDetails.get(i)).getCustomerName() + "|";
                    splitBill = splitBill + ((ContactModel) contactDetails.get(i)).getNumber() + "|";
                    splitBill = splitBill + ((ContactModel) contactDetails.get(i)).getAmount() + "-";
                }
                mJsonObject.put("DeviceType", "Android");
                mJsonObject.put("SplitBill", splitBill);
                // The flag is sent as the string "True", not a boolean.
                mJsonObject.put("IsSplitMoney", "True");
                new RequestMoneyAsync(SplitBillConfirmation.this, mJsonObject).execute();
            } catch (Exception e) {
                Toast.makeText(this, "Error Occurred", Toast.LENGTH_LONG).show();
                finish();

            }
        } else {
            Toast.makeText(SplitBillConfirmation.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_bill_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }
}
