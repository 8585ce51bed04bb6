/*
 * Asks the "ContactExist" service whether one contact is registered and removes that contact from
 * the list adapter if it is not. The caller passes the request, the contact list, the row position
 * and the adapter. onPreExecute shows a blocking dialog, doInBackground keeps the reply in data,
 * and onPostExecute parses it. A "00" code leaves the list as it is. Any other code shows the
 * server's reason and deletes the row at the stored position.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.ContactAdapter;
import com.norneto.maximusflexi.getterandsetter.ContactModel;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class SearchContactAsync extends AsyncTask<String, String, String> {//1.)String= pass value type; 2.)String=progress type; 3.)String= return value type;

    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject object;
    private JSONObject param;
    ArrayList contacts;
    private ContactAdapter listAdapter;
    private String data;
    private int position;

    /**
     * position must still point at the same row when the reply arrives, because the delete in
     * onPostExecute uses it without checking which contact is now there.
     */
    public SearchContactAsync(Activity activity, JSONObject object, ArrayList<ContactModel> contacts, int position, ContactAdapter listAdapter) {
        this.activity = activity;
        this.param = object;
        this.contacts = contacts;
        this.position = position;
        this.listAdapter = listAdapter;
    }

    @Override
    protected void onPreExecute() {
        //before Service call for display progress dialog
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        //Service call
        data = MakeServiceRequest.postRequest("ContactExist", param);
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
            // If the reply is not valid JSON or has no ResponseCode, the JSONException handler
            // below leaves the list unchanged and shows a generic toast instead.
            JSONObject object = new JSONObject(data);

            if (!object.getString("ResponseCode").equalsIgnoreCase("00")) {

                // Contact not found: show the reason and remove it from the list
                Toast.makeText(activity, "" + object.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                listAdapter.delete(position);

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to verify contact", Toast.LENGTH_SHORT).show();
        }
    }
}
