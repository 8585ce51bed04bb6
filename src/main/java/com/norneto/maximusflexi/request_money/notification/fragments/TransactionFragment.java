/*
 * Shows the signed-in user's transaction notifications in a list, or a login prompt when
 * LoginAsync.IS_LOGIN is false. onCreateView binds the views and click handlers, then
 * onViewCreated either shows the login panel or calls getAnnouncementNotification. That method
 * builds a JSON request from the stored phone number, device id, first account number and a fresh
 * reference id, and starts AnnouncementNotificationAsync with this fragment as its
 * NotificationInterface. onNotificationReceived copies the received records into a list shared
 * with TransactionAdapter, or shows the no-transaction panel when there are none. The login button
 * clears the static login flag, sets static values on MyInstanceIDListenerService and replaces the
 * current activity with ApplicationLogin.
 */
package com.norneto.maximusflexi.request_money.notification.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.ApplicationLogin;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.AnnouncementNotificationAsync;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.firebase.MyInstanceIDListenerService;
import com.norneto.maximusflexi.fundtransfer.FundTransferDashBoard;
import com.norneto.maximusflexi.request_money.notification.NotificationInterface;
import com.norneto.maximusflexi.request_money.notification.model.NotificationModel;
import com.norneto.maximusflexi.request_money.notification.model.TransactionNotification;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionFragment extends Fragment implements NotificationInterface {

    private RecyclerView recyclerView;
    private TransactionAdapter adapter;
    /**
     * Created on the first non-empty result; the adapter holds this same instance, so it is
     * refilled in place rather than replaced.
     */
    private ArrayList<TransactionNotification> transactionNotifications;
    private String comingFrom;
    private LinearLayout linearLogin, linearNoTransaction;
    private Button btnLogin;
    private TextView sendMoney;

    /**
     * A JSONException only prints its stack trace, so the request is still sent with whichever
     * keys were added before the failure.
     */
    private void getAnnouncementNotification() {

        JSONObject jsonObject = new JSONObject();
        try {
            DatabaseHelper db = new DatabaseHelper(requireContext());
            jsonObject.put("MobileNumber", db.getPhoneNumber());
            jsonObject.put("DeviceID", Utility.getDeviceId(requireActivity()));
            // Sends the first entry of DatabaseHelper.getAccountNumber() as CUST_AC_NO.
            jsonObject.put("CUST_AC_NO", new DatabaseHelper(requireActivity()).getAccountNumber().get(0));
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Utility.isNetworkConnected(requireContext())) {
            // This fragment is passed as the NotificationInterface listener, and
            // onNotificationReceived is its entry point for results.
            new AnnouncementNotificationAsync(requireActivity(), "TransactionNotification", jsonObject, this).execute();
        } else {
            // Offline, no request is made; the dialog can't be dismissed except through Ok, and
            // the list keeps its current state.
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle("Internet Required")
                    .setMessage(R.string.no_internet_connection)
                    .setCancelable(false);
            builder.setPositiveButton("Ok", (DialogInterface dialog, int which) -> dialog.dismiss());
            builder.create();
            builder.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction, container, false);
        recyclerView = view.findViewById(R.id.recyclerViewTransactions);
        linearLogin = view.findViewById(R.id.linearLogin);
        linearNoTransaction = view.findViewById(R.id.linearNoTransaction);
        btnLogin = view.findViewById(R.id.btnLogin);
        sendMoney = view.findViewById(R.id.sendMoney);
        // The login panel starts hidden; onViewCreated sets the final visibility after this
        // returns.
        linearLogin.setVisibility(View.GONE);

        // Read from the host activity's launch intent; null when the extra was not set.
        comingFrom = requireActivity().getIntent().getStringExtra("comingFrom");

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Static values are set before the login activity starts; IS_LOGIN is reset to
                // false, which is the flag onViewCreated checks.
                MyInstanceIDListenerService.TYPE = "*FT";
                MyInstanceIDListenerService.COMING_FROM = "notification";
                LoginAsync.IS_LOGIN = false;
                startActivity(new Intent(requireActivity(), ApplicationLogin.class));
                // Finishing the activity removes it from the back stack, so going back from login
                // does not return here.
                requireActivity().finish();
            }
        });

        sendMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), FundTransferDashBoard.class));
            }
        });

        return view;
    }

    @Override
    public void onNotificationReceived(NotificationModel notificationModel) {
        // A null model, a null list and an empty list are all treated as having no transactions.
        if (notificationModel != null &&
                notificationModel.transactionNotification != null &&
                !notificationModel.transactionNotification.isEmpty()) {

            if (transactionNotifications == null) {
                transactionNotifications = new ArrayList<>();
            }

            // Earlier items are replaced by the items of this result.
            transactionNotifications.clear();
            transactionNotifications.addAll(notificationModel.transactionNotification);

            // The adapter is created once and shares this list, so later results only need a
            // notify once it is attached to the current list view.
            if (adapter == null) {
                adapter = new TransactionAdapter(transactionNotifications);
            }
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        } else {
            // Only visibility changes here; any earlier list contents stay in the field and the
            // adapter.
            linearNoTransaction.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on the static login flag; the views were bound in onCreateView, so they can be
        // toggled here.
        if (!LoginAsync.IS_LOGIN) {
            linearLogin.setVisibility(View.VISIBLE);
            linearNoTransaction.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            linearLogin.setVisibility(View.GONE);
            // The no-transaction panel keeps its layout default until a result arrives.
            getAnnouncementNotification();
        }

    }
}
