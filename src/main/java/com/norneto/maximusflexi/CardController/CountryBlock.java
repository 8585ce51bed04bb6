/*
 * Lets the user turn ATM and POS use of one card on or off for a chosen country. init reads the
 * card number and type passed by AccountWiseCard, starts GetListOfCountryAsync to load countries
 * into the spinner and FetchCardWiseCountryBlockAsync to load the card's blocked countries, then
 * wires the listeners. Both tasks, and the update task started by the next button, share
 * countryList, blockedList, the spinner, switches and layouts held as fields. The next button
 * sends the selected country with the two switch states through CountryWiseATMChannelBlockAsync,
 * and validate guards both the button and the switches.
 */
package com.norneto.maximusflexi.CardController;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.CardController.BackgroundServices.CountryWiseATMChannelBlockAsync;
import com.norneto.maximusflexi.CardController.BackgroundServices.FetchCardWiseCountryBlockAsync;
import com.norneto.maximusflexi.CardController.BackgroundServices.GetListOfCountryAsync;
import com.norneto.maximusflexi.CardController.GetterSetter.CountryNameGS;
import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the ATM and POS status of a card per country
 * @see GoBackButton
 * @see AppCompatActivity
 * @see Utility
 */
public class CountryBlock extends AppCompatActivity {

    Spinner countrySpinner;
    Switch atmSwitch, posSwitch;
    ListView cardListView;
    LinearLayout blockedCountryLayout, sectionLayout, countryNameLayout;
    ImageView nextButton;

    /**
     * cardNumber is the value AccountWiseCard encrypted before sending, and every request here
     * passes it on as received.
     */
    String cardType, cardNumber;
    String encryptionKey;

    /**
     * Shared with all three background tasks, which receive these same list objects.
     */
    List countryList = new ArrayList();
    List blockedList = new ArrayList();

    /**
     * Validate selection for update call
     * @param activity activity whose selection is checked
     * @return true if a country and a channel are selected
     */
    static boolean isValidSelection(CountryBlock activity) {
        return activity.validate();
    }

