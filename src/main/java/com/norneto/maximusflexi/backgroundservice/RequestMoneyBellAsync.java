/*
 * Loads pending money requests from "RequestMoneyDashBoard" and lists them in listView through a
 * SelectBellNotificationAdapter. On "00", contentLayout is made visible and each CustomerDetails
 * entry becomes a BellNotificationGS added to productBell. Any other code shows errorLayout, and
 * so does a failure when no entry has been added yet. This class only ever sets the two layouts to
 * VISIBLE; it never hides either of them.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norneto.maximusflexi.adapter.SelectBellNotificationAdapter;
import com.norneto.maximusflexi.getterandsetter.BellNotificationGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestMoneyBellAsync  extends AsyncTask<String, String, String> {

    private JSONObject param;
    private ProgressDialog pDialog;
    private Activity activity;
    /**
     * Each instance runs once, as AsyncTask allows, so the list starts empty for every load.
     */
    private List<BellNotificationGS> productBell = new ArrayList<BellNotificationGS>();

    LinearLayout errorLayout, contentLayout;

    SelectBellNotificationAdapter bellAdapter;

    private ListView listView;


    /**
     * The two layouts and the list view belong to the calling screen; only their visibility and
     * adapter are changed here.
     */
    public RequestMoneyBellAsync(Activity activity, JSONObject param, ListView listView, LinearLayout errorLayout, LinearLayout contentLayout) {
        this.activity = activity;
        this.param = param;
        this.listView = listView;
        this.errorLayout = errorLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    private String data;

    @Override
    protected String doInBackground(String... params) {

        // The raw reply is kept in data for onPostExecute; nothing is parsed on the background
        // thread.
        data = MakeServiceRequest.postRequest("RequestMoneyDashBoard", param);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        try {
            // The response is parsed before the empty check. An empty or null response throws
            // here, and the catch shows errorLayout.
            JSONObject object = new JSONObject(data);
            if (!data.equalsIgnoreCase("")) {
                if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                    contentLayout.setVisibility(View.VISIBLE);

                    // A "00" reply with an empty array makes contentLayout visible but never sets
                    // an adapter, so the list stays blank and errorLayout is not shown.
                    JSONArray CustomerDetails = object.getJSONArray("CustomerDetails");
                    for (int i = 0; i < CustomerDetails.length(); i++) {
                        JSONObject finalObject = CustomerDetails.getJSONObject(i);
                        // Each field is read with getString, so a missing key throws. If the third
                        // entry fails, for example, the first two stay listed and the catch leaves
                        // errorLayout hidden.
                        BellNotificationGS notification = new BellNotificationGS(finalObject.getString("CREATEDON"), finalObject.getString("BenificiaryName"),
                                finalObject.getString("amount"), finalObject.getString("validUpto"), finalObject.getString("REFERENCENUMBER"), finalObject.getString("BENIFICIARYMOBILENUMBER"), finalObject.getString("BENIFICIARYACC"),finalObject.getString("REMITTERNAME"),finalObject.getString("Remark"));
                        productBell.add(notification);
                        // The adapter is rebuilt over the growing list on each pass, so the one
                        // left in place after the last pass holds every entry.
                        bellAdapter = new SelectBellNotificationAdapter(activity, productBell);
                        listView.setAdapter(bellAdapter);
                    }
                }

                else {
                    // A non-"00" code shows the error view; contentLayout is not touched.
                    errorLayout.setVisibility(View.VISIBLE);
                }


            }


        } catch (Exception e) {
            // The error view appears only when nothing was listed before the exception.
            if (productBell.isEmpty()) {
                errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }


}
