/*
 * Sends a country-wise POS channel change for a card to the "SetCountryWisePOSChannel" service
 * and, on success, reloads the blocked-country list and the country spinner. The constructor
 * gathers the request together with the lists and widgets that the follow-up tasks populate. A
 * progress dialog that cannot be cancelled covers the request. The raw reply is held in data
 * between doInBackground and onPostExecute. A ResponseCode of "00" launches
 * FetchCardWiseCountryBlockAsync and GetListOfCountryAsync, each with a new request assembled from
 * DatabaseHelper values and the card fields of requestParam.
 */
package com.norneto.maximusflexi.CardController.BackgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.norneto.maximusflexi.CardController.CustomAdapter.BlockedCountryListAdapter;
import com.norneto.maximusflexi.CardController.GetterSetter.BlockedCountryListGS;
import com.norneto.maximusflexi.CardController.GetterSetter.CountryNameGS;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockUnblockCountryPOSAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private JSONObject requestParam;
    private ProgressDialog pDialog;
    private String data;
    private int position;
    private Switch swATMStatus, swPOSStatus;
    /**
     * This raw List carries the CountryNameGS list from the constructor, and blockedCountries
     * carries the BlockedCountryListGS list. They are passed, along with the views below, to the
     * follow-up tasks.
     */
    List countryNames;
    Spinner countrySpinner;
    LinearLayout blockLayout;
    Switch switchFirst;
    Switch switchSecond;
    ImageView countryIcon;
    LinearLayout containerLayout;
    List blockedCountries;
    private BlockedCountryListAdapter blockedCountryListAdapter;
    ListView blockedCountryListView;

    @Override
    protected String doInBackground(String... params) {
        // The response is handed over in this field; the returned null is never used.
        data = MakeServiceRequest.postRequest("SetCountryWisePOSChannel", requestParam);
        return null;
    }

    @Override
    protected void onPostExecute(String aVoid) {
        if (pDialog != null) {
            pDialog.dismiss();
        }
        // A null or empty reply shows "Failed to update data", the same message used for an
        // unparsable reply.
        if (data != null && !data.equalsIgnoreCase("")) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(data);
                String responseCode = jsonObject.getString("ResponseCode");
                if (responseCode.equalsIgnoreCase("00")) {
                    // The blocked-country fetch is executed before the country list fetch. With
                    // the default serial executor, their background work runs in that order, while
                    // the toast below appears immediately.
                    blockedCountryList(blockedCountries, blockedCountryListView);
                    getListOfCountry(countryNames, countrySpinner);
                    // A ResponseDesc missing here throws only after both follow-ups have started,
                    // and the catch then shows the failure toast.
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Failed to update data",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Failed to update data",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public BlockUnblockCountryPOSAsync(Activity activity, JSONObject requestParam, Switch swATMStatus, Switch swPOSStatus,
                                       List<BlockedCountryListGS> blockedCountries, int position,
                                       BlockedCountryListAdapter blockedCountryListAdapter, ListView blockedCountryListView,
                                       List<CountryNameGS> countryNames, Spinner countrySpinner,
                                       LinearLayout blockLayout, Switch switchFirst, Switch switchSecond,
                                       ImageView countryIcon, LinearLayout containerLayout) {
        this.activity = activity;
        this.requestParam = requestParam;
        this.swATMStatus = swATMStatus;
        this.swPOSStatus = swPOSStatus;
        this.blockedCountries = blockedCountries;
        this.position = position;
        this.blockedCountryListAdapter = blockedCountryListAdapter;
        this.blockedCountryListView = blockedCountryListView;
        this.countryNames = countryNames;
        this.countrySpinner = countrySpinner;
        this.blockLayout = blockLayout;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.countryIcon = countryIcon;
        this.containerLayout = containerLayout;
    }

    /**
     * Assembles the blocked-country request. The account, card number and card type come from
     * requestParam, which must hold those three keys; otherwise getString throws, the exception is
     * only printed and nothing is reloaded.
     */
    private void blockedCountryList(List<BlockedCountryListGS> blockedCountries, ListView blockedCountryListView) {
        DatabaseHelper db;
        JSONObject jsonObject = new JSONObject();
        try {
            db = new DatabaseHelper(activity);
            jsonObject.put("UserID", db.getUserId());
            jsonObject.put("DeviceID", Utility.getDeviceId(activity));
            // A newly generated reference number is used for every follow-up request.
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("CustomerID", db.getCustomerId());
            jsonObject.put("MobileNumber", db.getPhoneNumber());
            jsonObject.put("AccountNumber", requestParam.getString("AccountNumber"));
            jsonObject.put("CARDNUMBER", requestParam.getString("CARDNUMBER"));
            jsonObject.put("CARDTYPE", requestParam.getString("CARDTYPE"));
            // Connectivity is checked for this follow-up only. When offline, a toast is shown and
            // the blocked list keeps its current contents.
            if (Utility.isNetworkConnected(activity)) {
                new FetchCardWiseCountryBlockAsync(activity, jsonObject, blockedCountryListView, blockedCountries,
                        countryNames, countrySpinner, blockLayout, switchFirst, switchSecond, countryIcon, containerLayout).execute();
            } else {
                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assembles the country-spinner request from the same card fields plus CustomerName. It starts
     * GetListOfCountryAsync without checking connectivity, and a missing card field throws and
     * skips the start.
     */
    private void getListOfCountry(List<CountryNameGS> countryNames, Spinner countrySpinner) {
        DatabaseHelper db;
        db = new DatabaseHelper(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerID", db.getCustomerId());
            jsonObject.put("MobileNumber", db.getPhoneNumber());
            jsonObject.put("AccountNumber", requestParam.getString("AccountNumber"));
            jsonObject.put("CARDNUMBER", requestParam.getString("CARDNUMBER"));
            jsonObject.put("CARDTYPE", requestParam.getString("CARDTYPE"));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID", Utility.getDeviceId(activity));
            jsonObject.put("CustomerName", Utility.getName(activity));
            new GetListOfCountryAsync(activity, jsonObject, countryNames, countrySpinner,
                    switchFirst, switchSecond, countryIcon, containerLayout).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        // The dialog cannot be closed with the back key; it stays until onPostExecute dismisses
        // it.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
