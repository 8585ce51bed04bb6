/*
 * Unblocks the ATM channel of one card by posting the request to SET_ATMSTATUS in the background
 * while a non-cancelable progress dialog is shown. onPostExecute closes the dialog, reads the
 * reply held in the data field and updates the adapter's ATM switch at the stored group and child
 * positions, passing "ATM" as the channel. A response code of "00" sets ATM_TRUE. Every other
 * outcome (other response code, JSON error, empty reply, no reply) sets ATM_FALSE along with a
 * failure or no-connection toast.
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

public class UnBlockChannelATMAsync extends AsyncTask<String, String, String> {
   private ProgressDialog pDialog;
   private Activity activity;
   private JSONObject requestParam;
   private String data;
   private int groupPosition,childPosition;
   private CardListExpandableAdapter expandableAdapter;

   @Override
   protected String doInBackground(String... params) {
      // The reply goes into the field and null is returned, so onPostExecute must read this.data
      // rather than its own parameter.
      data = MakeServiceRequest
              .postRequest("SET_ATMSTATUS", requestParam);

      return null;
   }

   @Override
   protected void onPostExecute(String data) {
      if (pDialog != null) {
         pDialog.dismiss();
      }
      // Three cases follow from the field: non-empty text is parsed, an empty string counts as a
      // failure from the service, and null shows the no-connection message. All non-success paths
      // reset the switch, so it does not stay on after a failed unblock.
      if (this.data != null && !this.data.equalsIgnoreCase("")) {
         try {
            JSONObject json = new JSONObject(this.data);
            if(json.getString("ResponseCode").equalsIgnoreCase("00")){
               Toast.makeText(activity, "Channel unblocked successfully",
                       Toast.LENGTH_SHORT).show();
               expandableAdapter.setSwitchChildValue("ATM_TRUE",groupPosition,childPosition,
                       "ATM");
            }else{
               // getString throws if ResponseDesc is absent, which skips both lines below; the
               // catch then shows the generic toast and still sets ATM_FALSE.
               Toast.makeText(activity, json.getString("ResponseDesc"),
                       Toast.LENGTH_SHORT).show();
               Toast.makeText(activity, "Failed to unblock channel",
                       Toast.LENGTH_SHORT).show();
               expandableAdapter.setSwitchChildValue("ATM_FALSE",groupPosition,childPosition,
                       "ATM");
            }
         } catch (JSONException e) {
            // Unparseable JSON or a missing ResponseCode counts as a failure and resets the
            // switch.
            e.printStackTrace();
            Toast.makeText(activity, "Failed to unblock channel",
                    Toast.LENGTH_SHORT).show();
            expandableAdapter.setSwitchChildValue("ATM_FALSE",groupPosition,childPosition,
                    "ATM");
         }
      } else if (this.data != null) {
         // Empty response
         Toast.makeText(activity, "Failed to unblock channel",
                 Toast.LENGTH_SHORT).show();
         expandableAdapter.setSwitchChildValue("ATM_FALSE",groupPosition,childPosition,
                 "ATM");
      } else {
         Toast.makeText(activity,
                 activity.getString(R.string.no_internet_connection),
                 Toast.LENGTH_SHORT).show();
         expandableAdapter.setSwitchChildValue("ATM_FALSE",groupPosition,childPosition,
                 "ATM");
      }
   }

   public UnBlockChannelATMAsync(final Activity activity, JSONObject requestParam,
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
