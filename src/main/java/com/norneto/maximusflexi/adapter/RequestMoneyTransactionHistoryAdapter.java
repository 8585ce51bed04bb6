/*
 * Binds each money-request history entry to a row, inflating the layout only when the ListView
 * offers no view to reuse and caching the row's six views in a ViewHolder kept as the view's tag.
 * The adapter keeps the host's list by reference, so changes the host makes show after
 * notifyDataSetChanged. getView fills the texts from the entry, blanks a missing remark, formats
 * the amount after "Nu. " and sets or hides the status icon.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.TransactionHistoryGS;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

/**
 * History of money requests (RequestMoneyDashBoardHistory), read-only. A row shows who was asked,
 * the request's reference number, date, remark, amount and a status icon taken from
 * APPROVE_DECLINE.
 */
public class RequestMoneyTransactionHistoryAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Held by reference; each row is cast to TransactionHistoryGS when read.
     */
    List history;

    public RequestMoneyTransactionHistoryAdapter(Activity activity, List history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public Object getItem(int position) {
        return history.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place in the list, not the
        // request itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no recycled row is available, so the views are looked up once
        // here and later binds reach them through the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.request_money_transaction_history, parent, false);

            holder = new ViewHolder();
            holder.requestedByText = (TextView) convertView.findViewById(R.id.tv_requested_by);
            holder.transactionIdText = (TextView) convertView.findViewById(R.id.tv_transaction_id);
            holder.dateTimeText = (TextView) convertView.findViewById(R.id.tv_date_time);
            holder.remarkText = (TextView) convertView.findViewById(R.id.tv_remark);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast expects every element to be a TransactionHistoryGS; any other type throws
        // ClassCastException here.
        TransactionHistoryGS item = (TransactionHistoryGS) getItem(position);

        holder.requestedByText.setText(item.getName());
        holder.transactionIdText.setText(item.getReferenceNumber());
        holder.dateTimeText.setText(item.getDate());
        String remark = item.getRemark();
        // A null remark or the text "null" in any case, such as "NULL", shows as an empty field;
        // any other remark is shown as it is.
        holder.remarkText.setText(remark == null || remark.equalsIgnoreCase("null") ? "" : remark);
        holder.amountText.setText("Nu. " + Utility.rupeeFormat(item.getAmount()));

        // APPROVE_DECLINE: "A"/"APPROVED" (paid) shows green, "D"/"DECLINED" red, anything else
        // (still pending) no icon. Same green/red icons as the card status in
        // ActivityHistoryExpandableAdapter.
        String status = item.getApproveDecline() == null ? "" : item.getApproveDecline().trim().toUpperCase();
        // Only the first letter of the trimmed, upper-cased value decides: " approved " becomes
        // "APPROVED" and shows green, while a null status becomes "" and reaches the last branch.
        if (status.startsWith("A")) {
            holder.statusIcon.setImageResource(R.drawable.icon_green);
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else if (status.startsWith("D")) {
            holder.statusIcon.setImageResource(R.drawable.icon_red);
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the row, and setting it on this branch stops a
            // recycled row from keeping the previous entry's icon.
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the views of a list item
     */
    private static class ViewHolder {
        TextView requestedByText, transactionIdText, dateTimeText, remarkText, amountText;
        ImageView statusIcon;
    }
}
