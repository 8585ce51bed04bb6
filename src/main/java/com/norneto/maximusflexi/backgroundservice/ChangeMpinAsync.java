/*
 * Changes a PIN. The action name is chosen from the static changeTPInFlag values left by
 * LoginAsync and FingerprintLoginAsync. The request is posted under that action, and the reply's
 * ResponseDesc is shown as a toast. After a parsed reply, the activity closes whatever the
 * ResponseCode was.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMpinAsync extends AsyncTask<String, String, String>
{
    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    /**
     * data holds the raw reply. action holds the service name chosen in doInBackground.
     */
    private String data,action;

    public ChangeMpinAsync(Activity activity, JSONObject jsonObject)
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
    protected String doInBackground(String... strings) {

        // A flag equal to "0", in any case, on either login path selects VERIFYANDCHANGETPIN. For
        // example, a null LoginAsync flag and a FingerprintLoginAsync flag of "0" still give
        // VERIFYANDCHANGETPIN. Null or other values on both paths fall through to CHANGEMPIN.
        if(LoginAsync.changeTPInFlag != null && LoginAsync.changeTPInFlag.equalsIgnoreCase("0")){
            action = "VERIFYANDCHANGETPIN";
        }
        else if(FingerprintLoginAsync.changeTPInFlag != null && FingerprintLoginAsync.changeTPInFlag.equalsIgnoreCase("0")){ //FingerPrint Login
            action = "VERIFYANDCHANGETPIN";
        }
        else{
            action = "CHANGEMPIN";
        }

        data = MakeServiceRequest.postRequest(action, jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // The progress dialog is dismissed only while the activity is running and the dialog is
        // visible.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
            pDialog.dismiss();


        try {
            JSONObject jsonObject = new JSONObject(data);

            // Success and failure differ only in the code. Each shows ResponseDesc and finishes
            // the activity.
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00"))
            {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc")+"", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
            else
            {
                Toast.makeText(activity, jsonObject.getString("ResponseDesc")+"", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
        catch (JSONException je)
        {
            // If parsing fails, the user is told the result is unknown and the screen stays open.
            je.printStackTrace();
            Toast.makeText(activity, "Unable to confirm the PIN change. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }
}
