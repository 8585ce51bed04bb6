/*
 * Fetches the customer's foreign-currency accounts from the GetCustomerFCYAccount service and
 * hands them to an AccountNumberCallback as one list. onPreExecute shows a non-cancelable progress
 * dialog on the UI thread. doInBackground posts the request JSON given to the constructor and
 * keeps the raw reply in data. onPostExecute parses that reply back on the UI thread. The list
 * starts with a header entry labelled "From Account". On a response code other than "00" the user
 * sees the reply's description and is sent to MainDashBoard.
 */
package com.norneto.maximusflexi.fundtransfer.backgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.fundtransfer.AccountNumberCallback;
import com.norneto.maximusflexi.fundtransfer.model.FCYAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerFCYAccountAsync extends AsyncTask<String, String, String> {
    private ProgressDialog pDialog;
    Activity activity;
    JSONObject request;
    AccountNumberCallback callback;
    /**
     * Raw reply text; onPostExecute reads this field rather than its result parameter, though both
     * hold the same string.
     */
    private String data;
    /**
     * The callback receives this list object itself, after doInBackground empties it and
     * onPostExecute fills it.
     */
    ArrayList accounts = new ArrayList();

    @Override
    protected String doInBackground(String... args) {
        // Runs off the UI thread and sends the caller's request JSON as it was built; the reply is
        // both stored in data and returned to onPostExecute.
        data = MakeServiceRequest.postRequest("GetCustomerFCYAccount", request);

        accounts.clear();

        return data;
    }


    @Override
    protected void onPostExecute(String result) {
        try {
            if (pDialog != null || pDialog.isShowing()) {
                pDialog.dismiss();
            }



            // header entry placed before the returned accounts
            String BRANCH_CODE="",CUST_AC_NO="",AC_DESC="",CCY="",ACCOUNT_CLASS="",AvlBal="",AccountType="";
            // Only the account-number slot of the header is set, to the label text, and every
            // other field is empty, so real accounts begin at index 1.
            FCYAccount placeholder = new FCYAccount(BRANCH_CODE,"From Account",AC_DESC,CCY,ACCOUNT_CLASS,AvlBal,AccountType);
            accounts.add(placeholder);
            // An empty reply skips parsing, and the callback then receives only the header entry.
            if (!(data.equalsIgnoreCase(""))) {

                try {
                    JSONObject json = new JSONObject(data);

                    String ResponseCode = json.getString("ResponseCode");
                    String ResponseDesc = json.getString("ResponseDesc");


                    if (ResponseCode.equalsIgnoreCase("00")) {

                        JSONArray jsonArray = json.getJSONArray("FCYAccount");

                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject UserDAta = jsonArray.getJSONObject(i);
                            BRANCH_CODE=UserDAta.getString("BRANCH_CODE");
                            CUST_AC_NO=UserDAta.getString("CUST_AC_NO");
                            AC_DESC=UserDAta.getString("AC_DESC");
                            CCY=UserDAta.getString("CCY");
                            ACCOUNT_CLASS=UserDAta.getString("ACCOUNT_CLASS");
                            // ACC_TYPE is optional and falls back to an empty string, whereas a
                            // missing BRANCH_CODE or other getString key throws, ends the loop,
                            // and leaves the accounts parsed so far in the list.
                            AccountType=UserDAta.optString("ACC_TYPE","");

                            // AvlBal is never read from the reply, so each account carries the
                            // empty balance set above.
                            FCYAccount item = new FCYAccount(BRANCH_CODE,CUST_AC_NO,AC_DESC,CCY,ACCOUNT_CLASS,AvlBal,AccountType);
                            accounts.add(item);
                        }



                    }
                    else {
                        Toast.makeText(activity, ""+ResponseDesc, Toast.LENGTH_SHORT).show();
                        // On failure the current activity is replaced by MainDashBoard, but the
                        // callback below still runs with the header-only list.
                        activity.startActivity(new Intent(activity,MainDashBoard.class));
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Reached after a success, a failure code or a caught parse error, so the callback
            // gets at least the header entry in each of those cases.
            callback.onAccountNumberReceived(accounts);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    public CustomerFCYAccountAsync(Activity act, JSONObject req, AccountNumberCallback callback){
        this.activity=act;
        this.request=req;
        this.callback=callback;
    }
    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

}
