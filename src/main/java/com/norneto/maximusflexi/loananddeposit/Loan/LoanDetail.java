/*
 * Lets the user pick one of their customer IDs and asks for the loan numbers under it. init
 * attaches the confirm handler and then runs the inner getCustomerID task. That task posts to
 * "GetListofCustomerid" in the background and keeps each CUSTOMERID as a BankNameGS. Back on the
 * UI thread, it fills the spinner when ResponseCode is "00" and closes the screen otherwise.
 * Confirm sends the selected ID as CustomerBaseNumber through FetchLoanNumberAsync. The spinner
 * has no adapter until that task finishes.
 */
package com.norneto.maximusflexi.loananddeposit.Loan;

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
import com.norneto.maximusflexi.backgroundservice.FetchLoanNumberAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoanDetail extends AppCompatActivity {

    Spinner customerIdSpinner;
    Button confirmButton;

    /**
     * This holds the elapsedRealtime time of the last accepted tap. It starts at 0, so the first
     * tap passes once the device has been up for more than two seconds.
     */
    private long mLastClickTime = 0;

    private void eventHandling()
    {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs before the tap throttle, so an offline tap shows the
                // toast and does not update mLastClickTime.
                if (Utility.isNetworkConnected(LoanDetail.this))
                {
                    try {

                        // Ignore repeated taps within two seconds
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                            return;
                        }
                        // For example, a tap accepted at 10000 ms is stored here. A tap at 11500
                        // ms gives 1500, which is under 2000, and is ignored. A tap at 12100 ms is
                        // accepted.
                        mLastClickTime = SystemClock.elapsedRealtime();

                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("DeviceID", Utility.getDeviceId(LoanDetail.this));
                        jsonObject.put("MobileNumber",new DatabaseHelper(LoanDetail.this).getPhoneNumber());
                        jsonObject.put("CUST_AC_NO",new DatabaseHelper(LoanDetail.this).getAccountNumber().get(0));
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put("USERID", new DatabaseHelper(LoanDetail.this).getUserId());
                        jsonObject.put("CUSTOMERID", new DatabaseHelper(LoanDetail.this).getCustomerId());
                        // getBankName returns the CUSTOMERID stored by getCustomerID. With no
                        // adapter or no items, getSelectedItem is null, and the resulting
                        // exception falls to the empty catch, so nothing is sent.
                        jsonObject.put("CustomerBaseNumber",((BankNameGS)customerIdSpinner.getSelectedItem()).getBankName());

                        FetchLoanNumberAsync service = new FetchLoanNumberAsync(LoanDetail.this, jsonObject);

                        // The tap time was already recorded above, so a request that fails to
                        // build still blocks taps for two seconds.
                        service.execute();

                    } catch (Exception e) { }
                }
                else
                {
                    Toast.makeText(LoanDetail.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void init()
    {
        customerIdSpinner = findViewById(R.id.sp_customer_id);
        confirmButton = findViewById(R.id.btn_confirm);

        // The listener is attached before the ID load starts, so confirm can be pressed while the
        // spinner is still empty.
        eventHandling();

        try
        {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("DeviceID",Utility.getDeviceId(LoanDetail.this));
            jsonObject.put("MobileNumber",new DatabaseHelper(LoanDetail.this).getPhoneNumber());
            // This request carries the same stored fields as confirm, but without
            // CustomerBaseNumber.
            jsonObject.put("CUST_AC_NO",new DatabaseHelper(LoanDetail.this).getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("USERID", new DatabaseHelper(LoanDetail.this).getUserId());
            jsonObject.put("CUSTOMERID", new DatabaseHelper(LoanDetail.this).getCustomerId());

            getCustomerID customerIdTask = new getCustomerID(LoanDetail.this, jsonObject);

            // If building the request throws, the task never runs, and the empty catch leaves an
            // empty spinner with no message.
            customerIdTask.execute();

        } catch (Exception e)
        {

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_detail);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    /**
     * The class is a non-static inner AsyncTask, so it can reach customerIdSpinner directly. It
     * passes results through the data and accountList fields rather than the return value.
     * AsyncTask runs onPostExecute on the main thread after doInBackground has finished writing
     * both fields.
     */
    private class getCustomerID extends AsyncTask<String, String, String>
    {
        private JSONObject jsonObject;
        private Activity activity;
        /**
         * The dialog is shown in onPreExecute and dismissed first thing in onPostExecute.
         */
        private ProgressDialog pDialog;

        private String data;

        /**
         * Entries are filled in doInBackground and handed to the spinner adapter only on success.
         */
        private List<BankNameGS> accountList = new ArrayList<>();

        getCustomerID(Activity activity, JSONObject jsonObject)
        {
            this.activity = activity;
            this.jsonObject = jsonObject;
        }

        @Override
        protected void onPreExecute() {

            pDialog = new ProgressDialog(this.activity);
            // Because the dialog cannot be cancelled, it blocks the screen until the reply has
            // been handled.
            pDialog.setCancelable(false);
            pDialog.setMessage("Loading...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            // The raw reply is kept in a field because onPostExecute parses it again to read
            // ResponseCode.
            data = MakeServiceRequest.postRequest("GetListofCustomerid", jsonObject);

            // An empty reply skips parsing. onPostExecute then fails to parse "" as JSON, shows a
            // message and closes the screen.
            if (!data.equalsIgnoreCase(""))
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(data);

                    // The list is read regardless of ResponseCode. If an entry is bad, accountList
                    // keeps the entries added before it.
                    JSONArray jsonArray = jsonObject.getJSONArray("ListOfCustomerID");

                    for (int i=0; i<jsonArray.length(); i++)
                     {
                        JSONObject facility = jsonArray.getJSONObject(i);

                        // The customer ID is stored as the item's name, and confirm reads it back
                        // with getBankName. The -1 is passed as given.
                        BankNameGS bankName = new BankNameGS(facility.getString("CUSTOMERID"), -1);

                        accountList.add(bankName);
                    }
                 }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // The return value is never used, because onPostExecute reads the data field instead.
            return null;
        }

        @Override
        protected void onPostExecute(String parameter) {

            // Dismissing first means the dialog closes on success, on a failure code, and on an
            // exception alike.
            if (pDialog !=null)
            {
                pDialog.dismiss();
            }

            try {

                JSONObject jsonObject = new JSONObject(data);

                // Only "00" is treated as success. Any other code shows the server's ResponseDesc
                // and closes the screen.
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00"))
                {
                    SpinnerAdapter spinnerAdapter = new SpinnerAdapter(activity ,accountList);

                    customerIdSpinner.setAdapter(spinnerAdapter);
                }
                else
                {
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                    activity.finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
                // This path is reached when data is empty or malformed or lacks ResponseCode. The
                // user sees a message and the screen closes.
                Toast.makeText(activity, "Unable to load customer IDs", Toast.LENGTH_LONG).show();
                activity.finish();
            }
        }
    }
}
