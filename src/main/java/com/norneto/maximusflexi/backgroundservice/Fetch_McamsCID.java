/*
 * Posts the stored JSON body to the GetRSEBLCIDCODE service and acts on the reply. For a
 * ResponseCode of "00", it opens Mcams_CustomerDetails_Activity, passing the returned RSEBLCD_ID
 * and RSEBCustName plus the currency, mcamsCID and account list given to the constructor. For any
 * other non-null code, it shows a non-cancelable alert whose OK button finishes the calling
 * activity. A progress dialog covers the request, and onPostExecute reads the reply from the data
 * field.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.norneto.maximusflexi.add_fund.Mcams_CustomerDetails_Activity;
import com.norneto.maximusflexi.getterandsetter.SNRAccountList;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class Fetch_McamsCID extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    private String data, currency, mcamsCID;
    /**
     * The initial empty list is replaced by the constructor argument. It is passed on as a
     * parcelable list extra, so its elements must be Parcelable.
     */
    ArrayList<SNRAccountList> ncrAccountList = new ArrayList<>();

    public Fetch_McamsCID(Activity activity, JSONObject jsonObject, String currency, String mcamsCID, ArrayList<SNRAccountList> ncrAccountList) {

        this.activity = activity;
        this.jsonObject = jsonObject;
        this.currency = currency;
        this.mcamsCID = mcamsCID;
        this.ncrAccountList = ncrAccountList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        // The reply is stored for onPostExecute, which AsyncTask calls only after this method
        // returns.
        data = MakeServiceRequest.postRequest("GetRSEBLCIDCODE", jsonObject);

        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        // The dialog is dismissed only if the activity is still present and not finishing.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        try {
            // An empty reply skips everything, so neither the next screen nor an alert appears.
            if (!data.equalsIgnoreCase("")) {

                JSONObject jsonObject = new JSONObject(data);
                // All three keys are read before the code is checked. A reply missing RSEBLCD_ID
                // or RSEBCustName throws into the catch, even if ResponseCode is "00".
                String RSEBLCD_ID = jsonObject.getString("RSEBLCD_ID");
                String RSEBCustName = jsonObject.getString("RSEBCustName");
                String responseCode = jsonObject.getString("ResponseCode");
                // The org.json getString returns the text "null" for a JSON null. In that case
                // neither branch runs and the user sees nothing.
                if (responseCode != null && !responseCode.equalsIgnoreCase("null")){
                    if (responseCode.equalsIgnoreCase("00")) {
                        Intent intent = new Intent(activity, Mcams_CustomerDetails_Activity.class);
                        intent.putExtra("custname", RSEBCustName);
                        intent.putExtra("RSEBLCD_ID", RSEBLCD_ID);
                        intent.putExtra("currency", currency);
                        intent.putExtra("McamsCID", mcamsCID);
                        intent.putParcelableArrayListExtra("AccountList_NCR", ncrAccountList);
                        activity.startActivity(intent);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(jsonObject.getString("ResponseDesc"));
                        builder.setTitle("Alert !");
                        builder.setCancelable(false);
                        // Pressing OK closes the calling activity as well as the alert.
                        builder.setPositiveButton("OK", (dialog, which) -> {
                            activity.finish();
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }

            }
        }catch (Exception e){
            // Malformed JSON or a missing key is only logged, and the screen stays as it was.
            e.printStackTrace();
        }


    }
}
