package com.norneto.maximusflexi.Reward.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.model.EarnRedeemHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows earn and redeem history rows with the transaction type, the points and a date reformatted
 * for display.
 */
public class RedeemHistoryAdapter extends RecyclerView.Adapter<RedeemHistoryAdapter.ViewHolder> {
    private ArrayList<EarnRedeemHistory> itemList;
    /**
     * These formats are reassigned on every bind, so no parsing state carries over between rows.
     */
    SimpleDateFormat apiDateFormat;
    SimpleDateFormat displayDateFormat;

    public RedeemHistoryAdapter(ArrayList<EarnRedeemHistory> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.redeem_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EarnRedeemHistory item = itemList.get(position);
        holder.descriptionView.setText(item.getTransactionType());
        holder.pointsView.setText(item.getNoOfPoint());

        // Initialize the SimpleDateFormat to match the API response format
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

        // Initialize the SimpleDateFormat to match the desired output format
        displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // The input must include the milliseconds part, as in "yyyy-MM-ddTHH:mm:ss.SSS". A value
        // without ".SSS" fails to parse, and the time is dropped on output.
        try {
            // Parse the original date string
            Date date = apiDateFormat.parse(item.getCreatedOn());

            // Format the date to the desired output format
            String formattedDate = displayDateFormat.format(date);

            // Set the formatted date to the TextView
            holder.dateView.setText(formattedDate);

        } catch (ParseException e) {
            // If a value does not match the pattern, the date view shows the value as received.
            e.printStackTrace();
            holder.dateView.setText(item.getCreatedOn());
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Looks up the three row views once so each bind only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        TextView descriptionView;
        TextView pointsView;

        ViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.textViewDate);
            descriptionView = itemView.findViewById(R.id.textViewDescription);
            pointsView = itemView.findViewById(R.id.textViewPoints);
        }
    }
}
