/*
 * Shows the outstanding postpaid bills from a bill-details JSON response and lets the user choose
 * which bills to pay. The response arrives as the "data" intent extra, and init turns its
 * BILLDETAILS array into BTPostpaidOutstanding rows for a list adapter. The adapter and the
 * select-all checkbox change each row's checked flag. The confirm handler reads those flags to
 * build the bill list and the total it hands to BTConfirmationPostPaid. Both click handlers are
 * wired only when "data" is non-empty.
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

public class BTBillPaymentDetails extends AppCompatActivity {

    /**
     * Holds one BTPostpaidOutstanding per parsed bill. The same list is passed to the adapter, so
     * checkbox changes made through the adapter show up in the flags the confirm handler reads.
     */
    List outstandingBills = new ArrayList();
    Button confirmButton;
    CheckBox selectAllCheckBox;
    ListView billDetailsList;
    SelectBTPostpaidOutstandingAdapter adapter;
    /**
     * Uptime in milliseconds of the last confirm click that was accepted. Clicks within 2000 ms of
     * it are ignored.
     */
    private long mLastClickTime = 0;
    /**
     * data is the raw bill-details response and is also forwarded to the confirmation screen.
     * previousData is read here only so it can be passed on.
     */
    String data, previousData;

    private void init() {

        billDetailsList = findViewById(R.id.lv_select_bill_details);
        confirmButton = findViewById(R.id.btn_confirm);
        selectAllCheckBox = findViewById(R.id.cb_select_all);
        data = getIntent().getExtras().getString("data");
        previousData = getIntent().getExtras().getString("previousData");
        // An empty response skips parsing and all listener wiring, which leaves the list empty and
        // both buttons inert.
        if (!(data.equalsIgnoreCase(""))) {
            try {

                JSONObject jsonObject = new JSONObject(data);
                if (!jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    Toast.makeText(this, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // Any missing object along this fixed path throws, and the empty catch below then
                // leaves the list without an adapter.
                JSONArray jsonArray = jsonObject.getJSONObject("BTOUTSTANDINGDETAILS").getJSONObject("MFS").getJSONObject("BILLDETAILS").getJSONObject("BILLSUMMARY").getJSONArray("BILLDETAILS");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Every bill starts unchecked. Its amount and outstanding values are kept as
                    // the raw strings from the response.
                    BTPostpaidOutstanding btPostpaidOutstanding = new BTPostpaidOutstanding(object.getString("BILLNO"),
                            object.getString("DUEDATE"),
                            object.getString("BILLAMOUNT"),
                            object.getString("BILLOUTSTANDING"),
                            false);
                    outstandingBills.add(btPostpaidOutstanding);

                }
                // The response code is checked before the bills are parsed. A non-"00" code
                // shows the description and closes the screen.
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    adapter = new SelectBTPostpaidOutstandingAdapter(this, outstandingBills);
                    billDetailsList.setAdapter(adapter);
                } else {
                    Toast.makeText(this, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception ex) {

            }
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounce: if a click was accepted at 10,000 ms, a click at 11,500 ms returns
                    // here without changing mLastClickTime.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Builds "number-amount" pairs joined by commas. For example, checked bills A1
                    // at "100.50" and B2 at "20" give "A1-100.50,B2-20" and a total of 120.50.
                    StringBuilder selectedBill = new StringBuilder();
                    BigDecimal total = BigDecimal.ZERO;
                    boolean isAtLeastOneBillSelected = false;
                    for (int i = 0; i < outstandingBills.size(); i++) {
                        if (((BTPostpaidOutstanding) outstandingBills.get(i)).isChecked()) {
                            if (!isAtLeastOneBillSelected) {
                                selectedBill.append(((BTPostpaidOutstanding) outstandingBills.get(i)).getBillNumber())
                                        .append("-").append(((BTPostpaidOutstanding) outstandingBills.get(i)).getBillAmount());
                                isAtLeastOneBillSelected = true;
                            } else {
                                selectedBill.append(",").append(((BTPostpaidOutstanding) outstandingBills.get(i)).getBillNumber())
                                        .append("-").append(((BTPostpaidOutstanding) outstandingBills.get(i)).getBillAmount());
                            }
                            // The amount is trimmed before parsing because BigDecimal rejects
                            // surrounding spaces. A non-numeric amount throws here, outside the
                            // try below.
                            total = total.add(new BigDecimal(((BTPostpaidOutstanding) outstandingBills.get(i)).getBillAmount().trim()));
                        }
                    }
                    try {
                        // A zero total covers both "nothing checked" and "only zero-amount bills
                        // checked", and both get the same prompt.
                        if (total.signum() > 0) {
                            Intent intent = new Intent(BTBillPaymentDetails.this, BTConfirmationPostPaid.class);
                            intent.putExtra("selectedBill", selectedBill.toString());
                            // The exact BigDecimal sum is passed on as a double.
                            intent.putExtra("total", total.doubleValue());
                            intent.putExtra("data", data);
                            intent.putExtra("previousdata", previousData);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(BTBillPaymentDetails.this, "Please select bill", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {

                    }
                }
            });

            // Copies the select-all state onto every bill's flag. The adapter is then told about
            // the change so its rows redraw.
            selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    for (int i = 0; i < outstandingBills.size(); i++) {
                        ((BTPostpaidOutstanding) outstandingBills.get(i)).setChecked(selectAllCheckBox.isChecked());

                    }
                    // The adapter is null when parsing failed or threw, so only the flags are
                    // updated in that case.
                    if (adapter != null) {
                        adapter.setIsAllSelected(selectAllCheckBox.isChecked());
                        adapter.notifyDataSetChanged();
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
        // The layout must be set before init, because init looks up its views by id.
        setContentView(R.layout.activity_btbill_payment_details);
        GoBackButton.getInstance().setActivityForBackButton(this);
        this.init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }


    /**
     * Clears only the select-all box. CheckBox.setChecked does not fire the click listener above,
     * so the bills' flags stay as they are.
     */
    public void setAllSelectedFalse() {
        selectAllCheckBox.setChecked(false);
    }
}
