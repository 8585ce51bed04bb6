/*
 * Fetches every account of one chosen customer from GetAllCustomerAccounts and returns them
 * through the callback's getAccounts. The customer id is taken from customerIds at selectedIndex
 * and written into the request as CUSTOMERID before the call. accountList is static, so all
 * instances share it and each run clears it, which replaces what earlier callbacks were handed. A
 * non-"00" code shows the server message and closes the screen. A response that cannot be parsed
 * shows a retry toast instead.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.norneto.maximusflexi.ResponseInterface.response;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchAccountNumberBalanceEnquiryAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;
    public static ArrayList<SelectAccount> accountList = new ArrayList<>();
    private ListView listView;
    private ArrayList<String> accountNumbers = new ArrayList<>();
    response callback;
    ArrayList customerIds = new ArrayList();
    int selectedIndex;

    public FetchAccountNumberBalanceEnquiryAsync(Activity activity, JSONObject jsonObject, ArrayList<String> customerIds, int selectedIndex, response response) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.customerIds = customerIds;
        this.selectedIndex = selectedIndex;
        this.callback = response;
    }

    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // put writes into the caller's own jsonObject. An index outside customerIds throws
            // here, and the outer catch then skips the request entirely.
            jsonObject.put("CUSTOMERID",customerIds.get(selectedIndex));
            data = MakeServiceRequest.postRequest("GetAllCustomerAccounts", jsonObject);
            List<SelectAccount> accountList1 = new ArrayList<>();
            accountNumbers.clear();
            accountList.clear();
            // accountNumbers gets its placeholder before parsing, but accountList gets its own
            // only after CustomerDetails is read. So a "00" response without that array reaches
            // the callback with sizes 1 and 0.
            accountNumbers.add("From Account");

            if (!data.equalsIgnoreCase("")) {
                try {
                    JSONObject jObj = new JSONObject(data);
                    JSONArray jsonArray = jObj.getJSONArray("CustomerDetails");
                    SelectAccount selectAccount = new SelectAccount("From Account","", "","", "","");
                    accountList.add(selectAccount);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jObj = jsonArray.getJSONObject(i);

                        // A missing required key throws and ends the loop, and accounts read
                        // before it stay in the lists. MOBILENUMBER alone defaults to empty.
                        SelectAccount selectAccount1 = new SelectAccount(jObj.getString("ACCOUNTNUMBER"),
                                jObj.getString("STATUS"),
                                jObj.getString("ACCOUNTTYPE"),
                                jObj.getString("CCY"),
                                jObj.getString("ACC_TYPE"),
                                jObj.optString("MOBILENUMBER", "")
                        );
                        accountList1.add(selectAccount);
                        accountNumbers.add(jObj.getString("ACCOUNTNUMBER"));
                        accountList.add(selectAccount1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if(activity!= null && !activity.isFinishing()){
            if(pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
        }
        try{
            JSONObject jObj = new JSONObject(data);
            String responseCode = jObj.getString("ResponseCode");

            if(responseCode.equalsIgnoreCase("00")){
                // Both lists reach the callback with the placeholder at index 0, so account i of
                // the response sits at index i + 1 in each.
                callback.getAccounts(accountList,accountNumbers);

            }
            else {
                Toast.makeText(activity, jObj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            // The finishing check keeps the toast off an activity that is already closing.
            if (activity != null && !activity.isFinishing()) {
                Toast.makeText(activity, "Unable to load accounts. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
