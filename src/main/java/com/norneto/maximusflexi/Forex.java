package com.norneto.maximusflexi;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.backgroundservice.GetForexAsync;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Today's exchange rates, opened from the login screen. GetForexAsync asks FxRate for them and
 * fills the list with one row per currency (buying, selling and TT buying).
 */
public class Forex extends AppCompatActivity {

    ListView forexList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forex);
        GoBackButton.getInstance().setActivityForBackButton(this);
        forexList = findViewById(R.id.lv_forex);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            new GetForexAsync(this, jsonObject, forexList).execute();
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
