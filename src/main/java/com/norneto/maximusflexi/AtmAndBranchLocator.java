package com.norneto.maximusflexi;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.backgroundservice.FetchAtmAndBranchAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map of the bank's branches and ATMs, opened from the login screen. Once the map is ready,
 * FetchAtmAndBranchAsync asks GetBranchAtmLocation for the locations and puts one marker on the
 * map for each (blue for a branch, green for an ATM).
 */
public class AtmAndBranchLocator extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atm_and_branch_locator);
        GoBackButton.getInstance().setActivityForBackButton(this);

        // The layout holds the map as the fragment ft_google_map. Should it not, the map is added
        // at the end of the screen's root.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.ft_google_map);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.drawer_layout, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        JSONObject jsonObject = new JSONObject();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("CustomerID", databaseHelper.getCustomerId());
            jsonObject.put("UserID", databaseHelper.getUserId());
            new FetchAtmAndBranchAsync(this, jsonObject, googleMap).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
