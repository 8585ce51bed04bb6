/*
 * Shows the rent installments returned for a flat and turns the tapped one into the request for
 * NppfRentConfirmation. init parses two extras, "data" (the lookup response) and "previousData"
 * (the earlier request). It then shows the holder name and flat code, fills the list and attaches
 * the click handler. Unlike the loan list, this screen reads the response fields and rows before
 * it checks ResponseCode.
 */
package com.norneto.maximusflexi.billpayment.nppf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SelectNppfRentAccountAdapter;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.SelectNppfRentAccount;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NppRentAccount extends AppCompatActivity {

    ListView accountListView;
    /**
     * Holds SelectNppfRentAccount rows in response order; list positions match the indexes used by
     * the click handler.
     */
    List rentAccounts=new ArrayList();
    TextView flatCodeView,loanHolderNameView;
    /**
     * The earlier request, read again on click for REMITTERACC and NationalID.
     */
    JSONObject previousData;


    private void init(){

        accountListView=findViewById(R.id.lv_select_bank_account);
        flatCodeView=findViewById(R.id.tv_flat_code);
        loanHolderNameView=findViewById(R.id.tv_loan_holder_name);

        String data=getIntent().getExtras().getString("data");
        String previous=getIntent().getExtras().getString("previousData");

        // An empty response skips parsing, leaving the list without an adapter; the listener is
        // still attached.
        if(!data.equalsIgnoreCase("")){
            try {
                JSONObject json = new JSONObject(data);
                // From here on, any missing key throws to the catch, which shows a fixed message
                // and closes the screen.
                previousData=new JSONObject(previous);

                loanHolderNameView.setText(json.getString("LoanHolderName"));
                flatCodeView.setText(json.getString("FlatCode"));

                // A failure response that lacks NPPFLOANAC throws here, so the user sees the
                // catch's message rather than ResponseDesc. A failure that does carry the array
                // reaches the else branch below.
                JSONArray jsonArray = json.getJSONArray("NPPFLOANAC");

                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each row needs Month, Year, RentAmount and DueDate, passed to the
                    // constructor in that order.
                    SelectNppfRentAccount rentAccount = new SelectNppfRentAccount(jsonObject.getString("Month"), jsonObject.getString("Year")
                            ,jsonObject.getString("RentAmount"),jsonObject.getString("DueDate"));
                    rentAccounts.add(rentAccount);
                }

                // Rows are always collected, but only a "00" code (case-insensitive) puts them on
                // screen; any other code shows ResponseDesc and closes.
                if(json.getString("ResponseCode").equalsIgnoreCase("00")){
                    SelectNppfRentAccountAdapter adapter = new SelectNppfRentAccountAdapter(this,rentAccounts);
                    accountListView.setAdapter(adapter);
                }else{
                    Toast.makeText(this,json.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                    finish();
                }

            } catch (Exception e) {
                // Errors are logged, shown to the user, and the screen closes.
                e.printStackTrace();
                Toast.makeText(this,"Unable to read rent details",Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try{

                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("DeviceID", Utility.getDeviceId(NppRentAccount.this));
                    jsonObject.put("MobileNumber", new DatabaseHelper(NppRentAccount.this).getPhoneNumber());
                    jsonObject.put("CUST_AC_NO", new DatabaseHelper(NppRentAccount.this).getAccountNumber().get(0));
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", new DatabaseHelper(NppRentAccount.this).getUserId());
                    jsonObject.put("CUSTOMERID", new DatabaseHelper(NppRentAccount.this).getCustomerId());
                    jsonObject.put("REMITTERACC",previousData.getString("REMITTERACC"));
                    jsonObject.put("NationalID",previousData.getString("NationalID"));
                    // Holder name and flat code are read back from the views that init filled from
                    // the response.
                    jsonObject.put("LoanHolderName",loanHolderNameView.getText().toString());
                    // Amount, month and year come from the tapped row, looked up by its position
                    // in the adapter.
                    jsonObject.put("RentalAmount",((SelectNppfRentAccount)parent.getItemAtPosition(position)).getRentAmount());
                    jsonObject.put("Month",((SelectNppfRentAccount)parent.getItemAtPosition(position)).getMonth());
                    jsonObject.put("Year",((SelectNppfRentAccount)parent.getItemAtPosition(position)).getYear());
                    jsonObject.put("FlatCode",flatCodeView.getText().toString());

                    Intent intent = new Intent(NppRentAccount.this,NppfRentConfirmation.class);
                    intent.putExtra("data",jsonObject.toString());
                    startActivity(intent);
                    // Finishing drops this list from the back stack, so leaving the rent
                    // confirmation screen does not return here.
                    finish();

                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npp_rent_account);
        // Registered here and again in onResume, so this screen is the one registered with the
        // shared GoBackButton whenever it is shown.
        GoBackButton.getInstance().setActivityForBackButton(NppRentAccount.this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(NppRentAccount.this);
        super.onResume();
    }
}
