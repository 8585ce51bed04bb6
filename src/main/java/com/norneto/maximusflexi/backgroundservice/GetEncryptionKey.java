/*
 * Requests encryption settings from the server and hands them to Utility's save methods.
 * doInBackground builds a request from Utility.generateReferenceId and the device ID and posts it
 * to GetKeys; no progress dialog is shown. On status 200 with ResponseCode 00, onPostExecute saves
 * EncryptionKey and, when present, HexKey, HexIV and ISEncryption. Other outcomes only report the
 * problem, except the default case, whose dialog finishes the activity.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;

public class GetEncryptionKey extends AsyncTask<String, String, Pair<Integer, String>> {

    private String errorMessage;
    private Activity activity;

    @Override
    protected Pair doInBackground(String... strings) {
        try {

            JSONObject object = new JSONObject();
            object.put("ReferenceNumber", Utility.generateReferenceId());
            object.put("DeviceID", Utility.getDeviceId(activity));

            return MakeServiceRequest.postRequestWithStatus("GetKeys", object);

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure while building or sending the request becomes status -1, which matches
            // no case below and so shows the Server Down dialog.
            return new Pair<>(-1, "Network error: " + ex.getMessage());
        }
    }

    @Override
    protected void onPostExecute(Pair pair) {
        super.onPostExecute(pair);

        // A null result only shows a toast; the activity stays open and nothing is saved.
        if (pair == null) {

            Toast.makeText(activity, "Request failed: No response", Toast.LENGTH_LONG).show();
            return;

        }

        int responseCode = (int) pair.first;
        String responseBody = (String) pair.second;

        switch (responseCode) {
            case 200:
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);



                    Log.d("EncryptionKey", "Key response received");

                    // Any code other than 00 is shown in a toast, and nothing is stored.
                    if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {

                        // A missing EncryptionKey throws before anything is saved and ends in the
                        // parsing-error toast.
                        String clientEncryptionKey = jsonObject.getString("EncryptionKey");
                        // Store the key for later requests
                        Utility.saveEncryptionKey(activity, clientEncryptionKey);

                        // Each optional value is written only when the reply contains it, so an
                        // absent one is not touched by this call; they are saved under the names
                        // hexKey, ivKey and ISEncryption.
                        if (jsonObject.has("HexKey")) {
                            String HexKey = jsonObject.getString("HexKey");
                            Utility.saveEncryptionHexIvKey(activity, "hexKey", HexKey);

                        }
                        if (jsonObject.has("HexIV")) {
                            String HexIV = jsonObject.getString("HexIV");
                            Utility.saveEncryptionHexIvKey(activity, "ivKey", HexIV);

                        }
                        if (jsonObject.has("ISEncryption")) {
                            String ISEncryption = jsonObject.getString("ISEncryption");
                            Utility.saveEncryptionHexIvKey(activity, "ISEncryption", ISEncryption);

                        }

                    } else {
                        Toast.makeText(activity, "Invalid response: " + jsonObject.getString("ResponseCode"), Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Error parsing response", Toast.LENGTH_LONG).show();
                }
                break;

            // The 4xx cases only show a toast and, unlike the default case, leave the activity
            // running.
            case 400:
                Toast.makeText(activity, "Bad request. Please check your input.", Toast.LENGTH_LONG).show();

                break;
            case 401:
                Toast.makeText(activity, "Unauthorized. Please check your credentials.", Toast.LENGTH_LONG).show();
                break;
            case 403:
                Toast.makeText(activity, "Access forbidden.", Toast.LENGTH_LONG).show();
                break;
            case 404:
                Toast.makeText(activity, "Server endpoint not found.", Toast.LENGTH_LONG).show();
                break;
            // Covers every other status, including 5xx and the -1 from doInBackground.
            default:
                new AlertDialog.Builder(activity)
                        .setTitle("Server Down")
                        .setMessage("Service is currently unavailable. Please try again later.")
                        .setPositiveButton("ok", (dialog, which) -> activity.finish())
                        .show();
                break;
        }
    }

    public GetEncryptionKey(Activity activity) {

        this.activity = activity;

    }
}
