/*
 * Checks weekend cinema status with the "GetSamuhaCinemaStatus" service. On "00" it opens
 * samuhaPaymentConfirmation using details from the weekendMoviesModel passed to the constructor.
 * Unlike a plain raw-text handoff, the reply is parsed in doInBackground, so onPostExecute
 * receives a parsed JSONObject through the jsonObject field. Any other code shows ResponseDesc,
 * and any exception shows a generic message.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.samuhModule.Model.weekendMoviesModel;
import com.norneto.maximusflexi.samuhModule.samuhaPaymentConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSamuhaCinemaStatus extends AsyncTask<String, String, String> {


    private String data;
    private Activity activity;
    /**
     * jsonObjectparam is the request body. jsonObject holds the parsed reply and stays null until
     * doInBackground parses successfully.
     */
    private JSONObject jsonObjectparam, jsonObject;
    private ProgressDialog pDialog;

    /**
     * The plan title, price and id put into the confirmation intent are read from this model.
     */
    private weekendMoviesModel MoviesModel;


    public GetSamuhaCinemaStatus(Activity activity,JSONObject jsonObjectparam, weekendMoviesModel model) {
        this.activity = activity;
        this.jsonObjectparam = jsonObjectparam;
        this.MoviesModel = model;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading....");
        pDialog.setCancelable(false);
        pDialog.show();

    }

    @Override
    protected String doInBackground(String... strings) {

        try {

            data = MakeServiceRequest.postRequest("GetSamuhaCinemaStatus", jsonObjectparam);
            // Parsing here keeps JSON work off the UI thread.
            jsonObject = new JSONObject(data);

        } catch (JSONException e) {
            // If parsing fails, jsonObject stays null. The check below then throws, and the outer
            // catch logs it and tells the user.
            e.printStackTrace();
        }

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
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                // The extras are read from the model when the reply arrives, not at construction,
                // so any change to the model before then is reflected. "comingFrom" carries the
                // fixed value "weekendCinema".
                activity.startActivity(new Intent(activity, samuhaPaymentConfirmation.class)
                        .putExtra("subscribeplan", MoviesModel.getTitle_ar())
                        .putExtra("subscribtionamt", MoviesModel.getWeekend_cinema_india_bhutan_price())
                        .putExtra("subscription_group_id", MoviesModel.getId())
                        .putExtra("comingFrom", "weekendCinema"));

            } else {

                // ResponseDesc is shown exactly as received. If that key is missing, the catch
                // shows the generic message instead.
                Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_LONG).show();


            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
        }

    }

}
