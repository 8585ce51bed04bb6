/*
 * Shows the contestants of the show picked on the previous screen in a grid. The show fields come
 * in as a JSON string in the "previousData" extra. When the device is online, they are joined with
 * the customer, user, device and a new reference ID into one request. GetContestantDetailsAsync
 * runs that request with the grid and the show JSON. When offline, the screen closes with a toast.
 */
package com.norneto.maximusflexi.more.voting;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.GetContestantDetailsAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ContestantDetails extends AppCompatActivity {
    GridView contestantGridView;
    JSONObject previousDataJson;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contestant_details);
        GoBackButton.getInstance().setActivityForBackButton(ContestantDetails.this);

        init();
    }

    private void init(){
        contestantGridView = findViewById(R.id.gridview);

        try {
            // The string is the JSON that ShowDetails builds and stores under this same key, so
            // the key must stay identical on both sides.
            this.previousDataJson = new JSONObject(getIntent().getExtras().getString("previousData"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Utility.isNetworkConnected(ContestantDetails.this)){
            JSONObject jsonObject = new JSONObject();
            DatabaseHelper databaseHelper = new DatabaseHelper(ContestantDetails.this);
            try {
                jsonObject.put("CustomerID", databaseHelper.getCustomerId());
                jsonObject.put("UserID", databaseHelper.getUserId());
                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("DeviceID", Utility.getDeviceId(ContestantDetails.this));
                // getString throws JSONException when a key is absent; the catch below then only
                // logs, so no request is sent and the grid stays empty.
                jsonObject.put("SHOWID", previousDataJson.getString("SHOWID"));

                //passing the data from last activity
                jsonObject.put("Amount", previousDataJson.getString("Amount"));
                jsonObject.put("TransferLimit", previousDataJson.getString("TransferLimit"));
                jsonObject.put("ShowName", previousDataJson.getString("ShowName"));

                new GetContestantDetailsAsync(ContestantDetails.this, jsonObject,
                        contestantGridView, previousDataJson).execute();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            finish();
            Toast.makeText(ContestantDetails.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        // Registering again on each resume hands the shared GoBackButton instance this activity
        // when the user comes back from a later screen.
        GoBackButton.getInstance().setActivityForBackButton(ContestantDetails.this);
        super.onResume();
    }
}
