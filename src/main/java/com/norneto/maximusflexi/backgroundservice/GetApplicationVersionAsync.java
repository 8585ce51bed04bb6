/*
 * Runs a version check against the server before the app moves past its entry screen. onPreExecute
 * shows a non-cancelable progress dialog, doInBackground posts the caller's JSON to CheckForUpdate
 * and returns the status and body, and onPostExecute dismisses the dialog and branches on the
 * status. A successful reply compares the hard-coded current version with the server's
 * ANDROIDVERSION: equal or newer goes to handleNavigation, older opens showUpdateDialog, whose
 * Skip button also leads to handleNavigation. Failure paths end either in a toast followed by
 * finish() or in a dialog whose button finishes the activity.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norneto.maximusflexi.ApplicationLogin;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.RegistrationChoice;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import org.json.JSONObject;

/**
 * Checks the installed version against the server's latest one. It then either moves on, offers an
 * update, or closes the activity. The result is the (HTTP status, body) pair from postRequestWithStatus.
 */
public class GetApplicationVersionAsync extends AsyncTask<String, String, Pair<Integer, String>> {

    /**
     * Used for the dialogs, toasts, navigation intents and the final finish() call.
     */
    private Activity activity;
    private JSONObject param;
    /**
     * Only a case-insensitive match of "splashScreen" lets handleNavigation start another screen;
     * any other value leaves the activity where it is once the version is current.
     */
    private String comingFrom;
    private ProgressDialog pDialog;

    public GetApplicationVersionAsync(@NonNull Activity activity, JSONObject param, String comingFrom) {
        this.activity = activity;
        this.param = param;
        this.comingFrom = comingFrom;
    }

    @Override
    protected void onPreExecute() {
        // Non-cancelable, so the user cannot back out while the check runs; onPostExecute
        // dismisses it before anything else.
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Loading...");
        pDialog.show();
    }

    @Override
    protected Pair doInBackground(String... params) {


        // Runs on a worker thread; the (status, body) pair goes unchanged to onPostExecute on the
        // UI thread.
        return MakeServiceRequest.postRequestWithStatus("CheckForUpdate", param);

    }

    @Override
    protected void onPostExecute(Pair pair) {


        // The dialog is dismissed only while the activity is still alive, since touching a dialog
        // whose window is being torn down can throw.
        if (activity != null && !activity.isFinishing()) {
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }


        // A null pair means no usable reply; the alert's OK button finishes the activity.
        if (pair == null) {
            showAlertDialog("Server Issue", activity.getString(R.string.no_respone_from_server));

            return;
        }

        int responseCode = (int) pair.first;
        String responseBody = (String) pair.second;

        try {


            switch (responseCode) {
                case 200:
                    // A 200 with no body is treated the same as no reply at all.
                    if (responseBody == null || responseBody.isEmpty()) {
                        showAlertDialog("Server Issue", activity.getString(R.string.no_respone_from_server));

                        return;
                    }

                    JSONObject jsonResponse = new JSONObject(responseBody);

                    // A missing ResponseCode throws JSONException, which reaches the catch below
                    // and shows the Error dialog.
                    String responseCodeValue = jsonResponse.getString("ResponseCode");
                    if (responseCodeValue.equalsIgnoreCase("00")) {
                        // Only the first CheckUpdate entry is read; an empty array throws and also
                        // ends in the Error dialog.
                        JSONObject jsonObject = jsonResponse.getJSONArray("CheckUpdate").getJSONObject(0);

                        // Versions are compared part by part as whole numbers, so "10.10" counts
                        // as higher than 10.4. A non-numeric ANDROIDVERSION throws and ends in the
                        // Error dialog below.
                        String currentVersion = "10.4";
                        String latestVersion = jsonObject.getString("ANDROIDVERSION");

                        // Example: current 10.4 against latest 10.4.0 compares equal, so the user
                        // proceeds; against 10.5 the result is -1 and the update dialog opens.
                        if (compareVersions(currentVersion, latestVersion) >= 0) {
                            handleNavigation();
                        } else {
                            // ANDROIDUPDATETYPE decides whether Skip is offered; a missing or
                            // non-integer value throws into the Error dialog.
                            showUpdateDialog(jsonObject.getInt("ANDROIDUPDATETYPE"));
                        }
                    } else {
                        // Any ResponseCode other than 00 shows the server's ResponseDesc and
                        // closes the activity.
                        Toast.makeText(activity, jsonResponse.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                        activity.finish();
                    }
                    break;

                // Each 4xx case shows its own toast and finishes at once, with no retry offered.
                case 400:
                    Toast.makeText(activity, "Bad request. Please check your input.", Toast.LENGTH_LONG).show();
                    activity.finish();

                    break;
                case 401:
                    Toast.makeText(activity, "Unauthorized. Please check your credentials.", Toast.LENGTH_LONG).show();
                    activity.finish();
                    break;
                case 403:
                    Toast.makeText(activity, "Access forbidden.", Toast.LENGTH_LONG).show();
                    activity.finish();
                    break;

                case 404:
                    Toast.makeText(activity, "Server endpoint not found.", Toast.LENGTH_LONG).show();
                    activity.finish();
                    break;

                // Every other status, including 5xx, lands here; the activity closes only when ok
                // is pressed.
                default:
                    new AlertDialog.Builder(activity)
                            .setTitle("Server Down")
                            .setMessage("Service is currently unavailable. Please try again later.")
                            .setPositiveButton("ok", (dialog, which) -> activity.finish())
                            .show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            showAlertDialog("Error", "Failed to process response: " + e.getMessage());

        }


    }

    /**
     * Does nothing unless comingFrom is splashScreen. Otherwise it reads the stored sign-in flag:
     * exactly 1 opens ApplicationLogin tagged as coming from the splash screen, and any other
     * value opens RegistrationChoice. Either way the current activity finishes, so it is not left
     * in the back stack under the new screen.
     */
    private void handleNavigation() {
        if (comingFrom.equalsIgnoreCase("splashScreen")) {
            Intent intent;
            DatabaseHelper db = new DatabaseHelper(activity);
            if (db.getIsUserSignedIn() == 1) {
                intent = new Intent(activity, ApplicationLogin.class);
                intent.putExtra("comingFrom", ComingFrom.SPLASH_SCREEN);
            } else {
                intent = new Intent(activity, RegistrationChoice.class);
            }

            activity.startActivity(intent);

            activity.finish();
        }
    }

    // Compares dotted versions part by part; a missing part counts as 0.
    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        // The loop runs to the longer array's length. Example: "10.4" vs "10.4.0" gives three
        // rounds, the third comparing a filled-in 0 with 0, so the result is 0.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    // Helper to show dialog
    private void showAlertDialog(String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .show();
    }

    /**
     * The dialog cannot be dismissed with back; the user must pick Update or, when offered, Skip.
     */
    private void showUpdateDialog(int updateType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Update Application")
                .setMessage("Do you want to Update Application?")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> {
                    dialog.dismiss();
                    final String appPackageName = activity.getPackageName();
                    try {
                        // Tries the Play Store app's market scheme first; when no app handles it,
                        // ActivityNotFoundException falls back to the web listing for the same
                        // package name.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    // The activity finishes after launching the store, whichever link was used.
                    activity.finish();
                });

        // Type 2 removes Skip, so updating is the only choice; type 1, for example, shows both
        // buttons, and Skip continues as if the version were current.
        if (updateType != 2) {
            builder.setNegativeButton("Skip", (dialog, which) -> {
                dialog.dismiss();
                handleNavigation();
            });
        }

        builder.show();
    }


}
