/*
 * Unblocks the POS channel of one card by posting to SET_POSSTATUS in the background behind a
 * non-cancelable progress dialog. When the call returns, onPostExecute dismisses the dialog,
 * parses the reply kept in the data field and sets the adapter's POS switch at the stored group
 * and child positions. The switch becomes POS_TRUE when ResponseCode is "00" and POS_FALSE
 * otherwise, with a toast for each outcome.
 */
package com.norneto.maximusflexi.CardController.BackgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.norneto.maximusflexi.CardController.CustomAdapter.CardListExpandableAdapter;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UnBlockChannelPOSAsync extends AsyncTask<String, String, String> {
   private ProgressDialog pDialog;
   private Activity activity;
   private JSONObject requestParam;
   private String data;
   private int groupPosition,childPosition;
   private CardListExpandableAdapter expandableAdapter;

   @Override
   protected String doInBackground(String... params) {
      data = MakeServiceRequest
              .postRequest("SET_POSSTATUS", requestParam);

      return null;
   }

   @Override
   protected void onPostExecute(String data) {
      if (pDialog != null) {
         pDialog.dismiss();
      }
      // Reads the field because the parameter is always null. Unlike the ATM and card tasks, there
      // is no separate empty-reply branch, so an empty string gets the no-connection toast just as
      // null does; the switch is reset either way.
      if (this.data != null && !this.data.equalsIgnoreCase("")) {
         try {
            JSONObject json = new JSONObject(this.data);
            if(json.getString("ResponseCode").equalsIgnoreCase("00")){
               Toast.makeText(activity, "Channel unblocked successfully",
                       Toast.LENGTH_SHORT).show();
               expandableAdapter.setSwitchChildValue("POS_TRUE",groupPosition,childPosition,
                       "POS");
            }else{
               // If ResponseDesc is missing, getString throws before the switch is reset; the
               // catch below then shows the generic toast and resets the switch to POS_FALSE.
               Toast.makeText(activity, json.getString("ResponseDesc"),
                       Toast.LENGTH_SHORT).show();
               Toast.makeText(activity, "Failed to unblock channel",
                       Toast.LENGTH_SHORT).show();
               expandableAdapter.setSwitchChildValue("POS_FALSE",groupPosition,childPosition,
                       "POS");
            }
         } catch (JSONException e) {
            // Unparseable JSON or a missing ResponseCode resets the switch and reports the failure.
            e.printStackTrace();
            Toast.makeText(activity, "Failed to unblock channel",
                    Toast.LENGTH_SHORT).show();
            expandableAdapter.setSwitchChildValue("POS_FALSE",groupPosition,childPosition,
                    "POS");
         }
      } else {
         Toast.makeText(activity,
                 activity.getString(R.string.no_internet_connection),
                 Toast.LENGTH_SHORT).show();
         expandableAdapter.setSwitchChildValue("POS_FALSE",groupPosition,childPosition,
                 "POS");
      }

   }

   /**
    * A new instance is needed for each request, since an AsyncTask can be executed only once.
    */
   public UnBlockChannelPOSAsync(final Activity activity, JSONObject requestParam,
                                 int groupPosition, int childPosition ,
                                 CardListExpandableAdapter adapter) {
      this.activity = activity;
      this.requestParam = requestParam;
      this.groupPosition = groupPosition;
      this.expandableAdapter = adapter;
      this.childPosition = childPosition;
   }

   @Override
   protected void onPreExecute() {
      pDialog = new ProgressDialog(activity);
      pDialog.setMessage("Loading...");
      pDialog.setCancelable(false);
      pDialog.show();
   }

}
