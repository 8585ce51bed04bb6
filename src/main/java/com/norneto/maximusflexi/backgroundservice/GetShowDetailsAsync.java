/*
 * Fetches shows from the "GetShowDetails" service and displays them in a GridView through
 * ShowDetailsAdapter. doInBackground stores the raw reply. onPostExecute dismisses the dialog and
 * requires a non-empty reply with code "00". It first builds one ShowDetailsGS per array entry. A
 * second pass then decodes each entry's Base64 "ShowImages" into a Bitmap, and both lists go to
 * the adapter. An empty reply or a failure code closes the screen.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.GridView;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.ShowDetailsAdapter;
import com.norneto.maximusflexi.getterandsetter.ShowDetailsGS;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetShowDetailsAsync extends AsyncTask<String, String, String> {

    private JSONObject param;
    private String data;
    private Activity activity;
    private ProgressDialog pDialog;
    GridView gridView;

    List unusedShowList = new ArrayList();
    /**
     * These lists are created with the task, and an AsyncTask can execute only once, so each run
     * starts with empty lists. The item at index i in each list describes the same show.
     */
    List<ShowDetailsGS> showDetailsList = new ArrayList<>();
    List<Bitmap> bitmapList = new ArrayList();
    /**
     * Holds only the most recently decoded image.
     */
    Bitmap bitmap;
    ShowDetailsAdapter adapter;

    @Override
    protected String doInBackground(String... strings) {

        // The reply is kept in data for onPostExecute, and the return value is null.
        data = MakeServiceRequest.postRequest("GetShowDetails", param);
        return null;

    }

    @Override
    protected void onPostExecute(String s) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        // An empty reply is treated as a failed connection: the screen closes and a toast explains
        // why.
        if (!data.equalsIgnoreCase("")) {

            try {

                JSONObject jsonObject = new JSONObject(data);

                if(jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                    try {
                        JSONArray jsonArray = new JSONObject(data).getJSONArray("ShowDetails");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject json_data = jsonArray.getJSONObject(i);

                            ShowDetailsGS show = new ShowDetailsGS(
                                    json_data.getString("ShowID"),
                                    json_data.getString("ShowName"),
                                    json_data.getString("ShowImages"),
                                    json_data.getString("Amount"),
                                    json_data.getString("TransferLimit"));
                            showDetailsList.add(show);
                        }

                        // The second pass walks the same array in the same order, which keeps each
                        // bitmap aligned with its show. Decoding runs here on the UI thread.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject json_data = jsonArray.getJSONObject(i);
                            String encodedImage = json_data.getString("ShowImages");
                            // An invalid Base64 string throws IllegalArgumentException. The outer
                            // catch takes it, so the grid gets no adapter.
                            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                            // decodeByteArray returns null for bytes it cannot decode as an image.
                            // That null is still added, so the indices stay aligned.
                            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            bitmapList.add(bitmap);
                        }

                        adapter = new ShowDetailsAdapter(activity, showDetailsList, bitmapList);
                        gridView.setAdapter(adapter);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{

                    // On a failure code the screen closes and the server's ResponseDesc is shown.
                    activity.finish();
                    Toast.makeText(activity, ""+jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

        } else {
            activity.finish();
            Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
        }

    }


    public GetShowDetailsAsync(Activity activity, JSONObject jsonParam, GridView grid) {
        this.activity = activity;
        this.param = jsonParam;
        this.gridView = grid;
    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();

    }

}
