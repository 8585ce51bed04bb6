/*
 * Displays a read-only list of weekend video records in a RecyclerView. Each row shows a
 * weekendVideosModel's used date, validity end, title and transaction id. Rows have no click
 * handling, and the adapter binds the caller's list by position and reports its size as the item
 * count.
 */
package com.norneto.maximusflexi.samuhModule.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.samuhModule.Model.weekendVideosModel;

import java.util.ArrayList;

public class weekendVideos extends RecyclerView.Adapter<weekendVideos.ViewHolder> {
    /**
     * Raw list holding weekendVideosModel objects; onBindViewHolder casts each element back to
     * that type.
     */
    ArrayList items;
    Context context;

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.weekend_videos, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final weekendVideosModel item = (weekendVideosModel) items.get(position);

        // The record's id is the one field not shown in the row.
        holder.user_date.setText(item.getUsed_date());
        holder.usage_valid_until.setText(item.getUsage_valid_until());
        holder.video_title.setText(item.getVideo_title());
        holder.transaction_id.setText(item.getTransaction_id());
    }

    public weekendVideos(ArrayList<weekendVideosModel> items, Context context) {
        ArrayList items1 = new ArrayList<weekendVideosModel>();
        // The caller's list is held by reference, so its size at each call is the item count.
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView user_date, usage_valid_until, transaction_id, video_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            user_date = (TextView) itemView.findViewById(R.id.user_date);
            usage_valid_until = (TextView) itemView.findViewById(R.id.usage_valid_until);
            transaction_id = (TextView) itemView.findViewById(R.id.transaction_id);
            video_title = (TextView) itemView.findViewById(R.id.video_title);

        }
    }
}
