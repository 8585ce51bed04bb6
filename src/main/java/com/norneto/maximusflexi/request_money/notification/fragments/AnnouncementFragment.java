/*
 * Loads bank announcements for the announcement tab and lists them. onCreateView sets up the
 * RecyclerView and an empty backing list. onViewCreated then sends a GetBankAnnouncement request
 * through AnnouncementNotificationAsync, which returns the result through onNotificationReceived.
 * That callback either shows the no-messages layout or appends the items and installs a fresh
 * AnnouncementAdapter. The request starts only after onCreateView has bound the views the callback
 * uses.
 */
package com.norneto.maximusflexi.request_money.notification.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.AnnouncementNotificationAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.request_money.notification.NotificationInterface;
import com.norneto.maximusflexi.request_money.notification.model.DTBankAnnouncement;
import com.norneto.maximusflexi.request_money.notification.model.NotificationModel;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementFragment extends Fragment implements NotificationInterface {

    private RecyclerView recyclerView;
    private LinearLayout linearNoMessages;
    private AnnouncementAdapter adapter;
    private ArrayList<DTBankAnnouncement> dTBankAnnouncement;

    private void getAnnouncementNotification() {
        JSONObject parentObject = new JSONObject();

        try {
            // The request carries the stored phone number, the device id, the first stored account
            // number and a freshly generated reference; a JSONException is only printed, so the
            // request is still sent with whatever keys were added.
            parentObject.put("MobileNumber", new DatabaseHelper(requireContext()).getPhoneNumber());
            parentObject.put("DeviceID", Utility.getDeviceId(requireActivity()));
            parentObject.put("CUST_AC_NO", new DatabaseHelper(requireActivity()).getAccountNumber().get(0));
            parentObject.put("ReferenceNumber", Utility.generateReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without a connection no request is sent and the dialog only dismisses itself, leaving
        // the list empty and both state layouts as inflated.
        if (Utility.isNetworkConnected(requireContext())) {
            AnnouncementNotificationAsync announcementNotificationAsync = new AnnouncementNotificationAsync(
                    requireActivity(), "GetBankAnnouncement", parentObject, this);
            announcementNotificationAsync.execute();

        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
            alertDialogBuilder.setTitle("Internet Required");
            alertDialogBuilder
                    .setMessage(R.string.no_internet_connection)
                    .setCancelable(false);

            alertDialogBuilder.setPositiveButton("Ok", (dialog, id) -> {
                dialog.dismiss();
            });

            alertDialogBuilder.create();
            alertDialogBuilder.show();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearNoMessages = view.findViewById(R.id.linearNoMessages);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        dTBankAnnouncement = new ArrayList<>();

        return view;
    }

    @Override
    public void onNotificationReceived(NotificationModel model) {
        // A null model, a null list or an empty list all count as no announcements.
        if (model == null || model.dTBankAnnouncement == null || model.dTBankAnnouncement.isEmpty()) {
            // Show no messages view and hide recycler view
            linearNoMessages.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            if (model.dTBankAnnouncement != null) {
                if (dTBankAnnouncement == null) {
                    dTBankAnnouncement = new ArrayList<>();
                }
                // Items are appended rather than replacing the list, so a second callback on the
                // same view would show both batches; the list is recreated in onCreateView.
                dTBankAnnouncement.addAll(model.dTBankAnnouncement);
                // A new adapter is set each time instead of notifying the old one.
                adapter = new AnnouncementAdapter(dTBankAnnouncement);
                recyclerView.setAdapter(adapter);
            } else {
                // Handle the case where dTBankAnnouncement is null
                Log.d("Notification", "No announcements received.");
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAnnouncementNotification();
    }
}
