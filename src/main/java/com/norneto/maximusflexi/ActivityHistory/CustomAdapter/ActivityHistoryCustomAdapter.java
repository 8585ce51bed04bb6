/*
 * Adapter for a plain list that shows the activity entries of one card. Each row has four text
 * cells: date, channel, activity and daily limit. Rows reuse their views through a ViewHolder kept
 * in the view tag. Even rows get a tinted background.
 */
package com.norneto.maximusflexi.ActivityHistory.CustomAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.R;

import java.util.List;

/**
 * Package-private; only ActivityHistoryExpandableAdapter creates it, once per child view it
 * builds.
 */
class ActivityHistoryCustomAdapter extends BaseAdapter {
    private Context context;
    private List<HistoryChildModel> data;

    ActivityHistoryCustomAdapter(Context context,List<HistoryChildModel> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // HistoryChildModel does not override equals, so this finds the same object. The ID equals
        // the position unless one object appears twice, in which case both positions get the later
        // index.
        return data.lastIndexOf(data.get(position));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new view is inflated without a parent and its cell lookups are cached in the tag; a
        // recycled view reuses the cached holder.
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.custom_activityhistory_child,null);
            viewHolder = new ViewHolder();
            viewHolder.dateText =(TextView) view.findViewById(R.id.tv_history_child_date_element);
            viewHolder.channelText =(TextView) view.findViewById(R.id.tv_history_child_channel_element);
            viewHolder.activityText =(TextView) view.findViewById(R.id.tv_history_child_activity_element);
            viewHolder.dailyLimitText = (TextView)view.findViewById(R.id.tv_history_child_dailylimit_element);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)view.getTag();
        }
        HistoryChildModel listValue = data.get(position);
        viewHolder.dateText.setText(listValue.getDate());
        viewHolder.channelText.setText(listValue.getChannel());
        viewHolder.activityText.setText(listValue.getActivity());
        viewHolder.dailyLimitText.setText(listValue.getDailyLimit());
        // Only even positions (0, 2, 4…) get card_color; no branch sets a colour for odd
        // positions, which keep whatever background the view already has.
        if(position%2 ==0){
            viewHolder.dateText.setBackgroundColor(view.getResources().getColor(R.color.card_color));
            viewHolder.channelText.setBackgroundColor(view.getResources().getColor(R.color.card_color));
            viewHolder.activityText.setBackgroundColor(view.getResources().getColor(R.color.card_color));
            viewHolder.dailyLimitText.setBackgroundColor(view.getResources().getColor(R.color.card_color));
        }


        return view;
    }

    private class ViewHolder{
        TextView dateText,channelText,activityText,dailyLimitText;
    }
}
