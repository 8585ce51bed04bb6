/*
 * Shows a list of subscription plans in a RecyclerView and opens a payment confirmation screen for
 * the plan whose button is tapped. The adapter keeps the caller's list of subscribePlanModule
 * items and a filter string. onBindViewHolder collapses rows whose getName_ar() does not contain
 * that text and fills the rest. Each MyViewHolder wires its button to onClick, which reads the
 * item at the holder's current adapter position and passes its name, price and group id to
 * samuhaPaymentConfirmation as intent extras.
 */
package com.norneto.maximusflexi.samuhModule.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.samuhModule.Model.subscribePlanModule;
import com.norneto.maximusflexi.samuhModule.samuhaPaymentConfirmation;

import java.util.ArrayList;

public class subscribePlanAdapter extends RecyclerView.Adapter<subscribePlanAdapter.MyViewHolder> {
    /**
     * Raw list of subscribePlanModule objects; every read casts the element back to that type.
     */
    ArrayList items;
    Context context;
    /**
     * Text matched against each plan's getName_ar() during binding; rows whose name does not
     * contain it are collapsed.
     */
    String filterText;

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribe_plan, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final subscribePlanModule item = (subscribePlanModule) items.get(position);
        if (filterText != "") {
            if (!item.getName_ar().contains(filterText)) {
                // A non-matching row is both marked GONE and given 0×0 layout params, so it takes
                // no space between its neighbours in the list.
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                // Holders are recycled, so one collapsed for an earlier item must get its original
                // layout params back before it shows a matching one.
                holder.itemView.setLayoutParams(holder.defaultParams);
                holder.subscribe_plan_id.setText(item.getName_ar());
                holder.subscribe__amount.setText(item.getPrices_Price());
                holder.subscribe_country.setText(item.getPrices_Country());

            }
        } else {
            holder.subscribe_plan_id.setText(item.getName_ar());
            holder.subscribe__amount.setText(item.getPrices_Price());
            holder.subscribe_country.setText(item.getPrices_Country());

        }
    }

    public subscribePlanAdapter(ArrayList<subscribePlanModule> items, Context context, String filterText) {
        ArrayList items1 = new ArrayList<subscribePlanModule>();
        // The caller's list object is kept rather than copied, so getItemCount and the click
        // handler read it as it stands at each call.
        this.items = items;
        this.context = context;
        this.filterText = filterText;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView subscribe_plan_id, subscribe__amount, subscribe_country;
        public Button subscribe_payment;
        /**
         * Captured once at construction; inflating with the parent and attachToRoot false gives
         * the row layout params from that parent, and binding restores them after a collapse.
         */
        private final ViewGroup.LayoutParams defaultParams;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            defaultParams = itemView.getLayoutParams();

            subscribe_plan_id = (TextView) itemView.findViewById(R.id.subscribe_plan_id);
            subscribe__amount = (TextView) itemView.findViewById(R.id.subscribe_amount);
            subscribe_country = (TextView) itemView.findViewById(R.id.subscribe_country);
            subscribe_payment = (Button) itemView.findViewById(R.id.subscribe_payment);
            subscribe_payment.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The item is looked up by getAdapterPosition() at click time rather than captured at
            // bind, so the extras follow the row as it is when tapped.
            context.startActivity(new Intent(context, samuhaPaymentConfirmation.class)
                    .putExtra("subscribeplan", ((subscribePlanModule) items.get(getAdapterPosition())).getName_ar())
                    .putExtra("subscribtionamt", ((subscribePlanModule) items.get(getAdapterPosition())).getPrices_Price())
                    .putExtra("subscription_group_id", ((subscribePlanModule) items.get(getAdapterPosition())).getSubscription_group_id())
                    .putExtra("comingFrom", "susbcribePlan")
            );

        }
    }
}
