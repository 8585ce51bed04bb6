/*
 * Posts an e-commerce channel status request to the SET_CHANNELSTATUS_ECM operation on AsyncTask's
 * worker thread. A non-cancelable progress dialog from onPreExecute covers the screen until
 * onPostExecute dismisses it on the UI thread.
 */
package com.norneto.maximusflexi.CardController.BackgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.norneto.maximusflexi.CardController.CustomAdapter.CardListExpandableAdapter;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class UnBlockChannelECOMAsync extends AsyncTask<String, String, String> {
   private ProgressDialog pDialog;
   private Activity activity;
   private JSONObject requestParam;
   private String data;
   private int groupPosition,childPosition;
   private CardListExpandableAdapter expandableAdapter;

   @Override
   protected String doInBackground(String... params) {
      // The reply is stored in the field and the method returns null, so the onPostExecute
      // parameter is always null.
      data = MakeServiceRequest
              .postRequest("SET_CHANNELSTATUS_ECM", requestParam);

      return null;
   }

   @Override
   protected void onPostExecute(String data) {
      if (pDialog != null) {
         pDialog.dismiss();
      }
   }

   /**
    * The request, positions and adapter are only stored here for later use. The caller needs a new
    * instance for each request, since an AsyncTask can be executed only once.
    */
   public UnBlockChannelECOMAsync(final Activity activity, JSONObject requestParam,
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
