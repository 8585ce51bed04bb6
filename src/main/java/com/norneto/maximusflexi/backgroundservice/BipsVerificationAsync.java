/*
 * Checks a beneficiary account for a transfer to another bank. doInBackground posts the request
 * object as an AccountVerification call, and onPostExecute parses the reply on the UI thread. On a
 * 00 ResponseCode it fills in the beneficiary name and sets the shared static
 * OtherBankFundTransfer.isAccountVerify to true. Any other code sets that flag to false and resets
 * both EditText fields owned by the calling screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.norneto.maximusflexi.fundtransfer.OtherBankFundTransfer;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BipsVerificationAsync extends AsyncTask<String, String, String>
{
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    private EditText beneficiaryname_editTextview,beneficiaryAccnum_editTextview;
    /**
     * Holds the raw reply, which doInBackground sets on the worker thread and onPostExecute reads
     * on the UI thread. doInBackground returns null, so the result parameter carries nothing.
     */
    private String data;

    public BipsVerificationAsync(Activity activity, JSONObject jsonObject, EditText beneficiaryname_editTextview,EditText beneficiaryAccnum_editTextview)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.beneficiaryname_editTextview = beneficiaryname_editTextview;
        this.beneficiaryAccnum_editTextview = beneficiaryAccnum_editTextview;
    }

    @Override
    protected void onPreExecute()
    {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings)
    {
        data = MakeServiceRequest.postRequest("AccountVerification", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // The dialog is dismissed only while the activity is alive and the dialog is still
        // showing, so a screen that closed during the request is not touched.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        try
        {
            JSONObject jsonObject = new JSONObject(data);

            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                OtherBankFundTransfer.isAccountVerify = true;
                String name = jsonObject.getString("BENFNAME");
                beneficiaryname_editTextview.setText(name);
            }
            else
            {
                // A failed check clears the account number, so the user must enter it again and
                // verify it again before the flag can turn true.
                OtherBankFundTransfer.isAccountVerify = false;
                Toast.makeText(activity, jsonObject.getString("ResponseDesc") + "", Toast.LENGTH_SHORT).show();
                beneficiaryAccnum_editTextview.setText("");
                beneficiaryname_editTextview.setText("");
                beneficiaryname_editTextview.setEnabled(false);
                beneficiaryname_editTextview.setHint("Auto Generated");
            }
        }
        catch (JSONException je)
        {
            // If the reply does not parse, it is only logged: no message is shown and
            // isAccountVerify keeps its earlier value.
            je.printStackTrace();
        }

    }
}
