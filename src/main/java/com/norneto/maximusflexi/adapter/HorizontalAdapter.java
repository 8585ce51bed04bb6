/*
 * RecyclerView adapter for selected contacts in selected_contact_item rows, each showing a name
 * and number. When the device is offline, binding shows a no-internet toast. The close icon
 * removes the contact at the holder's current position from the contacts list, which is the
 * caller's own list. Clicks are ignored while that position is NO_POSITION. delete removes by
 * index and redraws every row.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.ContactModel;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.HorizontalViewHolder> {

    Activity activity;
    ArrayList contacts;

    @Override
    public void onBindViewHolder(@NonNull HorizontalViewHolder holder, final int position) {

        final ContactModel model = (ContactModel) contacts.get(position);
        holder.nameView.setText(model.getCustomerName());
        holder.numberView.setText(model.getNumber());

        try
        {
            // The toast appears once per bind, so several rows bound while offline each show one.
            if (Utility.isNetworkConnected(activity)) {
                JSONObject obj = new JSONObject();
                obj.put("ReferenceNumber", Utility.generateReferenceId());
                obj.put("BenificiaryMobileNumber", model.getNumber());
            }

            else
                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // A JSONException is only logged, and the row keeps its name and number.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public HorizontalAdapter.HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_contact_item, parent, false);
        return new HorizontalAdapter.HorizontalViewHolder(view);
    }

    public HorizontalAdapter(Activity activity, ArrayList<ContactModel> contacts, RecyclerView horizontalList){
        this.activity = activity;
        this.contacts = contacts;
        // The contacts reference is kept, so later changes to the caller's list appear after a
        // notify call.
        notifyDataSetChanged();
    }

    public class HorizontalViewHolder extends RecyclerView.ViewHolder{

        TextView nameView, numberView;
        ImageView closeButton;

        public HorizontalViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            numberView = (TextView)itemView.findViewById(R.id.tv_number);
            closeButton = (ImageView)itemView.findViewById(R.id.iv_close);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it accounts for rows removed since
                    // this holder was bound.
                    int position = getAdapterPosition();
                    // NO_POSITION (-1) appears while the row is being removed or is not yet laid
                    // out. Skipping it keeps remove from receiving -1.
                    if (position != RecyclerView.NO_POSITION)
                        removeItem(HorizontalViewHolder.this, position);
                }
            });
        }

        static void removeItem(HorizontalViewHolder horizontalViewHolder, int adapterPosition) {
            horizontalViewHolder.removeAt(adapterPosition);
        }

        /**
         * Runs on the holder but changes the outer adapter's list and calls its notify methods
         * through the implicit outer instance.
         */
        private void removeAt(int position) {
            contacts.remove(position);
            notifyItemRemoved(position);
            // After notifyItemRemoved animates the removal, the rows from position onward are
            // rebound so they show their shifted data.
            notifyItemRangeChanged(position, contacts.size());
        }
    }


    public void delete(int position){
        // Redraws every row, with no per-item removal animation.
        contacts.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }
}