    /**
     * Sets listeners for the next button and the channel switches
     * @see Utility
     * @see DatabaseHelper
     */
    private void eventHandler() {

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built only after validation, so a country other than the first
                // spinner entry is chosen and at least one switch is on.
                if (isValidSelection(CountryBlock.this)) {
                    JSONObject updateData = new JSONObject();
                    try {
                        DatabaseHelper databaseHelper = new DatabaseHelper(CountryBlock.this);
                        updateData.put("DeviceID", Utility.getDeviceId(CountryBlock.this));
                        updateData.put("ReferenceNumber", Utility.generateReferenceId());
                        updateData.put("MobileNumber", databaseHelper.getPhoneNumber());
                        updateData.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
                        updateData.put("CustomerName", Utility.getName(CountryBlock.this));
                        updateData.put("CustomerID", databaseHelper.getCustomerId());

                        // Each switch becomes the string True or False: ATM on with POS off sends
                        // ATMStatus True and POSStatus False.
                        if (atmSwitch.isChecked() && posSwitch.isChecked()) {
                            updateData.put("ATMStatus", "True");
                            updateData.put("POSStatus", "True");
                        } else if (atmSwitch.isChecked() && !posSwitch.isChecked()) {
                            updateData.put("ATMStatus", "True");
                            updateData.put("POSStatus", "False");
                        } else if (!atmSwitch.isChecked() && posSwitch.isChecked()) {
                            updateData.put("ATMStatus", "False");
                            updateData.put("POSStatus", "True");
                        } else if (!atmSwitch.isChecked() && !posSwitch.isChecked()) {
                            updateData.put("ATMStatus", "False");
                            updateData.put("POSStatus", "False");
                        }

                        updateData.put("CARDNUMBER", cardNumber);
                        updateData.put("CARDTYPE", cardType);
                        // The spinner items are CountryNameGS objects, so both the code and the
                        // name come from the selected entry.
                        updateData.put("CountryCode", ((CountryNameGS) countrySpinner.getSelectedItem()).getCountryCode());
                        updateData.put("CountryName", ((CountryNameGS) countrySpinner.getSelectedItem()).getCountryName());

                        if (Utility.isNetworkConnected(CountryBlock.this)) {
                            // Both lists are cleared before the task starts, since the task
                            // receives them together with the spinner and the blocked-country
                            // views.
                            countryList.clear();
                            blockedList.clear();
                            new CountryWiseATMChannelBlockAsync(CountryBlock.this, updateData, atmSwitch, posSwitch, cardListView, countryList, countrySpinner, blockedList, blockedCountryLayout,
                                    sectionLayout, nextButton, countryNameLayout).execute();
                            // Returning here leaves the switches as set while the update runs;
                            // without network a toast is shown and the switches are also kept.
                            return;
                        }
                        Toast.makeText(CountryBlock.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CountryBlock.this, "Failed to update card status", Toast.LENGTH_SHORT).show();
                    }
                }
                // Reached only when validation fails or building the request throws, so the
                // switches are turned off and the user must choose again.
                atmSwitch.setChecked(false);
                posSwitch.setChecked(false);
            }
        });

        atmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only turning a switch on is checked. When ATM is switched on, isChecked is
                // already true, so validate passes the channel test and fails only if the spinner
                // is still on its first entry; setChecked(false) then fires this listener again
                // with false, which does nothing.
                if (isChecked) {
                    if (!isValidSelection(CountryBlock.this)) atmSwitch.setChecked(false);
                }
            }
        });

        posSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!isValidSelection(CountryBlock.this)) posSwitch.setChecked(false);
                }
            }
        });
    }

    /**
     * Fetches the list of countries for the card
     * @see GetListOfCountryAsync
     * @see DatabaseHelper
     */
    private void getListOfCountry() {
        DatabaseHelper databaseHelper = new DatabaseHelper(CountryBlock.this);
        JSONObject countryListData = new JSONObject();
        try {
            countryListData.put("CustomerID", databaseHelper.getCustomerId());
            countryListData.put("MobileNumber", databaseHelper.getPhoneNumber());
            // The request uses the first stored account number; if there is none, get(0) throws,
            // the catch prints it and no country list is requested.
            countryListData.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
            countryListData.put("ReferenceNumber", Utility.generateReferenceId());
            countryListData.put("DeviceID", Utility.getDeviceId(CountryBlock.this));
            countryListData.put("CustomerName", Utility.getName(CountryBlock.this));
            countryListData.put("CARDTYPE", cardType);
            try {
                countryListData.put("CARDNUMBER", cardNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }

            new GetListOfCountryAsync(CountryBlock.this, countryListData, countryList, countrySpinner, atmSwitch, posSwitch, nextButton, countryNameLayout).execute();
        } catch (JSONException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize view and variables.
     * Also fetches the list of countries and the card's country blocks
     * @see FetchCardWiseCountryBlockAsync
     * @see DatabaseHelper
     */
    private void init() {
        encryptionKey = Utility.getEncryptionKey(CountryBlock.this);
        countrySpinner = findViewById(R.id.sp_country_list);
        atmSwitch = findViewById(R.id.sw_atm_enable_disable);
        posSwitch = findViewById(R.id.sw_pos_enable_disable);
        blockedCountryLayout = findViewById(R.id.ll_blocked_country);
        cardListView = findViewById(R.id.lv_card_list);
        countryNameLayout = findViewById(R.id.ll_country_name);
        nextButton = findViewById(R.id.iv_next);
        Utility.setupUI(CountryBlock.this, null);

        // Both extras are read before getListOfCountry, which puts them into its request.
        cardNumber = getIntent().getExtras().getString("CARDNUMBER");
        cardType = getIntent().getExtras().getString("CARDTYPE");

        getListOfCountry();

        // If the account list is empty, get(0) throws and the catch leaves out AccountNumber,
        // CARDNUMBER and CARDTYPE, yet the request below still goes out when the network is up.
        JSONObject blockedCardData = new JSONObject();
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(CountryBlock.this);
            blockedCardData.put("UserID", databaseHelper.getUserId());
            blockedCardData.put("DeviceID", Utility.getDeviceId(CountryBlock.this));
            blockedCardData.put("ReferenceNumber", Utility.generateReferenceId());
            blockedCardData.put("CustomerID", databaseHelper.getCustomerId());
            blockedCardData.put("MobileNumber", databaseHelper.getPhoneNumber());
            blockedCardData.put("AccountNumber", databaseHelper.getAccountNumber().get(0));
            blockedCardData.put("CARDNUMBER", cardNumber);
            blockedCardData.put("CARDTYPE", cardType);
        } catch (JSONException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }


        // This request is sent only with network; offline, the toast shows and no blocked
        // countries load.
        if(Utility.isNetworkConnected(CountryBlock.this))
            new FetchCardWiseCountryBlockAsync(CountryBlock.this,  blockedCardData,cardListView,  blockedList, countryList, countrySpinner,
                    blockedCountryLayout, atmSwitch, posSwitch, nextButton, countryNameLayout).execute();
        else Toast.makeText(CountryBlock.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();


        // Listeners are attached last, after both requests have been started.
        eventHandler();
    }

    /**
     * Checks if user has selected anything from the spinner and also whether atm or pos channel has been selected or not
     * @return true if both are selected
     */
    private boolean validate() {
        String errorMessage;
        // Position 0 counts as no country chosen. With a country chosen, one switch on is enough:
        // ATM on and POS off returns true; both off shows Please select channel and returns false.
        if (countrySpinner.getSelectedItemPosition() != 0) {
            if (!atmSwitch.isChecked() && !posSwitch.isChecked()) {
                errorMessage = "Please select channel";
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                return false;
            } else return true;
        } else {
            errorMessage = "Please select country";
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_block);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        // Registers again on resume so GoBackButton targets this screen when it comes back to the
        // front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
