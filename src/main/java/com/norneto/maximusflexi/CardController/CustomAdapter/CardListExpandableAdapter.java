/*
 * Binds a list of cards to an expandable list. Each card gets a group row with a card switch and a
 * single child row with ATM and POS channel switches and limit fields. Each switch change builds a
 * JSON request and hands it to a background task, passing the request, row positions and this
 * adapter. The request holds the device id, encrypted card number, phone, account, user and
 * customer ids. Limit edits are debounced by a one-second timer and confirmed in a dialog before
 * they are sent. The public setters at the end write new values into the GroupInfo list and call
 * notifyDataSetChanged, so every row is bound again from the model.
 */
package com.norneto.maximusflexi.CardController.CustomAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.CardController.BackgroundServices.BlockCardAdapterAsync;
import com.norneto.maximusflexi.CardController.BackgroundServices.BlockChannelATMAsync;
import com.norneto.maximusflexi.CardController.BackgroundServices.BlockChannelPOSAsync;
import com.norneto.maximusflexi.CardController.BackgroundServices.SetATMLimitAsync;
import com.norneto.maximusflexi.CardController.BackgroundServices.SetPOSLimitAsync;
import com.norneto.maximusflexi.CardController.BackgroundServices.UnBlockCardAdapterAsync;
import com.norneto.maximusflexi.CardController.BackgroundServices.UnBlockChannelATMAsync;
import com.norneto.maximusflexi.CardController.BackgroundServices.UnBlockChannelPOSAsync;
import com.norneto.maximusflexi.CardController.GetterSetter.ChildInfo;
import com.norneto.maximusflexi.CardController.GetterSetter.GroupInfo;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Keeps one child holder field and one group holder field that each bind overwrites. Listeners
 * that read those fields, rather than their own captured locals, see whichever row was bound last.
 */
public class CardListExpandableAdapter extends BaseExpandableListAdapter

{

    /**
     * Used to inflate rows, show toasts and dialogs, open DatabaseHelper and post timer results
     * back with runOnUiThread.
     */
    private Activity activity;
    /**
     * Group most recently opened by expandAndCollapse. It starts at 0, so the first expand also
     * collapses group 0.
     */
    private int lastExpandedGroup;
    /**
     * Model list held by reference, one entry per card. Each card's child list is read at index
     * childPosition, so it needs at least one element.
     */
    private List<GroupInfo> groupInfo;
    private ExpandableListView expandableListView;
    /**
     * Overwritten on every getGroupView call; only the finals captured by a listener stay tied to
     * one row.
     */
    ViewHolderGroup viewHolderGroup;
    /**
     * Overwritten on every getChildView call. The focus handlers, text watchers and createDialog
     * read it when they run, so they act on the holder of the most recently bound child row.
     */
    private ViewHolderChild viewHolderChild;

    /**
     * Set from the arguments of the latest getChildView call. The switch listeners and timers read
     * them when they fire, not when they were created.
     */
    private int mainChildPosition, mainGroupPosition;
    /**
     * Lets anonymous listeners pass the adapter to background tasks without writing
     * CardListExpandableAdapter.this.
     */
    private CardListExpandableAdapter expandableAdapter = this;
    /**
     * Gate for the limit dialog. It is false while a dialog is open, so the watchers schedule no
     * second timer. Yes sets it back to true, and No sets it true again after restoring the field.
     */
    private boolean showDialog = true;
    /**
     * Replaced on each focus loss; it only posts the three-second empty-field check.
     */
    private Handler handler;
    /**
     * Last seen text of the ATM and POS limit fields. A dialog is scheduled only when the new text
     * differs from these.
     */
    private String oldAtm, oldPos, oldEcom;
    /**
     * Read once at construction and used as the byte key for encrypting card numbers in every
     * request.
     */
    private String encryptionKey;
    /**
     * Quiet time after the last keystroke before the limit dialog appears.
     */
    private final long DELAY = 1000; // in ms

