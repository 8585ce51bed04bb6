/*
 * Lists the cards of one account in a grid and opens the country block screen for a tapped card.
 * init parses the account JSON from the launching intent and turns each entry of its
 * Accountwisecarddetails array into an AccountWiseCardGS, which AccountWiseCardAdapter binds to
 * the grid. eventHandler then wires taps so that the chosen card's number is encrypted with the
 * key from Utility and sent, with the card type, to CountryBlock.
 */
package com.norneto.maximusflexi.CardController;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.CardController.CustomAdapter.AccountWiseCardAdapter;
import com.norneto.maximusflexi.CardController.GetterSetter.AccountWiseCardGS;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Set card list for each account
 * @see GoBackButton
 * @see AppCompatActivity
 * @see Utility
 */
public class AccountWiseCard extends AppCompatActivity {

    GridView cardGrid;
    String encryptionKey;
    JSONObject accountData, previousData;

    AccountWiseCardAdapter cardAdapter;
    /**
     * Raw list filled once in init; only AccountWiseCardGS items are added, which the cast in init
     * relies on.
     */
    List cardList = new ArrayList();

    /**
     * Set click listener for each account's card
     */
    private void eventHandler() {
        cardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DatabaseHelper databaseHelper = new DatabaseHelper(AccountWiseCard.this);
                String cardNumber = ((AccountWiseCardGS) parent.getItemAtPosition(position)).getPlainCardNumber();
                Intent next = new Intent(AccountWiseCard.this, CountryBlock.class);
                try {
                    // Only the encrypted card number leaves this screen; if encryption throws, the
                    // catch prints the trace and CountryBlock is not opened.
                    next.putExtra("CARDNUMBER", Utility.encrypt(cardNumber.getBytes(), encryptionKey.getBytes()));
                    next.putExtra("CARDTYPE", ((AccountWiseCardGS) parent.getItemAtPosition(position)).getTypeOfCard());
                    startActivity(next);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Initialize view and variables
     */
    private void init() {
        encryptionKey = Utility.getEncryptionKey(AccountWiseCard.this);
        cardGrid = findViewById(R.id.gridview);
        try {
            accountData = new JSONObject(getIntent().getExtras().getString("data"));
            previousData = new JSONObject(getIntent().getExtras().getString("previousData"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Any entry missing Product, Typeofcard or PLAINCARDNO throws and skips the rest of
            // this block, including the adapter: with three entries and the second lacking
            // Product, one item is added but the grid gets no adapter and stays empty.
            JSONArray cardJsonArray = accountData.getJSONArray("Accountwisecarddetails");
            for (int i = 0; i < cardJsonArray.length(); i++) {
                JSONObject cards = cardJsonArray.getJSONObject(i);
                AccountWiseCardGS item = new AccountWiseCardGS(cards.getString("Product"), cards.getString("Typeofcard"), cards.getString("PLAINCARDNO"));
                cardList.add(item);
            }
            cardAdapter = new AccountWiseCardAdapter(AccountWiseCard.this, (List<AccountWiseCardGS>) cardList);
            cardGrid.setAdapter(cardAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        eventHandler();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_wise_card);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Registered again on resume so the shared GoBackButton points at this activity once
        // CountryBlock, which registers itself when created, closes.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
