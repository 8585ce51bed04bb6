/*
 * Fetches the foreign-currency payment categories from GetFCYCategory and passes them to
 * AccountNumberCallback.onPaymentCategoryReceived. It shows a progress dialog, posts the request
 * in the background and parses the reply on the UI thread. Each category is a single string
 * wrapped in an FCYCategory, and the list begins with a "Select Payment Category" entry.
 */
package com.norneto.maximusflexi.fundtransfer.backgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.fundtransfer.AccountNumberCallback;
import com.norneto.maximusflexi.fundtransfer.model.FCYCategory;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentCategoryAsync extends AsyncTask<String, String, String> {
    private ProgressDialog pDialog;
    Activity activity;
    JSONObject request;
    AccountNumberCallback callback;
    private String data;
    /**
     * Passed directly to the callback once it is filled.
     */
    ArrayList categories = new ArrayList();

    @Override
    protected String doInBackground(String... args) {
        data = MakeServiceRequest.postRequest("GetFCYCategory", request);

        categories.clear();

        return data;
    }


    @Override
    protected void onPostExecute(String result) {
        try {
            if (pDialog != null || pDialog.isShowing()) {
                pDialog.dismiss();
            }


            // header entry placed before the returned categories
            FCYCategory item = new FCYCategory("Select Payment Category");
            // The header goes in before the reply is checked, so a reply with two categories
            // yields three entries, with the real categories at indices 1 and 2.
            categories.add(item);

            String category="";
            if (!(data.equalsIgnoreCase(""))) {

                try {
                    JSONObject json = new JSONObject(data);

                    String ResponseCode = json.getString("ResponseCode");
                    String ResponseDesc = json.getString("ResponseDesc");

                    if (ResponseCode.equalsIgnoreCase("00")) {

                        JSONArray jsonArray = json.getJSONArray("FCYCategory");

                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject UserDAta = jsonArray.getJSONObject(i);
                            // Only the lowercase category key is read from each element; a missing
                            // key stops the loop and keeps the categories parsed before it.
                            category  = UserDAta.getString("category");


                            FCYCategory fcyCategory = new FCYCategory(category);
                            categories.add(fcyCategory);
                        }



                    }
                    else {
                        // After the failure toast the callback below still runs, with only the
                        // header entry.
                        Toast.makeText(activity, ""+ResponseDesc, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // An exception before this call skips it, and the outer catch drops that exception
            // without logging.
            callback.onPaymentCategoryReceived(categories);


        } catch (Exception e) {

        }


    }
    public PaymentCategoryAsync(Activity act, JSONObject req, AccountNumberCallback callback){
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