    /**
     * The list view is kept so the adapter can expand and collapse groups itself.
     */
    public CardListExpandableAdapter(Activity activity, List<GroupInfo> groupInfo, ExpandableListView expandableListView) {
        this.activity = activity;
        this.groupInfo = groupInfo;
        this.expandableListView = expandableListView;
        // Fetched once here, so each request reuses it instead of asking Utility per call.
        encryptionKey = Utility.getEncryptionKey(this.activity);

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {

        // Throws IndexOutOfBoundsException if either position is beyond its list.
        return this.groupInfo.get(groupPosition).getChildInfoList().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every id is 0, which matches hasStableIds returning false, so the list does not track
        // rows by id.
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view,
                             ViewGroup viewGroup) {

        // These fields are shared by all child rows and keep these values until the next child
        // bind replaces them.
        mainGroupPosition = groupPosition;
        mainChildPosition = childPosition;

        // A null view means nothing to recycle, so a row is inflated and its widgets are cached in
        // a new holder stored as the tag. Otherwise the recycled row's holder is reused.
        if (view == null) {
            viewHolderChild = new ViewHolderChild();
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with a null parent, so the list does not supply layout parameters for the
            // row's root.
            view = inflater.inflate(R.layout.expandable_list_child_item, null);

            viewHolderChild.atmLimitEdit = (EditText) view.findViewById(R.id.et_atm_limit);
            viewHolderChild.posLimitEdit = (EditText) view.findViewById(R.id.et_pos_limit);

            viewHolderChild.atmSwitch = (Switch) view.findViewById(R.id.sw_atm_enable_disable);
            viewHolderChild.posSwitch = (Switch) view.findViewById(R.id.sw_pos_enable_disable);

            viewHolderChild.parentLayout = (LinearLayout) view.findViewById(R.id.parent_layout);

            viewHolderChild.atmAvailableText = (TextView) view.findViewById(R.id.tv_atm_available);
            viewHolderChild.posAvailableText = (TextView) view.findViewById(R.id.tv_pos_available);

            view.setTag(viewHolderChild);
        } else {
            viewHolderChild = (ViewHolderChild) view.getTag();
        }

        // When the card state is "false", every widget inside the child row is disabled; any other
        // value enables them all.
        GroupInfo info = (GroupInfo) getGroup(groupPosition);
        if (info.getIsCardBlocked().equalsIgnoreCase("false")) {
            enableDisableViewGroup(viewHolderChild.parentLayout, false);
        } else {
            enableDisableViewGroup(viewHolderChild.parentLayout, true);
        }

        // These finals are captured by the switch listeners, so the card number and account they
        // send belong to this row even after the holder is reused.
        final GroupInfo cardGroup = (GroupInfo) getGroup(groupPosition);
        final ChildInfo child = (ChildInfo) getChild(groupPosition, childPosition);
        // The watchers are detached before the setText calls below. Otherwise filling a recycled
        // row with this card's limits would run the previous row's watcher and could schedule a
        // limit dialog.
        viewHolderChild.atmLimitEdit.removeTextChangedListener(viewHolderChild.atmWatcher);
        viewHolderChild.posLimitEdit.removeTextChangedListener(viewHolderChild.posWatcher);

        // String.format with %s turns a null value into the text "null" rather than failing.
        viewHolderChild.atmAvailableText.setText(String.format("%s", child.getATMAvailable()));
        viewHolderChild.posAvailableText.setText(String.format("%s", child.getPOSAvailable()));
        viewHolderChild.atmLimitEdit.setText(String.format("%s", child.getATMCurrentLimit()));
        viewHolderChild.posLimitEdit.setText(String.format("%s", child.getPOSCurrentLimit()));
        // Seeding the last-seen values with the bound limits means a watcher only reacts once the
        // user types something different.
        oldAtm = child.getATMCurrentLimit();
        oldPos = child.getPOSCurrentLimit();

        // Clearing the listeners first keeps setChecked from sending a block or unblock request
        // for what is only a rebind.
        viewHolderChild.atmSwitch.setOnCheckedChangeListener(null);
        viewHolderChild.posSwitch.setOnCheckedChangeListener(null);


        // A checked ATM switch means the channel state is "ATM_FALSE", and the limit field is then
        // locked. Any other state leaves the switch unchecked and the field editable.
        if (child.getIsATMEnabled().equalsIgnoreCase("ATM_FALSE")) {
            viewHolderChild.atmSwitch.setChecked(true);
            viewHolderChild.atmLimitEdit.setEnabled(false);

        } else {
            viewHolderChild.atmSwitch.setChecked(false);
            viewHolderChild.atmLimitEdit.setEnabled(true);


        }

        // Same rule for POS with "POS_FALSE".
        if (child.getIsPOSEnabled().equalsIgnoreCase("POS_FALSE")) {
            viewHolderChild.posSwitch.setChecked(true);
            viewHolderChild.posLimitEdit.setEnabled(false);
        } else {
            viewHolderChild.posSwitch.setChecked(false);
            viewHolderChild.posLimitEdit.setEnabled(true);

        }

        // Runs after the per-channel steps, so it overrides them. It reads this row's own card
        // state, the same state getGroupView shows on the card switch.
        if (info.getIsCardBlocked().equalsIgnoreCase("false")) {
            setLimitEnable(false, viewHolderChild.atmLimitEdit, viewHolderChild.posLimitEdit);
        }


        // Checked sends STRSTATUSATM "FALSE" through the block task; unchecked sends "TRUE"
        // through the unblock task. STRSTATUSPOS stays empty, so only the ATM channel is named.
        // cardGroup belongs to this row, but the positions given to the task come from the shared
        // fields.
        viewHolderChild.atmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // helper supplies the user and customer ids, and a second DatabaseHelper
                        // instance is opened for the phone number.
                        DatabaseHelper helper = new DatabaseHelper(activity);
                        jsonObject.put("DeviceID", Utility.getDeviceId(activity));
                        // Card number and key are turned into bytes with the platform default
                        // charset before encryption.
                        jsonObject.put("CARDNUMBER", Utility.encrypt(cardGroup.getCardNumber().getBytes(), encryptionKey.getBytes()));
                        jsonObject.put("MOBILENUMBER", new DatabaseHelper(activity).getPhoneNumber());
                        jsonObject.put("AccountNumber", cardGroup.getAccountNumber());
                        jsonObject.put("STRSTATUSATM", "FALSE");
                        jsonObject.put("STRSTATUSPOS", "");
                        jsonObject.put("USERID", helper.getUserId());
                        jsonObject.put("CUSTOMERID", helper.getCustomerId());
                        // Each request gets a newly generated reference id.
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());


                        // With no connection nothing is sent and the switch moves back without
                        // firing this listener. An exception also moves it back.
                        if (Utility.isNetworkConnected(activity)) {
                            BlockChannelATMAsync channelAtm = new BlockChannelATMAsync(activity, jsonObject, mainGroupPosition, mainChildPosition, expandableAdapter);
                            channelAtm.execute();
                        } else {
                            Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                            revertSwitch(compoundButton, this);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Failed to update card status", Toast.LENGTH_SHORT).show();
                        compoundButton.setChecked(false);
                    }

                } else {
                    // Mirror of the checked branch, with the opposite status value and the unblock
                    // task.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        DatabaseHelper helper = new DatabaseHelper(activity);
                        jsonObject.put("DeviceID", Utility.getDeviceId(activity));
                        jsonObject.put("CARDNUMBER", Utility.encrypt(cardGroup.getCardNumber().getBytes(), encryptionKey.getBytes()));
                        jsonObject.put("MOBILENUMBER", new DatabaseHelper(activity).getPhoneNumber());
                        jsonObject.put("AccountNumber", cardGroup.getAccountNumber());
                        jsonObject.put("STRSTATUSATM", "TRUE");
                        jsonObject.put("STRSTATUSPOS", "");
                        jsonObject.put("USERID", helper.getUserId());
                        jsonObject.put("CUSTOMERID", helper.getCustomerId());
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());


