/*
 * Lists the outstanding landline bills from a bill-enquiry response and lets the user pick the
 * ones to pay. The response string in the "data" extra is parsed into unchecked
 * BTPostpaidOutstanding items shown through SelectBTPostpaidOutstandingAdapter, and the adapter
 * and the select-all box both change each item's checked flag. A confirm tap reads those flags,
 * sums the chosen amounts and opens BTLandlineConfirmation with the selection, the total and both
 * JSON strings, then closes this screen. An empty "data" string leaves the list empty and attaches
 * no listeners.
 */
package com.norneto.maximusflexi.billpayment.BTBillPayment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SelectBTPostpaidOutstandingAdapter;
import com.norneto.maximusflexi.getterandsetter.BTPostpaidOutstanding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BTLandlineDetails extends AppCompatActivity {

    private long mLastClickTime = 0;
    ListView billListView;
    String dataString, previousDataString;
    /**
     * Raw list shared between this activity and the adapter; the adapter and the select-all box
     * write each item's checked flag, and the confirm tap reads it.
     */
    List billList = new ArrayList();
    SelectBTPostpaidOutstandingAdapter billAdapter;
    CheckBox selectAllCheckBox;
    Button confirmButton;

    private void init() {
        billListView = (ListView) findViewById(R.id.lv_select_bill_details);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        selectAllCheckBox = (CheckBox) findViewById(R.id.cb_select_all);
        dataString = getIntent().getExtras().getString("data");
        // The incoming key is "previousData", while the outgoing intent below uses "previousdata".
        previousDataString = getIntent().getExtras().getString("previousData");
        if (!dataString.equalsIgnoreCase("")) {
            try {
                BTPostpaidOutstanding detail;
                JSONObject rootJson = new JSONObject(dataString);
                // The code is checked before the list is parsed, so an error response without a
                // bill array still shows its message.
                if (rootJson.getString("ResponseCode").equalsIgnoreCase("00")) {
                    JSONArray billDetailsArray = rootJson.getJSONObject("BTOUTSTANDINGDETAILS").getJSONObject("MFS").getJSONObject("BILLDETAILS").getJSONObject("BILLSUMMARY").getJSONArray("BILLDETAILS");
                    // Each bill entry becomes one unchecked item, so the list starts with nothing
                    // selected and confirm prompts until the user checks something.
                    for (int i = 0; i < billDetailsArray.length(); i++) {
                        JSONObject billDetails = billDetailsArray.getJSONObject(i);
                        detail = new BTPostpaidOutstanding(billDetails.getString("BILLNO"), billDetails.getString("DUEDATE"), billDetails.getString("BILLAMOUNT"), billDetails.getString("BILLOUTSTANDING"), false);
                        billList.add(detail);
                    }
                    billAdapter = new SelectBTPostpaidOutstandingAdapter(BTLandlineDetails.this, billList);
                    billListView.setAdapter(billAdapter);
                } else {
                    Toast.makeText(BTLandlineDetails.this, rootJson.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                // A parse failure only prints the trace; the listeners below are still attached,
                // working on whatever items were added before the failure.
                e.printStackTrace();
            }

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps less than 2000 ms after the last accepted tap are dropped so the next
                    // screen is not opened twice.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000)
                        return;
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // BigDecimal adds the amount strings exactly, so 250.10 plus 100.20 gives
                    // 350.30 with no binary rounding along the way.
                    BigDecimal totalAmount = BigDecimal.ZERO;
                    StringBuilder selectedBills = new StringBuilder();
                    boolean isAtLeastOneBillSelected = false;
                    for (int i = 0; i < billList.size(); i++) {
                        if (((BTPostpaidOutstanding) billList.get(i)).isChecked()) {
                            // The first checked bill is written without a leading comma and later
                            // ones with one; for bills 1001 at "250.00" and 1002 at "100.50" the
                            // result is "1001-250.00,1002-100.50".
                            if (!isAtLeastOneBillSelected) {
                                selectedBills.append(((BTPostpaidOutstanding) billList.get(i)).getBillNumber());
                                selectedBills.append("-");
                                selectedBills.append(((BTPostpaidOutstanding) billList.get(i)).getBillAmount());
                                isAtLeastOneBillSelected = true;
                            } else {
                                selectedBills.append(",");
                                selectedBills.append(((BTPostpaidOutstanding) billList.get(i)).getBillNumber());
                                selectedBills.append("-");
                                selectedBills.append(((BTPostpaidOutstanding) billList.get(i)).getBillAmount());
                            }
                            totalAmount = totalAmount.add(new BigDecimal(((BTPostpaidOutstanding) billList.get(i)).getBillAmount().trim()));
                        }
                    }
                    try {
                        // Only a positive sum moves on, so no selection, or a selection of bills
                        // whose amounts are all zero, gets the "Please select bill" prompt.
                        if (totalAmount.signum() > 0) {
                            Intent intent = new Intent(BTLandlineDetails.this, BTLandlineConfirmation.class);
                            intent.putExtra("selectedBill", selectedBills.toString());
                            // Sent as a double; the confirmation screen reads it with
                            // getDouble("total").
                            intent.putExtra("total", totalAmount.doubleValue());
                            intent.putExtra("data", dataString);
                            intent.putExtra("previousdata", previousDataString);
                            startActivity(intent);
                            // This screen is closed once the confirmation screen is started, so
                            // going back from the confirmation does not return to this list.
                            finish();
                        } else {
                            Toast.makeText(BTLandlineDetails.this, "Please select bill", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }
            });

            selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every item takes the box's new state, so a tap selects or clears all bills
                    // at once whatever was checked before.
                    for (int i = 0; i < billList.size(); i++) {
                        ((BTPostpaidOutstanding) billList.get(i)).setChecked(selectAllCheckBox.isChecked());
                    }
                    // The adapter is null when the response code was not "00" or parsing failed;
                    // the loop above still runs on the (possibly empty) list.
                    if (billAdapter != null) {
                        billAdapter.setIsAllSelected(selectAllCheckBox.isChecked());
                        billAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btlandline_details);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * Unticks only the select-all box; the items' checked flags are left as they are.
     */
    public void setAllSelectedFalse() {
        selectAllCheckBox.setChecked(false);
    }
}
