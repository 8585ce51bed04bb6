/*
 * Fetches the request-money count for the dashboard. onPreExecute shows a dialog, doInBackground
 * stores the raw "RequestMoneyDashBoard" reply in data, and onPostExecute stores the count and
 * pushes it to MainDashBoard.setupdatedValue. Only a "00" reply changes the count; other codes and
 * parse failures keep the previous value and show nothing.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.getterandsetter.ProductList;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches "RequestMoneyDashBoard" to set the static tvcount to the number of CustomerDetails
 * entries, which the dashboard's bell badge then shows.
 */
public class RequestMoneyDashBoardAsync extends AsyncTask<String, String, String> {

    private JSONObject param;
    private ProgressDialog pDialog;
    private Activity activity;
    private List<ProductList> product;

    ImageView notificationIcon;
    /**
     * Shared by all instances and reset to 0 by RequestMoneyBellClickAsync. It changes here only
     * on "00".
     */
    public static int tvcount;


    /**
     * countText is not kept; the badge value is delivered through MainDashBoard.setupdatedValue
     * instead.
     */
    public RequestMoneyDashBoardAsync(Activity activity, JSONObject param, ImageView notificationIcon, TextView countText) {
        this.activity = activity;
        this.param = param;
        this.notificationIcon = notificationIcon;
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

        // An empty reply is treated as no connection and leaves tvcount unchanged.
        if (!data.equalsIgnoreCase("")) {
            try {
                JSONObject object = new JSONObject(data);

                if (object.getString("ResponseCode").equalsIgnoreCase("00")) {
                    // If CustomerDetails is missing or not an array, getJSONArray throws before
                    // tvcount is set, so both the count and the dashboard keep their old value and
                    // the empty catch shows nothing.
                    JSONArray CustomerDetails = object.getJSONArray("CustomerDetails");
                    tvcount = CustomerDetails.length();
                    // Each pass writes the same length. For example, 3 entries gives 3. An empty
                    // array gives 0.
                    for (int i = 0; i < CustomerDetails.length(); i++)
                    {
                        tvcount = CustomerDetails.length();

                    }
                    // Called on the UI thread with the new count; for example, a reply with 3
                    // entries passes 3.
                    com.norneto.maximusflexi.MainDashBoard.setupdatedValue(tvcount);

                }
            } catch (Exception e) {

            }
        } else {
            Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
        }

    }


}
