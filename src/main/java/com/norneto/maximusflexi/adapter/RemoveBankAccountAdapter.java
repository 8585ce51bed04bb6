package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.RemoveAccountAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.removeAccount;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

import org.json.JSONObject;

/**
 * Accounts linked to the customer's mobile banking, as listed by GetCustomerMpayAccountsBlock on
 * the DeleteAccount screen. Each row has a remove icon that asks the server to unlink the account
 * (RemoveAccountAsync, "GetMpayAccountsBlock"); the row disappears once the server answers "00".
 */
public class RemoveBankAccountAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Held by reference; each row is cast to removeAccount when read.
     */
    List accounts;

    public RemoveBankAccountAdapter(Activity activity, List<removeAccount> accounts) {
        this.activity = activity;
        this.accounts = accounts;
    }

    /**
     * Sends the unlink request for the account at position.
     */
    private void requestRemoval(int position) {
        JSONObject inputObject = new JSONObject();
        removeAccount account = (removeAccount) getItem(position);

        // A failing step stops filling, and no request is sent.
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(activity);

            // Same envelope as the GetCustomerMpayAccountsBlock request that filled this list.
            inputObject.put("DeviceID", Utility.getDeviceId(activity));
            inputObject.put("CustomerID", databaseHelper.getCustomerId());
            inputObject.put("CUST_AC_NO", databaseHelper.getAccountNumber().get(0));
            inputObject.put("ReferenceNumber", Utility.generateReferenceId());
            inputObject.put("DeviceLocation", "");

            // The account to unlink, under the key names the list response used for it.
            inputObject.put("ACCOUNTNUMBER", account.getAccountNumber());
            inputObject.put("CUSTOMERID", account.getCustomerID());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        new RemoveAccountAsync(activity, inputObject, position, this).execute();
    }

    /**
     * Removes the row at position after the server confirmed the removal.
     */
    public void delete(int position) {
        accounts.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Called when no account is left. This screen has no empty-state layout, so the list is just
     * cleared and redrawn empty.
     */
    public void deleteAll() {
        accounts.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.remove_bank_account_list_item, parent, false);

            holder = new ViewHolder();
            holder.accountNumberText = (TextView) convertView.findViewById(R.id.tv_account_number);
            holder.accountStatusText = (TextView) convertView.findViewById(R.id.tv_account_status);
            holder.accountTypeText = (TextView) convertView.findViewById(R.id.tv_account_type);
            holder.currencyCodeText = (TextView) convertView.findViewById(R.id.tv_currency_code);
            holder.removeButton = (ImageView) convertView.findViewById(R.id.iv_remove);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        removeAccount account = (removeAccount) getItem(position);

        holder.accountNumberText.setText(account.getAccountNumber());
        holder.accountStatusText.setText(account.getStatus());
        holder.accountTypeText.setText(account.getAccountType());
        holder.currencyCodeText.setText(account.getCurrencyCode());
        // Set on every bind because rows are recycled and the listener must carry this position.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRemove(position);
            }
        });
        return convertView;
    }

    /**
     * Yes/No dialog before the removal request; offline only shows a toast.
     */
    private void confirmRemove(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Remove Account")
                .setMessage("Do you want to remove this account ?")
                .setCancelable(false);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (Utility.isNetworkConnected(activity)) {
                    requestRemoval(position);
                } else {
                    Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Holds the views of a list item
     */
    private static class ViewHolder {
        TextView accountNumberText, accountStatusText, accountTypeText, currencyCodeText;
        ImageView removeButton;
    }
}
