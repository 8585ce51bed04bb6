/*
 * Handles a bell tap: fetches "RequestMoneyDashBoard" and opens NotificationActivity. On "00" it
 * resets the shared badge count RequestMoneyDashBoardAsync.tvcount to 0 and passes both the
 * request and the raw reply to the new screen. Any other code opens the same screen with no
 * extras. The bell icon and count text are stored by the constructor.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.getterandsetter.ProductList;
import com.norneto.maximusflexi.request_money.notification.NotificationActivity;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.List;

import org.json.JSONObject;

public class RequestMoneyBellClickAsync  extends AsyncTask<String, String, String> {

    private JSONObject param;
    private ProgressDialog pDialog;
    private Activity activity;
    private List<ProductList> product;

    ImageView bellIcon;
    TextView countText;


    /**
     * param is posted as the request and also forwarded to NotificationActivity on success.
     */
    public RequestMoneyBellClickAsync(Activity activity, JSONObject param, ImageView bellIcon, TextView countText) {
        this.activity = activity;
        this.param = param;
        this.bellIcon = bellIcon;
        this.countText = countText;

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

        // An empty response is treated as no connection. Then, or when the response cannot be
        // read, a toast is shown and no screen opened.
        if (!data.equalsIgnoreCase("")) {
            try {
                JSONObject object = new JSONObject(data);
                Intent intent = null;
                if (object.getString("ResponseCode").equalsIgnoreCase("00")) {

                    // Only the static count is reset; no view is updated here.
                    RequestMoneyDashBoardAsync.tvcount = 0;


                    intent = new Intent(activity, NotificationActivity.class);
                    // Both extras are strings: the request through toString and the reply text
                    // exactly as received.
                    intent.putExtra("previousData", param.toString());
                    intent.putExtra("data", data);
                } else {
                    // For a non-"00" reply NotificationActivity is still opened, but with neither
                    // "previousData" nor "data".
                    intent = new Intent(activity, NotificationActivity.class);
                }
                // The screen opens only after the dialog has been closed above, and the calling
                // activity stays open.
                activity.startActivity(intent);

            } catch (Exception e) {
                // Catches any exception, including one from startActivity, not only parse errors.
                Toast.makeText(activity, "Unable to read server response", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
        }

    }


}
