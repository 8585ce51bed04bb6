/*
 * Adapts a list of DTBankAnnouncement items to RecyclerView rows inflated from
 * announcement_notification. ViewHolder caches the three text views once per row, so
 * onBindViewHolder only copies category, creation date and message into them.
 */
package com.norneto.maximusflexi.request_money.notification.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.request_money.notification.model.DTBankAnnouncement;

import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; after changing it the caller must notify or set a new
     * adapter, since getItemCount reads its current size.
     */
    private List<DTBankAnnouncement> notificationList;

    public AnnouncementAdapter(List<DTBankAnnouncement> notificationList) {
        this.notificationList = notificationList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DTBankAnnouncement dtBankAnnouncement = notificationList.get(position);
        holder.titleView.setText(dtBankAnnouncement.category);
        holder.dateView.setText(dtBankAnnouncement.createdOn);
        holder.descriptionView.setText(dtBankAnnouncement.message);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.announcement_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView dateView;
        TextView descriptionView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looked up once per inflated row and reused on every rebind.
            titleView = itemView.findViewById(R.id.titleTextView);
            dateView = itemView.findViewById(R.id.dateTextView);
            descriptionView = itemView.findViewById(R.id.descriptionTextView);

        }
    }
}
