/*
 * Sends an unblock request for the card at one group of the expandable card list to the
 * UNBLOCKCARD operation, behind a non-cancelable progress dialog. After the dialog closes,
 * onPostExecute reads the reply that doInBackground stored in the data field and drives the
 * adapter's switch for that group. A response code of "00" sets the switch to "true" and makes
 * sure the group is expanded. Every failure path (other code, bad JSON, empty reply, null reply)
 * sets it back to "false" with a matching toast.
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

public class UnBlockCardAdapterAsync extends AsyncTask<String, String, String> {
   private ProgressDialog pDialog;
   private Activity activity;
   private JSONObject requestParam;
   private String data;
   private int groupPosition;
   private CardListExpandableAdapter expandableAdapter;

   @Override
   protected String doInBackground(String... params) {
      data = MakeServiceRequest
              .postRequest("UNBLOCKCARD", requestParam);

      return null;
   }

   @Override
   protected void onPostExecute(String data) {
      if (pDialog != null) {
         pDialog.dismiss();
      }
      // Reads the field, since the parameter is null because doInBackground returns null. Null
      // means no reply at all and shows the no-connection message; an empty string is handled as a
      // service failure in the next branch.
      if (this.data != null && !this.data.equalsIgnoreCase("")) {
         try {
            JSONObject json = new JSONObject(this.data);
            if(json.getString("ResponseCode").equalsIgnoreCase("00")){
               Toast.makeText(activity, "Card unblocked successfully",
                       Toast.LENGTH_SHORT).show();
               expandableAdapter.setSwitchValue("true",groupPosition);
               // Guarded by isGroupOpen so that a group which is already open is not passed to
               // expandAndCollapse.
               if(!expandableAdapter.isGroupOpen(groupPosition)){
                  expandableAdapter.expandAndCollapse(groupPosition);
               }
            }else{
               // A missing ResponseDesc throws before the switch is reset; the catch then resets
               // it anyway.
               Toast.makeText(activity, json.getString("ResponseDesc"),
                       Toast.LENGTH_SHORT).show();
               Toast.makeText(activity, "Failed to unblock Card",
                       Toast.LENGTH_SHORT).show();
               expandableAdapter.setSwitchValue("false", groupPosition);
            }
         } catch (JSONException e) {
            // A reply that is not JSON, or that has no ResponseCode, is treated as a failure.
            e.printStackTrace();
            Toast.makeText(activity, "Failed to unblock Card",
                    Toast.LENGTH_SHORT).show();
            expandableAdapter.setSwitchValue("false", groupPosition);
         }
      } else if (this.data != null) {
         // Empty response
         Toast.makeText(activity, "Failed to unblock Card",
                 Toast.LENGTH_SHORT).show();
         expandableAdapter.setSwitchValue("false", groupPosition);
      } else {
         Toast.makeText(activity,
                 activity.getString(R.string.no_internet_connection),
                 Toast.LENGTH_SHORT).show();
         expandableAdapter.setSwitchValue("false", groupPosition);
      }

   }

   public UnBlockCardAdapterAsync(final Activity activity, JSONObject requestParam,
                           int groupPosition, CardListExpandableAdapter adapter) {
      this.activity = activity;
      this.requestParam = requestParam;
      this.groupPosition = groupPosition;
      this.expandableAdapter = adapter;
   }

   @Override
   protected void onPreExecute() {
      pDialog = new ProgressDialog(activity);
      pDialog.setMessage("Loading...");
      pDialog.setCancelable(false);
      pDialog.show();
   }

}
