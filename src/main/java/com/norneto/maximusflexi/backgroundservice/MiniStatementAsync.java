/*
 * Fetches a mini statement for one account, fills a list and header on the calling activity, then
 * starts a balance enquiry. doInBackground posts under "Ministatement" and also parses the reply
 * into MiniStatementGS rows on the worker thread, leaving jsonObject and statementGSList for
 * onPostExecute. onPostExecute needs the activity's layout to hold the account text views and
 * mini_statement_layout. On "00" it shows the rows and calls balanceEnquiry, which builds a new
 * request from stored device and account data plus the original REMITTERACC and ACCOUNTTYPE and
 * runs BalanceEnquiryAsync.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.MiniStatementAdapter;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.MiniStatementGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniStatementAsync extends AsyncTask<String, String, String> {
    private final Activity activity;
    private ListView listView;
    private ProgressDialog pDialog;
    private String data, ccy;
    /**
     * jsonObjectParam is the request; jsonObject is the parsed reply and stays null when the post
     * or the parse fails.
     */
    private JSONObject jsonObject,jsonObjectParam;
    /**
     * Filled on the worker thread and read only in onPostExecute, after doInBackground has
     * returned.
     */
    private List<MiniStatementGS> statementGSList = new ArrayList<>();

    /**
     * The request must contain REMITTERACC and ACCOUNTTYPE, since both are read again after the
     * reply; ccy may be null or empty.
     */
    public MiniStatementAsync(final Activity activity, final ListView listView, final JSONObject jsonObject, final String ccy) {
        this.activity = activity;
        this.listView = listView;
        this.jsonObjectParam=jsonObject;
        this.ccy=ccy;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

    }

    @Override
    protected String doInBackground(String... params) {
        try {
            data= MakeServiceRequest.postRequest("Ministatement",jsonObjectParam);

            // If posting or parsing throws, jsonObject stays null and onPostExecute shows "Request
            // Timed Out".
            jsonObject = new JSONObject(data);
            if(jsonObject.getString("ResponseCode").equalsIgnoreCase("00")){
                //Declare array of responses
                final String [] responseData = jsonObject.getString("MinistatementData").split("\\^");
                for (int i = 0; i < responseData.length ; i++) {
                    // A record with fewer than four fields throws into the catch below and stops
                    // the loop, but rows already added remain, and since jsonObject is set they
                    // are still shown.
                    final String [] deatils= responseData[i].split("\\|");
                    final String transactionType = deatils[0];
                    final String transactionAmount = deatils[1];
                    final String debitCredit = deatils[2];
                    final String date = deatils[3];
                    MiniStatementGS miniStatementGS = new MiniStatementGS(date.trim(),transactionType.trim(),transactionAmount.trim(),debitCredit.trim());
                    statementGSList.add(miniStatementGS);

                }

            }



        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {


        if (activity != null && !activity.isFinishing())
            if (pDialog != null)
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
        try {
            if (jsonObject != null) {
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    TextView tv_accountType = (TextView) activity.findViewById(R.id.tv_account_type);
                    TextView tv_accountNo = (TextView) activity.findViewById(R.id.tv_account_number);
                    TextView tv_account_balance = (TextView) activity.findViewById(R.id.tv_account_balance);
                    // The account number is taken from the reply, while the account type is taken
                    // from the request.
                    tv_accountNo.setText(jsonObject.getString("REMITTERACC"));
                    tv_accountType.setText("Account Type : "+jsonObjectParam.getString("ACCOUNTTYPE"));
                    int size = statementGSList.size();
                    // With no rows, a toast is shown and the layout keeps its current visibility,
                    // but the balance enquiry still runs.
                    if(size>0){
                        MiniStatementAdapter miniStatementAdapter = new MiniStatementAdapter(activity,statementGSList);
                        listView.setAdapter(miniStatementAdapter);
                        LinearLayout linearLayout= (LinearLayout) activity.findViewById(R.id.mini_statement_layout);
                        linearLayout.setVisibility(View.VISIBLE);
                    }else {
                        Toast.makeText(activity,"No data found",Toast.LENGTH_SHORT).show();
                    }
                    balanceEnquiry(ccy);

                }
                else {
                    Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    // A non-success code closes the screen after showing the server's reason.
                    activity.finish();
                }

            } else {
                Toast.makeText(activity, "Request Timed Out", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }



    }

    /**
     * Runs on the UI thread after a successful statement and starts a separate
     * BalanceEnquiryAsync; without network it only shows a toast.
     */
    private void balanceEnquiry(String ccy) {
        try {

            boolean isnetwork = Utility.isNetworkConnected(activity);
            if (isnetwork == true) {
                final JSONObject jsonObject = new JSONObject();
                if(Utility.isNetworkConnected(activity)){
                    jsonObject.put("DeviceID", Utility.getDeviceId(activity));
                    jsonObject.put("MobileNumber", new DatabaseHelper(activity).getPhoneNumber());
                    // The first stored account number is sent as CUST_AC_NO, while REMITTERACC is
                    // the account whose statement was shown.
                    jsonObject.put("CUST_AC_NO", new DatabaseHelper(activity).getAccountNumber().get(0));
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("DeviceLocation", "");
                    jsonObject.put("REMITTERACC", jsonObjectParam.getString("REMITTERACC"));
                    jsonObject.put("ACCOUNTTYPE", jsonObjectParam.getString("ACCOUNTTYPE"));
                    // Tags the balance request as coming from the mini statement screen.
                    jsonObject.put("transType","miniStatement");
                    // The currency is added only when non-empty, so a null or "" ccy leaves the
                    // key out.
                    if(ccy!=null && !ccy.isEmpty())jsonObject.put("ccy",ccy);
                    BalanceEnquiryAsync balanceEnquiryAsync = new BalanceEnquiryAsync(activity,jsonObject);
                    balanceEnquiryAsync.execute();
                }
            }
            else {
                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }

        } catch (final JSONException e) {
            // A JSONException from building the request is only printed, so no balance enquiry
            // starts and no message is shown.
            e.printStackTrace();
        }

    }
}