                        if (Utility.isNetworkConnected(activity)) {
                            UnBlockChannelATMAsync unBlockChannelAtm = new UnBlockChannelATMAsync(activity, jsonObject, mainGroupPosition, mainChildPosition, expandableAdapter);
                            unBlockChannelAtm.execute();
                        } else {
                            Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                            // Passing this, the listener now running, lets revertSwitch reattach
                            // it after flipping the switch back.
                            revertSwitch(compoundButton, this);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Failed to update card status", Toast.LENGTH_SHORT).show();
                        compoundButton.setChecked(true);
                    }

                }

            }
        });

        // POS twin of the ATM listener: STRSTATUSPOS carries "FALSE" or "TRUE" and STRSTATUSATM is
        // empty.
        viewHolderChild.posSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        DatabaseHelper helper = new DatabaseHelper(activity);
                        jsonObject.put("DeviceID", Utility.getDeviceId(activity));
                        jsonObject.put("CARDNUMBER", Utility.encrypt(cardGroup.getCardNumber().getBytes(), encryptionKey.getBytes()));
                        jsonObject.put("MOBILENUMBER", new DatabaseHelper(activity).getPhoneNumber());
                        jsonObject.put("AccountNumber", cardGroup.getAccountNumber());
                        jsonObject.put("STRSTATUSPOS", "FALSE");
                        jsonObject.put("STRSTATUSATM", "");
                        jsonObject.put("USERID", helper.getUserId());
                        jsonObject.put("CUSTOMERID", helper.getCustomerId());
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());


                        if (Utility.isNetworkConnected(activity)) {
                            BlockChannelPOSAsync channelPOS = new BlockChannelPOSAsync(activity, jsonObject, mainGroupPosition, mainChildPosition, expandableAdapter);
                            channelPOS.execute();
                        } else {
                            Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                            revertSwitch(compoundButton, this);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Failed to update card status", Toast.LENGTH_SHORT).show();
                        compoundButton.setChecked(false);
                    }
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        DatabaseHelper helper = new DatabaseHelper(activity);
                        jsonObject.put("DeviceID", Utility.getDeviceId(activity));
                        jsonObject.put("CARDNUMBER", Utility.encrypt(cardGroup.getCardNumber().getBytes(), encryptionKey.getBytes()));
                        jsonObject.put("MOBILENUMBER", new DatabaseHelper(activity).getPhoneNumber());
                        jsonObject.put("AccountNumber", cardGroup.getAccountNumber());
                        jsonObject.put("STRSTATUSPOS", "TRUE");
                        jsonObject.put("STRSTATUSATM", "");
                        jsonObject.put("USERID", helper.getUserId());
                        jsonObject.put("CUSTOMERID", helper.getCustomerId());
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());


                        if (Utility.isNetworkConnected(activity)) {
                            UnBlockChannelPOSAsync unBlockChannelPOS = new UnBlockChannelPOSAsync(activity, jsonObject, mainGroupPosition, mainChildPosition, expandableAdapter);
                            unBlockChannelPOS.execute();
                        } else {
                            Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                            revertSwitch(compoundButton, this);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Failed to update card status", Toast.LENGTH_SHORT).show();
                        compoundButton.setChecked(true);
                    }

                }
            }
        });

        // When the ATM field loses focus, a check runs 3000 ms later. If the field is empty by
        // then, it is refilled with the model's current limit and oldAtm is reset to match.
        // Example: clearing the field and tapping elsewhere restores the stored limit three
        // seconds later. The ATM watcher ignores that setText because the field has no focus.
        viewHolderChild.atmLimitEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if (!b) {
                    // A Handler made with no arguments binds to the current thread's Looper, here
                    // the UI thread, so the posted Runnable may touch views.
                    handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (viewHolderChild.atmLimitEdit.getText().toString().equalsIgnoreCase("")) {
                                oldAtm = child.getATMCurrentLimit();
                                viewHolderChild.atmLimitEdit.setText(child.getATMCurrentLimit());
                            }

                        }
                    }, 3000);
                }


            }
        });

        // Same three-second refill for POS. The restoring setText does run the POS watcher, but
        // oldPos is set first, so its comparison matches and no dialog timer starts.
        viewHolderChild.posLimitEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    handler = new Handler();


                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (viewHolderChild.posLimitEdit.getText().toString().equalsIgnoreCase("")) {
                                oldPos = child.getPOSCurrentLimit();
                                viewHolderChild.posLimitEdit.setText(child.getPOSCurrentLimit());
                            }

                        }
                    }, 3000);
                }

            }
        });


        // Debounced watcher for the ATM limit. Each keystroke cancels any pending timer in
        // onTextChanged, and afterTextChanged starts a new one-second timer. Example: typing 5,
        // 50, 500 within a second leaves only the timer from 500, so the dialog appears one second
        // after the last keystroke. The watcher is kept in the holder so a later bind can detach
        // it.
        viewHolderChild.atmLimitEdit.addTextChangedListener(viewHolderChild.atmWatcher = new TextWatcher() {
            private Timer timer;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears any earlier over-limit error as soon as the text starts changing.
                viewHolderChild.atmLimitEdit.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (timer != null) {
                    timer.cancel();
                }

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Only edits made while the field has focus count, so setText on an unfocused ATM
                // field changes nothing here.
                if (viewHolderChild.atmLimitEdit.isFocused()) {
                    if (!viewHolderChild.atmLimitEdit.getText().toString().equalsIgnoreCase("")) {

                        // Text and maximum are both parsed as doubles, so the field must hold a
                        // number. Example: with a maximum of 20000, typing 25000 sets the error
                        // and schedules nothing. Typing 15000 schedules a dialog if it differs
                        // from oldAtm.
                        if (Double.parseDouble(viewHolderChild.atmLimitEdit.getText().toString()) <= Double.parseDouble(child.getATMMaxLimit())) {
                            if (!oldAtm.equalsIgnoreCase(viewHolderChild.atmLimitEdit.getText().toString())) {
                                if (editable.length() > 0) {
                                    // No timer starts while a dialog is already showing.
                                    if (showDialog) {
                                        // Each Timer runs its task on its own thread. The task
                                        // hops to the UI thread because createDialog builds and
                                        // shows a dialog.
                                        timer = new Timer();
                                        timer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Cancelling ends the Timer's thread now that its
                                                        // single task has run.
                                                        timer.cancel();
                                                        createDialog("ATM", mainGroupPosition, mainChildPosition);
                                                    }
                                                });
                                            }
                                        }, DELAY);
                                    }

                                }

                            }
                        } else {

                            double maxValue = Double.parseDouble(child.getATMMaxLimit());
                            viewHolderChild.atmLimitEdit.setError("Limit should be less than " + maxValue);

                        }

                        // Recorded in both branches, so an over-limit value still becomes the new
                        // last-seen text.
                        oldAtm = editable.toString();

                    }
                }

            }
        });

        // POS debounce works like the ATM one, except that focus is only part of the dialog
        // condition. The over-limit error and the oldPos update also happen for changes made while
        // the field is unfocused. The maximum comes from getPOSTMaxLimit.
        viewHolderChild.posLimitEdit.addTextChangedListener(viewHolderChild.posWatcher = new TextWatcher() {
            private Timer timer;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                viewHolderChild.posLimitEdit.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (timer != null) {
                    timer.cancel();
                }

            }

            @Override
            public void afterTextChanged(final Editable editable) {

                if (!viewHolderChild.posLimitEdit.getText().toString().equalsIgnoreCase("")) {

                    if (Double.parseDouble(viewHolderChild.posLimitEdit.getText().toString()) <= Double.parseDouble(child.getPOSTMaxLimit())) {
                        if (!oldPos.equalsIgnoreCase(viewHolderChild.posLimitEdit.getText().toString()) && viewHolderChild.posLimitEdit.isFocused()) {
                            if (editable.length() > 0) {
                                if (showDialog) {
                                    timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    timer.cancel();
                                                    createDialog("POS", mainGroupPosition, mainChildPosition);
                                                }
                                            });
                                        }
                                    }, DELAY);
                                }

                            }

                        }
                    } else {

                        double maxValue = Double.parseDouble(child.getPOSTMaxLimit());
                        viewHolderChild.posLimitEdit.setError("Limit should be less than " + maxValue);
                    }

                    oldPos = editable.toString();
                }
            }
        });

        return view;
    }


    @Override
    public int getChildrenCount(int i) {
        // Each card always has exactly one child row, holding both channels.
        return 1;
    }


    @Override
    public Object getGroup(int groupPosition) {
        return this.groupInfo.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // One group row per card in the list.
        return this.groupInfo.size();
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    /**
     * Binds the card row: the masked number, a tap handler that opens the child row only for cards
     * in state "true", and the card switch that sends a block or unblock request.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {

        // The whole bind is wrapped, so a failure is only printed and the row is returned as far
        // as it was bound.
        try {
            if (view == null) {
                viewHolderGroup = new ViewHolderGroup();
                LayoutInflater inflater = (LayoutInflater) this.activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                view = inflater.inflate(R.layout.card_detail_list_item, null);
                viewHolderGroup.cardNumberView = (TextView) view.findViewById(R.id.tv_card_number);
                viewHolderGroup.enableSwitch = (Switch) view.findViewById(R.id.sw_enable_disable);
                view.setTag(viewHolderGroup);

            } else {
                viewHolderGroup = (ViewHolderGroup) view.getTag();
            }


            final GroupInfo cardGroup = (GroupInfo) getGroup(groupPosition);

            // Only the masked form of the number is shown; the full number stays in cardGroup for
            // the encrypted request.
            viewHolderGroup.cardNumberView.setText(Utility.maskAccountNumber(cardGroup.getCardNumber()));

            viewHolderGroup.cardNumberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cards in state "true" toggle open and closed through expandAndCollapse. For
                    // any other state the tap only closes the row if it is open, so its child
                    // controls cannot be reached.
                    if (cardGroup.getIsCardBlocked().equalsIgnoreCase("true")) {
                        expandAndCollapse(groupPosition);
                    } else {
                        if (expandableListView.isGroupExpanded(groupPosition)) {
                            expandableListView.collapseGroup(groupPosition);
                        }
                    }

                }
            });

            // Detaching first keeps the rebind's setChecked from firing a request.
            viewHolderGroup.enableSwitch.setOnCheckedChangeListener(null);


            // The switch is checked when the state is "false", and unchecked for any other value.
            // The child row reads its own card state for edit locking.
            if (cardGroup.getIsCardBlocked().equalsIgnoreCase("false")) {
                viewHolderGroup.enableSwitch.setChecked(true);

            } else {
                viewHolderGroup.enableSwitch.setChecked(false);

            }


            // Checked sends the card to BlockCardAdapterAsync and unchecked to
            // UnBlockCardAdapterAsync. These requests carry no status field and no
            // ReferenceNumber, unlike the channel requests. The task gets this row's captured
            // groupPosition rather than a shared field.
            viewHolderGroup.enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    Log.d("Response", "" + groupPosition);
                    if (b) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            DatabaseHelper helper = new DatabaseHelper(activity);
                            jsonObject.put("DeviceID", Utility.getDeviceId(activity));
                            jsonObject.put("CARDNUMBER", Utility.encrypt(cardGroup.getCardNumber().getBytes(), encryptionKey.getBytes()));
                            jsonObject.put("MOBILENUMBER", new DatabaseHelper(activity).getPhoneNumber());
                            jsonObject.put("AccountNumber", cardGroup.getAccountNumber());

                            jsonObject.put("USERID", helper.getUserId());
                            jsonObject.put("CUSTOMERID", helper.getCustomerId());


                            if (Utility.isNetworkConnected(activity)) {
                                BlockCardAdapterAsync asyncTask = new BlockCardAdapterAsync(activity, jsonObject, groupPosition, expandableAdapter);
                                asyncTask.execute();
                            } else {
                                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                revertSwitch(compoundButton, this);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Failed to update card status", Toast.LENGTH_SHORT).show();
                            compoundButton.setChecked(false);
                        }

                    } else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            DatabaseHelper helper = new DatabaseHelper(activity);
                            jsonObject.put("DeviceID", Utility.getDeviceId(activity));
                            jsonObject.put("CARDNUMBER", Utility.encrypt(cardGroup.getCardNumber().getBytes(), encryptionKey.getBytes()));
                            jsonObject.put("MOBILENUMBER", new DatabaseHelper(activity).getPhoneNumber());
                            jsonObject.put("AccountNumber", cardGroup.getAccountNumber());

                            jsonObject.put("USERID", helper.getUserId());
                            jsonObject.put("CUSTOMERID", helper.getCustomerId());


                            if (Utility.isNetworkConnected(activity)) {
                                UnBlockCardAdapterAsync unBlockCardAsync = new UnBlockCardAdapterAsync(activity, jsonObject, groupPosition, expandableAdapter);
                                unBlockCardAsync.execute();
                            } else {
                                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                revertSwitch(compoundButton, this);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Failed to update card status", Toast.LENGTH_SHORT).show();
                            compoundButton.setChecked(true);
                        }

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    @Override
    public boolean hasStableIds() {
        // All ids are 0, so the list must not treat them as stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows are not selectable as list items, but their switches and fields still take
        // input themselves.
        return false;
    }


    /**
     * Caches one child row's widgets and the two watchers currently attached to its fields, so a
     * rebind can detach exactly those watchers before calling setText.
     */
    class ViewHolderChild {
        EditText atmLimitEdit;
        EditText posLimitEdit;

        LinearLayout parentLayout;

        Switch atmSwitch;
        Switch posSwitch;

        TextView atmAvailableText;
        TextView posAvailableText;

        TextWatcher atmWatcher;
        TextWatcher posWatcher;
    }


    /**
     * Caches the card number text and card switch of one group row.
     */
    private class ViewHolderGroup {
        Switch enableSwitch;
        TextView cardNumberView;
    }


    /**
     * Walks the whole subtree depth first and sets enabled on every descendant, but not on
     * viewGroup itself. Example: for a layout holding a row that contains a switch, the row is
     * disabled first and then the switch.
     */
    private static void enableDisableViewGroup(ViewGroup viewGroup, boolean enabled) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            view.setEnabled(enabled);
            if (view instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) view, enabled);
            }
        }
    }


    /**
     * Used after the per-channel rules to lock both limit fields at once.
     */
    private void setLimitEnable(boolean isEnable, EditText atmEdit, EditText posEdit) {
        atmEdit.setEnabled(isEnable);
        posEdit.setEnabled(isEnable);
    }

    /**
     * Flips the button with its listener detached, then reattaches the given listener, so flipping
     * back sends no second request. Example: the user checks a switch while offline; the toast
     * shows and the switch quietly returns to unchecked.
     */
    private static void revertSwitch(CompoundButton button, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(!button.isChecked());
        button.setOnCheckedChangeListener(listener);
    }

    /**
     * Reports the list view's own expansion state for a group.
     */
    public boolean isGroupOpen(int position) {

        return this.expandableListView.isGroupExpanded(position);
    }

    /**
     * Opening a group through this method first collapses the last group it opened. Example: with
     * group 2 open, opening 4 collapses 2, expands 4 and stores 4. Tapping 4 again collapses it
     * and leaves lastExpandedGroup at 4.
     */
    public void expandAndCollapse(final int position) {

        if (!this.expandableListView.isGroupExpanded(position)) {
            this.expandableListView.collapseGroup(lastExpandedGroup);
            this.expandableListView.expandGroup(position);
            lastExpandedGroup = position;
        } else {
            this.expandableListView.collapseGroup(position);
        }
    }

    /**
     * Asks for confirmation before a limit change. type picks the channel, and the positions pick
     * the card and child whose stored limits No restores.
     */
    private void createDialog(final String type, final int groupPosition, final int childPosition) {
        // Set before the dialog is built, so no watcher schedules a second dialog while this one
        // is up.
        showDialog = false;

        final GroupInfo group = (GroupInfo) getGroup(groupPosition);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle("Limit");
        alertDialog.setMessage("Do you want change the limit?");
        // Not cancelable, so the buttons are the only way out, and they restore showDialog.
        alertDialog.setCancelable(false);

        final ChildInfo childInfo = (ChildInfo) getChild(groupPosition, childPosition);

        // Yes sends the typed limit for the chosen channel and leaves the other channel's limit
        // empty, then dismisses the dialog and reopens the gate.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                switch (type) {
                    case "ATM":
                        JSONObject jsonObject = new JSONObject();
                        try {
                            DatabaseHelper helper = new DatabaseHelper(activity);
                            jsonObject.put("DeviceID", Utility.getDeviceId(activity));
                            jsonObject.put("CARDNUMBER", Utility.encrypt(group.getCardNumber().getBytes(), encryptionKey.getBytes()));
                            jsonObject.put("MOBILENUMBER", new DatabaseHelper(activity).getPhoneNumber());
                            jsonObject.put("AccountNumber", group.getAccountNumber());
                            // The value is read from viewHolderChild when Yes is pressed, so it is
                            // whatever the most recently bound child row's ATM field holds at that
                            // moment.
                            jsonObject.put("STRLIMITATM", viewHolderChild.atmLimitEdit.getText().toString());
                            jsonObject.put("STRLIMITPOS", "");
                            jsonObject.put("USERID", helper.getUserId());
                            jsonObject.put("CUSTOMERID", helper.getCustomerId());
                            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());


                            // Without a connection only a toast appears. The field keeps the typed
                            // value and the model keeps the old limit.
                            if (Utility.isNetworkConnected(activity)) {
                                SetATMLimitAsync setATMLimitAsync = new SetATMLimitAsync(activity, jsonObject, groupPosition, childPosition, expandableAdapter);
                                setATMLimitAsync.execute();
                            } else {
                                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Failed to update card status", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case "POS":
                        JSONObject jsonObject1 = new JSONObject();
                        try {
                            DatabaseHelper helper = new DatabaseHelper(activity);
                            jsonObject1.put("DeviceID", Utility.getDeviceId(activity));
                            jsonObject1.put("CARDNUMBER", Utility.encrypt(group.getCardNumber().getBytes(), encryptionKey.getBytes()));
                            jsonObject1.put("MOBILENUMBER", new DatabaseHelper(activity).getPhoneNumber());
                            jsonObject1.put("AccountNumber", group.getAccountNumber());
                            jsonObject1.put("STRLIMITPOS", viewHolderChild.posLimitEdit.getText().toString());
                            jsonObject1.put("STRLIMITATM", "");
                            jsonObject1.put("USERID", helper.getUserId());
                            jsonObject1.put("CUSTOMERID", helper.getCustomerId());
                            jsonObject1.put("ReferenceNumber", Utility.generateReferenceId());

                            if (Utility.isNetworkConnected(activity)) {
                                SetPOSLimitAsync setPOSLimitAsync = new SetPOSLimitAsync(activity, jsonObject1, groupPosition, childPosition, expandableAdapter);
                                setPOSLimitAsync.execute();
                            } else {
                                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Failed to update card status", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    default:
                        Toast.makeText(activity, "Sorry failed to change Limit for " + type, Toast.LENGTH_SHORT).show();
                        break;
                }

                dialog.dismiss();
                // Runs after either channel branch, including failures, so later edits can raise a
                // dialog again.
                showDialog = true;
            }
        });

        // No restores the stored limit. oldAtm or oldPos is set to that limit first and showDialog
        // is held false, so the watcher run by setText sees no change and schedules nothing.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (type) {
                    case "ATM":
                        showDialog = false;
                        oldAtm = childInfo.getATMCurrentLimit();
                        System.out.println("Group Position " + groupPosition + ", child Position " + childPosition);
                        viewHolderChild.atmLimitEdit.setText(String.format("%s", childInfo.getATMCurrentLimit()));
                        showDialog = true;
                        break;
                    case "POS":
                        showDialog = false;
                        oldPos = childInfo.getPOSCurrentLimit();
                        viewHolderChild.posLimitEdit.setText(String.format("%s", childInfo.getPOSCurrentLimit()));
                        showDialog = true;
                        break;
                    default:
                        Toast.makeText(activity, "Sorry failed to change Limit for " + type, Toast.LENGTH_SHORT).show();
                        break;
                }


                dialog.dismiss();

            }
        });

        if (alertDialog.isShowing()) {
            alertDialog.dismiss();

        }

        alertDialog.show();

    }

    /**
     * Writes a channel state string into the model and rebinds the rows. Example: ("ATM_FALSE", 0,
     * 0, "ATM") makes card 0's ATM switch show checked with its limit locked. Any type other than
     * "ATM" or "POS" changes nothing but still rebinds.
     */
    public void setSwitchChildValue(String isEnable, int groupPosition, int childPosition, String type) {

        switch (type) {
            case "ATM":
                groupInfo.get(groupPosition).getChildInfoList().get(childPosition).setIsATMEnabled(isEnable);
                break;
            case "POS":
                groupInfo.get(groupPosition).getChildInfoList().get(childPosition).setIsPOSEnabled(isEnable);
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the card state. After the rebind, "false" checks the card switch and disables the
     * child row, while "true" unchecks it and lets the card row open.
     */
    public void setSwitchValue(String isEnable, int groupPosition) {
        groupInfo.get(groupPosition).setIsCardBlocked(isEnable);
        notifyDataSetChanged();
    }

    /**
     * Stores a new current limit and available amount for one channel. The rebind refills the
     * limit field and reseeds oldAtm or oldPos from the model, so the new value raises no dialog.
     * Any other type changes nothing but still rebinds.
     */
    public void updateCurrentandAvailableLimit(int groupPosition, int childPosition, String type, String currentLimit, String available) {

        switch (type) {
            case "ATM":
                groupInfo.get(groupPosition).getChildInfoList().get(childPosition).setATMCurrentLimit(currentLimit);
                groupInfo.get(groupPosition).getChildInfoList().get(childPosition).setATMAvailable(available);
                break;

            case "POS":
                groupInfo.get(groupPosition).getChildInfoList().get(childPosition).setPOSCurrentLimit(currentLimit);
                groupInfo.get(groupPosition).getChildInfoList().get(childPosition).setPOSAvailable(available);
                break;
        }
        notifyDataSetChanged();
    }
}
