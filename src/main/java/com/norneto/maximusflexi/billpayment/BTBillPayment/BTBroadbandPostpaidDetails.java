/*
 * Lists the outstanding bills from the "data" extra, lets the user tick them, and starts the
 * confirmation screen with the ticked bills and their total. init parses the bills into the bills
 * list, which the list adapter receives as the same object, so its isChecked flags are what the
 * confirm handler reads. The confirm handler joins the ticked bills as "number-amount" pairs and
 * adds up their amounts. The select-all box sets every flag at once. If the "data" extra is an
 * empty string, nothing is parsed and no listener is attached.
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

public class BTBroadbandPostpaidDetails extends AppCompatActivity {

    ListView billListView;
    Button confirmButton;
    CheckBox selectAllCheckBox;
    /**
     * Raw JSON strings from the intent, passed on to the next screen unchanged.
     */
    String data, previousData;
    /**
     * Filled once in init and shared with the adapter.
     */
    List<BTPostpaidOutstanding> bills = new ArrayList<>();
    SelectBTPostpaidOutstandingAdapter billAdapter;
    /**
     * Uptime of the last accepted confirm tap, used to ignore taps within 2000 ms.
     */
    private long mLastClickTime = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btbroadband_postpaid_details);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    private void init() {
        billListView = findViewById(R.id.lv_select_bill_details);
        confirmButton = findViewById(R.id.btn_confirm);
        selectAllCheckBox = findViewById(R.id.cb_select_all);
        data = getIntent().getExtras().getString("data");
        // The key read here is "previousData", while the next screen is sent the value under
        // "previousdata".
        previousData = getIntent().getExtras().getString("previousData");
        if (!data.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Bills are parsed only after the response code is checked. On a non-"00" code
                // they are never parsed and the screen closes.
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    // Any missing key on this path throws into the catch, which shows a message
                    // and closes the screen.
                    JSONArray jarr = jsonObject.getJSONObject("BTOUTSTANDINGDETAILS").getJSONObject("MFS").getJSONObject("BILLDETAILS").getJSONObject("BILLSUMMARY").getJSONArray("BILLDETAILS");
                    for (int i = 0; i < jarr.length(); i++) {
                        JSONObject json = jarr.getJSONObject(i);
                        // Each bill starts unticked, and its amounts are kept as strings.
                        BTPostpaidOutstanding btPostpaidOutstanding = new BTPostpaidOutstanding(json.getString("BILLNO"), json.getString("DUEDATE"), json.getString("BILLAMOUNT"), json.getString("BILLOUTSTANDING"), false);
                        bills.add(btPostpaidOutstanding);
                    }
                    // The adapter holds this same list, so ticks made through it show up in the
                    // confirm loop.
                    billAdapter = new SelectBTPostpaidOutstandingAdapter(this, bills);
                    billListView.setAdapter(billAdapter);
                } else {
                    Toast.makeText(this, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to load bill details", Toast.LENGTH_SHORT).show();
                finish();
                // This return keeps the listeners off after a parse failure; the non-"00" branch
                // above closes the screen without returning.
                return;
            }

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: taps at 5,000 ms and 6,000 ms give a gap of 1,000, so the second is
                    // ignored.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    BigDecimal total = BigDecimal.ZERO;
                    // Example: with bills 101 ("250.00") and 102 ("100.50") ticked, this becomes
                    // "101-250.00,102-100.50" and the total is 350.50.
                    StringBuilder selectedBill = new StringBuilder();
                    boolean isOneSelected = false;
                    for (int i = 0; i < bills.size(); i++) {
                        if (bills.get(i).isChecked()) {
                            // The flag makes the first ticked bill go in without a leading comma.
                            if (!isOneSelected) {
                                selectedBill.append(bills.get(i).getBillNumber());
                                selectedBill.append("-");
                                selectedBill.append(bills.get(i).getBillAmount());
                                isOneSelected = true;
                            } else {
                                selectedBill.append(",");
                                selectedBill.append(bills.get(i).getBillNumber());
                                selectedBill.append("-");
                                selectedBill.append(bills.get(i).getBillAmount());
                            }
                            // Amounts are summed exactly from their string form, then kept as double.
                            total = total.add(new BigDecimal(bills.get(i).getBillAmount().trim()));
                        }
                    }
                    try {
                        // A total that is not above zero, because nothing is ticked or the ticked
                        // amounts add to zero, only shows a prompt.
                        if (total.signum() > 0) {
                            Intent intent = new Intent(BTBroadbandPostpaidDetails.this, BTBroadbandPostpaidConfirmation.class);
                            intent.putExtra("selectedBill", selectedBill.toString());
                            // Example: 350.50 becomes the double 350.5.
                            intent.putExtra("total", total.doubleValue());
                            intent.putExtra("data", data);
                            intent.putExtra("previousdata", previousData);
                            startActivity(intent);
                            // This screen closes, so Back from the confirmation skips it.
                            finish();
                        } else {
                            Toast.makeText(BTBroadbandPostpaidDetails.this, "Please select bill", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {

                    }
                }
            });
            selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    for (int i = 0; i < bills.size(); i++) {
                        // Every bill copies the select-all box's new state.
                        bills.get(i).setChecked(selectAllCheckBox.isChecked());
                    }
                    // billAdapter stays null when parsing did not reach the point where it is
                    // built.
                    if (billAdapter != null) {
                        billAdapter.setIsAllSelected(selectAllCheckBox.isChecked());
                        billAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
    }

    /**
     * Public so that other code can untick the select-all box.
     */
    public void setAllSelectedFalse() {
        selectAllCheckBox.setChecked(false);
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
