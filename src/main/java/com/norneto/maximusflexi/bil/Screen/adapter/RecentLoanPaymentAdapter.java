/*
 * Lists recent loan payments in a RecyclerView, showing each item's name and primary number.
 * Tapping a row passes that number to the OnTransactionClickListener. The remove icon opens a
 * confirmation dialog; on Yes it sends a removal request (Isremovedtxn true) through
 * GetRecentTransactionDetailsAsync. When that task calls back, it drops the item from the held
 * list and refreshes. The context must be an Activity, because the dialog and the async task are
 * given it.
 */
package com.norneto.maximusflexi.bil.Screen.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.bil.OnRecentTransactionReceived;
import com.norneto.maximusflexi.bil.async.GetRecentTransactionDetailsAsync;
import com.norneto.maximusflexi.bil.model.RecentTransaction;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class RecentLoanPaymentAdapter extends RecyclerView.Adapter<RecentLoanPaymentAdapter.RecentPaymentViewHolder> {

    /**
     * Stored by reference from the constructor or updateList, so removals here also change the
     * caller's list.
     */
    private ArrayList<RecentTransaction> arrayList;
    /**
     * This is cast to Activity when the delete task is built, so passing any other Context fails
     * there.
     */
    private  Context context;
    private OnTransactionClickListener listener;

    public class RecentPaymentViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, loanNumberView;
        ImageView removeButton;
        public RecentPaymentViewHolder(@NonNull View itemView) {
            super(itemView);

            removeButton = itemView.findViewById(R.id.iv_remove);
            nameView = itemView.findViewById(R.id.tv_name);
            loanNumberView = itemView.findViewById(R.id.tvLoanNo);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecentPaymentViewHolder holder, int position) {
        // transaction is captured by the click lambdas below, so each handler acts on the item
        // bound at this position.
        RecentTransaction transaction = arrayList.get(position);
        holder.nameView.setText(transaction.nAME);
        // String.valueOf turns a null number into the text "null" instead of passing null to
        // setText.
        holder.loanNumberView.setText(String.valueOf(transaction.pRIMARYNUMBER));

        holder.itemView.setOnClickListener(v -> {
            // The listener is optional; row taps do nothing when it is null.
            if (listener != null){
                listener.onTransactionClick(transaction.pRIMARYNUMBER);
            }
        });

        holder.removeButton.setOnClickListener(v ->{
            // A new dialog is built on every tap; being non-cancelable, it closes only through Yes
            // or No.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Delete")
                    .setMessage("Do you want to delete transaction history ?")
                    .setCancelable(false);

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    if(Utility.isNetworkConnected(context)){
                        try {
                            DatabaseHelper helper = new DatabaseHelper(context);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("MobileNumber", helper.getPhoneNumber());
                            jsonObject.put("DeviceID", Utility.getDeviceId(context));
                            jsonObject.put("TransType", "BILLOAN");
                            // Uses the first stored account number. If that list is empty, get(0)
                            // throws, the catch below prints it, and no request is sent.
                            jsonObject.put("CUST_AC_NO", helper.getAccountNumber().get(0));
                            jsonObject.put("Isremovedtxn", true);
                            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                            jsonObject.put("ConsumerNumber", transaction.pRIMARYNUMBER);
                            // ID picks the exact history entry, since the same consumer number can
                            // appear more than once.
                            jsonObject.put("ID", transaction.iD);

                            GetRecentTransactionDetailsAsync async = new GetRecentTransactionDetailsAsync((Activity) context, jsonObject, new OnRecentTransactionReceived() {
                                @Override
                                public void onRecentTransactionReceived(ArrayList<RecentTransaction> recentTransactions) {
                                    // The returned list is ignored. arrayList is read when the
                                    // callback runs, so if updateList replaced it meanwhile, only
                                    // an object equal to the captured one is removed.
                                    arrayList.remove(transaction);
                                    // Rebinds every row, which also refreshes the positions that
                                    // the click handlers use.
                                    notifyDataSetChanged();
                                }
                            });
                            async.execute();
                        }catch (Exception exception){
                            exception.printStackTrace();
                        }
                    }else {
                        Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create();
            builder.show();
        });
    }

    @NonNull
    @Override
    public RecentPaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new RecentPaymentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_transaction_list_item, parent, false));
    }


    public RecentLoanPaymentAdapter(Context ctx, ArrayList<RecentTransaction> listData, OnTransactionClickListener listener) {
        this.arrayList = listData;
        context = ctx;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Replaces the held list; later removals from the delete callback act on this new list.
     */
    public void updateList(ArrayList<RecentTransaction> listData){
        arrayList = listData;
        notifyDataSetChanged();
    }


    public interface OnTransactionClickListener{
        /**
         * Receives the tapped row's primary number as a String.
         */
        void onTransactionClick(String loanNumberID);
    }
}
