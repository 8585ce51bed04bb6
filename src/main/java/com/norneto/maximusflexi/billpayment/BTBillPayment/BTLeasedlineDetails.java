/*
 * Lists the outstanding leased-line bills from a response JSON and lets the user choose which ones
 * to pay. init turns every BILLDETAILS entry into a BTPostpaidOutstanding item held in
 * outstandingBills. The adapter shows these items, and the list and the select-all box change
 * their checked flags. The confirm handler walks the same list, builds the BILLNO-BILLAMOUNT
 * string and a BigDecimal total, and when the total is above zero starts BTLeasedlineConfirmation
 * with those values and the unchanged response and request strings, then finishes.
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

public class BTLeasedlineDetails extends AppCompatActivity {
    ListView billListView;
    CheckBox selectAllCheckBox;
    Button confirmButton;
    /**
     * Both are kept as raw JSON text and forwarded unchanged to the confirmation screen.
     * previousData is forwarded as null when its extra is absent.
     */
    String billData, previousData;
    SelectBTPostpaidOutstandingAdapter adapter;
    /**
     * This same list object is given to the adapter. The click handlers read and set the checked
     * flags on its items.
     */
    List outstandingBills = new ArrayList();
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btleasedline_details);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    private void init(){
        billListView = findViewById(R.id.lv_select_bill_details);
        confirmButton = findViewById(R.id.btn_confirm);
        selectAllCheckBox = findViewById(R.id.cb_select_all);
         billData = getIntent().getExtras().getString("data");
         previousData = getIntent().getExtras().getString("previousData");

        // An empty "data" string skips parsing and all listener wiring, so the list stays empty
        // and neither control has a handler.
        if(!billData.equalsIgnoreCase("")){
            try {
                JSONObject jsonObject = new JSONObject(billData);
                // Bills are parsed before ResponseCode is checked. A response without this path
                // throws into the catch, which shows a message and finishes the screen.
                JSONArray billDetails = jsonObject.getJSONObject("BTOUTSTANDINGDETAILS").getJSONObject("MFS").getJSONObject("BILLDETAILS").getJSONObject("BILLSUMMARY").getJSONArray("BILLDETAILS");
                for (int i=0;i<billDetails.length();i++){
                    JSONObject bill = billDetails.getJSONObject(i);
                    // Every field is read as a string, and each item starts unchecked. A bill
                    // missing any of these four keys throws into the catch.
                    BTPostpaidOutstanding btPostpaidOutstanding = new BTPostpaidOutstanding(bill.getString("BILLNO"),bill.getString("DUEDATE"),bill.getString("BILLAMOUNT"),bill.getString("BILLOUTSTANDING"),false);
                    outstandingBills.add(btPostpaidOutstanding);
                }
                // The items are already in outstandingBills at this point, but only code "00"
                // attaches the adapter that shows them.
                if(jsonObject.getString("ResponseCode").equalsIgnoreCase("00")){
                    adapter = new SelectBTPostpaidOutstandingAdapter(this,outstandingBills);
                    billListView.setAdapter(adapter);
                }
                else{
                    Toast.makeText(this, ""+jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            catch (Exception ex){
                ex.printStackTrace();
                Toast.makeText(this, "Unable to load bill details", Toast.LENGTH_SHORT).show();
                finish();
                // Returning here skips wiring the listeners after a parse failure.
                return;
            }
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Summing in BigDecimal keeps decimal amounts exact. The total becomes a
                    // double only when it is put into the intent.
                    BigDecimal total = BigDecimal.ZERO;
                    boolean isAtLeastOneBillSelected = false;
                    // Builds "BILLNO-BILLAMOUNT" pairs joined by commas. isAtLeastOneBillSelected marks that the first
                    // pair is written, so there is no leading comma. Example: B1 at 120.50 and B2
                    // at 80 give "B1-120.50,B2-80" and a total of 200.5.
                    StringBuilder selectedBills = new StringBuilder();
                    for(int i=0;i<outstandingBills.size();i++){
                        if(((BTPostpaidOutstanding)outstandingBills.get(i)).isChecked()){
                            if(!isAtLeastOneBillSelected){
                                selectedBills.append(((BTPostpaidOutstanding) outstandingBills.get(i)).getBillNumber());
                                selectedBills.append("-");
                                selectedBills.append(((BTPostpaidOutstanding) outstandingBills.get(i)).getBillAmount());
                                isAtLeastOneBillSelected = true;
                            }
                            else{
                                selectedBills.append(",");
                                selectedBills.append(((BTPostpaidOutstanding) outstandingBills.get(i)).getBillNumber());
                                selectedBills.append("-");
                                selectedBills.append(((BTPostpaidOutstanding) outstandingBills.get(i)).getBillAmount());
                            }
                            // The amount is trimmed only for parsing, so selectedBills still
                            // carries the untrimmed text. new BigDecimal throws
                            // NumberFormatException for a non-numeric amount.
                            total = total.add(new BigDecimal(((BTPostpaidOutstanding) outstandingBills.get(i)).getBillAmount().trim()));
                        }
                    }
                    try {
                        // A positive total is the test for a selection, so checked bills whose
                        // amounts are all 0 count as no selection.
                        if (total.signum() > 0) {
                            Intent intent = new Intent(BTLeasedlineDetails.this, BTLeasedlineConfirmation.class);
                            intent.putExtra("selectedBill", selectedBills.toString());
                            intent.putExtra("total", total.doubleValue());
                            intent.putExtra("data", billData);
                            intent.putExtra("previousdata", previousData);
                            startActivity(intent);
                            // Finishing here removes the list, so leaving the confirmation screen
                            // does not return to it.
                            finish();
                        } else {
                            Toast.makeText(BTLeasedlineDetails.this, "Please select bill", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {

                    }
                }
            });
            selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // adapter stays null when the response code was not "00", and select-all then
                    // does nothing.
                    if (adapter == null) {
                        return;
                    }
                    // Every item takes the box's new state, and the adapter is told as well and
                    // then redraws.
                    for(int i=0;i<outstandingBills.size();i++){
                        ((BTPostpaidOutstanding)outstandingBills.get(i)).setChecked(selectAllCheckBox.isChecked());
                    }
                    adapter.setIsAllSelected(selectAllCheckBox.isChecked());
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * CheckBox.setChecked does not fire the click listener above, so this clears only the box and
     * leaves every item's flag as it was.
     */
    public void setAllSelectedFalse(){
        selectAllCheckBox.setChecked(false);
    }
}
