/*
 * Shows the launch screen and, when online, starts an application version check; when offline, it
 * shows a blocking dialog and then closes. onCreate builds a request holding a freshly generated
 * reference number. It passes that request, with the tag "splashScreen", to
 * GetApplicationVersionAsync, which carries on from there.
 */
package com.norneto.maximusflexi;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.backgroundservice.GetApplicationVersionAsync;
import com.norneto.maximusflexi.utility.Utility;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    /**
     * Appends one line to app_log.txt in the app's external files directory, creating the file on
     * first use. Write failures are only logged.
     */
    private void logToFile(String log){
        File logFile = new File(this.getExternalFilesDir(null), "app_log.txt");
        try (FileWriter fileWriter = new FileWriter(logFile, true)) {
            fileWriter.append(log).append("\n");
        } catch (IOException e) {
            Log.e("SplashScreen", "Error writing log to file", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        Utility.getEncryptionKey(this);
        Log.d("DeviceId", Utility.getDeviceId(this));
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("ReferenceNumber", Utility.generateReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a connection, the dialog cannot be cancelled by back or an outside touch. Its
        // only button closes the activity.
        if (Utility.isNetworkConnected(this)) {
            GetApplicationVersionAsync getApplicationVersionAsync = new GetApplicationVersionAsync(this, requestData, "splashScreen");
            getApplicationVersionAsync.execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Internet Required")
                    .setMessage(R.string.no_internet_connection)
                    .setCancelable(false);


            builder.setPositiveButton("Ok", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });

            builder.create();

            builder.show();
        }
    }
}
