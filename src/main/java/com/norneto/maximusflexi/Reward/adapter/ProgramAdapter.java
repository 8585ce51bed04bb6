/*
 * Binds ProgramItem rows into a RecyclerView. Each row shows a dot and a text whose title part is
 * bold and whose program part follows. Position 0 is always bound as hidden, so the first list
 * entry never appears even though getItemCount counts it. Views come from program_item_view and
 * are looked up once per holder, and setProgramList swaps the backing list.
 */
package com.norneto.maximusflexi.Reward.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Reward.model.ProgramItem;

import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {

    private final Context context;
    /**
     * Held as a raw List, so each read in onBindViewHolder casts to ProgramItem; an element of
     * another type throws ClassCastException at bind time.
     */
    List programItems;

    public ProgramAdapter(Context context, List<ProgramItem> programItems) {
        this.context = context;
        this.programItems = programItems;
    }


    public static class ProgramViewHolder extends RecyclerView.ViewHolder {

        TextView programText, dotText;
        LinearLayout programLayout;

        public ProgramViewHolder(@NonNull View itemView) {
            super(itemView);

            programText = itemView.findViewById(R.id.txtProgram);
            dotText = itemView.findViewById(R.id.txtDot);
            programLayout = itemView.findViewById(R.id.programLinearView);

        }
    }


    @Override
    public int getItemCount() {
        return programItems.size();
    }

    @NonNull
    @Override
    public ProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.program_item_view, parent, false);
        return new ProgramViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramViewHolder holder, int position) {

        // The first item is hidden
        if(position !=0) {

            // Title and program are joined with no separator: with title "Ab" and program "Cd" the
            // text is "AbCd", and the bold span covers indices 0 to 2, so only "Ab" is bold.
            SpannableString spannableString = new SpannableString(((ProgramItem) programItems.get(position)).getTitle() + ((ProgramItem) programItems.get(position)).getProgram());
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                    0,
                    ((ProgramItem) programItems.get(position)).getTitle().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            holder.programText.setText(spannableString);

            // Visibility is set back to VISIBLE because a recycled holder may last have been bound
            // to position 0 and left GONE.
            holder.programLayout.setVisibility(View.VISIBLE);
            holder.dotText.setVisibility(View.VISIBLE);
            holder.programText.setVisibility(View.VISIBLE);

        }else{
            holder.programLayout.setVisibility(View.GONE);
            holder.dotText.setVisibility(View.GONE);
            holder.programText.setVisibility(View.GONE);

        }

    }

    /**
     * Only replaces the reference and makes no notify call, so the shown rows change only after
     * the caller triggers a refresh.
     */
    public void setProgramList(List<ProgramItem> programItems) {

        this.programItems = programItems;

    }
}
