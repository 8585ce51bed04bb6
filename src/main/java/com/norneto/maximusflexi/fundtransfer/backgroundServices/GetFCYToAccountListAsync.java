/*
 * Loads the saved foreign-currency beneficiary accounts from the GetFCYToAccountList service and
 * hands them to AccountNumberCallback.onToAccountNumberReceived. The progress dialog from
 * onPreExecute is dismissed in onPostExecute. That method parses the reply, puts a "Select To
 * Account" header entry first and passes the accounts list on. Here the result parameter is parsed
 * rather than the data field, though both hold the same string.
 */
package com.norneto.maximusflexi.fundtransfer.backgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.fundtransfer.AccountNumberCallback;
import com.norneto.maximusflexi.fundtransfer.model.FCYToAccountList;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFCYToAccountListAsync extends AsyncTask<String, String, String> {
    private ProgressDialog pDialog;
    Activity activity;
    JSONObject request;
    AccountNumberCallback callback;
    private String data;
    ArrayList accounts = new ArrayList();

    @Override
    protected String doInBackground(String... args) {
        data = MakeServiceRequest.postRequest("GetFCYToAccountList", request);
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
            FCYToAccountList item = new FCYToAccountList("Select To Account","","",""
                    ,"","","",0);
            // The header goes in before the reply is checked, so real accounts start at index 1.
            accounts.add(item);

            String Name="",Category="",Branch_code="",Benificiary_Ac_No="",Ac_Desc="",CCY="",AccountClass="";

            // An empty reply gives a list holding only the header.
            if (!(result.equalsIgnoreCase(""))) {

                try {
                    JSONObject json = new JSONObject(result);

                    String ResponseCode = json.getString("ResponseCode");
                    String ResponseDesc = json.getString("ResponseDesc");

                    if (ResponseCode.equalsIgnoreCase("00")) {

                        // Entries are read from FCYToAccountDetail, a different key from the
                        // FCYAccount array that the source-account task reads.
                        JSONArray jsonArray = json.getJSONArray("FCYToAccountDetail");

                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject UserDAta = jsonArray.getJSONObject(i);
                            // Every key in the element is required: a missing one throws, ends the
                            // loop and leaves the header plus the accounts parsed so far.
                            Name=UserDAta.getString("Name");
                            Category=UserDAta.getString("Category");
                            Branch_code=UserDAta.getString("Branch_code");
                            Benificiary_Ac_No=UserDAta.getString("Benificiary_Ac_No");
                            Ac_Desc =UserDAta.getString("Ac_Desc");
                            CCY=UserDAta.getString("CCY");
                            AccountClass=UserDAta.getString("AccountClass");

                            // getInt also accepts a numeric string such as "1", but any other
                            // value throws like a missing key.
                            int isremoved = UserDAta.getInt("isremoved");

                            FCYToAccountList toAccount = new FCYToAccountList(Name,Category,Branch_code,Benificiary_Ac_No,Ac_Desc,CCY,AccountClass,isremoved);
                            accounts.add(toAccount);
                        }



                    }
                    else {
                        // On failure only a toast is shown; the user stays on the screen and the
                        // callback still gets the header-only list.
                        Toast.makeText(activity, ""+ResponseDesc, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Runs after success, failure codes and caught parse errors alike; only an exception
            // before this point skips it, and the outer catch drops that exception without
            // logging.
            callback.onToAccountNumberReceived(accounts);


        } catch (Exception e) {

        }


    }
    public GetFCYToAccountListAsync(Activity act, JSONObject req, AccountNumberCallback callback){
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
