/*
 * Loads fund transfer limits from the "GetIntraFundLimitControl" service and writes them into
 * views supplied by the caller. onPreExecute shows a blocking dialog. doInBackground posts the
 * constructor's JSONObject and stores the raw reply in data. onPostExecute dismisses the dialog,
 * then fills three TextViews and one EditText from the "DTIntraLimit" array. Amounts are parsed to
 * double and passed through Utility.thousandSeprator before display.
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

public class GetFundTransferLimitAsync extends AsyncTask<String, String, String> {

    private String data, Amount;
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    TextView accountNumberText, globalLimitText, availableLimitText, usedLimitText;
    EditText limitEditText;


    /**
     * All five views must be non-null, since onPostExecute calls setText on each without a check.
     */
    public GetFundTransferLimitAsync(Activity activity, JSONObject jsonObject,TextView accountNumberText,TextView globalLimitText,TextView availableLimitText,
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

        // Runs off the UI thread. The reply travels to onPostExecute through the data field, and
        // the return value is null.
        data = MakeServiceRequest.postRequest("GetIntraFundLimitControl", jsonObject);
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

            // This local shadows the request field jsonObject, so the request body is left
            // untouched.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                try {

                    JSONArray jsonArray = jsonObject.getJSONArray("DTIntraLimit");

                    // Every entry writes to the same views, so with several entries the last one
                    // is what stays on screen. An empty array leaves the views unchanged.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject accountLimit = jsonArray.getJSONObject(i);

                        accountNumberText.setText(accountLimit.getString("ACCOUNTNUMBER"));
                        // Example: the string "150000" parses to 150000.0 before formatting. A
                        // value such as "" or "null" throws NumberFormatException, which the inner
                        // catch turns into the generic message.
                        globalLimitText.setText(Utility.thousandSeprator(Double.parseDouble(accountLimit.getString("GloalLimit"))));
                        availableLimitText.setText(Utility.thousandSeprator(Double.parseDouble(accountLimit.getString("AVLLimit"))));
                        usedLimitText.setText(Utility.thousandSeprator(Double.parseDouble(accountLimit.getString("UsedLimit"))));
                        // The limit goes into an EditText rather than a TextView, so the field
                        // opens pre-filled with the current value.
                        limitEditText.setText(Utility.thousandSeprator(Double.parseDouble(accountLimit.getString("limit"))));


                    }

                } catch (JSONException | NumberFormatException e) {
                    // A "00" reply that lacks the array or a key, or has a non-numeric amount, gets
                    // this generic message instead of ResponseDesc.
                    Toast.makeText(activity, "Error occurred", Toast.LENGTH_LONG).show();
                }

            } else {

                // A failure code shows ResponseDesc briefly with LENGTH_SHORT, while parse errors
                // use LENGTH_LONG.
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
