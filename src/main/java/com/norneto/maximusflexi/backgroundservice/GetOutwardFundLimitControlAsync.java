/*
 * Loads outward fund transfer limits from the "GetOutwardFundLimitControl" service and writes them
 * into the caller's views. The flow is the same as for other limit requests: a blocking dialog
 * first, then a background post that stores the raw reply in data. onPostExecute reads the
 * "DTIntraLimit" array and formats each amount with Utility.thousandSeprator. The global limit is
 * the one exception: when it is absent it is shown blank instead of parsed.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetOutwardFundLimitControlAsync extends AsyncTask<String, String, String> {

    private String data;
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    TextView accountNumberText, globalLimitText, availableLimitText, usedLimitText;
    EditText limitEditText;


    /**
     * The views are kept as given and written in onPostExecute, so each must be non-null.
     */
    public GetOutwardFundLimitControlAsync(Activity activity, JSONObject jsonObject,TextView accountNumberText,TextView globalLimitText,TextView availableLimitText,
                                     TextView usedLimitText, EditText limitedEditText)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.accountNumberText = accountNumberText;
        this.globalLimitText = globalLimitText;
        this.availableLimitText = availableLimitText;
        this.usedLimitText = usedLimitText;
        this.limitEditText = limitedEditText;
    }



    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

    }

    @Override
    protected String doInBackground(String... strings) {

        // The reply is kept in the data field, and the null return value is ignored.
        data = MakeServiceRequest.postRequest("GetOutwardFundLimitControl", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        try {

            // Shadows the request field, so the body sent is not overwritten by the reply.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                try {

                    JSONArray jsonArray = jsonObject.getJSONArray("DTIntraLimit");

                    // Each entry overwrites the same views, so the last entry wins. An empty array
                    // changes nothing on screen.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject accountLimit = jsonArray.getJSONObject(i);

                        accountNumberText.setText(accountLimit.getString("ACCOUNTNUMBER"));
                        // a missing global limit comes back as "null"
                        if(!"null".equals(accountLimit.getString("GloalLimit"))) {
                            // Without this guard the text "null" would reach Double.parseDouble
                            // and throw NumberFormatException.
                            globalLimitText.setText(Utility.thousandSeprator(Double.parseDouble(accountLimit.getString("GloalLimit"))));
                        }
                        else {
                            globalLimitText.setText("");
                        }
                        // Example: "2500.5" parses to 2500.5 and is then formatted. These three
                        // amounts are parsed without the "null" guard used for the global limit.
                        availableLimitText.setText(Utility.thousandSeprator(Double.parseDouble(accountLimit.getString("AVLLimit"))));
                        usedLimitText.setText(Utility.thousandSeprator(Double.parseDouble(accountLimit.getString("UsedLimit"))));
                        limitEditText.setText(Utility.thousandSeprator(Double.parseDouble(accountLimit.getString("limit"))));


                    }

                } catch (JSONException e) {
                    // Only a missing array or key ends up here, and the user sees a generic
                    // message instead of ResponseDesc.
                    Toast.makeText(activity, "Error occurred", Toast.LENGTH_LONG).show();
                }

            } else {

                // Failure codes show the server's ResponseDesc with the short toast duration.
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A reply that fails to parse, or has no ResponseCode, is logged and a generic message
            // is shown.
            e.printStackTrace();
            Toast.makeText(activity, "Error occurred", Toast.LENGTH_LONG).show();
        }


    }

}
