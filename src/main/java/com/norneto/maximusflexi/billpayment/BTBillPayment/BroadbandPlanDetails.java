/*
 * Parses a plan list from the "data" extra and shows it. Tapping a plan returns its amount to the
 * caller as the result extra "AMOUNT" and closes the screen. The reply nests JSON inside strings:
 * BTPREPAIDRESPHEADER holds MFS, MFS holds BILLDETAILS, and PACKAGEDETAILS is an array of plans
 * with PACKAGENAME and PACKAGEAMOUNT. A ResponseCode other than "00" shows ResponseDesc and closes
 * the screen before any plan is read.
 */
package com.norneto.maximusflexi.billpayment.BTBillPayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SelectBTPrepaidPlanAdapter;
import com.norneto.maximusflexi.getterandsetter.BTPrepaidPlans;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BroadbandPlanDetails extends AppCompatActivity {

    ListView planListView;
    /**
     * Raw list of BTPrepaidPlans that is handed to the adapter.
     */
    List planList = new ArrayList();

    private void init(){

        planListView = findViewById(R.id.lv_prepaid_plans);

        String planDetails = getIntent().getExtras().getString("data");

        // An empty extra skips parsing. The list then gets no adapter, but the click listener
        // below is still attached.
        if (!planDetails.equalsIgnoreCase("")){
            try {
                JSONObject dataObject = new JSONObject(planDetails);

                if (!dataObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    Toast.makeText(this, dataObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                // Each level is stored as a string, so every step reads it with getString and
                // parses it again.
                String response = dataObject.getString("BTPREPAIDRESPHEADER");
                JSONObject headerJson = new JSONObject(response);
                String mfsString = headerJson.getString("MFS");

                JSONObject mfsJson = new JSONObject(mfsString);
                String billDetailsString = mfsJson.getString("BILLDETAILS");

                JSONObject billDetailsJson = new JSONObject(billDetailsString);
                String packageDetailsString = billDetailsJson.getString("PACKAGEDETAILS");

                JSONArray packageDetailsJsonArray = new JSONArray(packageDetailsString);
                int packageDetailsJsonArrayLength = packageDetailsJsonArray.length();

                // ResponseCode is checked above, so only a success response reaches the
                // package path.
                for (int i = 0; i < packageDetailsJsonArrayLength; i++ ){
                    // Each element is cast to an object. Any other element type throws into the
                    // catch below, and no adapter is set.
                    JSONObject packageDetail = (JSONObject) packageDetailsJsonArray.get(i);
                    BTPrepaidPlans plans = new BTPrepaidPlans(packageDetail.getString("PACKAGENAME"),
                            packageDetail.getString("PACKAGEAMOUNT"));
                    planList.add(plans);
                }

                if(dataObject.getString("ResponseCode").equalsIgnoreCase("00")){

                    SelectBTPrepaidPlanAdapter adapter = new SelectBTPrepaidPlanAdapter(BroadbandPlanDetails.this, planList);
                    planListView.setAdapter(adapter);

                }else{
                    Toast.makeText(this, dataObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    finish();
                }

            }catch (Exception e){
                // A parse failure is only printed. The screen stays open with an empty list.
                e.printStackTrace();
            }

        }

        planListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter returns the tapped BTPrepaidPlans entry, built from the parsed
                // package data.
                BTPrepaidPlans btPrepaidPlans = (BTPrepaidPlans) parent.getItemAtPosition(position);
                // The intent only carries the result back to the caller; it does not start
                // BTBroadband.
                Intent intent = new Intent(BroadbandPlanDetails.this, BTBroadband.class);
                intent.putExtra("AMOUNT", btPrepaidPlans.getPackageAmount());
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_broadband_plan_details);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }
    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

}
