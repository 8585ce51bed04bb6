/*
 * Posts the caller-built JSON to the service operation keyed SET_CHANNELLIMIT_ECM on AsyncTask's
 * worker thread, with a non-cancelable progress dialog covering the screen. AsyncTask runs
 * onPreExecute on the UI thread first, so the dialog exists before doInBackground starts.
 * onPostExecute then closes it on the UI thread once the call returns.
 */
package com.norneto.maximusflexi.CardController.BackgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.norneto.maximusflexi.CardController.CustomAdapter.CardListExpandableAdapter;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

public class SetECOMLimitAsync extends AsyncTask<String, String, String> {
   private ProgressDialog pDialog;
   private Activity activity;
   private JSONObject requestParam;
   private String data;
   private int groupPosition,childPosition;
   private CardListExpandableAdapter expandableAdapter;

   @Override
   protected String doInBackground(String... params) {
      // The reply is kept in the field rather than returned, so onPostExecute always receives null
      // as its argument.
      data = MakeServiceRequest
              .postRequest("SET_CHANNELLIMIT_ECM", requestParam);

      return null;
   }

   @Override
   protected void onPostExecute(String data) {
      if (pDialog != null) {
         pDialog.dismiss();
      }
   }

   public SetECOMLimitAsync(final Activity activity, JSONObject requestParam ,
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
      // Not cancelable, so the user cannot dismiss the dialog with the back key while the request
      // is in flight.
      pDialog.setCancelable(false);
      pDialog.show();
   }

}
