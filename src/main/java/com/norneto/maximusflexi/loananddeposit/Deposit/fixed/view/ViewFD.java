/*
 * Lets the user pick one of their customer IDs and then fetches fixed-deposit account numbers for
 * it. init attaches the confirm handler and starts getCustomerID, which calls GetListofCustomerid
 * and fills the spinner with the returned IDs. On confirm, the selected ID is added to a request
 * built from stored user details, which is passed to FetchFDNumberAsync to execute. The spinner
 * stays empty unless the lookup succeeds.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SpinnerAdapter;
import com.norneto.maximusflexi.backgroundservice.FetchFDNumberAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewFD extends AppCompatActivity {
    Spinner customerIdSpinner;
    Button confirmButton;

    /**
     * elapsedRealtime of the last accepted tap. Taps that come less than 2000 ms after it are
     * ignored.
     */
    private long mLastClickTime = 0;
    @Override
    public void onBackPressed() {
        finish ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_view_fd);
        GoBackButton.getInstance ().setActivityForBackButton (this);
        init ();
    }

    private void eventHandling() {
        confirmButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Example: after a tap accepted at 50,000 ms, a tap at 51,200 ms gives 1,200 and
                // returns. A tap at 52,300 ms gives 2,300 and proceeds.
                if (SystemClock.elapsedRealtime () - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime ();
                // Connectivity is checked before the request is built. Without it, only a message
                // is shown and nothing is sent.
                if (Utility.isNetworkConnected (ViewFD.this)){
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put ("DeviceID", Utility.getDeviceId (ViewFD.this));
                        jsonObject.put ("MobileNumber", new DatabaseHelper (ViewFD.this).getPhoneNumber ());
                        // Needs at least one stored account. If there is none, the exception lands
                        // in the catch below and the retry message is shown.
                        jsonObject.put ("CUST_AC_NO", new DatabaseHelper(ViewFD.this).getAccountNumber().get(0));
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put ("USERID", new DatabaseHelper(ViewFD.this).getUserId());
                        jsonObject.put ("CUSTOMERID", new DatabaseHelper(ViewFD.this).getCustomerId());
                        // Sends the selected item's getBankName value; the items are built in
                        // getCustomerID with CUSTOMERID as their first argument. With no adapter
                        // set, the spinner has no selected item, so this throws and the catch
                        // shows the retry message.
                        jsonObject.put ("CustomerBaseNumber",((BankNameGS)customerIdSpinner.getSelectedItem()).getBankName());
                        // Sent as the string "true", not as a JSON boolean.
                        jsonObject.put ("IsTerm","true");
                        new FetchFDNumberAsync(ViewFD.this,jsonObject).execute ();
                    }catch (Exception e){
                        e.printStackTrace ();
                        Toast.makeText (ViewFD.this,"Unable to process request. Please try again.",Toast.LENGTH_LONG).show ();
                    }
                }else {
                    Toast.makeText (ViewFD.this,R.string.no_internet_connection,Toast.LENGTH_LONG).show ();
                }
            }
        });
    }

    private void init() {
        customerIdSpinner = findViewById (R.id.sp_customer_id);
        confirmButton = findViewById (R.id.btn_confirm);
        eventHandling ();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put ("DeviceID", Utility.getDeviceId (this));
            jsonObject.put ("MobileNumber", new DatabaseHelper (this).getPhoneNumber ());
            // Requires at least one stored account. If anything in this block throws, the lookup
            // is skipped silently and the spinner stays empty.
            jsonObject.put ("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put ("USERID", new DatabaseHelper(this).getUserId());
            jsonObject.put ("CUSTOMERID", new DatabaseHelper(this).getCustomerId());
            new getCustomerID (ViewFD.this,jsonObject).execute ();
        }catch (Exception e){

        }
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance ().setActivityForBackButton (this);
        super.onResume ();
    }


    /**
     * Parses the reply on the worker thread into accountList. onPostExecute runs after
     * doInBackground completes and reads data and accountList from these fields.
     */
    private class getCustomerID extends AsyncTask<String,String,String>{
        private ProgressDialog pDialog;
        private String data;
        private List<BankNameGS> accountList = new ArrayList<> ();
        private Activity activity;
        private JSONObject jsonObject;

        @Override
        protected String doInBackground(String... strings) {
            data = MakeServiceRequest.postRequest ("GetListofCustomerid",jsonObject);

            // An empty reply skips parsing. onPostExecute then fails to parse it and only logs the
            // error, leaving the screen open.
            if (!data.equalsIgnoreCase ("")) {
                try {

                    JSONObject jsonObject = new JSONObject(data);

                    JSONArray array = jsonObject.getJSONArray ("ListOfCustomerID");
                    // A missing ListOfCustomerID array or CUSTOMERID key ends parsing, and entries
                    // already added stay in the list.
                    for (int i = 0; i < array.length (); i++) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        BankNameGS account = new BankNameGS (jsonObject1.getString ("CUSTOMERID"),
                                -1);
                        accountList.add(account);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        getCustomerID(Activity activity, JSONObject jsonObject){
            this.activity = activity;
            this.jsonObject = jsonObject;
        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog (activity);
            pDialog.setCancelable (false);
            pDialog.setMessage ("Loading...");
            pDialog.show ();
        }

        @Override
        protected void onPostExecute(String s) {
            if (pDialog != null){
                pDialog.dismiss ();
            }
            try {
                JSONObject jsonObject = new JSONObject (data);
                // The list is built whatever the ResponseCode, but it is bound only on 00. Any
                // other code shows ResponseDesc and closes the screen.
                if (jsonObject.getString ("ResponseCode").equalsIgnoreCase ("00")){
                    SpinnerAdapter adapter = new SpinnerAdapter (activity, accountList);
                    customerIdSpinner.setAdapter (adapter);
                }else {
                    Toast.makeText (activity,jsonObject.getString ("ResponseDesc"),Toast.LENGTH_LONG).show ();
                    activity.finish ();
                }
            }catch (Exception e){
                // Parse failures are only logged, so unlike the confirmation screen this one stays
                // open.
                e.printStackTrace ();
            }
        }
    }
}
