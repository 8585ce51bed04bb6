/*
 * Fetches beneficiaries from GetBenificiary and passes the raw reply to
 * SearchBeneficiaryForFundTransfer rather than showing it here. The constructor reads the optional
 * comingFrom key of param into ViaBeneficiary. doInBackground removes that key before the request,
 * so the value is sent on as an extra but never posted. onPostExecute opens the search screen with
 * request code 1 when the reply succeeds, or when it fails while ViaBeneficiary is set; otherwise
 * it shows ResponseDesc.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.fundtransfer.SearchBeneficiaryForFundTransfer;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

//@Desc -> This Async Task Is Used To Fetch Beneficiary List of a Customer
public class FetchBeneficiaryListForFundTransfer extends AsyncTask<String, String, String> {

    private Activity activity;
    private JSONObject param;
    private ProgressDialog pDialog;
    private String data;
    private JSONObject jsonObject;
    /**
     * Null when param had no comingFrom key. It decides whether a failed reply still opens the
     * search screen.
     */
    private String ViaBeneficiary;


    @Override
    protected String doInBackground(String... strings) {
        // The removal changes the caller's JSONObject, and it only works because the constructor
        // already read the value.
        if(param.has("comingFrom"))
        {
            param.remove("comingFrom");
        }
        data = MakeServiceRequest.postRequest("GetBenificiary", param);
        try {
            jsonObject = new JSONObject(data);
        } catch (Exception e) {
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
        // jsonObject stays null when the reply could not be parsed. In that case the task ends
        // quietly once the dialog is closed.
        if (jsonObject == null) {
            return;
        }
        try {
            // Example: ResponseCode "05" with comingFrom set opens the search screen, which
            // receives the failure reply. The same code without comingFrom falls through to the
            // toast.
            if (!jsonObject.getString("ResponseCode").equalsIgnoreCase("00") && ViaBeneficiary != null) {
                Intent intentSearchBeneficiary = new Intent(activity, SearchBeneficiaryForFundTransfer.class);
                intentSearchBeneficiary.putExtra("data", jsonObject.toString());
                intentSearchBeneficiary.putExtra("ViaBeneficiary", ViaBeneficiary);
                // When the task runs from the search screen itself, that screen is finished and a
                // new one is started with the new data.
                if (activity instanceof SearchBeneficiaryForFundTransfer) {
                    activity.finish();
                    activity.runOnUiThread(() -> activity.startActivityForResult(intentSearchBeneficiary, 1));
                } else {
                    activity.startActivityForResult(intentSearchBeneficiary, 1);
                }
            } else if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                Intent intentSearchBeneficiary = new Intent(activity, SearchBeneficiaryForFundTransfer.class);
                intentSearchBeneficiary.putExtra("data", jsonObject.toString());
                intentSearchBeneficiary.putExtra("ViaBeneficiary", ViaBeneficiary);
                if (activity instanceof SearchBeneficiaryForFundTransfer) {
                    activity.finish();
                    activity.runOnUiThread(() -> activity.startActivityForResult(intentSearchBeneficiary, 1));
                } else {
                    activity.startActivityForResult(intentSearchBeneficiary, 1);
                }
            } else {
                Toast.makeText(activity, "" + jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public FetchBeneficiaryListForFundTransfer(Activity activity, JSONObject param) {
        this.activity = activity;
        this.param = param;
        // optString with a null fallback keeps ViaBeneficiary null, not an empty string, when the
        // key is absent.
        this.ViaBeneficiary=param.optString("comingFrom", null);
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }
}
