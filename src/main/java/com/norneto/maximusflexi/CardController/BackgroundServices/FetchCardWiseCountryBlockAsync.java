/*
 * Fetches the countries in which a card's channels are blocked and shows them in a list.
 * doInBackground posts the request to "CARDWISECOUNTRYDETAILS". onPostExecute appends one
 * BlockedCountryListGS per entry of the CountryChannnelBlock array to the caller's list and
 * attaches a BlockedCountryListAdapter, which also gets the spinner, switches and layouts. The
 * country-block section is shown on success with entries, and hidden when the array is empty, the
 * service reports a failure, or parsing fails. CountryWiseATMChannelBlockAsync starts this task
 * after a successful block request.
 */
package com.norneto.maximusflexi.CardController.BackgroundServices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import com.norneto.maximusflexi.CardController.CustomAdapter.BlockedCountryListAdapter;
import com.norneto.maximusflexi.CardController.GetterSetter.BlockedCountryListGS;
import com.norneto.maximusflexi.CardController.GetterSetter.CountryNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchCardWiseCountryBlockAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private String data;
    private JSONObject jsonObject;
    private ProgressDialog pDialog;
    ListView blockedCardListView;
    /**
     * The caller's list. Rows are appended rather than replaced, so the caller sees them and the
     * adapter is built on the whole list.
     */
    private List<BlockedCountryListGS> countryList;
    List countryNames;
    Spinner countrySpinner;
    LinearLayout countryBlockLayout;
    Switch atmSwitch, posSwitch;
    ImageView statusImage;
    LinearLayout loadingLayout;

    public FetchCardWiseCountryBlockAsync(Activity activity, JSONObject jsonObject, ListView listView,
                                          List<BlockedCountryListGS> countries, List<CountryNameGS> countryNames,
                                          Spinner countrySpinner, LinearLayout layout, Switch atmSwitch, Switch posSwitch,
                                          ImageView statusImage, LinearLayout loadingLayout) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.blockedCardListView = listView;
        this.countryList = countries;
        this.countryNames = countryNames;
        this.countrySpinner = countrySpinner;
        this.countryBlockLayout = layout;
        this.atmSwitch = atmSwitch;
        this.posSwitch = posSwitch;
        this.statusImage = statusImage;
        this.loadingLayout = loadingLayout;
    }

    @Override
    protected String doInBackground(String... strings) {

        data = MakeServiceRequest.postRequest("CARDWISECOUNTRYDETAILS", jsonObject);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if (pDialog != null) {
            pDialog.dismiss();
        }

        // An empty reply leaves the list and the section unchanged once the dialog is gone.
        if (!data.equals("")) {
            // Size before this run, so the catch removes exactly the rows this run appended. With
            // 3 existing rows and a failure on the third new entry, rows 3 and 4 are cleared.
            int startSize = countryList.size();
            try {
                JSONObject object = new JSONObject(data);
                if (object.getString("ResponseCode").equalsIgnoreCase("00")) {

                    // Shown before the array is read. The empty-array branch and the catch hide it
                    // again.
                    countryBlockLayout.setVisibility(View.VISIBLE);

                    JSONArray jsonArray = object.getJSONArray("CountryChannnelBlock");
                    if (jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject object1 = jsonArray.getJSONObject(i);

                            // Each key is read with getString, so a single missing key throws and
                            // ends the loop. Rows added before that are removed again below.
                            BlockedCountryListGS countryListGS = new BlockedCountryListGS(object1.getString("ATM"),
                                    object1.getString("POS"), object1.getString("CountryCode"), object1.getString("CountryName"),
                                    object1.getString("ACCOUNTNO"), object1.getString("PLAINCARDNO"), object1.getString("Typeofcard"));

                            countryList.add(countryListGS);

                        }

                        // The adapter is created only when the array has entries. It gets the full
                        // list, including rows from earlier runs.
                        BlockedCountryListAdapter adapter = new BlockedCountryListAdapter(activity, countryList,
                                blockedCardListView, countryNames, countrySpinner, countryBlockLayout, this.atmSwitch,
                                this.posSwitch, statusImage, loadingLayout);

                        blockedCardListView.setAdapter(adapter);
                    } else {
                        countryBlockLayout.setVisibility(View.GONE);
                    }

                } else {
                    // A failure code shows a non-cancelable alert with the service message. The
                    // section is hidden only after Ok is tapped.
                    AlertDialog.Builder  builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Alert");
                    builder.setMessage(object.getString("ResponseDesc")).setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            countryBlockLayout.setVisibility(View.GONE);
                        }
                    });
                    builder.create();
                    builder.show();
                }

            } catch (Exception e) {
                // Any failure in parsing or display is logged, the rows added here are removed
                // and the section is hidden.
                e.printStackTrace();
                countryList.subList(startSize, countryList.size()).clear();
                countryBlockLayout.setVisibility(View.GONE);
            }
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
