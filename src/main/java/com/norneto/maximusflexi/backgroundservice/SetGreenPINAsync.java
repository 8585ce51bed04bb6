/*
 * Submits a green PIN request to the "SETGREENPIN" service and reports the outcome. It follows the
 * same dialog, background post and stored-reply pattern as the other tasks here. On "00" the
 * description is stripped of escaped line breaks and ampersand entities, then shown in a
 * non-cancelable alert whose Ok button finishes the activity. Otherwise a toast shows the
 * description and the SetGreenPIN screen's input fields are reset.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.more.greenpin.SetGreenPIN;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SetGreenPINAsync extends AsyncTask<String, String, String> {//1.)String= pass value type; 2.)String=progress type; 3.)String= return value type;

    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject jsonObject;
    private String data;

    public SetGreenPINAsync(Activity activity, JSONObject jsonObject) {
        this.activity = activity;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        //before Service call for display progress dialog
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        //Service call
        data = MakeServiceRequest.postRequest("SETGREENPIN", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        //After Service call for dismiss progressdialog
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        try {
            JSONObject object = new JSONObject(data);

            if (object.getString("ResponseCode").equalsIgnoreCase("00")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                // The first replaceAll turns a carriage return, a newline, or the two-character
                // text backslash-n into a real newline; for example, "Done\nPIN set" shows on two
                // lines, and a CRLF pair becomes two newlines. The second replaceAll turns "&amp;"
                // back into "&".
                builder.setTitle("")
                        .setMessage(object.getString("ResponseDesc").replaceAll("\\r|\\n|\\\\n","\n").replaceAll("&amp;", "&"));
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });

                builder.setCancelable(false);

                builder.create();
                builder.show();

            } else {

                // This branch requires the caller to be the SetGreenPIN screen, because the next
                // line casts the activity to that type to clear its input.
                Toast.makeText(activity, "" + object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                ((SetGreenPIN)activity).resetEdittext();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
