/*
 * Shows the user's cards in an expandable list filled by a background request. init finds the list
 * view and calls getCardList, which builds a request from the stored phone number, customer and
 * user IDs plus a fresh reference number and the device ID. It hands that request and the list
 * view to FetchCardDetail. With no network only a toast is shown and the list stays empty.
 */
package com.norneto.maximusflexi.CardController;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.CardController.BackgroundServices.FetchCardDetail;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the user's cards in an expandable list.
 * @see GoBackButton
 * @see AppCompatActivity
 * @see Utility
 */
public class CardList extends AppCompatActivity {

    ExpandableListView cardExpandableList;

    /**
     * Initialize view and variables
     */
    private void init() {
        cardExpandableList = findViewById(R.id.lv_card_list_expandable);
        Utility.setupUI(CardList.this, null);
        getCardList();
    }

    /**
     * Fetches list of card corresponding to that user's account.
     * @see FetchCardDetail
     */
    public void getCardList() {
        JSONObject cardData = new JSONObject();
        try {
            // If a put throws, the trace is printed and the partly built cardData is still sent
            // when the network is up.
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            cardData.put("MobileNumber", databaseHelper.getPhoneNumber());
            cardData.put("CustomerID", databaseHelper.getCustomerId());
            cardData.put("UserID", databaseHelper.getUserId());
            cardData.put("ReferenceNumber", Utility.generateReferenceId());
            cardData.put("DeviceID", Utility.getDeviceId(CardList.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Utility.isNetworkConnected(CardList.this)){
            // FetchCardDetail receives the list view itself, so filling the list is left to that
            // task and this method does not wait for the request.
            new FetchCardDetail(CardList.this, cardData, cardExpandableList).execute();
        }

        else Toast.makeText(com.norneto.maximusflexi.CardController.CardList.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();



    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Re-registers with GoBackButton on each resume, since screens opened from here register
        // themselves in turn.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
