/*
 * Shows loyalty notifications to a logged-in user and a login prompt otherwise. onViewCreated
 * binds the views and, when LoginAsync.IS_LOGIN is set, calls callRedeemNotification, which posts
 * the phone number, first account number and a new reference through LoyaltyNotificationAsync.
 * That task answers through onLoyaltyNotificationReceived, which fills the RecyclerView or shows
 * the empty layout. The login button records a type and origin in MyInstanceIDListenerService
 * before switching to the login screen.
 */
package com.norneto.maximusflexi.request_money.notification.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.ApplicationLogin;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.adapter.NotificationAdapter;
import com.norneto.maximusflexi.Reward.async.LoyaltyNotificationAsync;
import com.norneto.maximusflexi.Reward.async.OnLoyaltyNotificationReceived;
import com.norneto.maximusflexi.Reward.model.LoyaltyNotificationModel;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.firebase.MyInstanceIDListenerService;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyFragment extends Fragment implements OnLoyaltyNotificationReceived {

    RecyclerView notificationRecyclerView;
    LinearLayout noNotificationLayout, notificationCountLayout;
    List notificationItems = new ArrayList<>();
    ListView bellListView;
    private LinearLayout linearLogin, loyaltyLayout;
    private Button btnLogin;

    private String comingFrom;

    private void callRedeemNotification() {

        JSONObject parentObject = new JSONObject();

        try {
            // Each lookup creates a separate DatabaseHelper; the account list must hold at least
            // one entry because element 0 is read.
            parentObject.put("MobileNumber", new DatabaseHelper(requireActivity()).getPhoneNumber());
            parentObject.put("AccountNumber", new DatabaseHelper(requireActivity()).getAccountNumber().get(0));
            parentObject.put("ReferenceNumber", Utility.generateReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Offline, no request is sent and pressing Ok also finishes the host activity, closing the
        // whole notification screen, unlike the announcement tab whose dialog only dismisses.
        if (Utility.isNetworkConnected(requireActivity())) {
            LoyaltyNotificationAsync loyaltyNotificationAsync = new LoyaltyNotificationAsync(requireActivity(), parentObject, this);
            loyaltyNotificationAsync.execute();
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
            alertDialogBuilder.setTitle("Internet Required");
            alertDialogBuilder
                    .setMessage(R.string.no_internet_connection)
                    .setCancelable(false);

            alertDialogBuilder.setPositiveButton("Ok", (dialog, id) -> {
                dialog.dismiss();
                requireActivity().finish();
            });

            alertDialogBuilder.create();
            alertDialogBuilder.show();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loyalty, container, false);
        return view;
    }

    @Override
    public void onLoyaltyNotificationReceived(LoyaltyNotificationModel model) {
        // model.loyaltyNotification is read without a null check, so the task must pass a model
        // with a non-null list.
        if (model.loyaltyNotification.size() > 0) {
            RecyclerView.Adapter adapter = new NotificationAdapter(requireActivity(), model.loyaltyNotification);
            // The layout manager is set here rather than when the views are bound, so the list has
            // none until the first non-empty result arrives.
            notificationRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            notificationRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            noNotificationLayout.setVisibility(View.GONE);
            notificationCountLayout.setVisibility(View.VISIBLE);
        } else {
            // An empty list shows the no-notification layout and hides the count layout, the
            // mirror of the branch above.
            noNotificationLayout.setVisibility(View.VISIBLE);
            notificationCountLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Views are bound here, before the request below starts, because the result callback uses
        // notificationRecyclerView and both state layouts.
        bellListView = view.findViewById(R.id.lv_select_bell_notification);
        notificationRecyclerView = view.findViewById(R.id.notificationRecycler);
        noNotificationLayout = view.findViewById(R.id.ll_no_notification);
        notificationCountLayout = view.findViewById(R.id.ll_notification_count);
        linearLogin = view.findViewById(R.id.linearLogin);
        loyaltyLayout = view.findViewById(R.id.linearLoyalty);
        linearLogin.setVisibility(View.GONE);
        btnLogin = view.findViewById(R.id.btnLogin);

        comingFrom = requireActivity().getIntent().getStringExtra("comingFrom");

        // A logged-out user sees only the login prompt and no request is made; a logged-in user
        // keeps the loyalty layout and triggers the load.
        if (!LoginAsync.IS_LOGIN) {
            linearLogin.setVisibility(View.VISIBLE);
            loyaltyLayout.setVisibility(View.GONE);
        } else {
            linearLogin.setVisibility(View.GONE);
            callRedeemNotification();
        }


        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type and origin are stored in static fields of MyInstanceIDListenerService
                // for code run after login; should "*AT" come back to NotificationActivity as the
                // type extra, it selects tab index 2.
                MyInstanceIDListenerService.TYPE = "*AT";
                MyInstanceIDListenerService.COMING_FROM = "notification";
                // The login flag is cleared and the host activity finished, so returning from
                // login cannot land on this screen's old instance.
                LoginAsync.IS_LOGIN = false;
                startActivity(new Intent(requireActivity(), ApplicationLogin.class));
                requireActivity().finish();
            }
        });


    }
}
