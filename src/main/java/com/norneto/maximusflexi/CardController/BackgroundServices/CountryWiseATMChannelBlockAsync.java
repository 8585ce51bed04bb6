/*
 * Sends a country-wise channel block request for a card and, on success, resets the ATM and POS
 * switches and reloads the blocked-country list and the country spinner. onPreExecute shows a
 * modal progress dialog, doInBackground posts the caller's JSON to the "AddCountryWiseChannel"
 * service and keeps the reply in data, and onPostExecute reads that reply on the UI thread. The
 * reload starts FetchCardWiseCountryBlockAsync and GetListOfCountryAsync and hands them the same
 * lists, switches, spinner and layouts this task was given, so all three tasks update the caller's
 * views. The request JSON must carry AccountNumber, CARDNUMBER and CARDTYPE, because the reload
 * copies them.
 */
package com.norneto.maximusflexi.CardController.BackgroundServices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.norneto.maximusflexi.CardController.GetterSetter.BlockedCountryListGS;
import com.norneto.maximusflexi.CardController.GetterSetter.CountryNameGS;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryWiseATMChannelBlockAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private String data;
    private JSONObject requestParam;
    private ProgressDialog pDialog;
    ListView blockedCardListView;
    /**
     * Holds the caller's spinner entries, since the constructor assigns the caller's list. The
     * reload passes it to GetListOfCountryAsync, which appends to it.
     */
    List countryList = new ArrayList();
    Spinner countrySpinner;
    /**
     * The caller's blocked-country rows, handed to FetchCardWiseCountryBlockAsync, which appends
     * the rows it fetches.
     */
    List blockedCountryList;
    Switch atmSwitch, posSwitch;
    LinearLayout blockListLayout;
    LinearLayout spinnerLayout;
    ImageView statusImage;
    LinearLayout loadingLayout;


    public CountryWiseATMChannelBlockAsync(Activity activity, JSONObject jsonObject, Switch atmSwitch,
                                           Switch posSwitch, ListView listView, List<CountryNameGS> countries,
                                           Spinner spinner, List<BlockedCountryListGS> countryList, LinearLayout layout,
                                           LinearLayout spinnerLayout, ImageView statusImage,
                                           LinearLayout loadingLayout) {
        this.activity = activity;
        this.requestParam = jsonObject;
        this.atmSwitch = atmSwitch;
        this.posSwitch = posSwitch;
        this.blockedCardListView = listView;
        this.countryList = countries;
        this.countrySpinner = spinner;
        this.blockedCountryList = countryList;
        this.blockListLayout = layout;
        this.spinnerLayout = spinnerLayout;
        this.statusImage = statusImage;
        this.loadingLayout = loadingLayout;
    }

    @Override
    protected String doInBackground(String... strings) {

        // Runs on a background thread. The reply is kept in the field rather than returned, so
        // onPostExecute reads data and ignores its result parameter.
        data = MakeServiceRequest.postRequest("AddCountryWiseChannel", requestParam);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        // The dialog from onPreExecute is closed before any result handling, on every path below.
        if (pDialog != null) {
            pDialog.dismiss();
        }

        // A null or empty reply is treated as a connection problem: only the no-internet toast is
        // shown and the switches stay as they are.
        if (data != null && !data.equals("")) {
            try {
                JSONObject object = new JSONObject(data);
                // "00" is the only success code. Any other code shows the service's ResponseDesc
                // as a toast.
                if (object.getString("ResponseCode").equalsIgnoreCase("00")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("");
                    builder.setMessage(object.getString("ResponseDesc")).setCancelable(false);
                    // The dialog is not cancelable, so the switch reset and the reload wait until
                    // the user taps Ok.
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Taken together the three branches leave both switches off. For
                            // example, ATM on and POS off reaches the third branch, and only the
                            // ATM switch changes.
                            if (atmSwitch.isChecked() && posSwitch.isChecked()) {
                                atmSwitch.setChecked(false);
                                posSwitch.setChecked(false);
                            } else if (posSwitch.isChecked()) {
                                posSwitch.setChecked(false);
                            } else if (atmSwitch.isChecked()) {
                                atmSwitch.setChecked(false);
                            }
                            // Each call builds its own request and starts its own task with its
                            // own progress dialog. The blocked list is requested first.
                            getBlockedCardList(blockedCardListView);
                            getListOfCountry(countryList, countrySpinner);

                        }
                    });

                    builder.create();
                    builder.show();
                } else {
                    // On a non-success code, the switch the request turned on is turned back off.
                    // ATMStatus is checked first, so if both statuses are "True", only the ATM
                    // switch is reverted.
                    Toast.makeText(activity, object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    if (requestParam.getString("ATMStatus").equalsIgnoreCase("True")) {
                        atmSwitch.setChecked(false);
                    } else if (requestParam.getString("POSStatus").equalsIgnoreCase("True")) {
                        posSwitch.setChecked(false);
                    }
                }
            } catch (JSONException e) {
                // Parse errors are logged, the user is told, and the switch being enabled is reverted.
                e.printStackTrace();
                Toast.makeText(activity, "Unable to process the response. Please try again.", Toast.LENGTH_SHORT).show();
                // optString returns an empty string for a missing key instead of throwing, so
                // reverting the switch cannot throw inside this handler.
                if (requestParam.optString("ATMStatus").equalsIgnoreCase("True")) {
                    atmSwitch.setChecked(false);
                } else if (requestParam.optString("POSStatus").equalsIgnoreCase("True")) {
                    posSwitch.setChecked(false);
                }
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        // Shown on the UI thread before the request starts and not cancelable, so the screen is
        // blocked until onPostExecute dismisses it.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Builds the request for the card's blocked-country list from stored user data and the card
     * fields of the original request. It starts FetchCardWiseCountryBlockAsync only when the
     * device is online.
     */
    private void getBlockedCardList(ListView listView) {
        JSONObject object = new JSONObject();

        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(activity);
            object.put("UserID", databaseHelper.getUserId());
            object.put("DeviceID", Utility.getDeviceId(activity));
            object.put("ReferenceNumber", Utility.generateReferenceId());
            object.put("CustomerID", databaseHelper.getCustomerId());
            object.put("MobileNumber", databaseHelper.getPhoneNumber());
            // getString throws if the original request lacks one of these keys. The JSONException
            // is caught below, and then no reload starts.
            object.put("AccountNumber", requestParam.getString("AccountNumber"));
            object.put("CARDNUMBER", requestParam.getString("CARDNUMBER"));
            object.put("CARDTYPE", requestParam.getString("CARDTYPE"));

            if (Utility.isNetworkConnected(activity)) {
                new FetchCardWiseCountryBlockAsync(activity, object, listView, this.blockedCountryList,
                        this.countryList, countrySpinner, blockListLayout, this.atmSwitch, this.posSwitch,
                        statusImage, loadingLayout).execute();
            } else {
                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the country-list request from stored customer data and the card fields of the
     * original request, then starts GetListOfCountryAsync, which appends to countries and sets the
     * spinner adapter. Unlike getBlockedCardList, it does not check the network first.
     */
    private void getListOfCountry(List<CountryNameGS> countries, Spinner spinner) {
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerID", databaseHelper.getCustomerId());
            jsonObject.put("MobileNumber", databaseHelper.getPhoneNumber());
            jsonObject.put("AccountNumber", requestParam.getString("AccountNumber"));
            jsonObject.put("CARDNUMBER", requestParam.getString("CARDNUMBER"));
            jsonObject.put("CARDTYPE", requestParam.getString("CARDTYPE"));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID", Utility.getDeviceId(activity));
            jsonObject.put("CustomerName", Utility.getName(activity));

            new GetListOfCountryAsync(activity, jsonObject, countries, spinner,
                    this.atmSwitch, this.posSwitch, statusImage, loadingLayout).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
