/*
 * Fetches the list of countries and fills a spinner with it, enabling the status image and the ATM
 * and POS switches only when the list loads. doInBackground posts the request to
 * "GET_COUNTRYDETAILS". onPostExecute appends a "Select Country" placeholder and one CountryNameGS
 * per entry of CountryDT to the caller's list, then sets a CountrySpinnerAdapter on that list. On
 * a failure code, a "No country available" entry is added and the controls are disabled.
 */
package com.norneto.maximusflexi.CardController.BackgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import com.norneto.maximusflexi.CardController.CustomAdapter.CountrySpinnerAdapter;
import com.norneto.maximusflexi.CardController.GetterSetter.CountryNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetListOfCountryAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private String data;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    List countries = new ArrayList<>();
    Spinner countrySpinner;
    Switch atmSwitch, posSwitch;
    ImageView statusImage;
    LinearLayout countryLayout;


    public GetListOfCountryAsync(Activity activity, JSONObject jsonObject, List<CountryNameGS> countryNames, Spinner spinner, Switch atmSwitch,
                                 Switch posSwitch, ImageView statusImage, LinearLayout layout) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        // The caller's list is kept, so the entries appended below are visible to the caller.
        this.countries = countryNames;
        this.countrySpinner = spinner;
        this.atmSwitch = atmSwitch;
        this.posSwitch = posSwitch;
        this.statusImage = statusImage;
        this.countryLayout = layout;
    }

    @Override
    protected String doInBackground(String... strings) {

        data = MakeServiceRequest.postRequest("GET_COUNTRYDETAILS", jsonObject);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if(pDialog != null) {
            pDialog.dismiss();
        }

        try {
            JSONObject object = new JSONObject(data);
            if(object.getString("ResponseCode").equalsIgnoreCase("00")) {

                // Made visible as soon as the success code is read, before the array is parsed.
                countryLayout.setVisibility(View.VISIBLE);

                try {
                    JSONArray jsonArray = object.getJSONArray("CountryDT");
                    // The placeholder, with an empty code, is appended after whatever the caller's
                    // list already holds. It sits at position 0 only when the list starts empty.
                    countries.add(new CountryNameGS("Select Country", ""));
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject object1 = jsonArray.getJSONObject(i);

                        // Both keys are read with getString, so an entry missing either one throws
                        // and ends the loop at that entry.
                        CountryNameGS countryNameGS = new CountryNameGS(object1.getString("CountryName"),
                                object1.getString("CountryCode"));

                        countries.add(countryNameGS);
                    }

                    CountrySpinnerAdapter adapter = new CountrySpinnerAdapter(activity, countries);
                    countrySpinner.setAdapter(adapter);
                    // The controls are enabled only after the adapter is set. A parse error above
                    // sets the adapter with the entries read so far and disables them.
                    statusImage.setEnabled(true);
                    atmSwitch.setEnabled(true);
                    posSwitch.setEnabled(true);

                } catch (Exception e) {
                    e.printStackTrace();
                    countrySpinner.setAdapter(new CountrySpinnerAdapter(activity, countries));
                    statusImage.setEnabled(false);
                    atmSwitch.setEnabled(false);
                    posSwitch.setEnabled(false);
                }
            } else {

                // On a failure code, one informational entry with an empty code is appended and
                // the spinner shows it. The status image and both switches are disabled.
                countries.add(new CountryNameGS("No country available", ""));
                CountrySpinnerAdapter adapter = new CountrySpinnerAdapter(activity, countries);
                countrySpinner.setAdapter(adapter);
                statusImage.setEnabled(false);
                atmSwitch.setEnabled(false);
                posSwitch.setEnabled(false);
            }

        } catch (Exception e) {

        }

    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
