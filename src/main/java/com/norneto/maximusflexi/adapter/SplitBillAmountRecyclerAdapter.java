/*
 * RecyclerView adapter that splits a bill total equally across the given contacts and lets the
 * user edit each contact's amount in place. On its first bind, each contact gets the integer share
 * of the total; after that, edits are written straight into the ContactModel by a text watcher, so
 * scrolling back shows the edited value. The confirm button is wired on every bind. On click it
 * adds up all contacts' amounts, and if the sum does not exceed the total it opens
 * SplitBillConfirmation with the total and the contact list, then finishes this activity.
 * Otherwise it shows a toast.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.ContactModel;
import com.norneto.maximusflexi.splitBill.SplitBillConfirmation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class SplitBillAmountRecyclerAdapter extends RecyclerView.Adapter<SplitBillAmountRecyclerAdapter.ViewHolder> {

    Activity activity;
    ArrayList contacts;
    /**
     * Recomputed on every bind from the equal share. With the 33 per contact over 3 contacts,
     * enteredTotal is 99.
     */
    int enteredTotal, sharePerContact;
    String totalAmount;
    float sumAmount = 0, billTotal;
    Button confirmButton;
    /**
     * Contacts that have already received their equal share. The set compares by object identity,
     * so two ContactModel objects that are equal still each get a share.
     */
    private final Set<ContactModel> sharedContacts = Collections.newSetFromMap(new IdentityHashMap<>());

    public SplitBillAmountRecyclerAdapter(Activity activity, ArrayList<ContactModel> contacts, String amount, Button button) {
        this.activity = activity;
        this.contacts = contacts;
        this.totalAmount = amount;
        this.confirmButton = button;
        notifyDataSetChanged();
    }

    /**
     * Only reports whether the row's field is empty and shows a toast when it is; unlike the list
     * adapter, it never changes the confirm button.
     */
    private boolean textUpdated(int position, SplitBillAmountRecyclerAdapter.ViewHolder holder) {
        boolean hasAmount = true;
        if (!holder.amountEdit.getText().toString().equalsIgnoreCase("")) {
            return hasAmount;
        } else {
            Toast.makeText(activity, "Amount cannot be empty", Toast.LENGTH_SHORT).show();
            hasAmount = false;
        }
        return hasAmount;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_split_amount, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactModel contactModel = (ContactModel) contacts.get(position);
        try {
            // split the total bill equally among the contacts
            int count = contacts.size();
            // The total's decimals and the division's remainder are dropped: a total of "100.50"
            // over 3 contacts gives "33" each.
            String amount = String.valueOf((int) Double.parseDouble(totalAmount) / count);
            // A recycled holder still has the watcher of the contact it showed before. Removing it
            // first stops the setText below from writing this contact's amount into that other
            // contact.
            if (holder.amountWatcher != null) {
                holder.amountEdit.removeTextChangedListener(holder.amountWatcher);
            }
            // The first bind gives the contact the equal share; later binds keep its amount.
            if (!sharedContacts.contains(contactModel)) {
                contactModel.setAmount(amount);
                sharedContacts.add(contactModel);
            }
            holder.amountEdit.setText(contactModel.getAmount());
            holder.nameText.setText(contactModel.getCustomerName());
            holder.numberText.setText(contactModel.getNumber());
            // Parsing back the integer string gives the same share as an int.
            sharePerContact = Integer.parseInt(amount);
            enteredTotal = sharePerContact * contacts.size();
            holder.amountWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Every keystroke is written into the model bound to this holder right away,
                    // so the click handler's sum sees the latest text.
                    contactModel.setAmount(charSequence.toString());
                    textUpdated(position, holder);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            holder.amountEdit.addTextChangedListener(holder.amountWatcher);

            // Each bind replaces the button's single click listener. Since the handler adds up
            // every contact and not only this row, it acts the same whichever row was bound last.
            confirmButton.setOnClickListener(view -> {
                String enteredAmount = holder.amountEdit.getText().toString();
                sumAmount = 0;
                // If an amount fails to parse, for example an emptied field, the loop stops there
                // and keeps the partial sum. Amounts "33", "" and "33" give 33.
                try {
                    for (int i = 0; i < contacts.size(); i++) {
                        ContactModel model = (ContactModel) contacts.get(i);
                        sumAmount = sumAmount + Float.parseFloat(model.getAmount());
                    }
                } catch (Exception e) {
                }
                billTotal = Float.parseFloat(totalAmount);
                // For example, a total of "100.50" with three amounts of 33 sums to 99, which
                // passes. Raising one to 40 gives 106 and shows the toast instead.
                if (sumAmount <= billTotal) {
                    Intent intent = new Intent(activity, SplitBillConfirmation.class);
                    intent.putExtra("TotalAmount", totalAmount);
                    // The contacts are sent as a parcelable list extra, so its items must be
                    // Parcelable for the intent to be delivered.
                    intent.putParcelableArrayListExtra("ContactDetail", contacts);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Amount cannot be more than Total bill amount", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView numberText;
        TextView nameText;
        EditText amountEdit;
        ImageView editIcon;
        /**
         * Stores the watcher attached to amountEdit so the next bind of this holder can detach it.
         */
        TextWatcher amountWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.tv_number);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            amountEdit = itemView.findViewById(R.id.et_amount);
            editIcon = itemView.findViewById(R.id.iv_edit);
        }
    }
}
