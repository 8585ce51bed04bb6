/*
 * Shows the loan accounts returned for a citizen ID and turns the tapped one into the payment
 * request for the confirmation screen. onCreate sets the layout and registers with GoBackButton,
 * then calls init. init finds the views and parses two extras: "data", the lookup response, and
 * "previousData", the earlier request. It then fills the list and attaches the click handler. A
 * click merges stored user details, the earlier request's REMITTERACC and NationalID, the shown
 * holder name and the tapped row into one JSON string, which is passed to NppfConfirmation.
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
import com.norneto.maximusflexi.adapter.SelectNppfLoanAccountAdapter;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.SelectNppfAccount;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NppLoanAccount extends AppCompatActivity {

    ListView accountListView;
    /**
     * Holds SelectNppfAccount rows in response order. The adapter is built over this list, so a
     * ListView position matches an index here.
     */
    List loanAccounts=new ArrayList();
    TextView citizenNumberView,loanHolderNameView;
    /**
     * The request from the earlier screen. It is parsed only after ResponseCode passes and is read
     * again in the click handler for REMITTERACC and NationalID.
     */
    JSONObject previousData;
    private void init(){

            accountListView=findViewById(R.id.lv_select_bank_account);
            citizenNumberView=findViewById(R.id.tv_citizen_number);
            loanHolderNameView=findViewById(R.id.tv_loan_holder_name);

            String data=getIntent().getExtras().getString("data");
            String previous=getIntent().getExtras().getString("previousData");

            // An empty response skips all parsing and leaves the list without an adapter, so there
            // are no rows to tap; the click listener below is still attached.
            if(!data.equalsIgnoreCase("")){
                try {
                    JSONObject json = new JSONObject(data);

                    // Any code other than "00" (case-insensitive) shows the server's ResponseDesc
                    // and closes the screen before any view is filled. The return stops init, so
                    // no listener is set.
                    if(!json.getString("ResponseCode").equalsIgnoreCase("00")){
                        Toast.makeText(this,json.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }

                    previousData=new JSONObject(previous);
                    loanHolderNameView.setText(json.getString("LoanHolderName"));
                    // The citizen number shown comes from the earlier request, not from the
                    // response.
                    citizenNumberView.setText(previousData.getString("NationalID"));

                    // Rows are parsed only after ResponseCode has been checked above, so a failure
                    // response without NPPFLOANAC has already shown its ResponseDesc and closed.
                    JSONArray jsonArray = json.getJSONArray("NPPFLOANAC");

                    // Each element must carry LoanNumber, LoanProduct, EMI and DueDate. A missing
                    // key throws to the catch, and the rows read so far never get an adapter.
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SelectNppfAccount loanAccount = new SelectNppfAccount(jsonObject.getString("LoanNumber"),jsonObject.getString("LoanProduct"),
                                jsonObject.getString("EMI"),jsonObject.getString("DueDate"));

                        loanAccounts.add(loanAccount);
                    }

                    if(json.getString("ResponseCode").equalsIgnoreCase("00")){
                        SelectNppfLoanAccountAdapter adapter = new SelectNppfLoanAccountAdapter(this,loanAccounts);
                        accountListView.setAdapter(adapter);
                    }else{
                        Toast.makeText(this,json.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                        finish();
                    }

                } catch (Exception e) {
                    // A parse failure is only printed; the screen stays open with whatever views
                    // were already set.
                    e.printStackTrace();
                }
            }

            accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    try{

                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("DeviceID", Utility.getDeviceId(NppLoanAccount.this));
                        jsonObject.put("MobileNumber", new DatabaseHelper(NppLoanAccount.this).getPhoneNumber());
                        // CUST_AC_NO is always the first stored account number.
                        jsonObject.put("CUST_AC_NO", new DatabaseHelper(NppLoanAccount.this).getAccountNumber().get(0));
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put("USERID", new DatabaseHelper(NppLoanAccount.this).getUserId());
                        jsonObject.put("CUSTOMERID", new DatabaseHelper(NppLoanAccount.this).getCustomerId());
                        // REMITTERACC and NationalID are carried over unchanged from the earlier
                        // request.
                        jsonObject.put("REMITTERACC", previousData.getString("REMITTERACC"));
                        jsonObject.put("NationalID",previousData.getString("NationalID"));
                        // The holder name is read back from the view that init filled from the
                        // response.
                        jsonObject.put("LoanHolderName",loanHolderNameView.getText().toString());
                        // The tapped row is fetched from the adapter by position. Its EMI, product
                        // and loan number become EmiAmount, Product and LoanAccount, which
                        // NppfConfirmation reads along with LoanHolderName and REMITTERACC.
                        jsonObject.put("EmiAmount",((SelectNppfAccount)parent.getItemAtPosition(position)).getEMIAmount());
                        jsonObject.put("Product",((SelectNppfAccount)parent.getItemAtPosition(position)).getProductType());
                        jsonObject.put("LoanAccount",((SelectNppfAccount)parent.getItemAtPosition(position)).getAccountNumber());

                        Intent intent = new Intent(NppLoanAccount.this,NppfConfirmation.class);
                        intent.putExtra("data",jsonObject.toString());
                        startActivity(intent);
                        // Finishing removes this list from the back stack, so leaving the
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
        setContentView(R.layout.activity_npp_loan_account);
        // Each screen in this flow registers itself with the same GoBackButton instance. This call
        // and the one in onResume make this screen the registered one again whenever it is shown.
        GoBackButton.getInstance().setActivityForBackButton(NppLoanAccount.this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(NppLoanAccount.this);
        super.onResume();
    }
}
