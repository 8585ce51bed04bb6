/*
 * Shows a water bill reply month by month with its totals, and on confirm hands the grand total to
 * the separate Mpin screen for PIN entry. init reads previousData and the lookup reply from the
 * intent extras, fills the total fields and builds one list row per WaterDetails entry. No PIN is
 * typed on this screen. Confirm sets a fresh reference id and the amount in previousData, then
 * replaces this screen with Mpin. A navigation drawer is built in onCreate and again in every
 * onResume, and Back closes an open drawer before it closes the screen.
 */
package com.norneto.maximusflexi.billpayment.confirmation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.DrawerCreator;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.WaterBillAdapter;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.getterandsetter.WaterBillGS;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaterBillConfirmation extends AppCompatActivity {
    TextView debitAccountView, totalAmountView, penaltyAmountView, grandTotalView;
    ListView waterBillListView;
    Button cancelButton, confirmButton;
    /**
     * Obtained from DrawerCreator.getInstance() in onCreate; onBackPressed and onResume use it
     * without a null check.
     */
    DrawerCreator drawerCreator;
    JSONObject previousData, responseData;

    private void eventHandler() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Each tap stores a newly generated reference id, so a retry after a failed
                    // tap sends a different id.
                    previousData.remove("ReferenceNumber");
                    previousData.put("ReferenceNumber", Utility.generateReferenceId());
                    // The amount is the text of the grand total view, which holds the reply's
                    // GrandTotal string unchanged.
                    previousData.put("TXNAMT", grandTotalView.getText().toString());
                    Intent intent = new Intent(WaterBillConfirmation.this, Mpin.class);
                    intent.putExtra("comingFrom", ComingFrom.WATER_BILL);
                    intent.putExtra("data", previousData.toString());
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from Mpin returns
                    // to the screen before this one.
                    finish();
                } catch (Exception e) {
                    // Only a short toast is shown; the screen stays open so the user can tap
                    // again.
                    Toast.makeText(WaterBillConfirmation.this, "Error Occurred", Toast.LENGTH_SHORT).show();
                }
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
        debitAccountView = findViewById(R.id.tv_debit_account);
        totalAmountView = findViewById(R.id.tv_total_amount);
        penaltyAmountView = findViewById(R.id.tv_penalty_amount);
        grandTotalView = findViewById(R.id.tv_grand_total);
        waterBillListView = findViewById(R.id.lv_water_bill);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        try {
            // A missing extra, bad JSON or any missing reply key lands in the catch, which shows a
            // toast and closes the screen. eventHandler still runs after it.
            previousData = new JSONObject(getIntent().getExtras().getString("previousData"));
            responseData = new JSONObject(getIntent().getExtras().getString("data"));
            debitAccountView.setText(previousData.getString("REMITTERACC"));
            totalAmountView.setText(responseData.getString("TotalAmount"));
            penaltyAmountView.setText(responseData.getString("TotalPenalityAmount"));
            grandTotalView.setText(responseData.getString("GrandTotal"));
            JSONArray waterDetails = responseData.getJSONArray("WaterDetails");
            List<WaterBillGS> list = new ArrayList<>();
            // Adds one WaterBillGS per entry, in reply order, from its MonthYear, SewerageCharges
            // and WaterCharges strings. An empty array gives an empty list. An entry missing any
            // of the three keys aborts the whole setup through the catch.
            for (int i = 0; i < waterDetails.length(); i++) {
                JSONObject object = waterDetails.getJSONObject(i);
                list.add(new WaterBillGS(object.getString("MonthYear"),
                        object.getString("SewerageCharges"),
                        object.getString("WaterCharges")));
            }
            WaterBillAdapter adapter = new WaterBillAdapter(WaterBillConfirmation.this, list);
            waterBillListView.setAdapter(adapter);
        } catch (Exception e) {
            Toast.makeText(WaterBillConfirmation.this, "Error occurred", Toast.LENGTH_LONG).show();
            finish();
        }
        eventHandler();
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer if it is open and closes the screen only when it is not.
        if (drawerCreator.isDrawerOpen()) {
            drawerCreator.closeDrawer();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_bill_confirmation);
        GoBackButton.getInstance().setActivityForBackButton(this);
        drawerCreator = DrawerCreator.getInstance();
        drawerCreator.createDrawer(this);
        init();
    }

    @Override
    protected void onResume() {
        // The drawer is built again for this activity each time it comes to the front, as is its
        // GoBackButton registration.
        drawerCreator.createDrawer(this);
        GoBackButton.getInstance().setActivityForBackButton(WaterBillConfirmation.this);
        super.onResume();
    }


}
