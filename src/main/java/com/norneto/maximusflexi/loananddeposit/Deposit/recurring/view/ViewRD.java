/*
 * Lets the user pick one of their customer IDs and request the recurring deposit accounts under
 * it. init wires the confirm button and then starts getCustomerID, an AsyncTask that posts
 * GetListofCustomerid, parses the returned IDs into BankNameGS items on a background thread and,
 * back on the UI thread, fills the spinner when ResponseCode is "00" or closes the screen
 * otherwise. The confirm click builds a request from the device ID, the locally stored user data
 * and the selected spinner item, and hands it to FetchRDNumberAsync.
 */
package com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view;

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
import com.norneto.maximusflexi.backgroundservice.FetchRDNumberAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewRD extends AppCompatActivity {

    Spinner customerIdSpinner;
    Button confirmButton;


    //Click Preventer
    private long mLastClickTime = 0;

    //Event Handling
    private void eventHandling() {

        //Confirm Button
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Click Preventer
                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                //Check Internet Connection
                if (Utility.isNetworkConnected(ViewRD.this)) {

                    try {
                        //JSONObject
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("DeviceID", Utility.getDeviceId(ViewRD.this));
                        jsonObject.put("MobileNumber", new DatabaseHelper(ViewRD.this).getPhoneNumber());
                        jsonObject.put("CUST_AC_NO", new DatabaseHelper(ViewRD.this).getAccountNumber().get(0));
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put("USERID", new DatabaseHelper(ViewRD.this).getUserId());
                        jsonObject.put("CUSTOMERID", new DatabaseHelper(ViewRD.this).getCustomerId());
                        // The items are the BankNameGS objects built from CUSTOMERID values in
                        // getCustomerID; with an empty spinner getSelectedItem returns null, the
                        // call throws, and the catch below shows the generic error toast.
                        jsonObject.put("CustomerBaseNumber", ((BankNameGS)customerIdSpinner.getSelectedItem()).getBankName());
                        // The flag is sent as the string "true", not a JSON boolean.
                        jsonObject.put("IsRecurring","true");


                        FetchRDNumberAsync fetchRDNumberAsync = new FetchRDNumberAsync(ViewRD.this, jsonObject);
                        fetchRDNumberAsync.execute();

                    }catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ViewRD.this, "Unable to process request", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(ViewRD.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }


            }
        });


    }

    //Initialization
    private void init() {
        customerIdSpinner = findViewById(R.id.sp_customer_id);
        confirmButton = findViewById(R.id.btn_confirm);

        // Wired before the service call so the button still works if building the request throws.
        eventHandling();

        try {
            //Calling Service
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("MobileNumber", new DatabaseHelper(this).getPhoneNumber());
            // Sends the first account number stored in the local database.
            jsonObject.put("CUST_AC_NO", new DatabaseHelper(this).getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("USERID", new DatabaseHelper(this).getUserId());
            jsonObject.put("CUSTOMERID", new DatabaseHelper(this).getCustomerId());

            getCustomerID getCustomerID = new getCustomerID(this,jsonObject);
            getCustomerID.execute();
        }catch (Exception e) {

        }

    }

    /**
     * Pre and post steps run on the UI thread; the request and parsing between them run on a
     * background thread.
     */
    private class getCustomerID extends AsyncTask<String,String,String> {
        private JSONObject jsonObject;
        private ProgressDialog pDialog;
        private String data;
        private Activity activity;
        /**
         * Filled only in doInBackground and read in onPostExecute, which AsyncTask runs after the
         * background step has finished.
         */
        private List<BankNameGS> accountList = new ArrayList<>();


        getCustomerID(Activity activity, JSONObject jsonObject) {
            this.activity = activity;
            this.jsonObject = jsonObject;
        }

        @Override
        protected void onPreExecute(){
            pDialog = new ProgressDialog(activity);
            // Not cancelable, so the user cannot dismiss it before onPostExecute does.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            data = MakeServiceRequest.postRequest("GetListofCustomerid",jsonObject);

            // An empty response skips parsing; the list stays empty and onPostExecute then fails
            // to parse the same string.
            if (!data.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray customerNumbers = jsonObject.getJSONArray("ListOfCustomerID");
                    for (int i = 0; i < customerNumbers.length(); ++i) {
                        JSONObject object = customerNumbers.getJSONObject(i);
                        // Each ID becomes a BankNameGS with -1 as its second value, the form
                        // passed to SpinnerAdapter.
                        BankNameGS bank = new BankNameGS(object.getString("CUSTOMERID"),-1);
                        accountList.add(bank);
                    }


                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The return value is unused; onPostExecute reads the data field instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (pDialog != null) {
                // Dismissed before parsing so the dialog closes even when the response cannot be
                // read.
                pDialog.dismiss();
            }

            try {
                // The response is parsed a second time to read ResponseCode; an empty or malformed
                // response throws, is caught, and leaves the spinner without an adapter.
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                    //SpinnerAdapter
                    SpinnerAdapter spinnerAdapter = new SpinnerAdapter(activity,accountList);
                    customerIdSpinner.setAdapter(spinnerAdapter);
                }else {
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                    // Closes the screen when the server rejects the lookup, after showing its
                    // ResponseDesc.
                    activity.finish();
                }

            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        //Closing Activity
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Show Content View
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_rd);

        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
