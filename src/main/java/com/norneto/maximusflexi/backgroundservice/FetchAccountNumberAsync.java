/*
 * Loads the customer's accounts from the GetCustomerAccounts service on a background thread and
 * passes them to either a list picker or a spinner. The constructor used picks the target: the
 * ListView form leaves accountSpinner null, while the Spinner form sets it along with a request
 * type. doInBackground fills accountNumbers and accountList, each starting with a "From Account"
 * placeholder. It also fills accoundType, which has no placeholder. onPostExecute parses the same
 * stored response again to check ResponseCode before it fills the target or closes the screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.SelectBankAccountAdapter;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchAccountNumberAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    String requestType="";
    private ListView listView;
    private ProgressDialog pDialog;
    ArrayList accountNumbers = new ArrayList();
    Spinner accountSpinner;
    private JSONObject jsonObject;
    private String data;
    private List<SelectAccount> accountList = new ArrayList<>();
    /**
     * Holds ACCOUNTTYPE for each parsed account and has no placeholder, so its index i matches
     * index i + 1 in accountList and accountNumbers.
     */
    public ArrayList<String> accoundType = new ArrayList<>();

    public FetchAccountNumberAsync(){}

    public FetchAccountNumberAsync(Activity activity, JSONObject jsonObject, ListView listView) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.listView = listView;
    }

    public FetchAccountNumberAsync(Activity activity, JSONObject jsonObject, Spinner accountSpinner, String requestType) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.accountSpinner = accountSpinner;
        this.requestType = requestType;
    }

    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        data = MakeServiceRequest.postRequest("GetCustomerAccounts", jsonObject);
        accountNumbers.clear();

        // The placeholder goes in before any parsing, so both lists keep it at index 0 and have
        // size 1 when the response is empty or cannot be parsed.
        accountNumbers.add("From Account");
        SelectAccount selectAccount = new SelectAccount("From Account", "", "", "", "", "");
        accountList.add(selectAccount);

        // An empty response skips parsing. onPostExecute then fails to parse the same empty
        // string, and its catch only prints the trace after the dialog has been dismissed.
        if (!data.equalsIgnoreCase("")) {
            try {
                JSONObject jObj = new JSONObject(data);
                JSONArray jsonArray = jObj.getJSONArray("CustomerDetails");

                for (int i = 0; i < jsonArray.length(); i++) {
                    jObj = jsonArray.getJSONObject(i);
                    // getString throws on any missing key except MOBILENUMBER, which defaults to
                    // empty. The throw ends the loop, and accounts added before the bad entry stay
                    // in the lists.
                    SelectAccount selectAccount1 = new SelectAccount(jObj.getString("ACCOUNTNUMBER"),
                            jObj.getString("STATUS"),
                            jObj.getString("ACCOUNTTYPE"),
                            jObj.getString("CCY"),
                            jObj.getString("ACC_TYPE"),
                            jObj.optString("MOBILENUMBER", "")
                    );
                    accountList.add(selectAccount1);
                    accountNumbers.add(jObj.getString("ACCOUNTNUMBER"));
                    accoundType.add(jObj.getString("ACCOUNTTYPE"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try{
            if(activity!= null && !activity.isFinishing()){
                if(pDialog != null && pDialog.isShowing())
                    pDialog.dismiss();
            }
            JSONObject jObj = new JSONObject(data);
            String responseCode = jObj.getString("ResponseCode");

            // The adapter gets subList(1, size), which drops the placeholder; with only the
            // placeholder present, that is an empty view. Both spinner paths get the lists with
            // the placeholder kept.
            if(responseCode.equalsIgnoreCase("00")){
                if (accountSpinner == null) {
                    // The picker screen (SelectBankAccount) lists them; the adapter shows itself there.
                    new SelectBankAccountAdapter(activity, accountList.subList(1, accountList.size()));
                } else if (requestType.equalsIgnoreCase("MiniStatement")){
                    Utility.setCustomSpinnerWithDefault(activity, accountSpinner, accountNumbers, accountList);
                }else
                    Utility.setCustomSpinner(activity,accountSpinner,accountNumbers,accountList);
            }
            else {
                // Any code other than "00" shows the server's description and closes the screen.
                Toast.makeText(activity, jObj.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
