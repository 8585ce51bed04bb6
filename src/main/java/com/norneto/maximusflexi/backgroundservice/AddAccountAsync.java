/*
 * Posts a new-account request on a background thread while a non-cancelable progress dialog is
 * shown, then reports the server's reply and closes the calling screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAccountAsync extends AsyncTask<String, String, String>
{
    private Activity activity;
    private JSONObject param;
    private String data;
    ProgressDialog progressDialog;
    @Override
    protected String doInBackground(String... strings) {
        // The reply is kept in a field rather than returned, so onPostExecute reads data and
        // ignores its own argument.
        data  = MakeServiceRequest.postRequest("ADDNEWACCOUNT",param);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // No dialog work is done when the activity is null or finishing.
        if(this.activity!=null && !activity.isFinishing()) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
         // Any parsable reply carrying ResponseDesc is shown and closes the screen, whatever its
         // response code. A reply that lacks ResponseDesc or is not JSON throws JSONException and
         // leaves the screen open with a generic message.
         try {
             JSONObject object = new JSONObject(data);
             Toast.makeText(this.activity,""+object.getString("ResponseDesc"),Toast.LENGTH_LONG).show();
             this.activity.finish();
         }catch (JSONException e)
         {
             e.printStackTrace();
             Toast.makeText(this.activity,"Unable to read the server response.",Toast.LENGTH_LONG).show();
         }
    }

    public AddAccountAsync(Activity activity, JSONObject param)
    {
        this.activity = activity;
        this.param = param;
    }

    @Override
    protected void onPreExecute() {
            progressDialog = new ProgressDialog(this.activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
    }
}
