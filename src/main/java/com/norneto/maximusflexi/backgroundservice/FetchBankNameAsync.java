/*
 * Loads the bank list from the GetBankDetails service on a background thread and binds it to a
 * bank spinner through AddAccountAdapter. onPreExecute shows a progress dialog that cannot be
 * cancelled. doInBackground posts param and turns each BankDetails entry into a BankNameGS.
 * onPostExecute then runs on the UI thread, closes the dialog and sets the adapter. The list field
 * carries the result from one thread to the other, and an empty list triggers a retry message.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Spinner;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.AddAccountAdapter;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchBankNameAsync extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject param;
    private ProgressDialog pDialog;
    private List<BankNameGS> bankNameGS;
    private String data;
    private Spinner spBankName;


    @Override
    protected String doInBackground(String... strings) {
        data = MakeServiceRequest.postRequest("GetBankDetails", param);
        try {
            JSONObject jsonObject = new JSONObject(data);
            BankNameGS bankNameGS2 = new BankNameGS("Select Bank", "00", -1);
            JSONArray jsonArray = jsonObject.getJSONArray("BankDetails");
            bankNameGS = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // Each entry maps BANKNAME, AccountNoDigitLen as a string and BANKCODE as an int.
                // A missing key throws JSONException, which ends the loop but keeps the banks
                // already added.
                BankNameGS bank = new BankNameGS(jsonObject1.getString("BANKNAME"), jsonObject1.getString("AccountNoDigitLen"), jsonObject1.getInt("BANKCODE"));
                bankNameGS.add(bank);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Makes sure onPostExecute gets a non-null list even when the reply failed to parse
            // before the list was created, so the adapter and the isEmpty check can still run.
            if (bankNameGS == null) {
                bankNameGS = new ArrayList<>();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // Skips the dismissal while the activity is finishing, because its window may already be
        // gone.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        AddAccountAdapter addAccountAdapter = new AddAccountAdapter(activity, bankNameGS);
        spBankName.setAdapter(addAccountAdapter);
        // The list is empty when the service returned no banks or parsing failed before the first
        // entry. The spinner is still bound, just with no items.
        if (bankNameGS.isEmpty()) {
            Toast.makeText(activity, "Unable to load bank list. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    public FetchBankNameAsync(Activity activity, JSONObject param, Spinner spBankName) {
        this.activity = activity;
        this.param = param;
        this.spBankName = spBankName;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
