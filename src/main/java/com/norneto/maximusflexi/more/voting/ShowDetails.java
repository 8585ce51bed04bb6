/*
 * Lists voting shows in a grid and opens the contestant screen for the one the user taps. When
 * online, init sends only identifying fields (customer, user, device and a fresh reference ID) to
 * GetShowDetailsAsync, which is given the grid to fill. The click handler reads the tapped
 * ShowDetailsGS item from the grid's adapter and copies its show ID, amount, transfer limit and
 * name into a JSON string. It then starts ContestantDetails with that string. When offline, no
 * request is sent and the screen closes with a toast.
 */
package com.norneto.maximusflexi.more.voting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.GetShowDetailsAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.ShowDetailsGS;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowDetails extends AppCompatActivity {

    GridView showGridView;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_details);
        GoBackButton.getInstance().setActivityForBackButton(ShowDetails.this);

        init();
        eventHandler();
    }

    private void eventHandler(){
        showGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DatabaseHelper databaseHelper = new DatabaseHelper(ShowDetails.this);
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("CustomerID", databaseHelper.getCustomerId());
                    jsonObject.put("UserID", databaseHelper.getUserId());
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("DeviceID", Utility.getDeviceId(ShowDetails.this));
                    // The grid's adapter must supply ShowDetailsGS items, or these casts throw
                    // ClassCastException. Each of the four reads fetches the same item at position
                    // i again.
                    jsonObject.put("SHOWID", ((ShowDetailsGS) adapterView.getItemAtPosition(i)).getShowID());
                    jsonObject.put("Amount", ((ShowDetailsGS) adapterView.getItemAtPosition(i)).getAmount());
                    // Amount and TransferLimit travel on as strings; VotingDetails later parses
                    // them with Double.parseDouble to price votes and cap the total.
                    jsonObject.put("TransferLimit", ((ShowDetailsGS) adapterView.getItemAtPosition(i)).getTransferLimit());
                    jsonObject.put("ShowName", ((ShowDetailsGS) adapterView.getItemAtPosition(i)).getShowName());

                    Intent intent = new Intent(ShowDetails.this, ContestantDetails.class);
                    // Only strings go through the extra, so the JSON is serialised here and parsed
                    // back in ContestantDetails under the same "previousData" key.
                    intent.putExtra("previousData", jsonObject.toString());
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    private void init(){
        showGridView = findViewById(R.id.gridview);

        if (Utility.isNetworkConnected(ShowDetails.this)){
            JSONObject jsonObject = new JSONObject();
            DatabaseHelper databaseHelper = new DatabaseHelper(ShowDetails.this);
            try {
                jsonObject.put("CustomerID", databaseHelper.getCustomerId());
                jsonObject.put("UserID", databaseHelper.getUserId());
                // A new reference ID is generated for every request, so a retry never reuses the
                // previous one.
                jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                jsonObject.put("DeviceID", Utility.getDeviceId(ShowDetails.this));

                new GetShowDetailsAsync(ShowDetails.this, jsonObject, showGridView).execute();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            // Offline, the activity finishes instead of showing an empty grid, and the toast tells
            // the user why.
            finish();
            Toast.makeText(ShowDetails.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        // Registering again on each resume hands the shared GoBackButton instance this activity
        // when the user returns from ContestantDetails.
        GoBackButton.getInstance().setActivityForBackButton(ShowDetails.this);
        super.onResume();
    }
}
