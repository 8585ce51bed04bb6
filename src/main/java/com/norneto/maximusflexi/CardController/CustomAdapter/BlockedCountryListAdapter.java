/*
 * Binds per-country card restriction records to a list in which each row shows the country name
 * and two switches, one for ATM use and one for POS use. Toggling a switch builds a JSON request
 * with device, customer, account, encrypted card number and country details. When the network is
 * up, it empties the shared status and country lists and starts a background task that is handed
 * the adapter, both lists and the host screen's spinner, switches, flag image and footer. When
 * offline, the switch is put back without sending anything. The encryption key is read once at
 * construction and reused for every request.
 */
package com.norneto.maximusflexi.CardController.CustomAdapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.CardController.BackgroundServices.BlockUnblockCountryATMAsync;
import com.norneto.maximusflexi.CardController.BackgroundServices.BlockUnblockCountryPOSAsync;
import com.norneto.maximusflexi.CardController.GetterSetter.BlockedCountryListGS;
import com.norneto.maximusflexi.CardController.GetterSetter.CountryNameGS;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

import org.json.JSONObject;

public class BlockedCountryListAdapter extends BaseAdapter {
    /**
     * Row data for getCount and getView. The switch handlers clear this same list before handing
     * it to a background task, so after a clear the adapter reports zero rows until something adds
     * items back.
     */
    List statuses;
    /**
     * Read once from Utility in the constructor. Its bytes, taken with the platform default
     * charset, key every card number encryption.
     */
    private String encryptionKey;
    Activity context;
    /**
     * This and the host-screen views below are never touched by the adapter itself; they are only
     * passed through to the background tasks.
     */
    ListView countryListView;
    /**
     * Country list shared with the caller; it is emptied together with statuses before each
     * request starts.
     */
    List countryNames;
    Spinner countrySpinner;
    LinearLayout spinnerContainer;
    Switch atmSwitchHost;
    Switch posSwitchHost;
    ImageView flagImage;
    LinearLayout footerLayout;


