/*
 * RecyclerView adapter for chosen contacts. Each bound row shows the name and number and, when the
 * device is online, starts a SearchContactAsync with a request JSON, the shared contacts list, the
 * row position and this adapter. The close icon removes the entry at the same index from both
 * selectedContacts and contacts, so those two lists are expected to stay parallel. delete removes
 * from contacts only and redraws every row.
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
import com.norneto.maximusflexi.backgroundservice.SearchContactAsync;
import com.norneto.maximusflexi.getterandsetter.ContactModel;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {
    Activity activity;
    ArrayList contacts;
    String label;
    List selectedContacts;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ContactModel model = (ContactModel) contacts.get(position);
        holder.nameView.setText(model.getCustomerName());
        holder.numberView.setText(model.getNumber());

        try
        {
            if (Utility.isNetworkConnected(activity)) {

                // The request carries a new reference id from Utility.generateReferenceId and the
                // contact's mobile number under the keys shown.
                JSONObject obj = new JSONObject();
                obj.put("ReferenceNumber", Utility.generateReferenceId());
                obj.put("BenificiaryMobileNumber", model.getNumber());
                new SearchContactAsync(activity, obj, contacts, position, this).execute();
            } else
                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // A JSONException is only logged, and the row keeps the name and number already set.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ViewHolder(view);
    }

    public ContactAdapter(Activity activity, ArrayList<ContactModel> contacts, String label, List selectedContacts) {
        this.activity = activity;
        this.contacts = contacts;
        this.label = label;
        this.selectedContacts = selectedContacts;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView nameView, numberView;
        ImageView closeButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            numberView = (TextView)itemView.findViewById(R.id.tv_number);
            closeButton = (ImageView)itemView.findViewById(R.id.iv_close);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects any rows removed after
                    // this holder was bound.
                    removeItem(ContactAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Static helper that forwards to the instance's removeAt.
     */
    static void removeItem(ContactAdapter contactAdapter, int adapterPosition) {
        contactAdapter.removeAt(adapterPosition);
    }

    private void removeAt(int position) {
        // Because position is an int, the index overload of List.remove runs, and the object
        // overload does not.
        selectedContacts.remove(position);
        contacts.remove(position);
        // notifyItemRemoved animates the row out. The range call then rebinds the rows that
        // shifted down, which also triggers their lookups again.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, contacts.size());
    }

    public void delete(int position){
        // Unlike removeAt, this leaves selectedContacts unchanged.
        contacts.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }
}
