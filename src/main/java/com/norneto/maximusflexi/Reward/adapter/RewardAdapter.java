/*
 * Shows one row per ProgramItem with its program text and a tier icon chosen by substring match on
 * that text. onBindViewHolder tests the tier names in a fixed order and stops at the first hit,
 * clearing the icon when none matches. Rows are inflated from years_in_bank_item, and
 * setProgram3List swaps the backing list.
 */
package com.norneto.maximusflexi.Reward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.model.ProgramItem;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardViewHolder> {

    private Context context;
    /**
     * Must be non-null whenever the RecyclerView asks for the count or binds a row, because
     * getItemCount reads size() directly.
     */
    private List<ProgramItem> programItemList;

    public RewardAdapter(Context context, List<ProgramItem> programItemList) {
        this.context = context;
        this.programItemList = programItemList;
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.years_in_bank_item, parent, false);
        return new RewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        ProgramItem programItem = programItemList.get(position);

        // Matching uses case-sensitive contains in the order Bronze, Silver, Gold, Platinum,
        // Diamond. A text like "Gold to Platinum" gets the gold icon because Gold is tested first,
        // and a lowercase "gold" matches nothing.
        if (programItem.getProgram().contains("Bronze")) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.bronze));
        } else if (programItem.getProgram().contains("Silver")) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.silver));
        } else if (programItem.getProgram().contains("Gold")) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.gold));
        } else if (programItem.getProgram().contains("Platinum")) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.platinum));
        } else if (programItem.getProgram().contains("Diamond")) {
            holder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.diamond));
        } else {
            holder.iconView.setImageDrawable(null);
        }


        // When no tier name matches, the icon is cleared, so a recycled holder does not keep
        // whatever it showed before.
        holder.rewardText.setText(programItem.getProgram());
    }

    @Override
    public int getItemCount() {
        return programItemList.size();
    }

    public static class RewardViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView rewardText;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconImageView);
            rewardText = itemView.findViewById(R.id.rewardTextView);
        }
    }

    /**
     * Replaces only the reference and makes no notify call, so callers must refresh the adapter
     * themselves to see the new list.
     */
    public void setProgram3List(List<ProgramItem> programItemList) {
        this.programItemList = programItemList;
    }
}
