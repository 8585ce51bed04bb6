/*
 * Loads contestants into a grid and opens voting for the one tapped. doInBackground posts the
 * request to GetContestantDetails and keeps the reply in data. On ResponseCode 00, onPostExecute
 * reads the ContestantDetails array twice: once into ShowDetailsGS items and once to decode each
 * base64 ContestantImage into a bitmap. Both lists therefore share one order, and the adapter can
 * pair them by position. Any other code, or an empty reply, finishes the activity with a toast,
 * and a click listener is then attached that sends the tapped contestant, its image bytes and the
 * caller's previousData to VotingDetails.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.norneto.maximusflexi.adapter.ContestantDetailsAdapter;
import com.norneto.maximusflexi.getterandsetter.ShowDetailsGS;
import com.norneto.maximusflexi.more.voting.ContestantDetails;
import com.norneto.maximusflexi.more.voting.VotingDetails;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetContestantDetailsAsync extends AsyncTask<String, String, String> {

    private String data;

    private JSONObject jsonObject;
    private Activity activity;
    private ProgressDialog pDialog;
    ContestantDetailsAdapter adapter;
    GridView gridView;
    /**
     * Filled in step with images: index i of each list refers to the same contestant.
     */
    List contestants = new ArrayList();
    /**
     * Holds only the most recently decoded image; each one is also kept in images.
     */
    Bitmap lastBitmap;
    List images = new ArrayList();
    JSONObject previousData;
    JSONObject selectedContestant;

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {

        data = MakeServiceRequest.postRequest("GetContestantDetails", jsonObject);

        return null;

    }

    @Override
    protected void onPostExecute(String result) {

        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }

        // An empty reply finishes the activity and reports that the server could not be reached.
        if (!data.equalsIgnoreCase("")) {

            try {

                JSONObject jsonObject = new JSONObject(data);

                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    // A missing key in any contestant throws JSONException, which is only printed;
                    // the grid then gets no adapter, though items read before the bad entry stay
                    // in contestants.
                    try {

                        JSONObject object = new JSONObject(data);
                        JSONArray array = object.getJSONArray("ContestantDetails");

                        for (int i = 0; i < array.length(); i++) {

                            JSONObject contestant = array.getJSONObject(i);
                            ShowDetailsGS showDetailsGS = new ShowDetailsGS(contestant.getString("ContestID"), contestant.getString("ContestantName"), contestant.getString("ContestantImage"),
                                    contestant.getString("contestantNumber"), contestant.getString("City"));
                            contestants.add(showDetailsGS);
                        }

                        // Convert the strings to bitmaps and add them to the images list
                        for (int i = 0; i < array.length(); i++) {
                            // Text that is not valid base64 throws IllegalArgumentException, which
                            // skips the inner catch and is printed by the outer one; bytes that
                            // are not an image make decodeByteArray return null, and that null is
                            // added as the image.
                            byte[] decodedString = Base64.decode(array.getJSONObject(i).getString("ContestantImage"), Base64.DEFAULT);
                            lastBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            images.add(lastBitmap); // Add each bitmap to the images list
                        }

                        adapter = new ContestantDetailsAdapter(activity, contestants, images);

                        gridView.setAdapter(adapter);


                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }


                } else {
                    // A non-00 code closes the screen and shows the server's ResponseDesc.
                    activity.finish();
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            activity.finish();
            Toast.makeText(activity, "Unable to connect to server", Toast.LENGTH_SHORT).show();
        }

            // Registered whatever the outcome above, including after the activity has been
            // finished.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Rebuilt on every tap from the item at the tapped position, so the field
                    // keeps only the latest choice.
                    selectedContestant = new JSONObject();
                    try {
                        // The getter values are stored under ContestantName, ContestantID and
                        // ContestantNumber for the next screen.
                        selectedContestant.put("ContestantName", ((ShowDetailsGS) parent.getItemAtPosition(position)).getShowName());
                        selectedContestant.put("ContestantID", ((ShowDetailsGS) parent.getItemAtPosition(position)).getShowID());
                        selectedContestant.put("ContestantNumber", ((ShowDetailsGS) parent.getItemAtPosition(position)).getAmount());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(getActivity(), VotingDetails.class);
                    // The image travels as its encoded bytes, as the server sent them: a decoded
                    // Bitmap's full pixel data would pass the Binder transaction size limit.
                    intent.putExtra("image", Base64.decode(((ShowDetailsGS) parent.getItemAtPosition(position)).getShowImage(), Base64.DEFAULT));
                    intent.putExtra("data", selectedContestant.toString());
                    // previousData is the JSON given to the constructor, passed on as a string.
                    intent.putExtra("previousdata", previousData.toString());
                    getActivity().startActivity(intent);

                }
            });


    }

    public GetContestantDetailsAsync(ContestantDetails contestantDetails, JSONObject jsonObject, GridView gridView, JSONObject previousData) {

        this.activity = contestantDetails;
        this.jsonObject = jsonObject;
        this.gridView = gridView;
        this.previousData = previousData;

    }

    /**
     * Returns the activity from the constructor; the click listener uses it to build and start the
     * intent.
     */
    private Activity getActivity() {
        return activity;
    }

}