    /**
     * Stores every argument by reference. getView casts items to BlockedCountryListGS, so statuses
     * must hold only that type.
     */
    public BlockedCountryListAdapter(Activity context, List<BlockedCountryListGS> statuses, ListView countryListView,List
            <CountryNameGS> countryNames, Spinner countrySpinner, LinearLayout spinnerContainer, Switch atmSwitchHost, Switch posSwitchHost, ImageView flagImage, LinearLayout footerLayout) {
        this.context=context;
        this.statuses=statuses;
        encryptionKey = Utility.getEncryptionKey(context);
        this.countryListView =countryListView;
        this.countryNames=countryNames;
        this.countrySpinner=countrySpinner;
        this.spinnerContainer=spinnerContainer;
        this.atmSwitchHost=atmSwitchHost;
        this.posSwitchHost=posSwitchHost;
        this.flagImage=flagImage;
        this.footerLayout=footerLayout;

    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object getItem(int position) {
        return statuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Always 0, so ids do not identify rows.
        return 0;
    }

    /**
     * All of the binding sits in one try. Any exception is printed and the view is returned as far
     * as it was filled, or null if inflation itself failed.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        try{
            final ViewHolder row;
            if (convertView == null) {

                row = new ViewHolder();
                LayoutInflater li = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A null parent means layout parameters on the layout root are ignored.
                convertView = li.inflate(R.layout.blocked_country_list, null);

                row.countryNameView = (TextView) convertView.findViewById(R.id.tv_country_name);
                row.atmSwitch = (Switch) convertView.findViewById(R.id.sw_atm_enable_disable);
                row.posSwitch = (Switch) convertView.findViewById(R.id.sw_pos_enable_disable);


                convertView.setTag(row);
            }
            else {
                row = (ViewHolder) convertView.getTag();
            }
            final BlockedCountryListGS blockedCountryList = (BlockedCountryListGS) getItem(position);

            row.countryNameView.setText(blockedCountryList.getCountryName());

            // Detach listeners of a recycled row so setting the state below does not send a request
            row.atmSwitch.setOnCheckedChangeListener(null);
            row.posSwitch.setOnCheckedChangeListener(null);

            String atmStatus;
            atmStatus=blockedCountryList.getATMStatus();
            // Only the text "True", in any letter case, turns the switch on. "False", an empty
            // string or any other text leaves it off, and a null status throws into the outer
            // catch.
            if(atmStatus.equalsIgnoreCase("True"))
                row.atmSwitch.setChecked(true);
            else
                row.atmSwitch.setChecked(false);

            String posStatus;
            posStatus=blockedCountryList.getPOSStatus();
            if(posStatus.equalsIgnoreCase("True"))
                row.posSwitch.setChecked(true);
            else
                row.posSwitch.setChecked(false);

            // Both branches build the same payload and differ only in ATMStatus, "True" when
            // switched on and "False" when switched off. Each captures the position and record
            // this row was bound with.
            row.atmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    Log.d("Response",""+position);
                    if(isChecked)
                    {
                        JSONObject atmObj=new JSONObject();
                        try {

                            DatabaseHelper db=new DatabaseHelper(context);
                            atmObj.put("DeviceID", Utility.getDeviceId(context));
                            // A reference id is generated anew on every toggle, not once per row.
                            atmObj.put("ReferenceNumber", Utility.generateReferenceId());
                            atmObj.put("AccountNumber", blockedCountryList.getAccountNumber());
                            atmObj.put("CustomerID", db.getCustomerId());
                            atmObj.put("MobileNumber", new DatabaseHelper(context).getPhoneNumber());
                            atmObj.put("ATMStatus","True");
                           // Only the card number is encrypted with the adapter's key; the other
                           // fields go into the payload as plain values.
                           String encryptedCardNumber =  Utility.encrypt(blockedCountryList.getCardNumber().getBytes(), getEncryptionKey().getBytes());

                            atmObj.put("CARDNUMBER",encryptedCardNumber);
                            atmObj.put("CountryCode",blockedCountryList.getCountryCode());
                            atmObj.put("CountryName",blockedCountryList.getCountryName());
                            atmObj.put("CARDTYPE",blockedCountryList.getCardType());

                            // Connectivity is checked only after the payload is built, so a
                            // failure while building it reaches the catch even when offline.
                            if(Utility.isNetworkConnected(context)) {

                                // Both shared lists are emptied first. The same list objects are
                                // then handed to the task along with this adapter and the row's
                                // two switches.
                                statuses.clear();
                                countryNames.clear();

                                new BlockUnblockCountryATMAsync(context, atmObj, row.atmSwitch, row.posSwitch, statuses, position, BlockedCountryListAdapter.this, countryListView, countryNames, countrySpinner, spinnerContainer, atmSwitchHost, posSwitchHost, flagImage, footerLayout).execute();
                            }else {
                                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                // The listener is detached for the revert so that putting the
                                // switch back does not re-enter this handler and send the opposite
                                // request; it is then reattached as this. For example, turning ATM
                                // on while offline shows the toast and returns the switch to off
                                // with no request.
                                compoundButton.setOnCheckedChangeListener(null);
                                compoundButton.setChecked(!isChecked);
                                compoundButton.setOnCheckedChangeListener(this);
                            }

                        } catch (Exception e) {
                            // Any failure while building the payload or starting the task shows a
                            // toast and sets the switch back to off.
                            e.printStackTrace();
                            Toast.makeText(context,"Failed to update card status",Toast.LENGTH_SHORT).show();
                            compoundButton.setChecked(false);
                        }
                    }else
                    {
                        JSONObject atmObj=new JSONObject();
                        try {

                            DatabaseHelper db=new DatabaseHelper(context);
                            atmObj.put("DeviceID", Utility.getDeviceId(context));
                            atmObj.put("ReferenceNumber", Utility.generateReferenceId());
                            atmObj.put("AccountNumber", blockedCountryList.getAccountNumber());
                            atmObj.put("CustomerID", db.getCustomerId());
                            atmObj.put("MobileNumber", new DatabaseHelper(context).getPhoneNumber());
                            // The off branch mirrors the on branch with ATMStatus "False".
                            atmObj.put("ATMStatus","False");

                            String encryptedCardNumber =  Utility.encrypt(blockedCountryList.getCardNumber().getBytes(), getEncryptionKey().getBytes());

                            atmObj.put("CARDNUMBER",encryptedCardNumber);
                            atmObj.put("CountryCode",blockedCountryList.getCountryCode());
                            atmObj.put("CountryName",blockedCountryList.getCountryName());
                            atmObj.put("CARDTYPE",blockedCountryList.getCardType());

                            if(Utility.isNetworkConnected(context)) {

                                statuses.clear();
                                countryNames.clear();

                                new BlockUnblockCountryATMAsync(context, atmObj, row.atmSwitch, row.posSwitch, statuses, position,BlockedCountryListAdapter.this, countryListView, countryNames, countrySpinner, spinnerContainer, atmSwitchHost, posSwitchHost, flagImage, footerLayout).execute();
                            }else {
                                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                // Same detach, revert and reattach as in the on branch, here
                                // putting the switch back to on.
                                compoundButton.setOnCheckedChangeListener(null);
                                compoundButton.setChecked(!isChecked);
                                compoundButton.setOnCheckedChangeListener(this);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context,"Failed to update card status",Toast.LENGTH_SHORT).show();
                            // Failure in the off branch sets the switch back to on.
                            compoundButton.setChecked(true);
                        }
                    }
                }
            });

            // The POS handler has the same structure as the ATM one, but it writes POSStatus and
            // starts BlockUnblockCountryPOSAsync. It still passes both row switches, so the task
            // receives the ATM switch too.
            row.posSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    Log.d("Response",""+position);
                    if(isChecked)
                    {
                        JSONObject posObj=new JSONObject();
                        try {

                            DatabaseHelper db=new DatabaseHelper(context);
                            posObj.put("DeviceID", Utility.getDeviceId(context));
                            posObj.put("ReferenceNumber", Utility.generateReferenceId());
                            posObj.put("AccountNumber", blockedCountryList.getAccountNumber());
                            posObj.put("CustomerID", db.getCustomerId());
                            posObj.put("MobileNumber", new DatabaseHelper(context).getPhoneNumber());
                            // Only this status key differs from the ATM payload; all other keys
                            // are the same.
                            posObj.put("POSStatus","True");

                            String encryptedCardNumber =  Utility.encrypt(blockedCountryList.getCardNumber().getBytes(), getEncryptionKey().getBytes());

                            posObj.put("CARDNUMBER",encryptedCardNumber);
                            posObj.put("CountryCode",blockedCountryList.getCountryCode());
                            posObj.put("CountryName",blockedCountryList.getCountryName());
                            posObj.put("CARDTYPE",blockedCountryList.getCardType());

                            if(Utility.isNetworkConnected(context)) {

                                statuses.clear();
                                countryNames.clear();

                                // Same position, lists and host views as the ATM task, so both
                                // task types get identical context.
                                new BlockUnblockCountryPOSAsync(context, posObj, row.atmSwitch, row.posSwitch, statuses, position, BlockedCountryListAdapter.this, countryListView, countryNames, countrySpinner, spinnerContainer, atmSwitchHost, posSwitchHost, flagImage, footerLayout).execute();
                            }else {
                                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                // The revert is done with the listener detached so that no request
                                // in the opposite direction is sent.
                                compoundButton.setOnCheckedChangeListener(null);
                                compoundButton.setChecked(!isChecked);
                                compoundButton.setOnCheckedChangeListener(this);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context,"Failed to update card status",Toast.LENGTH_SHORT).show();
                            compoundButton.setChecked(false);
                        }
                    }else
                    {
                        JSONObject posObj=new JSONObject();
                        try {

                            DatabaseHelper db=new DatabaseHelper(context);
                            posObj.put("DeviceID", Utility.getDeviceId(context));
                            posObj.put("ReferenceNumber", Utility.generateReferenceId());
                            posObj.put("AccountNumber", blockedCountryList.getAccountNumber());
                            posObj.put("CustomerID", db.getCustomerId());
                            posObj.put("MobileNumber", new DatabaseHelper(context).getPhoneNumber());
                            // The off branch sends POSStatus "False"; on failure it sets the
                            // switch back to on.
                            posObj.put("POSStatus","False");

                          String  encryptedCardNumber =  Utility.encrypt(blockedCountryList.getCardNumber().getBytes(), getEncryptionKey().getBytes());
                            posObj.put("CARDNUMBER",encryptedCardNumber);
                            posObj.put("CountryCode",blockedCountryList.getCountryCode());
                            posObj.put("CountryName",blockedCountryList.getCountryName());
                            posObj.put("CARDTYPE",blockedCountryList.getCardType());

                            if(Utility.isNetworkConnected(context)) {

                                statuses.clear();
                                countryNames.clear();

                                new BlockUnblockCountryPOSAsync(context, posObj, row.atmSwitch, row.posSwitch, statuses, position, BlockedCountryListAdapter.this, countryListView, countryNames, countrySpinner, spinnerContainer, atmSwitchHost, posSwitchHost, flagImage, footerLayout).execute();
                            }else {
                                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                compoundButton.setOnCheckedChangeListener(null);
                                // Offline in the off branch flips the switch back to on without
                                // starting a task.
                                compoundButton.setChecked(!isChecked);
                                compoundButton.setOnCheckedChangeListener(this);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context,"Failed to update card status",Toast.LENGTH_SHORT).show();
                            compoundButton.setChecked(true);
                        }
                    }
                }
            });

        }
        catch(Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Returns the key cached at construction; a value Utility would give later is not re-read by
     * this adapter.
     */
    private String getEncryptionKey() {
           return encryptionKey;
    }

    /**
     * Holds the label and both switches so recycled rows skip the lookups. The switches carry
     * listeners that are replaced on each bind.
     */
    private class ViewHolder {
        TextView countryNameView;
        Switch atmSwitch;
        Switch posSwitch;

    }

}
