/*
 * Posts a request to the "GetProductList" service and hands any non-empty reply, unparsed, to the
 * Feedback activity under the "data" extra. A progress dialog the user cannot cancel covers the
 * request and is dismissed when onPostExecute runs. An empty reply shows a connection message
 * instead. The Spinner passed to the constructor is stored in a field.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Spinner;
import android.widget.Toast;

import com.norneto.maximusflexi.Feedback;
import com.norneto.maximusflexi.getterandsetter.ProductList;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.List;

import org.json.JSONObject;

public class GetProductListAsync extends AsyncTask<String, String, String> {

    private JSONObject param;
    private String data;
    private Activity activity;
    private List<ProductList> product;

    private ProgressDialog pDialog;
    private Spinner spProductType;


    @Override
    protected String doInBackground(String... strings) {

        // The raw reply is shared with onPostExecute through the data field.
        data = MakeServiceRequest.postRequest("GetProductList", param);
        return null;

    }

    @Override
    protected void onPostExecute(String s) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        // Only an empty string counts as failure here. The reply is not checked for a response
        // code, so Feedback receives it exactly as returned.
        if (!data.equalsIgnoreCase("")) {

            Intent intent = new Intent(activity, Feedback.class);
            intent.putExtra("data", data);
            activity.startActivity(intent);

        } else {
            Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
        }

    }


    public GetProductListAsync(Activity activity, JSONObject jsonParam,Spinner spProductType) {
        this.activity = activity;
        this.param = jsonParam;
        this.spProductType = spProductType;
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();

    }

}
