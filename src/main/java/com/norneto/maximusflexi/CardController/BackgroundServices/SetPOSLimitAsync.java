/*
 * Posts a POS limit change to the SET_POSLIMIT operation in the background and reports the outcome
 * on the UI thread. The progress dialog shown in onPreExecute is dismissed in onPostExecute, which
 * then parses the reply kept in the data field. A response code of "00" pushes the new POS limit
 * and available amount from the reply into the expandable adapter at the stored group and child
 * positions. Any other code or a parse error shows failure toasts, and a null or empty reply shows
 * the no-connection message.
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

public class SetPOSLimitAsync extends AsyncTask<String, String, String> {
   private ProgressDialog pDialog;
   private Activity activity;
   private JSONObject requestParam;
   private String data;
   private int groupPosition,childPosition;
   private CardListExpandableAdapter expandableAdapter;

   @Override
   protected String doInBackground(String... params) {
      data = MakeServiceRequest
              .postRequest("SET_POSLIMIT", requestParam);

      return null;
   }

   @Override
   protected void onPostExecute(String data) {
      if (pDialog != null) {
         pDialog.dismiss();
      }
      // Uses the field this.data, not the parameter of the same name, which is always null because
      // doInBackground returns null. Null and empty replies both take the no-connection branch.
      if (this.data != null && !this.data.equalsIgnoreCase("")) {
         try {
            JSONObject json = new JSONObject(this.data);
            // getString throws JSONException when ResponseCode is missing, which lands in the
            // catch below with the generic failure toast.
            if(json.getString("ResponseCode").equalsIgnoreCase("00")){
               Toast.makeText(activity, "Limit Updated Successfully",
                       Toast.LENGTH_SHORT).show();
               // Adapter errors are caught here separately, so the success toast already shown
               // stands even if updating the row fails.
               try {
                  expandableAdapter.updateCurrentandAvailableLimit(
                          groupPosition,childPosition,"POS",
                          json.getString("POSLIMIT"),json.getString("AmountAvailable"));
               } catch (Exception e) {
                  e.printStackTrace();
               }

            }else{
               // If ResponseDesc is missing, the JSONException skips to the generic failure
               // toast in the catch.
               Toast.makeText(activity, json.getString("ResponseDesc"),
                       Toast.LENGTH_SHORT).show();
               Toast.makeText(activity, "Failed to set channel limit",
                       Toast.LENGTH_SHORT).show();

            }
         } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Failed to set channel limit",
                    Toast.LENGTH_SHORT).show();
         }
      } else {
         Toast.makeText(activity,
                 activity.getString(R.string.no_internet_connection),
                 Toast.LENGTH_SHORT).show();
      }

   }

   public SetPOSLimitAsync(final Activity activity, JSONObject requestParam,
                              int groupPosition, int childPosition ,CardListExpandableAdapter adapter) {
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
