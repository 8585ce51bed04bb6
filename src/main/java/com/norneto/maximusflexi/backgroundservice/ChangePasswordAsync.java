/*
 * Changes the user's password through a CHANGEPASSWORD call behind a blocking progress dialog. On
 * a 00 ResponseCode it shows a fixed message and sends the user back to ApplicationLogin. Any
 * other code shows the service's ResponseDesc and closes the current screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.ApplicationLogin;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordAsync extends AsyncTask<String, String, String>
{
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * Holds the raw reply, which doInBackground fills since it returns null.
     */
    private String data;

    public ChangePasswordAsync(Activity activity, JSONObject jsonObject)
    {
        this.activity = activity;
        this.jsonObject = jsonObject;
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
        data = MakeServiceRequest.postRequest("CHANGEPASSWORD", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // The dialog is only dismissed if the activity has not finished and the dialog is showing.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(data);

            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Toast.makeText(activity, "Password Changed Successfully", Toast.LENGTH_SHORT).show();
                Intent goToLogin = new Intent(activity, ApplicationLogin.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if ApplicationLogin is already in the task, the
                // activities above it are removed, so Back does not return to the signed-in
                // screens.
                goToLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(goToLogin);
                activity.finish();
            }
            else
            {
                // A rejected change also finishes the activity, so the user must open the screen
                // again to retry.
                Toast.makeText(activity, jsonObject.getString("ResponseDesc")+"", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
        catch (JSONException je)
        {
            je.printStackTrace();
            Toast.makeText(activity, "Could not confirm the password change. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
