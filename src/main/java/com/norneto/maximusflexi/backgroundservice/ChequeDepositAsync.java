/*
 * Submits a cheque deposit through MakeServiceRequest.postRequestFileUpload, which, unlike the
 * other tasks, also receives the activity. A non-cancelable progress dialog covers the call. On a
 * 00 ResponseCode the user sees a status dialog with a path to MainDashBoard. Any other code shows
 * ResponseDesc and resets the entry fields on the calling screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.chequedeposit.ChequeDepositConfirmation;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ChequeDepositAsync extends AsyncTask<String, String, String>
{
    private JSONObject param;
    private Activity activity;
    /**
     * Holds the raw upload reply, which doInBackground sets while returning null.
     */
    private String data;
    ProgressDialog pDialog;

    public ChequeDepositAsync(Activity activity, JSONObject param)
    {
        this.activity = activity;
        this.param = param;
    }

    @Override
    protected void onPreExecute()
    {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings)
    {
        data = MakeServiceRequest.postRequestFileUpload("ChequeDeposit", param, activity);
        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        // The progress dialog is dismissed only if the activity is still running and the dialog is
        // showing.
        if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        try
        {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00"))
                showDialog(jsonObject.getString("ResponseDesc"));
            else
            {
                // The failure branch casts the activity to ChequeDepositConfirmation to reset its
                // fields. This task therefore must be started from that screen, or the cast throws
                // outside the JSONException handler.
                Toast.makeText(activity, jsonObject.getString("ResponseDesc")+"", Toast.LENGTH_LONG).show();
                ((ChequeDepositConfirmation)activity).resetEdittext();
            }
        }
        catch (JSONException je)
        {
            je.printStackTrace();
            Toast.makeText(activity, "Deposit status could not be confirmed. Please check before trying again.", Toast.LENGTH_LONG).show();
        }
    }

    //Show Dialog
    private void showDialog(String message)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Deposit Status").setMessage(message).setCancelable(false);

        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.dismiss();
                // A plain Intent with no flags, so MainDashBoard starts as a new activity on top
                // of the task after this screen is finished.
                Intent gotToMainDashboard = new Intent(activity, MainDashBoard.class);
                activity.startActivity(gotToMainDashboard);
                activity.finish();
            }
        });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.dismiss();
            }
        });

        AlertDialog alert = alertDialogBuilder.create();
        alert = alertDialogBuilder.show();
    }
}
