/*
 * Backs a RecyclerView of recent transactions, each row showing the beneficiary account and,
 * depending on mode, the name. Each view holder listens on its whole row and on its delete icon. A
 * row tap copies that account into the EditText given to the constructor. The delete icon opens a
 * Yes/No dialog, and with a network present it builds a JSON request from stored user details plus
 * the row's account and ID, then starts RecentTransactionDeleteAsync with that request and the
 * mode. items is never modified in this class, and context must be an Activity because the delete
 * task receives it by cast.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.RecentTransactionDeleteAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.RecentTransaction;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Recent transaction adapter class
 */
public class RecentTransactionAdapter extends RecyclerView.Adapter<RecentTransactionAdapter.MyViewHolder>{

    /**
     * The caller's list, read by index when binding and when handling clicks.
     */
    ArrayList items;
    /**
     * Cast to Activity when the delete task is created, so any other Context type makes that cast
     * fail.
     */
    Context context;
    /**
     * Receives the account number of a tapped row.
     */
    EditText accountInput;
    /**
     * Selects the labels in onBindViewHolder and is passed to the delete task. It must be
     * non-null, since equalsIgnoreCase is called on it.
     */
    String mode;

    /*
     *  Parametrized constructor with account number input reference given
     */
    public RecentTransactionAdapter(ArrayList<RecentTransaction> items, Context context, EditText accountInput, String mode) {
        this.items = items;
        this.context = context;
        this.accountInput = accountInput;
        this.mode = mode;
    }

    /*
     * View holder of a recent transaction row
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView nameView, accountView, nameLabel, mobileLabel;
        ImageView deleteButton;
        RelativeLayout parentLayout;
        LinearLayout nameLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = (TextView)itemView.findViewById(R.id.recent_transaction_name);
            accountView = (TextView)itemView.findViewById(R.id.recent_transaction_account_num);
            deleteButton = (ImageView)itemView.findViewById(R.id.recent_transaction_delete);
            parentLayout = (RelativeLayout)itemView.findViewById(R.id.recent_transaction_list_parent);
            nameLayout = (LinearLayout)itemView.findViewById(R.id.recent_transaction_name_layout);
            nameLabel = (TextView)itemView.findViewById(R.id.recent_transaction_name_tv);
            mobileLabel = (TextView)itemView.findViewById(R.id.txtlable);

            // Both views share one onClick, which tells them apart by view id.
            deleteButton.setOnClickListener(this);
            parentLayout.setOnClickListener(this);
        }

        //Handling click listeners
        @Override
        public void onClick(View v) {
            // The position is read when the click happens, so it reflects the row's current place
            // in the adapter.
            if(v.getId() == R.id.recent_transaction_delete){
                deleteDialoge(getAdapterPosition());
            }

            // A view has only one id, so at most one of these two branches runs per click.
            if(v.getId() == R.id.recent_transaction_list_parent){
                getSelectedDetails(getAdapterPosition());
            }
        }
    }

    /**
     * Delete beneficiary at a specific position in recent beneficiary list
     */
    private void deleteBeneficiary(int position) {
        JSONObject inputObject = new JSONObject();

        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(context);

            inputObject.put("DeviceID", Utility.getDeviceId(context));
            inputObject.put("MobileNumber", databaseHelper.getPhoneNumber());
            // Only the first stored account number is sent; an empty list makes get(0) throw into
            // the catch.
            inputObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
            inputObject.put("ReferenceNumber", Utility.generateReferenceId());
            inputObject.put("USERID", databaseHelper.getUserId());
            inputObject.put("CUSTOMERID", databaseHelper.getCustomerId());

            // The row's beneficiary account goes under LeaseLineNumber and its record ID under ID.
            inputObject.put("LeaseLineNumber", ((RecentTransaction)items.get(position)).getBAccount());
            inputObject.put("ID", ((RecentTransaction)items.get(position)).getID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The task gets the request and the mode, but not the position; no item is removed here.
        RecentTransactionDeleteAsync recentTransactionDeleteAsync = new RecentTransactionDeleteAsync((Activity) context, inputObject, mode);
        recentTransactionDeleteAsync.execute();
    }

    /*
     * Populate the selected account number into the account input
     */
    private void getSelectedDetails(int position){
        try{
            // getAdapterPosition gives -1 (NO_POSITION) while a row is being removed. get(-1) then
            // throws, the catch absorbs it, and the input keeps its old text.
            accountInput.setText(((RecentTransaction)items.get(position)).getBAccount());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*
     * Delete Dialoge
     */
    public void deleteDialoge(final int position){
        // The position is final so the Yes handler uses the value captured at click time.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Delete")
                .setMessage("Do you want to delete transaction history ?")
                .setCancelable(false);

        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // The network is checked after confirmation; offline, only a toast is
                        // shown and nothing is sent.
                        if (Utility.isNetworkConnected(context)) {
                            deleteBeneficiary(position);
                        } else {
                            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create();
        builder.show();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent so its layout params resolve, but not attached, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recent_transaction_list_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // equalsIgnoreCase lets "within" match in any letter case, such as "WITHIN". Of the three
        // branches, only the wallet one sets the mobile label.
        if(mode.equalsIgnoreCase("within")){
            // Adding "" turns a null account into the text "null" and any other value into its
            // string form.
            holder.accountView.setText(""+((RecentTransaction)items.get(position)).getBAccount());
            holder.nameView.setText(""+((RecentTransaction)items.get(position)).getBName());
            holder.nameLabel.setText("Name");
        }else if(mode.equalsIgnoreCase("within_wallet_transfer")){
            holder.accountView.setText(""+((RecentTransaction)items.get(position)).getBAccount());
            holder.nameView.setText(""+((RecentTransaction)items.get(position)).getBName());
            holder.nameLabel.setText("Name");
            holder.mobileLabel.setText("Mobile Number");
        }else{
            holder.accountView.setText(""+((RecentTransaction)items.get(position)).getBAccount());
            holder.nameView.setText("");
            holder.nameLabel.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list as it stands; nothing in this class removes from it.
        return items.size();
    }
}
