/*
 * Backs the expandable list of cards: each group header shows a masked card number and a status
 * icon. Each group has a single child, a nested ListView. The child view measures every row of
 * that ListView and fixes its height to the total, so the rows appear inside the group.
 * onGroupExpanded collapses the group opened before, so at most one card is open at a time.
 */
package com.norneto.maximusflexi.ActivityHistory.CustomAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norneto.maximusflexi.R;

import java.util.List;

public class ActivityHistoryExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<HistoryGroupModel> listGroupModel;
    private List<List<HistoryChildModel>> listChildModel;
    private ExpandableListView expandableListView;

    /**
     * Holds the group expanded most recently; -1 means none has been expanded yet.
     */
    private int lastExpandedGroupPosition = -1;

    public ActivityHistoryExpandableAdapter(Context context, List<HistoryGroupModel> listGroupModel, List<List<HistoryChildModel>> listChildModel, ExpandableListView expandableListView) {
        this.context = context;
        this.listGroupModel = listGroupModel;
        this.listChildModel = listChildModel;
        this.expandableListView = expandableListView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads the group model's own child list, not listChildModel, which getChildView uses.
        return listGroupModel.get(groupPosition).getChildModels()
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each card has exactly one child row; it holds the nested ListView that shows all of that
        // card's entries.
        return 1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                              boolean isLastChild, View convertView, ViewGroup parent) {
        ListView childView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.custom_activityhistory_expandable,
                    null);
            childView = (ListView) convertView.findViewById(R.id.lvActivityHistory);
            convertView.setTag(childView);
        } else {
            // The ListView was stored as the tag when the view was inflated, so a recycled view
            // skips the lookup.
            childView = (ListView)convertView.getTag();
        }

        // A new adapter is created on every call, built from the entries at the same index as the
        // group.
        ActivityHistoryCustomAdapter adapter = new ActivityHistoryCustomAdapter(context,listChildModel.get(groupPosition));
        // The ListView height is the sum of the measured row heights plus dividers, so all rows
        // show inside the group.
        int itemCount = adapter.getCount();
        // Rows are measured against the parent's width. Before the parent has a width (0), the
        // width is left unspecified.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                parent.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View row = adapter.getView(i, null, childView);
            row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += row.getMeasuredHeight();
        }
        // Dividers sit only between rows: three rows of 40 px with a 2 px divider give 120 + 2×2 =
        // 124 px.
        if (itemCount > 0) {
            totalHeight += childView.getDividerHeight() * (itemCount - 1);
        }
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
        childView.setLayoutParams(lp1);
        childView.setAdapter(adapter);

        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listGroupModel.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return listGroupModel.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child returns ID 0; hasStableIds is false, so the list does not rely on
        // these IDs.
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.custom_activityhistory_groupview,
                    null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.cardNumberText =(TextView) convertView.findViewById(R.id.tv_actityhistory_groupview);
            groupViewHolder.statusText =(TextView) convertView.findViewById(R.id.iv_actityhistory_groupview);
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder)convertView.getTag();
        }

        HistoryGroupModel value = listGroupModel.get(groupPosition);

        groupViewHolder.cardNumberText.setTextColor(context.getResources().getColor(R.color.white));
        groupViewHolder.cardNumberText.setText(" "+value.getCardNumber());
        groupViewHolder.statusText.setText("Status ");
        // Status is compared case-insensitively: "TRUE" shows the green icon and "FALSE" the red
        // one, and any other value sets no icon in this call.
        if(value.getStatus().equalsIgnoreCase("TRUE")){
            groupViewHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_green,0);

        }else if(value.getStatus().equalsIgnoreCase("FALSE")){
            groupViewHolder.statusText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_red,0);

        }


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Child rows can't be selected, so taps on the nested entries are not reported as child
        // clicks.
        return false;
    }

    private class GroupViewHolder{
        TextView cardNumberText,statusText;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        //collapse the old expanded group, if not the same
        //as new group to expand
        if(groupPosition != lastExpandedGroupPosition){
            expandableListView.collapseGroup(lastExpandedGroupPosition);
        }

        super.onGroupExpanded(groupPosition);
        lastExpandedGroupPosition = groupPosition;
    }



}
